/*
 * Mutable holder for one node of a tree of departments or areas, filled through setters and read
 * through getters with no logic of its own. The string fields start null, and both boolean flags
 * start false, so a node is unchecked and has no children until told otherwise.
 */
package com.galbetor.anxuewang.bean;

/**
 * A department or area in the ranking tree, with whether it has children and a checked flag.
 */
public class BuMenBean {

    private String areaCode;
    private String areaName;
    private String deptId;
    private String name;
    /**
     * Selection state lives on the object itself, so every list or view holding this same instance
     * sees the same flag.
     */
    private boolean checked;
    private boolean hasChildren;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }
}
