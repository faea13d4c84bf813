/*
 * Bean for the points-order confirmation response, nested as list, then address and item info.
 * Every field starts as an empty string or a new object, so a reader can chain getters such as
 * getList().getAddress().getName() without null checks unless a setter has stored null. Scores and
 * counts are kept as strings, so any arithmetic needs the caller to parse them.
 */
package com.module.SignIn.entity;

/**
 * 积分订单确认 apps/member/scoreConfirm 的返回。
 */
public class WyqConfirmOrderEntity {
    /**
     * Non-null default, so a response without a list still yields an empty ListBean.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Holds the delivery address, the item being exchanged and the two score strings used to show
     * the cost against the balance.
     */
    public static class ListBean {
        /**
         * A missing address leaves this default bean with an empty address_id, which reads the
         * same as the no-address case.
         */
        private AddressBean address = new AddressBean();
        private InfoBean info = new InfoBean();
        /**
         * String, not a number, so an absent value is "" and must be handled before parsing.
         */
        private String total_score = "";
        /**
         * Same string form as total_score, so the two must both be parsed before they are
         * compared.
         */
        private String myScore = "";

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        /** 收货地址, address_id 为空表示没有 */
        public static class AddressBean {
            /**
             * Empty by default; the getters for name, phone and address below also return ""
             * rather than null.
             */
            private String address_id = "";
            private String name = "";
            private String phone = "";
            private String address = "";

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /** 兑换的商品 */
        public static class InfoBean {
            /**
             * All item fields default to "", so the item info can be rendered before or without a
             * value arriving.
             */
            private String company_name = "";
            private String company_logo = "";
            private String img = "";
            private String title = "";
            private String score = "";
            /**
             * Count kept as text alongside score, so any multiplication needs both to be parsed
             * first.
             */
            private String num = "";

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
