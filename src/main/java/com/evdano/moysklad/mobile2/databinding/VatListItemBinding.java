/*
 * Inflates the VAT list item layout, a LinearLayout root with one TextView, and exposes that text
 * view as docVatName. The inflate overloads route through bind, which finds the text view among
 * the root's children by id. If it is missing, bind throws a NullPointerException with its
 * resource name.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class VatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docVatName;

  private VatListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView docVatName) {
    this.rootView = rootView;
    this.docVatName = docVatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, supplies layout params only; adding to it is done separately and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VatListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.doc_vat_name;
      TextView docVatName = ViewBindings.findChildViewById(rootView, id);
      if (docVatName == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      return new VatListItemBinding((LinearLayout) rootView, docVatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
