package com.selbevex.qh.bean;

/**
 * A row of the chapter table.
 */
public class Chapter {
    public int id;
    public String title;
    public int index;
}
