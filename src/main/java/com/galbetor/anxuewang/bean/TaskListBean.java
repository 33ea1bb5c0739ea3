/*
 * Mutable record of one task: image URL and description Strings, integer points, times, status and
 * sort values, and a String task type. Every field has a plain getter and setter with no checks,
 * so nothing keeps lastTimes within taskTimes or limits statu to any set of values. The ints read
 * 0 and the Strings null until set.
 */
package com.galbetor.anxuewang.bean;

public class TaskListBean {
    private String imgUrl;
    private String taskDesc;
    private int sucPoints;
    private int taskTimes;
    private int lastTimes;
    private String taskType;
    private int statu;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getSucPoints() {
        return sucPoints;
    }

    public void setSucPoints(int sucPoints) {
        this.sucPoints = sucPoints;
    }

    public int getTaskTimes() {
        return taskTimes;
    }

    public void setTaskTimes(int taskTimes) {
        this.taskTimes = taskTimes;
    }

    public int getLastTimes() {
        return lastTimes;
    }

    public void setLastTimes(int lastTimes) {
        this.lastTimes = lastTimes;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    /**
     * Declared after the other accessors but behaves like any other field; entries that are never
     * given a value all share the default 0.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
