/*
 * Gathers everything one company page shows from a single response. list wraps a ListBean carrying
 * company_info, company_contact, a coupon list, a navigation list and product_list.
 * CompanyInfoBean holds identity, images, collect_code, edit_code and two URLs, and the coupon,
 * navigation and product beans are flat string records. Nothing is initialised, so each nested
 * object or list is null until set and must be checked before use. product_list holds only the
 * rows it was given, and nothing here merges several pages.
 */
package com.entity;

import java.util.List;

/**
 * apps/company/detail 的返回 (ActivityCompany): 公司信息、联系电话、优惠券、导航菜单和分页的产品。
 */
public class CompanyEntity {
    /**
     * Null by default.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;
        /**
         * company_contact is a single object holding only a telephone, not a list, so at most one
         * number comes through this field.
         */
        private CompanyContactBean company_contact;
        /**
         * The lists start null, so an absent list and an empty one are different states that
         * calling code should handle alike.
         */
        private List<CompanyCouponBean> company_coupon;
        private List<CompanyNavigationBean> company_navigation;
        private List<ProductListBean> product_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public CompanyContactBean getCompany_contact() {
            return company_contact;
        }

        public void setCompany_contact(CompanyContactBean company_contact) {
            this.company_contact = company_contact;
        }

        public List<CompanyCouponBean> getCompany_coupon() {
            return company_coupon;
        }

        public void setCompany_coupon(List<CompanyCouponBean> company_coupon) {
            this.company_coupon = company_coupon;
        }

        public List<CompanyNavigationBean> getCompany_navigation() {
            return company_navigation;
        }

        public void setCompany_navigation(List<CompanyNavigationBean> company_navigation) {
            this.company_navigation = company_navigation;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class CompanyInfoBean {
            private String company_id;
            private String name;
            private String logo;
            private String bgimg;
            /**
             * collect_code and edit_code are opaque strings that this class does not interpret;
             * any meaning is given by callers.
             */
            private String collect_code;
            private String edit_code;
            /**
             * share_url and user_service_url are stored as received, with no URL parsing or
             * validation here.
             */
            private String share_url;
            private String user_service_url;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }
        }

        public static class CompanyContactBean {
            private String telephone;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        public static class CompanyCouponBean {
            /**
             * money and condition are strings, so a numeric comparison needs parsing first. As
             * text, "100" sorts before "20".
             */
            private String money;
            private String condition;
            private String end_time;
            /**
             * bgcolor is raw text. Turning it into a colour value, and handling null or malformed
             * input, is up to the caller.
             */
            private String bgcolor;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }

        public static class CompanyNavigationBean {
            /**
             * company_flag is kept as text, and this class does not map it to any action.
             */
            private String company_flag;
            private String title;
            private String icon;

            public String getCompany_flag() {
                return company_flag;
            }

            public void setCompany_flag(String company_flag) {
                this.company_flag = company_flag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Product row for the company page. price and sale_num are strings, so sorting by sales
         * needs numeric parsing, because as text "9" sorts after "10".
         */
        public static class ProductListBean {
            private String product_id;
            private String title;
            private String img;
            private String price;
            private String sale_num;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
