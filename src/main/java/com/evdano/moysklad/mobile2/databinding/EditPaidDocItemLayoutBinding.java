/*
 * Binds the views of an edit-paid-document list item to typed fields, so callers can reach them
 * without their own lookups. A caller either inflates the item layout through inflate, which hands
 * the new view to bind, or passes an already inflated view straight to bind. bind looks up twelve
 * child views by id in a fixed order and stops at the first one it cannot find, so a binding
 * object exists only when every field is set. All fields are final and are assigned once, in the
 * private constructor.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class EditPaidDocItemLayoutBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it, and bind fills it with the view it was given, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView counterpartyName;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView documentFieldSum;

  @NonNull
  public final ImageView draft;

  @NonNull
  public final TextView notPaid;

  /**
   * Typed as AppCompatEditText rather than TextView, so callers get that class's editing methods
   * without a cast.
   */
  @NonNull
  public final AppCompatEditText paidEditSum;

  @NonNull
  public final TextView paidEditTitle;

  /**
   * Typed as the SwipeLayout class from the ultimaterecyclerview library, so callers can use it
   * without casting.
   */
  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView titleNotPaid;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private EditPaidDocItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull TextView counterpartyName,
      @NonNull ImageView delete, @NonNull TextView docName, @NonNull TextView documentFieldSum,
      @NonNull ImageView draft, @NonNull TextView notPaid, @NonNull AppCompatEditText paidEditSum,
      @NonNull TextView paidEditTitle, @NonNull SwipeLayout recyclerviewSwipe,
      @NonNull TextView status, @NonNull TextView titleNotPaid) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.counterpartyName = counterpartyName;
    this.delete = delete;
    this.docName = docName;
    this.documentFieldSum = documentFieldSum;
    this.draft = draft;
    this.notPaid = notPaid;
    this.paidEditSum = paidEditSum;
    this.paidEditTitle = paidEditTitle;
    this.recyclerviewSwipe = recyclerviewSwipe;
    this.status = status;
    this.titleNotPaid = titleNotPaid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static EditPaidDocItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPaidDocItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated view; with attach true, LayoutInflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.edit_paid_doc_item_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPaidDocItemLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // A missing view breaks out of this labeled block to the error path below; the block ends in a
    // return, so control reaches that path only through a break.
    missingId: {
      id = R.id.baseLayout;
      ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.counterparty_name;
      TextView counterpartyName = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.document_field_sum;
      TextView documentFieldSum = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldSum == null) {
        break missingId;
      }

      id = R.id.draft;
      ImageView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.not_paid;
      TextView notPaid = ViewBindings.findChildViewById(rootView, id);
      if (notPaid == null) {
        break missingId;
      }

      id = R.id.paid_edit_sum;
      AppCompatEditText paidEditSum = ViewBindings.findChildViewById(rootView, id);
      if (paidEditSum == null) {
        break missingId;
      }

      id = R.id.paid_edit_title;
      TextView paidEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidEditTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe;
      SwipeLayout recyclerviewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSwipe == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_not_paid;
      TextView titleNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (titleNotPaid == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the root must be a FrameLayout or
      // this cast throws ClassCastException.
      return new EditPaidDocItemLayoutBinding((FrameLayout) rootView, baseLayout, counterpartyName,
          delete, docName, documentFieldSum, draft, notPaid, paidEditSum, paidEditTitle,
          recyclerviewSwipe, status, titleNotPaid);
    }
    // If doc_name is missing, for example, the lookups for baseLayout, counterparty_name and
    // delete succeed, id is then set to R.id.doc_name and the null check breaks, so the message
    // names doc_name and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
