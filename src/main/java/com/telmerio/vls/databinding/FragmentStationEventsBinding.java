/*
 * Holds typed references to the views of the station events layout: a FrameLayout holding a
 * RecyclerView and a LoadingBar. Both inflate methods end in bind, which looks the two children up
 * by id and either returns an immutable holder or throws when one is absent.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentStationEventsBinding implements ViewBinding {
  private final FrameLayout root;

  public final RecyclerView listView;

  public final LoadingBar loadingBar;

  private FragmentStationEventsBinding(FrameLayout root, RecyclerView listView,
      LoadingBar loadingBar) {
    this.root = root;
    this.listView = listView;
    this.loadingBar = loadingBar;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentStationEventsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // is what bind must receive. Attaching is then done by hand, so attach true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.fragment_station_events, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStationEventsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first missing view,
    // checked in the order listView then loadingBar.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new FragmentStationEventsBinding((FrameLayout) rootView, listView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentStationEventsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
