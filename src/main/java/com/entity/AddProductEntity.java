/*
 * Mirrors the product form response as plain holders with null defaults: a type string, a category
 * tree, and the form as groups of SectionBean rows. The category tree is exactly three levels deep
 * (CategoryBean, ChildBean, ChildBeans), each level with a cid and a name, and only the first two
 * levels have children. A form row can hold SectionBean.ChildBean rows, which can hold further
 * rows of the same type, so the form nests to any depth. Only that row type is Cloneable, and its
 * clone copies the whole subtree below it.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/company/productAdd 的返回: 发布或编辑商品的表单 (section 是多组表单项, 项可带子项)、商品分类和审核未通过的原因 (type); 提交时整个 section 转成 JSON, 所以保留每项的全部字段。
 */
public class AddProductEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String type;
        private List<CategoryBean> category;
        /**
         * Same shape as the coupon form: the outer list holds the groups and the inner list holds
         * the rows of a group.
         */
        private List<List<SectionBean>> section;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        /**
         * First level of the category tree; child stays null until set.
         */
        public static class CategoryBean {
            private String cid;
            private String name;
            private List<ChildBean> child;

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
             * Second category level. The simple name ChildBean is reused for form rows under
             * SectionBean, so the two are different types despite sharing a name.
             */
            public static class ChildBean {
                private String cid;
                private String name;
                private List<ChildBeans> child;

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

                public List<ChildBeans> getChild() {
                    return child;
                }

                public void setChild(List<ChildBeans> child) {
                    this.child = child;
                }

                /**
                 * Third and last level: it has no child list, so the category tree cannot go
                 * deeper than three.
                 */
                public static class ChildBeans {
                    private String cid;
                    private String name;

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
                }
            }
        }

        /**
         * A top-level form row: the same fields as the coupon form's row plus a child list of
         * nested rows.
         */
        public static class SectionBean {
            private String title;
            private String type;
            private String name;
            private String placeholder;
            private String required;
            private String num;
            private String width;
            private String height;
            private String top;
            private List<String> value;
            /**
             * Each element is a SectionBean.ChildBean, which may in turn hold more ChildBeans.
             */
            private List<ChildBean> child;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * A nested form row with SectionBean's fields whose child list holds its own type,
             * which makes the row tree recursive; implementing Cloneable is what allows
             * super.clone() in clone().
             */
            public static class ChildBean implements Cloneable {
                private String title;
                private String type;
                private String name;
                private String placeholder;
                private String required;
                private String num;
                private String width;
                private String height;
                private String top;
                private List<String> value;
                /**
                 * Recursive: each element is another ChildBean, and clone descends through each of
                 * them.
                 */
                private List<ChildBean> child;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public List<String> getValue() {
                    return value;
                }

                public void setValue(List<String> value) {
                    this.value = value;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }

                /**
                 * A copy for a new specification row: the value and child lists are copied as
                 * well, so editing the copy leaves the original row as it was.
                 */
                @Override
                public ChildBean clone() {
                    try {
                        // Object.clone makes a shallow copy. The String fields start shared, and
                        // because Strings are immutable a setter on the copy only replaces the
                        // copy's reference. The two list fields still point at the original lists
                        // until they are replaced below.
                        ChildBean copy = (ChildBean) super.clone();
                        // A new list with the same String elements; a null list stays null instead
                        // of becoming empty.
                        copy.value = value == null ? null : new ArrayList<>(value);
                        // Each child goes through this same method, so the copy reaches every
                        // level. Example: a row with children a and b, where a has child c, yields
                        // new rows a', b' and c', and setting a value on c' leaves c unchanged.
                        if (child != null) {
                            copy.child = new ArrayList<>();
                            for (ChildBean c : child) {
                                copy.child.add(c.clone());
                            }
                        }
                        return copy;
                    } catch (CloneNotSupportedException e) {
                        // Cannot be thrown while the class implements Cloneable; wrapping it keeps
                        // clone() free of a checked exception for callers.
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }
}
