/*
 * Lists apps as rows of icon, label and a date, where the items are TrashInfo objects. The date
 * comes from the item's size field, formatted with a year-month-day pattern, so whatever fills the
 * list must store a timestamp there.
 */
package com.valrovan.mastercleaner.adapter;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import app.ui.adapter.BaseListAdapter;
import app.ui.model.TrashInfo;

public class StartManagerAdapter extends BaseListAdapter {
  public StartManagerAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    StartManagerHolder holder1 = (StartManagerHolder) holder;
    try {
      // Any exception from the cast or the setters is swallowed, which leaves the recycled row's
      // old content visible.
      TrashInfo info = (TrashInfo) getItem(position);
      holder1.item_icon.setImageDrawable(info.icon);
      holder1.item_name.setText(info.label);
      holder1.item_install_time.setText(ProcessUtils.formatDate(info.size, "yyyy-MM-dd"));
    } catch (Exception e) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only one view type exists, so viewType is not consulted.
    return new StartManagerHolder(inflater.inflate(R.layout.item_start_manager, parent, false));
  }

  public static class StartManagerHolder extends RecyclerView.ViewHolder {

    public ImageView item_icon;
    public TextView  item_name;
    public TextView  item_install_time;

    public StartManagerHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
