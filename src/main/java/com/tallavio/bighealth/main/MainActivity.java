/*
 * Builds the sample list in a navigation drawer and routes each tap to its sample. onCreate pairs
 * each entry of SAMPLES with the title and description at the same index of two string arrays,
 * feeds the resulting items to ApiSampleAdapter, and sets a click listener that maps the tapped
 * position back to SAMPLES. showSample then decides by type whether to replace the content
 * fragment or start an activity, and closes the drawer either way.
 */
package com.tallavio.bighealth.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.sample.decoration.DividerDecoration;
import com.tallavio.bighealth.sample.adapter.AdapterTestFragment;
import com.tallavio.bighealth.sample.frameworkapi.ApplicationApiFragment;
import com.tallavio.bighealth.sample.frameworkapi.DialogApiFragment;
import com.tallavio.bighealth.sample.frameworkapi.FileApiFragment;
import com.tallavio.bighealth.sample.frameworkapi.FileBrowserFragment;
import com.tallavio.bighealth.sample.frameworkapi.NotificationApiFragment;
import com.tallavio.bighealth.sample.frameworkapi.PermissionApiFragment;
import com.tallavio.bighealth.sample.frameworkapi.ToastApiFragment;
import com.tallavio.bighealth.sample.mvvm.CaptchaActivity;
import com.tallavio.bighealth.sample.netapi.NetTestFragment;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.architecture.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework sample app: a drawer lists the samples; a tap shows that sample's fragment in the
 * content area, or starts its activity, and closes the drawer.
 */
public class MainActivity extends BaseActivity {
    /**
     * One target per row of the sample_titles / sample_descs arrays, in the same order: a
     * Fragment class is shown in the content area, any other class is started as an activity.
     */
    static final Class<?>[] SAMPLES = {
            AdapterTestFragment.class,
            ApplicationApiFragment.class,
            DialogApiFragment.class,
            FileApiFragment.class,
            FileBrowserFragment.class,
            NotificationApiFragment.class,
            PermissionApiFragment.class,
            ToastApiFragment.class,
            NetTestFragment.class,
            CaptchaActivity.class,
    };

    @BindView(R.id.drawer_main)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rcvApiSampleList)
    RecyclerView rcvApiSampleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, since it looks up mDrawerLayout and
        // rcvApiSampleList in the layout just set.
        ButterKnife.bind(this);

        String[] titles = getResources().getStringArray(R.array.sample_titles);
        String[] descs = getResources().getStringArray(R.array.sample_descs);
        List<SampleItem> items = new ArrayList<>();
        // The loop runs over SAMPLES, not the arrays, so each array needs at least SAMPLES.length
        // entries or titles[i] throws ArrayIndexOutOfBoundsException; extra array entries are
        // ignored.
        for (int i = 0; i < SAMPLES.length; i++) {
            items.add(new SampleItem(titles[i], descs[i]));
        }

        ApiSampleAdapter adapter = new ApiSampleAdapter(this);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View itemView, int position) {
                // position indexes SAMPLES directly, which holds because items were built in
                // SAMPLES order; tapping position 9 starts CaptchaActivity.
                showSample(SAMPLES[position]);
            }
        });
        adapter.setData(items);
        rcvApiSampleList.setLayoutManager(new LinearLayoutManager(this));
        rcvApiSampleList.addItemDecoration(new DividerDecoration(
                getResources().getDimensionPixelSize(R.dimen.sample_divider_height),
                new ColorDrawable(ContextCompat.getColor(this, R.color.sample_divider))));
        rcvApiSampleList.setAdapter(adapter);

        // On a restore savedInstanceState is non-null and the drawer is not forced open here.
        if (savedInstanceState == null) {
            // The list is where everything starts, so it is shown open at first.
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void showSample(Class<?> target) {
        // isAssignableFrom accepts Fragment and any subclass, so the sample fragments go through
        // the support fragment manager while CaptchaActivity fails the test and is started.
        if (Fragment.class.isAssignableFrom(target)) {
            // Fragment.instantiate builds the fragment from its class name through its public
            // no-argument constructor.
            Fragment fragment = Fragment.instantiate(this, target.getName());
            // replace removes whatever sample is shown in flSampleContent first, so only one
            // sample fragment sits there at a time; the transaction is not added to the back
            // stack.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flSampleContent, fragment)
                    .commit();
        } else {
            startActivity(new Intent(this, target));
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }
}
