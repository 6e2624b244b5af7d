package com.selbevex.qh.bean;

/**
 * A row of the exam table.
 */
public class Exam {
    public int id;
    public String title;
    public String type;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
