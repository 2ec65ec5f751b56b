/*
 * Turns a meta object transfer object into a BaseDocument, returned as an IDocBase, built from its
 * mapped meta, its name and its moment.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;

import io.reactivex.functions.Function;

import java.util.Date;

public class DocumentMetaMapper implements Function<MetaObjectTO, IDocBase> {

    private MetaMapper mMapper;

    public  DocumentMetaMapper () {
        mMapper = new MetaMapper();
    }

    @Override
    public IDocBase apply(MetaObjectTO metaObjectTO) throws Exception {
        // Missing values get defaults: a null name becomes "doc", and a moment for which
        // DateFormatter.parse returns null becomes the current time. The moment is parsed twice,
        // once for the check and once for the value.
        if (metaObjectTO == null) return null;
        return new BaseDocument(
                mMapper.apply(metaObjectTO.getMeta()),
                metaObjectTO.getName() == null ? "doc" : metaObjectTO.getName(),
                DateFormatter.parse(metaObjectTO.getMoment()) == null ?
                        new Date() : DateFormatter.parse(metaObjectTO.getMoment())
        );
    }
}
