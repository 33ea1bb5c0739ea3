/*
 * Plain holder of one content string and two ints that start at 0.
 */
package com.galbetor.anxuewang.bean;

/**
 * One item of a regulation's text: content, level and sort order.
 */
public class FaGuiDetai1Bean {

    private String itemContent;
    private int itemLevel;
    /**
     * Nothing here orders items, so callers that sort by this value must do it themselves; unset
     * entries all share 0.
     */
    private int sort;

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
