/*
 * Declares the app's HTTP endpoints for Retrofit, with each method giving its verb, absolute URL,
 * query parameters and, for signed-in calls, a "token" header. ApiClient creates the
 * implementation and wraps these methods. Methods typed ResponseBody leave the reply unparsed, and
 * ApiClient turns each one into a String. The rest are parsed by the Gson converter into the named
 * entity class. Each call returns an RxJava2 Observable, so the request runs only when it is
 * subscribed to.
 */
package com.tallavio.bighealth.network;

import io.reactivex.Observable;

import com.tallavio.bighealth.entity.BulletinBoardTitle;
import com.tallavio.bighealth.entity.GetBannerData;
import com.tallavio.bighealth.entity.Information;
import com.tallavio.bighealth.entity.InformationSecondLevel;
import com.tallavio.bighealth.entity.InformationThreeLevel;
import com.tallavio.bighealth.entity.ProductDetail;
import com.tallavio.bighealth.entity.RecommendProducts;
import com.tallavio.bighealth.entity.ReservationRecord;
import com.tallavio.bighealth.entity.Userinfo;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {
    //获取短信验证码
    @POST("https://service.example/fund/health/customer/sms/phone/code")
    Observable<ResponseBody> sendLoginCode(@Query("phone") String phone);

    //手机号登录
    @POST("https://service.example/fund/health/customer/login/phone")
    Observable<ResponseBody> loginByPhone(@Query("phone") String phone, @Query("code") String code, @Query("portType") String portType);

    //手机号注册用户
    @POST("https://service.example/fund/health/customer/register")
    Observable<ResponseBody> register(@Query("phone") String phone, @Query("code") String code, @Query("userName") String userName, @Query("source") String source, @Query("portType") String portType);

    //获取注册短信验证码
    @POST("https://service.example/fund/health/customer/sms/reg/phone/code")
    Observable<ResponseBody> sendRegisterCode(@Query("phone") String phone);

    //首页广告
    @GET("https://service.example/fund/health/index/advertise")
    Observable<GetBannerData> getBannerData(@Query("type") String type);

    //首页公告
    @GET("https://service.example/fund/health/index/notice_board")
    Observable<BulletinBoardTitle> getNoticeBoard(@Query("showPort") String portType);


    //首页推荐产品
    @GET("https://service.example/fund/health/product/product")
    Observable<RecommendProducts> getRecommendProducts();

    //消息一级页面
    @GET("https://service.example/fund/health/mine/msg-type")
    Observable<Information> getMessageTypes(@Header("token") String token, @Query("showPort") int showPort);

    //消息分类页面
    @GET("https://service.example/fund/health/mine/msg")
    Observable<InformationSecondLevel> getMessages(@Query("type") Integer type,
                                          @Query("pageNum") Integer pageNum,
                                          @Query("pageSize") Integer pageSize,
                                          @Header("token") String token,
                                          @Query("showPort") int showPort);

    //公告详情
    @GET("https://service.example/fund/health/mine/platformbulletin")
    Observable<InformationThreeLevel> getPlatformBulletin(@Query("id") long id, @Header("token") String token);

    //用户退出登录
    @GET("https://service.example/fund/health/customer/as/signout")
    Observable<ResponseBody> signOut(@Query("portType") Integer portType, @Header("token") String token);

    //获取文件大小
    @GET("https://service.example/fund/health/mine/getFileSize")
    Observable<ResponseBody> getFileSize(@Query("url") String url);

    /**
     * Takes the sign-in token as a header and the product id and type as query strings, and
     * returns the reply parsed into ProductDetail.
     */
    @GET("https://service.example/fund/health/product/product_detail")
    Observable<ProductDetail> getProductDetail(@Header("token") String token, @Query("id") String id, @Query("productType") String productType);

    //获取预约产品的信息
    @GET("https://service.example/fund/health/mine/appoint_records")
    Observable<ReservationRecord> getReservationRecords(@Header("token") String token,
                                               @Query("status") String status,
                                               @Query("productType") String productType,
                                               @Query("page") String page,
                                               @Query("pageSize") String pageSize);

    //取消预约
    @PUT("https://service.example/fund/health/mine/appoint_cancel")
    Observable<ResponseBody> cancelAppointment(@Header("token") String token,
                                      @Query("id") String id,
                                      @Query("portType")String portType);

    //预约产品信息
    @POST("https://service.example/fund/health/product/appoint")
    Observable<ResponseBody> appointProduct(@Header("token") String token,
                                   @Query("productId") String productId,
                                   @Query("productType") String productType,
                                   @Query("portType") String portType);

    //读取合同
    @GET("https://service.example/fund/health/mine/readContract")
    Observable<ResponseBody> readContract(@Header("token") String token);

    //获取个人信息
    @GET("https://service.example/fund/health/customer/as/userinfo")
    Observable<Userinfo> getUserInfo(@Header("token") String token);

    //获取销售人员的电话号码
    @GET("https://service.example/fund/health/mine/salesman_phone")
    Observable<ResponseBody> getSalesmanPhone(@Header("token") String token);

}
