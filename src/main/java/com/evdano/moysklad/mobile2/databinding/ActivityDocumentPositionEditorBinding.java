/*
 * Binds the views of the activity_document_position_editor layout to typed public fields, so
 * callers can reach each widget without their own findViewById calls. inflate builds the view tree
 * from that layout and hands the new root to bind. bind looks up every child id in a fixed order
 * under that root, then passes the results and the root, cast to CoordinatorLayout, to the private
 * constructor. If any id is absent, bind stops at the first one and throws a NullPointerException
 * naming that resource, so a binding object only exists with every field set. getRoot returns the
 * root view that was bound.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Holds one final reference per bound view; because the constructor is private, instances come
 * only from bind, directly or through inflate, so a caller never receives a partly filled binding.
 */
public final class ActivityDocumentPositionEditorBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field name is the camel-case form of its layout id (btn_add_tc becomes btnAddTc), and
   * that pairing is what the lookups in bind follow.
   */
  @NonNull
  public final MaterialButton btnAddTc;

  @NonNull
  public final MaterialButton btnDeleteTc;

  @NonNull
  public final MaterialButton btnListKm;

  /**
   * DictionaryFieldWidget is the type of country, needToShip, positionEditName, price, total and
   * vat; a view of another class at any of those ids makes bind fail with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final DictionaryFieldWidget country;

  @NonNull
  public final MsImageWidget docPositionImg;

  /**
   * MaterialEditText is the input type here and also for positionEditCost, positionEditDiscount,
   * positionEditQuantity and reason.
   */
  @NonNull
  public final MaterialEditText gtd;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final DictionaryFieldWidget needToShip;

  /**
   * Ids such as pos_inStock keep their inner capital when the underscores are dropped, giving
   * posInStock; the target, transit and hint fields follow the same rule.
   */
  @NonNull
  public final TextView posInStock;

  @NonNull
  public final TextView posInStockHint;

  @NonNull
  public final TextView posInStockTarget;

  @NonNull
  public final TextView posInStockTargetHint;

  @NonNull
  public final TextView posInTransit;

  /**
   * A LinearLayout bound under its own id pos_inTransit_section, separate from the posInTransit
   * TextView.
   */
  @NonNull
  public final LinearLayout posInTransitSection;

  @NonNull
  public final TextView posReserve;

  @NonNull
  public final Button positionAddMore;

  @NonNull
  public final LinearLayout positionAvailLayout;

  @NonNull
  public final TextView positionEditAvailable;

  @NonNull
  public final TextView positionEditAvailableTitle;

  @NonNull
  public final MaterialEditText positionEditCost;

  @NonNull
  public final MaterialEditText positionEditDiscount;

  @NonNull
  public final LinearLayout positionEditDiscountField;

  @NonNull
  public final DictionaryFieldWidget positionEditName;

  @NonNull
  public final MaterialEditText positionEditQuantity;

  @NonNull
  public final LinearLayout positionReserveCell;

  @NonNull
  public final LinearLayout positionStockCell;

  @NonNull
  public final LinearLayout positionStockCellTarget;

  @NonNull
  public final LinearLayout positionStockLayout;

  @NonNull
  public final DictionaryFieldWidget price;

  /**
   * The group and the two RadioButtons after it are bound independently, so the buttons can be
   * used without going through the group; all three must exist for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton radioNacenka;

  @NonNull
  public final RadioButton radioSkidka;

  @NonNull
  public final MaterialEditText reason;

  @NonNull
  public final DictionaryFieldWidget total;

  @NonNull
  public final TextView uom;

  @NonNull
  public final DictionaryFieldWidget vat;

  /**
   * Only stores the references and does no lookups or checks of its own, so bind must have
   * confirmed each argument is non-null before calling it.
   */
  private ActivityDocumentPositionEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddTc, @NonNull MaterialButton btnDeleteTc,
      @NonNull MaterialButton btnListKm, @NonNull DictionaryFieldWidget country,
      @NonNull MsImageWidget docPositionImg, @NonNull MaterialEditText gtd,
      @NonNull ScrollView mainScrollView, @NonNull DictionaryFieldWidget needToShip,
      @NonNull TextView posInStock, @NonNull TextView posInStockHint,
      @NonNull TextView posInStockTarget, @NonNull TextView posInStockTargetHint,
      @NonNull TextView posInTransit, @NonNull LinearLayout posInTransitSection,
      @NonNull TextView posReserve, @NonNull Button positionAddMore,
      @NonNull LinearLayout positionAvailLayout, @NonNull TextView positionEditAvailable,
      @NonNull TextView positionEditAvailableTitle, @NonNull MaterialEditText positionEditCost,
      @NonNull MaterialEditText positionEditDiscount,
      @NonNull LinearLayout positionEditDiscountField,
      @NonNull DictionaryFieldWidget positionEditName,
      @NonNull MaterialEditText positionEditQuantity, @NonNull LinearLayout positionReserveCell,
      @NonNull LinearLayout positionStockCell, @NonNull LinearLayout positionStockCellTarget,
      @NonNull LinearLayout positionStockLayout, @NonNull DictionaryFieldWidget price,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton radioNacenka,
      @NonNull RadioButton radioSkidka, @NonNull MaterialEditText reason,
      @NonNull DictionaryFieldWidget total, @NonNull TextView uom,
      @NonNull DictionaryFieldWidget vat) {
    this.rootView = rootView;
    this.btnAddTc = btnAddTc;
    this.btnDeleteTc = btnDeleteTc;
    this.btnListKm = btnListKm;
    this.country = country;
    this.docPositionImg = docPositionImg;
    this.gtd = gtd;
    this.mainScrollView = mainScrollView;
    this.needToShip = needToShip;
    this.posInStock = posInStock;
    this.posInStockHint = posInStockHint;
    this.posInStockTarget = posInStockTarget;
    this.posInStockTargetHint = posInStockTargetHint;
    this.posInTransit = posInTransit;
    this.posInTransitSection = posInTransitSection;
    this.posReserve = posReserve;
    this.positionAddMore = positionAddMore;
    this.positionAvailLayout = positionAvailLayout;
    this.positionEditAvailable = positionEditAvailable;
    this.positionEditAvailableTitle = positionEditAvailableTitle;
    this.positionEditCost = positionEditCost;
    this.positionEditDiscount = positionEditDiscount;
    this.positionEditDiscountField = positionEditDiscountField;
    this.positionEditName = positionEditName;
    this.positionEditQuantity = positionEditQuantity;
    this.positionReserveCell = positionReserveCell;
    this.positionStockCell = positionStockCell;
    this.positionStockCellTarget = positionStockCellTarget;
    this.positionStockLayout = positionStockLayout;
    this.price = price;
    this.radioGroup1 = radioGroup1;
    this.radioNacenka = radioNacenka;
    this.radioSkidka = radioSkidka;
    this.reason = reason;
    this.total = total;
    this.uom = uom;
    this.vat = vat;
  }

  /**
   * Returns the same view that bind received, typed as CoordinatorLayout; after inflate this is
   * the newly inflated root, not any parent it was added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityDocumentPositionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root;
   * attaching happens afterwards through addView, so bind always sees the inflated root itself.
   */
  @NonNull
  public static ActivityDocumentPositionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false on purpose: with true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.activity_document_position_editor, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when every lookup finds a view; rootView must itself be a
   * CoordinatorLayout, because it is cast at the end, so any other root type fails with
   * ClassCastException once all lookups pass.
   */
  @NonNull
  public static ActivityDocumentPositionEditorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block knows which view to report. Example: if both
    // btn_delete_tc and vat are absent, the break happens at btn_delete_tc, that name goes into
    // the message, and vat is never checked.
    missingId: {
      id = R.id.btn_add_tc;
      // findChildViewById is generic, so the declared type on the left decides the cast; a view of
      // a different class at this id throws ClassCastException here instead of breaking out of the
      // block.
      MaterialButton btnAddTc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTc == null) {
        break missingId;
      }

      id = R.id.btn_delete_tc;
      MaterialButton btnDeleteTc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTc == null) {
        break missingId;
      }

      id = R.id.btn_list_km;
      MaterialButton btnListKm = ViewBindings.findChildViewById(rootView, id);
      if (btnListKm == null) {
        break missingId;
      }

      id = R.id.country;
      DictionaryFieldWidget country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.doc_position_img;
      // MsImageWidget is checked the same way; the layout must declare that exact class, or a
      // subclass of it, at doc_position_img.
      MsImageWidget docPositionImg = ViewBindings.findChildViewById(rootView, id);
      if (docPositionImg == null) {
        break missingId;
      }

      id = R.id.gtd;
      MaterialEditText gtd = ViewBindings.findChildViewById(rootView, id);
      if (gtd == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.needToShip;
      DictionaryFieldWidget needToShip = ViewBindings.findChildViewById(rootView, id);
      if (needToShip == null) {
        break missingId;
      }

      id = R.id.pos_inStock;
      TextView posInStock = ViewBindings.findChildViewById(rootView, id);
      if (posInStock == null) {
        break missingId;
      }

      id = R.id.pos_inStock_hint;
      TextView posInStockHint = ViewBindings.findChildViewById(rootView, id);
      if (posInStockHint == null) {
        break missingId;
      }

      id = R.id.pos_inStock_target;
      TextView posInStockTarget = ViewBindings.findChildViewById(rootView, id);
      if (posInStockTarget == null) {
        break missingId;
      }

      id = R.id.pos_inStock_target_hint;
      TextView posInStockTargetHint = ViewBindings.findChildViewById(rootView, id);
      if (posInStockTargetHint == null) {
        break missingId;
      }

      id = R.id.pos_inTransit;
      TextView posInTransit = ViewBindings.findChildViewById(rootView, id);
      if (posInTransit == null) {
        break missingId;
      }

      id = R.id.pos_inTransit_section;
      LinearLayout posInTransitSection = ViewBindings.findChildViewById(rootView, id);
      if (posInTransitSection == null) {
        break missingId;
      }

      id = R.id.pos_reserve;
      TextView posReserve = ViewBindings.findChildViewById(rootView, id);
      if (posReserve == null) {
        break missingId;
      }

      id = R.id.position_add_more;
      Button positionAddMore = ViewBindings.findChildViewById(rootView, id);
      if (positionAddMore == null) {
        break missingId;
      }

      id = R.id.position_avail_layout;
      LinearLayout positionAvailLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionAvailLayout == null) {
        break missingId;
      }

      id = R.id.position_edit_available;
      TextView positionEditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (positionEditAvailable == null) {
        break missingId;
      }

      id = R.id.position_edit_available_title;
      TextView positionEditAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionEditAvailableTitle == null) {
        break missingId;
      }

      id = R.id.position_edit_cost;
      MaterialEditText positionEditCost = ViewBindings.findChildViewById(rootView, id);
      if (positionEditCost == null) {
        break missingId;
      }

      id = R.id.position_edit_discount;
      MaterialEditText positionEditDiscount = ViewBindings.findChildViewById(rootView, id);
      if (positionEditDiscount == null) {
        break missingId;
      }

      id = R.id.position_edit_discount_field;
      LinearLayout positionEditDiscountField = ViewBindings.findChildViewById(rootView, id);
      if (positionEditDiscountField == null) {
        break missingId;
      }

      id = R.id.position_edit_name;
      DictionaryFieldWidget positionEditName = ViewBindings.findChildViewById(rootView, id);
      if (positionEditName == null) {
        break missingId;
      }

      id = R.id.position_edit_quantity;
      MaterialEditText positionEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (positionEditQuantity == null) {
        break missingId;
      }

      id = R.id.position_reserve_cell;
      LinearLayout positionReserveCell = ViewBindings.findChildViewById(rootView, id);
      if (positionReserveCell == null) {
        break missingId;
      }

      id = R.id.position_stock_cell;
      LinearLayout positionStockCell = ViewBindings.findChildViewById(rootView, id);
      if (positionStockCell == null) {
        break missingId;
      }

      id = R.id.position_stock_cell_target;
      LinearLayout positionStockCellTarget = ViewBindings.findChildViewById(rootView, id);
      if (positionStockCellTarget == null) {
        break missingId;
      }

      id = R.id.position_stock_layout;
      LinearLayout positionStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionStockLayout == null) {
        break missingId;
      }

      id = R.id.price;
      DictionaryFieldWidget price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The id keeps its trailing digit, so the field name is radioGroup1 as well.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radio_nacenka;
      RadioButton radioNacenka = ViewBindings.findChildViewById(rootView, id);
      if (radioNacenka == null) {
        break missingId;
      }

      id = R.id.radio_skidka;
      RadioButton radioSkidka = ViewBindings.findChildViewById(rootView, id);
      if (radioSkidka == null) {
        break missingId;
      }

      id = R.id.reason;
      MaterialEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.total;
      DictionaryFieldWidget total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.uom;
      TextView uom = ViewBindings.findChildViewById(rootView, id);
      if (uom == null) {
        break missingId;
      }

      id = R.id.vat;
      DictionaryFieldWidget vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null; the arguments follow the constructor's parameter order, which matches the field
      // order.
      return new ActivityDocumentPositionEditorBinding((CoordinatorLayout) rootView, btnAddTc,
          btnDeleteTc, btnListKm, country, docPositionImg, gtd, mainScrollView, needToShip,
          posInStock, posInStockHint, posInStockTarget, posInStockTargetHint, posInTransit,
          posInTransitSection, posReserve, positionAddMore, positionAvailLayout,
          positionEditAvailable, positionEditAvailableTitle, positionEditCost, positionEditDiscount,
          positionEditDiscountField, positionEditName, positionEditQuantity, positionReserveCell,
          positionStockCell, positionStockCellTarget, positionStockLayout, price, radioGroup1,
          radioNacenka, radioSkidka, reason, total, uom, vat);
    }
    // Runs only after a break: getResourceName turns the integer id into the package:type/entry
    // form, so the message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers cannot get a binding with a
    // missing view; code that wants to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
