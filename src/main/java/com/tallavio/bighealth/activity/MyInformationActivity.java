/*
 * Lists the user's messages from the server and opens AnnouncementActivity for messages of type 2
 * or 3. onCreate registers a receiver for the "alreadyReadMessage" broadcast before initViews sets
 * up the list and makes the first request. Each broadcast clears the list and requests it again,
 * so read and unread states are redrawn. onDestroy unregisters the receiver.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.adapter.MyInformationAdapter;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.entity.Information;
import com.tallavio.bighealth.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInformationActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    private ApiClient api;
    /**
     * Replaced with the server list on each successful load and handed to the adapter, so a
     * clicked position indexes it directly.
     */
    List<Information.DataBean> informations = new ArrayList<>();
    private MyInformationAdapter adapter;
    private IntentFilter readFilter;
    private AlreadyReadReceiver readReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android rejects the window feature.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        readFilter = new IntentFilter();
        readFilter.addAction("alreadyReadMessage");
        readReceiver = new AlreadyReadReceiver();
        registerReceiver(readReceiver, readFilter);
        initViews();
    }

    //初始化控件
    private void initViews() {
        mTvTitle.setText("我的消息");
        api = new ApiClient(this);
        adapter = new MyInformationAdapter(this);
        mRcvContent.setAdapter(adapter);
        mRcvContent.setItemAnimator(new DefaultItemAnimator());
        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnInformationClickListener(new MyInformationAdapter.OnInformationClickListener() {
            @Override
            public void onInformationClick(int position) {
                // Types 2 and 3 both open AnnouncementActivity and pass the type along so it can
                // tell them apart; any other type does nothing on tap.
                if (informations != null && informations.get(position).getType() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(MyInformationActivity.this, AnnouncementActivity.class);
                    intent.putExtra("type", informations.get(position).getType());
                    startActivity(intent);
                } else if (informations != null && informations.get(position).getType() == 3) {
                    Intent intent = new Intent();
                    intent.setClass(MyInformationActivity.this, AnnouncementActivity.class);
                    intent.putExtra("type", informations.get(position).getType());
                    startActivity(intent);
                }
            }
        });
        loadInformation();
    }

    private void loadInformation() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The session token is read from the preferences file named by PreferenceKeys.token, under
        // the same key, and is null if none was saved.
        SharedPreferences preferences = getSharedPreferences(PreferenceKeys.token,Context.MODE_PRIVATE);
        String sid = preferences.getString(PreferenceKeys.token,null);
        api.getMessageTypes(sid, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() {
                // Dismissed on completion and on error.
                progressDialog.dismiss();
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                onInformation((Information) response);
            }

            private void onInformation(Information response) {
                // Only status "success" replaces the list; any other status leaves the rows
                // already shown in place.
                if (response.getStatus().equals("success")) {
                    informations = response.getData();
                    adapter.setData(informations);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request keeps the current rows and only shows a toast.
                Toast.makeText(MyInformationActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    //接收广播刷新信息，跟新已读未读状态
    class AlreadyReadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("alreadyReadMessage")) {
                // Both the field and the adapter are cleared before reloading, so stale rows do
                // not stay visible while the new request runs.
                informations.clear();
                adapter.clearData();
                loadInformation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver is not kept after the
        // screen closes.
        unregisterReceiver(readReceiver);
    }
}
