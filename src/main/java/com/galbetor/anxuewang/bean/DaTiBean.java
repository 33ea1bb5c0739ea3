/*
 * Nests an option type two levels deep inside classes that have no fields, so the option must be
 * named DaTiBean.ClassQuestionsBean.QuestionOptionsBean. Each option carries its own check and
 * submit flags, both false at first, and nothing here links them.
 */
package com.galbetor.anxuewang.bean;

/**
 * A test question and its options; the app only uses the option type.
 */
public class DaTiBean {

    /**
     * One question of a test.
     */
    public static class ClassQuestionsBean {

        /**
         * One option of a question, with the check and submit state.
         */
        public static class QuestionOptionsBean {

            /**
             * Held as text; the question type is stored on each option rather than read from an
             * enclosing question.
             */
            private String idFlag;
            private String optionDesc;
            private String questionType;
            /**
             * check can be toggled freely and submit is a separate flag, so code that needs to
             * know whether an option was submitted must read submit, not check.
             */
            private boolean check;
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
