/*
 * Gives typed access to the views of the activity_about layout: inflate builds the view tree and
 * hands it to bind, which checks that the otherApps button exists and wraps the root and that
 * button in one object.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvotro.whatsopen.R;

public final class ActivityAboutBinding implements ViewBinding {
	/**
	 * Same object as rootView, because bind passes the cast root for both arguments.
	 */
	public final LinearLayout layoutAbout;

	public final Button otherApps;

	private final LinearLayout rootView;

	private ActivityAboutBinding(LinearLayout rootView, LinearLayout layoutAbout, Button otherApps) {
		this.rootView = rootView;
		this.layoutAbout = layoutAbout;
		this.otherApps = otherApps;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityAboutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attachToRoot false so parent only supplies layout params, then adds the view
	 * itself; a null parent with attachToParent true fails at addView.
	 */
	public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_about, parent, false);

		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	public static ActivityAboutBinding bind(View rootView) {
		LinearLayout layoutAbout = (LinearLayout) rootView;

		Button otherApps = ViewBindings.findChildViewById(rootView, R.id.otherApps);

		if (otherApps != null)
			return new ActivityAboutBinding(layoutAbout, layoutAbout, otherApps);

		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.otherApps)));
	}
}
