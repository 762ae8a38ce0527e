/*
 * One answer in an exam submission: a problem id and the answer text, each set by a setter.
 */
package com.prividor.carcheck.bean;

public class ExamSubmitList {
    private String problemId;
    private String userAnswer;

    public void setProblemId (final String problemId) {
        this.problemId = problemId;
    }

    public void setUserAnswer (final String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
