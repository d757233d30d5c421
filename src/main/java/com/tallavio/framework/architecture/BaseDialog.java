/*
 * Builds a title-less Dialog from the subclass's layout and lets the subclass wire the views that
 * close it. It then styles the window as a full-width white sheet pinned to the bottom of the
 * screen.
 */
package com.tallavio.framework.architecture;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部显示的对话框基类：子类给出布局，并在 {@link #bindDismissClick} 中决定点击哪里关闭。
 * 用法：{@code new XxxDialog().show(fragmentManager, tag)}
 */
public abstract class BaseDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout's root size attributes are dropped; the window
        // size set below decides the sheet's width and height.
        View layout = LayoutInflater.from(dialog.getContext()).inflate(getLayoutId(), null);
        dialog.setContentView(layout);
        // Runs before the window is styled; subclasses get the dialog to call dismiss() on from
        // their click handlers.
        bindDismissClick(dialog, layout);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * 对话框的布局
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 绑定关闭对话框的点击
     *
     * @param dialog 对话框
     * @param layout 对话框的布局
     */
    protected abstract void bindDismissClick(Dialog dialog, View layout);
}
