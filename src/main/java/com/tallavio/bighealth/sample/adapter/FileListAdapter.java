package com.tallavio.bighealth.sample.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapter for showing a list of files in file system. Sample adapter test provided by {@link com.tallavio.framework.adapter.BaseListAdapter}
 */
public class FileListAdapter extends BaseListAdapter {
    // Files whose checkbox is ticked.
    private final Set<File> checkedFiles = new HashSet<>();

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
     * Shows the file name and the file's own checked state, so a reused row keeps no other file's.
     */
    protected void bindFile(FileItemHolder holder, int position, final File item) {
        holder.tvFileName.setText(item.getName());
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(checkedFiles.contains(item));
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedFiles.add(item);
                } else {
                    checkedFiles.remove(item);
                }
            }
        });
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
