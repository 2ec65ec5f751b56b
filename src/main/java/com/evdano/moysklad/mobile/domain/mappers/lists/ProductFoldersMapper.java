/*
 * Converts a page of product folder transfer objects into domain ProductFolder objects by
 * streaming its rows through a shared ProductFolderMapper and collecting them synchronously.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductFolderMapper;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ProductFoldersMapper implements Function<DataList<ProductFolderTO>, List<ProductFolder>> {

    private ProductFolderMapper mMapper = new ProductFolderMapper();

    @Override
    public List<ProductFolder> apply(DataList<ProductFolderTO> productFolderTODataList) throws Exception {
        // Stays null when the page or its row list is null, so callers get null rather than an
        // empty list; an empty row list yields an empty list.
        List<ProductFolder> res = null;
        if (productFolderTODataList != null && productFolderTODataList.getRows() != null) {
            res = Observable.fromIterable(productFolderTODataList.getRows())
                    .map(mMapper)
                    .toList()
                    .blockingGet();
        }
        return res;
    }
}
