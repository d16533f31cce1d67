/*
 * Builds and sends HTTP GET and POST requests with Apache HttpClient and turns a JSON reply into
 * an HttpResult. Settings live in instance fields, set through chained setters or by the
 * get()/post() overloads, and they stay set for later calls on the same instance. httpGet(),
 * httpPost() and httpPostBody() each create a client with the configured timeouts, send one
 * request, shut the client down and pass the response to parseResponse(). That method maps the
 * HTTP status to failure results, reads the body as text and, on status 200, takes the code,
 * message and data out of the JSON by configurable keys.
 */
package com.cyrolix.commons.util;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;

/**
 * @Description Http工具类
 */
public class HttpClientUtils<T> {

    /**
     * Compared with the reply's code as strings through Objects.equals. If left null, a reply
     * counts as successful only when it has no code key at all. For example, with "200" set, the
     * body {"code":200} gives code "200" and result true.
     */
    private String successCode;

    /**
     * When set, data is parsed from this key of the reply. When blank, the whole body is parsed as
     * data.
     */
    private String dataTKey;

    private String url;

    private Map<String, Object> dataMap;

    private String body;

    private Map<String, Object> headerMap;

    // 连接超时时间
    private int connectTimeout = 3000;

    /**
     * Read timeout in milliseconds; this class has no setter for it.
     */
    private int soTimeout = 20000;

    /**
     * These keys name the reply's code and message fields. They are the keys looked up in the
     * parsed JSON.
     */
    private String codeKeyStr = "code";

    private String msgKeyStr = "message";

    /**
     * setSuccessCode
     *
     * @param successCode
     */
    public HttpClientUtils setSuccessCode(String successCode) {
        this.successCode = successCode;
        return this;
    }

    /**
     * setCodeKeyStr
     *
     * @param codeKeyStr
     */
    public HttpClientUtils setCodeKeyStr(String codeKeyStr) {
        this.codeKeyStr = codeKeyStr;
        return this;
    }

    /**
     * setMsgKeyStr
     *
     * @param msgKeyStr
     */
    public HttpClientUtils setMsgKeyStr(String msgKeyStr) {
        this.msgKeyStr = msgKeyStr;
        return this;
    }

    /**
     * setDataTKey
     *
     * @param dataTKey
     */
    public HttpClientUtils setDataTKey(String dataTKey) {
        this.dataTKey = dataTKey;
        return this;
    }

    /**
     * setUrl
     *
     * @param url
     * @return
     */
    public HttpClientUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * setRequestData
     *
     * @param dataMap
     * @return
     */
    public HttpClientUtils setRequestData(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
        return this;
    }

    /**
     * setHeaderMap
     *
     * @param headerMap
     * @return
     */
    public HttpClientUtils setHeaderMap(Map<String, Object> headerMap) {
        // Stores the caller's map itself, so a later setToken() adds its entry to that same map.
        this.headerMap = headerMap;
        return this;
    }

    /**
     * setToken
     *
     * @param token
     */
    public HttpClientUtils setToken(String token) {
        // Adds a header named "token". A null token stays in the map but is skipped when the
        // headers are applied.
        if (headerMap == null) {
            headerMap = new HashMap<>();
        }
        headerMap.put("token", token);
        return this;
    }

    /**
     * setConnectTimeout
     *
     * @param connectTimeout
     */
    public HttpClientUtils setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * createDefault
     *
     * @return
     */
    public static HttpClientUtils createDefault() {
        // Expects HttpResult.DEFAULT_SUCC_CODE as the success code. dataTKey stays unset, so the
        // whole body becomes data.
        return new HttpClientUtils().setSuccessCode(HttpResult.DEFAULT_SUCC_CODE);
    }

    /**
     * createDefaultOfMap
     *
     * @param dataTKey
     * @return
     */
    public static HttpClientUtils createDefaultOfMap(String dataTKey) {
        return new HttpClientUtils().setSuccessCode(HttpResult.DEFAULT_SUCC_CODE).setDataTKey(dataTKey);
    }

    /**
     * Gives the same configuration as createDefault().
     */
    public static HttpClientUtils createDefaultOfList() {
        return new HttpClientUtils().setSuccessCode(HttpResult.DEFAULT_SUCC_CODE);
    }

    public static HttpClientUtils createDefaultOfList(String dataTKey) {
        return new HttpClientUtils().setSuccessCode(HttpResult.DEFAULT_SUCC_CODE).setDataTKey(dataTKey);
    }

    //-----------------------------------------get请求集合-----------------------------------------------

    /**
     * get || 参数已经拼接在了URL
     *
     * @return HttpResult
     */
    public HttpResult<T> get() {
        // Sends with whatever url, dataMap, headers and dataTKey earlier calls left in the fields.
        return httpGet();
    }

