/*
 * Holds one question in a format where each answer is a list of strings rather than a single
 * string, with a parallel list of flags for each answer. The option type adds nothing to
 * CollectionDetaiBean.QuestionOptionsBean. Options here therefore have the same fields and
 * behaviour, and can be passed wherever the parent option type is expected. collectFlag starts
 * false and every list starts null.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A collected or wrong question (new format) whose answers are lists of option flags.
 */
public class CollectionDetaiBeanNew {

    private String questionAnalyse;
    private String questionDesc;
    private String questionId;
    private List<QuestionOptionsBean> questionOptions;
    private String questionType;
    /**
     * rightAnswer and rightAnswerFlag are separate lists, and nothing here makes them the same
     * length or order. Code that pairs them by index must check both sizes first.
     */
    private List<String> rightAnswer;
    private List<String> rightAnswerFlag;
    /**
     * userAnswer and userAnswerFlag follow the same rule as the right-answer pair: independent
     * lists, null until set, stored without copying.
     */
    private List<String> userAnswer;
    private List<String> userAnswerFlag;
    /**
     * Starts false, so the question counts as not collected until setCollectFlag(true) is called.
     */
    private boolean collectFlag;

    public String getQuestionAnalyse() {
        return questionAnalyse;
    }

    public void setQuestionAnalyse(String questionAnalyse) {
        this.questionAnalyse = questionAnalyse;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<QuestionOptionsBean> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<String> getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(List<String> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public List<String> getRightAnswerFlag() {
        return rightAnswerFlag;
    }

    public void setRightAnswerFlag(List<String> rightAnswerFlag) {
        this.rightAnswerFlag = rightAnswerFlag;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public List<String> getUserAnswerFlag() {
        return userAnswerFlag;
    }

    public void setUserAnswerFlag(List<String> userAnswerFlag) {
        this.userAnswerFlag = userAnswerFlag;
    }

    public boolean isCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(boolean collectFlag) {
        this.collectFlag = collectFlag;
    }

    /**
     * One option of the question: the fields of CollectionDetaiBean's options.
     */
    public static class QuestionOptionsBean extends CollectionDetaiBean.QuestionOptionsBean {
    }
}
