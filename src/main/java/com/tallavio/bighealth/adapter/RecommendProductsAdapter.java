/*
 * Lists recommended products in a RecyclerView through BaseListAdapter, which calls
 * createItemViewHolder to inflate a product row and bindItemViewHolder to fill it. Each row loads
 * its cover image with Glide and shows the name, remark and price. Only the appointment view
 * reports taps, passing the bound position to the registered listener.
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

import com.bumptech.glide.Glide;
import com.tallavio.bighealth.R;
import com.tallavio.bighealth.entity.RecommendProducts;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

public class RecommendProductsAdapter extends BaseListAdapter {
    /**
     * Must be set before an appointment view is tapped, because the handler calls it without a
     * null check.
     */
    private OnProductClickListener itemClickListener;

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // Items must be RecommendProducts.DataBean, or the cast fails.
        bindData((MyViewHolder) holder, position, (RecommendProducts.DataBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecommendProductsAdapter(Context context) {
        super(context);
    }

    public void setOnProductClickListener(OnProductClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface OnProductClickListener {
        void onProductClick(int position);
    }

    protected void bindData(MyViewHolder holder, final int position, RecommendProducts.DataBean item) {
        // Glide loads the cover image asynchronously into the view, so the image may appear after
        // the row's text.
        Glide.with(getContext()).asDrawable()
                .load(item.getCoverImage())
                .into(holder.mIvContent);
        holder.mTvTitle.setText(item.getProductName());
        holder.mTvContent.setText(item.getRemark());
        // The price becomes text through plain string conversion of whatever the getter returns,
        // so 99 shows as "99", with no currency sign or fixed decimals added.
        holder.mTvPrice.setText("" + item.getPrice());
        // Only the appointment view gets a listener here; it captures this call's position, so a
        // tap reports the index at bind time.
        holder.mTvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onProductClick(position);
            }
        });
    }

    protected MyViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflate(R.layout.item_recommend_products, parent));
    }

    class MyViewHolder extends CommonViewHolder {
        @BindView(R.id.iv_content)
        ImageView mIvContent;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_appointment)
        TextView mTvAppointment;
        @BindView(R.id.clt_cell)
        ConstraintLayout mCltCell;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor looks each view up once per holder, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
