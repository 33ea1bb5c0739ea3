/*
 * Carries one course's details as mostly String fields, plus four booleans for feature switches;
 * each accessor reads or writes its field directly. Reading-progress values such as curPage,
 * curReadSeconds and finishSeconds are Strings, so any comparison between them needs parsing
 * first. All four booleans default to false when never set.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A course's details: name, intro, source, pages, progress, status and which features are open.
 */
public class KeCDetailBean {

    /**
     * Stored as a String here, while KeCDetaiBean keeps its avTime as an int, so values moving
     * between the two need converting.
     */
    private String avTime;
    private String briefIntro;
    private String courseName;
    private String courseSource;
    private String curPage;
    /**
     * curReadSeconds and finishSeconds are separate strings; as text "90" sorts after "300", so
     * they must be parsed before testing 90 >= 300.
     */
    private String curReadSeconds;
    /**
     * Null until setDetailImgs is called; getDetailImgs returns the stored list itself.
     */
    private List<DetailImgsBean> detailImgs;
    private String finishSeconds;
    private String id;
    private String inStudy;
    private String recommendSource;
    private String studyHour;
    private String studyStatus;
    private String updateTime;
    /**
     * haveEvaluate is kept apart from openEvaluate, so one can be true while the other is false.
     */
    private boolean haveEvaluate;
    private boolean openDiscuss;
    private boolean openDoubt;
    private boolean openEvaluate;

    public String getAvTime() {
        return avTime;
    }

    public void setAvTime(String avTime) {
        this.avTime = avTime;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseSource() {
        return courseSource;
    }

    public void setCourseSource(String courseSource) {
        this.courseSource = courseSource;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getCurReadSeconds() {
        return curReadSeconds;
    }

    public void setCurReadSeconds(String curReadSeconds) {
        this.curReadSeconds = curReadSeconds;
    }

    public List<DetailImgsBean> getDetailImgs() {
        return detailImgs;
    }

    public void setDetailImgs(List<DetailImgsBean> detailImgs) {
        this.detailImgs = detailImgs;
    }

    public String getFinishSeconds() {
        return finishSeconds;
    }

    public void setFinishSeconds(String finishSeconds) {
        this.finishSeconds = finishSeconds;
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

    public String getRecommendSource() {
        return recommendSource;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public String getStudyHour() {
        return studyHour;
    }

    public void setStudyHour(String studyHour) {
        this.studyHour = studyHour;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isHaveEvaluate() {
        return haveEvaluate;
    }

    public void setHaveEvaluate(boolean haveEvaluate) {
        this.haveEvaluate = haveEvaluate;
    }

    public boolean isOpenDiscuss() {
        return openDiscuss;
    }

    public void setOpenDiscuss(boolean openDiscuss) {
        this.openDiscuss = openDiscuss;
    }

    public boolean isOpenDoubt() {
        return openDoubt;
    }

    public void setOpenDoubt(boolean openDoubt) {
        this.openDoubt = openDoubt;
    }

    public boolean isOpenEvaluate() {
        return openEvaluate;
    }

    public void setOpenEvaluate(boolean openEvaluate) {
        this.openEvaluate = openEvaluate;
    }
}
