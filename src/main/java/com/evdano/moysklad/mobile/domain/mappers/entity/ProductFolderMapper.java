/*
 * Converts a ProductFolderTO into a ProductFolder, carrying over meta, path name, name and code
 * and parsing the id and account id into UUIDs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;

import io.reactivex.functions.Function;

import java.util.UUID;

@Deprecated
public class ProductFolderMapper implements Function<ProductFolderTO, ProductFolder> {
    @Override
    public ProductFolder apply(ProductFolderTO productFolderTO) throws Exception {
        if (productFolderTO == null) return null;
        final ProductFolder folder = new ProductFolder(
                new MetaMapper().apply(productFolderTO.getMeta()),
                productFolderTO.getPathName(),
                productFolderTO.getName() != null ? productFolderTO.getName() : "",
                null,
                productFolderTO.getCode(),
                productFolderTO.getId() != null ? UUID.fromString(productFolderTO.getId()) : null,
                productFolderTO.getAccountId() != null ? UUID.fromString(productFolderTO.getAccountId()) : null
        );
        return folder;
    }
}
