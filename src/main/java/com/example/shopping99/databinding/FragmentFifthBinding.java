/*
 * Gives typed access to the fragment_fifth layout: a RelativeLayout root and nineteen child views,
 * which are text fields, images, row layouts, a progress bar and a toolbar. inflate builds the
 * view tree and passes its root to bind, and bind can also be used on a root inflated elsewhere.
 * bind finds each child by its ID in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. Only when all nineteen are found does it call the private
 * constructor, so every public field of a returned instance is non-null.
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

public final class FragmentFifthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed as the circular image view from the de.hdodenhof library, so the layout's view with this
   * ID must be that class.
   */
  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final LinearLayout profile11;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout must use the
   * matching class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wish;

  /**
   * Private, so the only way to get an instance is through bind, which supplies each argument only
   * after checking it is non-null.
   */
  private FragmentFifthBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cart,
      @NonNull ImageView cart1, @NonNull LinearLayout delivery, @NonNull ImageView edit,
      @NonNull ImageView ehr, @NonNull TextView email, @NonNull LinearLayout logout,
      @NonNull TextView mobile, @NonNull TextView name, @NonNull LinearLayout notification,
      @NonNull LinearLayout offers, @NonNull ImageView orders, @NonNull ImageView payment,
      @NonNull CircleImageView profile, @NonNull LinearLayout profile11, @NonNull ImageView reward,
      @NonNull ProgressBar simpleProgressBar, @NonNull Toolbar toolbar, @NonNull LinearLayout wish) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the root comes back detached, without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters size the root while false keeps the inflater
    // from attaching it, so the root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFifthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The lookups run in field order and id is reassigned before each one, so after a break it
    // holds the ID that failed. For example, if cart is found but cart1 is not, id equals
    // R.id.cart1, and the later views are never searched.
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
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this ID throws ClassCastException here, not null.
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
      // A toolbar of a different class under this ID fails with a ClassCastException rather than
      // taking the missing-view path below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wish;
      LinearLayout wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups returned null; the root must also be a
      // RelativeLayout or the cast throws.
      return new FragmentFifthBinding((RelativeLayout) rootView, cart, cart1, delivery, edit, ehr,
          email, logout, mobile, name, notification, offers, orders, payment, profile, profile11,
          reward, simpleProgressBar, toolbar, wish);
    }
    // Only the first missing ID is reported. getResourceName gives the package:type/entry form,
    // which names the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, means a layout without a required view breaks when it is bound
    // rather than later when some field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
