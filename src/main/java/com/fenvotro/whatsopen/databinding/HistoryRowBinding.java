/*
 * Binds the history_row layout's views into typed fields, so callers reach the row's date and
 * number text and its icon and message buttons without repeated lookups. Instances come only from
 * inflate or bind. inflate always inflates unattached, adds the root itself when asked, then
 * passes it to bind. bind checks each required child in turn and throws with the resource name of
 * the first one absent.
 */
package com.fenvotro.whatsopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvotro.whatsopen.R;

public final class HistoryRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rowDate;

  /**
   * Holds the same object as rootView, the inflated root cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rowHistory;

  @NonNull
  public final ImageButton rowIcon;

  @NonNull
  public final ImageButton rowMessage;

  @NonNull
  public final TextView rowNumber;

  private HistoryRowBinding(@NonNull FrameLayout rootView, @NonNull TextView rowDate,
      @NonNull FrameLayout rowHistory, @NonNull ImageButton rowIcon,
      @NonNull ImageButton rowMessage, @NonNull TextView rowNumber) {
    this.rootView = rootView;
    this.rowDate = rowDate;
    this.rowHistory = rowHistory;
    this.rowIcon = rowIcon;
    this.rowMessage = rowMessage;
    this.rowNumber = rowNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_row, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.row_date;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      // The root doubles as rowHistory, so the layout's root must be a FrameLayout or this cast
      // throws ClassCastException.
      FrameLayout rowHistory = (FrameLayout) rootView;

      id = R.id.row_icon;
      ImageButton rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_message;
      ImageButton rowMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowMessage == null) {
        break missingId;
      }

      id = R.id.row_number;
      TextView rowNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowNumber == null) {
        break missingId;
      }

      return new HistoryRowBinding((FrameLayout) rootView, rowDate, rowHistory, rowIcon,
          rowMessage, rowNumber);
    }
    // id still holds the id whose lookup failed: if only row_icon is missing, row_date passed and
    // id equals R.id.row_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
