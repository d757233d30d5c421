/*
 * Shows reservation records on a tabbed, paged screen: three record fragments are paged in a
 * ViewPager, and a TabLayout takes its tabs from that pager. The window feature must be requested
 * before setContentView, and ButterKnife.bind must run before initViews, because initViews reads
 * the bound fields.
 */
package com.tallavio.bighealth.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.adapter.TitledFragmentAdapter;
import com.tallavio.bighealth.fragment.CancelledReservationRecordFragment;
import com.tallavio.bighealth.fragment.CompletedReservationRecordFragment;
import com.tallavio.bighealth.fragment.PendingReservationRecordFragment;
import com.tallavio.bighealth.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationRecordActivity extends AppCompatActivity {
    @BindView(R.id.h_tab)
    TabLayout hTab;

    @BindView(R.id.h_pager)

    ViewPager hPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Page opened and selected first; it stays 0 here, so the first fragment in the list is shown
     * on entry.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the platform rejects it once
        // content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_reservation_record);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTvTitle.setText("预约记录");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PendingReservationRecordFragment());
        fragmentList.add(new CompletedReservationRecordFragment());
        fragmentList.add(new CancelledReservationRecordFragment());

        List<String> titles = new ArrayList<>();
        titles.add("预约中");
        titles.add("预约成功");
        titles.add("取消预约");

        // The adapter pairs fragments and titles by index, so both lists must keep the same order
        // and length, three entries each.
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        hPager.setAdapter(adapter);
        hPager.setCurrentItem(currentPosition);
        hTab.setupWithViewPager(hPager);
        // Keeps one page on each side of the current one alive, so from the middle page all three
        // fragments stay created.
        hPager.setOffscreenPageLimit(1);
        hTab.getTabAt(currentPosition).select();
        hTab.setTextAlignment(currentPosition);
        hTab.setupWithViewPager(hPager);
    }

    /**
     * The binding class calls this when the back view is tapped; it only closes the screen.
     */
    @OnClick
    public void onClick() {
        finish();
    }
}
