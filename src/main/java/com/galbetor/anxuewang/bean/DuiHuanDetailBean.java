/*
 * Holds one order made of string fields, an int status and a nested goods object. The goods object
 * is kept by reference: getGoodsDetail returns the same object that was set, and changes to it
 * show through. All strings and goodsDetail start null, and statu starts at 0.
 */
package com.galbetor.anxuewang.bean;

/**
 * An exchange (redeem) order: the goods, receiver, address, courier and status.
 */
public class DuiHuanDetailBean {

    private String courierCompany;
    /**
     * Courier company and number are separate strings; nothing here requires both or neither to be
     * set.
     */
    private String courierNum;
    private String createTime;
    /**
     * Null until set, so code that reads the goods name or image must check this first.
     */
    private GoodsDetailBean goodsDetail;
    private String receiveArea;
    private String receiveAreaDetail;
    private String receiveName;
    private String receivePhone;
    /**
     * An int status with no constants defined here, so the meaning of each value rests with the
     * code that reads it. An unset order also reports 0.
     */
    private int statu;

    public String getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public String getCourierNum() {
        return courierNum;
    }

    public void setCourierNum(String courierNum) {
        this.courierNum = courierNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public String getReceiveAreaDetail() {
        return receiveAreaDetail;
    }

    public void setReceiveAreaDetail(String receiveAreaDetail) {
        this.receiveAreaDetail = receiveAreaDetail;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    /**
     * The goods of an exchange order: name, image and points price.
     */
    public static class GoodsDetailBean {

        private String goodsImg;
        private String goodsName;
        /**
         * Kept as text, so a price used in arithmetic or comparison needs parsing; the caller must
         * handle null or non-numeric text.
         */
        private String powerNow;

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPowerNow() {
            return powerNow;
        }

        public void setPowerNow(String powerNow) {
            this.powerNow = powerNow;
        }
    }
}
