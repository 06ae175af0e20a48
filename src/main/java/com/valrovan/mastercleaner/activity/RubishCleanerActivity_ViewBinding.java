/*
 * Fills the activity's three result lists, their progress bars and their empty-state labels from
 * the inflated layout. It then sends clicks on three controls to the activity's single onClick
 * handler. Every lookup is required, so the constructor fails at once if the layout lacks any of
 * these ids, before the activity uses the fields. The binding keeps no fields of its own; only the
 * click listeners hold the target.
 */
package com.valrovan.mastercleaner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

public class RubishCleanerActivity_ViewBinding implements Unbinder {
  @UiThread
  public RubishCleanerActivity_ViewBinding(final RubishCleanerActivity target, View source) {
    // Each list, bar and label is looked up by id and cast to the declared type. The quoted text
    // only names the field in the error thrown when the id is missing or has another type.
    target.app_cache_list =
        Utils.findRequiredViewAsType(source, R.id.app_cache_list, "field 'app_cache_list'", RecyclerView.class);
    target.repeat_image_list =
        Utils.findRequiredViewAsType(source, R.id.repeat_image_list, "field 'repeat_image_list'", RecyclerView.class);
    target.big_file = Utils.findRequiredViewAsType(source, R.id.big_file, "field 'big_file'", RecyclerView.class);
    target.progress1 =
        Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'",
            ContentLoadingProgressBar.class);
    target.progress2 =
        Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'",
            ContentLoadingProgressBar.class);
    target.progress3 =
        Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'",
            ContentLoadingProgressBar.class);
    target.no_data1 = Utils.findRequiredViewAsType(source, R.id.no_data1, "field 'no_data1'", TextView.class);
    target.no_data2 = Utils.findRequiredViewAsType(source, R.id.no_data2, "field 'no_data2'", TextView.class);
    target.no_data3 = Utils.findRequiredViewAsType(source, R.id.no_data3, "field 'no_data3'", TextView.class);
    // One local is reused for each clickable view, because only its listener is needed after
    // lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.back_trans, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled. All three
    // listeners call the same target.onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {}
}
