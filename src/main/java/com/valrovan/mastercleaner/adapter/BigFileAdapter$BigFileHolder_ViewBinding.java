/*
 * Connects a large-file row's name, path, size and date labels and its delete button to the
 * holder's fields during ButterKnife.bind. Each lookup is required, so the row layout must contain
 * all five ids or binding throws with the field named in the message.
 */
package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class BigFileAdapter$BigFileHolder_ViewBinding implements Unbinder {
  @UiThread
  public BigFileAdapter$BigFileHolder_ViewBinding(BigFileAdapter.BigFileHolder target, View source) {
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_path = Utils.findRequiredViewAsType(source, R.id.item_path, "field 'item_path'", TextView.class);
    target.item_size = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'item_size'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_del = Utils.findRequiredViewAsType(source, R.id.item_del, "field 'item_del'", Button.class);
  }

  @Override
  public void unbind() {}
}
