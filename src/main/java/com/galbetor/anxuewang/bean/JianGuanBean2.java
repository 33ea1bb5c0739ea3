/*
 * Holds one ranking row of name, company name and max score as Strings; because maxScore is text,
 * ordering rows by it unparsed puts "9" after "10".
 */
package com.galbetor.anxuewang.bean;

/**
 * One ranking row for regulators: name, company and best score.
 */
public class JianGuanBean2 {

    private String companyName;
    private String maxScore;
    private String name;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
