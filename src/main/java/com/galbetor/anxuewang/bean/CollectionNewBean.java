/*
 * Holds a count summary: two ints that start at 0 and a list of per-type entries that starts null.
 * Nothing here checks that sum equals the total of the list entries.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * Collected or wrong question summary: total, number of days and counts per question type.
 */
public class CollectionNewBean {

    private int dayNum;
    private List<QueInfoListBean> queInfoList;
    private int sum;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public List<QueInfoListBean> getQueInfoList() {
        return queInfoList;
    }

    public void setQueInfoList(List<QueInfoListBean> queInfoList) {
        this.queInfoList = queInfoList;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
