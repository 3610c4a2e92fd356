/*
 * Holds typed references to a disruption banner: a ConstraintLayout root with an alert icon and a
 * details text. inflate builds the stub_disruption_banner layout and passes it to bind, which
 * looks both children up by ID and throws a NullPointerException naming the first one not found.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fensanix.moose.R;
import java.lang.NullPointerException;
import java.lang.String;

public final class StubDisruptionBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView detailsText;

  private StubDisruptionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIcon, @NonNull TextView detailsText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.detailsText = detailsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubDisruptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; the view is added by hand
    // below so bind gets the banner's own root, not the parent.
    View root = inflater.inflate(R.layout.stub_disruption_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubDisruptionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = rootView.findViewById(id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      // The view passed in must be the ConstraintLayout root itself, not a parent holding it.
      return new StubDisruptionBannerBinding((ConstraintLayout) rootView, alertIcon, detailsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
