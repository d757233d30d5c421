/*
 * Carries the captured parts of one HTTP exchange in package-private fields that HttpInterceptor
 * fills, and renders them as log text. toString writes the request line, headers and body, then
 * either a failure line when error is set or the status line and response body.
 */
package com.tallavio.framework.api;

import android.util.Log;

/**
 * One report of a request and its response, built by HttpInterceptor.
 */
public class CaughtInfo {
    private static final String TAG = "HttpInterceptor";

    String method;
    String url;
    String requestHeaders;
    String requestBody;
    int responseCode;
    String responseBody;
    long tookMs;
    String error;

    /** Writes the report to the debug log. */
    public void log() {
        Log.d(TAG, toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(method).append(' ').append(url).append('\n');
        // Each header line already ends in a newline, so none is added here.
        if (requestHeaders != null && requestHeaders.length() > 0) {
            sb.append(requestHeaders);
        }
        if (requestBody != null) {
            sb.append(requestBody).append('\n');
        }
        if (error != null) {
            sb.append("<-- FAILED ").append(error).append(" (").append(tookMs).append("ms)");
        } else {
            sb.append("<-- ").append(responseCode).append(" (").append(tookMs).append("ms)");
            if (responseBody != null) {
                sb.append('\n').append(responseBody);
            }
        }
        return sb.toString();
    }
}
