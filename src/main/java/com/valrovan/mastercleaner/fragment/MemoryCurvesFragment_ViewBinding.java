/*
 * Looks up the chart view and the percentage label in the inflated layout and assigns them to the
 * fragment's public fields. findRequiredViewAsType throws if an id is missing or has another type.
 * unbind does nothing, so the fields keep their views.
 */
package com.valrovan.mastercleaner.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.valrovan.mastercleaner.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MemoryCurvesFragment_ViewBinding implements Unbinder {
  @UiThread
  public MemoryCurvesFragment_ViewBinding(MemoryCurvesFragment target, View source) {
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
