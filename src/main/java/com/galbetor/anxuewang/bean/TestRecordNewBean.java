/*
 * Holds one exam result: scores and time used as ints; average, rate, counts and times as strings;
 * and a list of per-question entries that each hold one int status. No value is derived from
 * another here. examScore, totalScore and the queList length are stored as given, so callers must
 * check them against each other.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * The result of one exam (new format): scores, time used, ranking and the status of each question.
 */
public class TestRecordNewBean {

    /**
     * avg, defeatRateStr, num and totalAnswer are strings, so a caller must parse them before
     * comparing or summing.
     */
    private String avg;
    private String defeatRateStr;
    /**
     * examScore, totalScore and useTimeSeconds default to 0 until set.
     */
    private int examScore;
    private String num;
    /**
     * Null until setQueList runs; the setter keeps the given list reference.
     */
    private List<QueListBean> queList;
    private String subTime;
    private String title;
    private String totalAnswer;
    private int totalScore;
    private int useTimeSeconds;

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getDefeatRateStr() {
        return defeatRateStr;
    }

    public void setDefeatRateStr(String defeatRateStr) {
        this.defeatRateStr = defeatRateStr;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<QueListBean> getQueList() {
        return queList;
    }

    public void setQueList(List<QueListBean> queList) {
        this.queList = queList;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalAnswer() {
        return totalAnswer;
    }

    public void setTotalAnswer(String totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getUseTimeSeconds() {
        return useTimeSeconds;
    }

    public void setUseTimeSeconds(int useTimeSeconds) {
        this.useTimeSeconds = useTimeSeconds;
    }

    /**
     * The answer status of one question.
     */
    public static class QueListBean {

        /**
         * status is an int that defaults to 0, so an entry never given a status reads the same as
         * one set to 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
