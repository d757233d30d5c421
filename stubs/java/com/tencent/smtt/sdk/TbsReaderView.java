/*
 * Stand-in for the Tencent X5 file reader (com.tencent.smtt.sdk.TbsReaderView), which renders
 * documents with the X5 core and is not available here. This plain view keeps the reader's public
 * shape the app uses and only shows the name of the file it was asked to open.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    /**
     * Receives the reader's actions. The stand-in never calls it.
     */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView fileNameView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        fileNameView = new TextView(context);
        fileNameView.setGravity(Gravity.CENTER);
        addView(fileNameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether the reader can show files of this extension; the stand-in reads pdf only.
     */
    public boolean preOpen(String fileExt, boolean downloadPlugin) {
        return "pdf".equalsIgnoreCase(fileExt);
    }

    /**
     * Opens the file under "filePath"; "tempPath" is the reader's scratch folder, unused here.
     */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        fileNameView.setText(path == null ? "" : new File(path).getName());
    }

    public void onStop() {
    }
}
