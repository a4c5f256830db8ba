/*
 * Gives typed access to the fragment_history layout: inflate builds a RelativeLayout tree and
 * defers to bind, which requires both an empty-state text view and a RecyclerView beneath the
 * root. The root is exposed twice, through getRoot and through fragmentHistory.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvotro.whatsopen.R;

public final class FragmentHistoryBinding implements ViewBinding {
	public final RelativeLayout fragmentHistory;

	public final TextView historyEmpty;

	public final RecyclerView recyclerView;

	private final RelativeLayout rootView;

	private FragmentHistoryBinding(RelativeLayout rootView, RelativeLayout fragmentHistory, TextView historyEmpty, RecyclerView recyclerView) {
		this.rootView = rootView;
		this.fragmentHistory = fragmentHistory;
		this.historyEmpty = historyEmpty;
		this.recyclerView = recyclerView;
	}

	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates detached and attaches by hand, so bind receives the layout root rather than the
	 * parent; parent may be null only when attachToParent is false.
	 */
	public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_history, parent, false);

		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	public static FragmentHistoryBinding bind(View rootView) {
		int missingId;

		// This cast runs before any lookup, so a root of another type throws ClassCastException
		// before missing children are checked.
		RelativeLayout fragmentHistory = (RelativeLayout) rootView;

		TextView historyEmpty = ViewBindings.findChildViewById(rootView, R.id.history_empty);

		if (historyEmpty == null) {
			missingId = R.id.history_empty;
		} else {
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);

			if (recyclerView != null)
				return new FragmentHistoryBinding(fragmentHistory, fragmentHistory, historyEmpty, recyclerView);

			// Reached only when history_empty was found but recycler_view was not, so the thrown
			// message names recycler_view.
			missingId = R.id.recycler_view;
		}

		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}
}
