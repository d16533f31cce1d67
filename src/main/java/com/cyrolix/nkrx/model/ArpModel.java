package com.cyrolix.nkrx.model;

import com.cyrolix.nkrx.constant.retrofit2.ResponseFormat;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArpModel extends BaseModel {

    @ResponseFormat
    @POST("login")
    Observable<ResponseBody> getToken(@Query("account") String account, @Query("pwd") String pwd);
}
