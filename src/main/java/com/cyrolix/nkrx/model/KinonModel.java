/*
 * Declares the Retrofit calls used against one service: a form-encoded login, a paged GET of
 * harvest codes, and two POSTs that send print records and test results as query parameters. Each
 * method returns the raw ResponseBody inside an RxJava Observable, so callers parse it themselves.
 * KinonModelImpl binds these paths to its base URL through RetrofitModelFactory.
 */
package com.cyrolix.nkrx.model;

import com.cyrolix.nkrx.constant.retrofit2.ResponseFormat;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KinonModel extends BaseModel {

    /**
     * Uses the same form fields and path as ArpModel.getToken. The relative path resolves against
     * whatever base URL the proxy was built with.
     */
    @ResponseFormat
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> getToken(@Field("account") String account, @Field("pwd") String pwd);

    /**
     * 获取采收编码列表
     */
    @ResponseFormat
    @GET("app/task/detail/harvests")
    Observable<ResponseBody> listHarvest(@Query("page") int page, @Query("limit") int limit);

    /**
     * 保存打印记录
     */
    @POST("app/print/history/add")
    @ResponseFormat
    Observable<ResponseBody> savePrint(@Query("title") String title, @Query("harvestNumber") String harvestNumber, @Query("productName") String productName,
                                       @Query("weight") String weight, @Query("signature") String signature, @Query("phone") String phone, @Query("productArea") String productArea,
                                       @Query("printQty") String printQty, @Query("printSize") String printSize, @Query("queryCode") String queryCode);

    /**
     * 保存检测记录
     */
    @ResponseFormat
    @POST("app/test/result/add")
    Observable<ResponseBody> saveResults(@Query("json") String json);

}
