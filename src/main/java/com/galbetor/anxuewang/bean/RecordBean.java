/*
 * Wraps a list of energy records, each a nested RecordsBean with three strings and one int type
 * field, and only stores and returns those values.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of energy records.
 */
public class RecordBean {

    /**
     * Null until setRecords runs; the setter stores the caller's list, not a copy.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One energy record: description, type, value and time.
     */
    public static class RecordsBean {

        private String collectDesc;
        /**
         * collectType is an int that defaults to 0 until set, while powerValue stays a string that
         * callers must parse before adding.
         */
        private int collectType;
        private String createTime;
        private String powerValue;

        public String getCollectDesc() {
            return collectDesc;
        }

        public void setCollectDesc(String collectDesc) {
            this.collectDesc = collectDesc;
        }

        public int getCollectType() {
            return collectType;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPowerValue() {
            return powerValue;
        }

        public void setPowerValue(String powerValue) {
            this.powerValue = powerValue;
        }
    }
}
