/*
 * Binds the fragment_inventory_edit layout to one object whose typed fields reach each input, card
 * and list in it, so callers avoid findViewById and casts. Either inflate overload builds a
 * detached tree, optionally adds it to the parent, and passes it to bind, which looks up each
 * required id in a fixed order. bind returns a fully populated instance or throws on the first
 * absent id, naming it. One field differs from the rest: the layout parent is the root view
 * itself, so its id is never searched for.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Built only through bind, since the constructor is private; the references never change after
 * construction, and rootView and layoutInventoryParent point at the same ConstraintLayout.
 */
public final class FragmentInventoryEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type comes from the cast in bind, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardInventoryEditAccess;

  @NonNull
  public final CardView cardInventoryEditCompany;

  @NonNull
  public final CardView cardInventoryEditDocument;

  @NonNull
  public final CardView cardInventoryEditPositions;

  @NonNull
  public final CardView cardInventoryEditStatus;

  @NonNull
  public final ErrorWidget errorWidget;

  /**
   * Typed as SwitchCompat; bind's assignment casts the found view, so a different widget class
   * under this id throws ClassCastException there.
   */
  @NonNull
  public final SwitchCompat fieldInventoryEditAccess;

  /**
   * The comment and number inputs are MaterialEditText, while the company, date, owner and store
   * fields use DictionaryFieldWidget; each field type is enforced by the cast in bind.
   */
  @NonNull
  public final MaterialEditText fieldInventoryEditComment;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryEditCompanyName;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryEditDatetime;

  @NonNull
  public final MaterialEditText fieldInventoryEditNumber;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryEditOwnerDepartment;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryEditOwnerEmployee;

  @NonNull
  public final AppCompatTextView fieldInventoryEditPositions;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryEditPositionsStore;

  @NonNull
  public final AppCompatTextView fieldInventoryEditPositionsTotal;

  @NonNull
  public final StatusFieldWidget fieldInventoryEditStatus;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root rather than
   * by searching.
   */
  @NonNull
  public final ConstraintLayout layoutInventoryParent;

  @NonNull
  public final RecyclerView listInventoryEditAttrFields;

  @NonNull
  public final ScrollView scrollInventoryEditDoc;

  @NonNull
  public final LinearLayout viewGroupInventoryEdit;

  /**
   * Stores the references only; bind has already checked each one, which the non-null markers rely
   * on.
   */
  private FragmentInventoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardInventoryEditAccess, @NonNull CardView cardInventoryEditCompany,
      @NonNull CardView cardInventoryEditDocument, @NonNull CardView cardInventoryEditPositions,
      @NonNull CardView cardInventoryEditStatus, @NonNull ErrorWidget errorWidget,
      @NonNull SwitchCompat fieldInventoryEditAccess,
      @NonNull MaterialEditText fieldInventoryEditComment,
      @NonNull DictionaryFieldWidget fieldInventoryEditCompanyName,
      @NonNull DictionaryFieldWidget fieldInventoryEditDatetime,
      @NonNull MaterialEditText fieldInventoryEditNumber,
      @NonNull DictionaryFieldWidget fieldInventoryEditOwnerDepartment,
      @NonNull DictionaryFieldWidget fieldInventoryEditOwnerEmployee,
      @NonNull AppCompatTextView fieldInventoryEditPositions,
      @NonNull DictionaryFieldWidget fieldInventoryEditPositionsStore,
      @NonNull AppCompatTextView fieldInventoryEditPositionsTotal,
      @NonNull StatusFieldWidget fieldInventoryEditStatus,
      @NonNull ConstraintLayout layoutInventoryParent,
      @NonNull RecyclerView listInventoryEditAttrFields, @NonNull ScrollView scrollInventoryEditDoc,
      @NonNull LinearLayout viewGroupInventoryEdit) {
    this.rootView = rootView;
    this.cardInventoryEditAccess = cardInventoryEditAccess;
    this.cardInventoryEditCompany = cardInventoryEditCompany;
    this.cardInventoryEditDocument = cardInventoryEditDocument;
    this.cardInventoryEditPositions = cardInventoryEditPositions;
    this.cardInventoryEditStatus = cardInventoryEditStatus;
    this.errorWidget = errorWidget;
    this.fieldInventoryEditAccess = fieldInventoryEditAccess;
    this.fieldInventoryEditComment = fieldInventoryEditComment;
    this.fieldInventoryEditCompanyName = fieldInventoryEditCompanyName;
    this.fieldInventoryEditDatetime = fieldInventoryEditDatetime;
    this.fieldInventoryEditNumber = fieldInventoryEditNumber;
    this.fieldInventoryEditOwnerDepartment = fieldInventoryEditOwnerDepartment;
    this.fieldInventoryEditOwnerEmployee = fieldInventoryEditOwnerEmployee;
    this.fieldInventoryEditPositions = fieldInventoryEditPositions;
    this.fieldInventoryEditPositionsStore = fieldInventoryEditPositionsStore;
    this.fieldInventoryEditPositionsTotal = fieldInventoryEditPositionsTotal;
    this.fieldInventoryEditStatus = fieldInventoryEditStatus;
    this.layoutInventoryParent = layoutInventoryParent;
    this.listInventoryEditAttrFields = listInventoryEditAttrFields;
    this.scrollInventoryEditDoc = scrollInventoryEditDoc;
    this.viewGroupInventoryEdit = viewGroupInventoryEdit;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the same instance as layoutInventoryParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with a null parent the root element's layout_ attributes are not turned into
   * layout params and nothing is attached.
   */
  @NonNull
  public static FragmentInventoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater never adds the view itself; a non-null parent
    // still supplies layout params matching its type.
    View root = inflater.inflate(R.layout.fragment_inventory_edit, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing the ids below; each search covers
   * the root's descendants, and a null result leaves the labeled block with id set to the failing
   * id.
   */
  @NonNull
  public static FragmentInventoryEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break skips the constructor call and lands on the error path; the order of checks
    // decides which id is named, e.g. with both card_inventory_edit_status and
    // view_group_inventory_edit absent, only the status card is reported.
    missingId: {
      id = R.id.card_inventory_edit_access;
      CardView cardInventoryEditAccess = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryEditAccess == null) {
        break missingId;
      }

      id = R.id.card_inventory_edit_company;
      CardView cardInventoryEditCompany = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryEditCompany == null) {
        break missingId;
      }

      id = R.id.card_inventory_edit_document;
      CardView cardInventoryEditDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryEditDocument == null) {
        break missingId;
      }

      id = R.id.card_inventory_edit_positions;
      CardView cardInventoryEditPositions = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryEditPositions == null) {
        break missingId;
      }

      id = R.id.card_inventory_edit_status;
      CardView cardInventoryEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryEditStatus == null) {
        break missingId;
      }

      id = R.id.error_widget;
      ErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_access;
      SwitchCompat fieldInventoryEditAccess = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditAccess == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_comment;
      MaterialEditText fieldInventoryEditComment = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditComment == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_company_name;
      DictionaryFieldWidget fieldInventoryEditCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditCompanyName == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_datetime;
      DictionaryFieldWidget fieldInventoryEditDatetime = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditDatetime == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_number;
      MaterialEditText fieldInventoryEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditNumber == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_owner_department;
      DictionaryFieldWidget fieldInventoryEditOwnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditOwnerDepartment == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_owner_employee;
      DictionaryFieldWidget fieldInventoryEditOwnerEmployee = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditOwnerEmployee == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_positions;
      AppCompatTextView fieldInventoryEditPositions = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditPositions == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_positions_store;
      DictionaryFieldWidget fieldInventoryEditPositionsStore = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditPositionsStore == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_positions_total;
      AppCompatTextView fieldInventoryEditPositionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditPositionsTotal == null) {
        break missingId;
      }

      id = R.id.field_inventory_edit_status;
      StatusFieldWidget fieldInventoryEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryEditStatus == null) {
        break missingId;
      }

      // The root itself plays the layout parent role, so it is cast and stored without a lookup; a
      // descendant search from the root does not match the root, so looking up its id would find
      // nothing. This cast runs before the last three lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if later views are also missing.
      ConstraintLayout layoutInventoryParent = (ConstraintLayout) rootView;

      id = R.id.list_inventory_edit_attr_fields;
      RecyclerView listInventoryEditAttrFields = ViewBindings.findChildViewById(rootView, id);
      if (listInventoryEditAttrFields == null) {
        break missingId;
      }

      id = R.id.scroll_inventory_edit_doc;
      ScrollView scrollInventoryEditDoc = ViewBindings.findChildViewById(rootView, id);
      if (scrollInventoryEditDoc == null) {
        break missingId;
      }

      // Last required view; reaching the next line means every local has been found.
      id = R.id.view_group_inventory_edit;
      LinearLayout viewGroupInventoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupInventoryEdit == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored as
      // layoutInventoryParent.
      return new FragmentInventoryEditBinding((ConstraintLayout) rootView, cardInventoryEditAccess,
          cardInventoryEditCompany, cardInventoryEditDocument, cardInventoryEditPositions,
          cardInventoryEditStatus, errorWidget, fieldInventoryEditAccess, fieldInventoryEditComment,
          fieldInventoryEditCompanyName, fieldInventoryEditDatetime, fieldInventoryEditNumber,
          fieldInventoryEditOwnerDepartment, fieldInventoryEditOwnerEmployee,
          fieldInventoryEditPositions, fieldInventoryEditPositionsStore,
          fieldInventoryEditPositionsTotal, fieldInventoryEditStatus, layoutInventoryParent,
          listInventoryEditAttrFields, scrollInventoryEditDoc, viewGroupInventoryEdit);
    }
    // Reached only by a break; getResourceName maps the int id stored by the last attempt to a
    // full name, such as one ending in id/field_inventory_edit_comment for a missing comment
    // input.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that name after the fixed prefix, so the failing
    // view can be found from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
