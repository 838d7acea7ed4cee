/*
 * Binds a layout_product tree whose root is a CardView to buttons, a quantity EditText, a
 * LinearLayout, four TextViews and two ImageViews. inflate creates the tree and calls bind. bind
 * takes the root as the cardView field, then finds the other eleven views by id in a fixed order,
 * throwing on the first one missing. The binding therefore either has all twelve child fields set
 * or is never created.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself and not from a
   * child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button cart;

  @NonNull
  public final Button decrease;

  @NonNull
  public final Button increase;

  @NonNull
  public final EditText integerNumber;

  @NonNull
  public final LinearLayout linearQty;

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

  @NonNull
  public final ImageView wish;

  private LayoutProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button cart, @NonNull Button decrease, @NonNull Button increase,
      @NonNull EditText integerNumber, @NonNull LinearLayout linearQty, @NonNull TextView mrp,
      @NonNull TextView mrp1, @NonNull TextView name, @NonNull TextView offer,
      @NonNull ImageView product, @NonNull ImageView wish) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cart = cart;
    this.decrease = decrease;
    this.increase = increase;
    this.integerNumber = integerNumber;
    this.linearQty = linearQty;
    this.mrp = mrp;
    this.mrp1 = mrp1;
    this.name = name;
    this.offer = offer;
    this.product = product;
    this.wish = wish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes have no container to be turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The view is added afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before the missing-id path is reached.
      CardView cardView = (CardView) rootView;

      // Each lookup sets id first, so the exception names the first missing view. For example, if
      // cart and decrease are found but increase is not, the message carries the increase id.
      id = R.id.cart;
      Button cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.decrease;
      Button decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      Button increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.integer_number;
      EditText integerNumber = ViewBindings.findChildViewById(rootView, id);
      if (integerNumber == null) {
        break missingId;
      }

      id = R.id.linearQty;
      LinearLayout linearQty = ViewBindings.findChildViewById(rootView, id);
      if (linearQty == null) {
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

      id = R.id.wish;
      ImageView wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      // rootView and cardView are passed as the same object, so both getRoot() and cardView return
      // the root CardView.
      return new LayoutProductBinding((CardView) rootView, cardView, cart, decrease, increase,
          integerNumber, linearQty, mrp, mrp1, name, offer, product, wish);
    }
    // id still holds the lookup that failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
