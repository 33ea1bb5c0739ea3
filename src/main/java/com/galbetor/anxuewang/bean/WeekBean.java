/*
 * Holds a continuousSign String and a list of WeekInfoBean day entries, each with a name, a score
 * String and int markers isToday, day and isSign. weekInfo is declared after its accessors, stays
 * null until set, and is returned by reference rather than copied. The int markers default to 0,
 * and nothing ensures that only one entry has isToday set.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

public class WeekBean {

    private String continuousSign;

    public String getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(String continuousSign) {
        this.continuousSign = continuousSign;
    }

    public List<WeekInfoBean> getWeekInfo() {
        return weekInfo;
    }

    public void setWeekInfo(List<WeekInfoBean> weekInfo) {
        this.weekInfo = weekInfo;
    }

    private List<WeekInfoBean> weekInfo;

    public static class WeekInfoBean {
        private String dayName;
        private String signScore;
        private int isToday;
        private int day;
        private int isSign;

        public String getDayName() {
            return dayName;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public String getSignScore() {
            return signScore;
        }

        public void setSignScore(String signScore) {
            this.signScore = signScore;
        }

        public int getIsToday() {
            return isToday;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
