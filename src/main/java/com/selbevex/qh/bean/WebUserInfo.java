package com.selbevex.qh.bean;

/**
 * User data for the web pages' user agent, read from assets webuserinfo.json when present.
 */
public class WebUserInfo {
    private String sellerId;
    private String inviteCode;
    private String isColonel;
    private String needAuth;

    public String getSellerId() {
        return sellerId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsColonel() {
        return isColonel;
    }

    public String getNeedAuth() {
        return needAuth;
    }
}
