/*
 * Holds a product detail response as a tree of plain beans. The outer object wraps a ListBean,
 * which groups the product itself, the current member's score, carousel strings, recommended
 * products, spec combinations and three string lists numbered spec1 to spec3. Every string field
 * starts as "" and every list as an empty ArrayList, and every nested bean is created at
 * declaration. A caller can therefore walk getList().getDetail().getTitle() on a fresh instance
 * without null checks, unless a setter has been given null. Getters hand back the stored objects
 * themselves, so changes made through them change this entity.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 (apps/product/detail, 积分商品 apps/member/scoreProductDetail) 的返回。
 */
public class ProductDetailEntity {
    /**
     * Created at declaration so getList() is non-null on a new instance; setList replaces the
     * whole subtree at once, and passing null brings back the null case for every caller.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups the parts of one detail response; all eight fields are initialised where they are
     * declared, so an instance made by the implicit no-arg constructor already has empty content
     * in each part.
     */
    public static class ListBean {
        private DetailBean detail = new DetailBean();
        private MemberInfoBean memberInfo = new MemberInfoBean();
        /**
         * carousel holds bare strings here, while ProductEntity's carousel holds CarouselBean
         * objects with thumbnail and url, so the two lists cannot be assigned to each other.
         */
        private List<String> carousel = new ArrayList<>();
        private List<RecommendBean> recommend = new ArrayList<>();
        /**
         * Each SpecBean is one combination; the spec1, spec2 and spec3 lists below share the 1–3
         * numbering with SpecBean's fields, but nothing in this class links their entries or
         * checks that they agree.
         */
        private List<SpecBean> spec = new ArrayList<>();
        private List<String> spec1 = new ArrayList<>();
        private List<String> spec2 = new ArrayList<>();
        private List<String> spec3 = new ArrayList<>();

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Stores the reference without copying or a null check; every setter in these beans works
         * the same way, so a null passed in replaces the eager default and later getters return
         * null.
         */
        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Returns the live list, not a copy, so adding to it changes this entity, and any other
         * holder of the same list sees the change.
         */
        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        /** 商品本身 */
        public static class DetailBean {
            /**
             * Every field is a string defaulting to "", including price, score_price, num,
             * sale_num and residue_time, so code that needs a number must parse the value and
             * handle "" first; Integer.parseInt and new BigDecimal both throw
             * NumberFormatException on it.
             */
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String price = "";
            /**
             * score_price sits beside price rather than replacing it, so one DetailBean carries
             * both values and the caller picks which one to show.
             */
            private String score_price = "";
            private String num = "";
            private String sale_num = "";
            private String activity_status = "";
            private String residue_time = "";
            /**
             * is_spec and show_coupon are strings, not booleans, so any test on them is a string
             * comparison made by the caller; this class gives no meaning to their values.
             */
            private String is_spec = "";
            private String show_coupon = "";
            /**
             * company_id through service_phone describe the seller and sit in the same flat bean
             * as the product fields rather than in a nested object.
             */
            private String company_id = "";
            private String company_name = "";
            private String logo = "";
            private String business = "";
            private String service_phone = "";
            private String weburl = "";
            private String shareurl = "";
            private String share_img = "";
            /**
             * content_img is the only list inside DetailBean; it starts empty, and getContent_img
             * returns the live list.
             */
            private List<String> content_img = new ArrayList<>();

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getScore_price() {
                return score_price;
            }

            public void setScore_price(String score_price) {
                this.score_price = score_price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(String activity_status) {
                this.activity_status = activity_status;
            }

            public String getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(String residue_time) {
                this.residue_time = residue_time;
            }

            public String getIs_spec() {
                return is_spec;
            }

            public void setIs_spec(String is_spec) {
                this.is_spec = is_spec;
            }

            public String getShow_coupon() {
                return show_coupon;
            }

            public void setShow_coupon(String show_coupon) {
                this.show_coupon = show_coupon;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }
        }

        /** 当前用户 (积分商品用到积分) */
        public static class MemberInfoBean {
            /**
             * score is a string defaulting to "" like the DetailBean fields, so comparing it with
             * score_price requires the caller to parse both.
             */
            private String score = "";

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /** 推荐商品 */
        public static class RecommendBean {
            /**
             * Has fewer fields than DetailBean, with no stock, seller or share data, and a single
             * img string where the detail has the carousel and content_img lists.
             */
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String price = "";
            private String img = "";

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /** 一种规格组合 */
        public static class SpecBean {
            /**
             * Three numbered title/spec pairs; a position that is never set keeps "", so a caller
             * cannot tell an unset position from one explicitly set to "".
             */
            private String title1 = "";
            private String title2 = "";
            private String title3 = "";
            private String spec1 = "";
            private String spec2 = "";
            private String spec3 = "";

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }
        }

        /** 批发价一档 */
        public static class More {
            /**
             * num1, num2 and price are all strings, so any range test across them is done by the
             * caller after parsing; nothing here checks that num1 is not greater than num2.
             */
            private String num1 = "";
            private String num2 = "";
            private String price = "";

            public String getNum1() {
                return num1;
            }

            public void setNum1(String num1) {
                this.num1 = num1;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
