/*
 * Holds progress data: a float wareProgress, an int hasComplete marker, and Strings for last
 * seconds, last index and studied hours. Values that look numeric but are kept as Strings need
 * parsing before arithmetic, and nothing here relates wareProgress to hasComplete.
 */
package com.galbetor.anxuewang.bean;

public class WareProgressBean {
    private float wareProgress;
    private String lastSeconds;
    private String lastIndex;
    private int hasComplete;
    private String studiedHour;

    public float getWareProgress() {
        return wareProgress;
    }

    public void setWareProgress(float wareProgress) {
        this.wareProgress = wareProgress;
    }

    public String getLastSeconds() {
        return lastSeconds;
    }

    public void setLastSeconds(String lastSeconds) {
        this.lastSeconds = lastSeconds;
    }

    public String getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(String lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getHasComplete() {
        return hasComplete;
    }

    public void setHasComplete(int hasComplete) {
        this.hasComplete = hasComplete;
    }

    public String getStudiedHour() {
        return studiedHour;
    }

    public void setStudiedHour(String studiedHour) {
        this.studiedHour = studiedHour;
    }
}
