/*
 * Binds the fragment_contact_us layout, whose root is a ScrollView, to twenty-two typed fields:
 * TextViews, Buttons, ImageViews, LinearLayout sections, a plain View named separator and a
 * LoadingBar. The inflate overloads build the view tree, attach it to a parent only on request,
 * and pass its root to bind. bind resolves every field by id in alphabetical field order. The
 * first lookup that returns null aborts with a NullPointerException naming that id, so a returned
 * binding never holds a null field.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.ljubljana.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final Button cabButton;

  /**
   * callUsImageView, chatImageView and the three socialNetworks fields are ImageViews; this
   * binding sets no images or listeners on them, so any behaviour comes from the caller.
   */
  @NonNull
  public final ImageView callUsImageView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final ImageView chatImageView;

  /**
   * contactUsClientServiceLayout is a LinearLayout container; hiding or showing it through this
   * one reference affects every child view it holds.
   */
  @NonNull
  public final LinearLayout contactUsClientServiceLayout;

  @NonNull
  public final TextView crcPhoneInfoTextView;

  @NonNull
  public final Button crcShopButton;

  /**
   * crcShopLayout is a LinearLayout resolved independently of crcShopButton and crcShopTextView,
   * so each of the three must exist under its own id.
   */
  @NonNull
  public final LinearLayout crcShopLayout;

  @NonNull
  public final TextView crcShopTextView;

  @NonNull
  public final Button deaf;

  @NonNull
  public final TextView emailTextView;

  /**
   * LoadingBar is the custom widget imported from the core widget package; the view declared under
   * R.id.loadingBar must be an instance of it.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final Button phone1Button;

  @NonNull
  public final Button phone2Button;

  @NonNull
  public final TextView phone2TextView;

  /**
   * Typed as plain View, so whatever view class the layout declares under R.id.separator is
   * accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView shopAddressTextView;

  @NonNull
  public final ImageView socialNetworksFacebook;

  @NonNull
  public final ImageView socialNetworksInstagram;

  @NonNull
  public final ImageView socialNetworksTwitter;

  /**
   * subscriptionProblem is a LinearLayout rather than a Button, so interaction with it goes
   * through the generic View API.
   */
  @NonNull
  public final LinearLayout subscriptionProblem;

  /**
   * Private so that instances only come from bind, after all twenty-two lookups succeed. Every
   * field is final and set once here, which ties the binding to one view tree.
   */
  private FragmentContactUsBinding(@NonNull ScrollView rootView, @NonNull TextView addressTextView,
      @NonNull Button cabButton, @NonNull ImageView callUsImageView, @NonNull Button chatButton,
      @NonNull ImageView chatImageView, @NonNull LinearLayout contactUsClientServiceLayout,
      @NonNull TextView crcPhoneInfoTextView, @NonNull Button crcShopButton,
      @NonNull LinearLayout crcShopLayout, @NonNull TextView crcShopTextView, @NonNull Button deaf,
      @NonNull TextView emailTextView, @NonNull LoadingBar loadingBar, @NonNull Button phone1Button,
      @NonNull Button phone2Button, @NonNull TextView phone2TextView, @NonNull View separator,
      @NonNull TextView shopAddressTextView, @NonNull ImageView socialNetworksFacebook,
      @NonNull ImageView socialNetworksInstagram, @NonNull ImageView socialNetworksTwitter,
      @NonNull LinearLayout subscriptionProblem) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cabButton = cabButton;
    this.callUsImageView = callUsImageView;
    this.chatButton = chatButton;
    this.chatImageView = chatImageView;
    this.contactUsClientServiceLayout = contactUsClientServiceLayout;
    this.crcPhoneInfoTextView = crcPhoneInfoTextView;
    this.crcShopButton = crcShopButton;
    this.crcShopLayout = crcShopLayout;
    this.crcShopTextView = crcShopTextView;
    this.deaf = deaf;
    this.emailTextView = emailTextView;
    this.loadingBar = loadingBar;
    this.phone1Button = phone1Button;
    this.phone2Button = phone2Button;
    this.phone2TextView = phone2TextView;
    this.separator = separator;
    this.shopAddressTextView = shopAddressTextView;
    this.socialNetworksFacebook = socialNetworksFacebook;
    this.socialNetworksInstagram = socialNetworksInstagram;
    this.socialNetworksTwitter = socialNetworksTwitter;
    this.subscriptionProblem = subscriptionProblem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs. A
    // non-null parent supplies only layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after the block, so the exception below always
    // names the lookup that failed rather than the last one declared.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cabButton;
      Button cabButton = ViewBindings.findChildViewById(rootView, id);
      if (cabButton == null) {
        break missingId;
      }

      id = R.id.callUsImageView;
      ImageView callUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (callUsImageView == null) {
        break missingId;
      }

      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.contactUsClientServiceLayout;
      LinearLayout contactUsClientServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsClientServiceLayout == null) {
        break missingId;
      }

      id = R.id.crcPhoneInfoTextView;
      TextView crcPhoneInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (crcPhoneInfoTextView == null) {
        break missingId;
      }

      id = R.id.crcShopButton;
      Button crcShopButton = ViewBindings.findChildViewById(rootView, id);
      if (crcShopButton == null) {
        break missingId;
      }

      id = R.id.crcShopLayout;
      LinearLayout crcShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (crcShopLayout == null) {
        break missingId;
      }

      id = R.id.crcShopTextView;
      TextView crcShopTextView = ViewBindings.findChildViewById(rootView, id);
      if (crcShopTextView == null) {
        break missingId;
      }

      id = R.id.deaf;
      Button deaf = ViewBindings.findChildViewById(rootView, id);
      if (deaf == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      // findChildViewById is generic, so the cast to LoadingBar happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of the missing-view
      // exception.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.phone1Button;
      Button phone1Button = ViewBindings.findChildViewById(rootView, id);
      if (phone1Button == null) {
        break missingId;
      }

      id = R.id.phone2Button;
      Button phone2Button = ViewBindings.findChildViewById(rootView, id);
      if (phone2Button == null) {
        break missingId;
      }

      id = R.id.phone2TextView;
      TextView phone2TextView = ViewBindings.findChildViewById(rootView, id);
      if (phone2TextView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Assigning to View needs no narrowing cast, so unlike the typed lookups this one cannot
      // raise ClassCastException at the assignment.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shopAddressTextView;
      TextView shopAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTextView == null) {
        break missingId;
      }

      id = R.id.socialNetworksFacebook;
      ImageView socialNetworksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksFacebook == null) {
        break missingId;
      }

      id = R.id.socialNetworksInstagram;
      ImageView socialNetworksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksInstagram == null) {
        break missingId;
      }

      id = R.id.socialNetworksTwitter;
      ImageView socialNetworksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksTwitter == null) {
        break missingId;
      }

      id = R.id.subscriptionProblem;
      LinearLayout subscriptionProblem = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProblem == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found; the ScrollView cast fails with
      // ClassCastException if the layout root is of another class.
      return new FragmentContactUsBinding((ScrollView) rootView, addressTextView, cabButton,
          callUsImageView, chatButton, chatImageView, contactUsClientServiceLayout,
          crcPhoneInfoTextView, crcShopButton, crcShopLayout, crcShopTextView, deaf, emailTextView,
          loadingBar, phone1Button, phone2Button, phone2TextView, separator, shopAddressTextView,
          socialNetworksFacebook, socialNetworksInstagram, socialNetworksTwitter,
          subscriptionProblem);
    }
    // For example, a layout lacking phone2TextView but holding every earlier view ends here with
    // id set to R.id.phone2TextView. getResourceName then gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
