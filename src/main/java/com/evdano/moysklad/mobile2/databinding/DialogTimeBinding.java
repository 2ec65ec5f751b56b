/*
 * Exposes the TimePicker of the dialog_time layout, whose root is a LinearLayout, through a typed
 * binding. inflate creates the view tree and bind resolves the picker, throwing if the layout
 * lacks it.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DialogTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TimePicker timePicker;

  private DialogTimeBinding(LinearLayout rootView, TimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that parent provides only layout params. The explicit addView
    // below performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTimeBinding bind(View rootView) {
    int id;
    missingId: {
      // The picker is the only required child, so reaching the throw always reports this id.
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast fails with ClassCastException for any other root
      // type.
      return new DialogTimeBinding((LinearLayout) rootView, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
