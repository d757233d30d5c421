// Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry here serves.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through one-line titles every 3 s (startFlipping / stopFlipping are ViewFlipper's); each
 * title is a TextView and reports taps with its position.
 */
public class MarqueeView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // attrs go only to ViewFlipper: unlike the library, which reads its own XML attributes for
        // interval, animation, text size and colour, this class reads none, so the interval stays
        // at 3000 ms, titles at 14 sp and each slide at 500 ms.
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Each title comes in from below and leaves upwards. */
    public void startWithList(List<? extends CharSequence> notices) {
        start(notices, slide(1f, 0f), slide(0f, -1f));
    }

    public void startWithList(List<? extends CharSequence> notices, @AnimRes int inAnimResId,
            @AnimRes int outAnimResId) {
        start(notices, AnimationUtils.loadAnimation(getContext(), inAnimResId),
                AnimationUtils.loadAnimation(getContext(), outAnimResId));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Index in the list of the title now shown. */
    public int getPosition() {
        return getDisplayedChild();
    }

    private void start(List<? extends CharSequence> notices, Animation in, Animation out) {
        stopFlipping();
        removeAllViews();
        setInAnimation(in);
        setOutAnimation(out);
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
