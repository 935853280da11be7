// Stands in for the reader's SDK and the reader (the SDK can't be had): the result of one call.
package com.rfid.reader;

public class APIResponse<T> {
    private final boolean success;
    private final T result;
    private final String errorMessage;

    public APIResponse(boolean success, T result, String errorMessage) {
        this.success = success;
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() { return success; }

    public T result() { return result; }

    /** "" on success, else one of the stand-in's error names (NotConnected, ConnectFailed, ...). */
    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() { return success ? "ok " + result : "fail " + errorMessage; }
}
