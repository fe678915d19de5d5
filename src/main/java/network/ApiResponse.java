/*
 * The outcome of an envelope request (ApiCall2.await): the envelope's code (0 = success), its
 * payload and error text. For a reply that was not HTTP 2xx, code and error are the HTTP ones.
 */
package network;

public class ApiResponse<T> {
  private final int code;
  private final T data;
  private final String error;
  private final String errorBody;

  public ApiResponse(int code, T data, String error) {
    this(code, data, error, null);
  }

  public ApiResponse(int code, T data, String error, String errorBody) {
    this.code = code;
    this.data = data;
    this.error = error;
    this.errorBody = errorBody;
  }

  /** The raw body of a reply that was not HTTP 2xx (the server's JSON error), else null. */
  public String getErrorBody() {
    return errorBody;
  }

  public int getCode() {
    return code;
  }

  public T getData() {
    return data;
  }

  public String getError() {
    return error;
  }

  public boolean isSuccess() {
    return code == 0;
  }

  public T body() {
    return data;
  }

  /** The same as isSuccess, for callers that read the reply like a Retrofit Response. */
  public boolean isSuccessful() {
    return isSuccess();
  }

  public T data() {
    return data;
  }

  /** The server's message for this reply (its error text). */
  public String getMessage() {
    return error;
  }

  public String message() {
    return error;
  }

  /** The error text, as the Kotlin repositories read it (errorMessage). */
  public String getErrorMessage() {
    return errorMessage();
  }

  public String errorMessage() {
    return error;
  }

  /** Shows the error text of a failed reply as a toast (nothing when the reply has none). */
  public int code() {
    return code;
  }

  /** Shows the error text of a failed answer; the same as handleError. */
  public void showErrorToast() {
    handleError();
  }

  public void showError() {
    handleError();
  }

  public void handleError() {
    if (error != null && !error.isEmpty()) {
      com.obrovan.core.common.utils.ToastUtil.show(error, 0);
    }
  }
}
