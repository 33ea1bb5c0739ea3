/*
 * Models a page of discussion posts, each holding its author, content, time, an int like count, a
 * liked flag and a list of replies. Replies are ChildrenBean objects carrying their own author,
 * target user name, content, time and an int discussType. They have no replies of their own, so
 * the thread is two levels deep. Every accessor reads or writes one field directly, lists stay
 * null until set, and the getters return the stored lists themselves.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of course discussions.
 */
public class KeCTaoLunBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One discussion post with its replies, like count and whether the user liked it.
     */
    public static class RecordsBean {

        private String avatarUrl;
        /**
         * ChildrenBean has no list of its own, so every reply under a post is stored flat in this
         * one list.
         */
        private List<ChildrenBean> children;
        private String createTime;
        private String discussContent;
        private String fromUsername;
        private String id;
        /**
         * An int here, while KeCDaYiBean keeps its like count as a String, so code shared by both
         * has to handle the two types.
         */
        private int likeCount;
        /**
         * like and likeCount are separate fields; toggling like never changes likeCount, so a
         * caller wanting them in step sets both.
         */
        private boolean like;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDiscussContent() {
            return discussContent;
        }

        public void setDiscussContent(String discussContent) {
            this.discussContent = discussContent;
        }

        public String getFromUsername() {
            return fromUsername;
        }

        public void setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * One reply to a discussion post.
         */
        public static class ChildrenBean {

            private String avatarUrl;
            private String createTime;
            private String discussContent;
            /**
             * An int that defaults to 0 when never set; its values are not checked here.
             */
            private int discussType;
            private String fromUsername;
            private String id;
            /**
             * fromUsername and toUsername are independent strings, and toUsername stays null on a
             * reply where it was never set.
             */
            private String toUsername;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDiscussContent() {
                return discussContent;
            }

            public void setDiscussContent(String discussContent) {
                this.discussContent = discussContent;
            }

            public int getDiscussType() {
                return discussType;
            }

            public void setDiscussType(int discussType) {
                this.discussType = discussType;
            }

            public String getFromUsername() {
                return fromUsername;
            }

            public void setFromUsername(String fromUsername) {
                this.fromUsername = fromUsername;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getToUsername() {
                return toUsername;
            }

            public void setToUsername(String toUsername) {
                this.toUsername = toUsername;
            }
        }
    }
}
