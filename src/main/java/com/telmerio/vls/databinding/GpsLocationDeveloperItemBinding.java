/*
 * Holds the four TextViews of a GPS location developer item inside a LinearLayout. Creation runs
 * through bind, which looks up the altitude, date, latitude and longitude views by id. It throws
 * with the resource name of the first one it does not find.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.ljubljana.R;

public final class GpsLocationDeveloperItemBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Field names drop the gpsLocationDeveloperItem prefix that the layout ids use; for example,
   * R.id.gpsLocationDeveloperItemAltitude fills altitudeText.
   */
  public final TextView altitudeText;

  public final TextView dateText;

  public final TextView latitudeText;

  public final TextView longitudeText;

  private GpsLocationDeveloperItemBinding(LinearLayout root, TextView altitudeText,
      TextView dateText, TextView latitudeText, TextView longitudeText) {
    this.root = root;
    this.altitudeText = altitudeText;
    this.dateText = dateText;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static GpsLocationDeveloperItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // Because attachToRoot is false, the root is returned rather than parent. attach true then
    // adds the root to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.gps_location_developer_item, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GpsLocationDeveloperItemBinding bind(View rootView) {
    int id;
    // The views are checked in the order altitude, date, latitude, longitude. The first null
    // lookup breaks out with id still set to that view's id, which the message below uses.
    missingId: {
      id = R.id.gpsLocationDeveloperItemAltitude;
      TextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemLatitude;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemLongitude;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GpsLocationDeveloperItemBinding((LinearLayout) rootView, altitudeText, dateText,
          latitudeText, longitudeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GpsLocationDeveloperItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
