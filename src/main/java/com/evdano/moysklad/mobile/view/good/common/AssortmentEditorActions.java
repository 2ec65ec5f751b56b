/*
 * Static factories that build the action objects the assortment editor uses to report field
 * changes. Each attribute factory wraps its arguments in a GoodAttrAction tagged with one of the
 * CHANGE_ATTR_* types. The image factory builds a GoodImageAction tagged CHANGE_IMAGE. Consumers
 * tell them apart by the type field inherited from GoodAction and then read the subclass fields.
 */
package com.evdano.moysklad.mobile.view.good.common;

import android.net.Uri;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

public class AssortmentEditorActions {
    /**
     * Dictionary attributes have no list position, so 0 is passed in its place.
     */
    public static <T> GoodAction changeAttributeDict(FieldId fieldId, boolean isRequired, T value,
                                                     String error, Id attributeId, AttributeType attributeType) {
        return new GoodAttrAction<>(GoodAction.ActionsType.CHANGE_ATTR_DICTIONARY_FIELD,
                fieldId, isRequired, value, error, 0, attributeId, attributeType);
    }

    /**
     * Text attributes keep the caller's position, so position 3 stays 3 on the built action.
     */
    public static <T> GoodAction changeAttributeText(FieldId fieldId, boolean isRequired,
                                                     T value, String error, int position, Id attributeId,
                                                     AttributeType attributeType) {
        return new GoodAttrAction<>(GoodAction.ActionsType.CHANGE_ATTR_ET_FIELD,
                fieldId, isRequired, value, error, position, attributeId, attributeType);
    }

    /**
     * Date attributes, like dictionary ones, are built with position 0.
     */
    public static <T> GoodAction changeAttributeDate(FieldId fieldId, boolean isRequired, T value, String error,
                                                     Id attributeId, AttributeType attributeType) {
        return new GoodAttrAction<>(GoodAction.ActionsType.CHANGE_ATTR_DATE_FIELD,
                fieldId, isRequired, value, error, 0, attributeId, attributeType);
    }

    /**
     * The value is a Boolean rather than a generic T, so the result is a GoodAttrAction<Boolean>.
     */
    public static GoodAction changeAttributeSwitch(FieldId fieldId, boolean isRequired, Boolean value, String error,
                                                   int position, Id attributeId, AttributeType attributeType) {
        return new GoodAttrAction<>(GoodAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD,
                fieldId, isRequired, value, error, position, attributeId, attributeType);
    }

    /**
     * Builds a GoodImageAction<Uri>; no required flag, error text or position is passed.
     */
    public static GoodAction changeImage(FieldId fieldId, Uri value) {
        return new GoodImageAction<>(GoodAction.ActionsType.CHANGE_IMAGE, fieldId, value);
    }

    /**
     * File attributes are also given position 0.
     */
    public static <T> GoodAction changeAttributeFile(FieldId fieldId, boolean isRequired, T value, String error,
                                                     Id attributeId, AttributeType attributeType) {
        return new GoodAttrAction<>(GoodAction.ActionsType.CHANGE_ATTR_FILE_FIELD,
                fieldId, isRequired, value, error, 0, attributeId, attributeType);
    }
}
