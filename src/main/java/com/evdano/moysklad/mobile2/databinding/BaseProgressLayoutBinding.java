/*
 * Binds a layout with a LinearLayout root and one ProgressBar found by ID. inflate builds the tree
 * and passes its root to bind, which builds the binding only when the bar is present and otherwise
 * throws, naming its ID.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class BaseProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ProgressBar looked up by the progressBar1 ID; the field name follows that camel-case ID as it
   * stands.
   */
  @NonNull
  public final ProgressBar progressBar1;

  private BaseProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by ID.
    int id;
    // With a single lookup, the labelled block only serves to route the miss to the shared error
    // code below.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The bar was found; the root is cast to LinearLayout and fails with ClassCastException if
      // it is of another type.
      return new BaseProgressLayoutBinding((LinearLayout) rootView, progressBar1);
    }
    // A missing bar yields "Missing required view with ID: <package>:id/progressBar1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
