/*
 * Shows installed apps as rows with icon and label, and turns the row's two buttons into launching
 * the app or asking the system to uninstall it. Binding stores the AppInfo in each button's tag
 * and registers the adapter itself as the click listener. onClick reads the app back from
 * whichever button was pressed and picks the action by that button's id.
 */
package com.valrovan.mastercleaner.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valrovan.mastercleaner.R;

import app.ui.adapter.BaseListAdapter;
import app.ui.model.AppInfo;

public class AppAdapter extends BaseListAdapter {
  public AppAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AppHolder holder1 = (AppHolder) holder;
    try {
      // Items must be AppInfo. Any exception here is swallowed, which leaves the row showing
      // whatever a recycled holder last showed.
      AppInfo info = (AppInfo) getItem(position);
      holder1.item_icon.setImageDrawable(info.icon);
      holder1.item_name.setText(info.label);
      holder1.item_open.setTag(info);
      holder1.item_open.setOnClickListener(this);
      holder1.item_uninstall.setTag(info);
      holder1.item_uninstall.setOnClickListener(this);
    } catch (Exception e) {
    }
  }

  @Override
  public void onClick(View v) {
    try {
      AppInfo info = (AppInfo) v.getTag();
      switch (v.getId()) {
        case R.id.item_open:
          // getLaunchIntentForPackage returns null for a package with no launcher activity. The
          // resulting startActivity failure lands in the empty catch, so the tap does nothing.
          Intent intent =
              context.getPackageManager().getLaunchIntentForPackage(info.packageName);
          context.startActivity(intent);
          break;
        case R.id.item_uninstall:
          // A package: URI with ACTION_DELETE asks the system to show its uninstall prompt for
          // that package.
          Uri uri = Uri.parse("package:" + info.packageName);
          intent = new Intent(Intent.ACTION_DELETE, uri);
          context.startActivity(intent);
          break;
      }
    } catch (Exception e) {
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new AppHolder(inflater.inflate(R.layout.item_app, parent, false));
  }

  public static class AppHolder extends RecyclerView.ViewHolder {

    public ImageView item_icon;
    public TextView  item_name;
    public Button    item_uninstall;
    public Button    item_open;

    public AppHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
