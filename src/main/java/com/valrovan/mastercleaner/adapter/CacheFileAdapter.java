/*
 * Shows cache files without actions, one row per File with its name, path, formatted size and
 * last-modified date. Unlike the other adapters here, binding is not wrapped in a try block. A
 * non-File item or a failure inside ProcessUtils therefore propagates out of onBindViewHolder.
 */
package com.valrovan.mastercleaner.adapter;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import app.ui.adapter.BaseListAdapter;

import java.io.File;

public class CacheFileAdapter extends BaseListAdapter {

  public CacheFileAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    FileHolder holder1 = (FileHolder) holder;
    File file = (File) getItem(position);
    holder1.item_name.setText(file.getName());
    holder1.item_time.setText(ProcessUtils.formatDate(file.lastModified(), "yyyy-MM-dd"));
    holder1.item_path.setText(file.getAbsolutePath());
    // calculateSize runs on every bind, so scrolling back to a row measures the file again.
    holder1.item_size.setText(ProcessUtils.formatSize(ProcessUtils.calculateSize(file)));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only one view type exists, so viewType is not consulted.
    return new FileHolder(inflater.inflate(R.layout.item_cache_file, parent, false));
  }

  public static class FileHolder extends RecyclerView.ViewHolder {

    public TextView item_name;
    public TextView item_path;
    public TextView item_size;
    public TextView item_time;

    public FileHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
