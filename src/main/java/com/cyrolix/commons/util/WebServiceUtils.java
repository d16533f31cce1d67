/*
 * Calls a SOAP web service with HTTP Basic authentication and turns the service's JSON reply into
 * an HttpResult. Callers configure an instance through chained setters for the URL, credentials,
 * namespace, operation name, request parameters and reply keys. They then call invoke, which
 * validates the settings, builds and sends the envelope, and hands the first returned property to
 * parseResponse. getWebService hands out one shared instance, so settings made through it persist
 * across callers until they are overwritten.
 */
package com.cyrolix.commons.util;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.kobjects.base64.Base64;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceUtils<T> {
    private String url;
    private String namespace;
    private String operationName;
    //用户名
    private String username;
    //密码
    private String password;
    /**
     * Default keys looked up in the JSON reply for the status code, message and payload, which the
     * setters can replace. successCode has no setter, so only "1000000" marks success.
     */
    private String codeKeyStr = "respCode";
    private String msgKeyStr = "respMsg";
    private String dataTypeStr = "resultList";
    private String successCode = "1000000";
    /**
     * Each entry becomes one SOAP parameter named by its key. invoke refuses to send when this is
     * null or empty.
     */
    private Map<String,Object> dataMap;

    public WebServiceUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebServiceUtils setUsername(String username) {
        this.username = username;
        return this;
    }

    public WebServiceUtils setNamespace(String namespace) {
        this.namespace = namespace;
        return this;
    }

    public  WebServiceUtils setPassword(String password) {
        this.password = password;
        return this;
    }

    public  WebServiceUtils setCodeKeyStr(String codeKeyStr) {
        this.codeKeyStr = codeKeyStr;
        return this;
    }

    public  WebServiceUtils setMsgKeyStr(String msgKeyStr) {
        this.msgKeyStr = msgKeyStr;
        return this;
    }

    public  WebServiceUtils setRequestData(Map<String,Object> map) {
        this.dataMap = map;
        return this;
    }

    public  WebServiceUtils setOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public  WebServiceUtils setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
        return this;
    }

    public static WebServiceUtils createDefault(){
        return new WebServiceUtils();
    }

    /**
     * A blank reply becomes a NO_RESPONSE result. Otherwise the reply must be a JSON object; a
     * reply that is not one, or that fails to parse, throws, and invoke's catch turns that into a
     * REQUEST_FAIL result.
     */
    private HttpResult<T> parseResponse(String result) {
        if(StringUtils.isBlank(result)){
            return new HttpResult(false, false, HttpResult.NO_RESPONSE_CODE, HttpResult.NO_RESPONSE_MSG);
        }
        Map<String,Object> respMap = (Map<String, Object>) JSONObject.parse(result);
        String code = respMap.get(codeKeyStr) == null ? "" : respMap.get(codeKeyStr).toString();
        String msg = respMap.get(msgKeyStr) == null ? "" : respMap.get(msgKeyStr).toString();
        String dataStr = respMap.get(dataTypeStr) == null ? "" : respMap.get(dataTypeStr).toString();
        // The payload is turned back into text and reparsed, so a nested object or array arrives
        // as a fastjson JSONObject or JSONArray. The cast to T is unchecked, so a mismatch
        // surfaces only at the caller.
        T data = (T) JSONObject.parse(dataStr);
        HttpResult<T> httpResult = new HttpResult<>();
        // Codes are compared as strings, so a numeric 1000000 in the JSON still matches after
        // toString, but "01000000" does not.
        httpResult.setResult(Objects.equals(code, successCode));
        httpResult.setCode(code);
        httpResult.setMessage(msg);
        httpResult.setData(data);
        return httpResult;
    }

    public HttpResult<T> invoke(){
        try {
            // Checks run in this order and return at the first failure: URL, username, password,
            // then request data.
            if (StringUtils.isBlank(this.url)){
                return new HttpResult<>(false, false, HttpResult.REQUIRED_URL_CODE, HttpResult.REQUIRED_URL_MSG);
            }
            if (StringUtils.isBlank(this.username)){
                return new HttpResult<>(false, false, "400", "参数缺失");
            }
            if (StringUtils.isBlank(this.password)){
                return new HttpResult<>(false, false, "400", "参数缺失");
            }
            // The header value is "Basic " plus Base64 of user:password in the platform default
            // charset, so user "a" with password "b" sends "Basic YTpi".
            String userCredentials = username + ":" + password;
            // base64编码
            String authInfo = "Basic " + Base64.encode(userCredentials.getBytes());

            List<HeaderProperty> headers = new ArrayList<>();
            headers.add(new HeaderProperty("Authorization", authInfo));
            SoapObject request = new SoapObject(namespace, operationName);
            if (this.dataMap == null || this.dataMap.isEmpty()){
                return new HttpResult<>(false, false, "400", "参数缺失");
            }
            for (String paraKey : this.dataMap.keySet()){
                request.addProperty(paraKey, this.dataMap.get(paraKey));
            }

            // A SOAP 1.0 envelope with dotNet set serializes parameters in the style .NET services
            // expect.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            HttpTransportSE httpTransportSE = new HttpTransportSE(this.url);

            // The SOAP action is passed as null; only the Basic auth header is added to the
            // request.
            httpTransportSE.call(null, envelope, headers);
            // The reply body is taken as a SoapObject whose first property holds the JSON text. A
            // missing property or a different body type throws and is reported through the catch.
            SoapObject object = (SoapObject) envelope.bodyIn;
            Object result = object.getProperty(0);
            return parseResponse(StringUtil.getValueNotNull(result));
        } catch (Exception e) {
            // Any failure, including network errors and reply parsing, returns a REQUEST_FAIL
            // result carrying the exception message instead of throwing.
            e.printStackTrace();
            return new HttpResult<>(false, false, HttpResult.REQUEST_FAIL_CODE, "请求失败：" + e.getMessage());
        }
    }
    /**
     * Lazily created shared instance whose configured fields stay in place between invocations.
     */
    private static WebServiceUtils webService = null;
    public static WebServiceUtils getWebService(){
        if (webService == null){
            webService = WebServiceUtils.createDefault();
        }
        return webService;
    }
}
