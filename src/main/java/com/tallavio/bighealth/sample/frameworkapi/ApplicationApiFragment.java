/*
 * Shows facts about the running app and the system on demand. Each click handler reads one fact
 * from the package manager, activity manager or system clock and writes it to its bound view,
 * while the process state is refreshed in onResume instead. packageInfo and activityManager are
 * shared lookups used by several handlers, and the handlers that call getActivity() need the
 * fragment attached.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.QDFApplication;
import com.tallavio.framework.architecture.BaseFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Application API sample: the app's name and icon, version, signing-certificate fingerprint,
 * whether it is running and in front, the system's boot time, and exiting the app.
 */
public class ApplicationApiFragment extends BaseFragment {
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tvAppSignature)
    TextView tvAppSignature;
    @BindView(R.id.ivAppIcon)
    ImageView ivAppIcon;
    @BindView(R.id.tvIsAppRunning)
    TextView tvIsAppRunning;
    @BindView(R.id.tvIsAppForeground)
    TextView tvIsAppForeground;
    @BindView(R.id.tvSystemBootTime)
    TextView tvSystemBootTime;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_application_api, container);

        // Binding must follow setContentLayout so getRootView() holds the inflated layout that the
        // @BindView fields are looked up in.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The process state is read each time the screen comes back.
        showProcessState();
    }

    @OnClick
    public void onGetAppNameClick(View v) {
        Context context = getActivity();
        PackageManager pm = context.getPackageManager();
        tvAppName.setText(context.getApplicationInfo().loadLabel(pm));
        ivAppIcon.setImageDrawable(context.getApplicationInfo().loadIcon(pm));
    }

    @OnClick
    public void onGetAppVersionClick(View v) {
        PackageInfo info = packageInfo(0);
        // Shows name then code; for example version name 1.2 with code 12 reads "1.2 (12)".
        tvAppVersion.setText(info.versionName + " (" + info.versionCode + ")");
    }

    /**
     * SHA1 of the first signing certificate, as colon-separated upper-case hex.
     */
    @OnClick
    public void onGetAppSignatureClick(View v) {
        // GET_SIGNATURES is passed so that signatures is filled; a null or empty array falls back
        // to the no-signature text.
        Signature[] signatures = packageInfo(PackageManager.GET_SIGNATURES).signatures;
        if (signatures == null || signatures.length == 0) {
            tvAppSignature.setText(R.string.sample_no_signature);
            return;
        }
        try {
            // Only the first certificate is hashed; an app signed with more than one certificate
            // shows just that one.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte but the first, so a 20-byte SHA1 digest yields 20
                // hex pairs joined by 19 colons.
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // b & 0xFF turns the signed byte into 0 to 255, so byte -1 prints as FF instead of
                // a sign-extended value; Locale.US keeps the hex digits in ASCII.
                sb.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
            tvAppSignature.setText(sb);
        } catch (NoSuchAlgorithmException e) {
            tvAppSignature.setText(R.string.sample_no_signature);
        }
    }

    /**
     * Finishes every task of the app, and this screen's task with it.
     */
    @OnClick
    public void onExitAppClick(View v) {
        // getAppTasks exists only from Lollipop on; on older systems only finishAffinity runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.AppTask task : activityManager().getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
        // finishAffinity closes this activity and those below it in the same task with the same
        // affinity.
        ActivityCompat.finishAffinity(getActivity());
    }

    /**
     * Boot time is now minus the time since boot (elapsedRealtime counts deep sleep too).
     */
    @OnClick
    public void onSystemBootTimeClick(View v) {
        // For example, a clock of 10,000,000 ms and 3,600,000 ms since boot give a boot time of
        // 6,400,000 ms, one hour earlier.
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        tvSystemBootTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(bootTime)));
    }

    /**
     * Running: the app's process is among the running processes. In front: that process has
     * foreground importance and the framework has an activity in front.
     */
    private void showProcessState() {
        ActivityManager.RunningAppProcessInfo process = null;
        // getRunningAppProcesses can return null, which is handled below by treating the app as
        // not running.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager().getRunningAppProcesses();
        if (processes != null) {
            String packageName = getActivity().getPackageName();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matching on processName finds the process named exactly after the package; a
                // process with a suffix such as package:remote is not matched.
                if (packageName.equals(info.processName)) {
                    process = info;
                    break;
                }
            }
        }
        // Foreground needs both the process importance and an activity reported by
        // QDFApplication.getTopActivity; either one alone gives no.
        boolean foreground = process != null
                && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && QDFApplication.getTopActivity() != null;
        tvIsAppRunning.setText(getString(R.string.sample_app_running, yesNo(process != null)));
        tvIsAppForeground.setText(getString(R.string.sample_app_foreground, yesNo(foreground)));
    }

    private String yesNo(boolean value) {
        return getString(value ? R.string.sample_yes : R.string.sample_no);
    }

    private ActivityManager activityManager() {
        return (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    }

    private PackageInfo packageInfo(int flags) {
        Context context = getActivity();
        try {
            // Flags pass straight through, so 0 gives the basic info used for the version and
            // GET_SIGNATURES adds the certificates.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
