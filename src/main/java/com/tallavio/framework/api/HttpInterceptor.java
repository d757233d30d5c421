package com.tallavio.framework.api;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp interceptor that, while enabled and given a listener, builds a CaughtInfo for each
 * exchange and hands it to the listener. Disabled, it only passes the request on.
 */
public class HttpInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Text bodies up to this many bytes are copied into the report. */
    private static final long MAX_BODY = 64 * 1024;

    private volatile boolean enabled;
    private volatile ApiInfoListener infoListener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInfoListener(ApiInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        ApiInfoListener listener = infoListener;
        if (!enabled || listener == null) {
            return chain.proceed(request);
        }
        CaughtInfo info = new CaughtInfo();
        info.method = request.method();
        info.url = request.url().toString();
        StringBuilder headers = new StringBuilder();
        for (int i = 0; i < request.headers().size(); i++) {
            String name = request.headers().name(i);
            // The login token is a credential: the report names it but never holds its value.
            headers.append(name).append(": ")
                    .append("token".equalsIgnoreCase(name) ? "██" : request.headers().value(i)).append('\n');
        }
        info.requestHeaders = headers.toString();
        RequestBody body = request.body();
        if (body != null && body.contentLength() != 0 && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            info.requestBody = buffer.readString(UTF8);
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            info.tookMs = (System.nanoTime() - start) / 1000000;
            info.error = e.toString();
            listener.onInfoCaught(info);
            throw e;
        }
        info.tookMs = (System.nanoTime() - start) / 1000000;
        info.responseCode = response.code();
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies the start of the body and leaves it readable for the caller.
            info.responseBody = response.peekBody(MAX_BODY).string();
        }
        listener.onInfoCaught(info);
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
