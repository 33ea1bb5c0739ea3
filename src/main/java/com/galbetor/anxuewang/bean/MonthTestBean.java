/*
 * Carries one monthly exam as mutable fields plus a list of the nested RecordsBean entries. Every
 * getter returns its field unchanged and every setter replaces it, so the object does no parsing.
 * Times, minutes, scores and counts stay as strings, and the two check settings are plain ints.
 * Callers convert and compare these values themselves.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A monthly exam: title, times, rules, limits, scores, checks and the user's records.
 */
public class MonthTestBean {

    /**
     * Times are kept as raw strings, and nothing here parses or orders endTime against startTime,
     * so a reversed or empty pair is stored as given.
     */
    private String endTime;
    /**
     * Numeric values such as examMinutes, passScore, totalQues and totalScore are strings, so a
     * caller must parse them and handle null or non-numeric text itself.
     */
    private String examMinutes;
    private String examTip;
    private String examTitle;
    private String id;
    private String leafLimitAnswerTime;
    private String limitAnswerTime;
    /**
     * Int fields default to 0 until set, so an object never given a value reads the same as one
     * given 0 on purpose.
     */
    private int openCheckCode;
    private int openCheckFace;
    private String passScore;
    private String recommendSource;
    /**
     * Null until setRecords runs; the setter keeps the caller's list reference rather than a copy,
     * so later changes to that list show through getRecords, and the reverse.
     */
    private List<RecordsBean> records;
    private String ruleInfo;
    private String startStatus;
    private String startTime;
    private String totalQues;
    private String totalScore;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExamMinutes() {
        return examMinutes;
    }

    public void setExamMinutes(String examMinutes) {
        this.examMinutes = examMinutes;
    }

    public String getExamTip() {
        return examTip;
    }

    public void setExamTip(String examTip) {
        this.examTip = examTip;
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

    public String getLeafLimitAnswerTime() {
        return leafLimitAnswerTime;
    }

    public void setLeafLimitAnswerTime(String leafLimitAnswerTime) {
        this.leafLimitAnswerTime = leafLimitAnswerTime;
    }

    public String getLimitAnswerTime() {
        return limitAnswerTime;
    }

    public void setLimitAnswerTime(String limitAnswerTime) {
        this.limitAnswerTime = limitAnswerTime;
    }

    public int getOpenCheckCode() {
        return openCheckCode;
    }

    public void setOpenCheckCode(int openCheckCode) {
        this.openCheckCode = openCheckCode;
    }

    public int getOpenCheckFace() {
        return openCheckFace;
    }

    public void setOpenCheckFace(int openCheckFace) {
        this.openCheckFace = openCheckFace;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public String getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalQues() {
        return totalQues;
    }

    public void setTotalQues(String totalQues) {
        this.totalQues = totalQues;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * One submitted answer of a monthly exam.
     */
    public static class RecordsBean {

        /**
         * id and subTime are both strings changed only through their setters, and subTime is never
         * parsed, so its format is whatever the caller stored.
         */
        private String id;
        private String subTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubTime() {
            return subTime;
        }

        public void setSubTime(String subTime) {
            this.subTime = subTime;
        }
    }
}
