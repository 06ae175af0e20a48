/*
 * Builds two ad configurations when the process starts and hands them to AdManager.init. One comes
 * from AdItem.facebook and the other from AdItem.admob. Each builder collects banner, interstitial
 * and native ids in the order they are added. build() then turns the builder into an AdItem. The
 * init call also receives a key, MainActivity as a class, one layout id and two activity classes.
 */
package com.valrovan.mastercleaner;

import androidx.multidex.MultiDexApplication;

import app.ads.AdManager;
import app.ads.item.AdItem;
import com.valrovan.mastercleaner.activity.MainActivity;
import com.tomato.HoloActivity;
import com.valrovan.mastercleaner.activity.MemoryInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends MultiDexApplication {

	/**
	 * Application.onCreate runs before any activity of the process is created, so AdManager.init
	 * has already run by the time MainActivity starts.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Entries go to AdManager.init in the order added: facebookItem, then adMobItem.
		List<AdItem> itemList = new ArrayList<>();
		AdItem.Builder facebook = AdItem.facebook("YOUR_FACEBOOK_APP_ID");
		facebook.addBanner("YOUR_FACEBOOK_PLACEMENT_ID_1");
		facebook.addBanner("YOUR_FACEBOOK_PLACEMENT_ID_2");
		facebook.addBanner("YOUR_FACEBOOK_PLACEMENT_ID_3");
		facebook.addInterstitial("YOUR_FACEBOOK_PLACEMENT_ID_4");
		facebook.addInterstitial("YOUR_FACEBOOK_PLACEMENT_ID_5");
		facebook.addInterstitial("YOUR_FACEBOOK_PLACEMENT_ID_6");
		// The same id strings may be given to both addInterstitial and addNative. Each call adds
		// to its own list on the builder.
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_4");
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_5");
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_6");
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_7");
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_8");
		facebook.addNative("YOUR_FACEBOOK_PLACEMENT_ID_9");
		AdItem facebookItem = facebook.build();

		AdItem.Builder adMob = AdItem.admob("YOUR_ADMOB_APP_ID");
		adMob.addBanner("YOUR_ADMOB_UNIT_ID_1");
		adMob.addBanner("YOUR_ADMOB_UNIT_ID_2");
		adMob.addBanner("YOUR_ADMOB_UNIT_ID_3");
		adMob.addInterstitial("YOUR_ADMOB_UNIT_ID_4");
		adMob.addInterstitial("YOUR_ADMOB_UNIT_ID_5");
		adMob.addInterstitial("YOUR_ADMOB_UNIT_ID_6");
		adMob.addNative("YOUR_ADMOB_UNIT_ID_4");
		adMob.addNative("YOUR_ADMOB_UNIT_ID_5");
		adMob.addNative("YOUR_ADMOB_UNIT_ID_6");
		AdItem adMobItem = adMob.build();

		itemList.add(facebookItem);
		itemList.add(adMobItem);
		// The layout and activity classes are passed as arrays, one layout and two classes here,
		// so entries can be added without changing the call's shape.
		AdManager.init(this, "YOUR_AD_MANAGER_KEY", MainActivity.class, itemList, new Integer[]{R.layout.layout_ad}, new Class[]{HoloActivity.class, MemoryInfoActivity.class});
    }
    
}
