/*
 * Shows a help screen of twelve collapsible sections, each opened or closed by either of two
 * clickable views, with an arrow icon and a body layout per section. onCreate sets up the window
 * and status bar, inflates the layout, and then lets ButterKnife fill the annotated fields and
 * attach the click handler, which must happen before any click reaches onClick. onClick maps the
 * clicked id to one section and flips three things together: that section's boolean flag, its
 * arrow drawable and its body visibility, so they always agree. The back icon finishes the
 * activity.
 */
package com.tallavio.bighealth.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends AppCompatActivity {
    /**
     * Arrow icon for the first section. onClick shows icon_p while the section is open and icon_n
     * while it is closed, and the later icons 2 to 12 do the same for their sections.
     */
    @BindView(R.id.iv_show_or_gone)
    ImageView mIvShowOrGone;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Body of the first section. onClick switches it between VISIBLE and GONE, so a closed section
     * takes no space. mLlt12 to mLlt112 are the bodies of sections 2 to 12; mLlt111 and mLlt112
     * are toggled by the llt10_1 and llt10_2 rows.
     */
    @BindView(R.id.llt11)
    LinearLayout mLlt11;
    @BindView(R.id.llt12)
    LinearLayout mLlt12;
    @BindView(R.id.llt13)
    LinearLayout mLlt13;
    @BindView(R.id.llt14)
    LinearLayout mLlt14;
    @BindView(R.id.llt15)
    LinearLayout mLlt15;
    @BindView(R.id.llt16)
    LinearLayout mLlt16;
    @BindView(R.id.llt17)
    LinearLayout mLlt17;
    @BindView(R.id.llt18)
    LinearLayout mLlt18;
    @BindView(R.id.llt19)
    LinearLayout mLlt19;
    @BindView(R.id.llt110)
    LinearLayout mLlt110;
    @BindView(R.id.llt111)
    LinearLayout mLlt111;
    @BindView(R.id.llt112)
    LinearLayout mLlt112;
    @BindView(R.id.iv_show_or_gone2)
    ImageView mIvShowOrGone2;
    @BindView(R.id.iv_show_or_gone3)
    ImageView mIvShowOrGone3;
    @BindView(R.id.iv_show_or_gone4)
    ImageView mIvShowOrGone4;
    @BindView(R.id.iv_show_or_gone5)
    ImageView mIvShowOrGone5;
    @BindView(R.id.iv_show_or_gone6)
    ImageView mIvShowOrGone6;
    @BindView(R.id.iv_show_or_gone7)
    ImageView mIvShowOrGone7;
    @BindView(R.id.iv_show_or_gone8)
    ImageView mIvShowOrGone8;
    @BindView(R.id.iv_show_or_gone9)
    ImageView mIvShowOrGone9;
    @BindView(R.id.iv_show_or_gone10)
    ImageView mIvShowOrGone10;
    @BindView(R.id.iv_show_or_gone11)
    ImageView mIvShowOrGone11;
    @BindView(R.id.iv_show_or_gone12)
    ImageView mIvShowOrGone12;

    //默认展开
    private boolean isLlt11Expanded = true;
    //默认折叠
    private boolean isLlt12Expanded = false;
    /**
     * The flags from here down track sections 3 to 12, and only onClick changes them. They are
     * plain fields kept out of the saved instance state, so a recreated activity starts again from
     * these defaults.
     */
    private boolean isLlt13Expanded = false;
    private boolean isLlt14Expanded = false;
    private boolean isLlt15Expanded = false;
    private boolean isLlt16Expanded = false;
    private boolean isLlt17Expanded = false;
    private boolean isLlt18Expanded = false;
    private boolean isLlt19Expanded = false;
    private boolean isLlt110Expanded = false;
    private boolean isLlt111Expanded = false;
    private boolean isLlt112Expanded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay ahead of it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Tints the status bar with the app's main_color resource through StatusBarUtil.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_help_center);
        // Must follow setContentView, because binding looks the ids up in the inflated layout and
        // fails if a required view is missing.
        ButterKnife.bind(this);

        // The title view exists only after binding, so initTitle must run after ButterKnife.bind.
        initTitle();
    }

    /**
     * Puts the fixed screen title, 帮助中心 (help center), into the bound title TextView.
     */
    private void initTitle() {
        mTvTitle.setText("帮助中心");
    }

    /**
     * Every id listed here is routed to this one method. Each section contributes two ids, a row
     * and its show-or-gone view, and these share a case below, so tapping either has the same
     * effect.
     */
    @OnClick({R.id.iv_back, R.id.llt1, R.id.llt2, R.id.llt3, R.id.llt4
            , R.id.llt5, R.id.llt6, R.id.llt7, R.id.llt8, R.id.llt9, R.id.llt10, R.id.llt10_1, R.id.llt10_2
            , R.id.llt_show_or_gone1, R.id.llt_show_or_gone2, R.id.llt_show_or_gone3, R.id.llt_show_or_gone4
            , R.id.llt_show_or_gone5, R.id.llt_show_or_gone6, R.id.llt_show_or_gone7, R.id.llt_show_or_gone8
            , R.id.llt_show_or_gone9, R.id.llt_show_or_gone10, R.id.llt_show_or_gone11, R.id.llt_show_or_gone12
    })
    public void onClick(View view) {
        // Only the ids registered in the annotation arrive here, and each of them has a case.
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing the screen discards all expand and collapse state.
                finish();
                break;

            case R.id.llt1:
            case R.id.llt_show_or_gone1:
                // Every case follows this toggle pattern. If the flag is false, the section opens
                // (flag true, icon_p, body VISIBLE); otherwise it closes (flag false, icon_n, body
                // GONE). Section 1 starts with its flag true, so the first tap on it collapses it.
                if (!isLlt11Expanded) {
                    isLlt11Expanded = true;
                    mIvShowOrGone.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt11.setVisibility(View.VISIBLE);
                } else {
                    isLlt11Expanded = false;
                    mIvShowOrGone.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt11.setVisibility(View.GONE);
                }
                break;

            case R.id.llt2:
            case R.id.llt_show_or_gone2:
                if (!isLlt12Expanded) {
                    isLlt12Expanded = true;
                    mIvShowOrGone2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt12.setVisibility(View.VISIBLE);
                } else {
                    isLlt12Expanded = false;
                    mIvShowOrGone2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt12.setVisibility(View.GONE);
                }
                break;

            case R.id.llt3:
            case R.id.llt_show_or_gone3:
                // Example: section 3 starts closed, so a tap on llt3 sets isLlt13Expanded true and
                // shows mLlt13. A following tap on llt_show_or_gone3 hits this same case, finds
                // the flag true and hides the body again.
                if (!isLlt13Expanded) {
                    isLlt13Expanded = true;
                    mIvShowOrGone3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt13.setVisibility(View.VISIBLE);
                } else {
                    isLlt13Expanded = false;
                    mIvShowOrGone3.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt13.setVisibility(View.GONE);
                }
                break;

            case R.id.llt4:
            case R.id.llt_show_or_gone4:
                if (!isLlt14Expanded) {
                    isLlt14Expanded = true;
                    mIvShowOrGone4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt14.setVisibility(View.VISIBLE);
                } else {
                    isLlt14Expanded = false;
                    mIvShowOrGone4.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt14.setVisibility(View.GONE);
                }
                break;

            case R.id.llt5:
            case R.id.llt_show_or_gone5:
                if (!isLlt15Expanded) {
                    isLlt15Expanded = true;
                    mIvShowOrGone5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt15.setVisibility(View.VISIBLE);
                } else {
                    isLlt15Expanded = false;
                    mIvShowOrGone5.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt15.setVisibility(View.GONE);
                }
                break;

            case R.id.llt6:
            case R.id.llt_show_or_gone6:
                if (!isLlt16Expanded) {
                    isLlt16Expanded = true;
                    mIvShowOrGone6.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt16.setVisibility(View.VISIBLE);
                } else {
                    isLlt16Expanded = false;
                    mIvShowOrGone6.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt16.setVisibility(View.GONE);
                }
                break;

            case R.id.llt7:
            case R.id.llt_show_or_gone7:
                if (!isLlt17Expanded) {
                    isLlt17Expanded = true;
                    mIvShowOrGone7.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt17.setVisibility(View.VISIBLE);
                } else {
                    isLlt17Expanded = false;
                    mIvShowOrGone7.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt17.setVisibility(View.GONE);
                }
                break;

            case R.id.llt8:
            case R.id.llt_show_or_gone8:
                if (!isLlt18Expanded) {
                    isLlt18Expanded = true;
                    mIvShowOrGone8.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt18.setVisibility(View.VISIBLE);
                } else {
                    isLlt18Expanded = false;
                    mIvShowOrGone8.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt18.setVisibility(View.GONE);
                }
                break;

            case R.id.llt9:
            case R.id.llt_show_or_gone9:
                if (!isLlt19Expanded) {
                    isLlt19Expanded = true;
                    mIvShowOrGone9.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt19.setVisibility(View.VISIBLE);
                } else {
                    isLlt19Expanded = false;
                    mIvShowOrGone9.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt19.setVisibility(View.GONE);
                }
                break;

            case R.id.llt10:
            case R.id.llt_show_or_gone10:
                if (!isLlt110Expanded) {
                    isLlt110Expanded = true;
                    mIvShowOrGone10.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt110.setVisibility(View.VISIBLE);
                } else {
                    isLlt110Expanded = false;
                    mIvShowOrGone10.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt110.setVisibility(View.GONE);
                }
                break;

            // The llt10_1 row drives section 11 (flag isLlt111Expanded, icon 11, body mLlt111),
            // not section 10. Keep these pairs in step when renaming ids.
            case R.id.llt10_1:
            case R.id.llt_show_or_gone11:
                if (!isLlt111Expanded) {
                    isLlt111Expanded = true;
                    mIvShowOrGone11.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt111.setVisibility(View.VISIBLE);
                } else {
                    isLlt111Expanded = false;
                    mIvShowOrGone11.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt111.setVisibility(View.GONE);
                }
                break;

            // Likewise, llt10_2 drives section 12 through isLlt112Expanded, mIvShowOrGone12 and
            // mLlt112.
            case R.id.llt10_2:
            case R.id.llt_show_or_gone12:
                if (!isLlt112Expanded) {
                    isLlt112Expanded = true;
                    mIvShowOrGone12.setImageDrawable(getResources().getDrawable(R.mipmap.icon_p));
                    mLlt112.setVisibility(View.VISIBLE);
                } else {
                    isLlt112Expanded = false;
                    mIvShowOrGone12.setImageDrawable(getResources().getDrawable(R.mipmap.icon_n));
                    mLlt112.setVisibility(View.GONE);
                }
                break;
        }
    }
}
