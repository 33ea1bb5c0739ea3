/*
 * Pairs a day name with the score added that day, both as strings with no parsing, so a caller
 * drawing the curve must convert addScore to a number itself.
 */
package com.galbetor.anxuewang.bean;

/**
 * One point of the score curve: day name and score added.
 */
public class QuxianBean {

    private String addScore;
    private String dayName;

    public String getAddScore() {
        return addScore;
    }

    public void setAddScore(String addScore) {
        this.addScore = addScore;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }
}
