package com.tallavio.framework.api;

/**
 * Receives one CaughtInfo per request that an enabled HttpInterceptor sees.
 */
public interface ApiInfoListener {
    void onInfoCaught(CaughtInfo caughtInfo);
}
