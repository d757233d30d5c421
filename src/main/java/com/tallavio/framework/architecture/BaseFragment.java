/*
 * Each onCreateView builds a fresh full-size FrameLayout and calls the subclass's inflateContent,
 * which is expected to call setContentLayout to inflate its layout into that frame. The frame is
 * what the fragment returns as its view.
 */
package com.tallavio.framework.architecture;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment 基类：onCreateView 建一个根布局，由子类在 {@link #inflateContent} 中用
 * {@link #setContentLayout} 把自己的布局加载进去。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until onCreateView runs, so setContentLayout and getRootView need the view to have been
     * created.
     */
    private FrameLayout rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflateContent(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * 加载内容布局，在其中调用 {@link #setContentLayout}
     */
    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 把布局加载到根布局中
     *
     * @param layoutResId 布局
     * @param container   onCreateView 收到的容器（Fragment 的视图将放入其中）；布局参数取自根布局
     */
    protected void setContentLayout(@LayoutRes int layoutResId, ViewGroup container) {
        // Attaches to rootView, so the layout's root layout_ attributes are read as FrameLayout
        // parameters.
        LayoutInflater.from(rootView.getContext()).inflate(layoutResId, rootView, true);
    }

    /**
     * 根布局，即 onCreateView 返回的视图（内容布局在其中）
     */
    public View getRootView() {
        return rootView;
    }
}
