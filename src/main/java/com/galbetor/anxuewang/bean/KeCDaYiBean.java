/*
 * Holds a page of question-and-answer records, each with a String question, answer, id and like
 * count plus a boolean liked flag.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of a course's questions and answers.
 */
public class KeCDaYiBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One course question with its answer, like count and whether the user liked it.
     */
    public static class RecordsBean {

        private String doubtAnswer;
        private String doubtQuestion;
        private String id;
        /**
         * A String, so changing the count means parsing and storing back, e.g. "4" becomes 4, plus
         * one is 5, and "5" goes back through setLikeCount.
         */
        private String likeCount;
        /**
         * The getter is named isIsLike because the field itself starts with "is"; the flag is
         * false when never set.
         */
        private boolean isLike;

        public String getDoubtAnswer() {
            return doubtAnswer;
        }

        public void setDoubtAnswer(String doubtAnswer) {
            this.doubtAnswer = doubtAnswer;
        }

        public String getDoubtQuestion() {
            return doubtQuestion;
        }

        public void setDoubtQuestion(String doubtQuestion) {
            this.doubtQuestion = doubtQuestion;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }
    }
}
