/*
 * Serializable value object for one check record: a company name, a time string, the checking
 * user's name, two coordinate values and an icon id. It has plain getters and setters and a
 * toString that lists each field. Being Serializable, it can be passed as a Serializable extra in
 * an Intent or Bundle.
 */
package com.almenex.feel.ui.bean;

import java.io.Serializable;

public class CheckRecordBean implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String entName;
    String checkTime;
    String checkUserName;
    /**
     * The coordinates are boxed Doubles, so unset values are null rather than 0.0. Unboxing them
     * into a double throws a NullPointerException.
     */
    Double setCheckX;
    Double setCheckY;
    /**
     * A primitive int, so an unset icon reads as 0.
     */
    int icon;

    /**
     * The no-argument constructor leaves every reference field null and icon at 0.
     */
    public CheckRecordBean() {
    }

    public CheckRecordBean(String entName, String checkTime, String checkUserName, Double setCheckX, Double setCheckY, int icon) {
        this.entName = entName;
        this.checkTime = checkTime;
        this.checkUserName = checkUserName;
        this.setCheckX = setCheckX;
        this.setCheckY = setCheckY;
        this.icon = icon;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    /**
     * The getter name keeps the field's "set" prefix, giving getSetCheckX and setSetCheckX.
     */
    public Double getSetCheckX() {
        return setCheckX;
    }

    public void setSetCheckX(Double setCheckX) {
        this.setCheckX = setCheckX;
    }

    public Double getSetCheckY() {
        return setCheckY;
    }

    public void setSetCheckY(Double setCheckY) {
        this.setCheckY = setCheckY;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. The coordinates are not quoted, unlike the three
        // string fields.
        return "CheckRecordBean{" +
                "entName='" + entName + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkUserName='" + checkUserName + '\'' +
                ", setCheckX=" + setCheckX +
                ", setCheckY=" + setCheckY +
                ", icon=" + icon +
                '}';
    }
}
