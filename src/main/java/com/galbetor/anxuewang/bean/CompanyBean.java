/*
 * Plain holder for a company binding result; every field is a String that starts null and is
 * stored as given, with no checks or parsing.
 */
package com.galbetor.anxuewang.bean;

/**
 * The user's company binding: company and department names, status and message.
 */
public class CompanyBean {

    private String companyName;
    private String deptName;
    private String message;
    /**
     * needConfirm and statu are kept as text, so callers must compare them with equals and treat
     * null as a value that was never set.
     */
    private String needConfirm;
    private String statu;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
