/*
 * Plain holder of four int values for one exam result, each 0 until set.
 */
package com.galbetor.anxuewang.bean;

/**
 * The result of one answered exam: score, pass score, total score and time used.
 */
public class DaTiDetailBean {

    /**
     * Nothing here compares examScore with passScore or totalScore; any pass test is left to the
     * caller. For example, examScore 72 against passScore 60 passes with a >= test.
     */
    private int examScore;
    private int passScore;
    private int totalScore;
    /**
     * Whole seconds as an int; for example, 125 splits into 2 minutes and 5 seconds with / 60 and
     * % 60.
     */
    private int useTimeSeconds;

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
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
}
