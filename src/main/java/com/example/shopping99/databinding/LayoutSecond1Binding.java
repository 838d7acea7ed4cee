/*
 * Binds a layout_second1 tree whose RelativeLayout root also serves as the cardView field, plus
 * one ImageView found by id. inflate builds the tree and calls bind, which returns a binding or
 * throws if the image child is absent.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutSecond1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView image;

  private LayoutSecond1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecond1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecond1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_second1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to RelativeLayout before the labelled block, so a root of another type
   * fails with ClassCastException before any lookup. image is the only child found by id.
   */
  @NonNull
  public static LayoutSecond1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    RelativeLayout cardView = (RelativeLayout) rootView;

    int id;
    // With a single lookup, any missing-id failure here always names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is cast again here, and it and cardView refer to the same object.
      return new LayoutSecond1Binding((RelativeLayout) rootView, cardView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
