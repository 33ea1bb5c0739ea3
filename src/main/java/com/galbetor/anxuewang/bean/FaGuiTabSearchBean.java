/*
 * Wraps a list of search hits; each hit carries chapter text fields and an int index, and nothing
 * here checks that the index is in range.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A page of search hits in a regulation's text.
 */
public class FaGuiTabSearchBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One search hit: chapter group and title, content and first item index.
     */
    public static class RecordsBean {

        /**
         * Chapter group and title are held on each hit itself, so every hit carries its own values
         * for these strings.
         */
        private String chapterGroup;
        private String chapterTitle;
        private String content;
        /**
         * Starts at 0, so a hit without an index reads the same as one at index 0; callers that
         * jump to it must check it against the number of items.
         */
        private int firstResourceIndex;

        public String getChapterGroup() {
            return chapterGroup;
        }

        public void setChapterGroup(String chapterGroup) {
            this.chapterGroup = chapterGroup;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFirstResourceIndex() {
            return firstResourceIndex;
        }

        public void setFirstResourceIndex(int firstResourceIndex) {
            this.firstResourceIndex = firstResourceIndex;
        }
    }
}
