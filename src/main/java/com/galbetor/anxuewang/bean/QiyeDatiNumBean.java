/*
 * Pairs an int tishu, which defaults to 0, with a check flag whose accessors isCheck()/setCheck
 * expose a JavaBeans property named check.
 */
package com.galbetor.anxuewang.bean;

public class QiyeDatiNumBean {
    private boolean isCheck;
    private int tishu;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTishu() {
        return tishu;
    }

    public void setTishu(int tishu) {
        this.tishu = tishu;
    }
}
