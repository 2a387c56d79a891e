/*
 * Bundles four int values for one question: a question image, a correct image, a wrong image and
 * an answer id. The constructor sets all four, and the setters replace any of them later without
 * range checks.
 */
package com.torderen.flifli.Model;

public class GameQuestion {
    int questionImage;
    int correctImage;
    int wrongImage;
    int answerId;

    public GameQuestion(int questionImage, int correctImage, int wrongImage, int answerId)
    {
        this.questionImage = questionImage;
        this.correctImage = correctImage;
        this.wrongImage = wrongImage;
        this.answerId = answerId;

    }

    public int getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(int questionImage) {
        this.questionImage = questionImage;
    }

    public int getCorrectImage() {
        return correctImage;
    }

    public void setCorrectImage(int correctImage) {
        this.correctImage = correctImage;
    }

    public int getWrongImage() {
        return wrongImage;
    }

    public void setWrongImage(int wrongImage) {
        this.wrongImage = wrongImage;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    @Override
    public String toString() {
        return questionImage+"";
    }
}
