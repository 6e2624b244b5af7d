package com.selbevex.qh.bean;

/**
 * A ranking row: title, description and a drawable resource id for the avatar.
 */
public class PK {
    public String title;
    public String desc;
    public int icon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
