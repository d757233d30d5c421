/*
 * Shows a list of image URLs, one image per row, each stretched to the screen width with its
 * aspect ratio kept. The base list adapter calls createItemViewHolder to inflate a row and
 * bindItemViewHolder to fill it. Binding casts the item to a String URL and starts a Glide bitmap
 * load into that row. Each holder remembers its current Glide target so the next bind can cancel
 * it.
 */
package com.tallavio.bighealth.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;
import com.tallavio.framework.util.DisplayUtils;

public class RecommendProductsDetailsAdapter extends BaseListAdapter {
    public RecommendProductsDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object data) {
        // Every list item must be a String and every holder a MyViewHolder, or this cast throws
        // ClassCastException.
        loadImage((MyViewHolder) holder, position, (String) data);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * The bitmap is loaded into a custom target rather than straight into the ImageView, so its
     * pixel size is known before the layout params are set. The row's earlier load is cleared
     * first, so a late result can't land in a recycled row.
     */
    protected void loadImage(final MyViewHolder holder, int position, final String url) {
        // Runs before the new request so a recycled row cannot show the previous item's image once
        // it arrives.
        Glide.with(getContext()).clear(holder.imageTarget);
        holder.imageTarget = Glide.with(getContext()).asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        holder.mIvIntroduce.setImageBitmap(bitmap);
                        //按屏幕宽度等比缩放图片
                        float scaleWidth = (float) DisplayUtils.getScreenWidth() / bitmap.getWidth();
                        // The scale makes the width match the screen and applies the same factor
                        // to the height. For example, on a 1080-pixel screen a 540 x 960 bitmap
                        // gives scale 2.0 and a size of 1080 x 1920. The int casts truncate any
                        // fractional pixels.
                        int width = (int) (bitmap.getWidth() * scaleWidth);
                        int height = (int) (bitmap.getHeight() * scaleWidth);
                        // Reuses the params object from the inflated layout. The setLayoutParams
                        // call below is what requests a new layout with the changed size.
                        ViewGroup.LayoutParams lp = holder.mIvIntroduce.getLayoutParams();
                        lp.width = width;
                        lp.height = height;
                        holder.mIvIntroduce.setLayoutParams(lp);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // The cleared bitmap goes back to Glide's pool, so the row lets go of it.
                        holder.mIvIntroduce.setImageDrawable(placeholder);
                    }
                });
    }

    protected MyViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row into parent; the result's fields are filled by the binding in
        // MyViewHolder's constructor.
        return new MyViewHolder(inflate(R.layout.item_recommend_products_details, parent));
    }

    class MyViewHolder extends CommonViewHolder {
        @BindView(R.id.iv_introduce)
        ImageView mIvIntroduce;
        @BindView(R.id.v_introduce)
        View mVIntroduce;
        @BindView(R.id.llt_introduce)
        RelativeLayout mLltIntroduce;
        /**
         * Target of this row's latest load; null until the row is first bound.
         */
        SimpleTarget<Bitmap> imageTarget;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated MyViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
