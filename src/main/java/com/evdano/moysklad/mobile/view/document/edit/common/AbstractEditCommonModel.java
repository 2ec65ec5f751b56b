/*
 * Holds the editor's view model for one document. Header details are single Field values, while
 * the organization, counterparty, document and custom-attribute sections are lists of Field. Two
 * plain flags start as false. The class has no behaviour, so callers fill its public fields
 * directly.
 */
package com.evdano.moysklad.mobile.view.document.edit.common;

import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;

import java.util.List;

public abstract class AbstractEditCommonModel {
    // Document info section
    public Field<String> name;
	public Field<String> date;
    public Field<String> ownerGroupName;
    public Field<String> ownerEmployeeName;
    public Field<Integer> state;
    public Field<Boolean> isShared;
	public Field<Boolean> isDraft;
	public Field<String> documentType;

    // Organization section
    public List<Field> orgSection;

    // Counterparty section
    public List<Field> counterpartySection;

    // Document section
    public List<Field> documentSection;

    // Custom attributes section
    public List<Field> documentAttributes;

    // Service fields
	public boolean isNew = false;
	public boolean withErrors = false;
}
