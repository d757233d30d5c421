package com.tallavio.framework.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 支持 Header 和 Footer 的 Adapter
 */
public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * ViewType for Header View
     */
    private static final int TYPE_HEADER = 101;
    /**
     * ViewType for Status View
     */
    private static final int TYPE_STATUS = 102;
    /**
     * ViewType for Footer View
     */
    private static final int TYPE_FOOTER = 103;

    /**
     * 控制如果列表数据为空，是否显示状态布局去填充空数据或加载数据的情况
     */
    private boolean statusViewEnabled = false;
    /**
     * Header for the Adapter
     */
    private LinearLayout headerLayout;
    /**
     * Footer for the Adapter
     */
    private LinearLayout footerLayout;

    /**
     * Layout View For Loading State
     */
    private View loadingView;

    /**
     * Layout View For Error State
     */
    private View errorView;
    /**
     * Layout View For Loaded but No Data State
     */
    private View emptyView;

    /**
     * Layout for showing loading, error or empty information
     */
    private FrameLayout statusLayout;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 是否添加 headerView
     */
    private boolean headerEnabled = true;
    /**
     * 是否添加 footerView
     */
    private boolean footerEnabled = true;

    protected String tag = getClass().getSimpleName();

    /**
     * Constructor.
     *
     * @param context [context]
     */
    public HeaderFooterAdapter(Context context) {
        this.context = context;

        // Both containers are created here, so hasHeader() and hasFooter() can read their child
        // counts from the start.
        headerLayout = new LinearLayout(this.context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        footerLayout = new LinearLayout(this.context);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定数据
     *
     * @param holder VH
     * @param position 位置
     */
    protected abstract void bindItemViewHolder(@NonNull VH holder, int position);

    /**
     * 如果需要使用payloads，覆盖这个方法
     *
     * @param holder type ViewHolder
     * @param position 位置
     * @param payloads the payloads
     */
    protected void bindItemViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        bindItemViewHolder(holder, position);
    }

    /**
     * 创建ViewType
     *
     * @param parent parent
     * @param viewType viewType
     * @return RecyclerView.ViewHolder
     */
    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * get data count
     *
     * @return data count
     */
    protected abstract int getDataCount();

    /**
     * 获取 ViewHolder
     *
     * @param layoutResId layout id
     * @param parent parent
     * @return View
     */
    protected View inflate(@LayoutRes int layoutResId, @Nullable ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    /**
     * 创建一个公用的ViewHolder
     *
     * @param view view
     * @return VH
     */
    private VH createViewHolder(View view) {
        // Unchecked cast; it only holds when VH is CommonViewHolder or a supertype of it, as in
        // BaseListAdapter.
        return (VH) new CommonViewHolder(view);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header, status and footer each reuse one container view, so there is at most one row of
        // each kind.
        switch (viewType) {
            case TYPE_HEADER:
                return createViewHolder(headerLayout);
            case TYPE_STATUS:
                return createViewHolder(statusLayout);
            case TYPE_FOOTER:
                return createViewHolder(footerLayout);
            default:
                return createItemViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Log.d(tag, "onBindViewHolder");
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                return;
            case TYPE_STATUS:
                return;
            case TYPE_FOOTER:
                return;
            default:
                // Data rows receive positions with the header row removed, so subclasses index
                // from 0.
                bindItemViewHolder(holder, removeHeaderOffset(position));
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Log.d(tag, "onBindViewHolder: payloads");
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                return;
            case TYPE_STATUS:
                return;
            case TYPE_FOOTER:
                return;
            default:
                bindItemViewHolder(holder, removeHeaderOffset(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        // When there is no data, one status row takes the place of the data rows, but only if a
        // status view has been shown. Otherwise the count is the data size.
        final int dataSize = hasStatusView() ? 1 : getDataCount();
        // Example: a header, 3 data items and a footer give 1 + 3 + 1 = 5 rows.
        return (hasHeader() ? 1 : 0) + dataSize + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // This value is -1 for position 0 when a header exists, and it is clamped to 0 below.
        final int itemPosition = removeHeaderOffset(position);
        // With no header, position 0 is either the first data row, the status row, or the footer
        // when the list is otherwise empty.
        if (position == 0) {
            if (hasHeader()) {
                return TYPE_HEADER;
            } else if (getDataCount() > 0) {
                return super.getItemViewType(itemPosition);
            } else if (hasStatusView()) {
                return TYPE_STATUS;
            } else if (hasFooter()) {
                return TYPE_FOOTER;
            }
        } else if (position == getItemCount() - 1 && hasFooter()) {
            return TYPE_FOOTER;
        } else if (hasStatusView()) {
            // Past the header and before the footer, a shown status row is the only other row.
            return TYPE_STATUS;
        }
        return super.getItemViewType(itemPosition < 0 ? 0 : itemPosition);
    }

    /**
     * 添加 header
     *
     * @param header header
     * @param index index
     */
    public void addHeaderView(@NonNull View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An index of 0 or less, or one past the current children, appends to the end.
        if (index <= 0 || index >= headerLayout.getChildCount()) {
            headerLayout.addView(header);
        } else {
            headerLayout.addView(header, index);
        }

        notifyDataSetChanged();
    }

    /**
     * 添加 header
     *
     * @param header header
     */
    public void addHeaderView(@NonNull View header) {
        addHeaderView(header, -1);
    }

    /**
     * 删除 header
     *
     * @param header header
     */
    public void removeHeaderView(View header) {
        if (headerLayout == null) {
            return;
        }
        headerLayout.removeView(header);
        notifyDataSetChanged();
    }

    /**
     * 添加 footer
     *
     * @param footer footer
     * @param index index
     */
    public void addFooterView(@NonNull View footer, int index) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(context);
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (index <= 0 || index >= footerLayout.getChildCount()) {
            footerLayout.addView(footer);
        } else {
            footerLayout.addView(footer, index);
        }

        notifyDataSetChanged();
    }

    /**
     * 添加 footer
     *
     * @param footer footer
     */
    public void addFooterView(@NonNull View footer) {
        addFooterView(footer, -1);
    }

    /**
     * 删除 footer
     *
     * @param footer footer
     */
    public void removeFooterView(View footer) {
        if (footerLayout == null) {
            return;
        }
        footerLayout.removeView(footer);
        notifyDataSetChanged();
    }

    /**
     * empty view
     *
     * @param emptyView empty view
     */
    public void setEmptyView(@NonNull View emptyView) {
        this.emptyView = emptyView;
        statusViewEnabled = true;
    }

    /**
     * loading view
     *
     * @param loadingView loading view
     */
    public void setLoadingView(@NonNull View loadingView) {
        this.loadingView = loadingView;
        statusViewEnabled = true;
    }

    /**
     * error view
     *
     * @param errorView error view
     */
    public void setErrorView(@NonNull View errorView) {
        this.errorView = errorView;
        statusViewEnabled = true;
    }

    public void showLoadingView() {
        showStatusView(loadingView);
    }

    public void showEmptyView() {
        showStatusView(emptyView);
    }

    public void showErrorView() {
        showStatusView(errorView);
    }

    public void hideStatusView() {
        // Called on every data add; the removal is notified only when a status row was showing.
        if (hasStatusView()) {
            statusLayout.removeAllViews();
            notifyItemRemoved(hasHeader() ? 1 : 0);
        }
    }

    /**
     * 显示state层
     *
     * @param view 要显示的状态布局
     */
    private void showStatusView(View view) {
        // A null view means the matching setter was never called, so nothing is shown.
        if (view == null) {
            return;
        }

        boolean shouldInsertRange = false;

        // The first call creates the status container and inserts its row. Later calls only swap
        // the child view and refresh everything.
        if (statusLayout == null) {
            statusLayout = new FrameLayout(context);
            shouldInsertRange = true;

            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The status row takes the size of the shown view's layout params; if it has none, it
            // fills the parent.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                params.width = lp.width;
                params.height = lp.height;
            }
            statusLayout.setLayoutParams(params);
        }

        // A view can have only one parent, so it is detached first in case it was shown before.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        statusLayout.removeAllViews();
        statusLayout.addView(view);

        // The status row sits right after the header row, if any, and only shows without data.
        if (shouldInsertRange && hasStatusView()) {
            notifyItemInserted(addHeaderOffset(0));
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加 header 偏移量
     *
     * @param position 位置
     * @return 位置
     */
    protected int addHeaderOffset(int position) {
        return hasHeader() ? position + 1 : position;
    }

    /**
     * 移除 header 偏移量
     *
     * @param position 位置
     * @return 位置
     */
    protected int removeHeaderOffset(int position) {
        return hasHeader() ? position - 1 : position;
    }

    /**
     * getter for header index
     *
     * @return index
     */
    protected int getHeaderIndex() {
        return headerLayout != null ? 0 : -1;
    }

    /**
     * Header and footer rows exist only while their containers hold at least one child.
     */
    private boolean hasHeader() {
        return headerLayout.getChildCount() > 0 && headerEnabled;
    }

    private boolean hasFooter() {
        return footerLayout.getChildCount() > 0 && footerEnabled;
    }

    private boolean hasStatusView() {
        // A status row shows only when no data exists, so any data hides it automatically. The
        // status container exists only after the first show.
        return statusViewEnabled && statusLayout != null && statusLayout.getChildCount() > 0
                && getDataCount() == 0;
    }

    protected Context getContext() {
        return context;
    }
}
