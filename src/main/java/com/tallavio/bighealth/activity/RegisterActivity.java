package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.bighealth.view.ClearEditText;
import com.tallavio.framework.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Registers a new account by phone number, SMS code and user name, the way PhoneLoginActivity
 * logs in. A successful registration opens the login screen in this screen's place.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Sent as the register call's source: the account was registered in this app.
     */
    private static final String REGISTER_SOURCE = "4";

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
    @BindView(R.id.cet_username)
    ClearEditText mCetUsername;
    private ApiClient registerModel;
    private String phoneNumber, verificationCode, userName;
    /**
     * Seconds left before a new code may be requested. Only the handler resets it to 120, once it
     * sees 0 or a closed screen.
     */
    private int countdown = 120;
    /**
     * One tick: wait 1 s, decrement, and post the new value to the handler. Each tick runs it as
     * the Runnable of a fresh Thread; the handler starts the next one while seconds are left.
     */
    private Thread countdownThread = new Thread() {
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                countdown--;
                Message message = handler.obtainMessage();
                message.arg1 = countdown;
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
            Integer i = msg.arg1;
            mTvGetVerificationCode.setText(i + "秒重新获取");
            // A closed screen starts no further tick.
            if (msg.arg1 > 0 && !isFinishing()) {
                Thread thread = new Thread(countdownThread);
                thread.start();
                mTvGetVerificationCode.setClickable(false);
            } else {
                mTvGetVerificationCode.setText("获取验证码");
                countdown = 120;
                mTvGetVerificationCode.setClickable(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        registerModel = new ApiClient(this);
        bindListeners();
    }

    private void bindListeners() {
        // Register starts disabled. It is enabled only while phone, code and user name are all
        // non-empty and the agreement is checked; each listener below applies that one rule.
        updateRegisterButton();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mCetAccountNumbers.addTextChangedListener(watcher);
        mCetVerificationCode.addTextChangedListener(watcher);
        mCetUsername.addTextChangedListener(watcher);
        mCbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRegisterButton();
            }
        });
    }

    private void updateRegisterButton() {
        if (!TextUtils.isEmpty(mCetAccountNumbers.getText()) && !TextUtils.isEmpty(mCetVerificationCode.getText())
                && !TextUtils.isEmpty(mCetUsername.getText()) && mCbAgreement.isChecked()) {
            mTvImmediatelyLogin.setEnabled(true);
            mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg1));
        } else {
            mTvImmediatelyLogin.setEnabled(false);
            mTvImmediatelyLogin.setBackground(getResources().getDrawable(R.drawable.phonelogin_btn_bg2));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_get_verification_code, R.id.tv_immediately_login,
              R.id.tv_privacy_policy, R.id.tv_user_registration_protocol, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Logging in replaces this screen instead of stacking on it.
            case R.id.tv_register:
                Intent intent1 = new Intent();
                intent1.setClass(this, PhoneLoginActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_get_verification_code:
                phoneNumber = mCetAccountNumbers.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(this, "账号不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    getVerificationCode();
                }
                break;
            case R.id.tv_immediately_login:
                phoneNumber = mCetAccountNumbers.getText().toString().trim();
                verificationCode = mCetVerificationCode.getText().toString().trim();
                userName = mCetUsername.getText().toString().trim();
                register();
                break;
            case R.id.tv_privacy_policy:
                // PrivacyPolicyActivity reads the "title" and "url" extras.
                Intent intent2 = new Intent();
                intent2.setClass(this, PrivacyPolicyActivity.class);
                intent2.putExtra("title", "微检测隐私保护政策");
                intent2.putExtra("url", "https://file.example/health/privacy-policy.html");
                startActivity(intent2);
                break;
            case R.id.tv_user_registration_protocol:
                Intent intent3 = new Intent();
                intent3.setClass(this, PrivacyPolicyActivity.class);
                intent3.putExtra("title", "微检测用户注册协议");
                intent3.putExtra("url", "https://file.example/health/user-registration-protocol.html");
                startActivity(intent3);
                break;
            case R.id.tv_agreement:
                // setChecked fires onCheckedChanged, so the register button's state is checked
                // again.
                mCbAgreement.setChecked(!mCbAgreement.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the registration and shows a progress dialog until the request ends. On success the
     * server message is shown and the login screen takes this screen's place; otherwise the
     * server message is shown and the screen stays.
     */
    private void register() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        registerModel.registerUser(phoneNumber, verificationCode, userName, REGISTER_SOURCE, "4")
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.optString("message");
                            Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                            if ("success".equals(status)) {
                                Intent intent = new Intent();
                                intent.setClass(RegisterActivity.this, PhoneLoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests a registration code for phoneNumber. Only a "success" reply starts the 120-second
     * countdown; the server message is shown either way.
     */
    private void getVerificationCode() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        registerModel.sendRegisterCode(phoneNumber)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        String status = null, message = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            status = jsonObject.getString("status");
                            message = jsonObject.getString("message");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("success".equals(status)) {
                            // Starts only the first tick. The handler starts each later one; the
                            // button takes no tap meanwhile, so no second chain starts.
                            mTvGetVerificationCode.setClickable(false);
                            Thread thread = new Thread(countdownThread);
                            thread.start();
                        }
                        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
