/*
 * The legacy API's answer: a result code (0 is success), the error text when it failed, and the
 * payload.
 */
package com.obrovan.base.network.legacy.bean;

import java.io.Serializable;

public class ResponseWrapper<T> implements Serializable {
    private int code;
    private String error;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() { return "ResponseWrapper(code=" + code + ", error=" + error + ", data=" + data + ")"; }
}
