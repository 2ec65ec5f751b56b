/*
 * Binds fragment_product_extended: a FrameLayout root with thirty named children. These include a
 * SwipeRefreshLayout, a NestedScrollView, a main CardView, and info, prices, components and
 * remains cards that each have an icon and a title. There are also three RecyclerViews, a
 * TableLayout named stock, and text, button and custom widget fields. bind checks each child in
 * turn and constructs the binding only after all thirty are found, so the public final fields are
 * never null on a returned instance. inflate creates the tree from the layout resource and passes
 * it to bind.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentProductExtendedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView componentsRecycler;

  @NonNull
  public final TextView costprice;

  @NonNull
  public final LinearLayout costpriceLayout;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final RecyclerView filesRecycler;

  /**
   * image is the project's MsImageWidget rather than a plain ImageView, unlike the four section
   * icons below.
   */
  @NonNull
  public final MsImageWidget image;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final FullWidthFieldWidget overhead;

  @NonNull
  public final LinearLayout overheadLayout;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final RecyclerView pricesRecycler;

  @NonNull
  public final CardView productComponentsCard;

  @NonNull
  public final ImageView productComponentsIcon;

  @NonNull
  public final TextView productComponentsSectionTitle;

  @NonNull
  public final CardView productInfoCard;

  @NonNull
  public final ImageView productInfoIcon;

  @NonNull
  public final TextView productInfoSectionTitle;

  /**
   * productLinkButton and productLinkButtonLayout are separate references, so the button and its
   * container can be shown or hidden independently.
   */
  @NonNull
  public final AppCompatButton productLinkButton;

  @NonNull
  public final LinearLayout productLinkButtonLayout;

  @NonNull
  public final CardView productMainCard;

  @NonNull
  public final TextView productName;

  @NonNull
  public final CardView productPricesCard;

  @NonNull
  public final ImageView productPricesIcon;

  @NonNull
  public final TextView productPricesSectionTitle;

  @NonNull
  public final CardView productRemainsCard;

  @NonNull
  public final ImageView productRemainsIcon;

  @NonNull
  public final TextView productRemainsSectionTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TableLayout stock;

  /**
   * swipe is exposed as a plain SwipeRefreshLayout, so any refresh listener and the refreshing
   * state are set by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Takes thirty-one arguments in the order bind resolves them, with the root first. Matching is
   * purely positional, so swapping two arguments of the same type, such as two CardViews, compiles
   * but binds the wrong views.
   */
  private FragmentProductExtendedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView componentsRecycler, @NonNull TextView costprice,
      @NonNull LinearLayout costpriceLayout, @NonNull LinearLayout filesLayout,
      @NonNull RecyclerView filesRecycler, @NonNull MsImageWidget image,
      @NonNull AppCompatTextView infoText, @NonNull FullWidthFieldWidget overhead,
      @NonNull LinearLayout overheadLayout, @NonNull AppCompatTextView path,
      @NonNull RecyclerView pricesRecycler, @NonNull CardView productComponentsCard,
      @NonNull ImageView productComponentsIcon,
      @NonNull TextView productComponentsSectionTitle, @NonNull CardView productInfoCard,
      @NonNull ImageView productInfoIcon, @NonNull TextView productInfoSectionTitle,
      @NonNull AppCompatButton productLinkButton, @NonNull LinearLayout productLinkButtonLayout,
      @NonNull CardView productMainCard, @NonNull TextView productName,
      @NonNull CardView productPricesCard, @NonNull ImageView productPricesIcon,
      @NonNull TextView productPricesSectionTitle, @NonNull CardView productRemainsCard,
      @NonNull ImageView productRemainsIcon, @NonNull TextView productRemainsSectionTitle,
      @NonNull NestedScrollView scrollView, @NonNull TableLayout stock,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.componentsRecycler = componentsRecycler;
    this.costprice = costprice;
    this.costpriceLayout = costpriceLayout;
    this.filesLayout = filesLayout;
    this.filesRecycler = filesRecycler;
    this.image = image;
    this.infoText = infoText;
    this.overhead = overhead;
    this.overheadLayout = overheadLayout;
    this.path = path;
    this.pricesRecycler = pricesRecycler;
    this.productComponentsCard = productComponentsCard;
    this.productComponentsIcon = productComponentsIcon;
    this.productComponentsSectionTitle = productComponentsSectionTitle;
    this.productInfoCard = productInfoCard;
    this.productInfoIcon = productInfoIcon;
    this.productInfoSectionTitle = productInfoSectionTitle;
    this.productLinkButton = productLinkButton;
    this.productLinkButtonLayout = productLinkButtonLayout;
    this.productMainCard = productMainCard;
    this.productName = productName;
    this.productPricesCard = productPricesCard;
    this.productPricesIcon = productPricesIcon;
    this.productPricesSectionTitle = productPricesSectionTitle;
    this.productRemainsCard = productRemainsCard;
    this.productRemainsIcon = productRemainsIcon;
    this.productRemainsSectionTitle = productRemainsSectionTitle;
    this.scrollView = scrollView;
    this.stock = stock;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast and stored, with no new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentProductExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root comes back unattached and its layout_ attributes
    // have no parent to build layout params from. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root itself, which bind
    // needs. With true it would return parent, and bind's cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_product_extended, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductExtendedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Thirty lookups run in a fixed order, from components_recycler to swipe. Example: if image
    // and swipe are both absent, id is left at R.id.image when the break fires, so only image is
    // reported and swipe is never looked up.
    missingId: {
      id = R.id.components_recycler;
      // The generic return is cast to the declared type at each assignment. A child with the right
      // ID but another class therefore throws ClassCastException instead of taking the
      // missing-view path.
      RecyclerView componentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (componentsRecycler == null) {
        break missingId;
      }

      id = R.id.costprice;
      TextView costprice = ViewBindings.findChildViewById(rootView, id);
      if (costprice == null) {
        break missingId;
      }

      id = R.id.costprice_layout;
      LinearLayout costpriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (costpriceLayout == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.files_recycler;
      RecyclerView filesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = R.id.image;
      MsImageWidget image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.overhead;
      // overhead is the project's FullWidthFieldWidget, so the layout must inflate that class or a
      // subclass under this ID.
      FullWidthFieldWidget overhead = ViewBindings.findChildViewById(rootView, id);
      if (overhead == null) {
        break missingId;
      }

      id = R.id.overhead_layout;
      LinearLayout overheadLayout = ViewBindings.findChildViewById(rootView, id);
      if (overheadLayout == null) {
        break missingId;
      }

      id = R.id.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.prices_recycler;
      RecyclerView pricesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pricesRecycler == null) {
        break missingId;
      }

      id = R.id.product_components_card;
      CardView productComponentsCard = ViewBindings.findChildViewById(rootView, id);
      if (productComponentsCard == null) {
        break missingId;
      }

      id = R.id.product_components_icon;
      ImageView productComponentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (productComponentsIcon == null) {
        break missingId;
      }

      id = R.id.product_components_section_title;
      TextView productComponentsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productComponentsSectionTitle == null) {
        break missingId;
      }

      id = R.id.product_info_card;
      CardView productInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (productInfoCard == null) {
        break missingId;
      }

      id = R.id.product_info_icon;
      ImageView productInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (productInfoIcon == null) {
        break missingId;
      }

      id = R.id.product_info_section_title;
      TextView productInfoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productInfoSectionTitle == null) {
        break missingId;
      }

      id = R.id.product_link_button;
      AppCompatButton productLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (productLinkButton == null) {
        break missingId;
      }

      id = R.id.product_link_button_layout;
      LinearLayout productLinkButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLinkButtonLayout == null) {
        break missingId;
      }

      id = R.id.product_main_card;
      CardView productMainCard = ViewBindings.findChildViewById(rootView, id);
      if (productMainCard == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_prices_card;
      CardView productPricesCard = ViewBindings.findChildViewById(rootView, id);
      if (productPricesCard == null) {
        break missingId;
      }

      id = R.id.product_prices_icon;
      ImageView productPricesIcon = ViewBindings.findChildViewById(rootView, id);
      if (productPricesIcon == null) {
        break missingId;
      }

      id = R.id.product_prices_section_title;
      TextView productPricesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productPricesSectionTitle == null) {
        break missingId;
      }

      id = R.id.product_remains_card;
      CardView productRemainsCard = ViewBindings.findChildViewById(rootView, id);
      if (productRemainsCard == null) {
        break missingId;
      }

      id = R.id.product_remains_icon;
      ImageView productRemainsIcon = ViewBindings.findChildViewById(rootView, id);
      if (productRemainsIcon == null) {
        break missingId;
      }

      id = R.id.product_remains_section_title;
      TextView productRemainsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productRemainsSectionTitle == null) {
        break missingId;
      }

      // This ID keeps its camelCase spelling, so the field name matches it unchanged. The
      // snake_case IDs above map to camelCase field names.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // stock binds as a TableLayout, not as a RecyclerView like the prices, files and components
      // lists.
      id = R.id.stock;
      TableLayout stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // All thirty children are non-null at this point. The root must also be a FrameLayout, or
      // the cast throws ClassCastException.
      return new FragmentProductExtendedBinding((FrameLayout) rootView, componentsRecycler,
          costprice, costpriceLayout, filesLayout, filesRecycler, image, infoText, overhead,
          overheadLayout, path, pricesRecycler, productComponentsCard, productComponentsIcon,
          productComponentsSectionTitle, productInfoCard, productInfoIcon, productInfoSectionTitle,
          productLinkButton, productLinkButtonLayout, productMainCard, productName,
          productPricesCard, productPricesIcon, productPricesSectionTitle, productRemainsCard,
          productRemainsIcon, productRemainsSectionTitle, scrollView, stock, swipe);
    }
    // getResourceName gives the qualified name. For example, the message ends in
    // id/product_remains_icon when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
