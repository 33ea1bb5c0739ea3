/*
 * Carries a page of course records together with an int total. The total is stored independently
 * of the records and is never derived from the list's size; each record is a set of String fields
 * with plain accessors.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of courses and the total count.
 */
public class HomeCompany {

    private List<RecordsBean> records;
    /**
     * Defaults to 0 when never set, even if records holds items.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One course: name, cover, source, length, study hours, progress and learner count.
     */
    public static class RecordsBean {

        /**
         * All course fields are Strings, including length, progress and learner count, so a
         * numeric field such as courseProgress must be parsed before use; a field never set stays
         * null and is returned as is.
         */
        private String avTime;
        private String courseName;
        private String courseProgress;
        private String courseSource;
        private String coverImg;
        private String id;
        private String inStudy;
        /**
         * Stored next to coverImg as a second image string; neither falls back to the other when
         * null.
         */
        private String recommendImg;
        private String studyHour;

        public String getAvTime() {
            return avTime;
        }

        public void setAvTime(String avTime) {
            this.avTime = avTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseProgress() {
            return courseProgress;
        }

        public void setCourseProgress(String courseProgress) {
            this.courseProgress = courseProgress;
        }

        public String getCourseSource() {
            return courseSource;
        }

        public void setCourseSource(String courseSource) {
            this.courseSource = courseSource;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInStudy() {
            return inStudy;
        }

        public void setInStudy(String inStudy) {
            this.inStudy = inStudy;
        }

        public String getRecommendImg() {
            return recommendImg;
        }

        public void setRecommendImg(String recommendImg) {
            this.recommendImg = recommendImg;
        }

        public String getStudyHour() {
            return studyHour;
        }

        public void setStudyHour(String studyHour) {
            this.studyHour = studyHour;
        }
    }
}
