/*
 * Steps a SimpleListAdapter through loading, empty and data states, one step per tap on a status
 * view or per refresh. Each change is applied one second after it is requested. Three flags name
 * the step that will run next, and advanceState reads and rotates them inside the delayed
 * runnable.
 */
package com.tallavio.bighealth.sample.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseActivity;

import java.util.Arrays;

/**
 * An empty test activity for testing empty state feature provided by {@link com.tallavio.framework.adapter.BaseListAdapter}
 */

public class EmptyTestActivity extends BaseActivity {
    SimpleListAdapter adapter;
    @BindView(R.id.rcvEmptySimple)
    RecyclerView rcvEmptySimple;
    /**
     * Exactly one of these flags is true at a time, because each branch below and the refresh
     * handler set all three together. Starting from stateEmpty, the order is loading view, then
     * empty view, then eleven rows, then loading again.
     */
    private boolean stateEmpty = true;
    private boolean stateData = false;
    private boolean stateLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_test);
        ButterKnife.bind(this);

        adapter = new SimpleListAdapter(this);
        rcvEmptySimple.setAdapter(adapter);
        rcvEmptySimple.setItemAnimator(new DefaultItemAnimator());
        rcvEmptySimple.setLayoutManager(new LinearLayoutManager(this));

        // 显示空View
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        View loadingView = getLayoutInflater().inflate(R.layout.loading_view, null);
        adapter.setLoadingView(loadingView);
        View errorView = getLayoutInflater().inflate(R.layout.error_view, null);
        adapter.setErrorView(errorView);
        // Tapping the loading, error or empty view moves on to the next state.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceState();
            }
        });
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceState();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advanceState();
            }
        });



        // Runs the first step, so the loading view appears one second after creation.
        advanceState();
    }

    @OnClick
    public void onBtnRefreshClick(View v) {
        stateEmpty = true;
        stateLoading = false;
        stateData = false;
        // Data is cleared and the flags are reset before advancing, so a refresh from any state
        // shows the loading view next.
        adapter.clearData();
        advanceState();
    }

    private void advanceState() {
        adapter.hideStatusView();
        // Each call posts its own runnable on the current thread's looper. Two taps within the
        // same second post two runnables that run in turn and advance two steps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stateEmpty) {
                    stateLoading = true;
                    stateEmpty = false;
                    stateData = false;
                    adapter.showLoadingView();

                } else if (stateLoading) {
                    stateData = true;
                    stateEmpty = false;
                    stateLoading = false;
                    adapter.showEmptyView();

                } else if (stateData) {
                    stateEmpty = true;
                    stateData = false;
                    stateLoading = false;
                    // Only the count matters, since SimpleListAdapter binds nothing from an item.
                    adapter.setData(Arrays.asList("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"));
                }
            }
        }, 1000);
    }
}
