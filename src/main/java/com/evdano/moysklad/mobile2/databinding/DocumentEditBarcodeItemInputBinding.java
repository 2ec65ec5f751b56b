/*
 * Binds a layout whose root is a LinearLayout and exposes three required children: a LinearLayout,
 * a SwipeLayout from the ultimaterecyclerview library and a BarcodeTwoFieldWidget. inflate creates
 * the tree from the layout resource and passes it to bind. bind looks up each child by id and
 * either returns a filled instance or throws, naming the first id it could not find.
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

import com.evdano.moysklad.mobile.widgets.BarcodeTwoFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class DocumentEditBarcodeItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  @NonNull
  public final BarcodeTwoFieldWidget widgetBarcodeItem;

  private DocumentEditBarcodeItemInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delete, @NonNull SwipeLayout recyclerviewSwipe,
      @NonNull BarcodeTwoFieldWidget widgetBarcodeItem) {
    this.rootView = rootView;
    this.delete = delete;
    this.recyclerviewSwipe = recyclerviewSwipe;
    this.widgetBarcodeItem = widgetBarcodeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditBarcodeItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditBarcodeItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_edit_barcode_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditBarcodeItemInputBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if the recyclerview_swipe view is absent, delete is found first, the second check
    // breaks, and the message names recyclerview_swipe.
    int id;
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe;
      SwipeLayout recyclerviewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSwipe == null) {
        break missingId;
      }

      id = R.id.widget_barcode_item;
      // The result is cast to BarcodeTwoFieldWidget at this assignment, so a view with this id but
      // of another class throws ClassCastException rather than taking the missing-view path.
      BarcodeTwoFieldWidget widgetBarcodeItem = ViewBindings.findChildViewById(rootView, id);
      if (widgetBarcodeItem == null) {
        break missingId;
      }

      return new DocumentEditBarcodeItemInputBinding((LinearLayout) rootView, delete,
          recyclerviewSwipe, widgetBarcodeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
