/*
 * Gives typed access to the views of the activity_document layout: a CoordinatorLayout root with
 * an app bar, a FrameLayout content area and a toolbar. inflate builds the tree and forwards it to
 * bind. bind resolves the three ids in order and returns the holder, or throws naming the first id
 * that is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evdano.moysklad.mobile2.R;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentDocument;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentDocument,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentDocument = fragmentDocument;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout parameters, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Looked up only after appBarLayout is found; bind checks only that the id exists and that
      // its view can be cast to FrameLayout.
      id = R.id.fragment_document;
      FrameLayout fragmentDocument = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDocument == null) {
        break missingId;
      }

      // This toolbar id comes from the com.evdano.moysklad.mobile R class, not this package's R.
      id = com.evdano.moysklad.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed; a root of any other class throws
      // ClassCastException.
      return new ActivityDocumentBinding((CoordinatorLayout) rootView, appBarLayout,
          fragmentDocument, toolbar);
    }
    // For example, if fragment_document is missing, id still holds R.id.fragment_document, the
    // toolbar lookup is skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
