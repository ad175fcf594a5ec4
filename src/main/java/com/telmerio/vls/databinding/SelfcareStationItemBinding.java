/*
 * Binds the selfcare_station_item layout, which nests another layout: the availability view is
 * wrapped in a StationAvailabilityBinding, alongside a container LinearLayout and TextViews for
 * distance and station name. bind looks up availability first and passes it to
 * StationAvailabilityBinding.bind before touching the other views. Anything that call throws
 * therefore escapes before the container, distance or name lookups run.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class SelfcareStationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final StationAvailabilityBinding availability;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView stationName;

  private SelfcareStationItemBinding(@NonNull LinearLayout rootView,
      @NonNull StationAvailabilityBinding availability, @NonNull LinearLayout container,
      @NonNull TextView distanceText, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.availability = availability;
    this.container = container;
    this.distanceText = distanceText;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfcareStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfcareStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selfcare_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfcareStationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availability;
      // Held as a plain View only long enough to build the nested binding. The binding keeps no
      // direct reference to this view, only the StationAvailabilityBinding.
      View availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }
      StationAvailabilityBinding binding_availability = StationAvailabilityBinding.bind(
          availability);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      return new SelfcareStationItemBinding((LinearLayout) rootView, binding_availability,
          container, distanceText, stationName);
    }
    // Reached only by a break, so id names a missing view of this layout. Failures inside the
    // nested layout are raised by the nested bind call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
