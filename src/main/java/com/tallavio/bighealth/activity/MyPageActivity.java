/*
 * Shows the account page. On creation it registers a receiver for the "loginSucceed" action and
 * requests the user info; the reply sets loggedIn and switches the greeting and the login,
 * register and log-out views. The click handler reads loggedIn to decide whether protected entries
 * open their own screen or the phone login screen. Log-out asks for confirmation, calls the
 * sign-out API, clears the stored alias, token and login state, deletes the saved report and
 * reloads the user info. Requests go into one CompositeDisposable, which is cleared in onDestroy
 * when the receiver is unregistered.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.entity.Userinfo;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.AppInstallChecker;
import com.tallavio.bighealth.util.FileUtils;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.bighealth.view.NotificationDialog;
import com.tallavio.framework.rx.BaseObserver;

import org.json.JSONObject;

public class MyPageActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_log_out)
    TextView mTvLogOut;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ApiClient api;
    // Requests still running; disposed when the page is destroyed.
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Only loadUserInfo's reply changes this, and it stays false until a "success" status arrives,
     * so before the first reply every gated entry sends the user to the login screen.
     */
    private boolean loggedIn = false;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, one
     * for one.
     */
    private LoginSucceedReceiver loginReceiver;
    private IntentFilter loginFilter;
    /**
     * Epoch millis of the last customer-service dialog shown; because it starts at 0, the first
     * reply always passes the three-second check.
     */
    private long lastDialTime;
    /**
     * Time of the first press of a pending back-press pair; 0 means no press has been recorded
     * yet.
     */
    private long lastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform throws if a
        // feature is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_page);
        // Binding after setContentView lets the lookups find the inflated layout; setupViews
        // writes to ivBack and depends on this order.
        ButterKnife.bind(this);
        loginFilter = new IntentFilter();
        loginFilter.addAction("loginSucceed");
        loginReceiver = new LoginSucceedReceiver();
        // Registered before the first load, so a later "loginSucceed" broadcast triggers
        // loadUserInfo again while this page exists.
        registerReceiver(loginReceiver, loginFilter);
        setupViews();
    }

    private void setupViews() {
        // The back arrow is visible only when the separate app, checked by package name, is
        // installed; the click handler checks again at click time.
        if (!AppInstallChecker.isAppInstalled("com.goldenkey.fundapp", this)) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        // api must exist before loadUserInfo runs, and logout and callCustomerService use the same
        // instance later.
        api = new ApiClient(this);
        loadUserInfo();
    }

    @OnClick({R.id.iv_back,R.id.iv_customer_service, R.id.tv_login, R.id.tv_register, R.id.tv_log_out, R.id.iv_information, R.id.llt_reservation_record, R.id.llt_examining_report, R.id.llt_about_us, R.id.llt_help_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Starts the other app's activity by explicit package and class name and finishes
                // this page; if that app is missing, only a toast is shown and the page stays.
                if (AppInstallChecker.isAppInstalled("com.goldenkey.fundapp", this)){
                   Intent intent = new Intent();
                   intent.setClassName("com.goldenkey.fundapp","com.goldenkey.fundapp.Main2Activity");
                   startActivity(intent);
                   finish();
                }else {
                    Toast.makeText(this,"请先安装示例应用",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_information:
                // Gated entries: while loggedIn is false, information, reservation record and
                // examining report all open PhoneLoginActivity instead.
                if (loggedIn) {
                    Intent intent = new Intent();
                    intent.setClass(this, MyInformationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_login:
                // This intent variable stays in scope for the later case labels because a switch
                // body is one block; each later case assigns it before use.
                Intent intent = new Intent();
                intent.setClass(this, PhoneLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_log_out:
                // While not logged in, the log-out view does nothing; after the user confirms in
                // the dialog, logout runs.
                if (loggedIn) {
                    NotificationDialog dialog = new NotificationDialog(this, "温馨提示", "确认退出账号吗？", "取消", "确认");
                    dialog.setListener(new NotificationDialog.AllowListener() {
                        @Override
                        public void onAllow() {
                            logout();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.llt_reservation_record:
                if (loggedIn) {
                    intent = new Intent();
                    intent.setClass(this, ReservationRecordActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.llt_examining_report:
                if (loggedIn) {
                    intent = new Intent();
                    intent.setClass(this, FileDisplayActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.llt_about_us:
                intent = new Intent();
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.llt_help_center:
                intent = new Intent();
                intent.setClass(this, HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_customer_service:
                callCustomerService();
                break;
        }
    }

    private void loadUserInfo() {
        // The token is read from the preferences file named PreferenceKeys.token, under the same
        // key; getString returns null when nothing is stored, and that null is passed to the API
        // unchanged.
        SharedPreferences sp = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        String token = sp.getString(PreferenceKeys.token, null);

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onNext can update views directly.
        api.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Adding the disposable to requests lets onDestroy's clear cancel a reply
                        // that would otherwise arrive after the views are gone.
                        requests.add(disposable);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .subscribe(new Observer<Userinfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Userinfo userinfo) {
                        // Any status other than "success" puts the page in logged-out mode, which
                        // hides log-out and shows the login and register views.
                        if (userinfo.getStatus().equals("success")) {
                            loggedIn = true;
                            mTvUsername.setText("亲爱的，" + userinfo.getData().getUserName());
                            mTvLogin.setVisibility(View.GONE);
                            mTvRegister.setVisibility(View.GONE);
                            mTvLogOut.setVisibility(View.VISIBLE);
                            // Stores the id as a decimal string, the user name, the phone and the
                            // salesman phone; every other position is passed as null.
                            PreferenceKeys.saveUserInfo(MyPageActivity.this, userinfo.getData().getId() + "", userinfo.getData().getUserName(),
                                    userinfo.getData().getPhone(), null, null, null, null, null, null,
                                    null, null, null, null, null, userinfo.getData().getSalesmanPhone(), null, null, null, null, null, null,
                                    null, null, null, null, null);
                        } else {
                            loggedIn = false;
                            mTvUsername.setText("您还未登录，请立即");
                            mTvLogin.setVisibility(View.VISIBLE);
                            mTvRegister.setVisibility(View.VISIBLE);
                            mTvLogOut.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, loggedIn and the views keep their previous state and only a
                        // toast is shown.
                        Toast.makeText(MyPageActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void logout() {
        // Shown when the request is subscribed and dismissed when it ends, with or without an error.
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Reads the token the same way as loadUserInfo; it may be null.
        SharedPreferences sp = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        String token = sp.getString(PreferenceKeys.token, null);
        api.signOut(4, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept below doFinally, so disposing it at destroy also closes the dialog.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(String t) {
                        try {
                            // The "message" field is toasted whether or not the status is
                            // "success"; a malformed reply or missing field is caught and only
                            // printed, so no toast appears then.
                            JSONObject object = new JSONObject(t);
                            String state = object.getString("status");
                            if (state.equals("success")) {
                                // Broadcasts are delivered asynchronously, so this activity's own
                                // receiver reloads only after onNext returns; by then the alias,
                                // token and login state below have already been cleared.
                                Intent intent = new Intent("loginSucceed");
                                sendBroadcast(intent);
                                PreferenceKeys.saveAlias(MyPageActivity.this, null);
                                PreferenceKeys.saveToken(MyPageActivity.this, null);
                                PreferenceKeys.saveLoginState(MyPageActivity.this, false);
                                // Deletes the report that FileDisplayActivity saved when the account
                                // signs out.
                                FileUtils.deleteFile(FileDisplayActivity.reportFile());
                                // Reloads with the token just cleared, so the greeting and the
                                // buttons are rebuilt from that reply.
                                loadUserInfo();
                            }
                            String msg = object.getString("message");
                            Toast.makeText(MyPageActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void callCustomerService() {
        SharedPreferences sp = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        String token = sp.getString(PreferenceKeys.token, null);
        // Same token lookup as loadUserInfo, and the request is tracked in requests so onDestroy
        // cancels it.
        api.getSalesmanPhone(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        requests.add(d);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String t) {
                        try {
                            JSONObject object = new JSONObject(t);
                            String state = object.getString("status");
                            if (state.equals("success")) {
                                // Ignore repeated requests within three seconds
                                long currentTime = System.currentTimeMillis();
                                // Example: after a dialog shown at t=5000, a reply at 7000 (gap
                                // 2000) is ignored and one at 8500 (gap 3500) is shown; the
                                // request is still sent every time, and only the dialog is
                                // throttled.
                                if (currentTime - lastDialTime > 3000) {
                                    lastDialTime = currentTime;
                                    // The number comes from "data"; on confirm, ACTION_DIAL opens
                                    // the dialer with it filled in, without placing the call.
                                    String phone = object.getString("data");
                                    NotificationDialog dialog = new NotificationDialog(MyPageActivity.this, "温馨提示", phone, "取消", "拨打");
                                    dialog.setListener(new NotificationDialog.AllowListener() {

                                        @Override
                                        public void onAllow() {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + phone);
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // Fall back to the default service number
                                long currentTime = System.currentTimeMillis();
                                // Uses the same lastDialTime and the same three-second check, so
                                // success dialogs and fallback dialogs throttle each other.
                                if (currentTime - lastDialTime > 3000) {
                                    lastDialTime = currentTime;
                                    NotificationDialog dialog = new NotificationDialog(MyPageActivity.this, "温馨提示", "0000-00000000", "取消", "拨打");
                                    dialog.setListener(new NotificationDialog.AllowListener() {

                                        @Override
                                        public void onAllow() {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:000000000000");
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    class LoginSucceedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only "loginSucceed", and this check repeats that test without
            // regard to case before reloading.
            if (intent.getAction().equalsIgnoreCase("loginSucceed")) {
                loadUserInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws, so this must run exactly once for each registration.
        unregisterReceiver(loginReceiver);
        // clear disposes every tracked request, which also runs the log-out chain's doFinally and
        // dismisses its dialog; the container can still be used afterwards.
        requests.clear();
    }

    @Override
    public void onBackPressed() {
        // Two presses to exit: a press at t=10000 only records the time and shows a toast; a press
        // at 11500 (delta 1500) exits through the default back handling, while one at 13000 (delta
        // 3000) starts a new window with a new toast.
        if (lastBackTime == 0) {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
        } else {
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - lastBackTime;
            if (delta > 2000) {
                lastBackTime = currentTime;
                Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
            } else {
                super.onBackPressed();
            }
        }
    }
}