    /**
     * get无dataMap，无需拼接，直接放在URL
     *
     * @param url URL
     * @return HttpResult<T>
     */
    public HttpResult<T> get(String url) {
        // Overwrites only url, so a dataMap set earlier is still appended as a query string.
        this.url = url;
        return httpGet();
    }

    /**
     * get无dataMap，无需拼接，直接放在URL
     *
     * @param url     URL
     * @param dataTKey 提取数据的键
     * @return HttpResult<T>
     */
    public HttpResult<T> get(String url, String dataTKey) {
        this.url = url;
        this.dataTKey = dataTKey;
        return httpGet();
    }

    /**
     * get有dataMap，需要加工为URLEncodedUtils.format()的参数，用来拼接URL
     *
     * @param url     URL
     * @param dataMap dataMap
     * @return HttpResult<T>
     */
    public HttpResult<T> get(String url, Map<String, Object> dataMap) {
        this.url = url;
        this.dataMap = dataMap;
        return httpGet();
    }

    /**
     * get有dataMap，需要加工为URLEncodedUtils.format()的参数，用来拼接URL
     *
     * @param url     URL
     * @param dataMap dataMap
     * @param dataTKey 提取数据的键
     * @return HttpResult<T>
     */
    public HttpResult<T> get(String url, Map<String, Object> dataMap, String dataTKey) {
        this.url = url;
        this.dataMap = dataMap;
        this.dataTKey = dataTKey;
        return httpGet();
    }

    //-----------------------------------------post请求集合-----------------------------------------------

    /**
     * post || dataMap 需要加工为dataMap.entrySet()字段
     *
     * @return HttpResult<T>
     */
    public HttpResult<T> post() {
        return httpPost();
    }

    /**
     * post || dataMap 需要加工为dataMap.entrySet()字段
     *
     * @param url     URL
     * @param dataMap dataMap
     * @return HttpResult<T>
     */
    public HttpResult<T> post(String url, Map<String, Object> dataMap) {
        // Sets only url and dataMap; this path never sends the body field, even if it is set.
        this.url = url;
        this.dataMap = dataMap;
        return httpPost();
    }

    /**
     * post || body json
     *
     * @param url  URL
     * @param body 请求体
     * @return HttpResult<T>
     */
    public HttpResult<T> post(String url, String body) {
        // Sends body as JSON; this path ignores dataMap.
        this.url = url;
        this.body = body;
        return httpPostBody();
    }

    private HttpResult<T> httpPost() {
        // A blank url returns at once with REQUIRED_URL_CODE, before any client is created.
        if (StringUtils.isBlank(this.url)) {
            return new HttpResult<>(true, false, HttpResult.REQUIRED_URL_CODE, HttpResult.REQUIRED_URL_MSG);
        }
        try {
            // HttpPost(String) parses the url, so a malformed one throws here and reaches the
            // outer catch, which returns REQUEST_FAIL_CODE.
            HttpPost httpPost = new HttpPost(this.url);
            // 设置消息头
            if (!(headerMap == null || headerMap.isEmpty())) {
                // Header values go through toString() and null values are skipped. setHeader
                // replaces any earlier header of the same name.
                for (Map.Entry<String, Object> headerEntry : headerMap.entrySet()) {
                    if (headerEntry.getValue() == null) {
                        // 没值不加
                        continue;
                    }
                    httpPost.setHeader(headerEntry.getKey(), headerEntry.getValue().toString());
                }
            }
            // 构建请求参数
            // A null or empty dataMap sends an empty form body. Entries with null values are
            // dropped.
            HttpEntity httpEntity = new UrlEncodedFormEntity(map2NameValuePairs(dataMap), "UTF-8");
            httpPost.setEntity(httpEntity);
            // A new client for every call, shut down after it; both timeouts are in milliseconds.
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, soTimeout);
            try {
                // Failures while sending or reading, such as timeouts, come back through the inner
                // catch with the exception's message. The finally block still shuts the client
                // down.
                HttpResponse response = httpClient.execute(httpPost);
                return parseResponse(response);
            } catch (Exception e) {
                return new HttpResult<>(false, e.getMessage());
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            return new HttpResult<>(false, false, HttpResult.REQUEST_FAIL_CODE, "请求失败：" + e.getMessage());
        }
    }

