/*
 * Carries the data behind editing a company profile: list wraps a ListBean holding an agent string
 * and a DetailBean with the current profile values. It also holds three option lists, category,
 * base_list and supply, each pairing an id with a display name. DetailBean has
 * company_category_id, base_id and base_category_id as strings, and nothing in this class links
 * them to the option lists, so any matching is done by callers. Every field starts null.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * apps/company/add (GET) 的返回: 公司资料和可选的行业、基地、供应商分类。
 */
public class CompanyEditDetailEntity {
    /**
     * Null until set, since there is no eager wrapper here.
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
         * agent is kept as an opaque string, with no meaning or validation given here.
         */
        private String agent;
        private DetailBean detail;
        /**
         * Each of the three option lists starts null, so a response lacking one leaves null rather
         * than an empty list. Check before iterating.
         */
        private List<CategoryBean> category;
        private List<BaseListBean> base_list;
        private List<SupplyBean> supply;

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<BaseListBean> getBase_list() {
            return base_list;
        }

        public void setBase_list(List<BaseListBean> base_list) {
            this.base_list = base_list;
        }

        public List<SupplyBean> getSupply() {
            return supply;
        }

        public void setSupply(List<SupplyBean> supply) {
            this.supply = supply;
        }

        /**
         * Flat record of the editable profile. All values are strings except cert, and none are
         * validated here.
         */
        public static class DetailBean {
            private String name;
            private String logo;
            private String bgimg;
            private String introduction_bgimg;
            private String business;
            private String summary;
            private String linkid;
            private String address;
            private String contact_user;
            private String site;
            private String subphone;
            private String telephone;
            /**
             * lat and lng are text, so map code must parse them, for example "31.23" with
             * Double.parseDouble, and must itself handle null or malformed values.
             */
            private String lat;
            private String lng;
            private String wechat;
            /**
             * cert is the only list in DetailBean. It holds string entries and is null, not empty,
             * when absent.
             */
            private List<String> cert;
            private String alipay;
            private String alipay_name;
            /**
             * These three ids are strings with no link to the option lists. Matching
             * company_category_id "5" against a CategoryBean category_id "5" works by string
             * equality, so "5" and "05" would not match.
             */
            private String company_category_id;
            private String base_id;
            private String base_category_id;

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

            public String getIntroduction_bgimg() {
                return introduction_bgimg;
            }

            public void setIntroduction_bgimg(String introduction_bgimg) {
                this.introduction_bgimg = introduction_bgimg;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getLinkid() {
                return linkid;
            }

            public void setLinkid(String linkid) {
                this.linkid = linkid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getSubphone() {
                return subphone;
            }

            public void setSubphone(String subphone) {
                this.subphone = subphone;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public List<String> getCert() {
                return cert;
            }

            public void setCert(List<String> cert) {
                this.cert = cert;
            }

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }

            public String getAlipay_name() {
                return alipay_name;
            }

            public void setAlipay_name(String alipay_name) {
                this.alipay_name = alipay_name;
            }

            public String getCompany_category_id() {
                return company_category_id;
            }

            public void setCompany_category_id(String company_category_id) {
                this.company_category_id = company_category_id;
            }

            public String getBase_id() {
                return base_id;
            }

            public void setBase_id(String base_id) {
                this.base_id = base_id;
            }

            public String getBase_category_id() {
                return base_category_id;
            }

            public void setBase_category_id(String base_category_id) {
                this.base_category_id = base_category_id;
            }
        }

        /**
         * This is the only nested type here that implements Serializable, so only category entries
         * can go through Java serialization. No serialVersionUID is declared, so the default one
         * is computed from the class shape. Adding or renaming fields changes it and makes
         * previously serialized instances unreadable.
         */
        public static class CategoryBean implements Serializable {
            /**
             * Uses category_id where BaseListBean and SupplyBean use id, so generic code over the
             * three option types cannot share one accessor.
             */
            private String category_id;
            private String name;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Has the same id and name pair as SupplyBean but is a separate class, and it is not
         * Serializable.
         */
        public static class BaseListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Has the same shape as BaseListBean but is its own type, so a list of one cannot be
         * assigned to a list of the other.
         */
        public static class SupplyBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
