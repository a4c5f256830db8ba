/*
 * Gives typed access to the fragment_open_chat layout: a LinearLayout root with a button, a card,
 * and phone and message text fields, each wrapped in an outlined TextInputLayout. inflate builds
 * the tree and defers to bind, which looks up six views in a fixed order and constructs the
 * binding only when every one is present. The root fills both rootView and fragmentOpenChat, so
 * callers can reach it either way.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvotro.whatsopen.R;

public final class FragmentOpenChatBinding implements ViewBinding {
	public final MaterialButton button;

	public final MaterialCardView cardView;

	public final TextInputEditText editTextMessage;

	public final TextInputEditText editTextPhone;

	public final LinearLayout fragmentOpenChat;

	public final TextInputLayout outlinedTextMessage;

	public final TextInputLayout outlinedTextPhone;

	private final LinearLayout rootView;

	private FragmentOpenChatBinding(LinearLayout rootView, MaterialButton button, MaterialCardView cardView, TextInputEditText editTextMessage, TextInputEditText editTextPhone, LinearLayout fragmentOpenChat, TextInputLayout outlinedTextMessage, TextInputLayout outlinedTextPhone) {
		this.rootView = rootView;
		this.button = button;
		this.cardView = cardView;
		this.editTextMessage = editTextMessage;
		this.editTextPhone = editTextPhone;
		this.fragmentOpenChat = fragmentOpenChat;
		this.outlinedTextMessage = outlinedTextMessage;
		this.outlinedTextPhone = outlinedTextPhone;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static FragmentOpenChatBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Parent, when given, only supplies layout params at inflation; attaching is a separate
	 * addView call, which needs a non-null parent.
	 */
	public static FragmentOpenChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_open_chat, parent, false);

		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	public static FragmentOpenChatBinding bind(View rootView) {
		// Set to the id of the first lookup that returns null, in the order button, card_view,
		// editTextMessage, editTextPhone, outlinedTextMessage, outlinedTextPhone; views after that
		// one are never searched.
		int missingId;

		MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);

		if (button == null) {
			missingId = R.id.button;
		} else {
			MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);

			if (cardView == null) {
				missingId = R.id.card_view;
			} else {
				TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, R.id.editTextMessage);

				if (editTextMessage == null) {
					missingId = R.id.editTextMessage;
				} else {
					TextInputEditText editTextPhone = ViewBindings.findChildViewById(rootView, R.id.editTextPhone);

					if (editTextPhone == null) {
						missingId = R.id.editTextPhone;
					} else {
						// The root is cast only after the first four views are found, so a root
						// that is not a LinearLayout but lacks the button still reports the
						// missing id instead of failing the cast.
						LinearLayout fragmentOpenChat = (LinearLayout) rootView;

						TextInputLayout outlinedTextMessage = ViewBindings.findChildViewById(rootView, R.id.outlinedTextMessage);

						if (outlinedTextMessage == null) {
							missingId = R.id.outlinedTextMessage;
						} else {
							TextInputLayout outlinedTextPhone = ViewBindings.findChildViewById(rootView, R.id.outlinedTextPhone);

							if (outlinedTextPhone != null)
								return new FragmentOpenChatBinding(fragmentOpenChat, button, cardView, editTextMessage, editTextPhone, fragmentOpenChat, outlinedTextMessage, outlinedTextPhone);

							missingId = R.id.outlinedTextPhone;
						}
					}
				}
			}
		}

		// For example, if only outlinedTextPhone is absent, the message ends with that id's
		// resource name and no binding is built.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}
}
