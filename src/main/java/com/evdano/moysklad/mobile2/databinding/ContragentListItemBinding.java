/*
 * Binds contragent_list_item, a CardView row with name and phone text, an inner LinearLayout
 * section and a selection image. inflate creates the card detached, optionally adds it to parent,
 * and passes it to bind. bind finds four children in a fixed order and throws NullPointerException
 * with the resource name of the first missing one.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ContragentListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dictionaryContragentName;

  @NonNull
  public final TextView dictionaryContragentPhone;

  /**
   * Found as a child by id, unlike the account row, where the section is the root itself.
   */
  @NonNull
  public final LinearLayout dictionaryContragentSection;

  /**
   * Found by id like the other children; bind assigns no state to it.
   */
  @NonNull
  public final ImageView selected;

  private ContragentListItemBinding(@NonNull CardView rootView,
      @NonNull TextView dictionaryContragentName, @NonNull TextView dictionaryContragentPhone,
      @NonNull LinearLayout dictionaryContragentSection, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.dictionaryContragentName = dictionaryContragentName;
    this.dictionaryContragentPhone = dictionaryContragentPhone;
    this.dictionaryContragentSection = dictionaryContragentSection;
    this.selected = selected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContragentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContragentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attaching happens only through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contragent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContragentListItemBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      // Lookups go name, phone, section, selected; id is updated before each, so a break reports
      // exactly the child that failed.
      id = R.id.dictionary_contragent_name;
      TextView dictionaryContragentName = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryContragentName == null) {
        break missingId;
      }

      id = R.id.dictionary_contragent_phone;
      TextView dictionaryContragentPhone = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryContragentPhone == null) {
        break missingId;
      }

      id = R.id.dictionary_contragent_section;
      // findChildViewById is generic, so the result is assigned as LinearLayout and a view of
      // another class with this id would fail with ClassCastException.
      LinearLayout dictionaryContragentSection = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryContragentSection == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ContragentListItemBinding((CardView) rootView, dictionaryContragentName,
          dictionaryContragentPhone, dictionaryContragentSection, selected);
    }
    // For example, if name, phone and section are present but selected is not, the message carries
    // the resource name of R.id.selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
