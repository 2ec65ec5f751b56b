/*
 * Builds by hand the whole mapper graph needed to turn inventory document positions from the
 * network into domain DocumentPosition objects. The constructor wires shared leaf mappers into an
 * assortment mapper and then into DocumentNewerPositionMapper. apply sends every position through
 * that one graph, tagged as an inventory entity. The assortment and bundle-component mappers
 * reference each other, so that cycle is closed through a lazily read array slot.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGdtMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;

import io.reactivex.Observable;

import java.util.List;

public class InventoryDocumentNewPositionsMapper {
    /**
     * Holds the top of the mapper graph. It is built once per instance and used for every position
     * passed to apply.
     */
    private final DocumentNewerPositionMapper docPositionMapper;

    public InventoryDocumentNewPositionsMapper() {
        // A single meta mapper instance is shared by every mapper in the graph.
        NewMetaMapper metaMapper = new NewMetaMapper();
        // One currency mapper feeds the sale, buy and minimum price mappers alike.
        NewCurrencyMapper currencyMapper = new NewCurrencyMapper(metaMapper);
        // A one-element array lets the lambda below capture an effectively final reference whose
        // slot is filled only after the assortment mapper exists. This breaks the cycle in which
        // bundle components need the assortment mapper that contains them. The supplier returns
        // null if it is read during construction, so NewerBundleComponentMapper must only call it
        // later, while mapping.
        NewerSingleAssortmentMapper[] assortmentMapper = new NewerSingleAssortmentMapper[1];
        assortmentMapper[0] = new NewerSingleAssortmentMapper(
            metaMapper,
            new NewerSalePriceMapper(currencyMapper),
            new NewerBundleComponentMapper(
                metaMapper, () -> assortmentMapper[0]
            ),
            new NewEmployeeMapper(metaMapper, new NewImageMapper(metaMapper)),
            new NewGroupMapper(metaMapper),
            new NewProductFolderMapper(metaMapper),
            new NewBarcodesMapper(),
            new NewerBuyPriceMapper(currencyMapper),
            new NewerMinPriceMapper(currencyMapper)
        );

        // The position mapper receives the same assortment instance that the bundle component
        // supplier returns, so nested components and top-level positions map identically.
        docPositionMapper = new DocumentNewerPositionMapper(
            metaMapper,
            assortmentMapper[0],
            new TrackingCodesMapper(),
            new NewerPositionExtrasMapper(),
            new NewGdtMapper(),
            new NewerCountryMapper(metaMapper)
        );
    }

    /**
     * Every position is mapped with EntityType.INVENTORY. The input must be non-null, since
     * fromIterable rejects null, and mapping blocks until all positions are done.
     */
    public List<DocumentPosition> apply(List<NewPositionTO> inPositions) throws Exception {
        return Observable.fromIterable(inPositions)
                .map(to -> docPositionMapper.documentPositionFromNetwork(
                    to, EntityType.INVENTORY
                ))
                .toList().blockingGet();
    }
}
