/*
 * Robolectric tests of the two app-list screens. Each test registers fake package-manager entries,
 * builds the activity, waits until the row it checks has a bound view holder, and then reads the
 * row's text. The first test also clicks the row's buttons and checks which intents they start.
 * installMaps runs before every test. The first test adds a launcher activity for the maps
 * package, and the second adds two boot receivers.
 */
package com.valrovan.mastercleaner;

import static com.valrovan.mastercleaner.TestSupport.installMaps;
import static com.valrovan.mastercleaner.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.valrovan.mastercleaner.activity.ApplicationsActivity;
import com.valrovan.mastercleaner.activity.AutoStartActivity;
import com.valrovan.mastercleaner.adapter.AppAdapter;
import com.valrovan.mastercleaner.adapter.StartManagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
	Application app;

	@Before
	public void install() {
		app = RuntimeEnvironment.getApplication();
		// Runs before every test, so each test starts from the same installed package.
		installMaps();
	}

	@Test
	public void appManagerListsOtherAppsToOpenOrUninstall() {
		ComponentName launcher = new ComponentName("com.example.maps", "com.example.maps.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The activity and its MAIN/LAUNCHER filter are both registered, so the package manager
		// resolves the app as launchable.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

		ApplicationsActivity activity = Robolectric.buildActivity(ApplicationsActivity.class).setup().get();
		// Only the maps package is expected, which gives one row.
		assertEquals(1, activity.adapter.getItemCount());
		// The row's views are read only once position 0 has a view holder.
		waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
		AppAdapter.AppHolder row = (AppAdapter.AppHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
		assertEquals("Maps", row.item_name.getText().toString());

		row.item_open.performClick();
		// Open must start exactly the launcher component registered above.
		assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
		row.item_uninstall.performClick();
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		// Uninstall is requested through ACTION_DELETE with a package: URI that names the app.
		assertEquals("package:com.example.maps", uninstall.getDataString());
	}

	@Test
	public void autoStartListsEachBootReceiver() {
		// Both receivers belong to one package, so two rows mean the list has one row per
		// receiver, not one per app.
		for (String name : new String[]{"Alarm", "Sync"}) {
			ResolveInfo receiver = new ResolveInfo();
			receiver.activityInfo = new ActivityInfo();
			receiver.activityInfo.packageName = "com.example.maps";
			receiver.activityInfo.name = name;
			receiver.nonLocalizedLabel = name;
			// Each receiver resolves for the same BOOT_COMPLETED intent.
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED), receiver);
		}
		AutoStartActivity activity = Robolectric.buildActivity(AutoStartActivity.class).setup().get();
		assertEquals(2, activity.adapter.getItemCount());
		waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
		StartManagerAdapter.StartManagerHolder row = (StartManagerAdapter.StartManagerHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
		assertEquals("Sync", row.item_name.getText().toString());
		// The expected text is today's date in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row.item_install_time.getText().toString());
	}
}
