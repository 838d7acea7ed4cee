/*
 * Wraps the views of the fragment_home1 layout in one object whose typed fields replace repeated
 * lookups by id. Both inflate methods turn the layout resource into a view tree and hand it to
 * bind. bind checks thirty-four required children in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. The binding only holds
 * references: it sets no text, listeners, adapters or layout managers, so every such setup happens
 * in the code that uses it. A missing child makes bind throw, so a binding that exists has no null
 * fields.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHome1Binding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it typed as ConstraintLayout, narrower than the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types come from the platform, AndroidX and the Material library. Each field's layout
   * element must be that type or a subclass, because bind assigns the lookup result to the
   * declared type and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final ImageView cart1;

  /**
   * Bound like every other field. This class puts nothing into it; any content is added by whoever
   * holds the binding.
   */
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView go2;

  @NonNull
  public final CardView healthStore;

  /**
   * The six horizontal scroll views are separate required ids, looked up one after another in
   * bind. Removing any one from the layout makes bind fail even if the other five are present.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final HorizontalScrollView horizontalScrollView4;

  @NonNull
  public final HorizontalScrollView horizontalScrollView5;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final TextView name;

  /**
   * None of the RecyclerView fields below gets an adapter or layout manager from this class. Code
   * using the binding must supply both before a list can show items.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvHealthLib;

  @NonNull
  public final RecyclerView rvInSpotlight;

  @NonNull
  public final RecyclerView rvLimitedDeals;

  /**
   * bind requires exactly the rvOffers1, rvOffers3 and rvOffers4 ids. No other rvOffers id is
   * looked up, so such an element in the layout would get no field.
   */
  @NonNull
  public final RecyclerView rvOffers1;

  @NonNull
  public final RecyclerView rvOffers3;

  @NonNull
  public final RecyclerView rvOffers4;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSellers;

  @NonNull
  public final RecyclerView rvSpecializedStores;

  @NonNull
  public final RecyclerView rvTrendingToday;

  /**
   * Declared as EditText, so the element with the searchView id must be an EditText or a subclass.
   * Any other widget type fails the assignment in bind.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * The view0 to view6 fields cover the ids view0, view1, view2, view3, view4 and view6 only. bind
   * looks up no view5, so the layout may lack it without failing.
   */
  @NonNull
  public final TextView view0;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view6;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after all
   * thirty-four lookups returned non-null.
   */
  private FragmentHome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ImageView cart, @NonNull ImageView cart1,
      @NonNull FrameLayout flFragment, @NonNull ImageView go2, @NonNull CardView healthStore,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull HorizontalScrollView horizontalScrollView2,
      @NonNull HorizontalScrollView horizontalScrollView3,
      @NonNull HorizontalScrollView horizontalScrollView4,
      @NonNull HorizontalScrollView horizontalScrollView5, @NonNull ImageView logo,
      @NonNull TextView marqueeText, @NonNull TextView name, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvHealthLib, @NonNull RecyclerView rvInSpotlight,
      @NonNull RecyclerView rvLimitedDeals, @NonNull RecyclerView rvOffers1,
      @NonNull RecyclerView rvOffers3, @NonNull RecyclerView rvOffers4,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvSellers,
      @NonNull RecyclerView rvSpecializedStores, @NonNull RecyclerView rvTrendingToday,
      @NonNull EditText searchView, @NonNull ProgressBar simpleProgressBar,
      @NonNull TextView view0, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3, @NonNull TextView view4, @NonNull TextView view6) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.cart = cart;
    this.cart1 = cart1;
    this.flFragment = flFragment;
    this.go2 = go2;
    this.healthStore = healthStore;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.horizontalScrollView4 = horizontalScrollView4;
    this.horizontalScrollView5 = horizontalScrollView5;
    this.logo = logo;
    this.marqueeText = marqueeText;
    this.name = name;
    this.rvCategory = rvCategory;
    this.rvHealthLib = rvHealthLib;
    this.rvInSpotlight = rvInSpotlight;
    this.rvLimitedDeals = rvLimitedDeals;
    this.rvOffers1 = rvOffers1;
    this.rvOffers3 = rvOffers3;
    this.rvOffers4 = rvOffers4;
    this.rvProducts = rvProducts;
    this.rvSellers = rvSellers;
    this.rvSpecializedStores = rvSpecializedStores;
    this.rvTrendingToday = rvTrendingToday;
    this.searchView = searchView;
    this.simpleProgressBar = simpleProgressBar;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
  }

  /**
   * Returns the same root on every call; every field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes get no container to apply to, and nothing is
   * attached. The caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so LayoutInflater can create layout params; attaching stays false,
    // because with true inflate would return the parent instead of the layout root. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, leaves the block with its id.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // For example, if add_fab through flFragment are found but go2 is not, the block is left with
    // id equal to R.id.go2, and nothing after it is looked up. Because the search stops at the
    // first absence, only one missing id is ever reported, even if several views are missing.
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.cart;
      ImageView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart1;
      ImageView cart1 = ViewBindings.findChildViewById(rootView, id);
      if (cart1 == null) {
        break missingId;
      }

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.go2;
      ImageView go2 = ViewBindings.findChildViewById(rootView, id);
      if (go2 == null) {
        break missingId;
      }

      id = R.id.healthStore;
      CardView healthStore = ViewBindings.findChildViewById(rootView, id);
      if (healthStore == null) {
        break missingId;
      }

      // The scroll view ids are checked in numeric order after the unnumbered one. If
      // horizontalScrollView3 is missing, the error names it, even when horizontalScrollView4 and
      // horizontalScrollView5 are also absent.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView3;
      HorizontalScrollView horizontalScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView3 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView4;
      HorizontalScrollView horizontalScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView4 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView5;
      HorizontalScrollView horizontalScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView5 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvHealthLib;
      RecyclerView rvHealthLib = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthLib == null) {
        break missingId;
      }

      id = R.id.rvInSpotlight;
      RecyclerView rvInSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (rvInSpotlight == null) {
        break missingId;
      }

      id = R.id.rvLimitedDeals;
      RecyclerView rvLimitedDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitedDeals == null) {
        break missingId;
      }

      id = R.id.rvOffers1;
      RecyclerView rvOffers1 = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers1 == null) {
        break missingId;
      }

      id = R.id.rvOffers3;
      RecyclerView rvOffers3 = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers3 == null) {
        break missingId;
      }

      id = R.id.rvOffers4;
      RecyclerView rvOffers4 = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers4 == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvSellers;
      RecyclerView rvSellers = ViewBindings.findChildViewById(rootView, id);
      if (rvSellers == null) {
        break missingId;
      }

      id = R.id.rvSpecializedStores;
      RecyclerView rvSpecializedStores = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecializedStores == null) {
        break missingId;
      }

      id = R.id.rvTrendingToday;
      RecyclerView rvTrendingToday = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingToday == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.view0;
      TextView view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      TextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The cast requires the layout root to
      // be a ConstraintLayout; any other root throws ClassCastException here, after every child
      // was found.
      return new FragmentHome1Binding((ConstraintLayout) rootView, addFab, cart, cart1, flFragment,
          go2, healthStore, horizontalScrollView, horizontalScrollView1, horizontalScrollView2,
          horizontalScrollView3, horizontalScrollView4, horizontalScrollView5, logo, marqueeText,
          name, rvCategory, rvHealthLib, rvInSpotlight, rvLimitedDeals, rvOffers1, rvOffers3,
          rvOffers4, rvProducts, rvSellers, rvSpecializedStores, rvTrendingToday, searchView,
          simpleProgressBar, view0, view1, view2, view3, view4, view6);
    }
    // getResourceName converts the integer id into its package:type/entry name, so the message
    // ends in something like id/go2 for the case above. The failure is thrown as a
    // NullPointerException, matching the null the lookup returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
