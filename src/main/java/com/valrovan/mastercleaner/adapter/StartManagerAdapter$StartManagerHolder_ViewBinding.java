package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

/**
 * Fills StartManagerHolder's fields by id. item_install_time has an id of its own, while the icon
 * and name ids match the other holders.
 */
public class StartManagerAdapter$StartManagerHolder_ViewBinding implements Unbinder {
  @UiThread
  public StartManagerAdapter$StartManagerHolder_ViewBinding(StartManagerAdapter.StartManagerHolder target,
      View source) {
    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_install_time = Utils.findRequiredViewAsType(source, R.id.item_install_time, "field 'item_install_time'", TextView.class);
  }

  @Override
  public void unbind() {}
}
