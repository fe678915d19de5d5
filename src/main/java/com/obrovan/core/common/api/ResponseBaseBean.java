/*
 * The server's answer wrapping a payload: a result code (0 is success), the error text when it
 * failed, and the data.
 */
package com.obrovan.core.common.api;

import java.io.Serializable;

public class ResponseBaseBean<T> implements Serializable {
    private int code;
    private String error;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public T getData() { return data; }
    /** True when the server answered with code 0. */
    public boolean isSuccess() { return code == 0; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() { return "ResponseBaseBean(code=" + code + ", error=" + error + ", data=" + data + ")"; }
}
