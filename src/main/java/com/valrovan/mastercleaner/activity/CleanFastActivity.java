/*
 * Runs a memory clean through a bound CleanFastService and shows its progress. onCreate binds the
 * service. When the connection arrives, the activity registers serviceListener and starts a scan.
 * A tap on memory_clean then asks the service to clean. The service reports back through
 * CleanCallback: onStart hides the button and launches the rocket animation, onProgress moves the
 * bar, onFinished appends the reported processes, and onSizeCalculated empties the list and shows
 * a snackbar. onDestroy unbinds.
 */
package com.valrovan.mastercleaner.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.CleanCallback;
import app.ui.model.ProcessInfo;
import app.ui.permission.PermissionActivity;
import com.valrovan.mastercleaner.R;
import com.valrovan.mastercleaner.adapter.AppInfoSizeAdapter;
import com.valrovan.mastercleaner.service.CleanFastService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class CleanFastActivity extends PermissionActivity {
	public RecyclerView recyclerView;
	public FloatingActionButton memory_clean;
	public FrameLayout progress_root;
	public ProgressBar progress;
	public TextView progress_txt;
	public ImageView rocket_icon;
	public TextView u_mobile_is_fast;
	public AppInfoSizeAdapter appInfoAdapter;
	/**
	 * Non-null only between onServiceConnected and onServiceDisconnected.
	 */
	public CleanFastService service;
	/**
	 * Every callback touches views, so the service must invoke them on the main thread.
	 */
	public final CleanCallback serviceListener = new CleanCallback() {
		@Override
		public void onStart(Context context) {
			memory_clean.hide();
			animateRocket();
		}

		@Override
		public void onProgress(Context context, int index, int max, long progress, String title) {
			// The bar shows index out of max; for example, index 3 with max 10 fills 30 percent.
			// title replaces the text each time.
			CleanFastActivity.this.progress.setProgress(index);
			CleanFastActivity.this.progress.setMax(max);
			progress_txt.setText(title);
		}

		@Override
		public void onFinished(Context context, List<ProcessInfo> result) {
			// addItems appends. The list is emptied only in onSizeCalculated and onCancel.
			appInfoAdapter.addItems(result);
			appInfoAdapter.notifyDataSetChanged();
			// The "mobile is fast" text shows only when the list ended up empty.
			u_mobile_is_fast.setVisibility(appInfoAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
			memory_clean.show();
			progress_root.setVisibility(View.GONE);
		}

		@Override
		public void onSizeCalculated(Context context, long totalSize) {
			memory_clean.show();
			// After a clean, every listed row is removed, whatever remained in it.
			appInfoAdapter.items.clear();
			appInfoAdapter.notifyDataSetChanged();
			u_mobile_is_fast.setVisibility(appInfoAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
			Snackbar.make(recyclerView, R.string.clean_complete, Snackbar.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(Context context) {
			// super.onCancel runs CleanCallback's own handling first.
			super.onCancel(context);
			appInfoAdapter.items.clear();
			appInfoAdapter.notifyDataSetChanged();
			// Cancelling brings the progress panel back and hides the clean button until a later
			// callback shows it.
			progress_root.setVisibility(View.VISIBLE);
			memory_clean.hide();
		}
	};

	@Override
	public int getLayoutResId() {
		return R.layout.activity_clean_fast;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.back_trans:
				finish();
				break;
			case R.id.memory_clean:
				// service is null before onServiceConnected and after onServiceDisconnected, and
				// then the tap does nothing.
				if (service != null) service.startClean();
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BIND_AUTO_CREATE creates the service if needed. The scan starts in onServiceConnected,
		// not here, because the service reference is not yet available.
		bindService(new Intent(context, CleanFastService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		recyclerView.setAdapter(appInfoAdapter = new AppInfoSizeAdapter(context));
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}

	public final void animateRocket() {
		try {
			rocket_icon.setVisibility(View.VISIBLE);
			// The rocket rises by one full screen height while fading from opaque to transparent,
			// both over 500 ms.
			ObjectAnimator translation = ObjectAnimator.ofFloat(rocket_icon, "translationY", 0, -displayMetrics.heightPixels);
			ObjectAnimator alpha = ObjectAnimator.ofFloat(rocket_icon, "alpha", 1, 0);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// GONE removes the faded rocket from layout, so it no longer takes up space.
					rocket_icon.setVisibility(View.GONE);
				}
			});
			animatorSet.playTogether(translation, alpha);
			animatorSet.setDuration(500);
			animatorSet.start();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService in onCreate.
		unbindService(serviceConnection);
	}

	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast holds only because the service returns its LocalBinder, which requires an
			// in-process binding.
			CleanFastService.LocalBinder localBinder = (CleanFastService.LocalBinder) service;
			CleanFastActivity.this.service = localBinder.service;
			CleanFastActivity.this.service.setListener(serviceListener);
			// A scan starts on every connection, including a reconnection after the service was
			// restarted.
			CleanFastActivity.this.service.startScan();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			service.setListener(null);
			service = null;
		}
	};
}
