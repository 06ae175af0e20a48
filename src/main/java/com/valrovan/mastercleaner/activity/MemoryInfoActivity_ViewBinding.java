/*
 * Binds MemoryInfoActivity's ViewPager from the inflated layout by id. It throws if the layout
 * lacks that id or the view is not a ViewPager.
 */
package com.valrovan.mastercleaner.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class MemoryInfoActivity_ViewBinding implements Unbinder {

  @UiThread
  public MemoryInfoActivity_ViewBinding(MemoryInfoActivity target, View view) {
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
