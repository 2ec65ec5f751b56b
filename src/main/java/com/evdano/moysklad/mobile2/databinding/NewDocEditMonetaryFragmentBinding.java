/*
 * Holds typed references to the views of the new_doc_edit_monetary_fragment layout, so callers can
 * reach its form fields, switches, lists and sections without doing their own id lookups. Either
 * inflate builds the view tree and passes its root to bind, or a caller hands an already inflated
 * root straight to bind. bind looks up 37 child views by id, takes the root itself as the
 * thirty-eighth view, and only then calls the private constructor. A finished instance keeps no
 * state besides those final references, and bind throws at the first missing view rather than
 * return a partly filled object.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Each field is final and set once in the constructor, so an instance always points at the tree it
 * was bound to; binding a different tree needs a new bind call.
 */
public final class NewDocEditMonetaryFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same LinearLayout object in
   * docEditParentLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field except docEditParentLayout has passed a null check in bind before
   * construction; docEditParentLayout is the root itself, so callers can use any field without
   * null checks.
   */
  @NonNull
  public final TextView attachedSumm;

  @NonNull
  public final Button bindDocumentBtn;

  @NonNull
  public final RecyclerView docEditAttributesList;

  @NonNull
  public final MaterialEditText docEditComment;

  @NonNull
  public final DictionaryFieldWidget docEditContract;

  @NonNull
  public final DictionaryFieldWidget docEditContragentAccount;

  @NonNull
  public final DictionaryFieldWidget docEditCounterpartyName;

  @NonNull
  public final LinearLayout docEditCounterpartySection;

  @NonNull
  public final DictionaryFieldWidget docEditCurrency;

  @NonNull
  public final DictionaryFieldWidget docEditDatetime;

  @NonNull
  public final TextView docEditDocumentAnchor;

  @NonNull
  public final DictionaryFieldWidget docEditExpenseItem;

  @NonNull
  public final DictionaryFieldWidget docEditInputDate;

  @NonNull
  public final MaterialEditText docEditInputNumber;

  @NonNull
  public final TextView docEditMoneyAnchor;

  @NonNull
  public final LinearLayout docEditMoneySection;

  @NonNull
  public final MaterialEditText docEditNumber;

  /**
   * Not a separate child view: bind fills it with rootView cast to LinearLayout, so this field and
   * getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout docEditParentLayout;

  @NonNull
  public final MaterialEditText docEditPaymentpurpose;

  @NonNull
  public final TextView docEditPersonAnchor;

  @NonNull
  public final DictionaryFieldWidget docEditProject;

  @NonNull
  public final NestedScrollView docEditScrollView;

  @NonNull
  public final SwitchCompat docEditShare;

  @NonNull
  public final StatusFieldWidget docEditStatus;

  @NonNull
  public final MaterialEditText docEditSumm;

  @NonNull
  public final SwitchCompat docEditSwitchDraft;

  @NonNull
  public final DictionaryFieldWidget docEditTilEmployee;

  @NonNull
  public final DictionaryFieldWidget docEditTilGroup;

  @NonNull
  public final DictionaryFieldWidget docEditTilOrganization;

  @NonNull
  public final DictionaryFieldWidget docEditTilOrganizationAccount;

  @NonNull
  public final MaterialEditText docEditVatSumm;

  @NonNull
  public final ImageView docPaidDocumentsIcon;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final LinearLayout llPaidDocs;

  @NonNull
  public final TextView notAttachedSumm;

  @NonNull
  public final RecyclerView rvPaidDocs;

  @NonNull
  public final CardView sectionPaidDocuments;

  @NonNull
  public final TextView sectionPaidDocumentsTitle;

  /**
   * Private, so instances come only from bind; it copies each reference without checking it,
   * relying on bind having already rejected null lookups.
   */
  private NewDocEditMonetaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachedSumm, @NonNull Button bindDocumentBtn,
      @NonNull RecyclerView docEditAttributesList, @NonNull MaterialEditText docEditComment,
      @NonNull DictionaryFieldWidget docEditContract,
      @NonNull DictionaryFieldWidget docEditContragentAccount,
      @NonNull DictionaryFieldWidget docEditCounterpartyName,
      @NonNull LinearLayout docEditCounterpartySection,
      @NonNull DictionaryFieldWidget docEditCurrency, @NonNull DictionaryFieldWidget docEditDatetime,
      @NonNull TextView docEditDocumentAnchor,
      @NonNull DictionaryFieldWidget docEditExpenseItem,
      @NonNull DictionaryFieldWidget docEditInputDate,
      @NonNull MaterialEditText docEditInputNumber, @NonNull TextView docEditMoneyAnchor,
      @NonNull LinearLayout docEditMoneySection, @NonNull MaterialEditText docEditNumber,
      @NonNull LinearLayout docEditParentLayout, @NonNull MaterialEditText docEditPaymentpurpose,
      @NonNull TextView docEditPersonAnchor, @NonNull DictionaryFieldWidget docEditProject,
      @NonNull NestedScrollView docEditScrollView, @NonNull SwitchCompat docEditShare,
      @NonNull StatusFieldWidget docEditStatus, @NonNull MaterialEditText docEditSumm,
      @NonNull SwitchCompat docEditSwitchDraft,
      @NonNull DictionaryFieldWidget docEditTilEmployee,
      @NonNull DictionaryFieldWidget docEditTilGroup,
      @NonNull DictionaryFieldWidget docEditTilOrganization,
      @NonNull DictionaryFieldWidget docEditTilOrganizationAccount,
      @NonNull MaterialEditText docEditVatSumm, @NonNull ImageView docPaidDocumentsIcon,
      @NonNull LinearLayout drawerLayout, @NonNull LinearLayout llPaidDocs,
      @NonNull TextView notAttachedSumm, @NonNull RecyclerView rvPaidDocs,
      @NonNull CardView sectionPaidDocuments, @NonNull TextView sectionPaidDocumentsTitle) {
    this.rootView = rootView;
    this.attachedSumm = attachedSumm;
    this.bindDocumentBtn = bindDocumentBtn;
    this.docEditAttributesList = docEditAttributesList;
    this.docEditComment = docEditComment;
    this.docEditContract = docEditContract;
    this.docEditContragentAccount = docEditContragentAccount;
    this.docEditCounterpartyName = docEditCounterpartyName;
    this.docEditCounterpartySection = docEditCounterpartySection;
    this.docEditCurrency = docEditCurrency;
    this.docEditDatetime = docEditDatetime;
    this.docEditDocumentAnchor = docEditDocumentAnchor;
    this.docEditExpenseItem = docEditExpenseItem;
    this.docEditInputDate = docEditInputDate;
    this.docEditInputNumber = docEditInputNumber;
    this.docEditMoneyAnchor = docEditMoneyAnchor;
    this.docEditMoneySection = docEditMoneySection;
    this.docEditNumber = docEditNumber;
    this.docEditParentLayout = docEditParentLayout;
    this.docEditPaymentpurpose = docEditPaymentpurpose;
    this.docEditPersonAnchor = docEditPersonAnchor;
    this.docEditProject = docEditProject;
    this.docEditScrollView = docEditScrollView;
    this.docEditShare = docEditShare;
    this.docEditStatus = docEditStatus;
    this.docEditSumm = docEditSumm;
    this.docEditSwitchDraft = docEditSwitchDraft;
    this.docEditTilEmployee = docEditTilEmployee;
    this.docEditTilGroup = docEditTilGroup;
    this.docEditTilOrganization = docEditTilOrganization;
    this.docEditTilOrganizationAccount = docEditTilOrganizationAccount;
    this.docEditVatSumm = docEditVatSumm;
    this.docPaidDocumentsIcon = docPaidDocumentsIcon;
    this.drawerLayout = drawerLayout;
    this.llPaidDocs = llPaidDocs;
    this.notAttachedSumm = notAttachedSumm;
    this.rvPaidDocs = rvPaidDocs;
    this.sectionPaidDocuments = sectionPaidDocuments;
    this.sectionPaidDocumentsTitle = sectionPaidDocumentsTitle;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout by bind's cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static NewDocEditMonetaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static NewDocEditMonetaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout parameters suited to that
    // parent while leaving the view detached, so attaching can happen as a separate step.
    View root = inflater.inflate(R.layout.new_doc_edit_monetary_fragment, parent, false);
    // addView with a single argument puts the root after parent's existing children, using the
    // layout parameters the inflater gave it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing, the view may already sit
    // inside parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one from inflate; rootView must
   * be a LinearLayout, or the cast that fills docEditParentLayout throws ClassCastException.
   */
  @NonNull
  public static NewDocEditMonetaryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the tree lacks doc_edit_comment, the first three lookups succeed, id is then
    // set to R.id.doc_edit_comment, its lookup returns null, and control jumps past the block to
    // build the message from that id; later views are never looked up, so only one missing id is
    // reported.
    missingId: {
      // Each id is assigned before its lookup, so at a break the variable still names the view
      // that failed; if the assignment came after the null check, a break would report the
      // previous view's id.
      id = R.id.attached_summ;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null rather than throwing when the id is absent.
      TextView attachedSumm = ViewBindings.findChildViewById(rootView, id);
      if (attachedSumm == null) {
        break missingId;
      }

      id = R.id.bind_document_btn;
      Button bindDocumentBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindDocumentBtn == null) {
        break missingId;
      }

      id = R.id.doc_edit_attributes_list;
      RecyclerView docEditAttributesList = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttributesList == null) {
        break missingId;
      }

      id = R.id.doc_edit_comment;
      MaterialEditText docEditComment = ViewBindings.findChildViewById(rootView, id);
      if (docEditComment == null) {
        break missingId;
      }

      id = R.id.doc_edit_contract;
      // The generic result is cast to DictionaryFieldWidget on assignment, so a view with this id
      // but another class fails here with ClassCastException instead of reaching the break.
      DictionaryFieldWidget docEditContract = ViewBindings.findChildViewById(rootView, id);
      if (docEditContract == null) {
        break missingId;
      }

      id = R.id.doc_edit_contragent_account;
      DictionaryFieldWidget docEditContragentAccount = ViewBindings.findChildViewById(rootView, id);
      if (docEditContragentAccount == null) {
        break missingId;
      }

      id = R.id.doc_edit_counterparty_name;
      DictionaryFieldWidget docEditCounterpartyName = ViewBindings.findChildViewById(rootView, id);
      if (docEditCounterpartyName == null) {
        break missingId;
      }

      id = R.id.doc_edit_counterparty_section;
      LinearLayout docEditCounterpartySection = ViewBindings.findChildViewById(rootView, id);
      if (docEditCounterpartySection == null) {
        break missingId;
      }

      id = R.id.doc_edit_currency;
      DictionaryFieldWidget docEditCurrency = ViewBindings.findChildViewById(rootView, id);
      if (docEditCurrency == null) {
        break missingId;
      }

      id = R.id.doc_edit_datetime;
      DictionaryFieldWidget docEditDatetime = ViewBindings.findChildViewById(rootView, id);
      if (docEditDatetime == null) {
        break missingId;
      }

      id = R.id.doc_edit_document_anchor;
      TextView docEditDocumentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (docEditDocumentAnchor == null) {
        break missingId;
      }

      id = R.id.doc_edit_expenseItem;
      DictionaryFieldWidget docEditExpenseItem = ViewBindings.findChildViewById(rootView, id);
      if (docEditExpenseItem == null) {
        break missingId;
      }

      id = R.id.doc_edit_input_date;
      DictionaryFieldWidget docEditInputDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditInputDate == null) {
        break missingId;
      }

      id = R.id.doc_edit_input_number;
      MaterialEditText docEditInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditInputNumber == null) {
        break missingId;
      }

      id = R.id.doc_edit_money_anchor;
      TextView docEditMoneyAnchor = ViewBindings.findChildViewById(rootView, id);
      if (docEditMoneyAnchor == null) {
        break missingId;
      }

      id = R.id.doc_edit_money_section;
      LinearLayout docEditMoneySection = ViewBindings.findChildViewById(rootView, id);
      if (docEditMoneySection == null) {
        break missingId;
      }

      id = R.id.doc_edit_number;
      MaterialEditText docEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditNumber == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById skips the view
      // it starts from; no null check is needed, and after 17 successful lookups this cast is
      // where a non-LinearLayout root first fails.
      LinearLayout docEditParentLayout = (LinearLayout) rootView;

      id = R.id.doc_edit_paymentpurpose;
      MaterialEditText docEditPaymentpurpose = ViewBindings.findChildViewById(rootView, id);
      if (docEditPaymentpurpose == null) {
        break missingId;
      }

      id = R.id.doc_edit_person_anchor;
      TextView docEditPersonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (docEditPersonAnchor == null) {
        break missingId;
      }

      id = R.id.doc_edit_project;
      DictionaryFieldWidget docEditProject = ViewBindings.findChildViewById(rootView, id);
      if (docEditProject == null) {
        break missingId;
      }

      // Nesting does not matter: each lookup searches every child's whole subtree, so views inside
      // this scroll view are still found from rootView.
      id = R.id.doc_edit_scroll_view;
      NestedScrollView docEditScrollView = ViewBindings.findChildViewById(rootView, id);
      if (docEditScrollView == null) {
        break missingId;
      }

      id = R.id.doc_edit_share;
      SwitchCompat docEditShare = ViewBindings.findChildViewById(rootView, id);
      if (docEditShare == null) {
        break missingId;
      }

      id = R.id.doc_edit_status;
      StatusFieldWidget docEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (docEditStatus == null) {
        break missingId;
      }

      id = R.id.doc_edit_summ;
      MaterialEditText docEditSumm = ViewBindings.findChildViewById(rootView, id);
      if (docEditSumm == null) {
        break missingId;
      }

      id = R.id.doc_edit_switch_draft;
      SwitchCompat docEditSwitchDraft = ViewBindings.findChildViewById(rootView, id);
      if (docEditSwitchDraft == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_employee;
      DictionaryFieldWidget docEditTilEmployee = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilEmployee == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_group;
      DictionaryFieldWidget docEditTilGroup = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilGroup == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_organization;
      DictionaryFieldWidget docEditTilOrganization = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilOrganization == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_organization_account;
      DictionaryFieldWidget docEditTilOrganizationAccount = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilOrganizationAccount == null) {
        break missingId;
      }

      id = R.id.doc_edit_vat_summ;
      MaterialEditText docEditVatSumm = ViewBindings.findChildViewById(rootView, id);
      if (docEditVatSumm == null) {
        break missingId;
      }

      id = R.id.doc_paid_documents_icon;
      ImageView docPaidDocumentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (docPaidDocumentsIcon == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ll_paid_docs;
      LinearLayout llPaidDocs = ViewBindings.findChildViewById(rootView, id);
      if (llPaidDocs == null) {
        break missingId;
      }

      id = R.id.not_attached_summ;
      TextView notAttachedSumm = ViewBindings.findChildViewById(rootView, id);
      if (notAttachedSumm == null) {
        break missingId;
      }

      id = R.id.rv_paid_docs;
      RecyclerView rvPaidDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidDocs == null) {
        break missingId;
      }

      id = R.id.section_paid_documents;
      CardView sectionPaidDocuments = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidDocuments == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 37 looked-up views exist with the expected
      // types.
      id = R.id.section_paid_documents_title;
      TextView sectionPaidDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidDocumentsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the rootView field; the earlier cast has
      // already succeeded, so this one cannot fail.
      return new NewDocEditMonetaryFragmentBinding((LinearLayout) rootView, attachedSumm,
          bindDocumentBtn, docEditAttributesList, docEditComment, docEditContract,
          docEditContragentAccount, docEditCounterpartyName, docEditCounterpartySection,
          docEditCurrency, docEditDatetime, docEditDocumentAnchor, docEditExpenseItem,
          docEditInputDate, docEditInputNumber, docEditMoneyAnchor, docEditMoneySection,
          docEditNumber, docEditParentLayout, docEditPaymentpurpose, docEditPersonAnchor,
          docEditProject, docEditScrollView, docEditShare, docEditStatus, docEditSumm,
          docEditSwitchDraft, docEditTilEmployee, docEditTilGroup, docEditTilOrganization,
          docEditTilOrganizationAccount, docEditVatSumm, docPaidDocumentsIcon, drawerLayout,
          llPaidDocs, notAttachedSumm, rvPaidDocs, sectionPaidDocuments, sectionPaidDocumentsTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only through a break, so the exception always names exactly one view,
    // the first one absent in checking order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
