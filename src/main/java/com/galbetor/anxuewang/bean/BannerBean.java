/*
 * Two string fields with plain accessors; both are null until set, and nothing here validates the
 * image address.
 */
package com.galbetor.anxuewang.bean;

/**
 * A home banner: its id and image URL.
 */
public class BannerBean {

    private String id;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
