package com.valrovan.mastercleaner.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

/**
 * Binds recyclerView and routes back_trans clicks to onClick. The debouncing listener ignores
 * rapid repeat taps.
 */
public class AutoStartActivity_ViewBinding implements Unbinder {

  @UiThread
  public AutoStartActivity_ViewBinding(final AutoStartActivity target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    Utils.findRequiredView(view, R.id.back_trans, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Leaves the bound field and click listener in place.
   */
  @Override
  public void unbind() {
  }
}
