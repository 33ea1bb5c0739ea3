/*
 * A plain data holder for a course type and its list of sub types, where each sub type has its own
 * name, id and checked flag. Nothing here computes or validates anything. Values arrive through
 * the setters and are read back unchanged, so a selection screen can flip checked on the parent
 * and on each child independently.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A course type with its sub types, course source and a checked flag.
 */
public class TypeNewBean {

    private String name;
    /**
     * Stays null until setChildren is called, so callers must check before iterating; the setter
     * keeps the caller's list itself.
     */
    private List<ChildrenBean> children;
    private int courseSource;
    private String id;
    /**
     * Starts false for a new object; nothing here ties it to the children's flags.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public int getCourseSource() {
        return courseSource;
    }

    public void setCourseSource(int courseSource) {
        this.courseSource = courseSource;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A course sub type with a checked flag.
     */
    public static class ChildrenBean {

        private String name;
        private String id;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
