/*
 * Holds a flat set of string values: counts, rates, a group id and name, and several values whose
 * names begin with cha. Each is reachable through one plain getter and setter pair. No method
 * reads more than its own field, so the bean does no arithmetic, parsing or checking. Every field
 * starts as null and holds whatever string the last setter call passed in.
 */
package com.galbetor.anxuewang.bean;

public class JianGuanBean
{
    /**
     * Numeric quantities are kept as String, so a caller that compares or sums them must parse
     * them first and handle null, empty or non-numeric text itself.
     */
    private String curMonthPartNum;

    public String getCurMonthPartNum()
    {
        return curMonthPartNum;
    }

    public void setCurMonthPartNum(String curMonthPartNum)
    {
        this.curMonthPartNum = curMonthPartNum;
    }

    /**
     * Rates are strings as well, and the bean neither adds nor strips any percent sign or scale,
     * so the text comes back exactly as it was set.
     */
    private String todayPartRate;

    public String getTodayPartRate()
    {
        return todayPartRate;
    }

    public void setTodayPartRate(String todayPartRate)
    {
        this.todayPartRate = todayPartRate;
    }

    private String curMonthPartUserNum;

    public String getCurMonthPartUserNum()
    {
        return curMonthPartUserNum;
    }

    public void setCurMonthPartUserNum(String curMonthPartUserNum)
    {
        this.curMonthPartUserNum = curMonthPartUserNum;
    }

    private String todayRightRate;

    public String getTodayRightRate()
    {
        return todayRightRate;
    }

    public void setTodayRightRate(String todayRightRate)
    {
        this.todayRightRate = todayRightRate;
    }

    private String chaPartRate;

    public String getChaPartRate()
    {
        return chaPartRate;
    }

    public void setChaPartRate(String chaPartRate)
    {
        this.chaPartRate = chaPartRate;
    }

    private String companyNum;

    public String getCompanyNum()
    {
        return companyNum;
    }

    public void setCompanyNum(String companyNum)
    {
        this.companyNum = companyNum;
    }

    private String curMonthRightRate;

    public String getCurMonthRightRate()
    {
        return curMonthRightRate;
    }

    public void setCurMonthRightRate(String curMonthRightRate)
    {
        this.curMonthRightRate = curMonthRightRate;
    }

    /**
     * The group id and name sit in separate fields with no link enforced between them; setting one
     * leaves the other unchanged.
     */
    private String govGroupId;

    public String getGovGroupId()
    {
        return govGroupId;
    }

    public void setGovGroupId(String govGroupId)
    {
        this.govGroupId = govGroupId;
    }

    private String totalUserNum;

    public String getTotalUserNum()
    {
        return totalUserNum;
    }

    public void setTotalUserNum(String totalUserNum)
    {
        this.totalUserNum = totalUserNum;
    }

    /**
     * Like the other cha fields, this holds its own value and is not computed from the today and
     * month rates; it changes only through its setter.
     */
    private String chaRightRate;

    public String getChaRightRate()
    {
        return chaRightRate;
    }

    public void setChaRightRate(String chaRightRate)
    {
        this.chaRightRate = chaRightRate;
    }

    private String curMonthPartRate;

    public String getCurMonthPartRate()
    {
        return curMonthPartRate;
    }

    public void setCurMonthPartRate(String curMonthPartRate)
    {
        this.curMonthPartRate = curMonthPartRate;
    }

    private String govGroupName;

    public String getGovGroupName()
    {
        return govGroupName;
    }

    public void setGovGroupName(String govGroupName)
    {
        this.govGroupName = govGroupName;
    }

    private String todayPartUserNum;

    public String getTodayPartUserNum()
    {
        return todayPartUserNum;
    }

    public void setTodayPartUserNum(String todayPartUserNum)
    {
        this.todayPartUserNum = todayPartUserNum;
    }

    private String chaPartUserNum;

    public String getChaPartUserNum()
    {
        return chaPartUserNum;
    }

    public void setChaPartUserNum(String chaPartUserNum)
    {
        this.chaPartUserNum = chaPartUserNum;
    }
}
