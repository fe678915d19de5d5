/*
 * The server's plain answer to a call that returns no data: a result code (0 is success) and the
 * error text to show when it failed.
 */
package com.obrovan.core.common.api;

import java.io.Serializable;

public class ApiResult implements Serializable {
    public int code;
    public String error;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }

    @Override
    public String toString() { return "ApiResult(code=" + code + ", error=" + error + ")"; }
}
