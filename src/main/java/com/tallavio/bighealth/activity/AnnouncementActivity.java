/*
 * Paged message list whose category comes from the intent's type extra, 2 by default, with 3
 * giving a news title. requestData fetches the current pageNum off the main thread using the
 * stored token, appends the rows to both items and the adapter, then advances pageNum or turns
 * load-more off on the last page. Pull-to-refresh goes back to page 1 and clears both lists, while
 * load-more requests the next page. Item clicks index into items, so it must stay in step with the
 * adapter. Running requests are collected and disposed in onDestroy.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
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
import com.tallavio.bighealth.adapter.MyInformationSecondLevelAdapter;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.entity.InformationSecondLevel;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 公告 新闻列表
 */

public class AnnouncementActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;

    private ApiClient api;
    private MyInformationSecondLevelAdapter adapter;

    /**
     * Parallel copy of the adapter's rows; click positions from the adapter index this list, so
     * every add or clear is done on both.
     */
    List<InformationSecondLevel.DataBean.ListBean> items = new ArrayList<>();
    private Integer type = 2;
    /**
     * Page to request next, starting at 1; after a reply that is not the last page it becomes the
     * server's page plus one, e.g. a reply for page 3 sets it to 4.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;

    /**
     * Set to true by either gesture and never set back to false, so the progress dialog appears
     * only for the first load.
     */
    private boolean refreshing = false;
    // Requests still running; disposed when the screen is destroyed.
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_announcement);
        ButterKnife.bind(this);
        setupViews();
        setupRefresh();
    }


    private void setupViews() {

        // Any type other than 2 or 3 keeps the layout's own title text.
        type = getIntent().getIntExtra("type", 2);
        if (type == 2) {
            mTvTitle.setText("我的消息-公告类");
        }
        if (type == 3) {
            mTvTitle.setText("我的消息-新闻类");
        }

        api = new ApiClient(this);
        adapter = new MyInformationSecondLevelAdapter(this);
        mRcvContent.setAdapter(adapter);
        mRcvContent.setItemAnimator(new DefaultItemAnimator());
        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new MyInformationSecondLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sets the read flag on the row in items; onResume calls notifyDataSetChanged when
                // this screen returns from NewsActivity, so the list is redrawn.
                items.get(position).setReadFlag(1);
                Intent intent = new Intent();
                intent.setClass(AnnouncementActivity.this, NewsActivity.class);
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
            }
        });
        requestData();
    }

    private void requestData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Reads the same file and key pair that PreferenceKeys.saveToken writes; the value is null
        // if no token was saved.
        String token = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE).getString(PreferenceKeys.token, null);
        Integer readFlag = 4;
        // Runs the call on the io scheduler and delivers results on the main thread, so the
        // callbacks can touch views.
        api.getMessages(type, pageNum, pageSize,token,readFlag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    if (!refreshing) {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                }
            })
            .doFinally(new Action() {
                @Override
                public void run() {
                    // doFinally runs after completion, error or disposal, so the dialog is
                    // dismissed on every path.
                    progressDialog.dismiss();
                }
            })
            .subscribe(new Observer<InformationSecondLevel>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Tracked so onDestroy can cancel the call before its callbacks reach a
                    // destroyed screen.
                    requests.add(disposable);
                }
                @Override
                public void onNext(InformationSecondLevel informationSecondLevel) {
                    // A reply without success status adds no rows and leaves pageNum and load-more
                    // unchanged, but the refresh and load animations are still ended below.
                    if (informationSecondLevel.getStatus().equals("success")) {
                        items.addAll(informationSecondLevel.getData().getList());
                        adapter.addAll(informationSecondLevel.getData().getList());
                        if(!informationSecondLevel.getData().isIsLastPage()){
                            pageNum=informationSecondLevel.getData().getPageNum()+1;
                            fresh.setEnableLoadMore(true);
                        }else {
                            fresh.setEnableLoadMore(false);
                        }
                    }
                    // Both are finished whichever gesture started the request, since this observer
                    // does not know which one it was.
                    fresh.finishRefresh();
                    fresh.finishLoadMore();
                }
                @Override
                public void onError(Throwable t) {
                    // pageNum is unchanged on failure, so the next load-more asks for the same
                    // page again.
                    fresh.finishRefresh();
                    fresh.finishLoadMore();
                }
                @Override
                public void onComplete() {
                    fresh.finishRefresh();
                    fresh.finishLoadMore();
                }
            });
    }

    private void setupRefresh() {
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                refreshing = true;
                requestData();
            }
        });
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                refreshing = true;
                // Set before requestData so page 1 is fetched; both lists are cleared together so
                // positions stay aligned.
                pageNum = 1;
                items.clear();
                adapter.clearData();
                requestData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows so read flags changed in onItemClick show up.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every tracked request, so no callback runs after the views are gone.
        requests.clear();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
