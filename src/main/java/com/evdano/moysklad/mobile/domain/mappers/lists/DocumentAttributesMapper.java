/*
 * Converts the attribute list of a document response into domain Attribute objects and picks the
 * conversion by each item's type string. Strings, booleans, doubles, dates and integers become
 * typed Attribute values. A file attribute becomes an AttributeWithFile. Any other type is read as
 * a reference to another entity, and its nested meta map becomes an Id plus a display name. Every
 * item gets its Meta from a fresh MetaMapper, and the list is mapped synchronously, in input
 * order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import android.net.Uri;

import com.google.gson.internal.LinkedTreeMap;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.UUID;

/** use [NewDocumentAttributesMapper] */
@kotlin.Deprecated(
    message = "use NewDocumentAttributesMapper"
)
public class DocumentAttributesMapper implements Function<List<AttributesItemTO>, List<Attribute<?>>> {

    @Override
    public List<Attribute<?>> apply(List<AttributesItemTO> inAttributes) throws Exception {
        // A null input list yields null rather than an empty list, so callers must null-check; an
        // empty list yields an empty list.
        if (inAttributes == null) return null;
        // The mapping runs synchronously on the calling thread through blockingGet, and output
        // order matches input order. An exception from any item aborts the whole list: runtime
        // exceptions are rethrown and checked ones come back wrapped in RuntimeException. RxJava
        // also rejects a null returned by the mapper.
        return Observable.fromIterable(inAttributes)
                .map(new Function<AttributesItemTO, Attribute<?>>() {
                    @Override
                    public Attribute<?> apply(AttributesItemTO inAttributesItem) throws Exception {
                        // The item type string selects both the value cast and the AttributeType;
                        // cases that share a body accept alias spellings of the same kind.
                        switch (inAttributesItem.getType()) {
                            case "string":
                            case "text":
                            case "link":
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.Companion.getType(inAttributesItem.getType()),
                                        (String) inAttributesItem.getValue(),
                                        inAttributesItem.getName());
                            case "boolean":
                            case "bool":
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.Companion.getType(inAttributesItem.getType()),
                                        (Boolean) inAttributesItem.getValue(),
                                        inAttributesItem.getName());
                            // Both "time" and "date" are stored as AttributeType.DATE instead of
                            // being looked up. The string value is parsed by DateFormatter into
                            // the attribute value.
                            case "time":
                            case "date":
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.DATE,
                                        DateFormatter.parse((String) inAttributesItem.getValue()),
                                        inAttributesItem.getName());
                            case "long":
                            case "int":
                                // Gson reads untyped JSON numbers as Double, so the Double branch
                                // is the usual path and truncates toward zero, e.g. 42.0 gives 42L
                                // and 3.7 gives 3L. A value that already holds a Long is cast
                                // directly.
                                Long longValue = 0L;
                                if (inAttributesItem.getValue() instanceof Double) {
                                    longValue = ((Double) inAttributesItem.getValue()).longValue();
                                } else {
                                    longValue = (Long) inAttributesItem.getValue();
                                }
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.LONG,
                                        longValue,
                                        inAttributesItem.getName());
                            case "double":
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.Companion.getType(inAttributesItem.getType()),
                                        (Double) inAttributesItem.getValue(),
                                        inAttributesItem.getName());
                            // The value of a file attribute is its href. The download link comes
                            // from the separate file download object.
                            case "file":
                                String href = (String) inAttributesItem.getValue();
                                FileRepresentation representation = null;
                                // A FileRepresentation is built only when both the href and the
                                // download object are present; otherwise the attribute carries a
                                // null representation.
                                if (href != null && inAttributesItem.getFileDownLoadTO() != null) {
                                    String downLoadHref = inAttributesItem.getFileDownLoadTO().getHref();
                                    representation = new FileRepresentation(href, null, downLoadHref);
                                }
                                return  new AttributeWithFile(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        href, inAttributesItem.getName(),
                                        representation);

                            // Any unlisted type is treated as an entity reference whose value Gson
                            // left as a LinkedTreeMap holding "meta" (with "href" and "type") and
                            // "name".
                            default:
                                LinkedTreeMap<String,Object> value = (LinkedTreeMap<String, Object>) inAttributesItem.getValue();
                                LinkedTreeMap<String,Object> meta = (LinkedTreeMap<String, Object>) value.get("meta");
                                // The final path segment of the meta href must be a UUID string,
                                // otherwise UUID.fromString throws IllegalArgumentException.
                                Uri parse = Uri.parse((String) meta.get("href"));
                                Id id = new Id(
                                        EntityType.Companion.getType((String) meta.get("type")),
                                        (String) meta.get("href"),
                                        UUID.fromString(parse.getLastPathSegment()));

                                // Here the AttributeType comes from the nested meta type, not from
                                // the item's own type string, and the same string also picks the
                                // EntityType in the Id.
                                return new Attribute<>(
                                        new MetaMapper().apply(inAttributesItem.getMeta()),
                                        AttributeType.Companion.getType((String) meta.get("type")),
                                        new AttributeEntityValue(id, (String) value.get("name")),
                                        inAttributesItem.getName());
                        }
                    }
                })
                .toList().blockingGet();
    }
}
