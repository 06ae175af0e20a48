/*
 * Lists the broadcast receivers that answer ACTION_BOOT_COMPLETED, disabled ones included. Each
 * receiver becomes a TrashInfo row with its icon and label, shown in a StartManagerAdapter.
 * Tapping back_trans closes the screen.
 */
package com.valrovan.mastercleaner.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.model.TrashInfo;
import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;
import com.valrovan.mastercleaner.adapter.StartManagerAdapter;

import java.util.List;

public class AutoStartActivity extends PermissionActivity {
	public RecyclerView recyclerView;

	public StartManagerAdapter adapter;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_auto_start;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.back_trans) {
			finish();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView.setAdapter(adapter = new StartManagerAdapter(context));
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The list is emptied before the query, so onCreate always shows only the current
		// receivers.
		adapter.items.clear();
		List<ResolveInfo> startupReceivers =
			getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), PackageManager.GET_DISABLED_COMPONENTS);
		if (startupReceivers != null) {
			final PackageManager pm = getPackageManager();
			for (ResolveInfo receiver : startupReceivers) {
				TrashInfo info = new TrashInfo();
				info.icon = receiver.loadIcon(pm);
				info.label = receiver.loadLabel(pm);
				// size here holds the query time in milliseconds, not a byte count.
				info.size = System.currentTimeMillis();
				adapter.items.add(info);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
