/*
 * Bundles an exam submission: the technician id, an exam time string and a list of answers, each
 * pairing a problem id with the user's answer.
 */
package com.prividor.carcheck.bean;

import java.util.List;

public class ExamSubmitBean {
    private List<ExamSubmitList> answerList;
    private String examTime;
    private String technicianId;

    public void setAnswerList (final List<ExamSubmitList> answerList) {
        this.answerList = answerList;
    }

    public void setExamTime (final String examTime) {
        this.examTime = examTime;
    }

    public void setTechnicianId (final String technicianId) {
        this.technicianId = technicianId;
    }
}
