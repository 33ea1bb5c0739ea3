/*
 * Stores one chart point: a day String, a nullable Float partUserNum that throws
 * NullPointerException if unboxed to float while null, and a primitive float rate that defaults to
 * 0.0.
 */
package com.galbetor.anxuewang.bean;

public class LineChartBean {

    private String day;
    private Float partUserNum;
    private float rightRate;

    public float getRightRate() {
        return rightRate;
    }

    public void setRightRate(float rightRate) {
        this.rightRate = rightRate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Float getPartUserNum() {
        return partUserNum;
    }

    public void setPartUserNum(Float partUserNum) {
        this.partUserNum = partUserNum;
    }
}
