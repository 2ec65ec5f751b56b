/*
 * Defines the contract between the document-binding presenter and its view: the presenter receives
 * scroll-end, filter, back and item events, and the view shows the list, totals and filter title
 * and returns the chosen document.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.math.BigDecimal;
import java.util.List;

public interface DocumentBindProtocol {
	interface DocBindView extends IView {
		void populateList(List<LinkedDocViewModel> list);

		void closeScreenWithResult(IDocSlim object);

		void openDictionaryScreen(EntityType type);

		@Deprecated
		void updateFilter(EntityType newType);

		/**
		 * The presenter calls this with false once a page shorter than the page size arrives.
		 */
		void showAdapterProgressBar(boolean isEnd);

		void showFilterTitle(String type);

		void closeScreen();

		/**
		 * Receives the document sum, that sum minus the linked sums of already-paid documents, and
		 * the document description.
		 */
		void updateView(BigDecimal sum, BigDecimal sum1, String name);
	}

	interface DocBindPresenter extends IPresenter {
		void onEndList();

		/**
		 * A null type means no type restriction.
		 */
		void updateFilter(EntityType newType);

		void onFilterClicked();

		void onBackClicked();

		void onItemClicked(int position);
	}
}
