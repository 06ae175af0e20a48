/*
 * Base for the memory screen's page fragments. On attach it keeps the context and activity and
 * registers itself for memory samples, but only when that activity is a MemoryInfoActivity. On
 * detach it unregisters from that same activity. onCreateView inflates the subclass's layout
 * without attaching it and binds the fragment's annotated views to it.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.callback.MemoryDataListener;
import butterknife.ButterKnife;

import com.valrovan.mastercleaner.activity.MemoryInfoActivity;

/**
 * Base of the memory screen's pages: inflates getLayoutResId, binds its views, and receives the
 * memory samples while attached to a MemoryInfoActivity.
 */
public abstract class MemoryInfoFragment extends Fragment implements MemoryDataListener, View.OnClickListener {
	public Context context;
	public Activity activity;
	/**
	 * Bound to the main looper, so work posted here may touch the page's views.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());

	public abstract int getLayoutResId();

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
		activity = getActivity();
		if (activity instanceof MemoryInfoActivity)
			((MemoryInfoActivity) activity).addListener(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Uses the activity saved in onAttach, so the listener removed is the one that was added.
		if (activity instanceof MemoryInfoActivity)
			((MemoryInfoActivity) activity).removeListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Passes false because the fragment's container attaches the returned view itself.
		View view = inflater.inflate(getLayoutResId(), container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onClick(View v) {
	}
}
