/*
 * createView makes the page's ImageView and keeps it in a field. UpdateUI later loads that page's
 * picture into it, so createView must run before UpdateUI.
 */
package com.tallavio.bighealth.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.tallavio.bighealth.entity.GetBannerData;

/**
 * One page of the home banner: an ImageView showing the banner's image, loaded with Glide.
 */
public class BannerHolderView implements Holder<GetBannerData.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the whole page, cutting off edges of pictures whose shape differs.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GetBannerData.DataBean data) {
        // A new load into the same view replaces any earlier request for it.
        Glide.with(context).load(data.getImgPath()).into(imageView);
    }
}
