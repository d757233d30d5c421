/*
 * Lets a user sign in with a phone number and a texted code. The account field is prefilled from
 * saved preferences, and three listeners keep the login button enabled only while both fields have
 * text and the agreement box is ticked. Requesting a code calls the API and, on success, starts a
 * countdown kept in a shared counter: each one-second tick runs on a fresh thread and posts to the
 * handler, which updates the button label and starts the next tick. Logging in calls the API,
 * stores the returned token, account and login state, broadcasts loginSucceed and closes the
 * screen.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.bighealth.view.ClearEditText;
import com.tallavio.framework.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PhoneLoginActivity extends AppCompatActivity {

    @BindView(R.id.cet_account_numbers)
    ClearEditText mCetAccountNumbers;
    @BindView(R.id.cet_verification_code)
    EditText mCetVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @BindView(R.id.tv_immediately_login)
    TextView mTvImmediatelyLogin;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    /**
     * Makes the code and login requests; it is built in onCreate, so no request can run before
     * that.
     */
    private ApiClient loginModel;
    /**
     * Trimmed copies of the two fields, taken in onClick just before each request and read later
     * by the result handlers; phoneNumber is what gets saved as the account after a successful
     * login.
     */
    private String phoneNumber,verificationCode;
    /**
     * Seconds left before a new code may be requested. The ticks share it, and only the handler
     * resets it to 120, once it sees 0 or a closed screen.
     */
    private int countdown=120;
    /**
     * Used only as a Runnable: each tick wraps it in a new Thread, because a Thread object can be
     * started just once. One run sleeps a second, lowers countdown and posts the new value, then
     * ends without looping, so the handler must start the next tick. Example: after a successful
     * request the ticks post 119, 118 and so on down to 0, about two minutes in all.
     */
    private Thread countdownThread=new Thread(){
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                countdown--;
                // obtainMessage ties the message to handler, so handleMessage receives it on the
                // main thread, where views may be touched.
                Message message=handler.obtainMessage();
                message.arg1=countdown;
                handler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    /* 倒计时：每秒刷新获取验证码按钮，归零后恢复 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Integer i=msg.arg1;
            // Set on every message; when the count reaches 0 the else branch replaces it at once
            // with the plain request label.
            mTvGetVerificationCode.setText(i+"秒重新获取");
            // A closed screen starts no further tick.
            if (msg.arg1>0 && !isFinishing()){
                // Starts the next one-second tick, so the chain continues until a tick posts 0 or
                // the screen is finishing.
                Thread thread=new Thread(countdownThread);
                thread.start();
                mTvGetVerificationCode. setClickable(false);
            }else {
                mTvGetVerificationCode.setText("获取验证码");
                // Reset here so the next successful request counts from 120 again; this branch
                // also runs when the screen is finishing, which ends the chain early.
                countdown=120;
                mTvGetVerificationCode. setClickable(true);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        loginModel=new ApiClient(this);
        // The preferences file and the key inside it share one name; the saved account, if any, is
        // shown in the field.
        SharedPreferences preferences=getSharedPreferences(PreferenceKeys.accountNumber, Context.MODE_PRIVATE);
        mCetAccountNumbers.setText(preferences.getString(PreferenceKeys.accountNumber,null));
        // Listeners are attached after the prefill, so the prefilled text does not run the enable
        // check and the login button stays disabled until the user edits a field or ticks the box.
        bindListeners();
    }

    private void bindListeners(){
        // Starts disabled; only the three listeners below turn it on.
        mTvImmediatelyLogin.setEnabled(false);
        mCetAccountNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enable rule: account and code both non-empty (untrimmed) and agreement ticked.
                // The code watcher and the checkbox listener repeat the same check, so changing
                // the rule means changing all three.
                if (!TextUtils.isEmpty(mCetAccountNumbers.getText()) &&
                        !TextUtils.isEmpty(mCetVerificationCode.getText()) && mCbAgreement.isChecked()){
                    mTvImmediatelyLogin.setEnabled(true);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg1));
                }else {
                    mTvImmediatelyLogin.setEnabled(false);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCetVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mCetAccountNumbers.getText()) &&
                        !TextUtils.isEmpty(mCetVerificationCode.getText()) && mCbAgreement.isChecked()){
                    mTvImmediatelyLogin.setEnabled(true);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg1));
                }else {
                    mTvImmediatelyLogin.setEnabled(false);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also runs when tapping the agreement text toggles the box from onClick.
                if (!TextUtils.isEmpty(mCetAccountNumbers.getText()) &&
                        !TextUtils.isEmpty(mCetVerificationCode.getText()) && mCbAgreement.isChecked()){
                    mTvImmediatelyLogin.setEnabled(true);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg1));
                }else {
                    mTvImmediatelyLogin.setEnabled(false);
                    mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg2));
                }
            }
        });
    }



    /**
     * Reached through the view binding, which puts a debouncing click listener on each of these
     * views.
     */
    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_get_verification_code, R.id.tv_immediately_login,
              R.id.tv_privacy_policy,R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                Intent intent1 = new Intent();
                intent1.setClass(this, RegisterActivity.class);
                startActivity(intent1);
                // Closes this screen after opening registration, so it is not left on the back
                // stack behind it.
                finish();
                break;
            case R.id.tv_get_verification_code:
                phoneNumber=mCetAccountNumbers.getText().toString().trim();
                // Only emptiness is checked; the trimmed text is sent as entered.
                if (TextUtils.isEmpty(phoneNumber)){
                    Toast.makeText(this,"账号不能为空！",Toast.LENGTH_SHORT).show();
                }else {
                    getVerificationCode();
                }
                break;
            case R.id.tv_immediately_login:
                // No empty check here, since the button is enabled only when both fields have
                // text; whitespace-only input still passes that rule and is sent trimmed to empty.
                phoneNumber=mCetAccountNumbers.getText().toString().trim();
                verificationCode=mCetVerificationCode.getText().toString().trim();
                login();
                break;
            case R.id.tv_privacy_policy:
                Intent intent2 = new Intent();
                intent2.setClass(this, PrivacyPolicyActivity.class);
                // PrivacyPolicyActivity reads these two extras for its title bar and the page it
                // loads.
                intent2.putExtra("title","微检测隐私保护政策");
                intent2.putExtra("url", "https://file.example/health/privacy-policy.html");
                startActivity(intent2);
                break;
            case R.id.tv_agreement:
                // Toggling the box fires its checked listener, so the login button state is
                // recomputed.
                if (!mCbAgreement.isChecked()) {
                    mCbAgreement.setChecked(true);
                }else {
                    mCbAgreement.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    private void login() {
        // A new dialog for each request; doOnSubscribe shows it and doFinally dismisses it after
        // success, error or disposal.
        ProgressDialog progressDialog=new ProgressDialog(this);
        // The request is subscribed on the io scheduler and its result delivered on the main
        // thread, so the result handler may touch views and show toasts.
        loginModel.loginByPhone(phoneNumber,verificationCode,"4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<String>(){
                    @Override
                    public void onNext(String s) {
                        handleLoginResult(s);
                    }

                    public void handleLoginResult(String s){
                        String message;
                        try {
                            // A body that is not JSON or lacks status, data or message throws
                            // here; the catch below logs it and no toast is shown.
                            JSONObject jsonObject=new JSONObject(s);
                            String status= jsonObject.getString("status");
                            if (status.equals("success")) {
                                String token= jsonObject.getString("data");
                                // Token, account and login flag are saved before the broadcast, so
                                // receivers of loginSucceed can read them.
                                PreferenceKeys.saveToken(PhoneLoginActivity.this,token);
                                PreferenceKeys.saveAccountNumber(PhoneLoginActivity.this,phoneNumber);
                                PreferenceKeys.saveLoginState(PhoneLoginActivity.this,true);
                                message="登录成功";
                                Intent intent=new Intent("loginSucceed");
                                sendBroadcast(intent);
                                finish();
                            }else{
                                message=jsonObject.getString("message");
                            }
                            Toast.makeText(PhoneLoginActivity.this,message,Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getVerificationCode(){
        // Same dialog handling as in login().
        ProgressDialog progressDialog=new ProgressDialog(this);
        loginModel.sendLoginCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<String>(){
                    @Override
                    public void onNext(String s) {
                        handleVerificationCodeResult(s);
                    }

                    public void handleVerificationCodeResult(String s){
                        // Both start null, so a parse failure leaves status null and the null-safe
                        // equals below skips the countdown.
                        String status=null,message=null;
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            status= jsonObject.getString("status");
                            message=jsonObject.getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("success".equals(status)){
                            // Starts only the first tick. The handler starts each later one; the
                            // button takes no tap meanwhile, so no second chain starts.
                            mTvGetVerificationCode.setClickable(false);
                            Thread thread=new Thread(countdownThread);
                            thread.start();
                        }
                        // Shows the server's message whatever the status was.
                        Toast.makeText(PhoneLoginActivity.this,message,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
