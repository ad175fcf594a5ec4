/*
 * Gives the statistics screen typed handles on its layout: a ScrollView holding a list, a loading
 * bar, three Button switches inside a LinearLayout, a StatisticsGraphView, previous and next image
 * buttons, and title and detail views. Both inflate methods route through bind. bind looks up all
 * eighteen children by id in a fixed order and either packs them into one immutable holder or
 * throws, naming the first id it could not find. Callers read the public fields after
 * construction, and nothing here reassigns them.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.app.statistics.StatisticsGraphView;
import com.telmerio.vls.ljubljana.R;

/**
 * Instances come only from bind. The root is private and returned by getRoot already typed as
 * ScrollView, so callers need no cast.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  private final ScrollView root;

  public final RecyclerView buttonList;

  public final LoadingBar loadingBar;

  public final RelativeLayout mainContent;

  public final Button statisticsMonthSwitch;

  public final LinearLayout statisticsSwitch;

  public final Button statisticsWeekSwitch;

  public final Button statisticsYearSwitch;

  public final TextView stats;

  public final CardView statsCardLayout;

  public final LinearLayout statsDateLayout;

  public final RelativeLayout statsDetailsSelected;

  /**
   * Typed as the app's StatisticsGraphView, so the element under stats_graph must be that class.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  public final StatisticsGraphView statsGraph;

  public final ImageView statsIconSelected;

  public final ImageButton statsNext;

  public final ImageButton statsPrevious;

  public final TextView statsTitle;

  public final RelativeLayout statsTitleLayout;

  public final TextView statsTitleUnit;

  /**
   * Private, so every instance holds eighteen non-null children. The argument order must match the
   * call at the end of bind.
   */
  private FragmentStatisticsBinding(ScrollView root, RecyclerView buttonList, LoadingBar loadingBar,
      RelativeLayout mainContent, Button statisticsMonthSwitch, LinearLayout statisticsSwitch,
      Button statisticsWeekSwitch, Button statisticsYearSwitch, TextView stats,
      CardView statsCardLayout, LinearLayout statsDateLayout, RelativeLayout statsDetailsSelected,
      StatisticsGraphView statsGraph, ImageView statsIconSelected, ImageButton statsNext,
      ImageButton statsPrevious, TextView statsTitle, RelativeLayout statsTitleLayout,
      TextView statsTitleUnit) {
    this.root = root;
    this.buttonList = buttonList;
    this.loadingBar = loadingBar;
    this.mainContent = mainContent;
    this.statisticsMonthSwitch = statisticsMonthSwitch;
    this.statisticsSwitch = statisticsSwitch;
    this.statisticsWeekSwitch = statisticsWeekSwitch;
    this.statisticsYearSwitch = statisticsYearSwitch;
    this.stats = stats;
    this.statsCardLayout = statsCardLayout;
    this.statsDateLayout = statsDateLayout;
    this.statsDetailsSelected = statsDetailsSelected;
    this.statsGraph = statsGraph;
    this.statsIconSelected = statsIconSelected;
    this.statsNext = statsNext;
    this.statsPrevious = statsPrevious;
    this.statsTitle = statsTitle;
    this.statsTitleLayout = statsTitleLayout;
    this.statsTitleUnit = statsTitleUnit;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static FragmentStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent and still return the ScrollView itself. When attach is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Layout ids are snake_case while fields are camelCase; for example R.id.stats_title_unit fills
   * statsTitleUnit. Renaming an id in the layout means changing the matching lookup here.
   */
  public static FragmentStatisticsBinding bind(View rootView) {
    int id;
    // The labeled block is the single failure exit. If stats_graph is absent, the break happens at
    // its check, id still holds that id, and the six later lookups never run.
    missingId: {
      id = R.id.button_list;
      RecyclerView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.statisticsMonthSwitch;
      Button statisticsMonthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticsMonthSwitch == null) {
        break missingId;
      }

      id = R.id.statisticsSwitch;
      LinearLayout statisticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSwitch == null) {
        break missingId;
      }

      id = R.id.statisticsWeekSwitch;
      Button statisticsWeekSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWeekSwitch == null) {
        break missingId;
      }

      id = R.id.statisticsYearSwitch;
      Button statisticsYearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticsYearSwitch == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_card_layout;
      CardView statsCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCardLayout == null) {
        break missingId;
      }

      id = R.id.stats_date_layout;
      LinearLayout statsDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsDateLayout == null) {
        break missingId;
      }

      id = R.id.stats_details_selected;
      RelativeLayout statsDetailsSelected = ViewBindings.findChildViewById(rootView, id);
      if (statsDetailsSelected == null) {
        break missingId;
      }

      id = R.id.stats_graph;
      StatisticsGraphView statsGraph = ViewBindings.findChildViewById(rootView, id);
      if (statsGraph == null) {
        break missingId;
      }

      id = R.id.stats_icon_selected;
      ImageView statsIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (statsIconSelected == null) {
        break missingId;
      }

      id = R.id.stats_next;
      ImageButton statsNext = ViewBindings.findChildViewById(rootView, id);
      if (statsNext == null) {
        break missingId;
      }

      id = R.id.stats_previous;
      ImageButton statsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (statsPrevious == null) {
        break missingId;
      }

      id = R.id.stats_title;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      id = R.id.stats_title_layout;
      RelativeLayout statsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsTitleLayout == null) {
        break missingId;
      }

      id = R.id.stats_title_unit;
      TextView statsTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (statsTitleUnit == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView. Any other root type throws ClassCastException
      // here instead of the missing-view error below.
      return new FragmentStatisticsBinding((ScrollView) rootView, buttonList, loadingBar,
          mainContent, statisticsMonthSwitch, statisticsSwitch, statisticsWeekSwitch,
          statisticsYearSwitch, stats, statsCardLayout, statsDateLayout, statsDetailsSelected,
          statsGraph, statsIconSelected, statsNext, statsPrevious, statsTitle, statsTitleLayout,
          statsTitleUnit);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. The thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent and no attach, so the root is returned detached.
   */
  public static FragmentStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
