package app.ui.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Base of every screen: sets the layout from getLayoutResId, binds its views with ButterKnife and
 * asks for the storage permissions the scans need.
 */
public abstract class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
	public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public Context context;
	public DisplayMetrics displayMetrics;
	public FragmentManager fragmentManager;
	/**
	 * Set by the score page before it opens one of the tool screens.
	 */
	public boolean childActivityStarted;

	public abstract int getLayoutResId();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		displayMetrics = getResources().getDisplayMetrics();
		fragmentManager = getSupportFragmentManager();
		setContentView(getLayoutResId());
		ButterKnife.bind(this);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Null entries are skipped. Running tasks are interrupted.
	 */
	public void cancelFutures(Future... futures) {
		for (Future future : futures) {
			if (future != null) future.cancel(true);
		}
	}

	/**
	 * Requests only the storage permissions not granted yet, and nothing when all are.
	 */
	public void reqPermissions() {
		List<String> missing = new ArrayList<>();
		for (String permission : PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
				missing.add(permission);
		}
		if (!missing.isEmpty())
			ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
	}
}
