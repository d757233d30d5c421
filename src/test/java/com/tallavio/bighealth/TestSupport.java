package com.tallavio.bighealth;

import android.app.Dialog;
import android.content.Context;

import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.stub.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test rule: starts the backend stand-in for each test, points the app at it and resets
 * LeakCanary's one-install-per-JVM guard afterwards (each test gets a new Application).
 */
public class TestSupport extends ExternalResource {
    public static final String BASE_URL = "bighealth.baseUrl";
    public BackendServer server;

    @Override
    protected void before() {
        server = BackendServer.start();
        System.setProperty(BASE_URL, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(BASE_URL);
        LeakCanaryInternals.installedRefWatcher = null;
    }

    /** Logs the phone in through the backend and saves the token as the login screen does. */
    public void login(Context context, String phone) {
        ApiClient api = new ApiClient(context);
        api.sendLoginCode(phone).blockingFirst();
        String reply = api.loginByPhone(phone, server.smsCode(phone), "4").blockingFirst();
        try {
            String token = new org.json.JSONObject(reply).getString("data");
            PreferenceKeys.saveToken(context, token);
            PreferenceKeys.saveAccountNumber(context, phone);
            PreferenceKeys.saveLoginState(context, true);
        } catch (org.json.JSONException e) {
            throw new AssertionError(reply, e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from Rx io threads). */
    public static void waitFor(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 500 && !reached; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
            reached = condition.getAsBoolean();
        }
        if (!reached) {
            throw new AssertionError("condition not reached in 5 s");
        }
    }

    /** Waits until no dialog shown so far is still showing, as after a failed request. */
    public static void waitForDialogsClosed() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
