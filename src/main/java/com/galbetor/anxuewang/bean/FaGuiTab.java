/*
 * Holds a two-level outline: a chapter with a list of sections, each level with its own check flag
 * that starts false. Nothing links a chapter's flag to its sections' flags, so keeping only one
 * entry checked is up to the caller.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A chapter of a regulation with its sections and a check flag.
 */
public class FaGuiTab {

    private String catTitle;
    private String chapterGroup;
    /**
     * Null until set; the same list reference is returned, so edits made through the getter change
     * this chapter.
     */
    private List<ChildrenBean> children;
    private boolean check;

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getChapterGroup() {
        return chapterGroup;
    }

    public void setChapterGroup(String chapterGroup) {
        this.chapterGroup = chapterGroup;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A section of a regulation chapter: title, first item index and a check flag.
     */
    public static class ChildrenBean {

        private String catTitle;
        /**
         * An int that starts at 0, so a section that never had it set reads as index 0.
         */
        private int firstResourceIndex;
        private boolean check;

        public String getCatTitle() {
            return catTitle;
        }

        public void setCatTitle(String catTitle) {
            this.catTitle = catTitle;
        }

        public int getFirstResourceIndex() {
            return firstResourceIndex;
        }

        public void setFirstResourceIndex(int firstResourceIndex) {
            this.firstResourceIndex = firstResourceIndex;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
