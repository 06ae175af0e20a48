/*
 * Binds CleanFastActivity's views by id. It fills the RecyclerView, the progress widgets, the
 * rocket image and the empty-state text into the activity's public fields. Taps on memory_clean
 * and back_trans are sent to the activity's onClick. Utils lookups throw if the inflated layout
 * lacks an id or the view has another type.
 */
package com.valrovan.mastercleaner.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CleanFastActivity_ViewBinding implements Unbinder {

  @UiThread
  public CleanFastActivity_ViewBinding(final CleanFastActivity target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a FloatingActionButton.
    View view1 = Utils.findRequiredView(view, R.id.memory_clean, "field 'memory_clean' and method 'onClick'");
    target.memory_clean = Utils.castView(view1, R.id.memory_clean, "field 'memory_clean'", FloatingActionButton.class);
    // The debouncing listener drops repeated taps in quick succession, so one double tap does not
    // start two cleans.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progress_root = Utils.findRequiredViewAsType(view, R.id.progress_root, "field 'progress_root'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progress_txt = Utils.findRequiredViewAsType(view, R.id.progress_txt, "field 'progress_txt'", TextView.class);
    target.rocket_icon = Utils.findRequiredViewAsType(view, R.id.rocket_icon, "field 'rocket_icon'", ImageView.class);
    target.u_mobile_is_fast = Utils.findRequiredViewAsType(view, R.id.u_mobile_is_fast, "field 'u_mobile_is_fast'", TextView.class);
    // back_trans is only given a listener; no field stores it.
    Utils.findRequiredView(view, R.id.back_trans, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here; the activity keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
