/*
 * Holds one page of points records as plain data. The records field is the list, null until
 * setRecords is called. Each RecordsBean carries the points added, a creation time kept as an
 * unparsed string and a description. Nothing is checked, copied or converted on the way in or out.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of points records.
 */
public class JifenRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One points record: description, points added and time.
     */
    public static class RecordsBean {

        /**
         * An int, so it reads 0 until setAddPoint is called.
         */
        private int addPoint;
        private String createTime;
        private String itemDesc;

        public int getAddPoint() {
            return addPoint;
        }

        public void setAddPoint(int addPoint) {
            this.addPoint = addPoint;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }
    }
}
