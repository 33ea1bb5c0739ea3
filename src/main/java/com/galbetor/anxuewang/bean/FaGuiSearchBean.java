/*
 * One filter option of four fields: the three strings start null and checked starts false.
 */
package com.galbetor.anxuewang.bean;

/**
 * A regulation filter option: code, title, type and a checked flag.
 */
public class FaGuiSearchBean {

    private String code;
    private String title;
    private String type;
    /**
     * Each option keeps its own flag and nothing here unchecks the others, so a single-choice rule
     * must be enforced by the caller.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
