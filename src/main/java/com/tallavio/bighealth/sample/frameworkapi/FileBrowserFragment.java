/*
 * Sets up a path label and a file list, then fills the list through showFolder. It does this once
 * with the external storage directory after inflation, and again each time a folder row is tapped.
 * The adapter must exist before that first showFolder call, which hands the sorted entries to it.
 * The click listener reads the tapped File back from the same adapter.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.sample.adapter.FileListAdapter;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.architecture.BaseFragment;
import com.tallavio.framework.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists a folder, starting at external storage; tapping a folder opens it.
 */
public class FileBrowserFragment extends BaseFragment {
    @BindView(R.id.tvPath)
    TextView tvPath;
    @BindView(R.id.rcvFileList)
    RecyclerView rcvFileList;

    private FileListAdapter adapter;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_file_browser, container);

        // Bound after setContentLayout, because the two views live in the inflated root; binding
        // earlier would leave them null.
        ButterKnife.bind(this, getRootView());

        adapter = new FileListAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View itemView, int position) {
                // getItem returns a plain object, so it is cast; the null check skips positions
                // without an entry, and plain files are ignored.
                File file = (File) adapter.getItem(position);
                if (file != null && file.isDirectory()) {
                    showFolder(file);
                }
            }
        });
        // Without a layout manager the RecyclerView shows no rows; this one stacks them
        // vertically.
        rcvFileList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvFileList.setAdapter(adapter);

        // This FileUtils is the framework's class, not the app's own util class of the same name.
        showFolder(FileUtils.getExternalStorageDir());
    }

    /**
     * Shows the folder's path and its entries, folders first, each group by name. A folder that
     * can't be read shows as empty.
     */
    private void showFolder(File folder) {
        tvPath.setText(folder.getPath());
        // listFiles returns null when the folder is not a directory or cannot be read.
        File[] children = folder.listFiles();
        // A fresh modifiable list is built, so it can be sorted and handed to the adapter.
        List<File> files = children == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(children));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    // E.g. folder "b" against file "A": their types differ, so the folder gets -1
                    // and comes first despite its name.
                    return a.isDirectory() ? -1 : 1;
                }
                // Same type: "Readme" against "apps" puts "apps" first, because case is ignored.
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // The new list replaces the rows shown for the previous folder.
        adapter.setData(files);
    }
}
