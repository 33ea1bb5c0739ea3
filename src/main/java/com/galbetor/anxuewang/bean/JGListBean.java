/*
 * Holds only a String id, set and read directly; it is null until setId is called.
 */
package com.galbetor.anxuewang.bean;

/**
 * A regulator (gov) group the user belongs to.
 */
public class JGListBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
