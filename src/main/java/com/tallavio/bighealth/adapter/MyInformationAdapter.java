/*
 * Shows one row per information category in a RecyclerView through the framework's
 * BaseListAdapter, which calls createItemViewHolder to inflate a row and bindItemViewHolder to
 * fill it. Each row shows an icon and a category label. It then shows either the latest title with
 * an unread count, or a fixed no-message text. Tapping the row reports its position to the
 * registered listener.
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
import com.tallavio.bighealth.entity.Information;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

public class MyInformationAdapter extends BaseListAdapter {
    /**
     * Receives row taps; it must be set before any row is tapped, because the click handler calls
     * it without a null check.
     */
    private OnInformationClickListener itemClickListener;

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // Items are cast to Information.DataBean, so the list given to the base adapter must hold
        // only that type.
        bindData((MyViewHolder) holder, position, (Information.DataBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyInformationAdapter(Context context) {
        super(context);
    }

    public void setOnInformationClickListener(OnInformationClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface OnInformationClickListener {
        void onInformationClick(int position);
    }

    /**
     * Types 2 and 3 differ only in icon and label; any other type leaves the icon, label and texts
     * as they are.
     */
    protected void bindData(MyViewHolder holder, final int position, Information.DataBean item) {
        if (item.getType() == 2){
            holder.mIvPicture.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.news_icon01));
            holder.mTvTitle.setText("公告类");
            holder.mTvContent.setText(item.getTitle());
            // With an unread count of 4, the badge is shown with text "4" and the content keeps
            // the item title. With 0 or less, the badge is hidden and the content is replaced by
            // the fixed no-message text, which overwrites the title set just above.
            if (item.getUnreadMessage() > 0) {
                holder.mTvUnreadMessage.setVisibility(View.VISIBLE);
                holder.mTvUnreadMessage.setText("" + item.getUnreadMessage());
                holder.mTvContent.setText(item.getTitle());
            }else {
                holder.mTvUnreadMessage.setVisibility(View.GONE);
                holder.mTvContent.setText("无最新消息");
            }
        }else if (item.getType() == 3){
            holder.mIvPicture.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.news_icon02));
            holder.mTvTitle.setText("新闻类");
            holder.mTvContent.setText(item.getTitle());
            if (item.getUnreadMessage() > 0) {
                holder.mTvUnreadMessage.setVisibility(View.VISIBLE);
                holder.mTvUnreadMessage.setText("" + item.getUnreadMessage());
                holder.mTvContent.setText(item.getTitle());
            }else {
                holder.mTvUnreadMessage.setVisibility(View.GONE);
                holder.mTvContent.setText("无最新消息");
            }
        }
        // A new listener is attached on every bind and captures this call's position, so a tap
        // reports the index the row had when it was bound.
        holder.mCltAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onInformationClick(position);
            }
        });
    }

    protected MyViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflate(R.layout.item_information, parent));
    }

    class MyViewHolder extends CommonViewHolder {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_unread_message)
        TextView mTvUnreadMessage;
        @BindView(R.id.clt_announcement)
        ConstraintLayout mCltAnnouncement;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor looks each view up once per holder rather than once per
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
