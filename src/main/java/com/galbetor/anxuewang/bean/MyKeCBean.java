/*
 * Wraps a list of nested RecordsBean course entries; the outer object only holds the list, and
 * each entry only holds four strings, with no logic between them.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of the user's courses.
 */
public class MyKeCBean {

    /**
     * Null until setRecords runs, and the setter stores the given list itself, so edits to the
     * caller's list are seen through getRecords.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One of the user's courses: its class id, name, cover and progress.
     */
    public static class RecordsBean {

        private String className;
        private String coverImg;
        /**
         * courseProgress is a string, not a number, so any arithmetic or progress display must
         * parse it first and cope with null.
         */
        private String courseProgress;
        private String classId;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCourseProgress() {
            return courseProgress;
        }

        public void setCourseProgress(String courseProgress) {
            this.courseProgress = courseProgress;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }
}
