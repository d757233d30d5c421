/*
 * Builds a Retrofit client for the weather site and exposes one query that fetches a fixed city's
 * page as text. The constructor wires a logging HttpInterceptor into OkHttp, passes the builder to
 * HttpClientConfigurer, then creates WeatherApi with RxJava2 call adaptation; loadWeather calls it
 * and reads the body into a String.
 */
package com.tallavio.bighealth.sample.netapi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.tallavio.framework.api.CaughtInfo;
import com.tallavio.framework.api.ApiInfoListener;
import com.tallavio.framework.api.HttpClientConfigurer;
import com.tallavio.framework.api.HttpInterceptor;
import com.tallavio.framework.architecture.BaseRepository;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeatherRepository extends BaseRepository {
    private WeatherApi weatherApi;

    public WeatherRepository() {
        HttpInterceptor interceptor = new HttpInterceptor();
        interceptor.setEnabled(true);
        // Every CaughtInfo the interceptor reports is written out by its own log call.
        interceptor.setInfoListener(new ApiInfoListener() {
            @Override
            public void onInfoCaught(CaughtInfo caughtInfo) {
                caughtInfo.log();
            }
        });

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        // The interceptor is added before this call receives the same builder.
        HttpClientConfigurer.configure(clientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://www.weather.com.cn/")
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        weatherApi = retrofitBuilder.build().create(WeatherApi.class);
    }

    public Observable<String> loadWeather() {
        // The request is sent only when the returned Observable is subscribed, and again for each
        // new subscription.
        return weatherApi.fetchWeather("101010100")
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws IOException {
                        return toText(responseBody);
                    }
                    public ObservableSource<String> toText(ResponseBody responseBody) throws IOException {
                        // string() reads the whole body into memory and closes it; an IOException
                        // from the read reaches subscribers as onError.
                        return Observable.just(responseBody.string());
                    }
                });
    }
}
