/*
 * Converts HTTP responses and failures into Result objects: parseXml extracts a fault or return
 * element, parseNlkcResponseBody reads a JSON success envelope from that return text,
 * parseKinonResponseBody reads a JSON body directly, and parseThrowable maps exceptions to
 * messages. Each method catches its own exceptions and reports them as failed results instead of
 * throwing.
 */
package com.cyrolix.nkrx.constant.retrofit2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.HttpClientUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ResponseBodyTool {

    public static Result<String> parseXml(String content){
        try {
            //使用dom操作xml
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            //禁止DOCTYPE声明，防止外部实体注入；解析器不支持该特性时忽略
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            //dom的解释器（具体解析xml的对象）
            DocumentBuilder builder = factory.newDocumentBuilder();
            //解析成dom对象（代表整个xml文档）
            Document document = builder.parse(new ByteArrayInputStream(content.getBytes()));
            //标签name=faultstring
            NodeList faultNodeList = document.getElementsByTagName("faultstring");
            // The fault is checked first, so a document holding both a faultstring and a return
            // element yields a failure carrying the fault text.
            if (faultNodeList.getLength() > 0){
                Result<String> faultResult = new Result<>(false, Result.DEFAULT_FAIL_CODE, Result.FAIL_MSG);
                faultResult.setMessage(faultNodeList.item(0).getTextContent());
                return faultResult;
            }
            //标签name=return
            NodeList returnNodeList = document.getElementsByTagName("return");
            //获取集合中第一个元素
            Node returnNode = returnNodeList.item(0);
            Result<String> result = new Result<>(true, Result.DEFAULT_SUCC_CODE, Result.SUCCESS_MSG);
            result.setData(returnNode.getTextContent());
            return result;
        } catch (Exception e){
            e.printStackTrace();
            Result<String> result = new Result<>(false, Result.DEFAULT_FAIL_CODE, Result.FAIL_MSG);
            result.setMessage("error:"+e.getMessage());
            return result;
        }
    }

    public static Result<String> parseNlkcResponseBody(ResponseBody responseBody){
        if (responseBody == null) return new Result<>(false,"请求的服务未响应数据");
        Result<String> result;
        try {
            // string() reads and closes the body, so it can be consumed only once.
            result = parseXml(responseBody.string());
            String dataStr = result.getData();
            if (dataStr == null){
                // A failed XML parse is returned unchanged; a success with null data becomes a
                // no-data failure.
                if (result.isSuccess()) result = new Result<>(false, Result.DEFAULT_FAIL_CODE, "请求的服务未响应数据");
                return result;
            }
            JSONObject resultData = JSON.parseObject(dataStr);
            // Compared as text, so a boolean true and the string "TRUE" both count; a missing
            // success field counts as failure.
            boolean isSuccessful = "true".equalsIgnoreCase(resultData.getString("success"));
            if (!isSuccessful){
                result = new Result<>(false, Result.DEFAULT_FAIL_CODE, Result.FAIL_MSG);
                // Blank code or msg fields fall back to the default fail code and a field-error
                // message.
                result.setCode(StringUtils.defaultIfBlank(resultData.getString("code"),Result.DEFAULT_FAIL_CODE));
                result.setMessage(StringUtils.defaultIfBlank(resultData.getString("msg"),"请求的服务响应字段异常"));
            }else result.setData(resultData.getString("data"));
        }catch (Exception e){
            e.printStackTrace();
            result = new Result<>(false, Result.DEFAULT_FAIL_CODE, Result.FAIL_MSG);
            // Covers read errors and return text that is not a JSON object.
            result.setMessage("系统异常："+e.getMessage());
        }
        return result;
    }

    public static Result<JSONObject> parseKinonResponseBody(ResponseBody responseBody){
        if (responseBody == null) return new Result<>(false,"请求的服务未响应数据");
        Result<JSONObject> result;
        try {
            String dataStr = responseBody.string();
            if (dataStr == null){
                result = new Result<>(false,"请求的服务未响应数据");
                return result;
            }
            HttpResult<JSONObject> httpResult = HttpClientUtils.createDefaultOfMap("data").setMsgKeyStr("msg").parseResponse(dataStr);
            result = new Result<>(httpResult.isSuccess(),httpResult.getCode(),httpResult.getMessage(),httpResult.getData());
        }catch (Exception e){
            e.printStackTrace();
            // Read or parse errors become a failure carrying the exception message.
            result = new Result<>(false,e.getMessage());
        }
        return result;
    }

    @Nonnull
    public static Result<String> parseThrowable(Throwable t) {
        // A SocketTimeoutException, being an IOException, gets the connection-failure prefix; any
        // type other than the two checked gets the request-failed prefix.
        if (t instanceof IllegalArgumentException)
            return new Result<>(false, t.getMessage());
        if (t instanceof IOException)
            return new Result<>(false, "连接服务器失败：" + t.getMessage());
        return new Result<>(false, "请求失败："+t.getMessage());
    }

}
