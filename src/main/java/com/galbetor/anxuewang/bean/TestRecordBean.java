/*
 * Wraps a list of study records, each a nested RecordsBean of six strings and one boolean visi
 * flag, and only stores and returns those values.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of study records.
 */
public class TestRecordBean {

    /**
     * Null until setRecords runs; the setter keeps the caller's list reference, so changes made
     * through either side are shared.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One study record: class, source, cover, date type, time and a visible flag.
     */
    public static class RecordsBean {

        private String classId;
        private String className;
        private String courseSource;
        private String coverImg;
        /**
         * studyDateType and updateTime are raw strings, and nothing here parses or groups them, so
         * any grouping by date is up to callers.
         */
        private String studyDateType;
        private String updateTime;
        /**
         * visi defaults to false and changes only through setVisi, so every record starts with it
         * false.
         */
        private boolean visi;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public String getStudyDateType() {
            return studyDateType;
        }

        public void setStudyDateType(String studyDateType) {
            this.studyDateType = studyDateType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isVisi() {
            return visi;
        }

        public void setVisi(boolean visi) {
            this.visi = visi;
        }
    }
}
