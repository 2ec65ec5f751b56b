/*
 * Binds the revise-position fragment layout, whose top view is a NestedScrollView, to 30 typed
 * child references. These include text fields and labels for expected, actual and difference
 * values, an editable quantity field, and increment, decrement and check-all buttons. There are
 * also code views in two CardViews and a RecyclerView, images, and ConstraintLayout helpers.
 * inflate creates the layout, and bind resolves each child by id in a fixed order, building the
 * binding only when all 30 are found. A single missing id aborts the whole bind with a
 * NullPointerException, so the layout and this class must keep the same ids and view types.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * any of them.
 */
public final class FragmentRevisePositionBinding implements ViewBinding {
  /**
   * The NestedScrollView returned by getRoot; it is not one of the 30 looked-up children.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It only offers an edge that follows the furthest of
   * the views it references, for other views to be constrained to.
   */
  @NonNull
  public final Barrier barrierQuantity;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final AppCompatTextView code;

  /**
   * A Space takes room in the layout without drawing anything.
   */
  @NonNull
  public final Space codeBaseline;

  @NonNull
  public final CardView codeContainer;

  @NonNull
  public final AppCompatTextView codeHeader;

  @NonNull
  public final ImageView codeIcon;

  /**
   * This RecyclerView shows nothing until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final CardView codeListContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View codeUnderline;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so those views can be shown or hidden in one call.
   */
  @NonNull
  public final Group factPlusMinusGroup;

  @NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout nested below the scroll root, separate from root and root1.
   */
  @NonNull
  public final ConstraintLayout markRoot;

  @NonNull
  public final AppCompatImageView markedItemImg;

  @NonNull
  public final AppCompatTextView reviseAssortmentPositionTitle;

  @NonNull
  public final AppCompatTextView revisePositionActualField;

  @NonNull
  public final AppCompatTextView revisePositionActualLabel;

  /**
   * Typed as the app's MsImageWidget, so bind's lookup compiles only while that class is a View
   * subclass.
   */
  @NonNull
  public final MsImageWidget revisePositionAssortmentImage;

  @NonNull
  public final AppCompatButton revisePositionCheckAllBtn;

  @NonNull
  public final AppCompatImageButton revisePositionDecBtn;

  @NonNull
  public final AppCompatTextView revisePositionDifferenceField;

  @NonNull
  public final AppCompatTextView revisePositionDifferenceInfoTitle;

  @NonNull
  public final AppCompatTextView revisePositionDifferenceTitle;

  @NonNull
  public final AppCompatTextView revisePositionExpectedField;

  @NonNull
  public final AppCompatTextView revisePositionExpectedLabel;

  @NonNull
  public final AppCompatImageButton revisePositionIncBtn;

  @NonNull
  public final AppCompatTextView revisePositionIncLabel;

