/*
 * Stores a group of string values and one boolean visibility flag: a company id and name, a
 * department name, score totals and averages, user counts, a county code and name, year, month,
 * rank and rates. Fields are declared in scattered places between the accessors, but each has
 * exactly one getter and one setter that read or write it directly, and nothing is derived or
 * checked.
 */
package com.galbetor.anxuewang.bean;

public class JianGuanBean1
{
    private String companyId;
    private String companyName;

    public String getDeptName()
    {
        return deptName;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    private String deptName;
    /**
     * Score sum, user count and the averages are independent strings; scoreAvg is not computed
     * from scoreSum and userNum, so keeping them consistent is up to whoever sets them.
     */
    private String scoreSum;
    private String userNum;
    private String scoreAvg;
    private String scoreAvgChallenge;
    private String scoreAvgTotal;

    public String getScoreAvgTotal()
    {
        return scoreAvgTotal;
    }

    public void setScoreAvgTotal(String scoreAvgTotal)
    {
        this.scoreAvgTotal = scoreAvgTotal;
    }

    public String getScoreAvgChallenge()
    {
        return scoreAvgChallenge;
    }

    public void setScoreAvgChallenge(String scoreAvgChallenge)
    {
        this.scoreAvgChallenge = scoreAvgChallenge;
    }

    public String getPartUserNum()
    {
        return partUserNum;
    }

    public void setPartUserNum(String partUserNum)
    {
        this.partUserNum = partUserNum;
    }

    private String partUserNum;
    /**
     * Primitive boolean, so it starts as false and can never be null; the accessors follow the
     * isVis and setVis pattern rather than repeating the is prefix in the setter.
     */
    private boolean isVis;

    public boolean isVis()
    {
        return isVis;
    }

    public void setVis(boolean vis)
    {
        // The parameter is named vis while the field is isVis, so the plain assignment reaches the
        // field without a this qualifier.
        isVis = vis;
    }

    public String getCompanyId()
    {
        return companyId;
    }

    public void setCompanyId(String companyId)
    {
        this.companyId = companyId;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getScoreSum()
    {
        return scoreSum;
    }

    public void setScoreSum(String scoreSum)
    {
        this.scoreSum = scoreSum;
    }

    public String getUserNum()
    {
        return userNum;
    }

    public void setUserNum(String userNum)
    {
        this.userNum = userNum;
    }

    public String getScoreAvg()
    {
        return scoreAvg;
    }

    public void setScoreAvg(String scoreAvg)
    {
        this.scoreAvg = scoreAvg;
    }

    private String keyCountyCode;

    public String getKeyCountyCode()
    {
        return keyCountyCode;
    }

    public void setKeyCountyCode(String keyCountyCode)
    {
        this.keyCountyCode = keyCountyCode;
    }

    public String getKeyCountyName()
    {
        return keyCountyName;
    }

    public void setKeyCountyName(String keyCountyName)
    {
        this.keyCountyName = keyCountyName;
    }

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public String getMonth()
    {
        return month;
    }

    public void setMonth(String month)
    {
        this.month = month;
    }

    /**
     * Rank comes back as text, so sorting by it as a string puts "10" before "2"; parse it first
     * if it must be ordered numerically.
     */
    public String getRank()
    {
        return rank;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public String getPartRate()
    {
        return partRate;
    }

    public void setPartRate(String partRate)
    {
        this.partRate = partRate;
    }

    public String getIdeaAvgScore()
    {
        return ideaAvgScore;
    }

    public void setIdeaAvgScore(String ideaAvgScore)
    {
        this.ideaAvgScore = ideaAvgScore;
    }

    public String getRightRate()
    {
        return rightRate;
    }

    public void setRightRate(String rightRate)
    {
        this.rightRate = rightRate;
    }

    private String keyCountyName;
    private String year;
    private String month;
    private String rank;
    private String partRate;
    private String ideaAvgScore;
    private String rightRate;
}
