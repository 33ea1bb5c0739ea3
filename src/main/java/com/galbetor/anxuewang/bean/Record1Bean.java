/*
 * Wraps a list of exchange orders, each a nested RecordsBean made only of strings. No method
 * parses, sorts or checks them, so the list order and every format are whatever was stored.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of the user's exchange orders.
 */
public class Record1Bean {

    /**
     * Null until setRecords runs; the setter keeps the given list reference, so edits made through
     * either side are shared.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One exchange order: goods, points paid, serial number, status and time.
     */
    public static class RecordsBean {

        private String createTime;
        private String goodsImg;
        private String goodsName;
        /**
         * powerPaid is a string, so any total must parse each value and handle null or non-numeric
         * text.
         */
        private String powerPaid;
        private String serialNum;
        /**
         * statu is kept as raw text; nothing here limits it to a fixed set of values.
         */
        private String statu;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public String getPowerPaid() {
            return powerPaid;
        }

        public void setPowerPaid(String powerPaid) {
            this.powerPaid = powerPaid;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getStatu() {
            return statu;
        }

        public void setStatu(String statu) {
            this.statu = statu;
        }
    }
}
