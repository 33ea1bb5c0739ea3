/*
 * Holds one question with its answer state, plus an option type that repeats the question type and
 * both answers on every option. Every field is set on its own. Nothing here keeps the question's
 * rightAnswer, userAnswer or questionType in step with the copies on each option, so a caller that
 * changes one must update the others. The option flags check and submit, and the question's
 * collectFlag, all start false. CollectionDetaiBeanNew reuses the option type by extending it.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A collected or wrong question with its options, answers, analysis and collect flag.
 */
public class CollectionDetaiBean {

    private String createTime;
    /**
     * Held as a String rather than a boolean, so tests must compare the text with equals, not ==;
     * null until set.
     */
    private String isAnswerRight;
    /**
     * options and questionOptions are two separate fields of the same element type. Setting one
     * leaves the other untouched, so readers must use whichever one was filled.
     */
    private List<QuestionOptionsBean> options;
    private String questionAnalyse;
    private String questionDesc;
    private String questionId;
    private List<QuestionOptionsBean> questionOptions;
    private String questionType;
    /**
     * Held as text; nothing here parses or compares versions.
     */
    private String questionVersion;
    private String rightAnswer;
    private String userAnswer;
    /**
     * Starts false, so a question counts as not collected until setCollectFlag(true) is called.
     */
    private boolean collectFlag;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsAnswerRight() {
        return isAnswerRight;
    }

    public void setIsAnswerRight(String isAnswerRight) {
        this.isAnswerRight = isAnswerRight;
    }

    public List<QuestionOptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOptionsBean> options) {
        this.options = options;
    }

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

    public String getQuestionVersion() {
        return questionVersion;
    }

    public void setQuestionVersion(String questionVersion) {
        this.questionVersion = questionVersion;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(boolean collectFlag) {
        this.collectFlag = collectFlag;
    }

    /**
     * One option of a collected question, with the answers and the check and submit state.
     */
    public static class QuestionOptionsBean {

        private String idFlag;
        /**
         * isRight and isUserChoose are strings, like the question's answer fields, so comparisons
         * use equals, and null means the value was never set.
         */
        private String isRight;
        private String isUserChoose;
        private String optionDesc;
        private String questionType;
        private String rightAnswer;
        private String userAnswer;
        /**
         * check and submit are separate flags with no link between them; setting submit neither
         * sets nor clears check.
         */
        private boolean check;
        private boolean submit;

        public String getIdFlag() {
            return idFlag;
        }

        public void setIdFlag(String idFlag) {
            this.idFlag = idFlag;
        }

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public String getIsUserChoose() {
            return isUserChoose;
        }

        public void setIsUserChoose(String isUserChoose) {
            this.isUserChoose = isUserChoose;
        }

        public String getOptionDesc() {
            return optionDesc;
        }

        public void setOptionDesc(String optionDesc) {
            this.optionDesc = optionDesc;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isSubmit() {
            return submit;
        }

        public void setSubmit(boolean submit) {
            this.submit = submit;
        }
    }
}
