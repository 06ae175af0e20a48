/*
 * Connects an image group's preview image and count label to the holder's fields when
 * ButterKnife.bind runs. Both ids are required in the row layout, or binding throws.
 */
package com.valrovan.mastercleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class RepeatImageAdapter$RepeatImageHoder_ViewBinding implements Unbinder {
  @UiThread
  public RepeatImageAdapter$RepeatImageHoder_ViewBinding(RepeatImageAdapter.RepeatImageHoder target,
      View source) {
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
  }

  @Override
  public void unbind() {}
}
