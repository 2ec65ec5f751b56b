/*
 * Holds typed references to the views of one layout, so callers reach them as fields instead of
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. When every lookup succeeds, bind passes the root and all found
 * views to the private constructor, which stores them in final fields; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances can't change after construction: every field is final and set once, and the private
 * constructor is reached only through inflate or bind.
 */
public final class FragmentGoodEditBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBarcode;

  @NonNull
  public final ImageButton addBarcodeByScanner;

  @NonNull
  public final Button addCharacteristic;

  @NonNull
  public final Button addComponent;

  @NonNull
  public final Button addPack;

  @NonNull
  public final CardView alcoholCard;

  @NonNull
  public final RecyclerView alcoholic;

  @NonNull
  public final TextView alcoholicTitle;

  @NonNull
  public final RecyclerView attributes;

  @NonNull
  public final CardView barcodeCard;

  @NonNull
  public final TextView barcodeTitle;

  @NonNull
  public final ImageView barcodeTitleIv;

  @NonNull
  public final RecyclerView barcodes;

  @NonNull
  public final CardView bundleComponentsCard;

  @NonNull
  public final TextView bundleComponentsTitle;

  @NonNull
  public final RecyclerView characteristics;

  @NonNull
  public final CardView characteristicsCard;

  @NonNull
  public final TextView characteristicsTitle;

  @NonNull
  public final RecyclerView common;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final RecyclerView components;

  @NonNull
  public final LinearLayout docEditCounterpartySection;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child,
   * so the two fields always refer to one view.
   */
  @NonNull
  public final LinearLayout docEditParentLayout;

  @NonNull
  public final NestedScrollView docEditScrollView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView goodChangeImage;

  @NonNull
  public final TextView goodDeleteImage;

  @NonNull
  public final MsImageWidget goodImage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RecyclerView main;

  @NonNull
  public final FullWidthFieldWidget overheadCurrency;

  @NonNull
  public final MaterialEditText overheadValue;

  @NonNull
  public final RecyclerView owner;

  @NonNull
  public final CardView ownerCard;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final RecyclerView packs;

  @NonNull
  public final CardView packsCard;

  @NonNull
  public final TextView packsTitle;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RecyclerView prices;

  @NonNull
  public final RecyclerView type;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final CardView typesCard;

  /**
   * Only bind calls this, after checking that every view is non-null, so each public field is set
   * once and is never null afterward. The argument order must match the call in bind, since many
   * arguments share a type and a swapped pair would still compile.
   */
  private FragmentGoodEditBinding(@NonNull LinearLayout rootView, @NonNull Button addBarcode,
      @NonNull ImageButton addBarcodeByScanner, @NonNull Button addCharacteristic,
      @NonNull Button addComponent, @NonNull Button addPack, @NonNull CardView alcoholCard,
      @NonNull RecyclerView alcoholic, @NonNull TextView alcoholicTitle,
      @NonNull RecyclerView attributes, @NonNull CardView barcodeCard,
      @NonNull TextView barcodeTitle, @NonNull ImageView barcodeTitleIv,
      @NonNull RecyclerView barcodes, @NonNull CardView bundleComponentsCard,
      @NonNull TextView bundleComponentsTitle, @NonNull RecyclerView characteristics,
      @NonNull CardView characteristicsCard, @NonNull TextView characteristicsTitle,
      @NonNull RecyclerView common, @NonNull TextView commonTitle,
      @NonNull RecyclerView components, @NonNull LinearLayout docEditCounterpartySection,
      @NonNull LinearLayout docEditParentLayout, @NonNull NestedScrollView docEditScrollView,
      @NonNull LinearLayout drawerLayout, @NonNull TextView goodChangeImage,
      @NonNull TextView goodDeleteImage, @NonNull MsImageWidget goodImage,
      @NonNull RelativeLayout imageLayout, @NonNull RecyclerView main,
      @NonNull FullWidthFieldWidget overheadCurrency, @NonNull MaterialEditText overheadValue,
      @NonNull RecyclerView owner, @NonNull CardView ownerCard, @NonNull TextView ownerTitle,
      @NonNull RecyclerView packs, @NonNull CardView packsCard, @NonNull TextView packsTitle,
      @NonNull TextView priceTitle, @NonNull RecyclerView prices, @NonNull RecyclerView type,
      @NonNull TextView typeTitle, @NonNull CardView typesCard) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.addBarcode = addBarcode;
    this.addBarcodeByScanner = addBarcodeByScanner;
    this.addCharacteristic = addCharacteristic;
    this.addComponent = addComponent;
    this.addPack = addPack;
    this.alcoholCard = alcoholCard;
    this.alcoholic = alcoholic;
    this.alcoholicTitle = alcoholicTitle;
    this.attributes = attributes;
    this.barcodeCard = barcodeCard;
    this.barcodeTitle = barcodeTitle;
    this.barcodeTitleIv = barcodeTitleIv;
    this.barcodes = barcodes;
    this.bundleComponentsCard = bundleComponentsCard;
    this.bundleComponentsTitle = bundleComponentsTitle;
    this.characteristics = characteristics;
    this.characteristicsCard = characteristicsCard;
    this.characteristicsTitle = characteristicsTitle;
    this.common = common;
    this.commonTitle = commonTitle;
    this.components = components;
    this.docEditCounterpartySection = docEditCounterpartySection;
    this.docEditParentLayout = docEditParentLayout;
    this.docEditScrollView = docEditScrollView;
    this.drawerLayout = drawerLayout;
    this.goodChangeImage = goodChangeImage;
    this.goodDeleteImage = goodDeleteImage;
    this.goodImage = goodImage;
    this.imageLayout = imageLayout;
    this.main = main;
    this.overheadCurrency = overheadCurrency;
    this.overheadValue = overheadValue;
    this.owner = owner;
    this.ownerCard = ownerCard;
    this.ownerTitle = ownerTitle;
    this.packs = packs;
    this.packsCard = packsCard;
    this.packsTitle = packsTitle;
    this.priceTitle = priceTitle;
    this.prices = prices;
    this.type = type;
    this.typeTitle = typeTitle;
    this.typesCard = typesCard;
  }

  /**
   * Returns the view the binding was built from, which is also the object held in
   * docEditParentLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentGoodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly. Example: inflate(inflater, container, true) inflates against
   * container, adds the root as its last child, then binds it.
   */
  @NonNull
  public static FragmentGoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_good_edit, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as letting the inflater attach,
    // while bind below still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent
    // above.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from the matching layout, whose root must be a LinearLayout.
   * It performs 42 child lookups one at a time, and the result holds either all of them or none,
   * with no partial binding.
   */
  @NonNull
  public static FragmentGoodEditBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when the lookup returns null the break
      // leaves id holding exactly the missing view's id for the message below. findChildViewById
      // returns a typed result without checking the class, so a view of the wrong type fails with
      // ClassCastException at the assignment rather than reaching the null check.
      id = R.id.add_barcode;
      Button addBarcode = ViewBindings.findChildViewById(rootView, id);
      if (addBarcode == null) {
        break missingId;
      }

      id = R.id.add_barcode_by_scanner;
      ImageButton addBarcodeByScanner = ViewBindings.findChildViewById(rootView, id);
      if (addBarcodeByScanner == null) {
        break missingId;
      }

      id = R.id.add_characteristic;
      Button addCharacteristic = ViewBindings.findChildViewById(rootView, id);
      if (addCharacteristic == null) {
        break missingId;
      }

      id = R.id.add_component;
      Button addComponent = ViewBindings.findChildViewById(rootView, id);
      if (addComponent == null) {
        break missingId;
      }

      id = R.id.add_pack;
      Button addPack = ViewBindings.findChildViewById(rootView, id);
      if (addPack == null) {
        break missingId;
      }

      id = R.id.alcohol_card;
      CardView alcoholCard = ViewBindings.findChildViewById(rootView, id);
      if (alcoholCard == null) {
        break missingId;
      }

      id = R.id.alcoholic;
      RecyclerView alcoholic = ViewBindings.findChildViewById(rootView, id);
      if (alcoholic == null) {
        break missingId;
      }

      id = R.id.alcoholic_title;
      TextView alcoholicTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcoholicTitle == null) {
        break missingId;
      }

      id = R.id.attributes;
      RecyclerView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.barcode_card;
      CardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.barcode_title;
      TextView barcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTitle == null) {
        break missingId;
      }

      id = R.id.barcode_title_iv;
      ImageView barcodeTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTitleIv == null) {
        break missingId;
      }

      id = R.id.barcodes;
      RecyclerView barcodes = ViewBindings.findChildViewById(rootView, id);
      if (barcodes == null) {
        break missingId;
      }

      id = R.id.bundle_components_card;
      CardView bundleComponentsCard = ViewBindings.findChildViewById(rootView, id);
      if (bundleComponentsCard == null) {
        break missingId;
      }

      id = R.id.bundle_components_title;
      TextView bundleComponentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleComponentsTitle == null) {
        break missingId;
      }

      id = R.id.characteristics;
      RecyclerView characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      id = R.id.characteristics_card;
      CardView characteristicsCard = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsCard == null) {
        break missingId;
      }

      id = R.id.characteristics_title;
      TextView characteristicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsTitle == null) {
        break missingId;
      }

      id = R.id.common;
      RecyclerView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.components;
      RecyclerView components = ViewBindings.findChildViewById(rootView, id);
      if (components == null) {
        break missingId;
      }

      id = R.id.doc_edit_counterparty_section;
      LinearLayout docEditCounterpartySection = ViewBindings.findChildViewById(rootView, id);
      if (docEditCounterpartySection == null) {
        break missingId;
      }

      // No lookup is needed: the root itself fills this role, so this step can't fail and leaves
      // id unchanged. If the root is not a LinearLayout, the cast throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout docEditParentLayout = (LinearLayout) rootView;

      id = R.id.doc_edit_scroll_view;
      NestedScrollView docEditScrollView = ViewBindings.findChildViewById(rootView, id);
      if (docEditScrollView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.good_change_image;
      TextView goodChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (goodChangeImage == null) {
        break missingId;
      }

      id = R.id.good_delete_image;
      TextView goodDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (goodDeleteImage == null) {
        break missingId;
      }

      id = R.id.good_image;
      MsImageWidget goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.main;
      RecyclerView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.overhead_currency;
      FullWidthFieldWidget overheadCurrency = ViewBindings.findChildViewById(rootView, id);
      if (overheadCurrency == null) {
        break missingId;
      }

      id = R.id.overhead_value;
      MaterialEditText overheadValue = ViewBindings.findChildViewById(rootView, id);
      if (overheadValue == null) {
        break missingId;
      }

      id = R.id.owner;
      RecyclerView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.owner_card;
      CardView ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.owner_title;
      TextView ownerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.packs;
      RecyclerView packs = ViewBindings.findChildViewById(rootView, id);
      if (packs == null) {
        break missingId;
      }

      id = R.id.packs_card;
      CardView packsCard = ViewBindings.findChildViewById(rootView, id);
      if (packsCard == null) {
        break missingId;
      }

      id = R.id.packs_title;
      TextView packsTitle = ViewBindings.findChildViewById(rootView, id);
      if (packsTitle == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.prices;
      RecyclerView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.type;
      RecyclerView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.types_card;
      CardView typesCard = ViewBindings.findChildViewById(rootView, id);
      if (typesCard == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The root is cast again for the
      // rootView field and is the same object passed as docEditParentLayout.
      return new FragmentGoodEditBinding((LinearLayout) rootView, addBarcode, addBarcodeByScanner,
          addCharacteristic, addComponent, addPack, alcoholCard, alcoholic, alcoholicTitle,
          attributes, barcodeCard, barcodeTitle, barcodeTitleIv, barcodes, bundleComponentsCard,
          bundleComponentsTitle, characteristics, characteristicsCard, characteristicsTitle, common,
          commonTitle, components, docEditCounterpartySection, docEditParentLayout,
          docEditScrollView, drawerLayout, goodChangeImage, goodDeleteImage, goodImage, imageLayout,
          main, overheadCurrency, overheadValue, owner, ownerCard, ownerTitle, packs, packsCard,
          packsTitle, priceTitle, prices, type, typeTitle, typesCard);
    }
    // Reached only through a break, so id is the first required id that was not found, and
    // getResourceName turns it into its full package:type/entry name. Example: if add_pack is
    // absent, the first four lookups succeed, id becomes R.id.add_pack, that lookup returns null,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
