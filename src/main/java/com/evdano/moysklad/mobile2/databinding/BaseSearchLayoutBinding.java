/*
 * Inflates base_search_layout and binds its RelativeLayout root, clear button and description text
 * to typed fields, so callers reach them without repeated lookups. Both inflate overloads funnel
 * into bind, which resolves the required children in a fixed order. If one is absent, bind throws
 * a NullPointerException naming the first id it could not find.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class BaseSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the cast root itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout baseSearchLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView searchDesctiption;

  private BaseSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseSearchLayout, @NonNull ImageView clearButton,
      @NonNull TextView searchDesctiption) {
    this.rootView = rootView;
    this.baseSearchLayout = baseSearchLayout;
    this.clearButton = clearButton;
    this.searchDesctiption = searchDesctiption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and the view stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used only for layout params; the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    RelativeLayout baseSearchLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id pointing at the view that was not
      // found.
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchDesctiption;
      TextView searchDesctiption = ViewBindings.findChildViewById(rootView, id);
      if (searchDesctiption == null) {
        break missingId;
      }

      return new BaseSearchLayoutBinding((RelativeLayout) rootView, baseSearchLayout, clearButton,
          searchDesctiption);
    }
    // Reached only through a break; for example, if clear_button is found but searchDesctiption is
    // not, id still holds R.id.searchDesctiption and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
