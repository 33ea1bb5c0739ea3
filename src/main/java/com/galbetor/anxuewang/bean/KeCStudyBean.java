/*
 * Holds a mutable record of a study page: title, teacher and exam-id Strings, the current
 * position, and two nested lists of catalog entries and resources. Every member is a plain field
 * with a matching getter and setter, with no validation, copying or derived values. Only the
 * implicit no-argument constructor exists, so an instance is built empty and then filled through
 * the setters. Nothing ties currentResourceIndex or currentResourceId to the entries in the
 * resources list, so keeping them consistent is up to whoever fills the object.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

public class KeCStudyBean {
    private String title;
    private String teacherAvatar;
    private String teacherGender;
    private String courseExamId;
    private String sectionType;
    private String currentResourceId;
    private String sectionExamId;
    /**
     * These are primitive ints, so this field and currentResourceIndex read 0 on an instance that
     * was never filled; an unset value cannot be told apart from an explicit 0.
     */
    private int canTryLean;
    private int currentResourceIndex;
    /**
     * Both lists stay null until their setters run, so code that iterates them must guard against
     * null.
     */
    private List<SectionCatalogsBean> sectionCatalogs;
    private List<ResourcesBean> resources;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public String getCourseExamId() {
        return courseExamId;
    }

    public void setCourseExamId(String courseExamId) {
        this.courseExamId = courseExamId;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public int getCurrentResourceIndex() {
        return currentResourceIndex;
    }

    public void setCurrentResourceIndex(int currentResourceIndex) {
        this.currentResourceIndex = currentResourceIndex;
    }

    public int getCanTryLean() {
        return canTryLean;
    }

    public void setCanTryLean(int canTryLean) {
        this.canTryLean = canTryLean;
    }

    public String getCurrentResourceId() {
        return currentResourceId;
    }

    public void setCurrentResourceId(String currentResourceId) {
        this.currentResourceId = currentResourceId;
    }

    public String getSectionExamId() {
        return sectionExamId;
    }

    public void setSectionExamId(String sectionExamId) {
        this.sectionExamId = sectionExamId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering through the
     * result changes this bean for every holder of it.
     */
    public List<SectionCatalogsBean> getSectionCatalogs() {
        return sectionCatalogs;
    }

    public void setSectionCatalogs(List<SectionCatalogsBean> sectionCatalogs) {
        this.sectionCatalogs = sectionCatalogs;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getResources().
     */
    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Each catalog row has its own index and resourceId, separate from ResourcesBean.resourceIndex
     * and id, and nothing here matches one against the other.
     */
    public static class SectionCatalogsBean {
        private int index;
        private String resourceId;
        private String title;
        private String cataLogType;
        /**
         * Under JavaBeans naming, the accessor pair isClick()/setClick(boolean) describes a
         * property called click, while the field is named isClick. Binding by accessor and binding
         * by field therefore see different names.
         */
        private boolean isClick;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCataLogType() {
            return cataLogType;
        }

        public void setCataLogType(String cataLogType) {
            this.cataLogType = cataLogType;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class ResourcesBean {
        private String id;
        private String resourceType;
        private String content;
        private int resourceIndex;
        /**
         * nextResource is a String, not a reference to another ResourcesBean, so no chain of
         * objects is formed here.
         */
        private String nextResource;
        /**
         * Follows the same pattern as isClick: isPlay()/setPlay(boolean) expose a property named
         * play, which defaults to false.
         */
        private boolean isPlay;

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNextResource() {
            return nextResource;
        }

        public void setNextResource(String nextResource) {
            this.nextResource = nextResource;
        }

        public int getResourceIndex() {
            return resourceIndex;
        }

        public void setResourceIndex(int resourceIndex) {
            this.resourceIndex = resourceIndex;
        }
    }
}
