/*
 * Generic envelope for an API response: a result code, its message and a typed payload, with
 * constructors that fill some or all of them and plain getters and setters.
 */
package com.belratro.common.base;

/**
 * 接口返回的统一数据结构
 */
public class BaseModel<T> {
    /**
     * 返回码 0：成功
     */
    private int resultCode;
    /**
     * 返回信息
     */
    private String resultInfo;
    /**
     * 返回数据
     */
    private T data;

    public BaseModel() {
    }

    /**
     * Leaves data null, for responses that only report a code and a message.
     */
    public BaseModel(int resultCode, String resultInfo) {
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public BaseModel(int resultCode, String resultInfo, T data) {
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
