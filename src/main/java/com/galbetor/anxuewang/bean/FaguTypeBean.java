/*
 * Holds a category's name, an Integer icon value and a checked flag; each getter returns the
 * stored field as is, and checked starts false until setChecked is called.
 */
package com.galbetor.anxuewang.bean;

/**
 * A regulation category tile: name, icon and a checked flag. The icon is set as a drawable resource
 * id and read back as an android.resource URI string for the image loader.
 */
public class FaguTypeBean {

    private String name;
    /**
     * Boxed, so it stays null until setSrc is called, and getSrc hands back this same Integer
     * unchanged.
     */
    private Integer src;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSrc() {
        return src;
    }

    public void setSrc(Integer src) {
        this.src = src;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