    private HttpResult<T> httpPostBody() {
        if (StringUtils.isBlank(this.url)) {
            return new HttpResult<>(true, false, HttpResult.REQUIRED_URL_CODE, HttpResult.REQUIRED_URL_MSG);
        }
        try {
            HttpPost httpPost = new HttpPost(this.url);
            // 设置消息头
            if (!(headerMap == null || headerMap.isEmpty())) {
                // Follows the same header rules as httpPost().
                for (Map.Entry<String, Object> headerEntry : headerMap.entrySet()) {
                    if (headerEntry.getValue() == null) {
                        // 没值不加
                        continue;
                    }
                    httpPost.setHeader(headerEntry.getKey(), headerEntry.getValue().toString());
                }
            }
            // 构建请求体
            StringEntity httpEntity = new StringEntity(body == null ? "" : body, "UTF-8");
            httpEntity.setContentType("application/json");
            httpPost.setEntity(httpEntity);
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, soTimeout);
            try {
                HttpResponse response = httpClient.execute(httpPost);
                return parseResponse(response);
            } catch (Exception e) {
                return new HttpResult<>(false, e.getMessage());
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            return new HttpResult<>(false, false, HttpResult.REQUEST_FAIL_CODE, "请求失败：" + e.getMessage());
        }
    }

    private HttpResult<T> httpGet() {
        if (StringUtils.isBlank(this.url)) {
            return new HttpResult<>(true, false, HttpResult.REQUIRED_URL_CODE, HttpResult.REQUIRED_URL_MSG);
        }
        try {
            HttpGet httpGet = new HttpGet();
            // 设置消息头
            if (!(headerMap == null || headerMap.isEmpty())) {
                // Follows the same header rules as httpPost().
                for (Map.Entry<String, Object> headerEntry : headerMap.entrySet()) {
                    if (headerEntry.getValue() == null) {
                        // 没值不加
                        continue;
                    }
                    httpGet.setHeader(headerEntry.getKey(), headerEntry.getValue().toString());
                }
            }
            // 构建请求参数
            if (!(dataMap == null || dataMap.isEmpty())) {
                String param = URLEncodedUtils.format(map2NameValuePairs(dataMap), "UTF-8");
                // URI.create throws IllegalArgumentException for characters it rejects, such as a
                // raw space; the outer catch turns that into REQUEST_FAIL_CODE.
                httpGet.setURI(URI.create(this.url + "?" + param));
            } else {
                httpGet.setURI(URI.create(this.url));
            }
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, soTimeout);
            try {
                HttpResponse response = httpClient.execute(httpGet);
                return parseResponse(response);
            } catch (Exception e) {
                // Unlike the POST paths, the exception message is only printed here and is not put
                // in the result.
                System.out.println(e.getMessage());
                return new HttpResult<>(false);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            return new HttpResult<>(false, false, HttpResult.REQUEST_FAIL_CODE, "请求失败：" + e.getMessage());
        }
    }

    /**
     * Parses an already-read reply the same way parseResponse(HttpResponse) does after status 200,
     * but with no status check.
     */
    public HttpResult<T> parseResponse(String message) {
        Map<String, Object> respDataMap;
        try {
            // Text that is not a JSON object, such as HTML, lands in the catch and gives an empty
            // map, which means code null and msg "".
            respDataMap = JSONObject.parseObject(message);
        } catch (Exception e) {
            respDataMap = new HashMap<>();
        }
        String code = respDataMap.get(codeKeyStr) == null ? null : respDataMap.get(codeKeyStr).toString();
        String msg = HttpClientUtils.getValueNotNull(respDataMap.get(msgKeyStr));
        T data = null;
        Object dataObj = message;
        // If dataTKey is set but the reply lacks that key, dataObj is null, its toString() throws
        // inside the try below, and data stays null.
        if (StringUtils.isNotBlank(dataTKey)) {
            dataObj = respDataMap.get(dataTKey);
        }
        try {
            // The cast is unchecked: data holds whatever JSONObject.parse returns (a JSONObject, a
            // JSONArray, a string or a number), whatever T the caller declared.
            data = (T) JSONObject.parse(dataObj.toString());
        } catch (Exception e) {
        }
        HttpResult<T> httpResult = new HttpResult<>();
        // The result depends only on the code field, not on the HTTP status.
        httpResult.setResult(Objects.equals(code, this.successCode));
        httpResult.setCode(HttpClientUtils.getValueNotNull(code));
        httpResult.setMessage(msg);
        httpResult.setData(data);
        return httpResult;
    }

