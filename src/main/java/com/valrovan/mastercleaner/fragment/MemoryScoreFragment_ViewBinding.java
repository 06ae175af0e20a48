/*
 * Binds six display views and the one-tap clean card to the fragment's public fields. It attaches
 * click listeners to five views, and each listener forwards to target.onClick, which switches on
 * the view id. DebouncingOnClickListener ignores a further click that arrives before the current
 * one has finished being handled, so rapid taps do not start repeated cleans or screens. Every
 * lookup is required and throws if its id is missing from fragment_memory or has the wrong type.
 */
package com.valrovan.mastercleaner.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

public class MemoryScoreFragment_ViewBinding implements Unbinder {
  @UiThread
  public MemoryScoreFragment_ViewBinding(final MemoryScoreFragment target, View source) {
    target.memory_score = Utils.findRequiredViewAsType(source, R.id.memory_score, "field 'memory_score'", TextView.class);
    target.memory_rate = Utils.findRequiredViewAsType(source, R.id.memory_rate, "field 'memory_rate'", TextView.class);
    target.circularFillableLoaders = Utils.findRequiredViewAsType(source, R.id.circularFillableLoaders, "field 'circularFillableLoaders'", CircularFillableLoaders.class);
    target.battrey = Utils.findRequiredViewAsType(source, R.id.battrey, "field 'battrey'", TextView.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", TextView.class);
    target.process_txt = Utils.findRequiredViewAsType(source, R.id.process_txt, "field 'process_txt'", TextView.class);
    // The same local variable is reused for each clickable view, and only one_key_clean is also
    // stored in a field.
    View view;
    view = Utils.findRequiredView(source, R.id.one_key_clean, "field 'one_key_clean' and method 'onClick'");
    // one_key_clean is found first as a plain View for its listener, then cast to CardView for the
    // field.
    target.one_key_clean = Utils.castView(view, R.id.one_key_clean, "field 'one_key_clean'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fast_clean, storage_clean, autostart and applicatioon_uninstaller get listeners only. The
    // fragment keeps no references to them.
    view = Utils.findRequiredView(source, R.id.fast_clean, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storage_clean, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autostart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applicatioon_uninstaller, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is cleared or detached here, so the fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
