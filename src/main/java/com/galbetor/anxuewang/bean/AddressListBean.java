/*
 * Wraps a list of address records; records stays null until set, so callers can meet null as well
 * as an empty list.
 */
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
     * One delivery address in the list: the same fields as AddressBean.
     */
    public static class RecordsBean extends AddressBean {
    }
}
