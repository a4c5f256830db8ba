/*
 * Gives typed access to the four views of the activity_main layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and defers to bind, which looks up the app bar, tabs,
 * toolbar and pager in that order. It returns a binding only when all four are found, and
 * otherwise throws naming the first one missing.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.fenvotro.whatsopen.R;

public final class ActivityMainBinding implements ViewBinding {
	public final AppBarLayout appbarLayout;

	public final TabLayout tabs;

	public final MaterialToolbar toolbar;

	public final ViewPager viewPager;

	private final CoordinatorLayout rootView;

	private ActivityMainBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, TabLayout tabs, MaterialToolbar toolbar, ViewPager viewPager) {
		this.rootView = rootView;
		this.appbarLayout = appbarLayout;
		this.tabs = tabs;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The view is inflated unattached and added by hand afterwards, so bind always receives the
	 * layout's own root rather than the parent; parent must be non-null whenever attachToParent is
	 * true.
	 */
	public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_main, parent, false);

		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	public static ActivityMainBinding bind(View rootView) {
		// Holds the id of the first view not found; the nested checks stop at the first null, so
		// exactly one id is reported even when several views are absent.
		int missingId;

		AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);

		if (appbarLayout == null) {
			missingId = R.id.appbar_layout;
		} else {
			TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);

			if (tabs == null) {
				missingId = R.id.tabs;
			} else {
				MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

				if (toolbar == null) {
					missingId = R.id.toolbar;
				} else {
					ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);

					if (viewPager == null) {
						missingId = R.id.view_pager;
					} else
						return new ActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, tabs, toolbar, viewPager);
				}
			}
		}

		// The message carries the full resource name of the missing id, for example one ending in
		// id/tabs when the app bar was found but the tabs view was not.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}
}
