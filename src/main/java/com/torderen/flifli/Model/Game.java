/*
 * Keeps one game state for the whole process in static int fields: score, lives, level, best
 * level, a page-load count, a pause-button flag and a sum. Static getters and setters read and
 * write these fields directly. Because every field is static, all callers share the same values,
 * and a write from one place is seen everywhere.
 */
package com.torderen.flifli.Model;

public class Game {
    public static int score = 0;
    public static int life = 3;
    public static int level = 1;
    public static int highLevel = 1;
    public static int pageLoadCounter = 1;
    public static int pauseBtnEnable = 0;
    public static int sum = 0;

    /**
     * Private and not called from within this class, so the field initializers, not this
     * constructor, give the starting values; each this.x assignment writes the shared static
     * field.
     */
    private Game(int score, int life, int level, int totalScore){
        this.score = score;
        this.life = life;
        this.level = level;
    }

    private Game(){
        this.score = 0;
        this.life = 3;
        this.level = 1;
        this.highLevel = 1;
        this.pageLoadCounter = 0;
        this.pauseBtnEnable = 0;
    }

    public static int getPauseBtnEnable() {
        return pauseBtnEnable;
    }

    public static void setPauseBtnEnable(int pauseBtnEnable) {
        Game.pauseBtnEnable = pauseBtnEnable;
    }

    public static int getScore() {
        return score;
    }

    public static void setScore(int score) {
        Game.score = score;
    }

    public static int getLife() {
        return life;
    }

    public static void setLife(int life) {
        Game.life = life;
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        Game.level = level;
    }

    public static int getHighLevel() {
        return highLevel;
    }

    public static void setHighLevel(int highLevel) {
        Game.highLevel = highLevel;
    }

    public static int getPageLoadCounter() {
        return pageLoadCounter;
    }

    public static void setPageLoadCounter(int pageLoadCounter) {
        Game.pageLoadCounter = pageLoadCounter;
    }

    public static int getSum() {
        return sum;
    }

    public static void setSum(int sum) {
        Game.sum = sum;
    }

    @Override
    public  String toString() {
        return score + "";
    }
}
