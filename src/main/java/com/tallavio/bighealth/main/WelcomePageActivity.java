/*
 * Shows the first-launch pages in a ViewPager fed by HomePagerAdapter, with five dot images below
 * it as a page indicator. After ButterKnife fills the fields, setupViewPager attaches the adapter
 * and a page listener. On each selection, the listener draws the selected page's dot with
 * indicator_bg and the other four with indicator_lucency_bg. The activity finishes itself whenever
 * it stops, and it consumes every key press.
 */
package com.tallavio.bighealth.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.adapter.HomePagerAdapter;
import com.tallavio.bighealth.util.StatusBarUtil;

public class WelcomePageActivity extends AppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_point_one)
    ImageView mIvPointOne;
    @BindView(R.id.iv_point_two)
    ImageView mIvPointTwo;
    @BindView(R.id.iv_point_three)
    ImageView mIvPointThree;
    @BindView(R.id.iv_point_four)
    ImageView ivPointFour;
    @BindView(R.id.iv_point_five)
    ImageView ivPointFive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.main_color));//更改状态栏颜色
        setContentView(R.layout.activity_welcome_page);
        // Binding needs the inflated layout, so it must follow setContentView and come before
        // setupViewPager uses mViewPager.
        ButterKnife.bind(this);
        setupViewPager();

    }

    private void setupViewPager() {
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(
                getSupportFragmentManager(), this);
        mViewPager.setAdapter(homePagerAdapter);

        // Only page selection changes the dots; the scroll callbacks are left empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 4 map to the five dots in order. For example, selecting position
                // 3 draws the fourth dot with indicator_bg and the other four with
                // indicator_lucency_bg. A position outside 0–4 leaves the dots as they were.
                switch (position) {
                    case 0:
                        mIvPointOne.setImageDrawable(getResources().getDrawable(R.drawable.indicator_bg));
                        mIvPointTwo.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointThree.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFour.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFive.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        break;
                    case 1:
                        mIvPointOne.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointTwo.setImageDrawable(getResources().getDrawable(R.drawable.indicator_bg));
                        mIvPointThree.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFour.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFive.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        break;
                    case 2:
                        mIvPointOne.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointTwo.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointThree.setImageDrawable(getResources().getDrawable(R.drawable.indicator_bg));
                        ivPointFour.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFive.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        break;
                    case 3:
                        mIvPointOne.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointTwo.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointThree.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFour.setImageDrawable(getResources().getDrawable(R.drawable.indicator_bg));
                        ivPointFive.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        break;
                    case 4:
                        mIvPointOne.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointTwo.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        mIvPointThree.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFour.setImageDrawable(getResources().getDrawable(R.drawable.indicator_lucency_bg));
                        ivPointFive.setImageDrawable(getResources().getDrawable(R.drawable.indicator_bg));
                        break;
                    default:
                        break;

                }

            }
        });
    }

    @Override
    protected void onStop() {
        // Finishing on stop means that once another screen covers this one, it is removed, so
        // pressing back from that screen does not return here.
        finish();
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super marks every key-down as handled, so the default key
        // handling, including for the back key, does not run on this screen.
        return true;
    }
}
