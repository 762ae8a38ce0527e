/*
 * Checked exception carrying a numeric error code beside its message.
 */
package com.belratro.common.base;

/**
 * 服务器返回的错误
 */
public class BaseException extends Exception {
    public int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }
}
