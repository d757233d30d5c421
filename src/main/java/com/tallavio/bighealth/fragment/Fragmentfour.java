/*
 * A static page that only hands layout fragment_four to the base fragment's content setup; it has
 * no bindings or state.
 */
package com.tallavio.bighealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

public class Fragmentfour extends BaseFragment {
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_four, container);
    }
}
