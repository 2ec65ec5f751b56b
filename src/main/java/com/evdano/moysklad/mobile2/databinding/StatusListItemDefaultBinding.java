/*
 * Binds the status_list_item_default layout, which uses the same four ids as status_list_item
 * under a CardView root. Here doc_choose_status_image is typed as AppCompatImageView rather than
 * ImageView. inflate builds the view detached, optionally adds it to parent, and passes it to
 * bind. bind looks up the children in a fixed order and fails on the first absent one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class StatusListItemDefaultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final AppCompatImageView docChooseStatusImage;

  @NonNull
  public final RelativeLayout docChooseStatusSection;

  @NonNull
  public final TextView docChooseStatusText;

  private StatusListItemDefaultBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull AppCompatImageView docChooseStatusImage,
      @NonNull RelativeLayout docChooseStatusSection, @NonNull TextView docChooseStatusText) {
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
  public static StatusListItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusListItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's CardView. Adding to parent is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.status_list_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusListItemDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run check, image, section, text. For example, if only doc_choose_status_text is
    // missing, the first three are found, and the exception reports that id after the fourth
    // lookup returns null.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_image;
      // The assignment casts the found view to AppCompatImageView. A plain ImageView with this id
      // throws ClassCastException here rather than reaching the missing-view exception.
      AppCompatImageView docChooseStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusImage == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_section;
      RelativeLayout docChooseStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusSection == null) {
        break missingId;
      }

      id = R.id.doc_choose_status_text;
      TextView docChooseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusText == null) {
        break missingId;
      }

      return new StatusListItemDefaultBinding((CardView) rootView, check, docChooseStatusImage,
          docChooseStatusSection, docChooseStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
