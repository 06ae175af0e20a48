// Stand-in for the ad SDK's activity, which is not rebuilt here: only the ad configuration names
// it, and it shows nothing.
package com.tomato;

import android.app.Activity;

public class HoloActivity extends Activity {
}
