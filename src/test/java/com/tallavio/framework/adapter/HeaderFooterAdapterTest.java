/*
 * Checks BaseListAdapter through SimpleListAdapter. rows() reads every position's view type and
 * compares the whole list, so each change to headers, the status view, footers and data is checked
 * as an exact row layout. Another test records the observer events each change reports, and a
 * third clicks a bound row after its listener has been cleared.
 */
package com.tallavio.framework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.sample.adapter.SimpleListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {
    @Rule public TestSupport support = new TestSupport();
    /**
     * The view types the adapter reports for a header row, a status row, a footer row and a data
     * row.
     */
    private static final int HEADER = 101, STATUS = 102, FOOTER = 103, ITEM = 0;
    private final Context context = RuntimeEnvironment.getApplication();

    /** The adapter's rows, as view types, are these. */
    private static void rows(BaseListAdapter adapter, Integer... types) {
        Integer[] actual = new Integer[adapter.getItemCount()];
        for (int i = 0; i < actual.length; i++) {
            actual[i] = adapter.getItemViewType(i);
        }
        assertEquals(Arrays.asList(types), Arrays.asList(actual));
    }

    @Test
    public void countsAndViewTypesWithHeaderStatusAndFooterRows() {
        SimpleListAdapter a = new SimpleListAdapter(context);
        View footer = new View(context);
        a.showLoadingView(); // none set: nothing shows
        rows(a);
        a.setLoadingView(new View(context));
        a.setEmptyView(new View(context));
        rows(a); // set but not shown yet
        a.showLoadingView();
        a.addFooterView(footer);
        // The status row comes before the footer.
        rows(a, STATUS, FOOTER);
        a.hideStatusView();
        rows(a, FOOTER);
        a.addHeaderView(new View(context));
        a.addHeaderView(new View(context)); // both in the one header row
        a.showEmptyView();
        rows(a, HEADER, STATUS, FOOTER);
        a.addItem("x"); // data takes the status row's place
        a.addAll(Arrays.asList("y", "z"));
        rows(a, HEADER, ITEM, ITEM, ITEM, FOOTER);
        // getItem indexes the data alone, so index 2 is "z" even though "z" sits at row 3 behind
        // the header.
        assertEquals("z", a.getItem(2));
        a.removeFooterView(footer);
        // Clearing the data leaves only the header, and no status row appears until showEmptyView
        // is called again.
        a.clearData();
        rows(a, HEADER);
        a.showEmptyView();
        rows(a, HEADER, STATUS);
        // setData takes the place of the status row.
        a.setData(Arrays.asList("1", "2"));
        rows(a, HEADER, ITEM, ITEM);
    }

    /** Row changes are reported where they happen, so a RecyclerView stays in step. */
    @Test
    public void notifiesTheRowsThatChange() {
        SimpleListAdapter a = new SimpleListAdapter(context);
        List<String> events = new ArrayList<>();
        a.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start);
            }
        });
        a.setEmptyView(new View(context));
        a.showEmptyView();
        a.addItem("x");
        a.addItem("y");
        a.showEmptyView(); // data shows instead
        // showEmptyView inserts the status row at 0. The first addItem removes that row and
        // inserts "x" at 0, and "y" goes in at 1. The last showEmptyView, with data present,
        // reports only a general change.
        assertEquals(Arrays.asList("inserted 0", "removed 0", "inserted 0", "inserted 1", "changed"), events);
    }

    /** A row bound while a click listener was set takes a click after the listener is cleared. */
    @Test
    public void clickAfterTheListenerIsCleared() {
        SimpleListAdapter a = new SimpleListAdapter(context);
        a.addItem("x");
        a.setOnItemClickListener((adapter, itemView, position) -> { });
        RecyclerView.ViewHolder row = a.onCreateViewHolder(new FrameLayout(context), 0);
        a.onBindViewHolder(row, 0);
        a.setOnItemClickListener(null);
        // The test passes only if this click throws nothing, so the row's click handler has to
        // cope with a null listener.
        row.itemView.performClick();
    }
}
