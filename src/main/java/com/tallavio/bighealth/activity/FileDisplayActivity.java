/*
 * Shows the logged-in user's report PDF inside an embedded TbsReaderView. onCreate builds the
 * screen and the reader, then loadReport asks the server for the report's URL. On an io thread the
 * reply is checked and, only if the file is not on disk yet, download fetches it; the main thread
 * then hands the file to openReport. reportFile is the one place that names where the report
 * lives, and it is public and static, so it needs no instance. onError tells a server refusal
 * apart from every other failure by the ServerRefusal type.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.framework.api.HttpClientConfigurer;
import com.tallavio.framework.rx.BaseObserver;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The logged-in user's examining report. readContract gives the report's URL; the PDF is
 * downloaded once to the public Download folder as smjc.pdf (logout deletes it) and shown in the
 * X5 file reader.
 */
public class FileDisplayActivity extends AppCompatActivity {
    /**
     * A fixed name, so the device holds one report file, not one per user or per URL.
     */
    private static final String REPORT_NAME = "smjc.pdf";

    private TbsReaderView readerView;
    private ApiClient api;

    /**
     * Where the report is kept: smjc.pdf in the public Download folder.
     */
    public static File reportFile() {
        // getExternalStoragePublicDirectory is shared external storage, so the file outlives this
        // activity and stays until something deletes it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), REPORT_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_file_display);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.health2_file_display_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The callback is empty, so the reader's action events are ignored.
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
            }
        });
        ((FrameLayout) findViewById(R.id.flt_file_display)).addView(readerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // api must exist before loadReport, which uses it at once.
        api = new ApiClient(this);
        loadReport();
    }

    /**
     * Asks for the report's URL, downloads the report when it is not there yet, and opens it. A
     * refusal shows the server message; a failed download says so.
     */
    private void loadReport() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // With nobody logged in this is null, and it goes to readContract as is.
        String token = getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE).getString(PreferenceKeys.token, null);
        api.readContract(token)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);
                        // A reply with no status counts as a refusal, like any status other than
                        // "success".
                        if (!"success".equals(jsonObject.optString("status"))) {
                            throw new ServerRefusal(jsonObject.optString("message"));
                        }
                        File file = reportFile();
                        // Only existence is tested. A saved file is reused whatever URL the reply
                        // now holds, and data is read only when a download is needed.
                        if (!file.exists()) {
                            // getString throws JSONException when data is missing. Like an
                            // IOException from download, it ends the stream in onError with the
                            // generic failure message.
                            download(jsonObject.getString("data"), file);
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribe, here the main thread, where the dialog may be shown.
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs after completion, error or disposal, so the dialog closes
                        // on every outcome.
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        openReport(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ServerRefusal carries text meant for the user. JSON, HTTP and I/O
                        // errors all get the fixed download-failed string.
                        String message = e instanceof ServerRefusal ? e.getMessage() : getString(R.string.health2_file_display_download_failed);
                        Toast.makeText(FileDisplayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Downloads url into file. It is written beside it under another name first and renamed at
     * the end, so an interrupted download never leaves a partial smjc.pdf behind.
     */
    private static void download(String url, File file) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new client is built for each download, with HttpClientConfigurer's settings applied to
        // its builder.
        HttpClientConfigurer.configure(builder);
        // execute blocks until the response headers arrive, which is why download is called only
        // from the io-thread map.
        Response response = builder.build().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException carrying the code. For
            // example, a 404 gives "HTTP 404 for" followed by the URL.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File dir = file.getParentFile();
            // A false from mkdirs becomes an IOException here, before the FileOutputStream is
            // opened.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // For smjc.pdf the temporary file is smjc.pdf.part in the same directory, so the
            // rename stays inside one directory.
            File part = new File(dir, file.getName() + ".part");
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The output is closed before the rename. The input stream is released with the
                // response in the outer finally.
                out.close();
            }
            // If the rename fails, the temporary file is deleted so it is not left beside the
            // report.
            if (!part.renameTo(file)) {
                part.delete();
                throw new IOException("cannot save " + file);
            }
        } finally {
            response.close();
        }
    }

    private void openReport(File file) {
        // preOpen says whether the reader can handle the "pdf" type. When it returns false,
        // nothing is opened and no message is shown.
        if (readerView.preOpen("pdf", false)) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", file.getPath());
            // filePath names the document; tempPath hands the reader this app's cache directory.
            bundle.putString("tempPath", getCacheDir().getPath());
            readerView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped only here, when the screen is destroyed.
        readerView.onStop();
    }

    /**
     * readContract answered with a status other than "success"; the message is the server's.
     */
    private static class ServerRefusal extends Exception {
        /**
         * The server message becomes the exception message, which onError shows as the toast.
         */
        ServerRefusal(String message) {
            super(message);
        }
    }
}
