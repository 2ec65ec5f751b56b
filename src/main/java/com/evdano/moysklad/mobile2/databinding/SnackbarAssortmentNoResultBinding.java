/*
 * Binds a RelativeLayout with two text views, a header and a barcode line, named for a no-result
 * state. inflate builds snackbar_assortment_no_result and calls bind. bind requires both text
 * views and throws, naming the first one it cannot find.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class SnackbarAssortmentNoResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noBarcode;

  @NonNull
  public final TextView noHeader;

  /**
   * Private; bind creates instances only after both lookups succeed.
   */
  private SnackbarAssortmentNoResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noBarcode, @NonNull TextView noHeader) {
    this.rootView = rootView;
    this.noBarcode = noBarcode;
    this.noHeader = noHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarAssortmentNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarAssortmentNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.snackbar_assortment_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarAssortmentNoResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // no_barcode is checked before no_header, so a layout missing both reports no_barcode.
    missingId: {
      id = R.id.no_barcode;
      TextView noBarcode = ViewBindings.findChildViewById(rootView, id);
      if (noBarcode == null) {
        break missingId;
      }

      id = R.id.no_header;
      TextView noHeader = ViewBindings.findChildViewById(rootView, id);
      if (noHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new SnackbarAssortmentNoResultBinding((RelativeLayout) rootView, noBarcode, noHeader);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
