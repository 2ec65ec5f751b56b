/*
 * Turns attribute metadata into editor fields by pairing each metadata entry with the document's
 * stored value of the same id. apply streams the metadata through RxJava, builds one FieldAttr per
 * entry and collects them synchronously. getAttribute does a linear search over the values handed
 * to the constructor. Required entries get the empty-field message only when the mapper was built
 * with errors enabled.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.FieldAttr;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AttributeModelMapper implements Function<List<AttributeMetadata>, List<Field>> {

    private List<Attribute<?>> attributeValues;
    /**
     * Stays null unless withErrors is true, so required fields then carry no error text.
     */
    private String mErr;

    public AttributeModelMapper(List<Attribute<?>> attributeValues, boolean withErrors) {
        this.attributeValues = attributeValues;
        if (withErrors) {
            mErr = "Поле не может быть пустым";
        }
    }

    @Override
    public List<Field> apply(List<AttributeMetadata> metas) throws Exception {
        if (metas == null) {
            // A null metadata list yields null rather than an empty list.
            return null;
        }

        // fromIterable has no scheduler here, so blockingGet runs on the calling thread and the
        // result keeps the metadata order.
        return Observable.fromIterable(metas).map(new Function<AttributeMetadata, Field>() {
            @Override
            public Field apply(AttributeMetadata attributeMetadata) throws Exception {
                Attribute docAttribute = getAttribute(attributeMetadata.getId());
                // A null required flag counts as not required.
                boolean isRequired = (attributeMetadata.getRequired() != null && attributeMetadata.getRequired()) ? attributeMetadata.getRequired() : false;
                if (docAttribute != null) {
                    // When a stored value exists, both its value and its type come from the stored
                    // attribute.
                    FieldAttr attributeField = new FieldAttr<>(FieldType.ATTRIBUTE, attributeMetadata.getName(), docAttribute.getValue(),
                            isRequired ? mErr : null, isRequired, docAttribute.getType(), attributeMetadata.getId());
                    return attributeField;
                } else {
                    // Without a stored value, the field is empty and its type is derived from the
                    // metadata's type.
                    FieldAttr attributeField = new FieldAttr<>(FieldType.ATTRIBUTE, attributeMetadata.getName(), null,
                            isRequired ? mErr : null, isRequired, AttributeType.Companion.getType(attributeMetadata.getType()), attributeMetadata.getId());
                    return attributeField;
                }
            }
        }).toList().blockingGet();
    }



    /**
     * Returns the first value whose id equals metaId, or null when the list or the id is null or
     * nothing matches.
     */
    private Attribute getAttribute(Id metaId) {

        if (attributeValues != null && metaId != null) {

            for (Attribute docAttribute : attributeValues) {

                if (docAttribute.getId().equals(metaId)) {
                    return docAttribute;
                }
            }
        }
        return null;
    }
}
