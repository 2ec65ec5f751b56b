/*
 * Maps a position transfer object into a GenericPosition for the document type given at
 * construction. apply derives a position entity type from the document type and uses it only to
 * generate an id when the meta gives none. It replaces null numeric fields with zero and maps the
 * assortment through AssortmentMapper. It then sets country, gtd, reason, cost and tracking codes.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

@Deprecated
public class DocumentPositionMapper implements Function<PositionTO, GenericPosition> {

    private MetaMapper mMetaMapper;
    private AssortmentMapper mAssortmentMapper;
    /**
     * Fixed per instance; read on every apply call to choose the type of a generated id.
     */
    private EntityType mDocType;
    private TrackingCodesMapper mCodesMapper;

    public DocumentPositionMapper(EntityType docType)
    {
        // These helper mappers are created once here and reused by every apply call, while the
        // country and gtd mappers are built anew per call.
        mCodesMapper = new TrackingCodesMapper();
        mDocType = docType;
        mMetaMapper = new MetaMapper();
        mAssortmentMapper = new AssortmentMapper();
    }

    @Override
    public GenericPosition apply(PositionTO positionTO) throws Exception {
        if (positionTO == null) return null;
        // Types missing from the switch fall back to the customer order position type; a null
        // mDocType makes the switch throw NullPointerException.
        EntityType doctype = EntityType.POSITION_CUSTOMER_ORDER;
        switch (mDocType) {
            case DEMAND:
                doctype = EntityType.POSITION_DEMAND;
                break;
            case PURCHASE_ORDER:
                doctype = EntityType.POSITION_PURCHASE_ORDER;
                break;
            case INVOICE_OUT:
                doctype = EntityType.POSITION_INVOICE;
                break;
            case INVENTORY:
                doctype = EntityType.POSITION_INVENTORY;
                break;
            case MOVE:
                doctype = EntityType.POSITION_MOVE;
                break;
            case PREPAYMENT:
                doctype = EntityType.POSITION_PREPAYMENT;
                break;
            case PREPAYMENT_RETURN:
                doctype = EntityType.POSITION_PREPAYMENT_RETURN;
                break;
            case RETAIL_DEMAND:
                doctype = EntityType.POSITION_SALES_RETURN;
                break;
            case RETAIL_SALES_RETURN:
                doctype = EntityType.POSITION_SALES_RETURN;
                break;
            case LOSS:
                doctype = EntityType.POSITION_LOSS;
                break;
            case ENTER:
                doctype = EntityType.POSITION_ENTER;
                break;
        }
        // When the meta maps to no id, a new id of the chosen position type is generated.
        Id metaId = mMetaMapper.apply(positionTO.getMeta());
        if (metaId == null) {
            metaId = Id.IdHelper.generateId(doctype);
        }
        // Null price, discount, quantity, reserve, in-transit and shipped become BigDecimal.ZERO,
        // and a null vat becomes 0.
        BigDecimal price = positionTO.getPrice() == null ? BigDecimal.ZERO : positionTO.getPrice();
        BigDecimal quantity = positionTO.getQuantity() == null ? BigDecimal.ZERO : positionTO.getQuantity();
        // The assortment is passed on even when null, and whatever AssortmentMapper returns is
        // cast to Assortment.
        GenericPosition p = new GenericPosition(
                metaId,
                price,
                positionTO.getDiscount() == null ? BigDecimal.ZERO : positionTO.getDiscount(),
                quantity,
                positionTO.getReserve() == null ? BigDecimal.ZERO : positionTO.getReserve(),
                positionTO.getInTransit() == null ? BigDecimal.ZERO : positionTO.getInTransit(),
                positionTO.getShipped() == null ? BigDecimal.ZERO : positionTO.getShipped(),
                positionTO.getVat() == null ? 0 : positionTO.getVat().intValue(),
                (Assortment) mAssortmentMapper.apply(positionTO.getAssortment())
        );
        p.setCountry(new CountryMapper().apply(positionTO.getCountry()));
        p.setGtd(new GdtMapper().apply(positionTO.getGtd()));
        p.setReason(positionTO.getReason());
        p.setCost(positionTO.getCost());
        // Tracking codes are set only when the transfer object has them, leaving the field as
        // constructed otherwise.
        if (positionTO.getTrackingCodes() != null) {
            p.setTrackingCodes(mCodesMapper.fromNetwork(positionTO.getTrackingCodes()));
        }
        return p;
    }
}
