/*
 * Retrofit interface for one GET request, the city id filling the path, returning the raw body.
 */
package com.tallavio.bighealth.sample.netapi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WeatherApi {
    @GET("adat/sk/{cityId}.html")
    Observable<ResponseBody> fetchWeather(@Path("cityId") String cityId);
}
