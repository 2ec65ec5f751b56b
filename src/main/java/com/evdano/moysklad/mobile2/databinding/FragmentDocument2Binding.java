/*
 * Turns the fragment_document_2 layout into a ready object that holds a typed reference to each
 * named view, so callers can reach every view without looking up ids themselves. The two inflate
 * methods build the view tree from the layout, and both end in bind. bind looks up every required
 * view under the root one by one. If any is absent it throws at once and names that id; if all are
 * found it passes them in a fixed order to the private constructor. The result holds no state but
 * these final view references. The root is returned by getRoot and also kept as baseLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile.widgets.ExpandedListView;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;

/**
 * Holds one final reference per named view of the layout. The constructor sets each reference
 * once, and none of them is ever null, because bind only builds an instance after every lookup has
 * succeeded. The instance reads nothing from the views and changes nothing in them; all text,
 * visibility and adapter work is left to the caller.
 */
public final class FragmentDocument2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes in the very View it was given, cast
   * to LinearLayout, so a layout whose top element is not a LinearLayout cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind looks for. If it is missing, bind throws before it even casts the root, so
   * an exception naming attached_summ says nothing about the root's type.
   */
  @NonNull
  public final TextView attachedSumm;

  /**
   * Not found by id. bind fills it with the root view itself, so baseLayout and getRoot() return
   * the same object and either may be used.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final CardView cardCustomer;

  /**
   * Its id is written in camelCase as R.id.coordinatorLayout, not in the snake_case the other ids
   * use, so renaming it in the layout means changing this lookup by hand.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The fields typed as FullWidthFieldWidget start here. bind casts each one to that widget class,
   * so a view that carries the right id but is of another class fails with a ClassCastException
   * and not with the missing-view exception.
   */
  @NonNull
  public final FullWidthFieldWidget dfwDocComment;

  @NonNull
  public final FullWidthFieldWidget dfwDocCompanyAccount;

  @NonNull
  public final FullWidthFieldWidget dfwDocCompanyName;

  @NonNull
  public final FullWidthFieldWidget dfwDocContract;

  @NonNull
  public final FullWidthFieldWidget dfwDocCustomerAccount;

  @NonNull
  public final FullWidthFieldWidget dfwDocCustomerName;

  @NonNull
  public final FullWidthFieldWidget dfwDocDate;

  @NonNull
  public final FullWidthFieldWidget dfwDocGoscontract;

  @NonNull
  public final FullWidthFieldWidget dfwDocIncomingDate;

  @NonNull
  public final FullWidthFieldWidget dfwDocIncomingNum;

  @NonNull
  public final FullWidthFieldWidget dfwDocOwnerDepartment;

  @NonNull
  public final FullWidthFieldWidget dfwDocOwnerEmployee;

  @NonNull
  public final FullWidthFieldWidget dfwDocOwnerShare;

  @NonNull
  public final FullWidthFieldWidget dfwDocPaymentPlannedMoment;

  @NonNull
  public final FullWidthFieldWidget dfwDocProject;

  @NonNull
  public final FullWidthFieldWidget dfwDocRetailInfoCashier;

  @NonNull
  public final FullWidthFieldWidget dfwDocRetailInfoComment;

  @NonNull
  public final FullWidthFieldWidget dfwDocShippingPlannedDate;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnCargoName;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnCarrier;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnConsignee;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnGoodPackQuantity;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnShippingInstructions;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnTransportFacility;

  @NonNull
  public final FullWidthFieldWidget dfwDocTtnTransportFacilityNumber;

  @NonNull
  public final FullWidthFieldWidget dfwRetailCashComment;

  @NonNull
  public final FullWidthFieldWidget dfwRetailCashIncomingSum;

  @NonNull
  public final FullWidthFieldWidget dfwRetailCashReceiverName;

  /**
   * Typed as the project's ExpandedListView and not as a plain ListView, so only that class, or a
   * subclass of it, passes the cast in bind.
   */
  @NonNull
  public final ExpandedListView docAttributesList;

  @NonNull
  public final ImageView docCompanyNameIcon;

  @NonNull
  public final TextView docCompanyTitle;

  @NonNull
  public final TextView docCurrency;

  @NonNull
  public final ImageView docCustomerIcon;

  @NonNull
  public final TextView docCustomerSectionTitle;

  @NonNull
  public final ImageView docDocumentIcon;

  /**
   * Bound the same way as docAttributesList: both are ExpandedListView references that are filled
   * in bind by id.
   */
  @NonNull
  public final ExpandedListView docLinkedDocuments;

  @NonNull
  public final ImageView docLinkedIcon;

  @NonNull
  public final ImageView docMoneyIcon;

  @NonNull
  public final TextView docNotApplicable;

  @NonNull
  public final TextView docOverheadDistribution;

  @NonNull
  public final LinearLayout docOverheadSection;

  @NonNull
  public final TextView docOverheadSum;

  @NonNull
  public final ImageView docOwnerIcon;

  @NonNull
  public final ImageView docPaidDocumentsIcon;

  @NonNull
  public final ImageView docPositionsIcon;

  /**
   * A RecyclerView, so the caller must give it a layout manager and an adapter before it shows
   * items; this class gives it neither.
   */
  @NonNull
  public final RecyclerView docPositionsList;

  @NonNull
  public final TextView docPositionsSum;

  @NonNull
  public final LinearLayout docPositionsSumSection;

  @NonNull
  public final TextView docReserve;

  @NonNull
  public final LinearLayout docReserveSection;

  @NonNull
  public final TextView docReserveTitle;

  @NonNull
  public final TextView docStore;

  @NonNull
  public final TextView docStoreTitle;

  @NonNull
  public final TextView docTargetStore;

  @NonNull
  public final ImageView docTtnIcon;

  /**
   * A CardView, while llTtn further down is a LinearLayout; the two are separate views with
   * separate ids, and each is bound on its own.
   */
  @NonNull
  public final CardView docTtnSection;

  @NonNull
  public final TextView docTtnTitle;

  @NonNull
  public final TextView docVat;

  @NonNull
  public final LinearLayout docVatSection;

  /**
   * A FullWidthFieldWidget like the dfw fields, though its name lacks that prefix; its id is
   * R.id.document_field_number.
   */
  @NonNull
  public final FullWidthFieldWidget documentFieldNumber;

  /**
   * A plain TextView, unlike documentFieldNumber above it, even though both names begin with
   * documentField.
   */
  @NonNull
  public final TextView documentFieldStatus;

  /**
   * Declared as a LinearLayout, and bind casts the view it finds to that type. The name does not
   * change which class the layout must use for this id.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  /**
   * One of the three FloatingActionButton fields; the other two follow directly. All three are
   * looked up by separate ids and none depends on the others.
   */
  @NonNull
  public final FloatingActionButton fabDocViewEmail;

  @NonNull
  public final FloatingActionButton fabDocViewMenu;

  @NonNull
  public final FloatingActionButton fabDocViewPhone;

  /**
   * An AppCompatButton. bind looks it up by the id icon_doc_more, so the layout must declare that
   * element as an AppCompatButton or as a subclass of it.
   */
  @NonNull
  public final AppCompatButton iconDocMore;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llDocPositionInfo;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llPaidDocs;

  @NonNull
  public final LinearLayout llRetailDocumentCashier;

  @NonNull
  public final LinearLayout llRetailInfo;

  @NonNull
  public final LinearLayout llRetailPositionInfo;

  @NonNull
  public final LinearLayout llRetailPositionInfoPrepaymentSumCash;

  @NonNull
  public final LinearLayout llRetailPositionInfoPrepaymentSumNoCash;

  @NonNull
  public final LinearLayout llRetailPositionInfoSum;

  @NonNull
  public final LinearLayout llRetailPositionInfoSumCash;

  @NonNull
  public final LinearLayout llRetailPositionInfoSumNoCash;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTtn;

  @NonNull
  public final LinearLayout mainBody;

  /**
   * The NestedScrollView that is found under the root. It is a different object from rootView and
   * from baseLayout.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView notAttachedSumm;

  @NonNull
  public final CardView positionSection;

  /**
   * Bound like any other required view. Its visibility at start comes from the layout and is not
   * set here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvMoneySection, rvPaidDocs, docPositionsList and tasksRecycler are all RecyclerView
   * references, and each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvMoneySection;

  @NonNull
  public final RecyclerView rvPaidDocs;

  @NonNull
  public final CardView sectionCompany;

  @NonNull
  public final LinearLayout sectionCurrency;

  @NonNull
  public final CardView sectionDocument;

  @NonNull
  public final TextView sectionDocumentTitle;

  @NonNull
  public final CardView sectionLinkedDocs;

  @NonNull
  public final CardView sectionMoney;

  @NonNull
  public final CardView sectionOwner;

  @NonNull
  public final CardView sectionPaidDocuments;

  @NonNull
  public final TextView sectionPaidDocumentsTitle;

  @NonNull
  public final CardView sectionRetailCashInOut;

  @NonNull
  public final CardView sectionRetailInfo;

  @NonNull
  public final LinearLayout sectionStore;

  @NonNull
  public final LinearLayout sectionTargetStore;

  /**
   * The SwipeRefreshLayout that is found by the id swipe. Refresh listeners and the refreshing
   * state are left entirely to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The second AppCompatButton next to iconDocMore. It is bound by the id task_create_btn.
   */
  @NonNull
  public final AppCompatButton taskCreateBtn;

  @NonNull
  public final CardView tasksCard;

  @NonNull
  public final RecyclerView tasksRecycler;

  @NonNull
  public final TextView tvRetailDocumentCounterpartyContact;

  @NonNull
  public final TextView tvRetailDocumentCounterpartyFio;

  @NonNull
  public final TextView tvRetailPositionInfoPrepaymentSumCash;

  @NonNull
  public final TextView tvRetailPositionInfoPrepaymentSumNoCash;

  @NonNull
  public final TextView tvRetailPositionInfoSum;

  @NonNull
  public final TextView tvRetailPositionInfoSumCash;

  @NonNull
  public final TextView tvRetailPositionInfoSumNoCash;

  /**
   * Private, so only bind can create an instance. The parameters are positional and many of them
   * share a type, such as dozens of TextView or FullWidthFieldWidget values. Two same-typed
   * arguments swapped at the call in bind would still compile but would bind the wrong views, so
   * the field list, this parameter list and the call must keep one order.
   */
  private FragmentDocument2Binding(@NonNull LinearLayout rootView, @NonNull TextView attachedSumm,
      @NonNull LinearLayout baseLayout, @NonNull CardView cardCustomer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FullWidthFieldWidget dfwDocComment,
      @NonNull FullWidthFieldWidget dfwDocCompanyAccount,
      @NonNull FullWidthFieldWidget dfwDocCompanyName, @NonNull FullWidthFieldWidget dfwDocContract,
      @NonNull FullWidthFieldWidget dfwDocCustomerAccount,
      @NonNull FullWidthFieldWidget dfwDocCustomerName, @NonNull FullWidthFieldWidget dfwDocDate,
      @NonNull FullWidthFieldWidget dfwDocGoscontract,
      @NonNull FullWidthFieldWidget dfwDocIncomingDate,
      @NonNull FullWidthFieldWidget dfwDocIncomingNum,
      @NonNull FullWidthFieldWidget dfwDocOwnerDepartment,
      @NonNull FullWidthFieldWidget dfwDocOwnerEmployee,
      @NonNull FullWidthFieldWidget dfwDocOwnerShare,
      @NonNull FullWidthFieldWidget dfwDocPaymentPlannedMoment,
      @NonNull FullWidthFieldWidget dfwDocProject,
      @NonNull FullWidthFieldWidget dfwDocRetailInfoCashier,
      @NonNull FullWidthFieldWidget dfwDocRetailInfoComment,
      @NonNull FullWidthFieldWidget dfwDocShippingPlannedDate,
      @NonNull FullWidthFieldWidget dfwDocTtnCargoName,
      @NonNull FullWidthFieldWidget dfwDocTtnCarrier,
      @NonNull FullWidthFieldWidget dfwDocTtnConsignee,
      @NonNull FullWidthFieldWidget dfwDocTtnGoodPackQuantity,
      @NonNull FullWidthFieldWidget dfwDocTtnShippingInstructions,
      @NonNull FullWidthFieldWidget dfwDocTtnTransportFacility,
      @NonNull FullWidthFieldWidget dfwDocTtnTransportFacilityNumber,
      @NonNull FullWidthFieldWidget dfwRetailCashComment,
      @NonNull FullWidthFieldWidget dfwRetailCashIncomingSum,
      @NonNull FullWidthFieldWidget dfwRetailCashReceiverName,
      @NonNull ExpandedListView docAttributesList, @NonNull ImageView docCompanyNameIcon,
      @NonNull TextView docCompanyTitle, @NonNull TextView docCurrency,
      @NonNull ImageView docCustomerIcon, @NonNull TextView docCustomerSectionTitle,
      @NonNull ImageView docDocumentIcon, @NonNull ExpandedListView docLinkedDocuments,
      @NonNull ImageView docLinkedIcon, @NonNull ImageView docMoneyIcon,
      @NonNull TextView docNotApplicable, @NonNull TextView docOverheadDistribution,
      @NonNull LinearLayout docOverheadSection, @NonNull TextView docOverheadSum,
      @NonNull ImageView docOwnerIcon, @NonNull ImageView docPaidDocumentsIcon,
      @NonNull ImageView docPositionsIcon, @NonNull RecyclerView docPositionsList,
      @NonNull TextView docPositionsSum, @NonNull LinearLayout docPositionsSumSection,
      @NonNull TextView docReserve, @NonNull LinearLayout docReserveSection,
      @NonNull TextView docReserveTitle, @NonNull TextView docStore,
      @NonNull TextView docStoreTitle, @NonNull TextView docTargetStore,
      @NonNull ImageView docTtnIcon, @NonNull CardView docTtnSection,
      @NonNull TextView docTtnTitle, @NonNull TextView docVat,
      @NonNull LinearLayout docVatSection, @NonNull FullWidthFieldWidget documentFieldNumber,
      @NonNull TextView documentFieldStatus, @NonNull LinearLayout drawerLayout,
      @NonNull FloatingActionButton fabDocViewEmail, @NonNull FloatingActionButton fabDocViewMenu,
      @NonNull FloatingActionButton fabDocViewPhone, @NonNull AppCompatButton iconDocMore,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llDocPositionInfo, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llOwner, @NonNull LinearLayout llPaidDocs,
      @NonNull LinearLayout llRetailDocumentCashier, @NonNull LinearLayout llRetailInfo,
      @NonNull LinearLayout llRetailPositionInfo,
      @NonNull LinearLayout llRetailPositionInfoPrepaymentSumCash,
      @NonNull LinearLayout llRetailPositionInfoPrepaymentSumNoCash,
      @NonNull LinearLayout llRetailPositionInfoSum,
      @NonNull LinearLayout llRetailPositionInfoSumCash,
      @NonNull LinearLayout llRetailPositionInfoSumNoCash, @NonNull LinearLayout llState,
      @NonNull LinearLayout llTtn, @NonNull LinearLayout mainBody,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView notAttachedSumm,
      @NonNull CardView positionSection, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMoneySection, @NonNull RecyclerView rvPaidDocs,
      @NonNull CardView sectionCompany, @NonNull LinearLayout sectionCurrency,
      @NonNull CardView sectionDocument, @NonNull TextView sectionDocumentTitle,
      @NonNull CardView sectionLinkedDocs, @NonNull CardView sectionMoney,
      @NonNull CardView sectionOwner, @NonNull CardView sectionPaidDocuments,
      @NonNull TextView sectionPaidDocumentsTitle, @NonNull CardView sectionRetailCashInOut,
      @NonNull CardView sectionRetailInfo, @NonNull LinearLayout sectionStore,
      @NonNull LinearLayout sectionTargetStore, @NonNull SwipeRefreshLayout swipe,
      @NonNull AppCompatButton taskCreateBtn, @NonNull CardView tasksCard,
      @NonNull RecyclerView tasksRecycler, @NonNull TextView tvRetailDocumentCounterpartyContact,
      @NonNull TextView tvRetailDocumentCounterpartyFio,
      @NonNull TextView tvRetailPositionInfoPrepaymentSumCash,
      @NonNull TextView tvRetailPositionInfoPrepaymentSumNoCash,
      @NonNull TextView tvRetailPositionInfoSum,
      @NonNull TextView tvRetailPositionInfoSumCash,
      @NonNull TextView tvRetailPositionInfoSumNoCash) {
    // Each assignment copies one parameter into the field of the same name, and there is no logic
    // beyond that. Leaving one out would not compile, because the fields are final and must be set
    // once here.
    this.rootView = rootView;
    this.attachedSumm = attachedSumm;
    this.baseLayout = baseLayout;
    this.cardCustomer = cardCustomer;
    this.coordinatorLayout = coordinatorLayout;
    this.dfwDocComment = dfwDocComment;
    this.dfwDocCompanyAccount = dfwDocCompanyAccount;
    this.dfwDocCompanyName = dfwDocCompanyName;
    this.dfwDocContract = dfwDocContract;
    this.dfwDocCustomerAccount = dfwDocCustomerAccount;
    this.dfwDocCustomerName = dfwDocCustomerName;
    this.dfwDocDate = dfwDocDate;
    this.dfwDocGoscontract = dfwDocGoscontract;
    this.dfwDocIncomingDate = dfwDocIncomingDate;
    this.dfwDocIncomingNum = dfwDocIncomingNum;
    this.dfwDocOwnerDepartment = dfwDocOwnerDepartment;
    this.dfwDocOwnerEmployee = dfwDocOwnerEmployee;
    this.dfwDocOwnerShare = dfwDocOwnerShare;
    this.dfwDocPaymentPlannedMoment = dfwDocPaymentPlannedMoment;
    this.dfwDocProject = dfwDocProject;
    this.dfwDocRetailInfoCashier = dfwDocRetailInfoCashier;
    this.dfwDocRetailInfoComment = dfwDocRetailInfoComment;
    this.dfwDocShippingPlannedDate = dfwDocShippingPlannedDate;
    this.dfwDocTtnCargoName = dfwDocTtnCargoName;
    this.dfwDocTtnCarrier = dfwDocTtnCarrier;
    this.dfwDocTtnConsignee = dfwDocTtnConsignee;
    this.dfwDocTtnGoodPackQuantity = dfwDocTtnGoodPackQuantity;
    this.dfwDocTtnShippingInstructions = dfwDocTtnShippingInstructions;
    this.dfwDocTtnTransportFacility = dfwDocTtnTransportFacility;
    this.dfwDocTtnTransportFacilityNumber = dfwDocTtnTransportFacilityNumber;
    this.dfwRetailCashComment = dfwRetailCashComment;
    this.dfwRetailCashIncomingSum = dfwRetailCashIncomingSum;
    this.dfwRetailCashReceiverName = dfwRetailCashReceiverName;
    this.docAttributesList = docAttributesList;
    this.docCompanyNameIcon = docCompanyNameIcon;
    this.docCompanyTitle = docCompanyTitle;
    this.docCurrency = docCurrency;
    this.docCustomerIcon = docCustomerIcon;
    this.docCustomerSectionTitle = docCustomerSectionTitle;
    this.docDocumentIcon = docDocumentIcon;
    this.docLinkedDocuments = docLinkedDocuments;
    this.docLinkedIcon = docLinkedIcon;
    this.docMoneyIcon = docMoneyIcon;
    this.docNotApplicable = docNotApplicable;
    this.docOverheadDistribution = docOverheadDistribution;
    this.docOverheadSection = docOverheadSection;
    this.docOverheadSum = docOverheadSum;
    this.docOwnerIcon = docOwnerIcon;
    this.docPaidDocumentsIcon = docPaidDocumentsIcon;
    this.docPositionsIcon = docPositionsIcon;
    this.docPositionsList = docPositionsList;
    this.docPositionsSum = docPositionsSum;
    this.docPositionsSumSection = docPositionsSumSection;
    this.docReserve = docReserve;
    this.docReserveSection = docReserveSection;
    this.docReserveTitle = docReserveTitle;
    this.docStore = docStore;
    this.docStoreTitle = docStoreTitle;
    this.docTargetStore = docTargetStore;
    this.docTtnIcon = docTtnIcon;
    this.docTtnSection = docTtnSection;
    this.docTtnTitle = docTtnTitle;
    this.docVat = docVat;
    this.docVatSection = docVatSection;
    this.documentFieldNumber = documentFieldNumber;
    this.documentFieldStatus = documentFieldStatus;
    this.drawerLayout = drawerLayout;
    this.fabDocViewEmail = fabDocViewEmail;
    this.fabDocViewMenu = fabDocViewMenu;
    this.fabDocViewPhone = fabDocViewPhone;
    this.iconDocMore = iconDocMore;
    this.llCompany = llCompany;
    this.llCustomer = llCustomer;
    this.llDoc = llDoc;
    this.llDocPositionInfo = llDocPositionInfo;
    this.llMoney = llMoney;
    this.llOwner = llOwner;
    this.llPaidDocs = llPaidDocs;
    this.llRetailDocumentCashier = llRetailDocumentCashier;
    this.llRetailInfo = llRetailInfo;
    this.llRetailPositionInfo = llRetailPositionInfo;
    this.llRetailPositionInfoPrepaymentSumCash = llRetailPositionInfoPrepaymentSumCash;
    this.llRetailPositionInfoPrepaymentSumNoCash = llRetailPositionInfoPrepaymentSumNoCash;
    this.llRetailPositionInfoSum = llRetailPositionInfoSum;
    this.llRetailPositionInfoSumCash = llRetailPositionInfoSumCash;
    this.llRetailPositionInfoSumNoCash = llRetailPositionInfoSumNoCash;
    this.llState = llState;
    this.llTtn = llTtn;
    this.mainBody = mainBody;
    this.mainScrollView = mainScrollView;
    this.notAttachedSumm = notAttachedSumm;
    this.positionSection = positionSection;
    this.progressBar = progressBar;
    this.rvMoneySection = rvMoneySection;
    this.rvPaidDocs = rvPaidDocs;
    this.sectionCompany = sectionCompany;
    this.sectionCurrency = sectionCurrency;
    this.sectionDocument = sectionDocument;
    this.sectionDocumentTitle = sectionDocumentTitle;
    this.sectionLinkedDocs = sectionLinkedDocs;
    this.sectionMoney = sectionMoney;
    this.sectionOwner = sectionOwner;
    this.sectionPaidDocuments = sectionPaidDocuments;
    this.sectionPaidDocumentsTitle = sectionPaidDocumentsTitle;
    this.sectionRetailCashInOut = sectionRetailCashInOut;
    this.sectionRetailInfo = sectionRetailInfo;
    this.sectionStore = sectionStore;
    this.sectionTargetStore = sectionTargetStore;
    this.swipe = swipe;
    this.taskCreateBtn = taskCreateBtn;
    this.tasksCard = tasksCard;
    this.tasksRecycler = tasksRecycler;
    this.tvRetailDocumentCounterpartyContact = tvRetailDocumentCounterpartyContact;
    this.tvRetailDocumentCounterpartyFio = tvRetailDocumentCounterpartyFio;
    this.tvRetailPositionInfoPrepaymentSumCash = tvRetailPositionInfoPrepaymentSumCash;
    this.tvRetailPositionInfoPrepaymentSumNoCash = tvRetailPositionInfoPrepaymentSumNoCash;
    this.tvRetailPositionInfoSum = tvRetailPositionInfoSum;
    this.tvRetailPositionInfoSumCash = tvRetailPositionInfoSumCash;
    this.tvRetailPositionInfoSumNoCash = tvRetailPositionInfoSumNoCash;
  }

  /**
   * Returns the root the instance was built from, already typed as LinearLayout, so callers such
   * as a fragment can return it as their content view without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflate(inflater, null, false): the layout is built with no parent, so layout
   * parameters that depend on a parent are not resolved, and the tree is not attached anywhere.
   */
  @NonNull
  public static FragmentDocument2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.fragment_document_2 and then binds it. When attachToParent is
   * true, parent is used for addView, so callers must pass a non-null parent in that case. When it
   * is false, parent may be null.
   */
  @NonNull
  public static FragmentDocument2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater then returns the layout's own root and not
    // the parent, and that root is exactly what bind needs. The parent, if given, still supplies
    // the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_document_2, parent, false);
    // The attach step is done by hand after inflating, so that root stays the layout's top view
    // whether or not it is attached; the returned binding is the same in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view reference comes from bind, so any layout error shows up here as the missing-view
    // exception or as a cast exception.
    return bind(root);
  }

  /**
   * Validates the view tree and builds the binding from it. The tree may come from inflate or from
   * elsewhere, for example a view that a fragment already holds. Lookups run in a fixed order and
   * stop at the first missing id. Example: if only doc_reserve were missing, every lookup up to
   * doc_positions_sum_section would succeed, id would be set to R.id.doc_reserve, that lookup
   * would return null, and the exception would name doc_reserve. None of the later ids would be
   * checked.
   */
  @NonNull
  public static FragmentDocument2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing; id then names it.
    int id;
    // A labeled block, so each failed lookup can leave with a single break. The code after the
    // block runs only when some view was not found; the success path returns from inside the
    // block.
    missingId: {
      // id is set before each lookup and is not touched by the lookup itself. After a break it
      // therefore still holds the id whose view was null.
      id = R.id.attached_summ;
      // findChildViewById searches the tree beneath rootView and returns null when no view has the
      // id. The result is cast to the declared type at this assignment, so a view of the wrong
      // class throws a ClassCastException here and not the missing-view exception.
      TextView attachedSumm = ViewBindings.findChildViewById(rootView, id);
      if (attachedSumm == null) {
        break missingId;
      }

      // The root itself is taken as baseLayout with no lookup and no null check. A root that is
      // not a LinearLayout fails here with a ClassCastException, after attached_summ has been
      // found.
      LinearLayout baseLayout = (LinearLayout) rootView;

      // From here on every required view follows the same three steps: set id, look it up, break
      // if it is null. A new view needs all three steps, and also a field, a constructor
      // parameter, an assignment and a place in the final constructor call.
      id = R.id.card_customer;
      CardView cardCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomer == null) {
        break missingId;
      }

      // Looked up by the camelCase id R.id.coordinatorLayout. The field name and the id name match
      // here only because the id is camelCase already.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Every dfw lookup below is cast to FullWidthFieldWidget. If the layout used a different
      // element for one of these ids, the error would be a ClassCastException at that line.
      id = R.id.dfw_doc_comment;
      FullWidthFieldWidget dfwDocComment = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocComment == null) {
        break missingId;
      }

      id = R.id.dfw_doc_company_account;
      FullWidthFieldWidget dfwDocCompanyAccount = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocCompanyAccount == null) {
        break missingId;
      }

      id = R.id.dfw_doc_company_name;
      FullWidthFieldWidget dfwDocCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocCompanyName == null) {
        break missingId;
      }

      id = R.id.dfw_doc_contract;
      FullWidthFieldWidget dfwDocContract = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocContract == null) {
        break missingId;
      }

      id = R.id.dfw_doc_customer_account;
      FullWidthFieldWidget dfwDocCustomerAccount = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocCustomerAccount == null) {
        break missingId;
      }

      id = R.id.dfw_doc_customer_name;
      FullWidthFieldWidget dfwDocCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocCustomerName == null) {
        break missingId;
      }

      id = R.id.dfw_doc_date;
      FullWidthFieldWidget dfwDocDate = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocDate == null) {
        break missingId;
      }

      id = R.id.dfw_doc_goscontract;
      FullWidthFieldWidget dfwDocGoscontract = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocGoscontract == null) {
        break missingId;
      }

      id = R.id.dfw_doc_incoming_date;
      FullWidthFieldWidget dfwDocIncomingDate = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocIncomingDate == null) {
        break missingId;
      }

      id = R.id.dfw_doc_incoming_num;
      FullWidthFieldWidget dfwDocIncomingNum = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocIncomingNum == null) {
        break missingId;
      }

      id = R.id.dfw_doc_owner_department;
      FullWidthFieldWidget dfwDocOwnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocOwnerDepartment == null) {
        break missingId;
      }

      id = R.id.dfw_doc_owner_employee;
      FullWidthFieldWidget dfwDocOwnerEmployee = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocOwnerEmployee == null) {
        break missingId;
      }

      id = R.id.dfw_doc_owner_share;
      FullWidthFieldWidget dfwDocOwnerShare = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocOwnerShare == null) {
        break missingId;
      }

      // A long id name that is bound like the others; only the field name is in camelCase.
      id = R.id.dfw_doc_payment_planned_moment;
      FullWidthFieldWidget dfwDocPaymentPlannedMoment = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocPaymentPlannedMoment == null) {
        break missingId;
      }

      id = R.id.dfw_doc_project;
      FullWidthFieldWidget dfwDocProject = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocProject == null) {
        break missingId;
      }

      id = R.id.dfw_doc_retail_info_cashier;
      FullWidthFieldWidget dfwDocRetailInfoCashier = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocRetailInfoCashier == null) {
        break missingId;
      }

      id = R.id.dfw_doc_retail_info_comment;
      FullWidthFieldWidget dfwDocRetailInfoComment = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocRetailInfoComment == null) {
        break missingId;
      }

      id = R.id.dfw_doc_shipping_planned_date;
      FullWidthFieldWidget dfwDocShippingPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocShippingPlannedDate == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_cargo_name;
      FullWidthFieldWidget dfwDocTtnCargoName = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnCargoName == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_carrier;
      FullWidthFieldWidget dfwDocTtnCarrier = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnCarrier == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_consignee;
      FullWidthFieldWidget dfwDocTtnConsignee = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnConsignee == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_good_pack_quantity;
      FullWidthFieldWidget dfwDocTtnGoodPackQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnGoodPackQuantity == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_shipping_instructions;
      FullWidthFieldWidget dfwDocTtnShippingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnShippingInstructions == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_transport_facility;
      FullWidthFieldWidget dfwDocTtnTransportFacility = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnTransportFacility == null) {
        break missingId;
      }

      id = R.id.dfw_doc_ttn_transport_facility_number;
      FullWidthFieldWidget dfwDocTtnTransportFacilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (dfwDocTtnTransportFacilityNumber == null) {
        break missingId;
      }

      id = R.id.dfw_retail_cash_comment;
      FullWidthFieldWidget dfwRetailCashComment = ViewBindings.findChildViewById(rootView, id);
      if (dfwRetailCashComment == null) {
        break missingId;
      }

      id = R.id.dfw_retail_cash_incoming_sum;
      FullWidthFieldWidget dfwRetailCashIncomingSum = ViewBindings.findChildViewById(rootView, id);
      if (dfwRetailCashIncomingSum == null) {
        break missingId;
      }

      id = R.id.dfw_retail_cash_receiver_name;
      FullWidthFieldWidget dfwRetailCashReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (dfwRetailCashReceiverName == null) {
        break missingId;
      }

      // Cast to ExpandedListView; a plain ListView with this id would fail the cast.
      id = R.id.doc_attributes_list;
      ExpandedListView docAttributesList = ViewBindings.findChildViewById(rootView, id);
      if (docAttributesList == null) {
        break missingId;
      }

      id = R.id.doc_company_name_icon;
      ImageView docCompanyNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (docCompanyNameIcon == null) {
        break missingId;
      }

      id = R.id.doc_company_title;
      TextView docCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (docCompanyTitle == null) {
        break missingId;
      }

      id = R.id.doc_currency;
      TextView docCurrency = ViewBindings.findChildViewById(rootView, id);
      if (docCurrency == null) {
        break missingId;
      }

      id = R.id.doc_customer_icon;
      ImageView docCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (docCustomerIcon == null) {
        break missingId;
      }

      id = R.id.doc_customer_section_title;
      TextView docCustomerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (docCustomerSectionTitle == null) {
        break missingId;
      }

      id = R.id.doc_document_icon;
      ImageView docDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (docDocumentIcon == null) {
        break missingId;
      }

      // The second ExpandedListView lookup, handled just like doc_attributes_list.
      id = R.id.doc_linked_documents;
      ExpandedListView docLinkedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (docLinkedDocuments == null) {
        break missingId;
      }

      id = R.id.doc_linked_icon;
      ImageView docLinkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (docLinkedIcon == null) {
        break missingId;
      }

      id = R.id.doc_money_icon;
      ImageView docMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (docMoneyIcon == null) {
        break missingId;
      }

      id = R.id.doc_not_applicable;
      TextView docNotApplicable = ViewBindings.findChildViewById(rootView, id);
      if (docNotApplicable == null) {
        break missingId;
      }

      id = R.id.doc_overhead_distribution;
      TextView docOverheadDistribution = ViewBindings.findChildViewById(rootView, id);
      if (docOverheadDistribution == null) {
        break missingId;
      }

      id = R.id.doc_overhead_section;
      LinearLayout docOverheadSection = ViewBindings.findChildViewById(rootView, id);
      if (docOverheadSection == null) {
        break missingId;
      }

      id = R.id.doc_overhead_sum;
      TextView docOverheadSum = ViewBindings.findChildViewById(rootView, id);
      if (docOverheadSum == null) {
        break missingId;
      }

      id = R.id.doc_owner_icon;
      ImageView docOwnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (docOwnerIcon == null) {
        break missingId;
      }

      id = R.id.doc_paid_documents_icon;
      ImageView docPaidDocumentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (docPaidDocumentsIcon == null) {
        break missingId;
      }

      id = R.id.doc_positions_icon;
      ImageView docPositionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (docPositionsIcon == null) {
        break missingId;
      }

      // Cast to RecyclerView. A missing view here stops binding before the sum and reserve views
      // that follow it are checked.
      id = R.id.doc_positions_list;
      RecyclerView docPositionsList = ViewBindings.findChildViewById(rootView, id);
      if (docPositionsList == null) {
        break missingId;
      }

      id = R.id.doc_positions_sum;
      TextView docPositionsSum = ViewBindings.findChildViewById(rootView, id);
      if (docPositionsSum == null) {
        break missingId;
      }

      id = R.id.doc_positions_sum_section;
      LinearLayout docPositionsSumSection = ViewBindings.findChildViewById(rootView, id);
      if (docPositionsSumSection == null) {
        break missingId;
      }

      id = R.id.doc_reserve;
      TextView docReserve = ViewBindings.findChildViewById(rootView, id);
      if (docReserve == null) {
        break missingId;
      }

      id = R.id.doc_reserve_section;
      LinearLayout docReserveSection = ViewBindings.findChildViewById(rootView, id);
      if (docReserveSection == null) {
        break missingId;
      }

      id = R.id.doc_reserve_title;
      TextView docReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (docReserveTitle == null) {
        break missingId;
      }

      id = R.id.doc_store;
      TextView docStore = ViewBindings.findChildViewById(rootView, id);
      if (docStore == null) {
        break missingId;
      }

      id = R.id.doc_store_title;
      TextView docStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (docStoreTitle == null) {
        break missingId;
      }

      id = R.id.doc_target_store;
      TextView docTargetStore = ViewBindings.findChildViewById(rootView, id);
      if (docTargetStore == null) {
        break missingId;
      }

      id = R.id.doc_ttn_icon;
      ImageView docTtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (docTtnIcon == null) {
        break missingId;
      }

      // Cast to CardView. The title and icon for this card are looked up on their own ids, not
      // read from inside this card.
      id = R.id.doc_ttn_section;
      CardView docTtnSection = ViewBindings.findChildViewById(rootView, id);
      if (docTtnSection == null) {
        break missingId;
      }

      id = R.id.doc_ttn_title;
      TextView docTtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTtnTitle == null) {
        break missingId;
      }

      id = R.id.doc_vat;
      TextView docVat = ViewBindings.findChildViewById(rootView, id);
      if (docVat == null) {
        break missingId;
      }

      id = R.id.doc_vat_section;
      LinearLayout docVatSection = ViewBindings.findChildViewById(rootView, id);
      if (docVatSection == null) {
        break missingId;
      }

      // Cast to FullWidthFieldWidget, like the dfw lookups, even though the id name lacks that
      // prefix.
      id = R.id.document_field_number;
      FullWidthFieldWidget documentFieldNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldNumber == null) {
        break missingId;
      }

      id = R.id.document_field_status;
      TextView documentFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldStatus == null) {
        break missingId;
      }

      // Cast to LinearLayout whatever the id name suggests. The layout element with id
      // drawer_layout must therefore be a LinearLayout or a subclass of it.
      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The three floating action buttons are looked up one after another; the first of them that
      // is missing ends binding and is named in the exception.
      id = R.id.fab_doc_view_email;
      FloatingActionButton fabDocViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (fabDocViewEmail == null) {
        break missingId;
      }

      id = R.id.fab_doc_view_menu;
      FloatingActionButton fabDocViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabDocViewMenu == null) {
        break missingId;
      }

      id = R.id.fab_doc_view_phone;
      FloatingActionButton fabDocViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (fabDocViewPhone == null) {
        break missingId;
      }

      // Cast to AppCompatButton. The element with this id must be declared as that class or as a
      // subclass of it.
      id = R.id.icon_doc_more;
      AppCompatButton iconDocMore = ViewBindings.findChildViewById(rootView, id);
      if (iconDocMore == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_doc_position_info;
      LinearLayout llDocPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDocPositionInfo == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_owner;
      LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.ll_paid_docs;
      LinearLayout llPaidDocs = ViewBindings.findChildViewById(rootView, id);
      if (llPaidDocs == null) {
        break missingId;
      }

      id = R.id.ll_retail_document_cashier;
      LinearLayout llRetailDocumentCashier = ViewBindings.findChildViewById(rootView, id);
      if (llRetailDocumentCashier == null) {
        break missingId;
      }

      id = R.id.ll_retail_info;
      LinearLayout llRetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_retail_position_info;
      LinearLayout llRetailPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfo == null) {
        break missingId;
      }

      // The prepayment and sum rows below come as pairs of a LinearLayout and a TextView, and each
      // half has its own id. A missing row container is reported even if its TextView exists.
      id = R.id.ll_retail_position_info_prepayment_sum_cash;
      LinearLayout llRetailPositionInfoPrepaymentSumCash = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfoPrepaymentSumCash == null) {
        break missingId;
      }

      id = R.id.ll_retail_position_info_prepayment_sum_no_cash;
      LinearLayout llRetailPositionInfoPrepaymentSumNoCash = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfoPrepaymentSumNoCash == null) {
        break missingId;
      }

      id = R.id.ll_retail_position_info_sum;
      LinearLayout llRetailPositionInfoSum = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfoSum == null) {
        break missingId;
      }

      id = R.id.ll_retail_position_info_sum_cash;
      LinearLayout llRetailPositionInfoSumCash = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfoSumCash == null) {
        break missingId;
      }

      id = R.id.ll_retail_position_info_sum_no_cash;
      LinearLayout llRetailPositionInfoSumNoCash = ViewBindings.findChildViewById(rootView, id);
      if (llRetailPositionInfoSumNoCash == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_ttn;
      LinearLayout llTtn = ViewBindings.findChildViewById(rootView, id);
      if (llTtn == null) {
        break missingId;
      }

      // Another camelCase id, like coordinatorLayout. Its field name matches the id exactly.
      id = R.id.mainBody;
      LinearLayout mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      // Cast to NestedScrollView; an ordinary ScrollView with this id would fail the cast.
      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.not_attached_summ;
      TextView notAttachedSumm = ViewBindings.findChildViewById(rootView, id);
      if (notAttachedSumm == null) {
        break missingId;
      }

      id = R.id.position_section;
      CardView positionSection = ViewBindings.findChildViewById(rootView, id);
      if (positionSection == null) {
        break missingId;
      }

      // Cast to ProgressBar, so any ProgressBar style declared in the layout will pass.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_money_section;
      RecyclerView rvMoneySection = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneySection == null) {
        break missingId;
      }

      id = R.id.rv_paid_docs;
      RecyclerView rvPaidDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidDocs == null) {
        break missingId;
      }

      id = R.id.section_company;
      CardView sectionCompany = ViewBindings.findChildViewById(rootView, id);
      if (sectionCompany == null) {
        break missingId;
      }

      id = R.id.section_currency;
      LinearLayout sectionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sectionCurrency == null) {
        break missingId;
      }

      id = R.id.section_document;
      CardView sectionDocument = ViewBindings.findChildViewById(rootView, id);
      if (sectionDocument == null) {
        break missingId;
      }

      id = R.id.section_document_title;
      TextView sectionDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionDocumentTitle == null) {
        break missingId;
      }

      id = R.id.section_linked_docs;
      CardView sectionLinkedDocs = ViewBindings.findChildViewById(rootView, id);
      if (sectionLinkedDocs == null) {
        break missingId;
      }

      id = R.id.section_money;
      CardView sectionMoney = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoney == null) {
        break missingId;
      }

      id = R.id.section_owner;
      CardView sectionOwner = ViewBindings.findChildViewById(rootView, id);
      if (sectionOwner == null) {
        break missingId;
      }

      id = R.id.section_paid_documents;
      CardView sectionPaidDocuments = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidDocuments == null) {
        break missingId;
      }

      id = R.id.section_paid_documents_title;
      TextView sectionPaidDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.section_retail_cash_in_out;
      CardView sectionRetailCashInOut = ViewBindings.findChildViewById(rootView, id);
      if (sectionRetailCashInOut == null) {
        break missingId;
      }

      id = R.id.section_retail_info;
      CardView sectionRetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionRetailInfo == null) {
        break missingId;
      }

      id = R.id.section_store;
      LinearLayout sectionStore = ViewBindings.findChildViewById(rootView, id);
      if (sectionStore == null) {
        break missingId;
      }

      id = R.id.section_target_store;
      LinearLayout sectionTargetStore = ViewBindings.findChildViewById(rootView, id);
      if (sectionTargetStore == null) {
        break missingId;
      }

      // Cast to SwipeRefreshLayout. Its short id swipe is used as it is for both the lookup and
      // the field.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The second AppCompatButton lookup, handled like icon_doc_more.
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

      id = R.id.tasks_recycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      id = R.id.tv_retail_document_counterparty_contact;
      TextView tvRetailDocumentCounterpartyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailDocumentCounterpartyContact == null) {
        break missingId;
      }

      id = R.id.tv_retail_document_counterparty_fio;
      TextView tvRetailDocumentCounterpartyFio = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailDocumentCounterpartyFio == null) {
        break missingId;
      }

      id = R.id.tv_retail_position_info_prepayment_sum_cash;
      TextView tvRetailPositionInfoPrepaymentSumCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPositionInfoPrepaymentSumCash == null) {
        break missingId;
      }

      id = R.id.tv_retail_position_info_prepayment_sum_no_cash;
      TextView tvRetailPositionInfoPrepaymentSumNoCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPositionInfoPrepaymentSumNoCash == null) {
        break missingId;
      }

      id = R.id.tv_retail_position_info_sum;
      TextView tvRetailPositionInfoSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPositionInfoSum == null) {
        break missingId;
      }

      id = R.id.tv_retail_position_info_sum_cash;
      TextView tvRetailPositionInfoSumCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPositionInfoSumCash == null) {
        break missingId;
      }

      // The last lookup. Past this check every required view is known to be present and of the
      // right type.
      id = R.id.tv_retail_position_info_sum_no_cash;
      TextView tvRetailPositionInfoSumNoCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPositionInfoSumNoCash == null) {
        break missingId;
      }

      // Reached only when no lookup has failed. The root is cast to LinearLayout a second time for
      // the rootView parameter, and baseLayout already holds that same object. The argument order
      // must match the constructor's parameter order exactly.
      return new FragmentDocument2Binding((LinearLayout) rootView, attachedSumm, baseLayout,
          cardCustomer, coordinatorLayout, dfwDocComment, dfwDocCompanyAccount, dfwDocCompanyName,
          dfwDocContract, dfwDocCustomerAccount, dfwDocCustomerName, dfwDocDate, dfwDocGoscontract,
          dfwDocIncomingDate, dfwDocIncomingNum, dfwDocOwnerDepartment, dfwDocOwnerEmployee,
          dfwDocOwnerShare, dfwDocPaymentPlannedMoment, dfwDocProject, dfwDocRetailInfoCashier,
          dfwDocRetailInfoComment, dfwDocShippingPlannedDate, dfwDocTtnCargoName, dfwDocTtnCarrier,
          dfwDocTtnConsignee, dfwDocTtnGoodPackQuantity, dfwDocTtnShippingInstructions,
          dfwDocTtnTransportFacility, dfwDocTtnTransportFacilityNumber, dfwRetailCashComment,
          dfwRetailCashIncomingSum, dfwRetailCashReceiverName, docAttributesList,
          docCompanyNameIcon, docCompanyTitle, docCurrency, docCustomerIcon,
          docCustomerSectionTitle, docDocumentIcon, docLinkedDocuments, docLinkedIcon, docMoneyIcon,
          docNotApplicable, docOverheadDistribution, docOverheadSection, docOverheadSum,
          docOwnerIcon, docPaidDocumentsIcon, docPositionsIcon, docPositionsList, docPositionsSum,
          docPositionsSumSection, docReserve, docReserveSection, docReserveTitle, docStore,
          docStoreTitle, docTargetStore, docTtnIcon, docTtnSection, docTtnTitle, docVat,
          docVatSection, documentFieldNumber, documentFieldStatus, drawerLayout, fabDocViewEmail,
          fabDocViewMenu, fabDocViewPhone, iconDocMore, llCompany, llCustomer, llDoc,
          llDocPositionInfo, llMoney, llOwner, llPaidDocs, llRetailDocumentCashier, llRetailInfo,
          llRetailPositionInfo, llRetailPositionInfoPrepaymentSumCash,
          llRetailPositionInfoPrepaymentSumNoCash, llRetailPositionInfoSum,
          llRetailPositionInfoSumCash, llRetailPositionInfoSumNoCash, llState, llTtn, mainBody,
          mainScrollView, notAttachedSumm, positionSection, progressBar, rvMoneySection, rvPaidDocs,
          sectionCompany, sectionCurrency, sectionDocument, sectionDocumentTitle, sectionLinkedDocs,
          sectionMoney, sectionOwner, sectionPaidDocuments, sectionPaidDocumentsTitle,
          sectionRetailCashInOut, sectionRetailInfo, sectionStore, sectionTargetStore, swipe,
          taskCreateBtn, tasksCard, tasksRecycler, tvRetailDocumentCounterpartyContact,
          tvRetailDocumentCounterpartyFio, tvRetailPositionInfoPrepaymentSumCash,
          tvRetailPositionInfoPrepaymentSumNoCash, tvRetailPositionInfoSum,
          tvRetailPositionInfoSumCash, tvRetailPositionInfoSumNoCash);
    }
    // Reached only by a break out of the labeled block, with id still holding the id that failed.
    // getResourceName turns it into the readable package:type/entry form. For a missing doc_vat,
    // for example, the message ends in id/doc_vat instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null result, so callers never get a partly built
    // binding. Either all of the views are bound, or none are.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
