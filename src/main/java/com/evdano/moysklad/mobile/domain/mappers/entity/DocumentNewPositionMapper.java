/*
 * Maps a position transfer object into a GenericPosition for the document type given at
 * construction. The constructor wires a NewerSingleAssortmentMapper graph by hand. apply derives a
 * position entity type from the document type and takes the id from the meta, or generates one of
 * that type. It fills null numeric fields with zero, then sets country, gtd, reason, cost and
 * tracking codes.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.math.BigDecimal;
import java.util.Objects;

@Deprecated
public class DocumentNewPositionMapper{

    private MetaMapper mMetaMapper;
    private NewerSingleAssortmentMapper mAssortmentMapper;
    /**
     * Fixed per instance; used only to choose the entity type of generated position ids.
     */
    private EntityType mDocType;
    private TrackingCodesMapper mCodesMapper;

    public DocumentNewPositionMapper(EntityType docType)
    {
        mCodesMapper = new TrackingCodesMapper();
        mDocType = docType;
        mMetaMapper = new MetaMapper();
        // One NewMetaMapper and one NewCurrencyMapper instance are shared by every sub-mapper
        // built below.
        NewMetaMapper metaMapper = new NewMetaMapper();
        NewCurrencyMapper newCurrencyMapper = new NewCurrencyMapper(metaMapper);
        // the bundle component mapper refers back to the assortment mapper through this holder
        final NewerSingleAssortmentMapper[] assortmentMapper = new NewerSingleAssortmentMapper[1];
        assortmentMapper[0] = new NewerSingleAssortmentMapper(
                metaMapper,
                new NewerSalePriceMapper(newCurrencyMapper),
                new NewerBundleComponentMapper(metaMapper, () -> assortmentMapper[0]),
                new NewEmployeeMapper(metaMapper, new NewImageMapper(metaMapper)),
                new NewGroupMapper(metaMapper),
                new NewProductFolderMapper(metaMapper),
                new NewBarcodesMapper(),
                new NewerBuyPriceMapper(newCurrencyMapper),
                new NewerMinPriceMapper(newCurrencyMapper)
        );
        mAssortmentMapper = assortmentMapper[0];
    }

    public GenericPosition apply(NewPositionTO positionTO) throws Exception {
        if (positionTO == null) return null;
        // Any document type not listed in the switch keeps the customer order position type.
        // mDocType must be non-null, since switching on a null enum throws NullPointerException.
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
        // The chosen type matters only when the meta maps to no id; then a fresh id of that
        // position type is generated instead.
        Id metaId = mMetaMapper.apply(positionTO.getMeta());
        if (metaId == null) {
            metaId = Id.IdHelper.generateId(doctype);
        }
        // Missing price, discount, quantity, reserve, in-transit and shipped amounts become
        // BigDecimal.ZERO and a missing vat becomes 0, so these constructor slots never receive
        // null.
        BigDecimal price = positionTO.getPrice() == null ? BigDecimal.ZERO : positionTO.getPrice();
        BigDecimal quantity = positionTO.getQuantity() == null ? BigDecimal.ZERO : positionTO.getQuantity();
        // The assortment is required: Objects.requireNonNull throws NullPointerException for a
        // position without one, and the mapped result is cast to Assortment.
        GenericPosition p = new GenericPosition(
                metaId,
                price,
                positionTO.getDiscount() == null ? BigDecimal.ZERO : positionTO.getDiscount(),
                quantity,
                positionTO.getReserve() == null ? BigDecimal.ZERO : positionTO.getReserve(),
                positionTO.getInTransit() == null ? BigDecimal.ZERO : positionTO.getInTransit(),
                positionTO.getShipped() == null ? BigDecimal.ZERO : positionTO.getShipped(),
                positionTO.getVat() == null ? 0 : positionTO.getVat().intValue(),
                (Assortment) mAssortmentMapper.fromNetwork(Objects.requireNonNull(positionTO.getAssortment()))
        );
        p.setCountry(new NewCountryMapper().apply(positionTO.getCountry()));
        p.setGtd(new GdtMapper().apply(positionTO.getGtd()));
        p.setReason(positionTO.getReason());
        p.setCost(positionTO.getCost());
        // Tracking codes are set only when present. Country and gtd are always set, even from null
        // input, with whatever their mappers return.
        if (positionTO.getTrackingCodes() != null) {
            p.setTrackingCodes(mCodesMapper.fromNetwork(positionTO.getTrackingCodes()));
        }
        return p;
    }
}
