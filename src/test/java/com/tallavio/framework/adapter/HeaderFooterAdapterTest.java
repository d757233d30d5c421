package com.tallavio.framework.adapter;

import android.content.Context;
import android.view.View;

import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.sample.adapter.SimpleListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {
    @Rule public TestSupport support = new TestSupport();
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
        a.showLoadingView();
        a.addFooterView(footer);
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
        assertEquals("z", a.getItem(2));
        a.removeFooterView(footer);
        a.clearData();
        rows(a, HEADER);
        a.showEmptyView();
        rows(a, HEADER, STATUS);
        a.setData(Arrays.asList("1", "2"));
        rows(a, HEADER, ITEM, ITEM);
    }
}
