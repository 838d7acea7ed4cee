/*
 * Wraps the views of the fragment_gallery layout in one object, so callers read typed fields
 * instead of looking views up by id. Both inflate methods turn the layout resource into a view
 * tree and pass it to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout and builds the binding through the private constructor. Every field is final and
 * set once, so a binding always points into the tree it was bound from. A missing child makes bind
 * throw rather than return a binding with null fields.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it typed as RelativeLayout, narrower than the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child that bind found under the id of the same name. The
   * lookup result is assigned to the field's declared type, so a layout element of another type
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout cart;

  @NonNull
  public final ImageView cart1;

  @NonNull
  public final LinearLayout delivery;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView ehr;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout offers;

  @NonNull
  public final ImageView orders;

  @NonNull
  public final ImageView payment;

  /**
   * The layout element with the profile id must be a CircleImageView from the de.hdodenhof
   * library, or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final LinearLayout profile11;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wish;

  /**
   * Private, so a binding can only come from bind, which has already rejected every null lookup
   * before calling here.
   */
  private FragmentGalleryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cart,
      @NonNull ImageView cart1, @NonNull LinearLayout delivery, @NonNull ImageView edit,
      @NonNull ImageView ehr, @NonNull TextView email, @NonNull LinearLayout logout,
      @NonNull TextView mobile, @NonNull TextView name, @NonNull LinearLayout notification,
      @NonNull LinearLayout offers, @NonNull ImageView orders, @NonNull ImageView payment,
      @NonNull CircleImageView profile, @NonNull LinearLayout profile11, @NonNull ImageView reward,
      @NonNull ProgressBar simpleProgressBar, @NonNull Toolbar toolbar,
      @NonNull LinearLayout wish) {
    this.rootView = rootView;
    this.cart = cart;
    this.cart1 = cart1;
    this.delivery = delivery;
    this.edit = edit;
    this.ehr = ehr;
    this.email = email;
    this.logout = logout;
    this.mobile = mobile;
    this.name = name;
    this.notification = notification;
    this.offers = offers;
    this.orders = orders;
    this.payment = payment;
    this.profile = profile;
    this.profile11 = profile11;
    this.reward = reward;
    this.simpleProgressBar = simpleProgressBar;
    this.toolbar = toolbar;
    this.wish = wish;
  }

  /**
   * Returns the same root object on every call; all fields are descendants of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build the root's layout params, but attaching is
    // always false here. With true, inflate would return the parent rather than the layout root,
    // and bind would get the wrong view. A true attachToParent needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, leaves the block with its id.
    int id;
    // Each step stores the id before looking it up, so when a break leaves the block, id still
    // names the view that was not found. For example, if cart through edit are present but ehr is
    // absent, id is R.id.ehr on leaving. Lookups run in the written order and stop at the first
    // absence, so only one missing id is reported even when several are missing.
    missingId: {
      id = R.id.cart;
      LinearLayout cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart1;
      ImageView cart1 = ViewBindings.findChildViewById(rootView, id);
      if (cart1 == null) {
        break missingId;
      }

      id = R.id.delivery;
      LinearLayout delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ehr;
      ImageView ehr = ViewBindings.findChildViewById(rootView, id);
      if (ehr == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.offers;
      LinearLayout offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.orders;
      ImageView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.payment;
      ImageView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile11;
      LinearLayout profile11 = ViewBindings.findChildViewById(rootView, id);
      if (profile11 == null) {
        break missingId;
      }

      id = R.id.reward;
      ImageView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wish;
      LinearLayout wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast requires the layout root to
      // be a RelativeLayout; any other root type throws ClassCastException here, after every child
      // was found.
      return new FragmentGalleryBinding((RelativeLayout) rootView, cart, cart1, delivery, edit, ehr,
          email, logout, mobile, name, notification, offers, orders, payment, profile, profile11,
          reward, simpleProgressBar, toolbar, wish);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view, ending in id/ehr for the case above. The failure surfaces as a
    // NullPointerException, matching the null that the lookup returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
