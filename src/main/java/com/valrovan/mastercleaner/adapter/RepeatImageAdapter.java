/*
 * Shows groups of image files, one row per group, with the first file as the preview and the
 * group's size as a count. Each item is a List<File>. Glide loads the preview into the row's
 * ImageView without blocking the bind. The count is formatted through the image_count string
 * resource.
 */
package com.valrovan.mastercleaner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import com.bumptech.glide.Glide;

import app.ui.adapter.BaseListAdapter;

import java.io.File;
import java.util.List;

public class RepeatImageAdapter extends BaseListAdapter {

  public RepeatImageAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    RepeatImageHoder holder1 = (RepeatImageHoder) holder;
    try {
      // An empty group makes get(0) throw. The exception is swallowed, so the row keeps its
      // previous image and count.
      List<File> list = (List<File>) getItem(position);
      Glide.with(context).load(list.get(0)).into(holder1.item_image);
      holder1.item_count.setText(context.getString(R.string.image_count, list.size()));
    } catch (Exception e) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RepeatImageHoder(inflater.inflate(R.layout.item_repeat_image, parent, false));
  }

  public static class RepeatImageHoder extends RecyclerView.ViewHolder {

    public ImageView item_image;
    public TextView  item_count;

    public RepeatImageHoder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
