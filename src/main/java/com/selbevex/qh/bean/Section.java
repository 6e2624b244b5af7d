package com.selbevex.qh.bean;

/**
 * A row of the section table: one exam inside a chapter.
 */
public class Section {
    public int id;
    public int chapter_id;
    public int exam_id;
    public String title;

    public int getExam_id() {
        return exam_id;
    }

    public String getTitle() {
        return title;
    }
}
