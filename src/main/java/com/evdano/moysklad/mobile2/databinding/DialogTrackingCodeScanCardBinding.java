/*
 * Holds typed references to the views of the dialog_tracking_code_scan_card layout. Under a
 * FrameLayout root sit a card, a title, a search string, an error text, a warning icon, next and
 * cancel texts, a cancel container, a delimiter and a barrier. bind resolves ten child ids in a
 * fixed order and throws on the first that is missing. The root is exposed twice, as getRoot and
 * as dialogAssortmentScanCardView, and both refer to the same object.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DialogTrackingCodeScanCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that positions other views and draws nothing; it is
   * still a required child here.
   */
  public final Barrier barrier2;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  public final View delimiter;

  /**
   * Not looked up by id: it holds the same object as rootView, so changes made through it affect
   * the root itself.
   */
  public final FrameLayout dialogAssortmentScanCardView;

  public final AppCompatTextView scanCardCancel;

  /**
   * A FrameLayout that holds the cancel view, kept separately from scanCardCancel so the container
   * and its text can be handled apart.
   */
  public final FrameLayout scanCardCancelContainer;

  public final AppCompatTextView scanCardError;

  public final AppCompatTextView scanCardNext;

  public final AppCompatTextView scanCardSearchString;

  public final AppCompatTextView scanCardTitle;

  public final CardView scanCardView;

  public final AppCompatImageView scanCardWarningIcon;

  private DialogTrackingCodeScanCardBinding(FrameLayout rootView, Barrier barrier2, View delimiter,
      FrameLayout dialogAssortmentScanCardView, AppCompatTextView scanCardCancel,
      FrameLayout scanCardCancelContainer, AppCompatTextView scanCardError,
      AppCompatTextView scanCardNext, AppCompatTextView scanCardSearchString,
      AppCompatTextView scanCardTitle, CardView scanCardView, AppCompatImageView scanCardWarningIcon) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.delimiter = delimiter;
    this.dialogAssortmentScanCardView = dialogAssortmentScanCardView;
    this.scanCardCancel = scanCardCancel;
    this.scanCardCancelContainer = scanCardCancelContainer;
    this.scanCardError = scanCardError;
    this.scanCardNext = scanCardNext;
    this.scanCardSearchString = scanCardSearchString;
    this.scanCardTitle = scanCardTitle;
    this.scanCardView = scanCardView;
    this.scanCardWarningIcon = scanCardWarningIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogTrackingCodeScanCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTrackingCodeScanCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies only layout params, then adds the root by hand
    // when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_tracking_code_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTrackingCodeScanCardBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the first missing view's id. Example: if
      // barrier2, delimiter and scan_card_cancel resolve but scan_card_cancel_container does not,
      // the exception names scan_card_cancel_container and the later ids are never checked.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException at this point, even if later children are missing.
      FrameLayout dialogAssortmentScanCardView = (FrameLayout) rootView;

      id = R.id.scan_card_cancel;
      AppCompatTextView scanCardCancel = ViewBindings.findChildViewById(rootView, id);
      if (scanCardCancel == null) {
        break missingId;
      }

      id = R.id.scan_card_cancel_container;
      FrameLayout scanCardCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanCardCancelContainer == null) {
        break missingId;
      }

      id = R.id.scan_card_error;
      AppCompatTextView scanCardError = ViewBindings.findChildViewById(rootView, id);
      if (scanCardError == null) {
        break missingId;
      }

      id = R.id.scan_card_next;
      AppCompatTextView scanCardNext = ViewBindings.findChildViewById(rootView, id);
      if (scanCardNext == null) {
        break missingId;
      }

      id = R.id.scan_card_search_string;
      AppCompatTextView scanCardSearchString = ViewBindings.findChildViewById(rootView, id);
      if (scanCardSearchString == null) {
        break missingId;
      }

      id = R.id.scan_card_title;
      AppCompatTextView scanCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTitle == null) {
        break missingId;
      }

      id = R.id.scan_card_view;
      CardView scanCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanCardView == null) {
        break missingId;
      }

      id = R.id.scan_card_warning_icon;
      AppCompatImageView scanCardWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanCardWarningIcon == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as dialogAssortmentScanCardView.
      return new DialogTrackingCodeScanCardBinding((FrameLayout) rootView, barrier2, delimiter,
          dialogAssortmentScanCardView, scanCardCancel, scanCardCancelContainer, scanCardError,
          scanCardNext, scanCardSearchString, scanCardTitle, scanCardView, scanCardWarningIcon);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
