package com.selbevex.qh.bean;

/**
 * A row of the option table; isClick is the user's current choice.
 */
public class Option {
    public int id;
    public int problem_id;
    public String value;
    public String answer;
    public boolean isClick;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getValue() {
        return value;
    }

    public String getAnswer() {
        return answer;
    }
}
