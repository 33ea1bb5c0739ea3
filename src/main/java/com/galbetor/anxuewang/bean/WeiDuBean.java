/*
 * Pairs a review aspect's name with its star count; DialogUitl.showPingjia first sets star to 5
 * and then to each rating the user picks, from 1 to 5.
 */
package com.galbetor.anxuewang.bean;

/**
 * One aspect of a course review and the star given to it.
 */
public class WeiDuBean {

    private String name;
    private int star;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
