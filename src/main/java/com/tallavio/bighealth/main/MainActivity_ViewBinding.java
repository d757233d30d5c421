/*
 * Binds two views of MainActivity and releases them later. The constructor looks up the drawer
 * layout and the RecyclerView in the source view and stores them in the target's fields, and
 * unbind drops both the target link and those fields.
 */
package com.tallavio.bighealth.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class MainActivity_ViewBinding implements Unbinder
{
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;

        // Each lookup is by ID and type; the quoted field name is used to describe the failure if
        // the view is absent or has the wrong class.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'mDrawerLayout'", DrawerLayout.class);
        target.rcvApiSampleList = Utils.findRequiredViewAsType(source, R.id.rcvApiSampleList, "field 'rcvApiSampleList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.rcvApiSampleList = null;
    }
}
