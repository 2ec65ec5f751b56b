/*
 * Binds the status_list_item layout, a CardView root, to four children: the ImageViews check and
 * doc_choose_status_image, the RelativeLayout doc_choose_status_section and the TextView
 * doc_choose_status_text. Both inflate overloads produce a detached view, attach it to parent when
 * asked, and hand it to bind. bind resolves the children one by one and stops at the first missing
 * id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class StatusListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView docChooseStatusImage;

  @NonNull
  public final RelativeLayout docChooseStatusSection;

  @NonNull
  public final TextView docChooseStatusText;

  private StatusListItemBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull ImageView docChooseStatusImage, @NonNull RelativeLayout docChooseStatusSection,
      @NonNull TextView docChooseStatusText) {
    this.rootView = rootView;
    this.check = check;
    this.docChooseStatusImage = docChooseStatusImage;
    this.docChooseStatusSection = docChooseStatusSection;
    this.docChooseStatusText = docChooseStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root, which bind casts. When
    // attachToParent is true, a non-null parent is needed for the addView call.
    View root = inflater.inflate(R.layout.status_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is check, image, section, then text. For example, if check and
    // doc_choose_status_image exist but doc_choose_status_section does not, id holds
    // R.id.doc_choose_status_section at the break and the text view is never searched.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_image;
      ImageView docChooseStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusImage == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_section;
      // The generic result of findChildViewById is cast to the variable's type at this assignment.
      // A view with this id that is not a RelativeLayout therefore throws ClassCastException
      // instead of breaking out of the block.
      RelativeLayout docChooseStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusSection == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_text;
      TextView docChooseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusText == null) {
        break missingId;
      }

      return new StatusListItemBinding((CardView) rootView, check, docChooseStatusImage,
          docChooseStatusSection, docChooseStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
