/*
 * A ViewHolder with no extra state, used to wrap the adapter's header, status and footer
 * containers.
 */
package com.tallavio.framework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用的 {@link android.support.v7.widget.RecyclerView.ViewHolder}
 *
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
