/*
 * Inflates the template list entry, a LinearLayout with a single TextView for the template name,
 * and wraps both. bind looks up that one id among the root's children and throws if it is absent.
 * Otherwise the cast root and the text view go into the private constructor.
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

public final class TemplateViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateName;

  private TemplateViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateName) {
    this.rootView = rootView;
    this.templateName = templateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the entry is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned here; attaching, if asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.template_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateViewholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.template_name;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      return new TemplateViewholderBinding((LinearLayout) rootView, templateName);
    }
    // With only one lookup, id here is always template_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
