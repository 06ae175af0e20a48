/*
 * Lists the packages that getInstalledPackages returns, leaving out this app, each with its label
 * and icon. onCreate attaches an AppAdapter and reads PackageManager synchronously on the main
 * thread. It builds one AppInfo per package and replaces the adapter's items with the result.
 * Tapping back_trans closes the screen.
 */
package com.valrovan.mastercleaner.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.model.AppInfo;
import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;
import com.valrovan.mastercleaner.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsActivity extends PermissionActivity {
	/**
	 * Set by ApplicationsActivity_ViewBinding. onCreate relies on it being bound once
	 * super.onCreate returns.
	 */
	public RecyclerView recyclerView;
	public AppAdapter adapter;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_applications;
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
		// The adapter is created and stored in one step, so the field is set before any item is
		// added.
		recyclerView.setAdapter(adapter = new AppAdapter(context));
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		List<AppInfo> data;
		try {
			PackageManager packageManager = context.getPackageManager();
			// Flag 0 requests no optional PackageInfo parts. Only packageName and applicationInfo
			// are read below.
			List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
			data = new ArrayList<>();
			for (PackageInfo packageInfo : installedPackages) {
				// this app itself is not listed
				if (packageInfo.packageName.equals(context.getPackageName())) {
					continue;
				}
				AppInfo appInfo = new AppInfo();
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				appInfo.packageName = packageInfo.packageName;
				// The label and the icon each come from the package's ApplicationInfo, loaded
				// through the same PackageManager.
				appInfo.label = applicationInfo.loadLabel(packageManager);
				appInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager);
				data.add(appInfo);
			}
		} catch (Exception e) {
			data = null;
		}
		// Clearing first makes the addItems call a full replacement rather than an append.
		adapter.items.clear();
		adapter.addItems(data);
		adapter.notifyDataSetChanged();
	}

}
