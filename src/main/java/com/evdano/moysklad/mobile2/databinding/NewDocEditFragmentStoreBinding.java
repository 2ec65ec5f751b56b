/*
 * Gives typed, non-null references to the views of the new_doc_edit_fragment_store layout, whose
 * root must be a LinearLayout. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required child id under the root and hands the results to the private constructor. If any lookup
 * fails, no binding is created and a NullPointerException names the first id that was not found.
 * The resulting object only holds references: it keeps no other state and does not modify the
 * views it exposes.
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
 * Instances come only from bind, because the constructor is private. Code holding an instance can
 * therefore rely on all 45 public fields being set, each to a view that was present when bind ran.
 */
public final class NewDocEditFragmentStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind also stores this same object in
   * docEditParentLayout, so the two fields never differ.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is filled once by bind from a child lookup and is never
   * null afterwards. Fields follow the alphabetical order of their id names, which is also the
   * order bind looks them up in. That order decides which id is reported when several are missing.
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

  @NonNull
  public final Spinner docEditOverheadDistribution;

  @NonNull
  public final LinearLayout docEditOverheadSection;

  @NonNull
  public final MaterialEditText docEditOverheadValue;

  /**
   * This is not a separate child view. bind fills it with the root itself, cast to LinearLayout,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout docEditParentLayout;

  @NonNull
  public final DictionaryFieldWidget docEditPayDate;

  @NonNull
  public final RecyclerView docEditPositionsList;

  @NonNull
  public final TextView docEditPositionsSum;

  @NonNull
  public final DictionaryFieldWidget docEditProject;

  @NonNull
  public final NestedScrollView docEditScrollView;

  @NonNull
  public final SwitchCompat docEditShare;

  @NonNull
  public final DictionaryFieldWidget docEditShipDate;

  @NonNull
  public final StatusFieldWidget docEditStatus;

  @NonNull
  public final DictionaryFieldWidget docEditStore;

  @NonNull
  public final DictionaryFieldWidget docEditStoreTarget;

  @NonNull
  public final LinearLayout docEditSumSection;

  @NonNull
  public final SwitchCompat docEditSwitchDraft;

  @NonNull
  public final DictionaryFieldWidget docEditTilEmployee;

  @NonNull
  public final DictionaryFieldWidget docEditTilGroup;

  @NonNull
  public final DictionaryFieldWidget docEditTilOrganization;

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
  public final ImageView docTtnIcon;

  @NonNull
  public final TextView docTtnTitle;

  /**
   * This field is looked up by the drawer_layout id like any other child and is typed here as a
   * LinearLayout. A view of a different class under that id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final CardView llMain;

  @NonNull
  public final CardView ttnCardview;

  /**
   * Only assigns references, with no lookups or checks, so the argument order must match the call
   * in bind exactly. In that call, the parameter after docEditOverheadValue receives the root
   * again, cast to LinearLayout.
   */
  private NewDocEditFragmentStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView docEditAttributesList, @NonNull Button docEditBtnAddGoods,
      @NonNull ImageButton docEditBtnScan, @NonNull MaterialEditText docEditComment,
      @NonNull DictionaryFieldWidget docEditCurrency, @NonNull DictionaryFieldWidget docEditDatetime,
      @NonNull LinearLayout docEditDocsec, @NonNull LinearLayout docEditGoods,
      @NonNull LinearLayout docEditGoodsSection, @NonNull MaterialEditText docEditGoscontract,
      @NonNull DictionaryFieldWidget docEditInputDate,
      @NonNull MaterialEditText docEditInputNumber, @NonNull MaterialEditText docEditNumber,
      @NonNull Spinner docEditOverheadDistribution, @NonNull LinearLayout docEditOverheadSection,
      @NonNull MaterialEditText docEditOverheadValue, @NonNull LinearLayout docEditParentLayout,
      @NonNull DictionaryFieldWidget docEditPayDate, @NonNull RecyclerView docEditPositionsList,
      @NonNull TextView docEditPositionsSum, @NonNull DictionaryFieldWidget docEditProject,
      @NonNull NestedScrollView docEditScrollView, @NonNull SwitchCompat docEditShare,
      @NonNull DictionaryFieldWidget docEditShipDate, @NonNull StatusFieldWidget docEditStatus,
      @NonNull DictionaryFieldWidget docEditStore, @NonNull DictionaryFieldWidget docEditStoreTarget,
      @NonNull LinearLayout docEditSumSection, @NonNull SwitchCompat docEditSwitchDraft,
      @NonNull DictionaryFieldWidget docEditTilEmployee,
      @NonNull DictionaryFieldWidget docEditTilGroup,
      @NonNull DictionaryFieldWidget docEditTilOrganization,
      @NonNull MaterialEditText docEditTtnCargoName, @NonNull DictionaryFieldWidget docEditTtnCarrier,
      @NonNull DictionaryFieldWidget docEditTtnConsignee,
      @NonNull MaterialEditText docEditTtnGoodPackQuantity, @NonNull LinearLayout docEditTtnSection,
      @NonNull MaterialEditText docEditTtnShippingInstructions,
      @NonNull MaterialEditText docEditTtnTransportFacility,
      @NonNull MaterialEditText docEditTtnTransportFacilityNumber, @NonNull ImageView docTtnIcon,
      @NonNull TextView docTtnTitle, @NonNull LinearLayout drawerLayout, @NonNull CardView llMain,
      @NonNull CardView ttnCardview) {
    this.rootView = rootView;
    this.docEditAttributesList = docEditAttributesList;
    this.docEditBtnAddGoods = docEditBtnAddGoods;
    this.docEditBtnScan = docEditBtnScan;
    this.docEditComment = docEditComment;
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
    this.docEditPositionsList = docEditPositionsList;
    this.docEditPositionsSum = docEditPositionsSum;
    this.docEditProject = docEditProject;
    this.docEditScrollView = docEditScrollView;
    this.docEditShare = docEditShare;
    this.docEditShipDate = docEditShipDate;
    this.docEditStatus = docEditStatus;
    this.docEditStore = docEditStore;
    this.docEditStoreTarget = docEditStoreTarget;
    this.docEditSumSection = docEditSumSection;
    this.docEditSwitchDraft = docEditSwitchDraft;
    this.docEditTilEmployee = docEditTilEmployee;
    this.docEditTilGroup = docEditTilGroup;
    this.docEditTilOrganization = docEditTilOrganization;
    this.docEditTtnCargoName = docEditTtnCargoName;
    this.docEditTtnCarrier = docEditTtnCarrier;
    this.docEditTtnConsignee = docEditTtnConsignee;
    this.docEditTtnGoodPackQuantity = docEditTtnGoodPackQuantity;
    this.docEditTtnSection = docEditTtnSection;
    this.docEditTtnShippingInstructions = docEditTtnShippingInstructions;
    this.docEditTtnTransportFacility = docEditTtnTransportFacility;
    this.docEditTtnTransportFacilityNumber = docEditTtnTransportFacilityNumber;
    this.docTtnIcon = docTtnIcon;
    this.docTtnTitle = docTtnTitle;
    this.drawerLayout = drawerLayout;
    this.llMain = llMain;
    this.ttnCardview = ttnCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies the ViewBinding contract. The returned view is the one given to bind, already
    // typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build layout params for the
   * root. The root's own layout_width and layout_height attributes are therefore not applied until
   * the caller adds the root to a parent with params of its own.
   */
  @NonNull
  public static NewDocEditFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two purposes. The inflater uses it to generate layout params for the root,
   * and when attachToParent is true the root is appended to it. A true attachToParent with a null
   * parent reaches parent.addView and throws NullPointerException, so a parent is required
   * whenever attachment is requested.
   */
  @NonNull
  public static NewDocEditFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted. This way inflate returns the layout root
    // rather than the parent, and the root is what bind must receive. Attachment is then done by
    // hand just below.
    View root = inflater.inflate(R.layout.new_doc_edit_fragment_store, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children, using the layout params
      // built from the parent during inflation.
      parent.addView(root);
    }
    // Binding happens after any attachment, but the lookups search only the root's own subtree, so
    // attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. If the root is not a ViewGroup, the
   * first lookup returns null and the error names doc_edit_attributes_list. If it is a ViewGroup
   * but not a LinearLayout, the cast below fails with ClassCastException, but only after the first
   * sixteen lookups have succeeded.
   */
  @NonNull
  public static NewDocEditFragmentStoreBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id is reported below.
    int id;
    // A break jumps out of this block, past the return, straight to the throw at the end. id is
    // set before each lookup, so after a break it still holds the id that failed. Example: if
    // doc_edit_btn_scan is absent, the first two lookups succeed, id becomes
    // R.id.doc_edit_btn_scan, that lookup returns null, and the error names it. Later ids are
    // never checked, even if they are missing too.
    missingId: {
      id = R.id.doc_edit_attributes_list;
      // findChildViewById searches the subtrees of the root's direct children in child order and
      // returns the first match; it never matches the root itself. The result type is inferred
      // from the variable. A view of another class under this id therefore fails with
      // ClassCastException here, not with the missing-view error.
      RecyclerView docEditAttributesList = ViewBindings.findChildViewById(rootView, id);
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

      // The root is never looked up by id, because findChildViewById does not match the root.
      // Instead it is cast here and later stored as docEditParentLayout. Because this cast sits
      // among the lookups, a root of the wrong type is detected only after the sixteen lookups
      // above it have succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.doc_edit_pay_date;
      DictionaryFieldWidget docEditPayDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditPayDate == null) {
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

      // This lookup is typed as StatusFieldWidget, unlike the many DictionaryFieldWidget lookups
      // around it. A dictionary widget placed under this id would fail with ClassCastException.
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

      id = R.id.doc_edit_store_target;
      DictionaryFieldWidget docEditStoreTarget = ViewBindings.findChildViewById(rootView, id);
      if (docEditStoreTarget == null) {
        break missingId;
      }

      id = R.id.doc_edit_sum_section;
      LinearLayout docEditSumSection = ViewBindings.findChildViewById(rootView, id);
      if (docEditSumSection == null) {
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

      // The doc_ttn and trailing ids follow the same rule as the doc_edit ones: each must exist
      // somewhere under the root's children, or bind stops at that id.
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

      // This is the last of 44 lookups. Reaching the return below means every required id was
      // found with a view of the expected class.
      id = R.id.ttn_cardview;
      CardView ttnCardview = ViewBindings.findChildViewById(rootView, id);
      if (ttnCardview == null) {
        break missingId;
      }

      // The root is passed twice: first as rootView, and again through rootView1 as
      // docEditParentLayout. Both fields end up pointing to the same view.
      return new NewDocEditFragmentStoreBinding((LinearLayout) rootView, docEditAttributesList,
          docEditBtnAddGoods, docEditBtnScan, docEditComment, docEditCurrency, docEditDatetime,
          docEditDocsec, docEditGoods, docEditGoodsSection, docEditGoscontract, docEditInputDate,
          docEditInputNumber, docEditNumber, docEditOverheadDistribution, docEditOverheadSection,
          docEditOverheadValue, rootView1, docEditPayDate, docEditPositionsList, docEditPositionsSum,
          docEditProject, docEditScrollView, docEditShare, docEditShipDate, docEditStatus,
          docEditStore, docEditStoreTarget, docEditSumSection, docEditSwitchDraft,
          docEditTilEmployee, docEditTilGroup, docEditTilOrganization, docEditTtnCargoName,
          docEditTtnCarrier, docEditTtnConsignee, docEditTtnGoodPackQuantity, docEditTtnSection,
          docEditTtnShippingInstructions, docEditTtnTransportFacility,
          docEditTtnTransportFacilityNumber, docTtnIcon, docTtnTitle, drawerLayout, llMain,
          ttnCardview);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate unchanged to the caller. It means
    // the view tree lacks an id this class requires, for example when bind is handed a root
    // inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
