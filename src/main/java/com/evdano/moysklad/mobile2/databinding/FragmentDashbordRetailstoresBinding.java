/*
 * Binds the fragment_dashbord_retailstores layout, a CoordinatorLayout root with a
 * FloatingActionButton, a FrameLayout, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout detached and call bind. bind returns an instance only when all four
 * views are found and otherwise throws NullPointerException naming the first missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentDashbordRetailstoresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnNewAssortment;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView dashboardRvRetailstores;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Only bind calls this, with four views already checked for null.
   */
  private FragmentDashbordRetailstoresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnNewAssortment, @NonNull FrameLayout content,
      @NonNull RecyclerView dashboardRvRetailstores, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.btnNewAssortment = btnNewAssortment;
    this.content = content;
    this.dashboardRvRetailstores = dashboardRvRetailstores;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashbordRetailstoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashbordRetailstoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; adding the root to parent is the
    // separate step below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dashbord_retailstores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashbordRetailstoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookup order is btn_new_assortment, content, dashboard_rv_retailstores, swipe; the first
    // null exits this block with id left on that view.
    missingId: {
      id = R.id.btn_new_assortment;
      FloatingActionButton btnNewAssortment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAssortment == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dashboard_rv_retailstores;
      RecyclerView dashboardRvRetailstores = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRvRetailstores == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, even after all four
      // lookups succeed.
      return new FragmentDashbordRetailstoresBinding((CoordinatorLayout) rootView,
          btnNewAssortment, content, dashboardRvRetailstores, swipe);
    }
    // Example: if swipe is the only missing view, the three earlier lookups succeed, id is
    // R.id.swipe, and the message ends with the package:id/swipe resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
