/*
 * Connects a cache-file row's name, path, size and date labels to the holder's fields when
 * ButterKnife.bind runs. All four ids are required, so a layout missing one throws during binding
 * with the field named in the message.
 */
package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class CacheFileAdapter$FileHolder_ViewBinding implements Unbinder {
  @UiThread
  public CacheFileAdapter$FileHolder_ViewBinding(CacheFileAdapter.FileHolder target, View source) {
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_path = Utils.findRequiredViewAsType(source, R.id.item_path, "field 'item_path'", TextView.class);
    target.item_size = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'item_size'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
  }

  @Override
  public void unbind() {}
}
