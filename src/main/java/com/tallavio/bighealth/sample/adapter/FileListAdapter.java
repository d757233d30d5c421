package com.tallavio.bighealth.sample.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

import java.io.File;

/**
 * Adapter for showing a list of files in file system. Sample adapter test provided by {@link com.tallavio.framework.adapter.BaseListAdapter}
 */
public class FileListAdapter extends BaseListAdapter {

    /**
     * Items must be File objects; the casts in bindItemViewHolder throw on anything else.
     */
    public FileListAdapter(Context context) {
        super(context);
    }

    protected FileItemHolder createHolder(ViewGroup parent, int viewType) {
        return new FileItemHolder(inflate(R.layout.item_file, parent));
    }

    /**
     * Shows only the file name. The checkbox is bound but never set here, so reused rows keep
     * their old checked state.
     */
    protected void bindFile(FileItemHolder holder, int position, File item) {
        holder.tvFileName.setText(item.getName());
    }

    /**
     * Uses ButterKnife, so the fields are set by the matching _ViewBinding class.
     */
    class FileItemHolder extends CommonViewHolder {
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;

        public FileItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object item) {
        // Sends the generic bind to the typed method; throws ClassCastException if an item is not
        // a File.
        bindFile((FileItemHolder) holder, position, (File) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
