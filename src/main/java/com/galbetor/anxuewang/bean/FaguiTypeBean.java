/*
 * Models a two-level category tree. The outer object holds its own id, name, hit count and checked
 * flag, plus a list of ChildrenBean entries that carry the same fields except a nested list. Every
 * accessor reads or writes one field directly with no checks. Lists are null until set, and the
 * getters return the very list objects stored, so changes a caller makes to them show up in the
 * bean.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A regulation category with its sub categories, ids, hit count and a checked flag.
 */
public class FaguiTypeBean {

    /**
     * Only one nesting level is modelled: ChildrenBean has no children list of its own, only
     * childrenIds.
     */
    private List<ChildrenBean> children;
    private List<Integer> childrenIds;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, e.g. "12" must become 12
     * before adding to it.
     */
    private String hitCount;
    private int id;
    private String name;
    /**
     * The checked flags on the parent and on each child are independent fields, so setting one
     * never changes another.
     */
    private boolean checked;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public List<Integer> getChildrenIds() {
        return childrenIds;
    }

    public void setChildrenIds(List<Integer> childrenIds) {
        this.childrenIds = childrenIds;
    }

    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A regulation sub category: id, name, ids, hit count and a checked flag.
     */
    public static class ChildrenBean {

        private List<Integer> childrenIds;
        private String hitCount;
        private int id;
        private String name;
        private boolean checked;

        public List<Integer> getChildrenIds() {
            return childrenIds;
        }

        public void setChildrenIds(List<Integer> childrenIds) {
            this.childrenIds = childrenIds;
        }

        public String getHitCount() {
            return hitCount;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
