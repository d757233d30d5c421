/*
 * A static page that only hands layout fragment_one to the base fragment's content setup; it has
 * no bindings or state.
 */
package com.tallavio.bighealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

public class Fragmentone extends BaseFragment {
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_one, container);
    }
}
