package com.selbevex.qh.bean;

import java.util.List;

/**
 * Response with a list of data.
 */
public class BaseList<T> {
    public int code;
    public String msg;
    public List<T> data;
}
