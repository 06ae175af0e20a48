// Stand-in for the ad SDK's ad configuration, which is not rebuilt here: one network's app id
// and its placement ids, kept as given.
package app.ads.item;

import java.util.ArrayList;
import java.util.List;

public class AdItem {
	public final String network;
	public final String appId;
	public final List<String> banners;
	public final List<String> interstitials;
	public final List<String> natives;

	AdItem(Builder builder) {
		network = builder.network;
		appId = builder.appId;
		banners = builder.banners;
		interstitials = builder.interstitials;
		natives = builder.natives;
	}

	public static Builder facebook(String appId) {
		return new Builder("facebook", appId);
	}

	public static Builder admob(String appId) {
		return new Builder("admob", appId);
	}

	public static class Builder {
		final String network;
		final String appId;
		final List<String> banners = new ArrayList<>();
		final List<String> interstitials = new ArrayList<>();
		final List<String> natives = new ArrayList<>();

		Builder(String network, String appId) {
			this.network = network;
			this.appId = appId;
		}

		public void addBanner(String id) {
			banners.add(id);
		}

		public void addInterstitial(String id) {
			interstitials.add(id);
		}

		public void addNative(String id) {
			natives.add(id);
		}

		public AdItem build() {
			return new AdItem(this);
		}
	}
}
