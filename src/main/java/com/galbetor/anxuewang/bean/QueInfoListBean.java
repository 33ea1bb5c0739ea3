/*
 * Pairs an int queType with an int count, both defaulting to 0; count is declared after its
 * accessors, which Java allows.
 */
package com.galbetor.anxuewang.bean;

public class QueInfoListBean {
    private int queType;

    public int getQueType() {
        return queType;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;

}
