/*
 * Turns a list of attribute metadata into editable form fields, pairing each definition with the
 * stored value whose id matches. It works as an RxJava Function but runs synchronously: the stream
 * over the list is collected with blockingGet on the calling thread, and output order follows
 * input order, one field per metadata entry.
 */
package com.evdano.moysklad.mobile.view.good.vm;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldAttr;
import com.evdano.moysklad.mobile.view.good.common.FieldId;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AssortmentAttributeModelMapper implements Function<List<AttributeMetadata>, List<Field<?>>> {

    private List<Attribute<?>> attributeValues;
    private String emptyFieldError;

    public AssortmentAttributeModelMapper(List<Attribute<?>> attributeValues, boolean isEmptyFieldCheckEnabled) {
        this.attributeValues = attributeValues;
        if (isEmptyFieldCheckEnabled) {
            // Set only when the check is on; otherwise emptyFieldError stays null and even
            // required fields get no error text.
            this.emptyFieldError = "Поле не может быть пустым";
        }
    }

    @Override
    public List<Field<?>> apply(List<AttributeMetadata> attributes) throws Exception {

        // Null metadata gives null, not an empty list.
        if (attributes == null) return null;

        return Observable.fromIterable(attributes).map(new Function<AttributeMetadata, Field<?>>() {
            @Override
            public Field apply(AttributeMetadata attributeMetadata) throws Exception {
                Attribute attribute = getAttribute(attributeMetadata.getId());
                // A null required flag counts as not required.
                boolean required = attributeMetadata.getRequired() != null && attributeMetadata.getRequired();
                if (attribute != null) {
                    // With a stored value, the field takes that value and its type from the
                    // attribute itself.
                    return new FieldAttr<>(FieldId.ATTRIBUTE, attributeMetadata.getName(), attribute.getValue(), required ? emptyFieldError : null, required, attribute.getType(), attributeMetadata.getId());
                } else {
                    // Without one, the value is null and the type is resolved from the metadata's
                    // type through AttributeType.
                    return new FieldAttr<>(FieldId.ATTRIBUTE, attributeMetadata.getName(), null, required ? emptyFieldError : null, required, AttributeType.Companion.getType(attributeMetadata.getType()), attributeMetadata.getId());
                }
            }
        }).toList().blockingGet();
    }

    /**
     * Linear scan returning the first attribute with an equal id; a null list or null id yields
     * null, so the field is built empty.
     */
    private Attribute getAttribute(Id id) {
        if (attributeValues != null && id != null) {
            for (Attribute attribute : attributeValues) {
                if (attribute.getId().equals(id)) {
                    return attribute;
                }
            }
        }
        return null;
    }
}
