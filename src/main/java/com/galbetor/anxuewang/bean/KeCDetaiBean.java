/*
 * Holds a course ware's int length, a type string and a list of file URL entries, each wrapping a
 * single fileUrl string.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A course ware: type, length and file URLs.
 */
public class KeCDetaiBean {

    private int avTime;
    private String type;
    /**
     * Each entry is an object rather than a bare string, so reading a URL takes
     * getWareUrl().get(i).getFileUrl(); the list is null until set.
     */
    private List<WareUrlBean> wareUrl;

    public int getAvTime() {
        return avTime;
    }

    public void setAvTime(int avTime) {
        this.avTime = avTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<WareUrlBean> getWareUrl() {
        return wareUrl;
    }

    public void setWareUrl(List<WareUrlBean> wareUrl) {
        this.wareUrl = wareUrl;
    }

    /**
     * The URL of a course ware file.
     */
    public static class WareUrlBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
