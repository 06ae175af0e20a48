package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills AppProcessInfoHolder's fields by id. The item_icon, item_name and item_size ids are the
 * same ones other row holders use, so one id serves several layouts.
 */
public class AppInfoSizeAdapter$AppProcessInfoHolder_ViewBinding implements Unbinder {
  @UiThread
  public AppInfoSizeAdapter$AppProcessInfoHolder_ViewBinding(AppInfoSizeAdapter.AppProcessInfoHolder target,
      View source) {
    target.item_root = Utils.findRequiredViewAsType(source, 0x7f0800c7, "field 'item_root'", CardView.class);
    target.item_icon = Utils.findRequiredViewAsType(source, 0x7f0800c1, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, 0x7f0800c4, "field 'item_name'", TextView.class);
    target.item_size = Utils.findRequiredViewAsType(source, 0x7f0800c8, "field 'item_size'", TextView.class);
  }

  @Override
  public void unbind() {}
}
