/*
 * Holds one ranking row as plain mutable fields: names, ids and codes as strings, and rank, score
 * sum, max score and points as ints. Nothing is computed here. scoreAvg is a stored string, not
 * derived from scoreSum, and rank is not checked against the row's position in any list. Callers
 * read each value as given.
 */
package com.galbetor.anxuewang.bean;

/**
 * One ranking row: person, company, department, area, rank and scores.
 */
public class Top100Bean {

    private String avatar;
    private String companyName;
    private String deptId;
    private String deptName;
    /**
     * Int fields default to 0 until set, so a row never given a rank reads as rank 0.
     */
    private int growPoints;
    /**
     * hasChild is a string, not a boolean, so callers must compare its text themselves.
     */
    private String hasChild;
    private String keyCountyCode;
    private String keyCountyName;
    private int maxScore;
    private String name;
    private int rank;
    /**
     * scoreAvg is text, so comparing rows by average needs parsing, while scoreSum and maxScore
     * compare directly as ints.
     */
    private String scoreAvg;
    private int scoreSum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getGrowPoints() {
        return growPoints;
    }

    public void setGrowPoints(int growPoints) {
        this.growPoints = growPoints;
    }

    public String getHasChild() {
        return hasChild;
    }

    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }

    public String getKeyCountyCode() {
        return keyCountyCode;
    }

    public void setKeyCountyCode(String keyCountyCode) {
        this.keyCountyCode = keyCountyCode;
    }

    public String getKeyCountyName() {
        return keyCountyName;
    }

    public void setKeyCountyName(String keyCountyName) {
        this.keyCountyName = keyCountyName;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getScoreAvg() {
        return scoreAvg;
    }

    public void setScoreAvg(String scoreAvg) {
        this.scoreAvg = scoreAvg;
    }

    public int getScoreSum() {
        return scoreSum;
    }

    public void setScoreSum(int scoreSum) {
        this.scoreSum = scoreSum;
    }
}
