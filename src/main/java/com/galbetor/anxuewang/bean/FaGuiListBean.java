/*
 * Pairs one page of regulation records with a total count. total is set separately and is not
 * derived from records, so it can be larger than the page.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of regulations and the total count.
 */
public class FaGuiListBean {

    private List<RecordsBean> records;
    /**
     * For example, 45 results shown 20 at a time give total 45 with 20 records on the first page;
     * comparing the number loaded with total shows whether more pages remain.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One regulation in a list: title, number, date, status and click count.
     */
    public static class RecordsBean {

        /**
         * Starts at 0 and changes only through setClickNum.
         */
        private int clickNum;
        private String exeDate;
        /**
         * fileId is a separate string from fileNo; both start null.
         */
        private String fileId;
        private String fileNo;
        private int fileStatu;
        private String title;

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public String getExeDate() {
            return exeDate;
        }

        public void setExeDate(String exeDate) {
            this.exeDate = exeDate;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }

        public int getFileStatu() {
            return fileStatu;
        }

        public void setFileStatu(int fileStatu) {
            this.fileStatu = fileStatu;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
