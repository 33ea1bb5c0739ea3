/*
 * Wraps one list of goods records, each a set of String fields for image, name, stock, id and
 * points price, with plain getters and setters.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of goods in the points shop.
 */
public class GoodsBean {

    /**
     * Null until setRecords is called; getRecords returns this same list, not a copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One goods item: name, image, stock and points price.
     */
    public static class RecordsBean {

        private String goodsImg;
        private String goodsName;
        /**
         * Stock here and the price below are Strings, so comparing or doing arithmetic with them
         * needs parsing first; as text, "20" sorts before "3".
         */
        private String goodsNum;
        private String id;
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

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPowerNow() {
            return powerNow;
        }

        public void setPowerNow(String powerNow) {
            this.powerNow = powerNow;
        }
    }
}
