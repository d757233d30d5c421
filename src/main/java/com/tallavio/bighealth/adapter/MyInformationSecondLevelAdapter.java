/*
 * Lists individual information entries in a RecyclerView through BaseListAdapter, which calls
 * createItemViewHolder to inflate an announcement row and bindItemViewHolder to fill it. Each row
 * gets an icon chosen by entry type, an unread marker driven by the read flag, and the title and
 * creation time. A tap on the row's cell reports the bound position to the registered listener.
 */
package com.tallavio.bighealth.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.entity.InformationSecondLevel;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

public class MyInformationSecondLevelAdapter extends BaseListAdapter {
    /**
     * Receives cell taps; it must be set before any row is tapped, because the handler calls it
     * directly.
     */
    private MyInformationSecondLevelAdapter.OnItemClickListener itemClickListener;

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // Items must be InformationSecondLevel.DataBean.ListBean, or the cast fails.
        bindData((MyViewHolder) holder, position, (InformationSecondLevel.DataBean.ListBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyInformationSecondLevelAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(MyInformationSecondLevelAdapter.OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected void bindData(MyInformationSecondLevelAdapter.MyViewHolder holder, final int position, InformationSecondLevel.DataBean.ListBean item) {
        // Only types 2 and 3 pick an icon; other types keep whatever image the reused holder last
        // showed.
        if (item.getType() == 2){
            holder.mIvPicture.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.news_icon01));
        }else if (item.getType() == 3){
            holder.mIvPicture.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.news_icon02));
        }
        // A read flag of 0 shows the marker and 1 hides it; any other value leaves its visibility
        // unchanged.
        if (item.getReadFlag() == 0) {
            holder.mTvUnreadMessage.setVisibility(View.VISIBLE);
        }else if (item.getReadFlag() == 1){
            holder.mTvUnreadMessage.setVisibility(View.GONE);
        }
        holder.mTvTitle.setText(item.getTitle());
        // The creation time is shown exactly as the item returns it, with no formatting here.
        holder.mTvTime.setText(item.getCreateTime());
        // A fresh listener is attached on each bind and captures this call's position, so a tap
        // reports the index at bind time.
        holder.mCltCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    protected MyInformationSecondLevelAdapter.MyViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyInformationSecondLevelAdapter.MyViewHolder(inflate(R.layout.item_announcement, parent));
    }

    class MyViewHolder extends CommonViewHolder {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_unread_message)
        TextView mTvUnreadMessage;
        @BindView(R.id.clt_cell)
        ConstraintLayout mCltCell;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
