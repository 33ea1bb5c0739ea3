/*
 * Carries the latest-version record: version code and name, release notes, a download link and a
 * force flag. It is a passive holder whose getters and setters store and return values unchanged.
 */
package com.galbetor.anxuewang.bean;

/**
 * The latest app version: version code and name, notes, download link and whether the update is
 * forced.
 */
public class UpdateBean {

    private String code;
    private String instructions;
    private String link;
    private String version;
    /**
     * Held as an int rather than a boolean, and its getter keeps the is prefix while returning
     * that int, so callers compare the number themselves.
     */
    private int isForceUpd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int isForceUpd() {
        return isForceUpd;
    }

    public void setIsForceUpd(int isForceUpd) {
        this.isForceUpd = isForceUpd;
    }
}
