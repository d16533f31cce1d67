package com.cyrolix.commons.constant.result;

/**
 * The answer of a local call (database, device, printer, bridge), built like HttpResult beside it:
 * success, code, message and data. fastjson writes it for the web page as
 * {"success":..,"code":..,"message":..,"data":..}.
 */
public class Result<T> {
    public static final String DEFAULT_SUCC_CODE = "000000";
    public static final String DEFAULT_FAIL_CODE = "555555";
    public static final String SUCCESS_MSG = "Success";
    public static final String FAIL_MSG = "Fail";

    /**
     * Shared instances with no data, as HttpResult.SUCCESS and HttpResult.FAIL.
     */
    public static final Result SUCCESS = new Result(true, DEFAULT_SUCC_CODE, SUCCESS_MSG);
    public static final Result FAIL = new Result(false, DEFAULT_FAIL_CODE, FAIL_MSG);

    private boolean success = false;
    private String code;
    private String message;
    private T data;

    public Result() {
    }

    /**
     * A success result carrying data, with the same code and message as SUCCESS.
     */
    public Result(T data) {
        this(true, DEFAULT_SUCC_CODE, SUCCESS_MSG, data);
    }

    public Result(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public Result(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    /**
     * Data is taken as Object so that a Result&lt;String&gt; built from two strings still means
     * code and message.
     */
    @SuppressWarnings("unchecked")
    public Result(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = (T) data;
    }

    public Result(boolean success, String code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public Result<T> setResult(boolean success) {
        this.success = success;
        return this;
    }

    public String getCode() {
        return code;
    }

    public Result<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Result<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public T getData() {
        return data;
    }

    public Result<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "Result [success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + "]";
    }
}
