/*
 * Describes a category tree: list wraps a ListBean, whose category list holds top-level
 * CategoryBean nodes. Each node's child list holds ChildBean nodes, which can nest further
 * ChildBean lists to any depth. Every list and string starts non-null, as an empty list or an
 * empty string. A walk down the tree can therefore iterate child lists without null checks, unless
 * a setter stored null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/product/category 的返回: 商品分类, 每级可有子分类。
 */
public class ClassifyEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String cid = "";
            private String name = "";
            /**
             * The top-level children are ChildBean, not CategoryBean. The two types have the same
             * fields but are distinct classes, so code handling both levels must treat them
             * separately.
             */
            private List<ChildBean> child = new ArrayList<>();

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Recursive node type, where a leaf simply has an empty child list. For example, a
             * two-level tree is a CategoryBean whose child holds ChildBeans whose own child is [].
             */
            public static class ChildBean {
                private String cid = "";
                private String name = "";
                /**
                 * The list refers to the same type, so depth is bounded only by the data, and
                 * recursive traversals should expect arbitrary nesting.
                 */
                private List<ChildBean> child = new ArrayList<>();

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }
            }
        }
    }
}
