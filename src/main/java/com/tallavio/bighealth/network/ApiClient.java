/*
 * Wraps the Retrofit ApiService in methods that return RxJava Observables. The constructor builds
 * one OkHttpClient with a 10 MB disk cache in the app's cache directory, a cache-header
 * interceptor, a logging interceptor and the shared HttpClientConfigurer settings, then creates
 * the service on that client. Endpoints declared with a raw ResponseBody are mapped to their body
 * text as a String. The others pass through the entity Observable that the Gson converter
 * produces. Each ApiService endpoint carries an absolute URL, which Retrofit uses in place of the
 * base URL set here.
 */
package com.tallavio.bighealth.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.tallavio.bighealth.entity.BulletinBoardTitle;
import com.tallavio.bighealth.entity.GetBannerData;
import com.tallavio.bighealth.entity.Information;
import com.tallavio.bighealth.entity.InformationSecondLevel;
import com.tallavio.bighealth.entity.InformationThreeLevel;
import com.tallavio.bighealth.entity.ProductDetail;
import com.tallavio.bighealth.entity.RecommendProducts;
import com.tallavio.bighealth.entity.ReservationRecord;
import com.tallavio.bighealth.entity.Userinfo;
import com.tallavio.framework.api.ApiInfoListener;
import com.tallavio.framework.api.CaughtInfo;
import com.tallavio.framework.api.HttpClientConfigurer;
import com.tallavio.framework.api.HttpInterceptor;
import com.tallavio.framework.architecture.BaseRepository;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient extends BaseRepository {
    private ApiService apiService;
    /**
     * Used for the cache directory and, through its application context, for the connectivity
     * check made on every request.
     */
    private Context context;

    public ApiClient(Context context) {
        this.context = context;
        HttpInterceptor interceptor = new HttpInterceptor();
        interceptor.setEnabled(true);
        // Every CaughtInfo the interceptor reports is passed to that object's own log method.
        interceptor.setInfoListener(new ApiInfoListener() {
            @Override
            public void onInfoCaught(CaughtInfo caughtInfo) {
                caughtInfo.log();
            }
        });
        // 10 x 1024 x 1024 = 10,485,760 bytes of disk cache.
        int size = 1024 * 1024 * 10;
        Cache cache = new Cache(context.getCacheDir(), size);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // Application interceptors run in the order added. cacheInterceptor therefore sees each
        // request first, and its chain.proceed hands the possibly rewritten request to the logging
        // interceptor.
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(interceptor);
        // Applied after the cache and both interceptors are already on the builder.
        HttpClientConfigurer.configure(builder);
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl("http://www.weather.com.cn/")
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Calls made through the service go through the client built above.
        apiService = retrofit.build().create(ApiService.class);
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor adds it to the builder.
     */
    Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // query(null) strips the whole query string, so values such as phone numbers and codes
            // passed as query parameters are left out of this log line.
            Log.d("OkHttpUtils", "request.url():" + request.url().newBuilder().query(null).build());
            if (!isNetworkAvailable()) {
                //无网络下强制使用缓存，无论缓存是否过期
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                // With FORCE_CACHE, OkHttp answers only from its cache and does not touch the
                // network. If nothing is cached for the URL, it returns a 504 response.
                Response response = chain.proceed(request);
                //设置缓存有效期为365天
                int maxStale = 60 * 60 * 24 * 365;
                // The value is 60 x 60 x 24 x 365 = 31,536,000 seconds. addHeader appends to any
                // Cache-Control headers the response already has, on the response handed back to
                // the caller.
                return response.newBuilder().addHeader("Cache-Control", "max-age=" + maxStale).build();
            } else {
                Response proceed = chain.proceed(request);
                // Online, the request goes out unchanged, and "max-age=0" is appended to the
                // response the caller receives.
                Response response = proceed.newBuilder().addHeader("Cache-Control", "max-age=" + 0).build();
                return response;
            }
        }
    };

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the active network reports itself unavailable.
     */
    public boolean isNetworkAvailable() {
        Context context = this.context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return false;
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (null != info && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public Observable<String> registerUser(String phone, String code, String userName, String source, String portType) {
        return apiService.register(phone, code, userName, source, portType)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body into memory and closes it, so the body can
                        // be read only this once. An IOException while reading reaches subscribers
                        // through onError.
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<String> loginByPhone(String phone, String code, String portType) {
        return apiService.loginByPhone(phone, code, portType)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<String> sendLoginCode(String phone) {
        return apiService.sendLoginCode(phone)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<String> sendRegisterCode(String phone) {
        return apiService.sendRegisterCode(phone)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });

    }

    public Observable<GetBannerData> getBannerData(String type) {
        // Passes through unchanged; the Gson converter has already turned the JSON into
        // GetBannerData.
        return apiService.getBannerData(type);
    }

    public Observable<RecommendProducts> getRecommendProducts() {
        return apiService.getRecommendProducts();
    }

    public Observable<Information> getMessageTypes(String token, int showPort) {
        return apiService.getMessageTypes(token, showPort);
    }

    public Observable<InformationSecondLevel> getMessages(Integer type, Integer pageNum, Integer pageSize, String token, int showPort) {
        // Retrofit omits a query parameter whose Integer value is null, while the int showPort is
        // always sent.
        return apiService.getMessages(type, pageNum, pageSize, token, showPort);
    }

    public Observable<InformationThreeLevel> getPlatformBulletin(long id,String token) {
        return apiService.getPlatformBulletin(id,token);
    }

    public Observable<String> signOut(Integer portType, String token) {
        // Same String mapping as registerUser; the token travels as a request header, not in the
        // URL.
        return apiService.signOut(portType, token)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });

    }

    public Observable<String> getFileSize(String url) {
        // The url argument is sent as an encoded query value.
        return apiService.getFileSize(url)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<BulletinBoardTitle> getNoticeBoard(String showPort) {
        return apiService.getNoticeBoard(showPort);
    }

    public Observable<ProductDetail> getProductDetail(String token,String id,String productType) {
        return apiService.getProductDetail(token,id,productType);
    }

    public Observable<ReservationRecord> getReservationRecords(String token, String status,String productType, String page, String pageSize) {
        // Paging values are passed as strings and sent as given.
        return apiService.getReservationRecords(token, status,productType, page, pageSize);
    }

    public Observable<String> cancelAppointment(String token, String id,String portType) {
        // Sent as a PUT, with the id and port type in the query string; the reply is returned as
        // raw text.
        return apiService.cancelAppointment(token, id,portType)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<String> appointProduct(String token, String productId, String productType, String portType) {
        return apiService.appointProduct(token, productId, productType,portType)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<String> readContract(String token) {
        return apiService.readContract(token)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });
    }

    public Observable<Userinfo> getUserInfo(String token) {
        return apiService.getUserInfo(token);
    }

    /**
     * Returns the raw reply text; the caller extracts the phone number from it.
     */
    public Observable<String> getSalesmanPhone(String token) {
        return apiService.getSalesmanPhone(token)
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                });

    }
}
