/*
 * Drives the framework file operator from three buttons. Each button first checks through
 * storageReady that external storage is mounted and writable, then prepares sample data under one
 * folder with writeSample and hands a FileOperator, wired by run to the progress views, to copyTo
 * or delete. The bytes and files figures are reset at the start of each operation and updated from
 * the two listeners, and the storage state line is refreshed on creation, on each tap and after a
 * permission answer.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseFragment;
import com.tallavio.framework.file.FileOperationListener;
import com.tallavio.framework.file.FileOperator;
import com.tallavio.framework.file.FileProgressListener;
import com.tallavio.framework.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * File API sample: copies a sample file and a sample folder, deletes the copied folder, and shows
 * the bytes and files done and in total as the operation goes on.
 */
public class FileApiFragment extends BaseFragment {
    /**
     * All sample paths are relative to SAMPLE_DIR under the external storage directory; the copy
     * operations write the _COPY names beside the originals.
     */
    static final String SAMPLE_DIR = "qdf_sample";
    static final String SAMPLE_FILE = "sample.txt";
    static final String SAMPLE_FILE_COPY = "sample_copy.txt";
    static final String SAMPLE_FOLDER = "sample_folder";
    static final String SAMPLE_FOLDER_COPY = "sample_folder_copy";

    /**
     * Matched in onRequestPermissionsResult so that only this request refreshes the storage state.
     */
    private static final int REQUEST_FILE_PERMISSION = 1;

    @BindView(R.id.tvTotalSize)
    TextView tvTotalSize;
    @BindView(R.id.tvCurrentSize)
    TextView tvCurrentSize;
    @BindView(R.id.tvTotalSum)
    TextView tvTotalSum;
    @BindView(R.id.tvCurrentSum)
    TextView tvCurrentSum;
    @BindView(R.id.tvHasSDCard)
    TextView tvHasSDCard;
    @BindView(R.id.tvHasPermission)
    TextView tvHasPermission;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_file_api, container);

        ButterKnife.bind(this, getRootView());
        showStorageState();
    }

    @OnClick
    public void OnCopyFileSimple() {
        if (!storageReady()) {
            return;
        }
        File dir = sampleDir();
        try {
            // 48 * 1024 gives a 49,152-byte file; on later taps the existing file is reused, so a
            // changed size takes effect only once the file is gone.
            writeSample(new File(dir, SAMPLE_FILE), 48 * 1024);
        } catch (IOException e) {
            toast(getString(R.string.sample_file_error, e.getMessage()));
            return;
        }
        // The copy starts only after the source exists, since a failed write returns above.
        run(FileUtils.newFileOperator(new File(dir, SAMPLE_FILE)))
                .copyTo(new File(dir, SAMPLE_FILE_COPY));
    }

    @OnClick
    public void OnCopyFolderSimple() {
        if (!storageReady()) {
            return;
        }
        File folder = new File(sampleDir(), SAMPLE_FOLDER);
        try {
            writeSample(new File(folder, "a.txt"), 16 * 1024);
            writeSample(new File(folder, "b.txt"), 32 * 1024);
            // The sub/ path makes writeSample create a nested folder, so the folder copy covers 3
            // files on 2 levels, 112 KiB in all.
            writeSample(new File(folder, "sub/c.txt"), 64 * 1024);
        } catch (IOException e) {
            toast(getString(R.string.sample_file_error, e.getMessage()));
            return;
        }
        run(FileUtils.newFileOperator(folder)).copyTo(new File(sampleDir(), SAMPLE_FOLDER_COPY));
    }

    @OnClick
    public void OnDeleteFolderSimple() {
        if (!storageReady()) {
            return;
        }
        // Deletes only the copy made by OnCopyFolderSimple; the source folder and the single-file
        // samples stay.
        run(FileUtils.newFileOperator(new File(sampleDir(), SAMPLE_FOLDER_COPY))).delete();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getView() is checked because the answer can come after the view is gone, when the bound
        // text views can't be used.
        if (requestCode == REQUEST_FILE_PERMISSION && getView() != null) {
            showStorageState();
        }
    }

    private void showStorageState() {
        tvHasSDCard.setText(getString(R.string.sample_has_sdcard, yesNo(FileUtils.isExternalStorageMounted())));
        tvHasPermission.setText(getString(R.string.sample_has_permission, yesNo(FileUtils.checkPermission())));
    }

    /**
     * Storage must be mounted and writable by the app; without the permission it is asked for, and
     * the operation is left for the next tap.
     */
    private boolean storageReady() {
        // The state line is refreshed first, so the shown yes/no values match what this check
        // sees.
        showStorageState();
        if (!FileUtils.isExternalStorageMounted()) {
            toast(getString(R.string.sample_file_unavailable));
            return false;
        }
        if (!FileUtils.checkPermission()) {
            toast(getString(R.string.sample_file_unavailable));
            // requestPermissions on the fragment routes the answer to this fragment's
            // onRequestPermissionsResult with REQUEST_FILE_PERMISSION.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_FILE_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Clears the figures and attaches the listeners that show bytes and files as they progress
     * (the operator calls them on the main thread).
     */
    private FileOperator run(FileOperator operator) {
        // Both figures go back to 0 of 0 before the listeners are attached, so numbers from a
        // previous operation don't linger.
        showBytes(0, 0);
        showFiles(0, 0);
        return operator
                .setProgressListener(new FileProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(double count, double total) {
                        // Byte counts arrive as doubles and are cut to whole numbers, so 1536.9
                        // shows as 1536.
                        showBytes((long) count, (long) total);
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                })
                .setOperationListener(new FileOperationListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(long count, long total) {
                        showFiles(count, total);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(getString(R.string.sample_file_error, msg));
                    }

                    @Override
                    public void onFinish() {
                        toast(getString(R.string.sample_file_done));
                    }
                });
    }

    /**
     * Progress may still arrive after the view is gone; it is then dropped.
     */
    private void showBytes(long done, long total) {
        if (getView() == null) {
            return;
        }
        tvCurrentSize.setText(getString(R.string.sample_current_size, String.valueOf(done)));
        tvTotalSize.setText(getString(R.string.sample_total_size, String.valueOf(total)));
    }

    private void showFiles(long done, long total) {
        if (getView() == null) {
            return;
        }
        // File counts go to the format string as longs, while the byte counts above are turned
        // into strings first.
        tvCurrentSum.setText(getString(R.string.sample_current_sum, done));
        tvTotalSum.setText(getString(R.string.sample_total_sum, total));
    }

    private File sampleDir() {
        return FileUtils.newFileBuilder(FileUtils.getExternalStorageDir(), SAMPLE_DIR).build();
    }

    /**
     * Writes a sample file of the given size the first time; an existing file is kept.
     */
    private static void writeSample(File file, int size) throws IOException {
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        // mkdirs creates any missing parents too, so sub/c.txt gets both sample_folder and sub; a
        // failed mkdirs becomes an IOException that the caller shows as a toast.
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("无法创建文件夹: " + parent);
        }
        byte[] content = new byte[size];
        // Every byte is the letter a, so the file's length in bytes equals size, e.g. 16 * 1024
        // gives 16,384.
        Arrays.fill(content, (byte) 'a');
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
    }

    private String yesNo(boolean value) {
        return getString(value ? R.string.sample_yes : R.string.sample_no);
    }

    private void toast(String text) {
        // isAdded guards getActivity(), which is null once the fragment is detached, as when a
        // late listener call arrives.
        if (isAdded()) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
