/*
 * Shows the documents that a monetary document can be bound to, along with its payment sum, the
 * unbound remainder and the payment destination text. A DocumentBindPresenter built in onCreate
 * drives the screen. The fragment forwards filter clicks, end-of-list scrolling, item clicks and
 * menu presses to it, and the presenter calls back to fill the adapter, toggle the progress and
 * error layouts and update the sums. Filters are picked in LinkedDocsActivity and come back
 * through onActivityResult. Closing the screen and returning a chosen document both go through the
 * host activity via DocumentBindActivityInterface.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.SimpleScrollListener;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity;
import com.evdano.moysklad.mobile.view.document.view.adapters.PaidDocumentsAdapter;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DocumentBindFragment extends BaseFragment implements DocumentBindProtocol.DocBindView, RecyclerViewOnClickListener {

    private RecyclerView mDocList;
    private TextView mDescription;
    private TextView mPaymentSumm;
    private TextView mNotBind;
    private TextView mFilterTitle;
    private RelativeLayout mFilterSection;
    private RelativeLayout mProgressLayout;
    private RelativeLayout mErrorLayout;
    private PaidDocumentsAdapter mAdapter;

    private RelativeLayout mDestinationSection;

    private DocumentBindProtocol.DocBindPresenter mPresenter;
    /**
     * Null when the host does not implement the interface; in that case every call routed through
     * it does nothing.
     */
    private DocumentBindActivityInterface mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DocumentBindActivityInterface) {
            mListener = (DocumentBindActivityInterface) context;
        }
    }

    /**
     * Uses the same DOCUMENT key as the activity, so onCreate can read the document back from the
     * arguments Bundle, which survives recreation.
     */
    public static DocumentBindFragment newInstance(IMonetaryDocument doc){
        DocumentBindFragment fragment = new DocumentBindFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DocumentBindActivity.DOCUMENT, doc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showAdapterProgressBar(boolean isShow) {
        mAdapter.setShowProgressBar(isShow);
    }

    @Override
    public void openDictionaryScreen(EntityType type) {
        Intent intent = new Intent(getActivity(), LinkedDocsActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an already running LinkedDocsActivity in the
        // task instead of stacking a new copy on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // entityType tells the picker to list linked-document kinds, while type passes the kind
        // the presenter asked for.
        bundle.putSerializable("entityType", EntityType.LINKED_DOCS);
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        // Request code 30 must match the check in onActivityResult.
        startActivityForResult(intent, 30);
    }

    @Override
    @Deprecated
    public void updateFilter(EntityType type) {
        mFilterTitle.setText(DocumentHelper.getName(type, getContext()));
    }

    @Override
    public void showFilterTitle(String filterName) {
        mFilterTitle.setText(filterName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled picker, leaves the filter unchanged.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen kind under "entity", and that kind is handed to the
            // presenter.
            EntityType type = (EntityType) data.getSerializableExtra("entity");
            mPresenter.updateFilter(type);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMonetaryDocument doc = null;
        if (getArguments() != null) {
            doc = (IMonetaryDocument) getArguments().getSerializable(DocumentBindActivity.DOCUMENT);
        }
        setHasOptionsMenu(true);
        // The fragment and its presenter survive configuration changes. That is why the presenter
        // is created here and not in onCreateView, which runs again for every new view.
        setRetainInstance(true);
        // A null doc from missing arguments is passed on as is.
        mPresenter = new DocumentBindPresenter(doc, getContext());
        mPresenter.onCreate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doc_bind_fragment, container, false);

        mDocList = (RecyclerView)view.findViewById(R.id.rvDocs);
        mDescription = (TextView) view.findViewById(R.id.payment_destination_description);
        mPaymentSumm = (TextView) view.findViewById(R.id.payment_summ);
        mNotBind = (TextView) view.findViewById(R.id.not_bind);
        mFilterTitle = (TextView) view.findViewById(R.id.filter_title);
        mFilterSection = (RelativeLayout) view.findViewById(R.id.filter_section);
        mDestinationSection = (RelativeLayout) view.findViewById(R.id.payment_desttination_section);
        mProgressLayout = (RelativeLayout) view.findViewById(R.id.progressbar_layout);
        mErrorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);

        mFilterSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onFilterClicked();
            }
        });
        // The adapter starts with an empty list, and populateList fills it later.
        mAdapter = new PaidDocumentsAdapter(getContext(), new ArrayList<LinkedDocViewModel>(), false);
        mAdapter.setListener(this);
        mDocList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDocList.addItemDecoration(new SimpleDecorator(getContext(), 16, false));
        mDocList.addOnScrollListener(new SimpleScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onListEnded() {
                // Only the end-of-list event is forwarded to the presenter; the hide and show
                // callbacks are left empty.
                mPresenter.onEndList();
            }
        });
        mDocList.setAdapter(mAdapter);
        // Subscribed last, after the adapter and views exist, because the presenter may call
        // populateList or showErrorUi right away. After a configuration change this runs again
        // against the new views.
        mPresenter.subscribe();
        return view;
    }

    /**
     * Left empty, so snackbar requests from the presenter are dropped on this screen, as are
     * error-dialog requests below.
     */
    @Override
    public void showSnackbar(String text, Boolean isError, String key) {

    }

    @Override
    public void showErrorDialog(String title, String text) {

    }

    @Override
    public void showErrorUi(String text) {
        // The error layout stays visible until showMainUi hides it.
        mErrorLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) mErrorLayout.findViewById(R.id.error_text);
        textView.setText(text);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) mListener.openLoginScreen();
    }

    @Override
    public void showMainUi(boolean isShow) {
        // Ignores isShow and always hides the error layout.
        mErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressUi(boolean isShow) {
        mProgressLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void populateList(List<LinkedDocViewModel> list) {
        mAdapter.updateList(list);
    }

    @Override
    public void updateView(BigDecimal paymentSum, BigDecimal notBindedSum, String paymentDestination) {
        // Both sums go through the same formatter, so they display in one format.
        mPaymentSumm.setText(StringFormatter.formatJustPriceDividedByHundred(paymentSum));
        mNotBind.setText(StringFormatter.formatJustPriceDividedByHundred(notBindedSum));
        if (TextUtils.isEmpty(paymentDestination)) {
            // An empty or null destination hides the whole section instead of showing a blank
            // label.
            mDestinationSection.setVisibility(View.GONE);
        } else {
            mDescription.setText(paymentDestination);
        }

    }

    @Override
    public void showParentProgressBar(boolean isShow) {

    }

    @Override
    public void closeScreen() {
        if (mListener != null) mListener.closeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is treated as back and reported as consumed.
        mPresenter.onBackClicked();
        return true;
    }

    @Override
    public void OnItemClicked(int position) {
        // Forwards the adapter position of the tapped row to the presenter.
        mPresenter.onItemClicked(position);
    }

    @Override
    public void closeScreenWithResult(IDocSlim position) {
        // Passes the chosen document to the activity, which returns it to its caller under
        // "entity".
        if (mListener != null) mListener.closeScreenWithResult(position);
    }
}
