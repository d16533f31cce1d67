/*
 * Declares a Retrofit endpoint that posts an account and password as form fields to the relative
 * path login and returns the raw response body as an Observable.
 */
package com.cyrolix.nkrx.model;

import com.cyrolix.nkrx.constant.retrofit2.ResponseFormat;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArpModel extends BaseModel {

    @ResponseFormat
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> getToken(@Field("account") String account, @Field("pwd") String pwd);
}
