/*
 * Holds one subscription's values as strings, set one by one through its setters. userId,
 * startDate and adult have setters but no getters, so nothing in this class reads them back.
 */
package com.selnodor.eco.model.login;

/**
 * One subscription as login.php answers it. Filled field by field from the JSON text, so it carries
 * no Jackson mapping.
 */
public class Login {
    /**
     * Every value stays text, the months and dates included; nothing here parses or checks it.
     */
    private String userCode;
    private String userId;
    private String months;
    private String startDate;
    private String expireDate;
    private String packageName;
    private String adult;
    private String status;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
