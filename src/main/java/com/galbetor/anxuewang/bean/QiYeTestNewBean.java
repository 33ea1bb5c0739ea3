/*
 * Models one test result as a tree of mutable records. The outer object carries timing and score
 * fields plus lists of questions and PoStringItemsBean entries; each question carries its options,
 * and each option repeats the question type and the answer sets. Every class only stores and
 * returns values, so correctness flags, scores and answer sets all come from the caller and are
 * never derived from one another. Answers are kept both as ordered List<String> flags and as
 * TreeSet<String> sets, so the caller must keep the two forms in step.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;
import java.util.TreeSet;

public class QiYeTestNewBean {

    /**
     * subTime, examMinutes and startDate are Strings, while the scores and useTimeSeconds are
     * ints. Nothing here relates useTimeSeconds to examMinutes or checks examScore against
     * totalScore.
     */
    private String subTime;
    private int totalScore;
    private int examScore;
    private int useTimeSeconds;
    private String examMinutes;
    private String startDate;
    /**
     * Both lists are null until set and are returned by reference, so edits made through a getter
     * change this object.
     */
    private List<QuesBean> ques;
    private List<PoStringItemsBean> poStringItems;

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getExamScore() {
        return examScore;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public int getUseTimeSeconds() {
        return useTimeSeconds;
    }

    public void setUseTimeSeconds(int useTimeSeconds) {
        this.useTimeSeconds = useTimeSeconds;
    }

    public String getExamMinutes() {
        return examMinutes;
    }

    public void setExamMinutes(String examMinutes) {
        this.examMinutes = examMinutes;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<QuesBean> getQues() {
        return ques;
    }

    public void setQues(List<QuesBean> ques) {
        this.ques = ques;
    }

    public List<PoStringItemsBean> getPoStringItems() {
        return poStringItems;
    }

    public void setPoStringItems(List<PoStringItemsBean> poStringItems) {
        this.poStringItems = poStringItems;
    }

    /**
     * count is a String, so arithmetic on it needs parsing first; for example,
     * Integer.parseInt("3") gives 3, while a non-numeric value throws NumberFormatException.
     */
    public static class PoStringItemsBean {
        private String type;
        private String count;
        private String poString;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPoString() {
            return poString;
        }

        public void setPoString(String poString) {
            this.poString = poString;
        }
    }

    public static class QuesBean {
        private int queType;
        private String queTitle;
        private boolean isCheck;
        /**
         * icCollect keeps its field name in the getter isIcCollect(), while isCheck follows the
         * isCheck()/setCheck(boolean) pattern, which gives a JavaBeans property named check.
         */
        private boolean icCollect;
        private String id;
        /**
         * isAnswerRight is an int here, whereas OptionsBean.isRight is a String, so code that
         * reads both must handle a number in one place and text in the other.
         */
        private int isAnswerRight;
        private int queScore;
        /**
         * queImg and queAnalyse are typed as Object, so whatever value was set comes back untyped
         * and must be checked and cast before use.
         */
        private Object queImg;
        private Object queAnalyse;
        /**
         * The flag lists keep insertion order and allow duplicates, unlike the TreeSet fields
         * below.
         */
        private List<String> rightAnswerFlags;
        private List<String> userAnswerFlags;
        /**
         * A TreeSet keeps its elements sorted in natural String order with no duplicates: adding
         * "C", "A", "A" yields [A, C]. Two sets holding the same strings are equal under
         * Set.equals whatever order they were added in, so an equals check between userAnswer and
         * rightAnswer ignores the order of choices. Under natural ordering, adding null throws
         * NullPointerException.
         */
        private TreeSet<String> rightAnswer;
        private TreeSet<String> userAnswer;
        private List<OptionsBean> options;

        public boolean isIcCollect() {
            return icCollect;
        }

        public void setIcCollect(boolean icCollect) {
            this.icCollect = icCollect;
        }

        public int getIsAnswerRight() {
            return isAnswerRight;
        }

        public void setIsAnswerRight(int isAnswerRight) {
            this.isAnswerRight = isAnswerRight;
        }

        public List<String> getUserAnswerFlags() {
            return userAnswerFlags;
        }

        public void setUserAnswerFlags(List<String> userAnswerFlags) {
            this.userAnswerFlags = userAnswerFlags;
        }

        public TreeSet<String> getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(TreeSet<String> userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getQueScore() {
            return queScore;
        }

        public void setQueScore(int queScore) {
            this.queScore = queScore;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getQueType() {
            return queType;
        }

        public void setQueType(int queType) {
            this.queType = queType;
        }

        public String getQueTitle() {
            return queTitle;
        }

        public void setQueTitle(String queTitle) {
            this.queTitle = queTitle;
        }

        public Object getQueImg() {
            return queImg;
        }

        public void setQueImg(Object queImg) {
            this.queImg = queImg;
        }

        public TreeSet<String> getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(TreeSet<String> rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public List<String> getRightAnswerFlags() { return rightAnswerFlags; }

        public void setRightAnswerFlags(List<String> rightAnswerFlags) { this.rightAnswerFlags = rightAnswerFlags; }

        public Object getQueAnalyse() {
            return queAnalyse;
        }

        public void setQueAnalyse(Object queAnalyse) {
            this.queAnalyse = queAnalyse;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Each option holds its own queType, rightAnswer and userAnswer, separate from those of
         * the enclosing QuesBean; they point to the same sets only if the caller passes the same
         * instances to both setters.
         */
        public static class OptionsBean {
            private String idFlag;
            /**
             * opIndex and idFlag are separate Strings, and neither is checked against the entries
             * of rightAnswer or userAnswer.
             */
            private String opIndex;
            private String id;
            private String opDesc;
            private Object optionImg;
            private int queType;
            private boolean isCheck;
            /**
             * isRight is a String rather than a boolean, so it holds whatever text was set, and
             * none of these classes interprets it.
             */
            private String isRight;
            private TreeSet<String> rightAnswer;
            private TreeSet<String> userAnswer;
            /**
             * isSubmit and isCheck use the accessor pairs isSubmit()/setSubmit and
             * isCheck()/setCheck, and both default to false.
             */
            private boolean isSubmit;

            public TreeSet<String> getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(TreeSet<String> rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public TreeSet<String> getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(TreeSet<String> userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getIsRight() {
                return isRight;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public boolean isSubmit() {
                return isSubmit;
            }

            public void setSubmit(boolean submit) {
                isSubmit = submit;
            }

            public int getQueType() {
                return queType;
            }

            public void setQueType(int queType) {
                this.queType = queType;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getIdFlag() {
                return idFlag;
            }

            public void setIdFlag(String idFlag) {
                this.idFlag = idFlag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOpDesc() {
                return opDesc;
            }

            public void setOpDesc(String opDesc) {
                this.opDesc = opDesc;
            }

            public String getOpIndex() {
                return opIndex;
            }

            public void setOpIndex(String opIndex) {
                this.opIndex = opIndex;
            }

            public Object getOptionImg() {
                return optionImg;
            }

            public void setOptionImg(Object optionImg) {
                this.optionImg = optionImg;
            }
        }
    }
}
