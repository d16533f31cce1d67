/*
 * Holds the outcome of a request as two flags, access and result, plus a string code, a message
 * and typed data. Constructors preset common states, and the two shared constants give a ready
 * success and failure. Every setter returns the same instance, so calls can be chained.
 */
package com.cyrolix.commons.constant.result;

public class HttpResult<T> {
    public static final String DEFAULT_SUCC_CODE = "000000";
    public static final String SUCCESS_MSG = "Success";
    public static final String FAIL_MSG = "Fail";
    public static final String REQUIRED_URL_CODE = "400";
    public static final String REQUIRED_URL_MSG = "参数缺失";
    public static final String NO_RESPONSE_CODE = "503";
    public static final String NO_RESPONSE_MSG = "未获取到响应数据";
    public static final String REQUEST_FAIL_CODE = "405";

    /**
     * SUCCESS has access and result true with the default success code; FAIL keeps access true but
     * result false, with the 405 code.
     */
    public static final HttpResult SUCCESS = new HttpResult(true, true, DEFAULT_SUCC_CODE, SUCCESS_MSG);
    public static final HttpResult FAIL = new HttpResult(true, false, REQUEST_FAIL_CODE, FAIL_MSG);

    //访问成功
    private boolean access = true;
    //访问成功且结果正确
    private boolean result = false;
    //特殊编码
    private String code;
    //错误原因
    private String message;
    //返回结果数据
    private T data;

    /**
     * Leaves access true and result false, with code, message and data null.
     */
    public HttpResult() {
    }

    /**
     * Wrapping data marks the result fully successful: access and result true, code 000000 and
     * message Success.
     */
    public HttpResult(T data) {
        this.access = true;
        this.result = true;
        this.code = DEFAULT_SUCC_CODE;
        this.message = SUCCESS_MSG;
        this.data = data;
    }

    /**
     * Result stays false and code stays null; the message is a fixed timeout text.
     */
    public HttpResult(boolean access) {
        this.access = access;
        this.message = "请求超时";
    }

    public HttpResult(boolean access, String msg) {
        this.access = access;
        this.message = msg;
    }

    public HttpResult(boolean access, boolean result, String code, String message) {
        this.access = access;
        this.result = result;
        this.code = code;
        this.message = message;
    }

    public boolean isAccess() {
        return access;
    }

    public HttpResult<T> setAccess(boolean access) {
        this.access = access;
        return this;
    }

    /**
     * Reads the result flag, so a request that was reached but failed (access true, result false)
     * reports false.
     */
    public boolean isSuccess() {
        return result;
    }

    public HttpResult<T> setResult(boolean result) {
        this.result = result;
        return this;
    }

    public HttpResult<T> setCode(String code) {
        this.code = code;
        return this;
    }


    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HttpResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public T getData() {
        return data;
    }

    public HttpResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "HttpResult [access=" + access + ", result=" + result + ", code=" + code + ", message=" + message + ", data=" + data + "]";
    }
}
