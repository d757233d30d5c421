/*
 * List adapter whose items must be Strings and whose rows are plain item_list_sample views in a
 * CommonViewHolder. It reads nothing from its items, so only their number affects what appears.
 */
package com.tallavio.bighealth.sample.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

public class SimpleListAdapter extends BaseListAdapter {
    public SimpleListAdapter(Context context) {
        super(context);
    }

    protected void bindItem(CommonViewHolder holder, int position, String item) {
        // do nothing
    }

    protected CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(inflate(R.layout.item_list_sample, parent));
    }

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // A non-String item throws ClassCastException here even though bindItem ignores it.
        bindItem(holder, position, (String) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


}
