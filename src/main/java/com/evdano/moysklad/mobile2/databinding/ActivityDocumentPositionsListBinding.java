/*
 * Binds the activity_document_positions_list layout: the app bar, a FrameLayout container, a title
 * text view and a toolbar. inflate creates the tree without attaching it first, then bind looks
 * each id up under the root and builds the binding only if all of them are found. A missing id
 * stops the lookups and raises a NullPointerException that names the resource, and the root must
 * be a ConstraintLayout because bind casts it.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evdano.moysklad.mobile2.R;

public final class ActivityDocumentPositionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout positionItemsContainer;

  @NonNull
  public final AppCompatTextView positionsToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; it just stores the non-null views bind found.
   */
  private ActivityDocumentPositionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout positionItemsContainer,
      @NonNull AppCompatTextView positionsToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.positionItemsContainer = positionItemsContainer;
    this.positionsToolbarTitle = positionsToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPositionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPositionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent; attaching
    // is done below with addView when asked.
    View root = inflater.inflate(R.layout.activity_document_positions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPositionsListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id set to that view's id. Example: if both
    // appBarLayout and toolbar are missing, only appBarLayout is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.position_items_container;
      FrameLayout positionItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionItemsContainer == null) {
        break missingId;
      }

      id = R.id.positions_toolbar_title;
      AppCompatTextView positionsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionsToolbarTitle == null) {
        break missingId;
      }

      // The toolbar id comes from the com.evdano.moysklad.mobile R class, not this package's R.
      // Renaming that id in those resources breaks this lookup.
      id = com.evdano.moysklad.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityDocumentPositionsListBinding((ConstraintLayout) rootView, appBarLayout,
          positionItemsContainer, positionsToolbarTitle, toolbar);
    }
    // Converts the failed integer id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
