/*
 * Holds typed references to the child views of a row whose root is a LinearLayout: description,
 * detail, operator and title texts plus a status container. bind finds each child by ID in turn
 * and builds the holder only when all five exist; the first one missing ends the search and
 * becomes a NullPointerException naming that ID's resource.
 */
package com.fensanix.moose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.fensanix.moose.R;
import com.fensanix.moose.view.LineTextView;
import java.lang.NullPointerException;
import java.lang.String;

public final class ListLineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineDescription;

  @NonNull
  public final TextView lineDetail;

  @NonNull
  public final TextView lineOperator;

  @NonNull
  public final LineTextView lineTitle;

  /**
   * A LinearLayout child, not the root; views added to it later are not held by this binding.
   */
  @NonNull
  public final LinearLayout statusContainer;

  private ListLineBinding(@NonNull LinearLayout rootView, @NonNull TextView lineDescription, @NonNull TextView lineDetail, @NonNull TextView lineOperator, @NonNull LineTextView lineTitle, @NonNull LinearLayout statusContainer) {
    this.rootView = rootView;
    this.lineDescription = lineDescription;
    this.lineDetail = lineDetail;
    this.lineOperator = lineOperator;
    this.lineTitle = lineTitle;
    this.statusContainer = statusContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLineBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the ID that failed, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.line_description;
      TextView lineDescription = rootView.findViewById(id);
      if (lineDescription == null) {
        break missingId;
      }

      id = R.id.line_detail;
      TextView lineDetail = rootView.findViewById(id);
      if (lineDetail == null) {
        break missingId;
      }

      id = R.id.line_operator;
      TextView lineOperator = rootView.findViewById(id);
      if (lineOperator == null) {
        break missingId;
      }

      id = R.id.line_title;
      // The title must be a LineTextView; a plain TextView under this ID would fail with
      // ClassCastException rather than the missing-view error.
      LineTextView lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      // rootView must itself be the LinearLayout root, or this cast throws.
      return new ListLineBinding((LinearLayout) rootView, lineDescription, lineDetail, lineOperator, lineTitle, statusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
