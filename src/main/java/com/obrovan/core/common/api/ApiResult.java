/*
 * The server's plain answer to a call that returns no data: a result code (0 is success) and the
 * error text to show when it failed.
 */
package com.obrovan.core.common.api;

import java.io.Serializable;

public class ApiResult implements Serializable {
    public int code;
    public String error;
    /** The server's detail text for a failed call (e.g. "timeout"). */
    public String errorDetail;
    /** The page the failed call was made from, for the error handling's reaction (gift sends). */
    public String fromPage;
    /** Where the failure comes from, as the server names it (code 500621). */
    public Integer source;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getErrorDetail() { return errorDetail; }

    @Override
    public String toString() { return "ApiResult(code=" + code + ", error=" + error + ")"; }
}
