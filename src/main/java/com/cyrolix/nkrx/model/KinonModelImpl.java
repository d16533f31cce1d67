/*
 * Implements KinonModel by validating inputs and forwarding each call to a Retrofit proxy built
 * for BASE_URL. It adds getArpToken, which posts the login through HttpClientUtils and emits the
 * resulting HttpResult instead of a raw body. Blank-credential checks in both login methods
 * surface as onError when subscribed, not as a thrown exception. Network work starts only on
 * subscription.
 */
package com.cyrolix.nkrx.model;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.commons.util.HttpClientUtils;
import com.cyrolix.nkrx.constant.retrofit2.RetrofitModelFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class KinonModelImpl implements KinonModel {

    /**
     * Base URL for the Retrofit proxy and, with login appended, the URL that getArpToken posts to.
     */
    public static final String BASE_URL = "http://arp.example/arp/";

    /**
     * Asks the factory for a proxy on every call; whether the proxy is cached depends on
     * RetrofitModelFactory.
     */
    private KinonModel getApi() {
        return RetrofitModelFactory.getApiModel(KinonModel.class, BASE_URL);
    }

    @Override
    public Observable<ResponseBody> getToken(String account, String pwd) {
        // A blank account (null, empty or whitespace only) is checked before the password, so when
        // both are blank only the account error is reported.
        if (StringUtils.isBlank(account)) {
            return Observable.create(observer -> {
                observer.onError(new IllegalArgumentException("账号不能为空"));
            });
        }
        if (StringUtils.isBlank(pwd)) {
            return Observable.create(observer -> {
                observer.onError(new IllegalArgumentException("密码不能为空"));
            });
        }
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("account", account);
        paraMap.put("pwd", pwd);
        // Inside defer, the HttpClientUtils post to the separate login URL is issued on each
        // subscription, before the Retrofit login Observable is created and returned.
        // Resubscribing repeats both requests.
        return Observable.defer(() -> {
            HttpClientUtils.createDefault()
                    .setSuccessCode("000000")
                    .setDataTKey("result")
                    .post("http://lis.example/lis/login", JSONObject.toJSONString(paraMap));
            return getApi().getToken(account, pwd);
        });
    }


    @Override
    public Observable<ResponseBody> listHarvest(int page, int limit) {
        return getApi().listHarvest(page, limit);
    }

    @Override
    public Observable<ResponseBody> savePrint(String title, String harvestNumber, String productName, String weight, String signature, String phone, String productArea, String printQty, String printSize, String queryCode) {
        return getApi().savePrint(title, harvestNumber, productName, weight, signature, phone, productArea, printQty, printSize, queryCode);
    }

    @Override
    public Observable<ResponseBody> saveResults(String json) {
        return getApi().saveResults(json);
    }


    /**
     * Unlike getToken, this emits the HttpResult from HttpClientUtils, configured with success
     * code 000000, message key msg and data key data.
     */
    public Observable<HttpResult> getArpToken(String account, String pwd) {
        if (StringUtils.isBlank(account)) {
            return Observable.create(observer -> {
                observer.onError(new IllegalArgumentException("账号不能为空"));
            });
        }
        if (StringUtils.isBlank(pwd)) {
            return Observable.create(observer -> {
                observer.onError(new IllegalArgumentException("密码不能为空"));
            });
        }
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("account", account);
        paraMap.put("pwd", pwd);
        return Observable.create(observer -> {
            HttpResult httpResult = HttpClientUtils.createDefault()
                    .setSuccessCode("000000")
                    .setMsgKeyStr("msg")
                    .setDataTKey("data")
                    .setRequestData(paraMap)
                    .setUrl(BASE_URL + "login")
                    .post();
            observer.onNext(httpResult);
        });
    }

}
