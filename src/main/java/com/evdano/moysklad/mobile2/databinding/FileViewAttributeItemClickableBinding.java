/*
 * Holds typed references to the views of the file_view_attribute_item_clickable layout: a
 * FrameLayout root containing a FullWidthFieldWidget and a plain View. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by id and builds the immutable holder, or throws if
 * a child is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class FileViewAttributeItemClickableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullWidthFieldWidget fileViewAttrValue;

  @NonNull
  public final View fileViewLayout;

  private FileViewAttributeItemClickableBinding(@NonNull FrameLayout rootView,
      @NonNull FullWidthFieldWidget fileViewAttrValue, @NonNull View fileViewLayout) {
    this.rootView = rootView;
    this.fileViewAttrValue = fileViewAttrValue;
    this.fileViewLayout = fileViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewAttributeItemClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewAttributeItemClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view yet. Adding happens below only on request, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.file_view_attribute_item_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewAttributeItemClickableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.file_view_attr_value;
      FullWidthFieldWidget fileViewAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (fileViewAttrValue == null) {
        break missingId;
      }

      id = R.id.file_view_layout;
      View fileViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileViewLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here, even when both children were found.
      return new FileViewAttributeItemClickableBinding((FrameLayout) rootView, fileViewAttrValue,
          fileViewLayout);
    }
    // id still holds the first lookup that returned null. For example, if the widget is found but
    // file_view_layout is not, the message names file_view_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
