/*
 * Holds one server answer as a code, a message and a typed payload. Callers fill it through the
 * setters and should check isSuccess before reading data.
 */
package com.fm.toxo.http;

/**
 * The envelope of every answer: code 0 is success, -2 an invalid token (see next), any other code
 * a failure whose message is shown as is. A Java class, so isSuccess reads as a property and as a
 * call.
 */
public class BaseResponse<T> {
    private Integer code;
    private String message;
    private T data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // A missing code counts as failure. The null check must come first, because comparing a
        // null Integer with 0 unboxes it and throws NullPointerException.
        return code != null && code == 0;
    }
}
