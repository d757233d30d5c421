/*
 * Holds the items shown between the header or status row and the footer row of
 * HeaderFooterAdapter, and turns data positions into adapter positions by adding the header offset
 * before each notify call. On each bind the row's data position is stored as a view tag, so one
 * shared click listener and one shared long-click listener can report which item was tapped.
 * Subclasses bind rows through the three-argument bindItemViewHolder, which gets the item already
 * looked up. Adding data first hides any status row.
 */
package com.tallavio.framework.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tallavio.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表Adapter
 */
public abstract class BaseListAdapter<T, VH extends CommonViewHolder>
        extends HeaderFooterAdapter<VH> {

    /**
     * Starts empty and is replaced by a copy in setData; addItem, addAll and clearData change this
     * copy in place.
     */
    private List<T> dataList = new ArrayList<>();

    /**
     * 构造
     *
     * @param context context
     */
    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemViewHolder(@NonNull VH holder, int position) {
        // The caller has already removed the header offset, so the tag holds the data index; it is
        // rewritten on every bind because recycled views move to new positions.
        holder.itemView.setTag(R.id.tag_on_item_click, position);
        // A listener is attached only if one is set at bind time, so rows bound before
        // setOnItemClickListener get no click handling until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(itemClickListener);
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(itemLongClickListener);
        }
        // The position here is a data index, so it can be used directly on dataList.
        bindItemViewHolder(holder, position, dataList.get(position));
    }

    @Override
    protected int getDataCount() {
        // setData keeps a copy of the caller's list, so later changes to that list (or a
        // fixed-size list) do not affect the adapter.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Gives -1 for an empty list; after addItem appends to a list of size 3, this returns 2, the
     * new item's index.
     */
    public int getLastPosition() {
        return dataList == null ? 0 : dataList.size() - 1;
    }

    /**
     * With a header showing, data position 0 becomes adapter position 1.
     */
    public void notifyItemAdded(int position) {
        notifyItemInserted(addHeaderOffset(position));
    }

    public void notifyItemsRemoved(int position, int itemCount) {
        notifyItemRangeRemoved(addHeaderOffset(position), itemCount);
    }

    public void setData(@NonNull List<T> data) {
        // Copying means later changes to the caller's list do not reach the adapter, and
        // fixed-size lists still accept addItem and addAll.
        this.dataList = new ArrayList<>(data);
        this.notifyDataSetChanged();
    }

    public void addItem(@NonNull T item) {
        // Must run before the add: hasStatusView requires zero data, so after adding it would be
        // false and the status row's removal would never be notified.
        hideStatusView();
        dataList.add(item);
        notifyItemAdded(getLastPosition());
    }

    public void addAll(@NonNull List<T> list) {
        hideStatusView();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        // The size is read before clearing because it is the count passed to the removal notice.
        int dataSize = dataList.size();
        dataList.clear();
        notifyItemsRemoved(0, dataSize);
    }

    public T getItem(int position) {
        // An out-of-range position gives null rather than throwing.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    protected abstract void bindItemViewHolder(VH holder, int position, T item);

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_on_item_click);
            // The listener may have been cleared since the row was bound.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(BaseListAdapter.this, v, position);
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag(R.id.tag_on_item_click);
            onItemLongClickListener.onItemLongClick(BaseListAdapter.this, v, position);
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseListAdapter adapter, View itemView, int position);
    }
}
