/*
 * Wraps a list of question records as one page; each RecordsBean is a plain set of string fields,
 * and the outer object only passes the list through. Nothing here sorts, filters or limits the
 * list, so order and size are whatever was set.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of collected (or wrong) questions.
 */
public class CollectionBean {

    /**
     * Null until set; callers that loop over it must handle null as well as an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One collected question: id, type, title, text and update time.
     */
    public static class RecordsBean {

        private String questionDesc;
        private String questionId;
        private String questionType;
        private String title;
        /**
         * Kept as text, so any sorting or formatting by time must parse it first.
         */
        private String updateTime;

        public String getQuestionDesc() {
            return questionDesc;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
