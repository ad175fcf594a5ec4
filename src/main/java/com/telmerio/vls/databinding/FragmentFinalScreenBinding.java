/*
 * Binds the final-screen layout, a ScrollView holding buttons, an image, two LinearLayout groups,
 * six text views and a separator, to typed fields. inflate creates the views and calls bind. bind
 * finds every required child by id, builds the instance through the private constructor and
 * otherwise throws a NullPointerException naming the first id not found. Fields never change after
 * construction, so a binding reflects exactly the tree it was built from.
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

import com.telmerio.vls.ljubljana.R;

public final class FragmentFinalScreenBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, which declares ScrollView as its return type
   * instead of the interface's View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAnotherStation;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonContact;

  @NonNull
  public final Button buttonCrcChat;

  @NonNull
  public final ImageView imageViewSmiley;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutShopAddress;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final TextView textViewCrcMail;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewShopAddress;

  @NonNull
  public final TextView textViewShopTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as plain View, so bind accepts any view type under that id for this field.
   */
  @NonNull
  public final View viewBottomTextSeparator;

  /**
   * Private, so instances come only from bind. The parameter list must stay in the same order as
   * bind's argument list. Several parameters share the types Button, LinearLayout and TextView, so
   * a reordering inside one type still compiles but binds fields to the wrong views.
   */
  private FragmentFinalScreenBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAnotherStation, @NonNull Button buttonBack,
      @NonNull Button buttonContact, @NonNull Button buttonCrcChat,
      @NonNull ImageView imageViewSmiley, @NonNull LinearLayout layoutContact,
      @NonNull LinearLayout layoutShopAddress, @NonNull TextView textViewBottom,
      @NonNull TextView textViewCrcMail, @NonNull TextView textViewMessage,
      @NonNull TextView textViewShopAddress, @NonNull TextView textViewShopTitle,
      @NonNull TextView textViewTitle, @NonNull View viewBottomTextSeparator) {
    this.rootView = rootView;
    this.buttonAnotherStation = buttonAnotherStation;
    this.buttonBack = buttonBack;
    this.buttonContact = buttonContact;
    this.buttonCrcChat = buttonCrcChat;
    this.imageViewSmiley = imageViewSmiley;
    this.layoutContact = layoutContact;
    this.layoutShopAddress = layoutShopAddress;
    this.textViewBottom = textViewBottom;
    this.textViewCrcMail = textViewCrcMail;
    this.textViewMessage = textViewMessage;
    this.textViewShopAddress = textViewShopAddress;
    this.textViewShopTitle = textViewShopTitle;
    this.textViewTitle = textViewTitle;
    this.viewBottomTextSeparator = viewBottomTextSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The optional addView
    // then attaches it, and bind still receives the ScrollView and not the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_final_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalScreenBinding bind(@NonNull View rootView) {
    // Assigned before every lookup. After a break it holds the id of the view that was not found.
    int id;
    // Fourteen lookups run in a fixed order, from buttonAnotherStation to viewBottomTextSeparator,
    // and the first null breaks out of the block. findChildViewById returns a generic type, so a
    // view that exists but has the wrong class, such as an ImageView under buttonBack, fails with
    // a ClassCastException at the assignment and not with the missing-view error.
    missingId: {
      id = R.id.buttonAnotherStation;
      Button buttonAnotherStation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnotherStation == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonContact;
      Button buttonContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.buttonCrcChat;
      Button buttonCrcChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrcChat == null) {
        break missingId;
      }

      id = R.id.imageViewSmiley;
      ImageView imageViewSmiley = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmiley == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutShopAddress;
      LinearLayout layoutShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopAddress == null) {
        break missingId;
      }

      id = R.id.textViewBottom;
      TextView textViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.textViewCrcMail;
      TextView textViewCrcMail = ViewBindings.findChildViewById(rootView, id);
      if (textViewCrcMail == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewShopAddress;
      TextView textViewShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopAddress == null) {
        break missingId;
      }

      id = R.id.textViewShopTitle;
      TextView textViewShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomTextSeparator;
      View viewBottomTextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTextSeparator == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded. The cast of rootView to ScrollView
      // happens here, after every lookup.
      return new FragmentFinalScreenBinding((ScrollView) rootView, buttonAnotherStation, buttonBack,
          buttonContact, buttonCrcChat, imageViewSmiley, layoutContact, layoutShopAddress,
          textViewBottom, textViewCrcMail, textViewMessage, textViewShopAddress, textViewShopTitle,
          textViewTitle, viewBottomTextSeparator);
    }
    // Reached only through a break. id names the first missing view. For example, if
    // textViewCrcMail is absent, the message ends in id/textViewCrcMail and the four later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
