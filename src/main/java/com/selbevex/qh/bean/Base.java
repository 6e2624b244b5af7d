package com.selbevex.qh.bean;

/**
 * Response with a single data object.
 */
public class Base<T> {
    public int code;
    public String msg;
    public T data;
}
