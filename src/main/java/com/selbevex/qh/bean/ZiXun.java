package com.selbevex.qh.bean;

import java.io.Serializable;

/**
 * A row of the zixun table. Serializable so it can travel in an Intent extra.
 */
public class ZiXun implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String time;
    public String content;
}
