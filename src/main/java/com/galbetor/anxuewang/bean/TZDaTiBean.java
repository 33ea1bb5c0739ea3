/*
 * Holds a challenge test id and a list of questions, each with its option list, answer flags and a
 * seconds limit. Each question and each option carry their own check flag, and options also a
 * submit flag; all are independent booleans. Right answers are stored twice, as rightAnswerFlags
 * on the question and as isRight on each option. Nothing here keeps the two in agreement, so code
 * that grades an answer must choose one source.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A challenge test: its id and questions.
 */
public class TZDaTiBean {

    private String id;
    /**
     * Null until setQuesions runs; the setter keeps the given list reference, so changes to that
     * list are seen here.
     */
    private List<QuesionsBean> quesions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<QuesionsBean> getQuesions() {
        return quesions;
    }

    public void setQuesions(List<QuesionsBean> quesions) {
        this.quesions = quesions;
    }

    /**
     * One challenge question with its options, right answer flags, analysis, time limit and a check
     * flag.
     */
    public static class QuesionsBean {

        private List<QuestionOptionsBean> options;
        private String queAnalyse;
        private String queTitle;
        private String queType;
        /**
         * A list of strings kept as given; matching its entries against option idFlag values is
         * left to callers, and an empty or null list is not rejected.
         */
        private List<String> rightAnswerFlags;
        /**
         * An int that defaults to 0 when never set, so a caller running a timer must decide what a
         * limit of 0 means.
         */
        private int secondsLimit;
        private boolean check;

        public List<QuestionOptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<QuestionOptionsBean> options) {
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

        public List<String> getRightAnswerFlags() {
            return rightAnswerFlags;
        }

        public void setRightAnswerFlags(List<String> rightAnswerFlags) {
            this.rightAnswerFlags = rightAnswerFlags;
        }

        public int getSecondsLimit() {
            return secondsLimit;
        }

        public void setSecondsLimit(int secondsLimit) {
            this.secondsLimit = secondsLimit;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One option of a challenge question, with the check and submit state.
         */
        public static class QuestionOptionsBean {

            private String idFlag;
            /**
             * isRight is a string, not a boolean, so callers must compare its text themselves.
             */
            private String isRight;
            private String opDesc;
            private String questionType;
            /**
             * check and submit default to false and are set separately, so an option can be marked
             * submitted without being checked.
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

            public String getOpDesc() {
                return opDesc;
            }

            public void setOpDesc(String opDesc) {
                this.opDesc = opDesc;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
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
}
