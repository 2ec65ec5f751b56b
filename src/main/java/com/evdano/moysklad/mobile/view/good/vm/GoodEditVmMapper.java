/*
 * Builds the edit-form model for one assortment item. apply tests which interfaces the item
 * implements (not a modification, material good, product, purchased, bundle, variant) and fills
 * only the matching sections, each entry a Field or FieldIndexed carrying a localized label, the
 * current value, optional error text and flags. Error text is resolved once in the constructor,
 * custom attributes go through AssortmentAttributeModelMapper and barcodes through
 * AssortmentBarcodeToBarcodeWMMapper. The initial item is kept only to compare its
 * serial-trackable flag with the edited one.
 */
package com.evdano.moysklad.mobile.view.good.vm;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IBundle;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IMaterialGood;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IProduct;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IPurchased;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.common.Pack;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodEditVmMapper implements Function<IAssortment, EditGoodViewModel> {

    private final Context mContext;
    private final String emptyFieldError;
    /**
     * Cast to IProduct when a product that is not weighed, has no alcohol data and is
     * serial-trackable is mapped, so in that case it must be an IProduct.
     */
    private final IAssortment mInitial;
    private final AssortmentBarcodeToBarcodeWMMapper barcodeToBarcodeWMMapper;

    public GoodEditVmMapper(Context context, boolean isEmptyFieldCheckEnabled, IAssortment initial) {
        mContext = context;
        // Null when the check is off, so every field built below then carries no error text.
        emptyFieldError = isEmptyFieldCheckEnabled ? context.getString(R.string.doc_edit_field_cannot_be_empty) : null;
        mInitial = initial;
        barcodeToBarcodeWMMapper = new AssortmentBarcodeToBarcodeWMMapper();
    }

    @Override
    public EditGoodViewModel apply(IAssortment s) throws Exception {

        EditGoodViewModel vm = new EditGoodViewModel();

        boolean isNotModification = (s instanceof INotModification);
        boolean isMaterialGood = (s instanceof IMaterialGood);
        boolean isProduct = (s instanceof IProduct);

        if (isMaterialGood) {
            // Only the first image is edited; a null or empty image list gives a null value.
            Image image = s.getImages() == null || s.getImages().isEmpty() ? null : s.getImages().get(0);
            vm.image = new Field(FieldId.IMAGE, mContext.getString(R.string.photo), image, null);
        }

        vm.main = new ArrayList<>();

        // Archived and code are added for every kind; the other main fields depend on the kind,
        // and list order is insertion order.
        vm.main.add(new Field(FieldId.ARCHIVED, mContext.getString(R.string.good_archived), s.getArchived(), null));
        if (isNotModification) {
            // Name is the only main field given the error text.
            vm.main.add(new Field(FieldId.NAME, mContext.getString(R.string.good_name), s.getName(), emptyFieldError, true));
        }
        if (isNotModification) {
            vm.main.add(new Field(FieldId.FOLDER, mContext.getString(R.string.good_group), ((INotModification)s).getProductFolder(), null));
        }
        vm.main.add(new Field(FieldId.CODE, mContext.getString(R.string.good_code), s.getCode(), null));
        if (isMaterialGood) {
            vm.main.add(new Field(FieldId.ARTICLE, mContext.getString(R.string.good_article), ((IMaterialGood)s).getArticle(), null));
        }
        vm.prices = new ArrayList<>();
        // Minimum price is added for every kind; buy price only for purchased items.
        vm.prices.add(new Field(FieldId.MIN_PRICE, mContext.getString(R.string.good_price_min), s.getMinPrice(), null));

        if (s instanceof IPurchased) {
            vm.prices.add(new Field(FieldId.BUY_PRICE, mContext.getString(R.string.good_price_buy), ((IPurchased)s).getBuyPrice(), null));
        }

        // The older sale price list wins; the new list is read only when the older one is null or
        // empty, so the two never mix.
        if (s.getSalePrices() != null && !s.getSalePrices().isEmpty()) {
            int index = 0;
            for (Price price : s.getSalePrices()) {
                // Index is the position within the price list used, with an empty error string.
                vm.prices.add(new FieldIndexed(FieldId.SALE_PRICE, price.getPriceType(), price, "", index));
                index++;
            }
        } else if (s.getNewSalePrices() != null && !s.getNewSalePrices().isEmpty()) {
            int index = 0;
            for (NewPrice price : s.getNewSalePrices()) {
                // Each new price becomes a Price labelled with its price type name; two entries
                // get indexes 0 and 1.
                vm.prices.add(new FieldIndexed(FieldId.SALE_PRICE, price.getPriceType().getName(), new Price(price.getValue(), price.getPriceType().getName(), price.getCurrency()), "", index));
                index++;
            }
        }

        boolean hasPacks = false;
        if (isProduct) {
            // types
            vm.types = new ArrayList<>();
            boolean weightedRequired, alchoholRequired;
            IProduct product = (IProduct) s;
            // True only when the product is not weighed, has no alcohol data, and is not
            // serial-trackable both now and initially: serial now but not initially still gives
            // true, serial in both gives false. It is passed as the last flag of the
            // serial-trackable field.
            weightedRequired = !product.getWeighed() && product.getAlcoholic() == null && (!product.isSerialTrackable() || (product.isSerialTrackable() && !((IProduct)mInitial).isSerialTrackable()));
            // True only for a product that is neither weighed nor serial-trackable and has no
            // modifications: a count of 3 gives false, null or 0 gives true.
            alchoholRequired = !product.getWeighed() && !product.isSerialTrackable() && (product.getModificationsCount() == null || product.getModificationsCount().compareTo(BigDecimal.ZERO) <= 0);
            vm.types.add(new Field<>(FieldId.SERIAL_TRACKABLE, mContext.getString(R.string.serial_trackable), product.isSerialTrackable(), emptyFieldError, false, weightedRequired));
            // The weighted field's last flag is true when there is no alcohol data and the product
            // is not serial-trackable.
            vm.types.add(new Field<>(FieldId.WEIGHTED, mContext.getString(R.string.good_weighted), product.getWeighed(), emptyFieldError, false, product.getAlcoholic() == null && !product.isSerialTrackable()));
            // The checkbox value is derived from whether alcohol data exists, not from a stored
            // boolean.
            vm.types.add(new Field<>(FieldId.ALCHOHOLIC, mContext.getString(R.string.alcoholic_good), product.getAlcoholic() != null, emptyFieldError, false, alchoholRequired));

            // Created for every product but filled only when alcohol data exists.
            vm.alchohol = new ArrayList<>();
            if (product.getAlcoholic() != null) {
                vm.alchohol.add(new Field<>(FieldId.EXCISE, mContext.getString(R.string.alcoholic_excise), product.getAlcoholic() == null ? null : product.getAlcoholic().getExcise(), emptyFieldError));
                // Type, volume and strength are edited as strings; a null stays null rather than
                // becoming text.
                vm.alchohol.add(new Field<>(FieldId.TYPE, mContext.getString(R.string.alcoholic_type), product.getAlcoholic().getType() == null ? null : product.getAlcoholic().getType().toString(), emptyFieldError, false));
                vm.alchohol.add(new Field<>(FieldId.CAPACITY, mContext.getString(R.string.alcoholic_volume), product.getAlcoholic().getVolume() == null ? null : product.getAlcoholic().getVolume().toString(), emptyFieldError, false));
                vm.alchohol.add(new Field<>(FieldId.STRENGTH, mContext.getString(R.string.alcoholic_strength), product.getAlcoholic().getStrength() == null ? null : product.getAlcoholic().getStrength().toString(), emptyFieldError, false));
            }

            // Packs
            vm.packs = new ArrayList<>();
            if(product.getPacks() != null) {
                // Every pack row is labelled with the product's unit name, or an empty string when
                // the product has no unit.
                String uomName = product.getUom() != null ? product.getUom().getName() : "";
                int index = 0;
                for(Pack pack : product.getPacks()) {
                    // A pack lacking its own unit gets the error text.
                    vm.packs.add(new FieldIndexed(FieldId.PACK, uomName, pack, pack.getUom() == null ? emptyFieldError : null, true, index));
                    index++;
                }
                // True only if at least one pack was seen; it drives the unit of measure field
                // further down.
                hasPacks = index > 0;
            }
        }

        // Common
        vm.common = new ArrayList<>();
        vm.common.add(new Field(FieldId.DESCRIPTION, mContext.getString(R.string.good_desc), s.getDescription(), null));
        if (isMaterialGood) {
            vm.common.add(new Field(FieldId.COUNTRY, mContext.getString(R.string.good_country), ((IMaterialGood) s).getCountry(), null));
            vm.common.add(new Field(FieldId.WEIGHT, mContext.getString(R.string.good_weight), ((IMaterialGood) s).getWeight() != null ? ((IMaterialGood) s).getWeight().toString() : null, null));
            vm.common.add(new Field(FieldId.VOLUME, mContext.getString(R.string.good_volume), ((IMaterialGood) s).getVolume() != null ? ((IMaterialGood) s).getVolume().toString() : null, null));
        }

        if (s instanceof IBundle) {
            vm.components = new ArrayList<>();
            int index = 0;
            IBundle bundle = (IBundle)s;
            // Components are indexed by position; getComponents must return a list, as it is
            // iterated directly.
            for (BundleComponent component : bundle.getComponents()) {
                vm.components.add(new FieldIndexed(FieldId.BUNDLE_COMPONENTS, "", component, "", false, index));
                index++;
            }
            // Null when the bundle has no overhead; otherwise its value goes through the
            // divided-by-hundred price formatter.
            vm.overheadValue = new Field<>(FieldId.BUNDLE_OVERHEAD_VALUE, mContext.getString(R.string.goods_overhead_short_hint), bundle.getOverhead() != null ? StringFormatter.formatJustPriceDividedByHundred(bundle.getOverhead().getValue()) : null, null);
            // Currency name comes from the current user's currency lookup by id; null when the
            // overhead or its currency is missing.
            vm.overheadCurrency = new Field<>(FieldId.BUNDLE_OVERHEAD_CURRENCY, mContext.getString(R.string.doc_currency), bundle.getOverhead() != null && bundle.getOverhead().getCurrency() != null ? CurrentUser.INSTANCE.getCurrencyById(bundle.getOverhead().getCurrency().getId()).getName()  : null, null);
        }

        if (isNotModification) {
            // The error appears only when packs exist and no unit is set, and hasPacks also fills
            // the last flag; a product with two packs and no unit gets both, while items that are
            // not products never do since hasPacks stays false.
            vm.common.add(new Field(FieldId.UOM, mContext.getString(R.string.good_uom), ((INotModification) s).getUom(), hasPacks && ((INotModification) s).getUom() == null ? emptyFieldError : null, hasPacks));
            // VAT is converted with toString directly, so it must be set for these kinds.
            vm.common.add(new Field(FieldId.VAT, mContext.getString(R.string.good_vat), s.getVat().toString(), null));
        }
        if (isProduct) {
            BigDecimal mb = ((IProduct) s).getMinimumBalance();
            // An unset minimum balance becomes an empty string rather than null.
            vm.common.add(new Field(FieldId.MINIMUM_BALANCE, mContext.getString(R.string.good_min_balance), mb != null ? QuantityFormatter.formatWithoutSpaces(mb) : "", null));
            // Supplier is read through IMaterialGood, so each product here must also be a material
            // good.
            vm.common.add(new Field(FieldId.SUPPLIER, mContext.getString(R.string.good_supplier), ((IMaterialGood) s).getSupplier(), null));
        }

        // Products and variants always get a barcode list, left empty when the item has none.
        if (isProduct || s instanceof IVariant) {
            vm.barcodes = new ArrayList<>();
            if (s.getNewBarcodes() != null && !s.getNewBarcodes().isEmpty()) {
                List<AssortmentBarcode> barcodes = s.getNewBarcodes();
                for (int i = 0; i < barcodes.size(); i++) {
                    // Each barcode is converted by the shared mapper and indexed by its position.
                    BarcodeWM barcodeWM = this.barcodeToBarcodeWMMapper.apply(barcodes.get(i));
                    vm.barcodes.add(new FieldIndexed(FieldId.BARCODE, mContext.getString(R.string.good_barcode), barcodeWM, null, i));
                }
            }
        }

        if (isNotModification) {
            // owner
            vm.owner = new ArrayList<>();
            vm.owner.add(new Field(FieldId.OWNER, mContext.getString(R.string.good_owner), s.getOwner(), null, false));
            // Of the owner fields, only the group gets the error text.
            vm.owner.add(new Field(FieldId.GROUP, mContext.getString(R.string.good_owner_group), s.getGroup(), emptyFieldError, true));
            vm.owner.add(new Field(FieldId.SHARED, mContext.getString(R.string.good_shared), s.getShared(), null));
        }

        if (isNotModification) {
            List<Attribute<?>> attributeValues = ((INotModification) s).getAttributes();
            // The entity type's string form keys the current user's metadata map; with no entry,
            // attrs stays null.
            String entityType = s.getId().getType().toString();
            if (CurrentUser.INSTANCE.getEntityMetadataMap().get(entityType) != null) {
                // Passing whether error text exists turns on the attribute mapper's own
                // empty-field message.
                vm.attrs = new AssortmentAttributeModelMapper(attributeValues, emptyFieldError != null).apply(((EntityMetadata) CurrentUser.INSTANCE.getEntityMetadataMap().get(entityType)).getAttributes());
            }
        }

        if (s instanceof IVariant) {
            // Created for every variant, even with no characteristics; each one is labelled with
            // its name and carries the error text.
            vm.characteristics = new ArrayList<>();
            int index = 0;
            IVariant variant = (IVariant) s;
            if (variant.getCharacteristics() != null) {
                for (Characteristic characteristic : variant.getCharacteristics()) {
                    vm.characteristics.add(new FieldIndexed(FieldId.CHARACTERISTIC, characteristic.getName(), characteristic, emptyFieldError, index));
                    index++;
                }
            }
        }


        return vm;
    }
}
