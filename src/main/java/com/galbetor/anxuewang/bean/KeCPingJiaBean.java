/*
 * Holds a page of course reviews, each with a user name, avatar, text, time, an int average star
 * and a list of per-aspect star entries. Each accessor reads or writes its field directly.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of course reviews.
 */
public class KeCPingJiaBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One course review: user, avatar, text, time, average star and the star per aspect.
     */
    public static class RecordsBean {

        /**
         * Null until set; getAspectList hands back the stored list, not a copy.
         */
        private List<AspectListBean> aspectList;
        private String avatar;
        /**
         * An int, while each aspect's star is a String; aveStar is stored as given and never
         * computed here from aspectList, so aspects of "4" and "5" do not set it by themselves.
         */
        private int aveStar;
        private String createTime;
        private String evaluateText;
        private String username;

        public List<AspectListBean> getAspectList() {
            return aspectList;
        }

        public void setAspectList(List<AspectListBean> aspectList) {
            this.aspectList = aspectList;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAveStar() {
            return aveStar;
        }

        public void setAveStar(int aveStar) {
            this.aveStar = aveStar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEvaluateText() {
            return evaluateText;
        }

        public void setEvaluateText(String evaluateText) {
            this.evaluateText = evaluateText;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * The star given to one aspect of a course.
         */
        public static class AspectListBean {

            private String name;
            /**
             * Text, so drawing a rating from it needs parsing, e.g. "3" to 3; it is null when
             * never set.
             */
            private String star;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
