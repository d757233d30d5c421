/*
 * Shows a list of ten blank rows framed by one header and one footer, to exercise the adapter's
 * header and footer support. Tapping the sample header adds another header, and tapping the sample
 * footer adds another footer. Each added view removes itself when tapped, while the two sample
 * views stay.
 */
package com.tallavio.bighealth.sample.adapter;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseActivity;

public class HeaderFooterActivity extends BaseActivity {

    SimpleListAdapter adapter;
    @BindView(R.id.rcvHeaderFooter)
    RecyclerView rcvHeaderFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_footer);
        ButterKnife.bind(this);

        // Setup the adapter and recycler view
        adapter = new SimpleListAdapter(this);
        rcvHeaderFooter.setAdapter(adapter);
        rcvHeaderFooter.setItemAnimator(new DefaultItemAnimator());
        rcvHeaderFooter.setLayoutManager(new LinearLayoutManager(this));

        // Add header and footer
        View header = getLayoutInflater().inflate(R.layout.header_sample, null);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHeader();
            }
        });
        adapter.addHeaderView(header);
        View footer = getLayoutInflater().inflate(R.layout.footer_sample, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFooter();
            }
        });
        adapter.addFooterView(footer);

        // Add 10 placeholder items
        addPlaceholders();
    }


    /**
     * Adds 10 empty space to the recyclerview for displaying header and footer.
     */
    private void addPlaceholders() {
        // The strings are empty because SimpleListAdapter binds nothing; each row's look comes
        // from its item layout.
        for (int i=0; i<10; i++) {
            adapter.addItem("");
        }
    }


    /**
     * Adds an additional header view to the recyclerview when the sample header is clicked.
     */
    private void addHeader() {
        // A new view is inflated on every tap, so tapping the sample header several times stacks
        // several added headers. Inflating with a null parent drops the layout attributes set on
        // the layout's root view.
        View headerAdded = getLayoutInflater().inflate(R.layout.header_added, null);
        headerAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the tapped view itself, so only that added header is removed.
                adapter.removeHeaderView(v);
            }
        });
        adapter.addHeaderView(headerAdded);
    }

    /**
     * Adds an additional footer view to the recyclerview when the sample footer is clicked.
     */
    private void addFooter() {
        View footerAdded = getLayoutInflater().inflate(R.layout.footer_added, null);
        footerAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise removes only the tapped footer.
                adapter.removeFooterView(v);
            }
        });
        adapter.addFooterView(footerAdded);
    }
}
