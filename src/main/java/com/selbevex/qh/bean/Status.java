/*
 * Wraps a request's outcome as a state code, a payload and an optional message. The private
 * constructor leaves success, error and loading as the only ways to build one, and only error
 * takes a message.
 */
package com.selbevex.qh.bean;

/**
 * Request state: 0 success, 1 error, 2 loading.
 */
public class Status<T> {
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int LOADING = 2;

    /**
     * Always one of SUCCESS, ERROR or LOADING, because no other code path creates an instance.
     */
    public final int status;
    public final T content;
    public final String message;

    private Status(int status, T content, String message) {
        this.status = status;
        this.content = content;
        this.message = message;
    }

    public static <T> Status<T> success(T content) {
        return new Status<>(SUCCESS, content, null);
    }

    public static <T> Status<T> error(T content, String message) {
        return new Status<>(ERROR, content, message);
    }

    public static <T> Status<T> loading(T content) {
        return new Status<>(LOADING, content, null);
    }
}
