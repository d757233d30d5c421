// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull down to refresh, reach the end of the list to load more. The pull gesture and its disc are
 * SwipeRefreshLayout's; the disc takes the primary colours (background, then accent). Loading more
 * starts when the RecyclerView in the content scrolls to its end or is pulled up there, and shows
 * the footer at the bottom until finishLoadMore(). Header and footer come from the default
 * creators, called when a layout is made.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader refreshHeader;
    private final RefreshFooter refreshFooter;
    private final int touchSlop;
    // Named in full: inside this class the simple name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean loadingMore;
    private int[] primaryColors;
    private RecyclerView scrollable;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeader = headerCreator == null ? null : headerCreator.createRefreshHeader(context, this);
        refreshFooter = footerCreator == null ? new BallPulseFooter(context)
                : footerCreator.createRefreshFooter(context, this);
        if (primaryColors != null) {
            setPrimaryColors(primaryColors);
        }
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        setPrimaryColors(colors);
        return this;
    }

    private void setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (colors.length > 0) {
            setProgressBackgroundColorSchemeColor(colors[0]);
        }
        if (colors.length > 1) {
            setColorSchemeColors(colors[1]);
        }
        // Null while the creators run inside the constructor; the constructor passes them on after.
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColors(colors);
        }
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns loading more on, unless setEnableLoadMore was called before. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            refreshFooter.getView().setVisibility(GONE);
            setEnabled(true);
        }
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollable = findRecyclerView(this);
        if (scrollable != null) {
            scrollable.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        loadMoreIfAtEnd();
                    }
                }
            });
        }
        // Added after the content, so SwipeRefreshLayout still takes the content as its target.
        refreshFooter.getView().setVisibility(GONE);
        addView(refreshFooter.getView());
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadMoreIfAtEnd() {
        if (enableLoadMore && loadMoreListener != null && !loadingMore && !isRefreshing()
                && scrollable != null && !scrollable.canScrollVertically(1)) {
            loadingMore = true;
            refreshFooter.getView().setVisibility(VISIBLE);
            // No pull-to-refresh while loading more.
            setEnabled(false);
            loadMoreListener.onLoadMore(this);
        }
    }

    /** A pull up where the list can scroll no further also loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            loadMoreIfAtEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * SwipeRefreshLayout starts refreshing when a pull ends far enough down (a touch, or a nested
     * scroll of the list); the listener hears of it at once, not when the disc's animation ends.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        onRefreshIfPulled(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        onRefreshIfPulled(wasRefreshing);
    }

    private void onRefreshIfPulled(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing()) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        }
    }

    /** The list may sit deeper than the direct child; it decides whether a pull down refreshes. */
    @Override
    public boolean canChildScrollUp() {
        return scrollable != null ? scrollable.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View footer = refreshFooter.getView();
        if (footer.getParent() == this) {
            int height = (int) (60 * getResources().getDisplayMetrics().density);
            footer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View footer = refreshFooter.getView();
        if (footer.getParent() == this) {
            footer.layout(0, getHeight() - footer.getMeasuredHeight(), getWidth(), getHeight());
        }
    }
}
