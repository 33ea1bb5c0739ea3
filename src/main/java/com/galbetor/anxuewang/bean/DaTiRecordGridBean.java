/*
 * Pairs the user's answer text with an int result code that starts at 0, so an unset record reads
 * the same as a stored result of 0.
 */
package com.galbetor.anxuewang.bean;

/**
 * One answered question in a record grid: the user's answer and whether it was right.
 */
public class DaTiRecordGridBean {

    private int isAnswerRight;
    private String userAnswer;

    public int getIsAnswerRight() {
        return isAnswerRight;
    }

    public void setIsAnswerRight(int isAnswerRight) {
        this.isAnswerRight = isAnswerRight;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
