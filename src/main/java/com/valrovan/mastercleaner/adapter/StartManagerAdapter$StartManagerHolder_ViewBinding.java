package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills StartManagerHolder's fields by id. item_install_time has an id of its own, while the icon
 * and name ids match the other holders.
 */
public class StartManagerAdapter$StartManagerHolder_ViewBinding implements Unbinder {
  @UiThread
  public StartManagerAdapter$StartManagerHolder_ViewBinding(StartManagerAdapter.StartManagerHolder target,
      View source) {
    target.item_icon = Utils.findRequiredViewAsType(source, 0x7f0800c1, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, 0x7f0800c4, "field 'item_name'", TextView.class);
    target.item_install_time = Utils.findRequiredViewAsType(source, 0x7f0800c3, "field 'item_install_time'", TextView.class);
  }

  @Override
  public void unbind() {}
}
