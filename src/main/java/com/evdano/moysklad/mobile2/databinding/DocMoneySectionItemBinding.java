/*
 * Wraps the doc_money_section_item layout, whose LinearLayout root contains a single required
 * FullWidthFieldWidget found by the id item. inflate builds the view tree and passes it to bind.
 * bind either returns a binding with both references set or throws, naming the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class DocMoneySectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullWidthFieldWidget item;

  private DocMoneySectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FullWidthFieldWidget item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocMoneySectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocMoneySectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.doc_money_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocMoneySectionItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means R.id.item was not found beneath the
    // root.
    missingId: {
      id = R.id.item;
      FullWidthFieldWidget item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the inflated root is not a LinearLayout.
      return new DocMoneySectionItemBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
