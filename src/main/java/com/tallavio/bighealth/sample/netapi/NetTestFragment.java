/*
 * Each click shows a "requesting" label, then runs loadWeather on the IO scheduler. The result, or
 * the failure, is delivered on the main thread to the same TextView. Every subscription goes into
 * one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.tallavio.bighealth.sample.netapi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

/**
 * Fetches the weather page through WeatherRepository and shows the reply text, or the error's
 * message, in tvResponse.
 */
public class NetTestFragment extends BaseFragment {
    @BindView(R.id.tvResponse)
    TextView tvResponse;

    /**
     * clear() is used rather than dispose(), so the container stays usable if the view is created
     * again; after dispose(), later adds would be disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_net_test, container);

        ButterKnife.bind(this, getRootView());
    }

    @OnClick
    public void onRequestTestClick(View v) {
        tvResponse.setText(R.string.sample_requesting);
        // Each click starts its own request; when clicks overlap, whichever reply arrives last
        // sets the text.
        disposables.add(new WeatherRepository().loadWeather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String text) {
                        tvResponse.setText(text);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // A null message leaves the TextView empty.
                        tvResponse.setText(e.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that arrives after the view is gone is dropped.
        disposables.clear();
    }
}
