/*
 * Lists processes or apps as cards showing icon, app name and a readable size. Items are
 * ProcessInfo objects whose raw size goes through ProcessUtils.formatSize at bind time. The list
 * therefore holds numbers, and text is produced only for rows being shown.
 */
package com.valrovan.mastercleaner.adapter;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import app.ui.adapter.BaseListAdapter;
import app.ui.model.ProcessInfo;

public class AppInfoSizeAdapter extends BaseListAdapter {

  public AppInfoSizeAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AppProcessInfoHolder holder1 = (AppProcessInfoHolder) holder;
    try {
      // An item that is not a ProcessInfo, or a failing setter, throws here. The exception is
      // swallowed, so that row keeps the views it had before.
      ProcessInfo info = (ProcessInfo) getItem(position);
      holder1.item_icon.setImageDrawable(info.icon);
      holder1.item_name.setText(info.appName);
      holder1.item_size.setText(ProcessUtils.formatSize(info.size));
    } catch (Exception e) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
    return new AppProcessInfoHolder(inflater.inflate(R.layout.item_app_process, parent, false));
  }

  public static class AppProcessInfoHolder extends RecyclerView.ViewHolder {

    public CardView  item_root;
    public ImageView item_icon;
    public TextView  item_name;
    public TextView  item_size;

    public AppProcessInfoHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
