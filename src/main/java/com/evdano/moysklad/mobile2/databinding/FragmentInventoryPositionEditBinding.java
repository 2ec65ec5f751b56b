/*
 * Binds the inflated inventory position edit layout to typed references for its fourteen child
 * views and its root ScrollView. Callers either pass a layout inflater to one of the inflate
 * methods, which inflate the layout resource and hand the result to bind, or call bind directly on
 * a view they already have. bind looks up every required child by id in a fixed order and builds
 * the object only when all of them are found, so each public field is non-null afterwards.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentInventoryPositionEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonInventoryPositionEditAdd;

  @NonNull
  public final LinearLayout buttonInventoryPositionEditAddScanContainer;

  @NonNull
  public final AppCompatButton buttonInventoryPositionEditRecalculate;

  @NonNull
  public final AppCompatImageButton buttonInventoryPositionEditScan;

  @NonNull
  public final ErrorWidget errorWidget;

  @NonNull
  public final FullWidthFieldWidget fieldInventoryPositionEditStockCalc;

  @NonNull
  public final MaterialEditText fieldInventoryPositionEditStockFact;

  @NonNull
  public final DictionaryFieldWidget fieldInventoryPositionEditStockPrice;

  @NonNull
  public final AppCompatTextView fieldInventoryPositionEditStockUom;

  @NonNull
  public final FullWidthFieldWidget inventoryPositionEditCorrectionCount;

  @NonNull
  public final FullWidthFieldWidget inventoryPositionEditCorrectionSum;

  @NonNull
  public final AppCompatTextView inventoryPositionEditCorrectionTitle;

  @NonNull
  public final MsImageWidget inventoryPositionEditIcon;

  @NonNull
  public final AppCompatTextView inventoryPositionEditName;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * non-null. The constructor itself just stores the references and does no checks.
   */
  private FragmentInventoryPositionEditBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonInventoryPositionEditAdd,
      @NonNull LinearLayout buttonInventoryPositionEditAddScanContainer,
      @NonNull AppCompatButton buttonInventoryPositionEditRecalculate,
      @NonNull AppCompatImageButton buttonInventoryPositionEditScan,
      @NonNull ErrorWidget errorWidget,
      @NonNull FullWidthFieldWidget fieldInventoryPositionEditStockCalc,
      @NonNull MaterialEditText fieldInventoryPositionEditStockFact,
      @NonNull DictionaryFieldWidget fieldInventoryPositionEditStockPrice,
      @NonNull AppCompatTextView fieldInventoryPositionEditStockUom,
      @NonNull FullWidthFieldWidget inventoryPositionEditCorrectionCount,
      @NonNull FullWidthFieldWidget inventoryPositionEditCorrectionSum,
      @NonNull AppCompatTextView inventoryPositionEditCorrectionTitle,
      @NonNull MsImageWidget inventoryPositionEditIcon,
      @NonNull AppCompatTextView inventoryPositionEditName) {
    this.rootView = rootView;
    this.buttonInventoryPositionEditAdd = buttonInventoryPositionEditAdd;
    this.buttonInventoryPositionEditAddScanContainer = buttonInventoryPositionEditAddScanContainer;
    this.buttonInventoryPositionEditRecalculate = buttonInventoryPositionEditRecalculate;
    this.buttonInventoryPositionEditScan = buttonInventoryPositionEditScan;
    this.errorWidget = errorWidget;
    this.fieldInventoryPositionEditStockCalc = fieldInventoryPositionEditStockCalc;
    this.fieldInventoryPositionEditStockFact = fieldInventoryPositionEditStockFact;
    this.fieldInventoryPositionEditStockPrice = fieldInventoryPositionEditStockPrice;
    this.fieldInventoryPositionEditStockUom = fieldInventoryPositionEditStockUom;
    this.inventoryPositionEditCorrectionCount = inventoryPositionEditCorrectionCount;
    this.inventoryPositionEditCorrectionSum = inventoryPositionEditCorrectionSum;
    this.inventoryPositionEditCorrectionTitle = inventoryPositionEditCorrectionTitle;
    this.inventoryPositionEditIcon = inventoryPositionEditIcon;
    this.inventoryPositionEditName = inventoryPositionEditName;
  }

  /**
   * Returns the same ScrollView instance that bind cast from its argument.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater does
   * not apply the root's layout_ attributes, so the caller must set layout parameters if it needs
   * them.
   */
  @NonNull
  public static FragmentInventoryPositionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false, so the parent only supplies layout parameters,
   * then adds the view itself when attachToParent is true. bind runs after the view is attached,
   * so a missing child still throws with the view already added to the parent. Passing
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentInventoryPositionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventory_position_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an inflated view whose children carry this layout's ids and returns a binding only
   * when all fourteen lookups succeed. Example: if the error widget is absent, the four button
   * lookups succeed and id is left as error_widget. The block is then exited and the message ends
   * with that resource's name, even if later ids are missing too.
   */
  @NonNull
  public static FragmentInventoryPositionEditBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.button_inventory_position_edit_add;
      // findChildViewById returns null rather than throwing when no child has the id. Assigning to
      // a typed local inserts a cast, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-id error.
      AppCompatButton buttonInventoryPositionEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryPositionEditAdd == null) {
        break missingId;
      }

      id = R.id.button_inventory_position_edit_add_scan_container;
      LinearLayout buttonInventoryPositionEditAddScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryPositionEditAddScanContainer == null) {
        break missingId;
      }

      id = R.id.button_inventory_position_edit_recalculate;
      AppCompatButton buttonInventoryPositionEditRecalculate = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryPositionEditRecalculate == null) {
        break missingId;
      }

      id = R.id.button_inventory_position_edit_scan;
      AppCompatImageButton buttonInventoryPositionEditScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryPositionEditScan == null) {
        break missingId;
      }

      id = R.id.error_widget;
      ErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.field_inventory_position_edit_stock_calc;
      FullWidthFieldWidget fieldInventoryPositionEditStockCalc = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionEditStockCalc == null) {
        break missingId;
      }

      id = R.id.field_inventory_position_edit_stock_fact;
      MaterialEditText fieldInventoryPositionEditStockFact = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionEditStockFact == null) {
        break missingId;
      }

      id = R.id.field_inventory_position_edit_stock_price;
      DictionaryFieldWidget fieldInventoryPositionEditStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionEditStockPrice == null) {
        break missingId;
      }

      id = R.id.field_inventory_position_edit_stock_uom;
      AppCompatTextView fieldInventoryPositionEditStockUom = ViewBindings.findChildViewById(rootView, id);
      if (fieldInventoryPositionEditStockUom == null) {
        break missingId;
      }

      id = R.id.inventory_position_edit_correction_count;
      FullWidthFieldWidget inventoryPositionEditCorrectionCount = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPositionEditCorrectionCount == null) {
        break missingId;
      }

      id = R.id.inventory_position_edit_correction_sum;
      FullWidthFieldWidget inventoryPositionEditCorrectionSum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPositionEditCorrectionSum == null) {
        break missingId;
      }

      id = R.id.inventory_position_edit_correction_title;
      AppCompatTextView inventoryPositionEditCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPositionEditCorrectionTitle == null) {
        break missingId;
      }

      id = R.id.inventory_position_edit_icon;
      MsImageWidget inventoryPositionEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPositionEditIcon == null) {
        break missingId;
      }

      id = R.id.inventory_position_edit_name;
      AppCompatTextView inventoryPositionEditName = ViewBindings.findChildViewById(rootView, id);
      if (inventoryPositionEditName == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast assumes the layout's top
      // element is a ScrollView and throws ClassCastException otherwise.
      return new FragmentInventoryPositionEditBinding((ScrollView) rootView,
          buttonInventoryPositionEditAdd, buttonInventoryPositionEditAddScanContainer,
          buttonInventoryPositionEditRecalculate, buttonInventoryPositionEditScan, errorWidget,
          fieldInventoryPositionEditStockCalc, fieldInventoryPositionEditStockFact,
          fieldInventoryPositionEditStockPrice, fieldInventoryPositionEditStockUom,
          inventoryPositionEditCorrectionCount, inventoryPositionEditCorrectionSum,
          inventoryPositionEditCorrectionTitle, inventoryPositionEditIcon, inventoryPositionEditName);
    }
    // id still holds the value from the lookup that failed, because the block is left right after
    // it is assigned. getResourceName turns it into the package:type/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time, instead of leaving a null in
    // a NonNull field to be hit on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
