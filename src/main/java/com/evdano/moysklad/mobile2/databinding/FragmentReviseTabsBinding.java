/*
 * Binds the revise-tabs fragment layout: a FrameLayout root holding a ViewPager, a TabLayout and
 * two TabItems. The inflate overloads build the layout and pass its root to bind. bind looks up
 * the four children by id in order and returns a binding only when all are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evdano.moysklad.mobile2.R;

public final class FragmentReviseTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ViewPager shows no pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager revisePager;

  /**
   * TabItem is a View subclass from the Material library, so it is looked up by id like the other
   * children.
   */
  @NonNull
  public final TabItem reviseTabItemAll;

  @NonNull
  public final TabItem reviseTabItemDiff;

  @NonNull
  public final TabLayout reviseTabs;

  private FragmentReviseTabsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager revisePager, @NonNull TabItem reviseTabItemAll,
      @NonNull TabItem reviseTabItemDiff, @NonNull TabLayout reviseTabs) {
    this.rootView = rootView;
    this.revisePager = revisePager;
    this.reviseTabItemAll = reviseTabItemAll;
    this.reviseTabItemDiff = reviseTabItemDiff;
    this.reviseTabs = reviseTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Left detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_revise_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseTabsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the throw, with id naming the first view not
    // found.
    missingId: {
      id = R.id.revise_pager;
      ViewPager revisePager = ViewBindings.findChildViewById(rootView, id);
      if (revisePager == null) {
        break missingId;
      }

      id = R.id.revise_tab_item_all;
      TabItem reviseTabItemAll = ViewBindings.findChildViewById(rootView, id);
      if (reviseTabItemAll == null) {
        break missingId;
      }

      id = R.id.revise_tab_item_diff;
      TabItem reviseTabItemDiff = ViewBindings.findChildViewById(rootView, id);
      if (reviseTabItemDiff == null) {
        break missingId;
      }

      id = R.id.revise_tabs;
      TabLayout reviseTabs = ViewBindings.findChildViewById(rootView, id);
      if (reviseTabs == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout's top view.
      return new FragmentReviseTabsBinding((FrameLayout) rootView, revisePager, reviseTabItemAll,
          reviseTabItemDiff, reviseTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
