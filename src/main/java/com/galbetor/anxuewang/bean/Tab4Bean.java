/*
 * Wraps a list of articles, each a nested RecordsBean of three strings, with getters and setters
 * that only store and return values.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of articles.
 */
public class Tab4Bean {

    /**
     * Null until setRecords runs, and the stored list is the caller's own object rather than a
     * copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One article: id, title and content.
     */
    public static class RecordsBean {

        private String articleId;
        private String content;
        private String title;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
