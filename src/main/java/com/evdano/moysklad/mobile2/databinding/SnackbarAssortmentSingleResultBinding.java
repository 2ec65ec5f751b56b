/*
 * Exposes the views of a RelativeLayout holding a cancel button, a header, an image widget, a name
 * and a price. Both inflate overloads go through snackbar_assortment_single_result and then bind.
 * bind looks up the five children in field order and constructs the binding only when all of them
 * are present; otherwise it throws, naming the first absent ID.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class SnackbarAssortmentSingleResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton oneBtnCancel;

  @NonNull
  public final TextView oneHeader;

  @NonNull
  public final MsImageWidget oneImageContainer;

  @NonNull
  public final TextView oneName;

  @NonNull
  public final TextView onePrice;

  /**
   * Private; each argument has already passed a null check in bind.
   */
  private SnackbarAssortmentSingleResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton oneBtnCancel, @NonNull TextView oneHeader,
      @NonNull MsImageWidget oneImageContainer, @NonNull TextView oneName,
      @NonNull TextView onePrice) {
    this.rootView = rootView;
    this.oneBtnCancel = oneBtnCancel;
    this.oneHeader = oneHeader;
    this.oneImageContainer = oneImageContainer;
    this.oneName = oneName;
    this.onePrice = onePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarAssortmentSingleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarAssortmentSingleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below keeps attachment under the flag's control. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.snackbar_assortment_single_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarAssortmentSingleResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a null lookup, the break leaves id on that view. For example, a layout missing
    // one_image_container passes the button and header checks and reports one_image_container.
    missingId: {
      id = R.id.one_btn_cancel;
      AppCompatButton oneBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (oneBtnCancel == null) {
        break missingId;
      }

      id = R.id.one_header;
      TextView oneHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneHeader == null) {
        break missingId;
      }

      id = R.id.one_image_container;
      MsImageWidget oneImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneImageContainer == null) {
        break missingId;
      }

      id = R.id.one_name;
      TextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      id = R.id.one_price;
      TextView onePrice = ViewBindings.findChildViewById(rootView, id);
      if (onePrice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast fail.
      return new SnackbarAssortmentSingleResultBinding((RelativeLayout) rootView, oneBtnCancel,
          oneHeader, oneImageContainer, oneName, onePrice);
    }
    // The failing ID is resolved to its resource name for the message of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
