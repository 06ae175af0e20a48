package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the list adapters: holds the rows' items, which the screens clear and fill, and is the
 * click listener of the rows' buttons.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	public Context context;
	public LayoutInflater inflater;
	public final List<Object> items = new ArrayList<>();

	public BaseListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null collection adds nothing.
	 */
	public void addItems(Collection<?> collection) {
		if (collection != null) items.addAll(collection);
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onClick(View v) {
	}
}
