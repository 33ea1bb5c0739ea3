package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of the user's delivery addresses.
 */
public class AddressListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One delivery address in the list.
     */
    public static class RecordsBean {

        private String id;
        private int isDefault;
        private String receiveArea;
        private String receiveAreaDetail;
        private String receiveName;
        private String receivePhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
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
    }
}
