/*
 * Gives typed access to the activity_settings layout, a LinearLayout root holding a FrameLayout
 * with id settings. inflate builds the tree and bind checks for that one container before wrapping
 * both views.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvotro.whatsopen.R;

public final class ActivitySettingsBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final FrameLayout settings;

	private ActivitySettingsBinding(LinearLayout rootView, FrameLayout settings) {
		this.rootView = rootView;
		this.settings = settings;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_settings, parent, false);

		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	/**
	 * The root is cast to LinearLayout only after the settings view is found, so a missing id
	 * yields the NullPointerException below rather than a cast error.
	 */
	public static ActivitySettingsBinding bind(View rootView) {
		FrameLayout settings = ViewBindings.findChildViewById(rootView, R.id.settings);

		if (settings != null)
			return new ActivitySettingsBinding((LinearLayout) rootView, settings);

		// Names the id through getResourceName, resolved with the root view's own resources.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.settings)));
	}
}
