/*
 * Mutable record of one power entry: an id, an integer value, a description, two time Strings, two
 * integer second counts and two more time Strings with new-prefixed names. Each field has its own
 * getter and setter and is stored on its own, with no parsing or conversion between the time
 * Strings and the second counts.
 */
package com.galbetor.anxuewang.bean;

public class PowerBean {
    private String id;
    private int powerValue;
    private String powerDesc;
    private String ripeTime;
    private String disappearTime;
    /**
     * Primitive ints read 0 until set, which looks the same as a real zero second count.
     */
    private int ripeLastSecond;
    private int disappearLastSecond;

    /**
     * These are separate from ripeTime and disappearTime, and setting one pair never updates the
     * other, so a caller that needs both forms must set all four.
     */
    private String newripeTime;
    private String newdisappearTime;

    public String getNewripeTime() {
        return newripeTime;
    }

    public void setNewripeTime(String newripeTime) {
        this.newripeTime = newripeTime;
    }

    public String getNewdisappearTime() {
        return newdisappearTime;
    }

    public void setNewdisappearTime(String newdisappearTime) {
        this.newdisappearTime = newdisappearTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(int powerValue) {
        this.powerValue = powerValue;
    }

    public String getPowerDesc() {
        return powerDesc;
    }

    public void setPowerDesc(String powerDesc) {
        this.powerDesc = powerDesc;
    }

    public String getRipeTime() {
        return ripeTime;
    }

    public void setRipeTime(String ripeTime) {
        this.ripeTime = ripeTime;
    }

    public String getDisappearTime() {
        return disappearTime;
    }

    public void setDisappearTime(String disappearTime) {
        this.disappearTime = disappearTime;
    }

    public int getRipeLastSecond() {
        return ripeLastSecond;
    }

    public void setRipeLastSecond(int ripeLastSecond) {
        this.ripeLastSecond = ripeLastSecond;
    }

    public int getDisappearLastSecond() {
        return disappearLastSecond;
    }

    public void setDisappearLastSecond(int disappearLastSecond) {
        this.disappearLastSecond = disappearLastSecond;
    }
}
