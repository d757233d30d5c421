package com.tallavio.framework.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The client set-up every API client shares. When the Java system property
 * {@value #BASE_URL_PROPERTY} holds a base URL (such as "http://127.0.0.1:8080/"), each request's
 * scheme, host and port are replaced by that URL's, keeping path and query; unset, requests go
 * where the code says. The property is read per request, so it may be set after a client is made.
 */
public final class HttpClientConfigurer {
    public static final String BASE_URL_PROPERTY = "bighealth.baseUrl";

    private HttpClientConfigurer() {
    }

    public static void configure(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String base = System.getProperty(BASE_URL_PROPERTY);
                if (base == null || base.isEmpty()) {
                    return chain.proceed(request);
                }
                HttpUrl target = HttpUrl.parse(base);
                if (target == null) {
                    throw new IOException(BASE_URL_PROPERTY + " is not a URL: " + base);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
    }
}
