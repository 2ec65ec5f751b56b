/*
 * Hosts the retail store list screen. onCreate creates the presenter, and onCreateView builds the
 * swipe-to-refresh layout, the error panel and the RecyclerView before asking the presenter to
 * subscribe, so results only arrive once those views exist. The presenter drives the screen
 * through the view methods: progress, list data, error text, snackbar and login. A tap travels
 * from the adapter to the fragment, then to the presenter, and back through openFullReportScreen,
 * which starts the store detail activity. A host activity that implements BaseFragmentInterface is
 * kept from onAttach and is needed for snackbars and login navigation.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.domain.model.common.RetailStore;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetailStoresListFragment extends BaseFragment implements
        RetailStoresListProtocol.RetailStoresListView,
        RetailStoresListAdapter.RetailStoreStatListener {

    private View mErrorLayout;
    private View mFragment;
    private TextView mErrorText;
    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRecyclerView;
    private RetailStoresListProtocol.RetailStoresListPresenter mPresenter;
    private RetailStoresListAdapter mAdapter;
    private BaseFragmentInterface mListener;

    public static RetailStoresListFragment newInstance() {
        return new RetailStoresListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter may call openLoginScreen right away, which works because onAttach has
        // already stored the host listener by the time onCreate runs.
        mPresenter = new RetailStoresListPresenter(getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_dashbord_retailstores, container, false);

        mSwipe = mFragment.findViewById(R.id.swipe);
        // A pull simply repeats the presenter's load.
        mSwipe.setOnRefreshListener(() -> {
            RetailStoresListFragment.this.mPresenter.onSwipeRefresh();
        });

        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorText = mFragment.findViewById(R.id.error_text);

        mRecyclerView = mFragment.findViewById(R.id.dashboard_rv_retailstores);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with its own empty list and is filled later through updateData.
        mAdapter = new RetailStoresListAdapter(new ArrayList<>(), this, getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The list stays hidden until the presenter reports a successful load through
        // showMainUi(true).
        mRecyclerView.setVisibility(View.GONE);

        // Runs each time the view is created, after every field above is assigned, because
        // presenter callbacks touch these views.
        mPresenter.subscribe();

        return mFragment;
    }

    @Override
    public void populateList(List<RetailStoreReport> list) {
        mAdapter.updateData(list);
        // The trailing progress row is turned off once real data is in place.
        mAdapter.setShowProgressBar(false);
    }

    @Override
    public void showMainUi(boolean show) {
        // Hiding the main UI does not show the error panel; showErrorUi does that separately.
        if (show) {
            mErrorLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorUi(String error) {
        setHasOptionsMenu(false);
        showMainUi(false);

        showProgressUi(false);
        mSwipe.setRefreshing(false);
        mErrorText.setText(error);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressUi(boolean show) {
        // Progress is shown only through the swipe refresh indicator.
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showParentProgressBar(boolean b) {

    }

    @Override
    public void showSnackbar(String text, Boolean isError, String actionText) {
        // Snackbars are shown only when a host listener is attached. Snackbar.make throws
        // IllegalArgumentException when it finds no suitable parent, and that is caught so the
        // screen does not crash.
        if (mListener != null) {
            try {
                Snackbar.make(mFragment.findViewById(R.id.content), text, Snackbar.LENGTH_LONG)
                        .show();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {

    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) mListener.openLoginScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface)context;
        }
    }

    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemClicked(position);
    }

    @Override
    public void openFullReportScreen(RetailStore retailStore, BigDecimal balance) {
        // The store id, name and balance are passed under the keys STORE_ID, STORE_NAME and
        // BALANCE; the receiving side has to read the same keys.
        Intent intent = new Intent(getContext(), RetailStoreStatActivity.class);
        intent.putExtra("STORE_ID", retailStore.getId());
        intent.putExtra("STORE_NAME", retailStore.getName());
        intent.putExtra("BALANCE", balance);
        startActivity(intent);
    }
}
