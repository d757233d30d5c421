package com.tallavio.bighealth.sample.frameworkapi;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

/**
 * Toast samples: a text toast and a text-with-icon toast, each shown at once (replacing the toast
 * on screen) or queued after it, and one toast with its own layout.
 */
public class ToastApiFragment extends BaseFragment {
    /**
     * The toast this fragment showed last; the "show at once" buttons cancel it first.
     */
    private Toast lastToast;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_toast_api, container);

        ButterKnife.bind(this, getRootView());
    }

    @OnClick
    public void onBtnTextShowClick(View v) {
        show(textToast(), true);
    }

    @OnClick
    public void onBtnTextIconShowClick(View v) {
        show(iconToast(), true);
    }

    @OnClick
    public void onBtnTextEnqueueClick(View v) {
        show(textToast(), false);
    }

    @OnClick
    public void onBtnTextIconEnqueueClick(View v) {
        show(iconToast(), false);
    }

    @OnClick
    public void onBtnPowerfulClick(View v) {
        Toast toast = new Toast(getActivity());
        toast.setView(LayoutInflater.from(getActivity()).inflate(R.layout.toast_sample_custom, null));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        show(toast, false);
    }

    private Toast textToast() {
        return Toast.makeText(getActivity(), R.string.sample_toast_text, Toast.LENGTH_SHORT);
    }

    /**
     * A text toast whose view is replaced by an icon-and-text layout; the text stays the toast's
     * own text as well.
     */
    private Toast iconToast() {
        Toast toast = Toast.makeText(getActivity(), R.string.sample_toast_icon_text, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_sample_icon, null);
        ((TextView) view.findViewById(R.id.tvToastText)).setText(R.string.sample_toast_icon_text);
        toast.setView(view);
        return toast;
    }

    /**
     * Shows the toast. At once: the toast still on screen is cancelled first, so the new one
     * replaces it. Queued: the system shows it after the ones before it.
     */
    private void show(Toast toast, boolean replace) {
        if (replace && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        toast.show();
    }
}
