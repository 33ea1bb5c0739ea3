/*
 * Wraps a list of exam records. Each record keeps its scores as strings but the time used as an
 * int, so the field types differ within one record.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of exam records.
 */
public class DatiRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One exam record: title, score, total score and time used.
     */
    public static class RecordsBean {

        /**
         * examScore and totalScore are text, so arithmetic or comparison needs parsing first; the
         * caller must handle a null or non-numeric value.
         */
        private String examScore;
        private String id;
        private String title;
        private String totalScore;
        /**
         * Starts at 0, so a record without this value reports no time used.
         */
        private int useTimeSeconds;

        public String getExamScore() {
            return examScore;
        }

        public void setExamScore(String examScore) {
            this.examScore = examScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public int getUseTimeSeconds() {
            return useTimeSeconds;
        }

        public void setUseTimeSeconds(int useTimeSeconds) {
            this.useTimeSeconds = useTimeSeconds;
        }
    }
}
