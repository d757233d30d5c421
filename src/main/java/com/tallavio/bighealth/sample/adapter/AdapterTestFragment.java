/*
 * Shows two buttons that open the empty-state sample activity and the header/footer sample
 * activity. The click handlers carry no ids; the fragment's binding class attaches them to the
 * buttons.
 */
package com.tallavio.bighealth.sample.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

/**
 * The fragment containing buttons to run different adapter test sample activities.
 */
public class AdapterTestFragment extends BaseFragment {

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_adapter_test, container);

        // Binding must follow setContentLayout so the button lookups find the inflated layout.
        ButterKnife.bind(this, getRootView());
    }

    @OnClick
    public void onTestEmptyClick(View v) {
        startActivity(new Intent(getActivity(), EmptyTestActivity.class));
    }

    @OnClick
    public void onHeaderFooterClick(View v){
        startActivity(new Intent(getActivity(), HeaderFooterActivity.class));
    }
}
