package com.tallavio.bighealth.sample.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseAdapter;
import com.tallavio.framework.adapter.BaseViewHolder;

/**
 * Shows plain rows from a fixed layout. Items are cast to String, and any other type throws.
 */
public class SimpleListAdapter extends BaseAdapter {
    public SimpleListAdapter(Context context) {
        super(context);
    }

    /**
     * Nothing is bound, so every row looks the same whatever the string holds.
     */
    protected void bindItem(BaseViewHolder holder, int position, String item) {
        // do nothing
    }

    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflate(R.layout.item_list_sample, parent));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, Object item) {
        // Throws ClassCastException for items that are not Strings.
        bindItem(holder, position, (String) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


}
