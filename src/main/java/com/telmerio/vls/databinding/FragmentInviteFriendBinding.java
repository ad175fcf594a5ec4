/*
 * Binds the invite-friend layout to five typed fields, using a ScrollView as the root. inflate
 * creates the view tree and passes its root to bind. bind resolves the views by resource id,
 * stores them in the single-letter fields and throws on the first missing id. The field names
 * differ from the ids, so only bind shows which view each field holds.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView d;

  @NonNull
  public final Button e;

  @NonNull
  public final LoadingBar f;

  @NonNull
  public final TextView g;

  /**
   * Positional: b, d, e, f and g receive the views found under statusText, introText,
   * inviteButton, loadingBar and balanceText. b, d and g are all TextView, so swapping their
   * arguments would compile but mis-wire the fields.
   */
  private FragmentInviteFriendBinding(@NonNull ScrollView rootView, @NonNull TextView b,
      @NonNull TextView d, @NonNull Button e, @NonNull LoadingBar f, @NonNull TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the ScrollView root is what bind receives. The later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in a fixed order, each preceded by an update of id. The first null breaks out,
    // so the exception reports, for example, inviteButton when that view is the first one missing.
    missingId: {
      id = R.id.statusText;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new FragmentInviteFriendBinding((ScrollView) rootView, b, d, e, f, g);
    }
    // Reached only after a break. id holds the failed lookup's id, which is converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
