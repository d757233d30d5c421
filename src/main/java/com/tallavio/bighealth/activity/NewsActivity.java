/*
 * Shows one platform bulletin. The "id" extra from the launching intent picks the message, and
 * loadMessage requests it with the stored token while a progress dialog covers the request's
 * lifetime. A "success" reply fills the title, the HTML body with images and tappable links, the
 * author name and the time, then broadcasts "alreadyReadMessage"; any other status leaves the
 * views empty. The request's disposable is held in request and disposed in onDestroy, which also
 * dismisses the dialog through doFinally.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.entity.InformationThreeLevel;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.HtmlImageGetter;
import com.tallavio.bighealth.util.StatusBarUtil;

public class NewsActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsgContent;
    @BindView(R.id.tv_msg_name)
    TextView mTvMsgName;
    @BindView(R.id.tv_msg_time)
    TextView mTvMsgTime;
    /**
     * Taken from the "id" extra; it is 0 when the extra is absent, and 0 is then sent to the API
     * unchanged.
     */
    private int messageId;
    private ApiClient api;
    // The running request; disposed when the screen is destroyed.
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        messageId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText("消息详情");
        // api must be created before loadMessage, which uses it at once.
        api = new ApiClient(this);
        loadMessage();
    }

    private void loadMessage() {
        // Shown when the request is subscribed and dismissed when it ends or is disposed.
        ProgressDialog progressDialog = new ProgressDialog(this);
        SharedPreferences sp = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        // null when no token is stored; it is passed to the API unchanged.
        String token = sp.getString(PreferenceKeys.token, null);

        api.getPlatformBulletin(messageId, token)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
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
                .subscribe(new Observer<InformationThreeLevel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set while subscribe runs during onCreate; onDestroy still checks for
                        // null before disposing it.
                        request = d;
                    }

                    @Override
                    public void onNext(InformationThreeLevel informationThreeLevel) {
                        if (informationThreeLevel.getStatus().equals("success")) {
                            mTvMsgTitle.setText(informationThreeLevel.getData().getTitle());
                            // Html.fromHtml asks imageGetter for a drawable for each image source
                            // in the body; the getter is given the target TextView and this
                            // activity.
                            HtmlImageGetter imageGetter = new HtmlImageGetter(mTvMsgContent, NewsActivity.this);
                            mTvMsgContent.setText(Html.fromHtml(informationThreeLevel.getData().getContent(),imageGetter,null));
                            mTvMsgContent.setClickable(true);
                            // LinkMovementMethod makes the link spans produced by fromHtml respond
                            // to taps.
                            mTvMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
                            mTvMsgName.setText(informationThreeLevel.getData().getCreateUserName());
                            mTvMsgTime.setText(informationThreeLevel.getData().getCreateTime());
                            // Sent only on success, as a plain broadcast with no extras, so
                            // receivers learn that a message was read but not which one.
                            Intent intent = new Intent("alreadyReadMessage");
                            sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(NewsActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.dispose();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
