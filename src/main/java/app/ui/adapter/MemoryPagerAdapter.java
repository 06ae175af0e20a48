/*
 * Supplies the memory screen's pager with its two fragments: position 0 builds the score page, and
 * any other position builds the curves page.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valrovan.mastercleaner.fragment.MemoryCurvesFragment;
import com.valrovan.mastercleaner.fragment.MemoryScoreFragment;

/**
 * The memory screen's two pages: the score page, then the curves page.
 */
public class MemoryPagerAdapter extends FragmentPagerAdapter {
	public MemoryPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 gives the curves page, so getCount must keep positions at 0
		// and 1.
		return position == 0 ? MemoryScoreFragment.newInstance() : MemoryCurvesFragment.newInstance();
	}

	@Override
	public int getCount() {
		// Must match the two cases that getItem tells apart.
		return 2;
	}
}
