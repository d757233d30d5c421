package com.tallavio.bighealth.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Supplies the images of Html.fromHtml text. Each &lt;img&gt; gets an empty placeholder at once;
 * Glide loads the picture, and when it arrives the placeholder takes it, sized to fit the
 * TextView's width, and the TextView lays its text out again to show it.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final ImagePlaceholder placeholder = new ImagePlaceholder(context);
        Glide.with(context).asDrawable().load(source)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Wider pictures are scaled down to the text width, keeping their aspect
                        // ratio; e.g. 1200x600 in a 600 px wide text becomes 600x300.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        resource.setBounds(0, 0, width, height);
                        placeholder.setBounds(0, 0, width, height);
                        placeholder.image = resource;
                        // An ImageSpan's line height is measured when the text is laid out, so
                        // setting the text again makes room for the picture and redraws it.
                        textView.setText(textView.getText());
                    }
                });
        return placeholder;
    }

    /**
     * Empty until its picture has loaded, then draws that picture.
     */
    private static class ImagePlaceholder extends BitmapDrawable {
        private Drawable image;

        ImagePlaceholder(Context context) {
            super(context.getResources(), (Bitmap) null);
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
