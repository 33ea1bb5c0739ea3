/*
 * Models an exam review: a list of QuestionsBean, each with its own list of OptionsBean, plus a
 * UserExamInfoBean holding the pass result. Question and option both repeat queType, rightAnswer
 * and userAnswer, so a display can read the answers at either level. The two copies are separate
 * fields, and setting one never updates the other. All accessors are plain field reads and writes
 * with no validation.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * An answered exam with its questions, answers, analysis and the user's result.
 */
public class JieXiBean {

    private List<QuestionsBean> questions;
    private UserExamInfoBean userExamInfo;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public UserExamInfoBean getUserExamInfo() {
        return userExamInfo;
    }

    public void setUserExamInfo(UserExamInfoBean userExamInfo) {
        this.userExamInfo = userExamInfo;
    }

    /**
     * One answered question: title, type, options, answers and analysis.
     */
    public static class QuestionsBean {

        /**
         * A String rather than a boolean, so callers compare its text rather than testing it
         * directly.
         */
        private String isUserRight;
        private List<OptionsBean> options;
        private String queAnalyse;
        private String queTitle;
        private String queType;
        /**
         * Nothing here checks rightAnswer and userAnswer against each other or against
         * isUserRight; the three are stored exactly as given.
         */
        private String rightAnswer;
        private String userAnswer;

        public String getIsUserRight() {
            return isUserRight;
        }

        public void setIsUserRight(String isUserRight) {
            this.isUserRight = isUserRight;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getQueAnalyse() {
            return queAnalyse;
        }

        public void setQueAnalyse(String queAnalyse) {
            this.queAnalyse = queAnalyse;
        }

        public String getQueTitle() {
            return queTitle;
        }

        public void setQueTitle(String queTitle) {
            this.queTitle = queTitle;
        }

        public String getQueType() {
            return queType;
        }

        public void setQueType(String queType) {
            this.queType = queType;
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

        /**
         * One option of an answered question.
         */
        public static class OptionsBean {

            /**
             * A String held as given; any match between it and rightAnswer or userAnswer is done
             * outside this class.
             */
            private String idFlag;
            private String optionDesc;
            /**
             * Repeats the question-level type as its own field, set separately from
             * QuestionsBean.queType.
             */
            private String queType;
            private String rightAnswer;
            private String userAnswer;

            public String getIdFlag() {
                return idFlag;
            }

            public void setIdFlag(String idFlag) {
                this.idFlag = idFlag;
            }

            public String getOptionDesc() {
                return optionDesc;
            }

            public void setOptionDesc(String optionDesc) {
                this.optionDesc = optionDesc;
            }

            public String getQueType() {
                return queType;
            }

            public void setQueType(String queType) {
                this.queType = queType;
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
        }
    }

    /**
     * The user's exam result: whether it was passed.
     */
    public static class UserExamInfoBean {

        /**
         * An int, not a boolean; it defaults to 0 when never set, so an unset result reads the
         * same as an explicit 0.
         */
        private int isPassed;

        public int getIsPassed() {
            return isPassed;
        }

        public void setIsPassed(int isPassed) {
            this.isPassed = isPassed;
        }
    }
}
