/*
 * Connects an app row's icon, name, uninstall button and open button to the holder's fields when
 * the holder calls ButterKnife.bind. Each view is required, so a row layout missing one of these
 * ids fails at bind time rather than later in onBindViewHolder.
 */
package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class AppAdapter$AppHolder_ViewBinding implements Unbinder {
  @UiThread
  public AppAdapter$AppHolder_ViewBinding(AppAdapter.AppHolder target, View source) {
    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_uninstall =
        Utils.findRequiredViewAsType(source, R.id.item_uninstall, "field 'item_uninstall'", Button.class);
    target.item_open = Utils.findRequiredViewAsType(source, R.id.item_open, "field 'item_open'", Button.class);
  }

  @Override
  public void unbind() {}
}
