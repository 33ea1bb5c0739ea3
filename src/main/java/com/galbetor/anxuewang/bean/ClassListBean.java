/*
 * Holds two levels of course categories: each DataBean keeps its own list of ChildTypeBean
 * entries, and each level carries its own checked flag. No code links a category's flag to its sub
 * categories' flags, so checking a category leaves them as they were unless a caller updates them
 * too. The outer class has no fields of its own.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * Course categories; the categories themselves are parsed as a list of DataBean.
 */
public class ClassListBean {

    /**
     * A top course category with its sub categories and a checked flag.
     */
    public static class DataBean {

        /**
         * Stored and returned as the same list reference with no copy, so changes made through the
         * getter change this category; null until set.
         */
        private List<ChildTypeBean> childType;
        private String id;
        private String subjectTitle;
        /**
         * Independent of the sub categories' checked flags; starts false.
         */
        private boolean checked;

        public List<ChildTypeBean> getChildType() {
            return childType;
        }

        public void setChildType(List<ChildTypeBean> childType) {
            this.childType = childType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * A sub category of courses: id, title, image and a checked flag.
         */
        public static class ChildTypeBean {

            private String id;
            private String subjectImg;
            private String subjectTitle;
            /**
             * Starts false and changes only through setChecked.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSubjectImg() {
                return subjectImg;
            }

            public void setSubjectImg(String subjectImg) {
                this.subjectImg = subjectImg;
            }

            public String getSubjectTitle() {
                return subjectTitle;
            }

            public void setSubjectTitle(String subjectTitle) {
                this.subjectTitle = subjectTitle;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
