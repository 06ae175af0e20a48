/*
 * Connects the process row's card root, icon, name and size label to the holder's fields when
 * ButterKnife.bind runs in the holder's constructor. Every id is required, so a layout lacking any
 * of them fails during binding. The card root is bound alongside the three content views.
 */
package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class AppInfoSizeAdapter$AppProcessInfoHolder_ViewBinding implements Unbinder {
  @UiThread
  public AppInfoSizeAdapter$AppProcessInfoHolder_ViewBinding(AppInfoSizeAdapter.AppProcessInfoHolder target,
      View source) {
    target.item_root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'item_root'", CardView.class);
    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_size = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'item_size'", TextView.class);
  }

  @Override
  public void unbind() {}
}
