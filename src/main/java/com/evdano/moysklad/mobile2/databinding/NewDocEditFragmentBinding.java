/*
 * Wraps an inflated document edit screen layout in one object that holds typed references to its
 * views, so callers reach each widget through a field instead of repeated id lookups. Control runs
 * from either inflate overload into bind, which searches the root for each required id in a fixed
 * order and then passes every reference at once to the private constructor. bind makes the only
 * call to the constructor, so every instance has all its fields filled. If any required view is
 * absent, no instance is made and bind throws with the resource name of the first id that failed.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
 * Immutable holder: every field is final and set once in the constructor, so references stay tied
 * to the one view tree passed to bind and never change if views are later added or removed.
 */
public final class NewDocEditFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a root of any other type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RecyclerView references in this binding; the other is docEditPositionsList, and the
   * binding only looks them up, leaving adapters and layout managers to the caller.
   */
  @NonNull
  public final RecyclerView docEditAttributesList;

  @NonNull
  public final Button docEditBtnAddGoods;

  @NonNull
  public final ImageButton docEditBtnScan;

  @NonNull
  public final MaterialEditText docEditComment;

  @NonNull
  public final DictionaryFieldWidget docEditContract;

  @NonNull
  public final DictionaryFieldWidget docEditContragentAccount;

  @NonNull
  public final DictionaryFieldWidget docEditCounterpartyName;

  /**
   * Section containers like this LinearLayout are held next to the fields inside them, so a caller
   * can show or hide a whole group through one reference.
   */
  @NonNull
  public final LinearLayout docEditCounterpartySection;

  @NonNull
  public final DictionaryFieldWidget docEditCurrency;

  @NonNull
  public final DictionaryFieldWidget docEditDatetime;

  @NonNull
  public final LinearLayout docEditDocsec;

  @NonNull
  public final LinearLayout docEditGoods;

  @NonNull
  public final LinearLayout docEditGoodsSection;

  @NonNull
  public final MaterialEditText docEditGoscontract;

  @NonNull
  public final DictionaryFieldWidget docEditInputDate;

  @NonNull
  public final MaterialEditText docEditInputNumber;

  @NonNull
  public final MaterialEditText docEditNumber;

  /**
   * Plain Spinner; the binding sets no adapter or selection, so it stays empty until the caller
   * supplies data.
   */
  @NonNull
  public final Spinner docEditOverheadDistribution;

  @NonNull
  public final LinearLayout docEditOverheadSection;

  @NonNull
  public final MaterialEditText docEditOverheadValue;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout docEditParentLayout;

  @NonNull
  public final DictionaryFieldWidget docEditPayDate;

  @NonNull
  public final TextView docEditPersonAnchor;

  @NonNull
  public final RecyclerView docEditPositionsList;

  @NonNull
  public final TextView docEditPositionsSum;

  @NonNull
  public final DictionaryFieldWidget docEditProject;

  /**
   * Scroll container found by id under the root; callers that scroll to a field have to go through
   * this reference, since the root is a LinearLayout.
   */
  @NonNull
  public final NestedScrollView docEditScrollView;

  @NonNull
  public final SwitchCompat docEditShare;

  @NonNull
  public final DictionaryFieldWidget docEditShipDate;

  /**
   * The only StatusFieldWidget field; all other custom picker fields use DictionaryFieldWidget.
   */
  @NonNull
  public final StatusFieldWidget docEditStatus;

  @NonNull
  public final DictionaryFieldWidget docEditStore;

  @NonNull
  public final LinearLayout docEditSumSection;

  /**
   * One of five SwitchCompat fields, with docEditShare, docEditSwitchDraft,
   * docEditSwitchPriceIncludesVat and docEditSwitchReserved; their checked state is whatever the
   * layout sets until the caller changes it.
   */
  @NonNull
  public final SwitchCompat docEditSwitchDocWithVat;

  @NonNull
  public final SwitchCompat docEditSwitchDraft;

  @NonNull
  public final SwitchCompat docEditSwitchPriceIncludesVat;

  @NonNull
  public final SwitchCompat docEditSwitchReserved;

  @NonNull
  public final DictionaryFieldWidget docEditTilEmployee;

  @NonNull
  public final DictionaryFieldWidget docEditTilGroup;

  @NonNull
  public final DictionaryFieldWidget docEditTilOrganization;

  @NonNull
  public final DictionaryFieldWidget docEditTilOrganizationAccount;

  @NonNull
  public final MaterialEditText docEditTtnCargoName;

  @NonNull
  public final DictionaryFieldWidget docEditTtnCarrier;

  @NonNull
  public final DictionaryFieldWidget docEditTtnConsignee;

  @NonNull
  public final MaterialEditText docEditTtnGoodPackQuantity;

  @NonNull
  public final LinearLayout docEditTtnSection;

  @NonNull
  public final MaterialEditText docEditTtnShippingInstructions;

  @NonNull
  public final MaterialEditText docEditTtnTransportFacility;

  @NonNull
  public final MaterialEditText docEditTtnTransportFacilityNumber;

  @NonNull
  public final TextView docEditVatSum;

  @NonNull
  public final LinearLayout docEditVatSumSection;

  @NonNull
  public final ImageView docTtnIcon;

  @NonNull
  public final TextView docTtnTitle;

  /**
   * Despite the name, this is a LinearLayout found by id under the root and is not the root
   * itself, unlike docEditParentLayout.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  /**
   * One of two CardView fields, with ttnCardview; both must exist in the layout, or bind throws.
   */
  @NonNull
  public final CardView llMain;

  @NonNull
  public final CardView ttnCardview;

  /**
   * Private so instances come only from bind, which checks each argument for null first; the
   * annotations state that rule, but nothing here enforces it at runtime.
   */
  private NewDocEditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView docEditAttributesList, @NonNull Button docEditBtnAddGoods,
      @NonNull ImageButton docEditBtnScan, @NonNull MaterialEditText docEditComment,
      @NonNull DictionaryFieldWidget docEditContract,
      @NonNull DictionaryFieldWidget docEditContragentAccount,
      @NonNull DictionaryFieldWidget docEditCounterpartyName,
      @NonNull LinearLayout docEditCounterpartySection,
      @NonNull DictionaryFieldWidget docEditCurrency,
      @NonNull DictionaryFieldWidget docEditDatetime, @NonNull LinearLayout docEditDocsec,
      @NonNull LinearLayout docEditGoods, @NonNull LinearLayout docEditGoodsSection,
      @NonNull MaterialEditText docEditGoscontract,
      @NonNull DictionaryFieldWidget docEditInputDate,
      @NonNull MaterialEditText docEditInputNumber, @NonNull MaterialEditText docEditNumber,
      @NonNull Spinner docEditOverheadDistribution, @NonNull LinearLayout docEditOverheadSection,
      @NonNull MaterialEditText docEditOverheadValue, @NonNull LinearLayout docEditParentLayout,
      @NonNull DictionaryFieldWidget docEditPayDate, @NonNull TextView docEditPersonAnchor,
      @NonNull RecyclerView docEditPositionsList, @NonNull TextView docEditPositionsSum,
      @NonNull DictionaryFieldWidget docEditProject, @NonNull NestedScrollView docEditScrollView,
      @NonNull SwitchCompat docEditShare, @NonNull DictionaryFieldWidget docEditShipDate,
      @NonNull StatusFieldWidget docEditStatus, @NonNull DictionaryFieldWidget docEditStore,
      @NonNull LinearLayout docEditSumSection, @NonNull SwitchCompat docEditSwitchDocWithVat,
      @NonNull SwitchCompat docEditSwitchDraft,
      @NonNull SwitchCompat docEditSwitchPriceIncludesVat,
      @NonNull SwitchCompat docEditSwitchReserved,
      @NonNull DictionaryFieldWidget docEditTilEmployee,
      @NonNull DictionaryFieldWidget docEditTilGroup,
      @NonNull DictionaryFieldWidget docEditTilOrganization,
      @NonNull DictionaryFieldWidget docEditTilOrganizationAccount,
      @NonNull MaterialEditText docEditTtnCargoName,
      @NonNull DictionaryFieldWidget docEditTtnCarrier,
      @NonNull DictionaryFieldWidget docEditTtnConsignee,
      @NonNull MaterialEditText docEditTtnGoodPackQuantity,
      @NonNull LinearLayout docEditTtnSection,
      @NonNull MaterialEditText docEditTtnShippingInstructions,
      @NonNull MaterialEditText docEditTtnTransportFacility,
      @NonNull MaterialEditText docEditTtnTransportFacilityNumber, @NonNull TextView docEditVatSum,
      @NonNull LinearLayout docEditVatSumSection, @NonNull ImageView docTtnIcon,
      @NonNull TextView docTtnTitle, @NonNull LinearLayout drawerLayout,
      @NonNull CardView llMain, @NonNull CardView ttnCardview) {
    // Plain assignments in parameter order; each one must pair with the matching argument position
    // in bind's constructor call, since many parameters share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.docEditAttributesList = docEditAttributesList;
    this.docEditBtnAddGoods = docEditBtnAddGoods;
    this.docEditBtnScan = docEditBtnScan;
    this.docEditComment = docEditComment;
    this.docEditContract = docEditContract;
    this.docEditContragentAccount = docEditContragentAccount;
    this.docEditCounterpartyName = docEditCounterpartyName;
    this.docEditCounterpartySection = docEditCounterpartySection;
    this.docEditCurrency = docEditCurrency;
    this.docEditDatetime = docEditDatetime;
    this.docEditDocsec = docEditDocsec;
    this.docEditGoods = docEditGoods;
    this.docEditGoodsSection = docEditGoodsSection;
    this.docEditGoscontract = docEditGoscontract;
    this.docEditInputDate = docEditInputDate;
    this.docEditInputNumber = docEditInputNumber;
    this.docEditNumber = docEditNumber;
    this.docEditOverheadDistribution = docEditOverheadDistribution;
    this.docEditOverheadSection = docEditOverheadSection;
    this.docEditOverheadValue = docEditOverheadValue;
    this.docEditParentLayout = docEditParentLayout;
    this.docEditPayDate = docEditPayDate;
    this.docEditPersonAnchor = docEditPersonAnchor;
    this.docEditPositionsList = docEditPositionsList;
    this.docEditPositionsSum = docEditPositionsSum;
    this.docEditProject = docEditProject;
    this.docEditScrollView = docEditScrollView;
    this.docEditShare = docEditShare;
    this.docEditShipDate = docEditShipDate;
    this.docEditStatus = docEditStatus;
    this.docEditStore = docEditStore;
    this.docEditSumSection = docEditSumSection;
    this.docEditSwitchDocWithVat = docEditSwitchDocWithVat;
    this.docEditSwitchDraft = docEditSwitchDraft;
    this.docEditSwitchPriceIncludesVat = docEditSwitchPriceIncludesVat;
    this.docEditSwitchReserved = docEditSwitchReserved;
    this.docEditTilEmployee = docEditTilEmployee;
    this.docEditTilGroup = docEditTilGroup;
    this.docEditTilOrganization = docEditTilOrganization;
    this.docEditTilOrganizationAccount = docEditTilOrganizationAccount;
    this.docEditTtnCargoName = docEditTtnCargoName;
    this.docEditTtnCarrier = docEditTtnCarrier;
    this.docEditTtnConsignee = docEditTtnConsignee;
    this.docEditTtnGoodPackQuantity = docEditTtnGoodPackQuantity;
    this.docEditTtnSection = docEditTtnSection;
    this.docEditTtnShippingInstructions = docEditTtnShippingInstructions;
    this.docEditTtnTransportFacility = docEditTtnTransportFacility;
    this.docEditTtnTransportFacilityNumber = docEditTtnTransportFacilityNumber;
    this.docEditVatSum = docEditVatSum;
    this.docEditVatSumSection = docEditVatSumSection;
    this.docTtnIcon = docTtnIcon;
    this.docTtnTitle = docTtnTitle;
    this.drawerLayout = drawerLayout;
    this.llMain = llMain;
    this.ttnCardview = ttnCardview;
  }

  /**
   * Meets the ViewBinding contract; a fragment can return this view from its view creation
   * callback, and it is the same object as docEditParentLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for building a detached tree: it passes a null parent and false, so the root has no
   * parent and no layout params taken from one until the caller attaches it.
   */
  @NonNull
  public static NewDocEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null, or the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static NewDocEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag even when the caller asked to attach; the parent
    // still lets the inflater build layout params for the root, and the inflater returns the new
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.new_doc_edit_fragment, parent, false);
    // Attachment happens here by hand, after inflation, so that root is always the layout's own
    // top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child view of rootView by id, one at a time and in a fixed order, then
   * builds the binding. It succeeds only if all fifty-four searched ids are found and the root is
   * a LinearLayout. Otherwise it throws a NullPointerException naming the first missing id.
   * Calling it twice on the same root gives two bindings that point at the same views.
   */
  @NonNull
  public static NewDocEditFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // search just failed, for use in the error message.
    int id;
    // Labeled block used as a single exit for failures: each null check breaks here, which skips
    // the constructor call and falls through to the throw. Searches stop at the first failure, so
    // later ids are never checked.
    missingId: {
      // Each step sets id before the search, not after, so a failed search leaves id pointing at
      // the view that could not be found.
      id = R.id.doc_edit_attributes_list;
      // The search helper looks among the root's descendants and returns the match with its type
      // inferred from the local variable, so a view that exists under this id but has another type
      // gives a ClassCastException, not a null.
      RecyclerView docEditAttributesList = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root; the break ends all further
      // searches.
      if (docEditAttributesList == null) {
        break missingId;
      }

      id = R.id.doc_edit_btn_add_goods;
      Button docEditBtnAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (docEditBtnAddGoods == null) {
        break missingId;
      }

      id = R.id.doc_edit_btn_scan;
      ImageButton docEditBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (docEditBtnScan == null) {
        break missingId;
      }

      id = R.id.doc_edit_comment;
      MaterialEditText docEditComment = ViewBindings.findChildViewById(rootView, id);
      if (docEditComment == null) {
        break missingId;
      }

      id = R.id.doc_edit_contract;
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

      id = R.id.doc_edit_docsec;
      LinearLayout docEditDocsec = ViewBindings.findChildViewById(rootView, id);
      if (docEditDocsec == null) {
        break missingId;
      }

      id = R.id.doc_edit_goods;
      LinearLayout docEditGoods = ViewBindings.findChildViewById(rootView, id);
      if (docEditGoods == null) {
        break missingId;
      }

      id = R.id.doc_edit_goods_section;
      LinearLayout docEditGoodsSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditGoodsSection == null) {
        break missingId;
      }

      id = R.id.doc_edit_goscontract;
      MaterialEditText docEditGoscontract = ViewBindings.findChildViewById(rootView, id);
      if (docEditGoscontract == null) {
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

      id = R.id.doc_edit_number;
      MaterialEditText docEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditNumber == null) {
        break missingId;
      }

      id = R.id.doc_edit_overhead_distribution;
      Spinner docEditOverheadDistribution = ViewBindings.findChildViewById(rootView, id);
      if (docEditOverheadDistribution == null) {
        break missingId;
      }

      id = R.id.doc_edit_overhead_section;
      LinearLayout docEditOverheadSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditOverheadSection == null) {
        break missingId;
      }

      id = R.id.doc_edit_overhead_value;
      MaterialEditText docEditOverheadValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditOverheadValue == null) {
        break missingId;
      }

      // Not searched: the root itself takes this field, since the search helper looks only below
      // rootView. This cast repeats the one in the constructor call, so a root of the wrong type
      // fails at this point.
      LinearLayout docEditParentLayout = (LinearLayout) rootView;

      // Searches resume after the root assignment and keep the same order as the fields, so which
      // id gets reported depends on this order. Example: if doc_edit_pay_date and doc_edit_store
      // are both missing, the search stops at doc_edit_pay_date and doc_edit_store is never
      // checked.
      id = R.id.doc_edit_pay_date;
      DictionaryFieldWidget docEditPayDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditPayDate == null) {
        break missingId;
      }

      id = R.id.doc_edit_person_anchor;
      TextView docEditPersonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (docEditPersonAnchor == null) {
        break missingId;
      }

      id = R.id.doc_edit_positions_list;
      RecyclerView docEditPositionsList = ViewBindings.findChildViewById(rootView, id);
      if (docEditPositionsList == null) {
        break missingId;
      }

      id = R.id.doc_edit_positions_sum;
      TextView docEditPositionsSum = ViewBindings.findChildViewById(rootView, id);
      if (docEditPositionsSum == null) {
        break missingId;
      }

      id = R.id.doc_edit_project;
      DictionaryFieldWidget docEditProject = ViewBindings.findChildViewById(rootView, id);
      if (docEditProject == null) {
        break missingId;
      }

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

      id = R.id.doc_edit_ship_date;
      DictionaryFieldWidget docEditShipDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditShipDate == null) {
        break missingId;
      }

      id = R.id.doc_edit_status;
      StatusFieldWidget docEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (docEditStatus == null) {
        break missingId;
      }

      id = R.id.doc_edit_store;
      DictionaryFieldWidget docEditStore = ViewBindings.findChildViewById(rootView, id);
      if (docEditStore == null) {
        break missingId;
      }

      id = R.id.doc_edit_sum_section;
      LinearLayout docEditSumSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditSumSection == null) {
        break missingId;
      }

      id = R.id.doc_edit_switch_doc_with_vat;
      SwitchCompat docEditSwitchDocWithVat = ViewBindings.findChildViewById(rootView, id);
      if (docEditSwitchDocWithVat == null) {
        break missingId;
      }

      id = R.id.doc_edit_switch_draft;
      SwitchCompat docEditSwitchDraft = ViewBindings.findChildViewById(rootView, id);
      if (docEditSwitchDraft == null) {
        break missingId;
      }

      id = R.id.doc_edit_switch_price_includes_vat;
      SwitchCompat docEditSwitchPriceIncludesVat = ViewBindings.findChildViewById(rootView, id);
      if (docEditSwitchPriceIncludesVat == null) {
        break missingId;
      }

      id = R.id.doc_edit_switch_reserved;
      SwitchCompat docEditSwitchReserved = ViewBindings.findChildViewById(rootView, id);
      if (docEditSwitchReserved == null) {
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

      id = R.id.doc_edit_ttn_cargo_name;
      MaterialEditText docEditTtnCargoName = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnCargoName == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_carrier;
      DictionaryFieldWidget docEditTtnCarrier = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnCarrier == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_consignee;
      DictionaryFieldWidget docEditTtnConsignee = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnConsignee == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_good_pack_quantity;
      MaterialEditText docEditTtnGoodPackQuantity = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnGoodPackQuantity == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_section;
      LinearLayout docEditTtnSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnSection == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_shipping_instructions;
      MaterialEditText docEditTtnShippingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnShippingInstructions == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_transport_facility;
      MaterialEditText docEditTtnTransportFacility = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnTransportFacility == null) {
        break missingId;
      }

      id = R.id.doc_edit_ttn_transport_facility_number;
      MaterialEditText docEditTtnTransportFacilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditTtnTransportFacilityNumber == null) {
        break missingId;
      }

      id = R.id.doc_edit_vat_sum;
      TextView docEditVatSum = ViewBindings.findChildViewById(rootView, id);
      if (docEditVatSum == null) {
        break missingId;
      }

      id = R.id.doc_edit_vat_sum_section;
      LinearLayout docEditVatSumSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditVatSumSection == null) {
        break missingId;
      }

      id = R.id.doc_ttn_icon;
      ImageView docTtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (docTtnIcon == null) {
        break missingId;
      }

      id = R.id.doc_ttn_title;
      TextView docTtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTtnTitle == null) {
        break missingId;
      }

      // Searched like any other child even though a LinearLayout root is already held; a layout
      // that gives this id to the root itself would not be found here and would throw.
      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      CardView llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Last required view; passing this check means all searched views were found and the root
      // cast has already succeeded.
      id = R.id.ttn_cardview;
      CardView ttnCardview = ViewBindings.findChildViewById(rootView, id);
      if (ttnCardview == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter list exactly; the root is
      // cast again here and passed both as rootView and, through docEditParentLayout, as the
      // parent layout field.
      return new NewDocEditFragmentBinding((LinearLayout) rootView, docEditAttributesList,
          docEditBtnAddGoods, docEditBtnScan, docEditComment, docEditContract,
          docEditContragentAccount, docEditCounterpartyName, docEditCounterpartySection,
          docEditCurrency, docEditDatetime, docEditDocsec, docEditGoods, docEditGoodsSection,
          docEditGoscontract, docEditInputDate, docEditInputNumber, docEditNumber,
          docEditOverheadDistribution, docEditOverheadSection, docEditOverheadValue,
          docEditParentLayout, docEditPayDate, docEditPersonAnchor, docEditPositionsList,
          docEditPositionsSum, docEditProject, docEditScrollView, docEditShare, docEditShipDate,
          docEditStatus, docEditStore, docEditSumSection, docEditSwitchDocWithVat,
          docEditSwitchDraft, docEditSwitchPriceIncludesVat, docEditSwitchReserved,
          docEditTilEmployee, docEditTilGroup, docEditTilOrganization,
          docEditTilOrganizationAccount, docEditTtnCargoName, docEditTtnCarrier,
          docEditTtnConsignee, docEditTtnGoodPackQuantity, docEditTtnSection,
          docEditTtnShippingInstructions, docEditTtnTransportFacility,
          docEditTtnTransportFacilityNumber, docEditVatSum, docEditVatSumSection, docTtnIcon,
          docTtnTitle, drawerLayout, llMain, ttnCardview);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full package:type/entry form. Example: if doc_edit_store is missing, the searches up to
    // doc_edit_status pass, id is set to R.id.doc_edit_store, and the name ends in
    // id/doc_edit_store.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name after the fixed prefix, so a missing
    // view shows up at bind time, not later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
