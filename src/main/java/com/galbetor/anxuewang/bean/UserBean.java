/*
 * Holds a user's profile fields as plain strings, each set and read back without checks or
 * conversion. The company appears twice, as companyId and companyName, so code that shows the name
 * and code that sends the id use separate getters, and both must be set.
 */
package com.galbetor.anxuewang.bean;

/**
 * The user's profile: name, phone, avatar, company and work post.
 */
public class UserBean {

    /**
     * Any field that is never set stays null, so display code must handle a missing avatar or
     * name.
     */
    private String avatar;
    private String companyId;
    private String companyName;
    private String name;
    private String phone;
    private String workPostName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkPostName() {
        return workPostName;
    }

    public void setWorkPostName(String workPostName) {
        this.workPostName = workPostName;
    }
}
