/*
 * Lists large files with name, path, size and last-modified date, and lets the user delete one
 * after a confirmation dialog. The File itself is the delete button's tag, so the click handler,
 * the dialog callback and the list removal all work on that same object. After a delete the file
 * is removed from the shared items list. The removal is announced by its old position, which keeps
 * RecyclerView's animation in step with the data.
 */
package com.valrovan.mastercleaner.adapter;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import app.ui.adapter.BaseListAdapter;

import java.io.File;

public class BigFileAdapter extends BaseListAdapter {

  public BigFileAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BigFileHolder holder1 = (BigFileHolder) holder;
    try {
      File file = (File) getItem(position);
      holder1.item_name.setText(file.getName());
      holder1.item_time.setText(ProcessUtils.formatDate(file.lastModified(), "yyyy-MM-dd"));
      holder1.item_path.setText(file.getAbsolutePath());
      // ProcessUtils.calculateSize measures the size from disk on every bind; it is not cached
      // with the item.
      holder1.item_size.setText(ProcessUtils.formatSize(ProcessUtils.calculateSize(file)));

      holder1.item_del.setTag(file);
      holder1.item_del.setOnClickListener(this);
    } catch (Exception e) {
    }
  }

  @Override
  public void onClick(View v) {
    try {
      // The tag is the File set during binding. A view without it makes the cast or
      // getAbsolutePath fail into the catch below.
      final File file = (File) v.getTag();
      // Ask for confirmation, then delete the file and drop it from the list
      new AlertDialog.Builder(context).setTitle(R.string.delete_file)
          .setMessage(file.getAbsolutePath())
          .setNegativeButton(R.string.cancel, null)
          .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // A file that could not be deleted and still exists keeps its row.
              if (!file.delete() && file.exists()) return;
              // The position is read before removal, because indexOf would no longer find the file
              // afterwards, and notifyItemRemoved needs the old index.
              int pos = items.indexOf(file);
              items.remove(file);
              notifyItemRemoved(pos);
            }
          })
          .show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BigFileHolder(inflater.inflate(R.layout.item_big_file, parent, false));
  }

  public static class BigFileHolder extends RecyclerView.ViewHolder {

    public TextView item_name;
    public TextView item_path;
    public TextView item_size;
    public TextView item_time;
    public Button   item_del;

    public BigFileHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
