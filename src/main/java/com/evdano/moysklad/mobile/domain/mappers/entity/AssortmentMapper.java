/*
 * Converts one API assortment object into a domain object. The concrete class (product, variant,
 * service, bundle or consignment) is chosen from the entity type that MetaMapper reads from the
 * DTO's meta. apply first builds an optional one-item image list, then fills type-specific fields
 * in the switch, then sets the fields shared by every result: owner, group, shared flag, sale
 * prices and, except for services, stock figures. Variants fill their missing image, buy price,
 * VAT, code, sale prices and tracking type from the nested product DTO. Any entity type not
 * handled by the switch makes apply return null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.AssortmentTO;
import com.evdano.moysklad.mobile.data.api.dto.ProductTO;
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO;
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.BundleComponentListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.SalePricesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.PriceListToNewPriceListMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.Consigment;
import com.evdano.moysklad.mobile.domain.model.assortment.Product;
import com.evdano.moysklad.mobile.domain.model.assortment.Service;
import com.evdano.moysklad.mobile.domain.model.assortment.TrackingType;
import com.evdano.moysklad.mobile.domain.model.assortment.Variant;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Uom;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Deprecated
public class AssortmentMapper implements Function<AssortmentTO, IAssortment> {



    /**
     * Kept for the life of the mapper and reused on every call. It converts the older sale-price
     * list into the newer price-list form, both for the result and for a variant's nested product.
     */
    PriceListToNewPriceListMapper priceListToNewPriceListMapper = new PriceListToNewPriceListMapper();

    @Override
    public IAssortment apply(AssortmentTO dto) throws Exception {
        // Stays null when the entity type matches no case, so the shared block below is skipped
        // and null is returned.
        Assortment assortment = null;
        // The type read here drives both the image fallback and the switch. dto.getMeta() is
        // passed on without a null check.
        Id id = new MetaMapper().apply(dto.getMeta());
        ImageTO imageTO = dto.getImage();

        // a variant without its own image takes the product's image
        if(id.getType()==EntityType.VARIANT && imageTO==null && dto.getProduct() != null)
            imageTO = dto.getProduct().getImage();
        Image image = null;
        if (imageTO != null) {
            Id imageMeta = null;
            // Image meta is mapped only when it is present and has a type; otherwise the image
            // carries null meta.
            if(imageTO.getMeta()!=null && imageTO.getMeta().getType()!=null) {
                imageMeta = new MetaMapper().apply(imageTO.getMeta());
            }
            // Miniature and tiny hrefs are read only when those objects exist. The sixth argument
            // is always null here.
            image = new Image(imageTO.getTitle(), imageTO.getFilename(),
                    imageTO.getMiniature() != null ? imageTO.getMiniature().getHref() : null,
                    imageTO.getTiny() != null ? imageTO.getTiny().getHref() : null,
                    DateFormatter.parse(imageTO.getUpdated()),null,imageMeta);
        }

        // The list stays null, not empty, when there is no image. Every case receives this same
        // list instance, and so does a variant's nested product.
        ArrayList<Image> images = null;
        if (image != null) {
            images = new ArrayList<>();
            images.add(image);
        }

        // Only the product and variant cases replace a null name with this value, and only the
        // variant does the same for its description. Service, bundle and consignment pass the name
        // through unchanged, possibly as null.
        String emptyStr = "";

        switch (id.getType()) {
            case PRODUCT: {
                // UUID.fromString throws IllegalArgumentException on a malformed id string, and
                // that exception leaves apply. Null ids simply stay null.
                assortment = new Product(id,
                        images,
                        dto.getName() != null ? dto.getName() : emptyStr,
                        dto.getDescription(),
                        dto.getCode(),
                        dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                        dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null);
                ((Product) assortment).setArticle(dto.getArticle());
                // The folder is mapped only when present; the path name is copied as is, even when
                // null.
                if (dto.getProductFolder() != null) {
                    ((Product) assortment).setProductFolder(new ProductFolderMapper().apply(dto.getProductFolder()));
                }
                ((Product) assortment).setPathName(dto.getPathName());
                if (dto.getUom() != null) {

                    UomTO uomTO = dto.getUom();
                    // uomTO.getMeta() goes to MetaMapper unchecked once the uom itself is present.
                    Uom uom = new Uom(new MetaMapper().apply(uomTO.getMeta()), uomTO.getName(), uomTO.getDescription(), uomTO.getCode());

                    ((Product) assortment).setUom(uom);
                }

                ((Product) assortment).setSerialTrackable(dto.isSerialTrackable());

                ((Product) assortment).setBuyPrice(new BuyPriceMapper().apply(dto.getBuyPrice()));

                // If the DTO has no barcode list, the product's barcodes are left untouched.
                setBarcodes(dto, assortment);

                // A missing VAT becomes zero, so a DTO with vat null yields BigDecimal.ZERO rather
                // than null.
                assortment.setVat(dto.getVat() != null ? dto.getVat() : BigDecimal.ZERO);

                // Tracking type is set only when the DTO string resolves to a known TrackingType.
                setTrackingTypeForNotVariant(dto, assortment);

                break;

            }
            case VARIANT: {
                // Unlike a product, a variant also gets an empty description in place of null.
                assortment = new Variant(id,
                        images,
                        dto.getName() != null ? dto.getName() : emptyStr,
                        dto.getDescription() != null ? dto.getDescription() : emptyStr,
                        dto.getCode(),
                        dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                        dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null);

                // The variant's own buy price is taken first. If it is absent, the check further
                // down fills it from the product DTO.
                if (dto.getBuyPrice() != null) {
                    ((Variant) assortment).setBuyPrice(new BuyPriceMapper().apply(dto.getBuyPrice()));
                }
                if (dto.getProduct() != null) {
                    ProductTO productTO = dto.getProduct();
                    // The nested Product is built only when the product DTO has both an id and an
                    // account id. Without them the variant gets no product, but the barcode,
                    // buy-price and tracking-type steps below still run.
                    if ( productTO.getId() != null &&  productTO.getAccountId() != null ) {
                        // The product reuses the variant's image list, which may itself hold the
                        // product's image through the fallback above.
                        Product product = new Product(
                                new MetaMapper().apply(productTO.getMeta()),
                                images,
                                productTO.getName(),
                                productTO.getDescription(),
                                productTO.getCode(),
                                productTO.getId() != null ? UUID.fromString(productTO.getId()) : null,
                                productTO.getAccountId() != null ? UUID.fromString(productTO.getAccountId()) : null
                        );
                        product.setArticle(productTO.getArticle());
                        if (productTO.getProductFolder() != null) {
                            product.setProductFolder(new ProductFolderMapper().apply(productTO.getProductFolder()));
                        }
                        product.setPathName(productTO.getPathName());

                        product.setSerialTrackable(productTO.isSerialTrackable());

                        // The new-form prices are derived from product.getSalePrices(), so they
                        // must be set after the legacy list. A product with no sale prices gets
                        // neither list set here.
                        if (productTO.getSalePrices() != null) {
                            product.setSalePrices(new SalePricesMapper().apply(productTO.getSalePrices()));

                            product.setNewSalePrices(priceListToNewPriceListMapper.apply(product.getSalePrices()));
                        }

                        // Buy and min prices come from the product DTO; each mapper returns null
                        // when its price is missing.
                        product.setBuyPrice(new BuyPriceMapper().apply(productTO.getBuyPrice()));
                        product.setMinPrice(new MinPriceMapper().apply(productTO.getMinPrice()));
                        // Unit of measure prefers the variant's own uom and falls back to the
                        // product's.
                        if (dto.getUom() != null) {
                            product.setUom(new Uom(new MetaMapper().apply(dto.getUom().getMeta()), dto.getUom().getName(), dto.getUom().getDescription(), dto.getUom().getCode()));
                        } else if (dto.getProduct().getUom() != null) {
                            product.setUom(new Uom(new MetaMapper().apply(dto.getProduct().getUom().getMeta()), dto.getProduct().getUom().getName(), dto.getProduct().getUom().getDescription(), dto.getProduct().getUom().getCode()));
                        }

                        // The barcodes come from the variant DTO, not the product DTO. They are
                        // copied onto the nested product here and onto the variant just below,
                        // each as a separate list.
                        setBarcodes(dto, product);

                        ((Variant)assortment).setProduct(product);
                    }

                    setBarcodes(dto, assortment);

                    // Fallback to the product's buy price. The result is still null if the product
                    // has none either.
                    if(((Variant) assortment).getBuyPrice() == null){
                        ((Variant) assortment).setBuyPrice(new BuyPriceMapper().apply(dto.getProduct().getBuyPrice()));
                    }
                    // A variant's tracking type is read from its product DTO, never from the
                    // variant DTO itself.
                    if (productTO.getTrackingType() != null){
                       TrackingType trackingType = TrackingType.valueOrNull(productTO.getTrackingType());
                       if (trackingType != null){
                           ((Variant) assortment).setTrackingType(trackingType);
                       }
                    }

                }

                // VAT precedence is the variant's own value, then the product's, else zero. For
                // example, variant null and product 20 gives 20, while both null gives 0.
                BigDecimal vat = BigDecimal.ZERO;

                if(dto.getVat() != null){
                    vat = dto.getVat();
                } else if (dto.getVat() == null && dto.getProduct() != null && dto.getProduct().getVat() != null){
                    vat = dto.getProduct().getVat();
                }

                assortment.setVat(vat);

                // The code falls back to the product's code only when the variant has none of its
                // own.
                if (((Variant) assortment).getCode() == null && dto.getProduct() != null) {
                    ((Variant) assortment).setCode(dto.getProduct().getCode());
                }

                break;
            }
            case SERVICE: {
                // A service gets no article, uom or tracking type here, and the shared block below
                // gives it no stock figures.
                assortment = new Service(id,
                        images,
                        dto.getName(),
                        dto.getDescription(),
                        dto.getCode(),
                        dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                        dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null);
                if (dto.getProductFolder() != null) {
                    ((Service) assortment).setProductFolder(new ProductFolderMapper().apply(dto.getProductFolder()));
                }
                ((Service) assortment).setPathName(dto.getPathName());

                ((Service) assortment).setBuyPrice(new BuyPriceMapper().apply(dto.getBuyPrice()));

                setBarcodes(dto, assortment);

                assortment.setVat(dto.getVat() != null ? dto.getVat() : BigDecimal.ZERO);

                break;
            }
            case BUNDLE: {
                // A bundle takes its article, components, folder, barcodes, uom, VAT and tracking
                // type from its own DTO. The component list is passed to BundleComponentListMapper
                // without a null check.
                assortment =  new Bundle(id,
                        images,
                        dto.getName(),
                        dto.getDescription(),
                        dto.getCode(),
                        dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                        dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null);
                ((Bundle) assortment).setArticle(dto.getArticle());
                ((Bundle) assortment).setComponents(new BundleComponentListMapper().apply(dto.getComponents()));
                if (dto.getProductFolder() != null) {
                    ((Bundle) assortment).setProductFolder(new ProductFolderMapper().apply(dto.getProductFolder()));
                }
                ((Bundle) assortment).setPathName(dto.getPathName());

                setBarcodes(dto, assortment);

                if (dto.getUom() != null) {
                    ((Bundle) assortment).setUom(new Uom(new MetaMapper().apply(dto.getUom().getMeta()), dto.getUom().getName(), dto.getUom().getDescription(), dto.getUom().getCode()));
                }

                assortment.setVat(dto.getVat() != null ? dto.getVat() : BigDecimal.ZERO);

                setTrackingTypeForNotVariant(dto, assortment);

                break;
            }

            case CONSIGNMENT: {
                // A consignment gets only a folder, path name, barcodes and VAT in this case; buy
                // price, uom and tracking type stay unset.
                assortment = new Consigment(id,
                        images,
                        dto.getName(),
                        dto.getDescription(),
                        dto.getCode(),
                        dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                        dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null);
                if (dto.getProductFolder() != null) {
                    ((Consigment) assortment).setProductFolder(new ProductFolderMapper().apply(dto.getProductFolder()));
                }
                ((Consigment) assortment).setPathName(dto.getPathName());

                setBarcodes(dto, assortment);

                assortment.setVat(dto.getVat() != null ? dto.getVat() : BigDecimal.ZERO);


                break;
            }

        }
        if (assortment != null) {
            // Owner, group and shared flag are set only when present, so absent values keep
            // whatever the constructor left.
            if (dto.getOwner() != null) {
                assortment.setOwner(new EmployeeMapper().apply(dto.getOwner()));
            }
            if (dto.getGroup() != null) {
                assortment.setGroup(new GroupMapper().apply(dto.getGroup()));
            }
            if (dto.getShared() != null) {
                assortment.setShared(dto.getShared());
            }
            // Sale prices come from the DTO itself, otherwise from the nested product DTO, which
            // is how variants inherit their prices.
            if (dto.getSalePrices() != null) {
                assortment.setSalePrices(new SalePricesMapper().apply(dto.getSalePrices()));
            }
            else if ( dto.getProduct() != null && dto.getProduct().getSalePrices() != null) {
                assortment.setSalePrices(new SalePricesMapper().apply(dto.getProduct().getSalePrices()));
            }
            // Read after the step above so the new-form list matches whichever source won. If no
            // sale prices are set, the new-form list is null.
            List<Price> salePrices = assortment.getSalePrices();
            assortment.setNewSalePrices(salePrices != null ? priceListToNewPriceListMapper.apply(salePrices) : null);

            // Every type except a service gets in-transit, stock, reserve and quantity values,
            // with null replaced by zero. For example, stock null becomes 0.
            if (!assortment.getId().getType().equals(EntityType.SERVICE)) {
                assortment.setInTransit(dto.getInTransit() != null ? dto.getInTransit() : BigDecimal.ZERO);
                assortment.setStock(dto.getStock() != null ? dto.getStock() : BigDecimal.ZERO);
                assortment.setReserve(dto.getReserve() != null ? dto.getReserve() : BigDecimal.ZERO);
                assortment.setQuantity(dto.getQuantity() != null ? dto.getQuantity() : BigDecimal.ZERO);
            }
        }
        return assortment;
    }

    /**
     * Each barcode string becomes an AssortmentBarcode with only the fourth field set and the rest
     * null. The object's barcode list is replaced only when the DTO's list is non-null, and an
     * empty DTO list yields an empty list.
     */
    private void setBarcodes(AssortmentTO dto, Assortment assortment) {
        if(dto.getBarcodes() != null){

            List<AssortmentBarcode> barcodeList = new ArrayList<>();
            for (String barcode: dto.getBarcodes()
            ) {
                barcodeList.add(new AssortmentBarcode(null,null,null,barcode,null));
            }
            assortment.setNewBarcodes(barcodeList);
        }
    }

    /**
     * Used by products and bundles. An unknown tracking string, for which valueOrNull returns
     * null, leaves the current value unchanged.
     */
    private void setTrackingTypeForNotVariant(AssortmentTO dto, Assortment assortment) {
        if (dto.getTrackingType() != null){
            TrackingType trackingType = TrackingType.valueOrNull(dto.getTrackingType());
            if (trackingType != null){
                assortment.setTrackingType(trackingType);
            }
        }
    }

}
