package com.tallavio.bighealth.sample.mvvm;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.tallavio.bighealth.R;

/**
 * MVVM sample: the view model validates the phone as it is typed and runs the captcha countdown;
 * this screen only shows the results on the button.
 */
public class CaptchaActivity extends BaseMVVMActivity {
    @BindView(R.id.btn_request_captcha)
    Button btnRequestCaptcha;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    private CaptchaViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(CaptchaViewModel.class);

        // The button is enabled only for a valid phone outside a countdown.
        addDisposable(viewModel.getValidationResults().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean valid) {
                btnRequestCaptcha.setEnabled(valid);
            }
        }));
        // The countdown ticks on a timer thread; the button text is set on the main thread. At 0
        // the button gets its label back and the phone is checked again.
        addDisposable(viewModel.startCountdown()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer seconds) {
                        if (seconds > 0) {
                            btnRequestCaptcha.setText(getString(R.string.sample_captcha_countdown, seconds));
                        } else {
                            btnRequestCaptcha.setText(R.string.sample_request_captcha);
                            viewModel.validatePhone(etMobile.getText().toString());
                        }
                    }
                }));

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.validatePhone(s.toString());
            }
        });
    }

    @OnClick
    public void onRequestCaptchaClick(View v) {
        addDisposable(viewModel.requestCaptcha(etMobile.getText().toString())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean valid) {
                        Toast.makeText(CaptchaActivity.this,
                                valid ? R.string.sample_captcha_sent : R.string.sample_mobile_invalid,
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
