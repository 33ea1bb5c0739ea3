/*
 * Holds one ranking: a list of Top100Bean rows plus the user's own values in separate my* fields.
 * Those values are not looked up from top100. They are kept apart from the list, so they need not
 * match any row in it.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A ranking: the top 100 rows and the user's own name, company, rank, score and points.
 */
public class TopBean {

    private String companyName;
    private String myAvatar;
    private String myCompanyName;
    private String myName;
    /**
     * myPoint, myRank and myScore default to 0 until set, so a rank of 0 may simply mean it was
     * never set.
     */
    private int myPoint;
    private int myRank;
    private int myScore;
    /**
     * Null until setTop100 runs; the setter stores the given list reference, not a copy.
     */
    private List<Top100Bean> top100;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public String getMyCompanyName() {
        return myCompanyName;
    }

    public void setMyCompanyName(String myCompanyName) {
        this.myCompanyName = myCompanyName;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public int getMyPoint() {
        return myPoint;
    }

    public void setMyPoint(int myPoint) {
        this.myPoint = myPoint;
    }

    public int getMyRank() {
        return myRank;
    }

    public void setMyRank(int myRank) {
        this.myRank = myRank;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public List<Top100Bean> getTop100() {
        return top100;
    }

    public void setTop100(List<Top100Bean> top100) {
        this.top100 = top100;
    }
}
