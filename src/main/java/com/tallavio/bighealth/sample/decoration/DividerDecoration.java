/*
 * Reserves a gap of spacing pixels below every item, and above the item at layout position 0. It
 * then draws the divider drawable into the gap below each visible child and above the first child
 * on screen.
 */
package com.tallavio.bighealth.sample.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int spacing;

    public DividerDecoration(int spacing, Drawable divider) {
        this.spacing = spacing;
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left, right, top, bottom, size;

        int childCount = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams params;
        for (int i = 0; i < childCount; i++ ) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // 计算分割线位置
            left   = child.getLeft() - params.leftMargin;
            right  = child.getRight() + params.rightMargin;
            size   = spacing;
            // 下方
            top    = child.getBottom() + params.bottomMargin;
            // The divider sits below the child: with a bottom edge of 200, no margin and spacing
            // 8, it fills 200 to 208, which is the gap made by getItemOffsets.
            bottom = top + size;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

            // 上方(仅针对第一项)
            if (i == 0) {
                // Above the first child the bar ends at its top edge: a top of 100 with spacing 8
                // gives 92 to 100.
                bottom = child.getTop() + params.topMargin;
                top    = bottom - size;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State st) {
        // With spacing 8, position 0 gets a top offset of 8 and a bottom offset of 8; every other
        // position gets 0 and 8.
        outRect.set(0, parent.getChildLayoutPosition(view) == 0 ? spacing : 0, 0, spacing);
    }
}
