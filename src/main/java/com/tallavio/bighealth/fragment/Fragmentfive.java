/*
 * A base-fragment page whose one bound text view opens Main2Activity when tapped. ButterKnife
 * binds that view into the view the base class returns from onCreateView, and the binding is
 * released in onDestroyView.
 */
package com.tallavio.bighealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.main.Main2Activity;
import com.tallavio.framework.architecture.BaseFragment;

public class Fragmentfive extends BaseFragment {


    @BindView(R.id.tv_immediate_experience)
    TextView mTvImmediateExperience;
    Unbinder unbinder;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_five, container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from the base class must contain tv_immediate_experience, or the binding fails
        // at once; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field and click listener after the base teardown; a second unbind throws, so
        // this must pair with one onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_immediate_experience)
    public void onClick() {
        startActivity(new Intent(getContext(), Main2Activity.class));
    }
}
