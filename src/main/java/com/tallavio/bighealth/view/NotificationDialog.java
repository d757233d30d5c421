package com.tallavio.bighealth.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallavio.bighealth.R;

/**
 * A prompt with a title, a message, a cancel button and a confirm button. An empty cancel text
 * hides the cancel button. Cancel only closes; confirm calls the listener's onAllow and closes.
 */
public class NotificationDialog extends Dialog {
    private AllowListener listener;

    public NotificationDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        if (TextUtils.isEmpty(cancelText)) {
            cancel.setVisibility(View.GONE);
            findViewById(R.id.v_dialog_divider).setVisibility(View.GONE);
        } else {
            cancel.setText(cancelText);
        }
        confirm.setText(confirmText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAllow();
                }
                dismiss();
            }
        });
    }

    public void setListener(AllowListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the confirm button is tapped.
     */
    public interface AllowListener {
        void onAllow();
    }
}
