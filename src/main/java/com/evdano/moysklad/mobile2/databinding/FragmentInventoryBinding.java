/*
 * Turns the fragment_inventory layout into one object with a typed, non-null field for each view a
 * caller needs, so callers avoid repeated findViewById calls and casts. Either inflate overload
 * builds the view tree detached, optionally adds it to a parent, and hands it to bind, which
 * searches the tree for each required id in a fixed order. bind either returns a fully populated
 * instance through the private constructor or throws at the first absent id, so a half-filled
 * instance is never produced. The object holds nothing beyond the references it was built with and
 * never changes them.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;

/**
 * Instances come only from the static bind method, since the constructor is private; each is a
 * fixed set of references into one inflated view tree, and inflating again yields a new instance
 * pointing at new views.
 */
public final class FragmentInventoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its
   * CoordinatorLayout type comes from the cast in bind, so a layout whose root is another view
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and points at a descendant of the root, found by its
   * resource id in bind; none can be null once an instance exists, because bind aborts on the
   * first missing view.
   */
  @NonNull
  public final AppCompatButton btnCreateLinkedDoc;

  @NonNull
  public final CardView cardInventoryAccess;

  @NonNull
  public final CardView cardInventoryCompany;

  @NonNull
  public final CardView cardInventoryDocument;

  @NonNull
  public final CardView cardInventoryPositions;

  @NonNull
  public final CardView cardInventoryStatus;

  @NonNull
  public final CardView cardLinkedDocs;

  @NonNull
  public final ErrorWidget errorWidget;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryAccess;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryCompanyName;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryDate;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryNumber;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryOwnerDepartment;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryOwnerEmployee;

  /**
   * Typed as a plain text view rather than a FullWidthFieldWidget; the assignment in bind casts
   * the found view to this type, so changing the widget class in the layout without changing this
   * field throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView fieldInventoryPositions;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryPositionsStore;

  @NonNull
  public final AppCompatTextView fieldInventoryPositionsTotal;

  @NonNull
  public final AppCompatTextView fieldInventoryStatus;

  @NonNull
  public final RecyclerView linkedDocsRecycler;

  @NonNull
  public final RecyclerView listInventoryAttrFields;

  @NonNull
  public final RecyclerView listInventoryDocFields;

  /**
   * Declared as plain View, so only generic View operations such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View listInventoryFieldsAttributesDivider;

  @NonNull
  public final NestedScrollView scrollInventoryDoc;

  @NonNull
  public final SwipeRefreshLayout swipeInventoryDoc;

  @NonNull
  public final AppCompatButton taskCreateBtn;

  @NonNull
  public final CardView tasksCard;

  @NonNull
  public final RecyclerView tasksRecycler;

  /**
   * Only stores the references; all checking happens in bind before this runs, which is what lets
   * every argument be marked non-null.
   */
  private FragmentInventoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCreateLinkedDoc, @NonNull CardView cardInventoryAccess,
      @NonNull CardView cardInventoryCompany, @NonNull CardView cardInventoryDocument,
      @NonNull CardView cardInventoryPositions, @NonNull CardView cardInventoryStatus,
      @NonNull CardView cardLinkedDocs, @NonNull ErrorWidget errorWidget,
      @NonNull FullWidthFieldWidget fieldInventoryAccess,
      @NonNull FullWidthFieldWidget fieldInventoryCompanyName,
      @NonNull FullWidthFieldWidget fieldInventoryDate,
      @NonNull FullWidthFieldWidget fieldInventoryNumber,
      @NonNull FullWidthFieldWidget fieldInventoryOwnerDepartment,
      @NonNull FullWidthFieldWidget fieldInventoryOwnerEmployee,
      @NonNull AppCompatTextView fieldInventoryPositions,
      @NonNull FullWidthFieldWidget fieldInventoryPositionsStore,
      @NonNull AppCompatTextView fieldInventoryPositionsTotal,
      @NonNull AppCompatTextView fieldInventoryStatus, @NonNull RecyclerView linkedDocsRecycler,
      @NonNull RecyclerView listInventoryAttrFields,
      @NonNull RecyclerView listInventoryDocFields,
      @NonNull View listInventoryFieldsAttributesDivider,
      @NonNull NestedScrollView scrollInventoryDoc,
      @NonNull SwipeRefreshLayout swipeInventoryDoc, @NonNull AppCompatButton taskCreateBtn,
      @NonNull CardView tasksCard, @NonNull RecyclerView tasksRecycler) {
    this.rootView = rootView;
    this.btnCreateLinkedDoc = btnCreateLinkedDoc;
    this.cardInventoryAccess = cardInventoryAccess;
    this.cardInventoryCompany = cardInventoryCompany;
    this.cardInventoryDocument = cardInventoryDocument;
    this.cardInventoryPositions = cardInventoryPositions;
    this.cardInventoryStatus = cardInventoryStatus;
    this.cardLinkedDocs = cardLinkedDocs;
    this.errorWidget = errorWidget;
    this.fieldInventoryAccess = fieldInventoryAccess;
    this.fieldInventoryCompanyName = fieldInventoryCompanyName;
    this.fieldInventoryDate = fieldInventoryDate;
    this.fieldInventoryNumber = fieldInventoryNumber;
    this.fieldInventoryOwnerDepartment = fieldInventoryOwnerDepartment;
    this.fieldInventoryOwnerEmployee = fieldInventoryOwnerEmployee;
    this.fieldInventoryPositions = fieldInventoryPositions;
    this.fieldInventoryPositionsStore = fieldInventoryPositionsStore;
    this.fieldInventoryPositionsTotal = fieldInventoryPositionsTotal;
    this.fieldInventoryStatus = fieldInventoryStatus;
    this.linkedDocsRecycler = linkedDocsRecycler;
    this.listInventoryAttrFields = listInventoryAttrFields;
    this.listInventoryDocFields = listInventoryDocFields;
    this.listInventoryFieldsAttributesDivider = listInventoryFieldsAttributesDivider;
    this.scrollInventoryDoc = scrollInventoryDoc;
    this.swipeInventoryDoc = swipeInventoryDoc;
    this.taskCreateBtn = taskCreateBtn;
    this.tasksCard = tasksCard;
    this.tasksRecycler = tasksRecycler;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, the top of the tree that contains
   * every other field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: with a null parent the layout_ attributes on the root element
   * are not turned into layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; passing the
    // parent still lets the root's layout attributes become layout params for that parent type.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    // Attaching is done by hand after inflating; a true flag requires a non-null parent, as
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere, as long as its root is a
   * CoordinatorLayout containing every id below. Each lookup searches the root's descendants,
   * assigns the typed local and leaves the labeled block on the first null, so reaching the
   * constructor means every local is set.
   */
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The label lets any failed lookup jump straight past the constructor call to the error path
    // below, with id still holding the id that failed.
    missingId: {
      // Lookup order fixes which id is reported: if both btn_create_linked_doc and tasks_recycler
      // are absent, only btn_create_linked_doc is named, because the block is left at the first
      // check.
      id = R.id.btn_create_linked_doc;
      AppCompatButton btnCreateLinkedDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLinkedDoc == null) {
        break missingId;
      }

      id = R.id.card_inventory_access;
      CardView cardInventoryAccess = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryAccess == null) {
        break missingId;
      }

      id = R.id.card_inventory_company;
      CardView cardInventoryCompany = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryCompany == null) {
        break missingId;
      }

      id = R.id.card_inventory_document;
      CardView cardInventoryDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryDocument == null) {
        break missingId;
      }

      id = R.id.card_inventory_positions;
      CardView cardInventoryPositions = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryPositions == null) {
        break missingId;
      }

      id = R.id.card_inventory_status;
      CardView cardInventoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardInventoryStatus == null) {
        break missingId;
      }

      id = R.id.card_linked_docs;
      CardView cardLinkedDocs = ViewBindings.findChildViewById(rootView, id);
      if (cardLinkedDocs == null) {
        break missingId;
      }

      id = R.id.error_widget;
      ErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.field_inventory_access;
      FullWidthFieldWidget fieldInventoryAccess = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryAccess == null) {
        break missingId;
      }

      id = R.id.field_inventory_company_name;
      FullWidthFieldWidget fieldInventoryCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryCompanyName == null) {
        break missingId;
      }

      id = R.id.field_inventory_date;
      FullWidthFieldWidget fieldInventoryDate = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryDate == null) {
        break missingId;
      }

      id = R.id.field_inventory_number;
      FullWidthFieldWidget fieldInventoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryNumber == null) {
        break missingId;
      }

      id = R.id.field_inventory_owner_department;
      FullWidthFieldWidget fieldInventoryOwnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryOwnerDepartment == null) {
        break missingId;
      }

      id = R.id.field_inventory_owner_employee;
      FullWidthFieldWidget fieldInventoryOwnerEmployee = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryOwnerEmployee == null) {
        break missingId;
      }

      id = R.id.field_inventory_positions;
      AppCompatTextView fieldInventoryPositions = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositions == null) {
        break missingId;
      }

      id = R.id.field_inventory_positions_store;
      FullWidthFieldWidget fieldInventoryPositionsStore = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionsStore == null) {
        break missingId;
      }

      id = R.id.field_inventory_positions_total;
      AppCompatTextView fieldInventoryPositionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionsTotal == null) {
        break missingId;
      }

      id = R.id.field_inventory_status;
      AppCompatTextView fieldInventoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryStatus == null) {
        break missingId;
      }

      id = R.id.linked_docs_recycler;
      RecyclerView linkedDocsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (linkedDocsRecycler == null) {
        break missingId;
      }

      id = R.id.list_inventory_attr_fields;
      RecyclerView listInventoryAttrFields = ViewBindings.findChildViewById(rootView, id);
      if (listInventoryAttrFields == null) {
        break missingId;
      }

      id = R.id.list_inventory_doc_fields;
      RecyclerView listInventoryDocFields = ViewBindings.findChildViewById(rootView, id);
      if (listInventoryDocFields == null) {
        break missingId;
      }

      id = R.id.list_inventory_fields_attributes_divider;
      View listInventoryFieldsAttributesDivider = ViewBindings.findChildViewById(rootView, id);
      if (listInventoryFieldsAttributesDivider == null) {
        break missingId;
      }

      id = R.id.scroll_inventory_doc;
      NestedScrollView scrollInventoryDoc = ViewBindings.findChildViewById(rootView, id);
      if (scrollInventoryDoc == null) {
        break missingId;
      }

      // swipe_inventory_doc and scroll_inventory_doc are both searched from the root, so either
      // may sit at any depth; how they nest is not checked here.
      id = R.id.swipe_inventory_doc;
      SwipeRefreshLayout swipeInventoryDoc = ViewBindings.findChildViewById(rootView, id);
      if (swipeInventoryDoc == null) {
        break missingId;
      }

      id = R.id.task_create_btn;
      AppCompatButton taskCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateBtn == null) {
        break missingId;
      }

      id = R.id.tasks_card;
      CardView tasksCard = ViewBindings.findChildViewById(rootView, id);
      if (tasksCard == null) {
        break missingId;
      }

      // Last required view; once it is found every local is non-null and the constructor call
      // below is reached.
      id = R.id.tasks_recycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      // The cast of rootView to CoordinatorLayout happens only after all lookups pass, so a root
      // of the wrong type with every id present throws ClassCastException instead of the
      // missing-view error.
      return new FragmentInventoryBinding((CoordinatorLayout) rootView, btnCreateLinkedDoc,
          cardInventoryAccess, cardInventoryCompany, cardInventoryDocument, cardInventoryPositions,
          cardInventoryStatus, cardLinkedDocs, errorWidget, fieldInventoryAccess,
          fieldInventoryCompanyName, fieldInventoryDate, fieldInventoryNumber,
          fieldInventoryOwnerDepartment, fieldInventoryOwnerEmployee, fieldInventoryPositions,
          fieldInventoryPositionsStore, fieldInventoryPositionsTotal, fieldInventoryStatus,
          linkedDocsRecycler, listInventoryAttrFields, listInventoryDocFields,
          listInventoryFieldsAttributesDivider, scrollInventoryDoc, swipeInventoryDoc, taskCreateBtn,
          tasksCard, tasksRecycler);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // package:type/entry name, for example one ending in id/card_linked_docs when that card is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is the fixed prefix followed by that
    // resource name, so the absent view can be identified from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
