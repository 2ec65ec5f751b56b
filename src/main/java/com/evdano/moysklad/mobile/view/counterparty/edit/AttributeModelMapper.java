/*
 * Turns a list of attribute definitions into FieldAttr view fields, filling each one with the
 * counterparty's stored value of the same id when there is one. It runs as an RxJava Function but
 * finishes synchronously through blockingGet, so apply returns the whole list to its caller.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldAttr;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AttributeModelMapper implements Function<List<AttributeMetadata>, List<Field<?>>> {

    private List<Attribute<?>> attributeValues;

    /**
     * Error text for required fields; it stays null when showErr is false, so required fields then
     * show no error.
     */
    private String mErr;

    public AttributeModelMapper(List<Attribute<?>> attrValues, boolean showErr) {
        attributeValues = attrValues;
        if (showErr) {
            mErr = "Поле не может быть пустым";
        }
    }

    @Override
    public List<Field<?>> apply(List<AttributeMetadata> metaList) throws Exception {
        List<Field<?>> list = null;

        // A null definition list yields null rather than an empty list; an empty one yields an
        // empty list.
        if (metaList != null) {
            list = Observable.fromIterable(metaList).map(new Function<AttributeMetadata, Field<?>>() {
                @Override
                public Field<?> apply(AttributeMetadata attributeMetadata) throws Exception {
                    Attribute<?> attr = getAttribute(attributeMetadata.getId());

                    boolean isReq = false;
                    // A null required flag counts as not required.
                    if (attributeMetadata.getRequired() != null && attributeMetadata.getRequired()) {
                        isReq = attributeMetadata.getRequired();
                    }

                    if (attr != null) {
                        return new FieldAttr<>(FieldType.ATTRIBUTE, attributeMetadata.getName(), attr.getValue(), isReq ? mErr : null, isReq, attr.getType(), attributeMetadata.getId());
                    } else {
                        // With no stored value, the field is empty and its type comes from the
                        // metadata's type string instead of from an attribute.
                        return new FieldAttr<>(FieldType.ATTRIBUTE, attributeMetadata.getName(), null, isReq ? mErr : null, isReq, AttributeType.Companion.getType(attributeMetadata.getType()), attributeMetadata.getId());
                    }

                }
            }).toList().blockingGet();
        }

        return list;
    }

    private Attribute getAttribute(Id attributeId) {
        if (attributeValues != null && attributeId != null) {
            // Linear scan that returns the first value whose id equals the requested one; a null
            // values list or a null id gives null.
            for (Attribute attr : attributeValues) {
                if (attr.getId().equals(attributeId)) {
                    return attr;
                }
            }
        }
        return null;
    }
}