    public HttpResult<T> parseResponse(HttpResponse response) {
        // Only status 200 reads the body and goes on to JSON parsing. Any other code, such as 201
        // or 204, gives a failure message like "Fail:204".
        if (response == null) {
            return new HttpResult<>(false, false, HttpResult.NO_RESPONSE_CODE, HttpResult.NO_RESPONSE_MSG);
        }
        String message;
        boolean isSuccess = false;
        if (response.getStatusLine().getStatusCode() == 200) {
            HttpEntity entity = response.getEntity();
            try {
                message = entityToString(entity);
                isSuccess = true;
            } catch (Exception e) {
                message = "Fail:" + e.getMessage();
            }
        } else if (response.getStatusLine().getStatusCode() == 401) {
            message = "Fail:Unauthorized";
        } else if (response.getStatusLine().getStatusCode() == 404) {
            message = "Fail:404";
            return new HttpResult<>(false, false, HttpResult.REQUEST_FAIL_CODE, message);
        } else {
            message = "Fail:" + response.getStatusLine().getStatusCode();
        }
        if (!isSuccess) {
            return new HttpResult<>(true, false, HttpResult.REQUEST_FAIL_CODE, message);
        }
        Map<String, Object> respDataMap;
        try {
            respDataMap = JSONObject.parseObject(message);
        } catch (Exception e) {
            respDataMap = new HashMap<>();
        }
        // A numeric code such as 200 becomes the string "200" through toString(), so successCode
        // has to be given as text.
        String code = respDataMap.get(codeKeyStr) == null ? null : respDataMap.get(codeKeyStr).toString();
        String msg = HttpClientUtils.getValueNotNull(respDataMap.get(msgKeyStr));
        T data = null;
        Object dataObj = message;
        if (StringUtils.isNotBlank(dataTKey)) {
            dataObj = respDataMap.get(dataTKey);
        }
        try {
            data = (T) JSONObject.parse(dataObj.toString());
        } catch (Exception e) {
        }
        HttpResult<T> httpResult = new HttpResult<>();
        // For example, an HTML reply gives code null. With successCode null (a plain new
        // HttpClientUtils()) the result is true; with "200" it is false.
        httpResult.setResult(Objects.equals(code, this.successCode));
        httpResult.setCode(HttpClientUtils.getValueNotNull(code));
        httpResult.setMessage(msg);
        httpResult.setData(data);
        return httpResult;
    }

    private String entityToString(HttpEntity entity) throws IOException {
        if (entity == null) {
            return null;
        }
        String result;
        long length = entity.getContentLength();
        // Known lengths under 2048 use EntityUtils, which prefers the charset in the Content-Type
        // header and falls back to UTF-8. Unknown (-1) or longer lengths are read in 1024-char
        // chunks as UTF-8, whatever the Content-Type says.
        if (length != -1 && length < 2048) {
            result = EntityUtils.toString(entity, "UTF-8");
        } else {
            InputStreamReader reader = new InputStreamReader(entity.getContent(), "UTF-8");
            // The buffer starts at 2048 chars and grows as append() needs.
            CharArrayBuffer buffer = new CharArrayBuffer(2048);
            char[] tmp = new char[1024];
            int l;
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
            result = buffer.toString();
        }
        return result;
    }

    /**
     * Values become strings through toString() and entries with null values are left out. A null
     * or empty map gives an empty list.
     */
    private List<NameValuePair> map2NameValuePairs(Map<String, Object> paramMap) {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        if (paramMap == null || paramMap.isEmpty()) {
            return nameValuePairs;
        }
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            if (entry.getValue() == null) {
                // 没值不加
                continue;
            }
            nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
        }
        return nameValuePairs;
    }

    /**
     * Lets code and msg in the result be "" rather than null.
     */
    public static String getValueNotNull(Object obj) {
        if (obj != null) {
            return obj.toString();
        }
        return "";
    }

    /**
     * Manual check: one blank-url call that returns without using the network, then four GET
     * requests on the calling thread, with each result printed.
     */
    public static void main(String[] args) {
        // test nullUrl
        HttpResult httpResult = new HttpClientUtils().get();
        System.out.println("Test url blank >>> " + httpResult);

        // test json
        String url = "https://api.apiopen.top/getSingleJoke?sid=28654780";
        HttpClientUtils httpClientUtils = new HttpClientUtils();
        // With dataTKey set to "result", only that member of the reply becomes data.
        httpClientUtils.setSuccessCode("200").setCodeKeyStr("code").setMsgKeyStr("message").setDataTKey("result");
        httpResult = httpClientUtils.get(url);
        System.out.println("Test json >>> " + httpResult);

        // test html
        url = "http://baidu.com";
        httpClientUtils = new HttpClientUtils();
        httpResult = httpClientUtils.get(url);
        System.out.println("Test html >>> " + httpResult);

        // test bad list
        url = "http://baidu.com";
        httpClientUtils = new HttpClientUtils();
        httpResult = httpClientUtils.get(url);
        System.out.println("Test bad list >>> " + httpResult);

        // test right list
        url = "https://api.apiopen.top/getAllUrl";
        httpResult = HttpClientUtils.createDefaultOfList().get(url);
        System.out.println("Test right list >>> " + httpResult);
    }

}
