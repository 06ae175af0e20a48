/*
 * Plots a history of memory usage as a filled, curved line chart and shows the newest usage
 * percentage in a label. onDataReceived turns each map entry into a chart point at that entry's
 * index. It labels the index with the entry's key formatted as a clock time, then rebuilds and
 * sets the whole chart data on each call. The label text is set later through the inherited
 * handler. The chart and label views are assigned by MemoryCurvesFragment_ViewBinding.
 */
package com.valrovan.mastercleaner.fragment;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import app.ui.fragment.MemoryInfoFragment;

import com.valrovan.mastercleaner.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class MemoryCurvesFragment extends MemoryInfoFragment {
    public static MemoryCurvesFragment newInstance(){
        Bundle args = new Bundle();
        MemoryCurvesFragment fragment = new MemoryCurvesFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Both lists are reused across calls and cleared at the start of each one, so the chart holds
     * only the current map's entries. X positions are map indexes, not time values.
     */
    public List<PointValue> points=new ArrayList<>();
    public List<AxisValue> xLabels=new ArrayList<>();

    public LineChartView lineChartView;

    public TextView percent;

    @Override
    public void onDataReceived(ArrayMap<Long, Long[]> map) {
        // A null map leaves the chart and label exactly as they were.
        if(map==null){return;}
        try {
            points.clear();
            xLabels.clear();
            int size = map.size();
            for (int i = 0; i < size; i++) {
                Long[] sample = map.valueAt(i);
                // used memory as a percentage of the total
                float usage=((float)sample[0]/(float)sample[1]*100f);
                // For example, sample = {1536, 4096} plots y = 37.5 at x = i.
                points.add(new PointValue(i, usage));
                // Each x index gets the entry's key passed through formatDate with an HH:mm:ss
                // pattern, so the axis shows times under index positions.
                xLabels.add(new AxisValue(i).setLabel(ProcessUtils.formatDate(map.keyAt(i), "HH:mm:ss")));
            }
            int color =getResources().getColor(R.color.colorYellow);
            // The stroke width is 1 dp converted to pixels and rounded. Density 2.0 gives
            // (int)(2.0 + 0.5) = 2, and density 1.5 gives (int)(1.5 + 0.5) = 2.
            Line line = new Line(points).setColor(color).setCubic(true).setFilled(true).setHasPoints(false).setHasLabels(true).setStrokeWidth((int) ( 1 * context.getResources().getDisplayMetrics().density + 0.5f));
            List<Line> lines = new ArrayList<>();
            lines.add(line);

            LineChartData data = new LineChartData();
            data.setLines(lines);

            data.setAxisXBottom(new Axis(xLabels).setTextColor(color)
                    .setHasLines(true)
                    .setLineColor(color)
                    .setTextSize(9)
                    .setName(getString(R.string.time)).setMaxLabelChars(20));
            data.setAxisYLeft(new Axis()
                    .setHasLines(true)
                    .setTextColor(color)
                    .setLineColor(color)
                    .setMaxLabelChars(5)
                    .setName(getString(R.string.usage)));
            lineChartView.setLineChartData(data);
            // Only the last entry, at index size - 1, drives the percentage label. The runnable
            // reads the map when it runs, not when it is posted.
            handler.post(()->{
                Long[] sample = map.valueAt(map.size()-1);
                if(sample==null){return;}
                float usage=((float)sample[0]/(float)sample[1]*100f);
                percent.setText(getString(R.string.memery_usage2,usage)+"%");
            });
        }catch (Exception ignore){}
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_curves;
    }
}
