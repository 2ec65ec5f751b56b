/*
 * Stores the constructor's title in onwerTitle, the only final field. Sum, description and linked
 * documents are public and assigned after construction.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;

import java.util.List;

public class RetailCashViewModel extends DocumentViewModel {
    public final String onwerTitle;

    public String sum;

    public String description;

    public List<IDocBase> linkedDocuments;

    public RetailCashViewModel(String title) {
        this.onwerTitle = title;
    }
}
