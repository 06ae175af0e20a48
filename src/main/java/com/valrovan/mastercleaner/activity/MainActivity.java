/*
 * Splash screen: 1.5 seconds after creation it closes itself and opens MemoryInfoActivity.
 */
package com.valrovan.mastercleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;

public class MainActivity extends PermissionActivity {

	public final Handler handler = new Handler();
	public final Runnable launchRunnable = () -> {
		finish();
		startActivity(new Intent(context, MemoryInfoActivity.class));
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The delay is in milliseconds and counts from creation, not from when the screen becomes
		// visible.
		handler.postDelayed(launchRunnable, 1500);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the pending runnable stops a launch when the screen is destroyed before the
		// 1500 ms pass.
		handler.removeCallbacks(launchRunnable);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_main;
	}
}
