/*
 * Binds each list item as a SampleItem and shows only its title in one TextView per row. The base
 * adapter calls createItemViewHolder and bindItemViewHolder, and these pass the work to typed
 * helpers that do the casting.
 */
package com.tallavio.bighealth.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

/**
 * Shows SampleItem titles in a RecyclerView through the framework BaseListAdapter.
 */
public class ApiSampleAdapter extends BaseListAdapter {

    public ApiSampleAdapter(Context context) {
        super(context);
    }


    protected void bindItem(ApiSampleHolder holder, int position, SampleItem item) {
        // Logs the position and item on every bind, so scrolling writes one line per row bound.
        Log.d(tag, "setData: " + position + item.toString());
        holder.tvSample.setText(item.getTitle());
    }

    protected ApiSampleHolder createHolder(ViewGroup parent, int viewType) {
        return new ApiSampleHolder(inflate(R.layout.item_api_sample, parent));
    }

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // Items must be SampleItem and holders ApiSampleHolder, or this throws ClassCastException.
        bindItem((ApiSampleHolder) holder, position, (SampleItem) item);

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class ApiSampleHolder extends CommonViewHolder {
        TextView tvSample;

        ApiSampleHolder(View itemView) {
            super(itemView);

            tvSample = itemView.findViewById(R.id.tvApiSample);
        }
    }
}
