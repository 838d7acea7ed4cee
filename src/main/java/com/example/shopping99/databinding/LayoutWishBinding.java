/*
 * Binds a layout_wish tree with a RelativeLayout root to a CardView, a button, two ImageViews,
 * five TextViews and a quantity EditText. inflate builds the tree and passes it to bind. bind
 * looks up the ten children by id in a fixed order, and the first missing one ends the call with
 * an exception naming that id. A returned binding therefore always has every child field set.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button cart;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView manufacturers;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView mrp1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offer;

  @NonNull
  public final ImageView product;

  /**
   * qty is an EditText here, so code bound to it can read user input as well as set text.
   */
  @NonNull
  public final EditText qty;

  private LayoutWishBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull Button cart, @NonNull ImageView delete, @NonNull TextView manufacturers,
      @NonNull TextView mrp, @NonNull TextView mrp1, @NonNull TextView name, @NonNull TextView offer,
      @NonNull ImageView product, @NonNull EditText qty) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cart = cart;
    this.delete = delete;
    this.manufacturers = manufacturers;
    this.mrp = mrp;
    this.mrp1 = mrp1;
    this.name = name;
    this.offer = offer;
    this.product = product;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent even without being attached. Only a true
    // attachToParent adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup. For example, if cardView, cart and delete are found but
    // manufacturers is not, the exception names manufacturers.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cart;
      Button cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.manufacturers;
      TextView manufacturers = ViewBindings.findChildViewById(rootView, id);
      if (manufacturers == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.mrp1;
      TextView mrp1 = ViewBindings.findChildViewById(rootView, id);
      if (mrp1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new LayoutWishBinding((RelativeLayout) rootView, cardView, cart, delete, manufacturers,
          mrp, mrp1, name, offer, product, qty);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
