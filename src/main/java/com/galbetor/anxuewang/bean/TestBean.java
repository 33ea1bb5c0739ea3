/*
 * Holds one page of exams as a list of nested RecordsBean entries plus an int total. total is set
 * separately from records, so it is not derived from the list size and can differ from it, for
 * example total 25 with a list of 10. Each entry mixes string times and scores with int duration,
 * status, pass and seconds fields, and none of them is checked or converted here.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of exams and the total count.
 */
public class TestBean {

    /**
     * Null until setRecords runs; the setter stores the given list reference.
     */
    private List<RecordsBean> records;
    /**
     * Defaults to 0 until setTotal runs, so an unset total reads as no exams even when records is
     * filled.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One exam: title, times, duration, status, scores, pass flag and time used.
     */
    public static class RecordsBean {

        private String createTime;
        private String endTime;
        /**
         * examDuration and usedSeconds are independent ints, and nothing stops usedSeconds from
         * exceeding examDuration or either from being negative.
         */
        private int examDuration;
        /**
         * examScore and totalScore are strings, so comparing them needs parsing first.
         */
        private String examScore;
        private String examTitle;
        private String id;
        /**
         * isPassed and startStatus are ints that default to 0, so an entry never given these
         * values cannot be told apart from one given 0.
         */
        private int isPassed;
        private int startStatus;
        private String startTime;
        private String totalScore;
        private int usedSeconds;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getExamDuration() {
            return examDuration;
        }

        public void setExamDuration(int examDuration) {
            this.examDuration = examDuration;
        }

        public String getExamScore() {
            return examScore;
        }

        public void setExamScore(String examScore) {
            this.examScore = examScore;
        }

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsPassed() {
            return isPassed;
        }

        public void setIsPassed(int isPassed) {
            this.isPassed = isPassed;
        }

        public int getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(int startStatus) {
            this.startStatus = startStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public int getUsedSeconds() {
            return usedSeconds;
        }

        public void setUsedSeconds(int usedSeconds) {
            this.usedSeconds = usedSeconds;
        }
    }
}
