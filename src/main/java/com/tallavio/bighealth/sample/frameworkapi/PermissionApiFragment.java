package com.tallavio.bighealth.sample.frameworkapi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;

/**
 * Runtime permission samples with the camera permission, plus the overlay and write-settings
 * permissions, which are granted on their own system screens.
 */
public class PermissionApiFragment extends BaseFragment {
    static final String PERMISSION = Manifest.permission.CAMERA;

    static final int REQUEST_SAMPLE = 1;
    static final int REQUEST_RATIONALE = 2;
    static final int REQUEST_PROHIBITED = 3;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_permission_api, container);

        ButterKnife.bind(this, getRootView());
    }

    /**
     * Asks for the permission straight away.
     */
    @OnClick
    public void onRequestPermissionClick(View v) {
        request(REQUEST_SAMPLE);
    }

    /**
     * When Android says an explanation is due (the user refused once without "don't ask again"),
     * explains first and asks when the user agrees.
     */
    @OnClick
    public void onRationaleClick(View v) {
        if (!isGranted() && shouldShowRequestPermissionRationale(PERMISSION)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sample_permission_rationale_title)
                    .setMessage(R.string.sample_permission_rationale)
                    .setPositiveButton(R.string.sample_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{PERMISSION}, REQUEST_RATIONALE);
                        }
                    })
                    .setNegativeButton(R.string.sample_cancel, null)
                    .show();
        } else {
            request(REQUEST_RATIONALE);
        }
    }

    /**
     * Asks for the permission; if it comes back refused with no explanation due, the user refused
     * it for good (the system no longer asks), so the app's settings screen is opened instead.
     */
    @OnClick
    public void OnProhibitedClick(View v) {
        request(REQUEST_PROHIBITED);
    }

    @OnClick
    public void onReqSysAlertClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri()));
        } else {
            toast(R.string.sample_permission_granted);
        }
    }

    @OnClick
    public void onReqWriteSettingsClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getActivity())) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri()));
        } else {
            toast(R.string.sample_permission_granted);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted; it counts as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            toast(R.string.sample_permission_granted);
        } else if (requestCode == REQUEST_PROHIBITED && !shouldShowRequestPermissionRationale(PERMISSION)) {
            toast(R.string.sample_permission_prohibited);
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()));
        } else {
            toast(R.string.sample_permission_denied);
        }
    }

    private void request(int requestCode) {
        if (isGranted()) {
            toast(R.string.sample_permission_granted);
        } else {
            requestPermissions(new String[]{PERMISSION}, requestCode);
        }
    }

    private boolean isGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    private Uri packageUri() {
        return Uri.parse("package:" + getActivity().getPackageName());
    }

    private void toast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
}
