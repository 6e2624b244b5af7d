package com.selbevex.qh.bean;

import java.io.Serializable;

/**
 * The logged-in user, stored whole by SharedPrefUtils.save / get.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String phone;
    public String password;
    public String nickName;
    /** Avatar as a Base64 JPEG (ImageLoader.bitmapToBase64), or null when none was chosen. */
    public String iconStr;
}
