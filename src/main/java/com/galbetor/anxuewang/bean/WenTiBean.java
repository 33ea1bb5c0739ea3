/*
 * Wraps one page of records, each a message with an id, title, content and read state. Both levels
 * are plain holders: values go in through the setters and come back unchanged, and records stays
 * null until it is set.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of messages or questions.
 */
public class WenTiBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One message: id, title, content and whether it was read.
     */
    public static class RecordsBean {

        private String content;
        private String id;
        /**
         * The read state is kept as a String, not a boolean, so callers test it by comparing text.
         */
        private String isRead;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