  /**
   * The one editable field here is an AppCompatEditText, while the actual, expected and difference
   * fields are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText revisePositionQuantityField;

  /**
   * root and root1 are two distinct ConstraintLayouts below the scroll root; neither is the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout root1;

  /**
   * Many arguments share a type, 11 of them AppCompatTextView, so a swapped pair in bind's call
   * would compile yet wire the wrong views. The parameter order must match the call in bind.
   */
  private FragmentRevisePositionBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierQuantity, @NonNull Barrier barrierTitle,
      @NonNull AppCompatTextView code, @NonNull Space codeBaseline,
      @NonNull CardView codeContainer, @NonNull AppCompatTextView codeHeader,
      @NonNull ImageView codeIcon, @NonNull RecyclerView codeList,
      @NonNull CardView codeListContainer, @NonNull View codeUnderline,
      @NonNull Group factPlusMinusGroup, @NonNull ImageView icon,
      @NonNull ConstraintLayout markRoot, @NonNull AppCompatImageView markedItemImg,
      @NonNull AppCompatTextView reviseAssortmentPositionTitle,
      @NonNull AppCompatTextView revisePositionActualField,
      @NonNull AppCompatTextView revisePositionActualLabel,
      @NonNull MsImageWidget revisePositionAssortmentImage,
      @NonNull AppCompatButton revisePositionCheckAllBtn,
      @NonNull AppCompatImageButton revisePositionDecBtn,
      @NonNull AppCompatTextView revisePositionDifferenceField,
      @NonNull AppCompatTextView revisePositionDifferenceInfoTitle,
      @NonNull AppCompatTextView revisePositionDifferenceTitle,
      @NonNull AppCompatTextView revisePositionExpectedField,
      @NonNull AppCompatTextView revisePositionExpectedLabel,
      @NonNull AppCompatImageButton revisePositionIncBtn,
      @NonNull AppCompatTextView revisePositionIncLabel,
      @NonNull AppCompatEditText revisePositionQuantityField, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout root1) {
    this.rootView = rootView;
    this.barrierQuantity = barrierQuantity;
    this.barrierTitle = barrierTitle;
    this.code = code;
    this.codeBaseline = codeBaseline;
    this.codeContainer = codeContainer;
    this.codeHeader = codeHeader;
    this.codeIcon = codeIcon;
    this.codeList = codeList;
    this.codeListContainer = codeListContainer;
    this.codeUnderline = codeUnderline;
    this.factPlusMinusGroup = factPlusMinusGroup;
    this.icon = icon;
    this.markRoot = markRoot;
    this.markedItemImg = markedItemImg;
    this.reviseAssortmentPositionTitle = reviseAssortmentPositionTitle;
    this.revisePositionActualField = revisePositionActualField;
    this.revisePositionActualLabel = revisePositionActualLabel;
    this.revisePositionAssortmentImage = revisePositionAssortmentImage;
    this.revisePositionCheckAllBtn = revisePositionCheckAllBtn;
    this.revisePositionDecBtn = revisePositionDecBtn;
    this.revisePositionDifferenceField = revisePositionDifferenceField;
    this.revisePositionDifferenceInfoTitle = revisePositionDifferenceInfoTitle;
    this.revisePositionDifferenceTitle = revisePositionDifferenceTitle;
    this.revisePositionExpectedField = revisePositionExpectedField;
    this.revisePositionExpectedLabel = revisePositionExpectedLabel;
    this.revisePositionIncBtn = revisePositionIncBtn;
    this.revisePositionIncLabel = revisePositionIncLabel;
    this.revisePositionQuantityField = revisePositionQuantityField;
    this.root = root;
    this.root1 = root1;
  }

  /**
   * Returns the scroll view, not root or root1.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevisePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is returned detached, and its top view's layout_ attributes are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate hands back the layout's own root. The add to parent
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revise_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRevisePositionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, each failure breaks to the throw, and id keeps the id tried
    // last. For example, if barrier_quantity and barrier_title are found but code is absent, id
    // equals R.id.code at the break. The message then names code, even if later ids are missing
    // too.
    missingId: {
      id = R.id.barrier_quantity;
      // findChildViewById searches below rootView and returns null on no match. Its generic return
      // takes the declared local type, so a view of another class under this id throws
      // ClassCastException at the assignment.
      Barrier barrierQuantity = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuantity == null) {
        break missingId;
      }

      id = R.id.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_baseline;
      Space codeBaseline = ViewBindings.findChildViewById(rootView, id);
      if (codeBaseline == null) {
        break missingId;
      }

      id = R.id.code_container;
      CardView codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_header;
      AppCompatTextView codeHeader = ViewBindings.findChildViewById(rootView, id);
      if (codeHeader == null) {
        break missingId;
      }

      id = R.id.code_icon;
      ImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.code_list;
      RecyclerView codeList = ViewBindings.findChildViewById(rootView, id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.code_list_container;
      CardView codeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeListContainer == null) {
        break missingId;
      }

      id = R.id.code_underline;
      // The underline is looked up as plain View, so any view class carrying this id satisfies it.
      View codeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (codeUnderline == null) {
        break missingId;
      }

      id = R.id.fact_plus_minus_group;
      // The Group is found like any child; it has no children of its own and refers to other views
      // by id.
      Group factPlusMinusGroup = ViewBindings.findChildViewById(rootView, id);
      if (factPlusMinusGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mark_root;
      ConstraintLayout markRoot = ViewBindings.findChildViewById(rootView, id);
      if (markRoot == null) {
        break missingId;
      }

      id = R.id.marked_item_img;
      AppCompatImageView markedItemImg = ViewBindings.findChildViewById(rootView, id);
      if (markedItemImg == null) {
        break missingId;
      }

      id = R.id.revise_assortment_position_title;
      AppCompatTextView reviseAssortmentPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviseAssortmentPositionTitle == null) {
        break missingId;
      }

      id = R.id.revise_position_actual_field;
      AppCompatTextView revisePositionActualField = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionActualField == null) {
        break missingId;
      }

      id = R.id.revise_position_actual_label;
      AppCompatTextView revisePositionActualLabel = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionActualLabel == null) {
        break missingId;
      }

      id = R.id.revise_position_assortment_image;
      MsImageWidget revisePositionAssortmentImage = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionAssortmentImage == null) {
        break missingId;
      }

      id = R.id.revise_position_check_all_btn;
      AppCompatButton revisePositionCheckAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionCheckAllBtn == null) {
        break missingId;
      }

      id = R.id.revise_position_dec_btn;
      AppCompatImageButton revisePositionDecBtn = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionDecBtn == null) {
        break missingId;
      }

      id = R.id.revise_position_difference_field;
      AppCompatTextView revisePositionDifferenceField = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionDifferenceField == null) {
        break missingId;
      }

      id = R.id.revise_position_difference_info_title;
      AppCompatTextView revisePositionDifferenceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionDifferenceInfoTitle == null) {
        break missingId;
      }

      id = R.id.revise_position_difference_title;
      AppCompatTextView revisePositionDifferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionDifferenceTitle == null) {
        break missingId;
      }

      id = R.id.revise_position_expected_field;
      AppCompatTextView revisePositionExpectedField = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionExpectedField == null) {
        break missingId;
      }

      id = R.id.revise_position_expected_label;
      AppCompatTextView revisePositionExpectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionExpectedLabel == null) {
        break missingId;
      }

      id = R.id.revise_position_inc_btn;
      AppCompatImageButton revisePositionIncBtn = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionIncBtn == null) {
        break missingId;
      }

      id = R.id.revise_position_inc_label;
      AppCompatTextView revisePositionIncLabel = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionIncLabel == null) {
        break missingId;
      }

      id = R.id.revise_position_quantity_field;
      // Must be an AppCompatEditText in the layout; a plain text view under this id would throw
      // ClassCastException here.
      AppCompatEditText revisePositionQuantityField = ViewBindings.findChildViewById(rootView, id);
      if (revisePositionQuantityField == null) {
        break missingId;
      }

      id = R.id.root;
      // This local named root is the ConstraintLayout, not rootView, the scroll view that bind
      // received.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root1;
      ConstraintLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed; the cast requires a NestedScrollView as the top
      // view.
      return new FragmentRevisePositionBinding((NestedScrollView) rootView, barrierQuantity,
          barrierTitle, code, codeBaseline, codeContainer, codeHeader, codeIcon, codeList,
          codeListContainer, codeUnderline, factPlusMinusGroup, icon, markRoot, markedItemImg,
          reviseAssortmentPositionTitle, revisePositionActualField, revisePositionActualLabel,
          revisePositionAssortmentImage, revisePositionCheckAllBtn, revisePositionDecBtn,
          revisePositionDifferenceField, revisePositionDifferenceInfoTitle,
          revisePositionDifferenceTitle, revisePositionExpectedField, revisePositionExpectedLabel,
          revisePositionIncBtn, revisePositionIncLabel, revisePositionQuantityField, root, root1);
    }
    // Resolves the failing int id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
