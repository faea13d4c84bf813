/*
 * Plain data holder for one company detail response, with no logic of its own. The root points to
 * a single ListBean. That bean carries the fee and agent type, one CompanyInfoBean for the header,
 * and a list of TopListBean products. Every scalar is kept as a String, so any arithmetic or
 * comparison must parse the text first. No field has a default or a naming annotation, so a
 * reflection-based mapper can only fill a field whose name equals its JSON key.
 */
package com.entity;

import java.util.List;

/**
 * apps/company/detail 的返回 (FragmentCompany 与 FragmentCompanyProductList): 发布费用、公司信息和商品列表。
 */
public class CompanyNewEntity {
    /**
     * Null until a response is bound or setList is called, so callers should check it before
     * chaining into getCompany_info() or getTop_list().
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Raw text, not an enum or number, so tests must compare strings, and any unexpected value
         * from the server passes through unchanged.
         */
        private String agent_type;
        /**
         * Text such as "9.90"; parse it, for example with new BigDecimal("9.90"), before adding or
         * comparing. A null or empty value fails that parse.
         */
        private String price;
        private CompanyInfoBean company_info;
        /**
         * Null when the key is absent and empty when the server sends []; list code should handle
         * both before iterating.
         */
        private List<TopListBean> top_list;

        public String getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(String agent_type) {
            this.agent_type = agent_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        /**
         * Header data for the company; every member is a nullable String with no defaults.
         */
        public static class CompanyInfoBean {
            private String company_id;
            private String name;
            private String logo;
            private String bgimg;
            private String business;
            /**
             * Kept apart from collect_count; neither value is derived from the other inside this
             * class.
             */
            private String collect_code;
            /**
             * A count held as text, so showing it as one higher after a local collect means
             * parsing it, adding 1 and writing the string back through setCollect_count.
             */
            private String collect_count;
            private String type;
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

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }
        }

        /**
         * Has the same first five fields as CompanyPrductEntity's ProductListBean but is a
         * separate type, so one cannot be passed where the other is expected without copying.
         */
        public static class TopListBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            private String price;
            /**
             * Flag kept as text; its meaning is fixed by the server, not by this class.
             */
            private String show;
            /**
             * Also text, compared as a string; independent of show.
             */
            private String status;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
