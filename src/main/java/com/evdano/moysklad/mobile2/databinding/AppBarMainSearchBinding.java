/*
 * Gives typed access to an app-bar layout under a CoordinatorLayout root, with a search field, a
 * title text, a toolbar and a content frame. Callers get an instance in one of two ways: either
 * inflate overload builds the view tree from the layout and hands its root to bind, or they call
 * bind directly on a view they already hold. bind resolves every child by ID and builds the
 * instance only if all of them are found. The fields are final and set once, so each binding stays
 * tied to the one view tree it was built from.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evdano.moysklad.mobile2.R;

public final class AppBarMainSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Editable search text. Like every public view field here it is never null, because bind refuses
   * to build the binding when a view is missing.
   */
  @NonNull
  public final EditText dictionarySearchString;

  @NonNull
  public final TextView dictionaryTitleString;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout contentFrame,
      @NonNull EditText dictionarySearchString, @NonNull TextView dictionaryTitleString,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentFrame = contentFrame;
    this.dictionarySearchString = dictionarySearchString;
    this.dictionaryTitleString = dictionaryTitleString;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done by hand below, so bind receives the same unattached root in both cases.
    View root = inflater.inflate(R.layout.app_bar_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it was
    // looking for, so the code after the block knows which view to report.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dictionary_search_string;
      EditText dictionarySearchString = ViewBindings.findChildViewById(rootView, id);
      if (dictionarySearchString == null) {
        break missingId;
      }

      id = R.id.dictionary_title_string;
      TextView dictionaryTitleString = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTitleString == null) {
        break missingId;
      }

      // This ID comes from the com.evdano.moysklad.mobile R class, not this package's R, so the
      // layout's toolbar must carry that ID.
      id = com.evdano.moysklad.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new AppBarMainSearchBinding((CoordinatorLayout) rootView, appbar, contentFrame,
          dictionarySearchString, dictionaryTitleString, toolbar);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, a missing
    // title view gives "Missing required view with ID: <package>:id/dictionary_title_string".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
