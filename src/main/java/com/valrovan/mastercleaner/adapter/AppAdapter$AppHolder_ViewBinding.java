package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills AppHolder's fields by id. Every id must exist in the row layout with the given view type,
 * or the constructor throws IllegalStateException.
 */
public class AppAdapter$AppHolder_ViewBinding implements Unbinder {
  @UiThread
  public AppAdapter$AppHolder_ViewBinding(AppAdapter.AppHolder target, View source) {
    target.item_icon = Utils.findRequiredViewAsType(source, 0x7f0800c1, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, 0x7f0800c4, "field 'item_name'", TextView.class);
    target.item_uninstall =
        Utils.findRequiredViewAsType(source, 0x7f0800cb, "field 'item_uninstall'", Button.class);
    target.item_open = Utils.findRequiredViewAsType(source, 0x7f0800c5, "field 'item_open'", Button.class);
  }

  @Override
  public void unbind() {}
}
