package com.tallavio.bighealth.sample.frameworkapi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;
import com.tallavio.framework.dialog.Dialogs;

/**
 * Dialog samples: an alert dialog built from the check boxes, a simple dialog, a dialog shown over
 * an activity this screen starts, a top dialog from a background service, and a bottom dialog.
 */
public class DialogApiFragment extends BaseFragment {
    @BindView(R.id.cbShowTitle)
    CheckBox cbShowTitle;
    @BindView(R.id.cbShowIcon)
    CheckBox cbShowIcon;
    @BindView(R.id.cbSetPositive)
    CheckBox cbSetPositive;
    @BindView(R.id.cbSetNegative)
    CheckBox cbSetNegative;
    @BindView(R.id.cbSetCancelAble)
    CheckBox cbSetCancelAble;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_dialog_api, container);

        ButterKnife.bind(this, getRootView());
    }

    /**
     * Title, icon, positive and negative buttons and cancelability follow the check boxes. The
     * icon shows in the title bar, so it shows only with the title.
     */
    @OnClick
    public void onShowAlertDialogClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.sample_dialog_message)
                .setCancelable(cbSetCancelAble.isChecked());
        if (cbShowTitle.isChecked()) {
            builder.setTitle(R.string.sample_dialog_title);
        }
        if (cbShowIcon.isChecked()) {
            builder.setIcon(R.drawable.sample_ic_dialog);
        }
        if (cbSetPositive.isChecked()) {
            builder.setPositiveButton(R.string.sample_ok, null);
        }
        if (cbSetNegative.isChecked()) {
            builder.setNegativeButton(R.string.sample_cancel, null);
        }
        builder.show();
    }

    @OnClick
    public void onSimpleDialogClick(View v) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.sample_simple_dialog_message)
                .show();
    }

    /**
     * Starts NotificationTargetActivity and, once it is in front, shows a message over it through
     * Dialogs.showMessage (which uses the activity in front).
     */
    @OnClick
    public void onShowStartActivityClick(View v) {
        final Application application = getActivity().getApplication();
        final String message = getString(R.string.sample_dialog_on_activity);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof NotificationTargetActivity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    Dialogs.showMessage(message);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        startActivity(new Intent(getActivity(), NotificationTargetActivity.class));
    }

    /**
     * BackgroundService shows the dialog from its worker thread over the activity in front.
     */
    @OnClick
    public void onShowTopDialogClick(View v) {
        getActivity().startService(new Intent(getActivity(), BackgroundService.class));
    }

    @OnClick
    public void onShowBottomDialogClick(View v) {
        new BottomSampleDialog().show(getFragmentManager(), "BottomSampleDialog");
    }
}
