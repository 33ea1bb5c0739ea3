/*
 * Holds a company test as a list of questions, each with its own list of options. Besides their
 * values, both levels carry a boolean check flag, and options also carry a submit flag. These are
 * independent fields, and nothing in the code keeps a question's check in step with its options'
 * check or submit values, so whoever changes one must update the others.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

/**
 * A company test with its questions.
 */
public class QiYeTestBean {

    /**
     * Null until setQuestions runs; the setter stores the caller's list reference rather than a
     * copy.
     */
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * One company test question with its options and a check flag.
     */
    public static class QuestionsBean {

        private String id;
        private List<OptionsBean> options;
        private String queTitle;
        /**
         * queType is a plain string, and nothing here compares it with the queType of the
         * question's options, so the two may differ.
         */
        private String queType;
        /**
         * Defaults to false and changes only through setCheck; it is separate from every option's
         * own check flag.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One option of a company test question, with the check and submit state.
         */
        public static class OptionsBean {

            private String idFlag;
            private String optionDesc;
            private String queType;
            private boolean check;
            /**
             * check and submit default to false and are set apart from each other, so every
             * combination of the two can occur.
             */
            private boolean submit;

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
