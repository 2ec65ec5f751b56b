/*
 * A Redux-style reducer for the good (assortment) editor screen. Each action changes the one
 * IAssortment held as state: a plain field, an element of a price, pack, barcode, characteristic
 * or bundle-component list, or a custom attribute. The state is mutated in place and the same
 * object is returned, so a caller that compares references before and after will see no change.
 * Actions are routed by GoodAction.type, and the action is cast to the subclass that carries the
 * payload. The payload is then cast to the value type and the state to the sub-interface
 * (IProduct, IBundle, IVariant, IMaterialGood, INotModification) that the field belongs to.
 */
package com.evdano.moysklad.mobile.view.good.common;

import android.net.Uri;

import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.domain.mappers.newremap.ScannedBarcodeToAssortmentBarcodeMapper;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Alcoholic;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleOverhead;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IBundle;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IMaterialGood;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IProduct;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IPurchased;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.common.Pack;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;
import com.evdano.moysklad.mobile.view.good.mappers.BarcodeTypeApplier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import redux.api.Reducer;

public class GoodEditorReducer implements Reducer<IAssortment> {

    /**
     * Created once per reducer and reused on every BARCODE_TYPE change to build the replacement
     * barcode for the chosen type.
     */
    private BarcodeTypeApplier barcodeTypeApplier = new BarcodeTypeApplier();

    @Override
    public IAssortment reduce(IAssortment state, Object action) {
        // Actions that are not GoodAction instances skip the switch and fall through to the final
        // return.
        if (action instanceof GoodAction) {
            GoodAction goodAction = (GoodAction) action;
            switch (goodAction.type) {
                // This branch breaks to the common return instead of returning directly, so the
                // result is the same as for CHANGE_ET_FIELD.
                case CHANGE_DICTIONARY_FIELD: {
                    GoodExAction exAction = (GoodExAction) action;
                    state = changeField(state, exAction.value, exAction.fieldType);
                    break;
                }
                case CHANGE_ET_FIELD: {
                    GoodExAction exAction = (GoodExAction) action;
                    return changeField(state, exAction.value, exAction.fieldType);
                }
                // The payload is cast to Boolean here, so a switch action carrying any other type
                // fails with a ClassCastException before changeField is reached.
                case CHANGE_SWITCH_FIELD: {
                    GoodExAction exAction = (GoodExAction) action;
                    return changeField(state, (Boolean) exAction.value, exAction.fieldType);
                }
                // Price and pack value edits both arrive as GoodPriceAction, and the BigDecimal
                // overload of changeCollectionElementValue is chosen by this cast.
                case PRICE_CHANGE_VALUE: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return changeCollectionElementValue(state, priceAction.position, priceAction.fieldType,
                            (BigDecimal) priceAction.value);
                }
                case PRICE_CHANGE_CURRENCY: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return changeCollectionElement(state, priceAction.position, priceAction.fieldType,
                            (Currency) priceAction.value);
                }
                // A scanned or typed barcode replaces the entry at the given position, or is
                // appended when the position is past the end of the list.
                case BARCODE_CHANGE_VALUE: {
                    GoodBarcodeAction barcodeAction = (GoodBarcodeAction) action;
                    return changeCollectionElement(state, barcodeAction.position, barcodeAction.fieldType,
                            (ScannedBarcode) barcodeAction.value);
                }
                case BARCODE_CHANGE_TYPE: {
                    GoodBarcodeAction barcodeAction = (GoodBarcodeAction) action;
                    return changeCollectionElement(state, barcodeAction.position, barcodeAction.fieldType,
                            (BarcodeType) barcodeAction.value);
                }
                // The position comes from the list adapter and must already be a valid index into
                // the new-barcodes list.
                case BARCODE_DELETE:
                    return deleteBarcode(state, ((GoodBarcodeAction) action).position);
                case BARCODE_ADD:
                    return addNewBarcode(state);
                case BARCODE_RECEIVE:
                    return addReceivedBarcode(state, (ScannedBarcode) ((GoodBarcodeAction) action).value);
                // Pack edits reuse GoodPriceAction; the fieldType on the action picks the PACK
                // branch of the shared helpers.
                case PACK_CHANGE_VALUE: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return changeCollectionElementValue(state, priceAction.position, priceAction.fieldType,
                            (BigDecimal) priceAction.value);
                }
                case PACK_CHANGE_UOM: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return changeCollectionElement(state, priceAction.position, priceAction.fieldType,
                            (Uom) priceAction.value);
                }
                case PACK_DELETE:
                    return deletePack(state, ((GoodPriceAction) action).position);
                case PACK_ADD:
                    return addNewPack(state);
                case CHARACTERISTIC_ADD:
                    return addNewCharacteristic(state);
                // Choosing a characteristic type replaces the list element but keeps the value
                // already typed at that row.
                case CHARACTERISTIC_CHANGE_TYPE: {
                    GoodCharacteristicAction charAction = (GoodCharacteristicAction) action;
                    return changeCollectionElement(state, charAction.position, charAction.fieldType,
                            (Characteristic) charAction.value);
                }
                case CHARACTERISTIC_CHANGE_VALUE: {
                    GoodCharacteristicAction charAction = (GoodCharacteristicAction) action;
                    return changeCollectionElementValue(state, charAction.position, charAction.fieldType,
                            (String) charAction.value);
                }
                case CHARACTERISTIC_DELETE:
                    return deleteCharacteristic(state, ((GoodCharacteristicAction) action).position);

                // Bundle component actions also travel as GoodPriceAction, with position as the
                // index into the components list.
                case COMPONENT_DELETE:
                    return deleteComponent(state, ((GoodPriceAction) action).position);
                case COMPONENT_CHANGE_VALUE: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return changeCollectionElementValue(state, priceAction.position, priceAction.fieldType,
                            (BigDecimal) priceAction.value);
                }
                // The state is cast to IBundle, so COMPONENT_ADD only works while a bundle is
                // being edited; the payload is the assortment to add as a component.
                case COMPONENT_ADD: {
                    GoodPriceAction priceAction = (GoodPriceAction) action;
                    return addNewComponents((IBundle) state, (IAssortment) priceAction.value);
                }
                case CHANGE_ATTR_DICTIONARY_FIELD: {
                    GoodAttrAction exAction = (GoodAttrAction) action;
                    return changeAttrDictField(state, exAction.value, exAction.attributeType, exAction.attributeid);
                }
                // Text, switch and file attribute edits all go through changeAttrTextField, which
                // branches on attributeType rather than on the action type.
                case CHANGE_ATTR_ET_FIELD: {
                    GoodAttrAction exAction = (GoodAttrAction) action;
                    return changeAttrTextField(state, exAction.value, exAction.attributeType, exAction.attributeid);
                }
                case CHANGE_ATTR_SWITCH_FIELD: {
                    GoodAttrAction exAction = (GoodAttrAction) action;
                    return changeAttrTextField(state, exAction.value, exAction.attributeType, exAction.attributeid);
                }
                case CHANGE_ATTR_DATE_FIELD: {
                    GoodAttrAction exAction = (GoodAttrAction) action;
                    return changeAttrDateField(state, exAction.value, exAction.attributeType, exAction.attributeid);
                }
                case CHANGE_ATTR_FILE_FIELD: {
                    GoodAttrAction exAction = (GoodAttrAction) action;

                    return changeAttrTextField(state, exAction.value, exAction.attributeType, exAction.attributeid);
                }
                // The image payload is a Uri handled by the IMAGE or DELETE_IMAGE branch of
                // changeField, depending on the action's fieldType.
                case CHANGE_IMAGE: {
                    GoodImageAction exAction = (GoodImageAction) action;
                    return changeField(state, exAction.value, exAction.fieldType);
                }
            }
        }

        // Reached for non-GoodAction actions, for types without a case, and after
        // CHANGE_DICTIONARY_FIELD.
        return state;
    }

    /**
     * Writes one scalar field chosen by the FieldId. Most setters take the message as-is after a
     * cast, so the message type must match the field. Fields outside the base interface need the
     * state to implement the matching sub-interface, or the cast throws. Unknown field ids are
     * ignored.
     */
    private <T> IAssortment changeField(IAssortment goodPosition, T message, FieldId type) {
        switch (type) {

            case NAME:
                goodPosition.setName((String) message);
                break;
            case GROUP:
                goodPosition.setGroup((Group) message);
                break;
            case DESCRIPTION:
                goodPosition.setDescription((String) message);
                break;
            // UOM and FOLDER require an INotModification, so they cannot be set on a variant-type
            // state.
            case UOM:
                ((INotModification) goodPosition).setUom((Uom) message);
                break;
            case FOLDER:
                ((INotModification) goodPosition).setProductFolder((ProductFolder) message);
                break;
            // A cleared VAT selection (null) is stored as zero rather than null; otherwise the
            // numeric value is taken out of the Vat object.
            case VAT:
                if (message != null) {
                    goodPosition.setVat(((Vat) message).getValue());
                } else {
                    goodPosition.setVat(BigDecimal.ZERO);
                }
                break;
            case OWNER:
                goodPosition.setOwner((Employee) message);
                break;
            // Country, supplier, article, weight and volume exist only on material goods, hence
            // the IMaterialGood cast.
            case COUNTRY:
                ((IMaterialGood) goodPosition).setCountry((Country) message);
                break;
            case SUPPLIER:
                ((IMaterialGood) goodPosition).setSupplier((Counterparty) message);
                break;
            case ARTICLE:
                ((IMaterialGood) goodPosition).setArticle((String) message);
                break;
            case CODE:
                goodPosition.setCode((String) message);
                break;
            case WEIGHT:
                ((IMaterialGood) goodPosition).setWeight((BigDecimal) message);
                break;
            case VOLUME:
                ((IMaterialGood) goodPosition).setVolume((BigDecimal) message);
                break;
            // The entered amount is scaled by one hundred before it is stored, e.g. 0.15 becomes
            // 15.00. When no overhead exists yet, one is created with a null currency.
            case BUNDLE_OVERHEAD_VALUE:
                BigDecimal value = ((BigDecimal) message).multiply(new BigDecimal(100));
                if (((IBundle) goodPosition).getOverhead() == null) {
                    ((IBundle) goodPosition).setOverhead(new BundleOverhead(null, value));
                } else {
                    ((IBundle) goodPosition).getOverhead().setValue(value);
                }
                break;
            // When the overhead is missing it is created with a zero value, so choosing a currency
            // before entering an amount still leaves a usable overhead.
            case BUNDLE_OVERHEAD_CURRENCY:
                if (((IBundle) goodPosition).getOverhead() == null) {
                    ((IBundle) goodPosition).setOverhead(new BundleOverhead((Currency) message, BigDecimal.ZERO));
                } else {
                    ((IBundle) goodPosition).getOverhead().setCurrency((Currency) message);
                }
                break;
            case MINIMUM_BALANCE:
                ((IProduct) goodPosition).setMinimumBalance((BigDecimal) message);
                break;
            // The new image is inserted at the front of the list, so the latest photo is at index
            // 0. A null Uri still inserts a null element, because newImage stays null.
            case IMAGE:
                Uri image = (Uri) message;
                Image newImage = null;
                if (image != null) {
                    newImage = new Image("custom photo", null, null, null, new Date(), image, null);
                }
                if (goodPosition.getImages() != null) {
                    goodPosition.getImages().add(0, newImage);
                } else {
                    goodPosition.setImages(new ArrayList<>());
                    goodPosition.getImages().add(newImage);
                }
                break;
            case ARCHIVED:
                goodPosition.setArchived((Boolean) message);
                break;
            case SHARED:
                goodPosition.setShared((Boolean) message);
                break;
            // Removes only the first image, the one IMAGE puts at the front; nothing happens when
            // the list is null or empty.
            case DELETE_IMAGE:
                if (goodPosition.getImages() != null && !goodPosition.getImages().isEmpty())
                    goodPosition.getImages().remove(0);
                break;
            // Turning the flag on attaches a fresh Alcoholic with excise false and no type,
            // strength or volume. Turning it off sets it to null, which drops those details.
            case ALCHOHOLIC:
                Alcoholic alcoholic = null;
                if ((Boolean) message) {
                    alcoholic = new Alcoholic(false, null, null, null);
                }
                ((IProduct) goodPosition).setAlcoholic(alcoholic);
                break;
            case SERIAL_TRACKABLE:
                ((IProduct) goodPosition).setSerialTrackable((Boolean) message);
                break;
            case WEIGHTED:
                ((IProduct) goodPosition).setWeighed((Boolean) message);
                break;
            // Excise, type, strength and capacity are ignored while no Alcoholic is attached, so
            // ALCHOHOLIC must be switched on before these edits have any effect.
            case EXCISE:
                IProduct product = (IProduct) goodPosition;
                if (product.getAlcoholic() != null) {
                    ((IProduct) goodPosition).getAlcoholic().setExcise((Boolean) message);
                }
                break;
            case TYPE:
                product = (IProduct) goodPosition;
                if (product.getAlcoholic() != null) {
                    ((IProduct) goodPosition).getAlcoholic().setType((BigDecimal) message);
                }
                break;
            case STRENGTH:
                product = (IProduct) goodPosition;
                if (product.getAlcoholic() != null) {
                    ((IProduct) goodPosition).getAlcoholic().setStrength((BigDecimal) message);
                }
                break;
            case CAPACITY:
                product = (IProduct) goodPosition;
                if (product.getAlcoholic() != null) {
                    ((IProduct) goodPosition).getAlcoholic().setVolume((BigDecimal) message);
                }
                break;
            default:
                break;

        }

        return goodPosition;
    }

    /**
     * Sets a numeric value inside one element or nested price. adapterPosition matters only for
     * list-backed fields (sale prices, packs, components) and must be a valid index there. Field
     * ids without a case leave the object unchanged.
     */
    private IAssortment changeCollectionElementValue(IAssortment goodObject, int adapterPosition, FieldId fieldType, BigDecimal message) {
        switch (fieldType) {
            // Only the new-sale-prices list is edited here, and only when it is non-null and
            // non-empty; an out-of-range position still throws from get.
            case SALE_PRICE:
                if (goodObject.getNewSalePrices() != null && !goodObject.getNewSalePrices().isEmpty()) {
                    goodObject.getNewSalePrices().get(adapterPosition).setValue(message);
                }
                break;
            // A missing buy price is not created, so the value edit is dropped until a buy price
            // exists.
            case BUY_PRICE:
                Price price = ((IPurchased) goodObject).getBuyPrice();
                if (price != null)
                    price.setValue(message);
                break;
            // Unlike BUY_PRICE, a missing min price is created with the entered value, an empty
            // string and null as its other arguments.
            case MIN_PRICE:
                if (goodObject.getMinPrice() != null)
                    goodObject.getMinPrice().setValue(message);
                else {
                    goodObject.setMinPrice(new Price(message, "", null));
                }
                break;
            // Packs and bundle components are indexed directly, with no null or bounds check, so
            // the list must already hold that row.
            case PACK:
                ((IProduct) goodObject).getPacks().get(adapterPosition).setQty(message);
                break;
            case BUNDLE_COMPONENTS:
                ((IBundle) goodObject).getComponents().get(adapterPosition).setQuantity(message);
                break;
        }
        return goodObject;
    }

    /**
     * String overload used only for characteristic values; the row at adapterPosition must already
     * exist in the variant's list.
     */
    private IAssortment changeCollectionElementValue(IAssortment goodObject, int adapterPosition, FieldId fieldType, String message) {
        switch (fieldType) {
            case CHARACTERISTIC:
                ((IVariant) goodObject).getCharacteristics().get(adapterPosition).setValue(message);
                break;
        }
        return goodObject;
    }

    /**
     * Replaces or edits a non-numeric part of a list element or nested price: currency, unit,
     * characteristic type, barcode or barcode type. The message is cast per field id, so its
     * runtime type must fit the branch.
     */
    private <T> IAssortment changeCollectionElement(IAssortment goodObject, int adapterPosition, FieldId fieldType, T message) {
        switch (fieldType) {
            // Currency changes prefer the salePrices list and only fall back to newSalePrices when
            // salePrices is null or empty, whereas value changes always edit newSalePrices.
            case SALE_PRICE:
                if (goodObject.getSalePrices() != null && !goodObject.getSalePrices().isEmpty()) {
                    goodObject.getSalePrices().get(adapterPosition).setCurrency((Currency) message);
                } else if (goodObject.getNewSalePrices() != null && !goodObject.getNewSalePrices().isEmpty()) {
                    goodObject.getNewSalePrices().get(adapterPosition).setCurrency((Currency) message);
                }
                break;
            case MIN_PRICE:
                // A missing min price is created with a zero value before its currency is set.
                // BUY_PRICE currency changes require the price object to exist already.
                if (goodObject.getMinPrice() == null) {
                    goodObject.setMinPrice(new Price(BigDecimal.ZERO, "", null));
                }
                goodObject.getMinPrice().setCurrency((Currency) message);
                break;
            case BUY_PRICE:
                ((IPurchased) goodObject).getBuyPrice().setCurrency((Currency) message);
                break;
            case PACK:
                ((IProduct) goodObject).getPacks().get(adapterPosition).setUom((Uom) message);
                break;
            // The chosen Characteristic object is given the value of the row it replaces and then
            // stored in that row. The passed instance itself is modified and ends up in the list.
            case CHARACTERISTIC:
                Characteristic characteristic = (Characteristic) message;
                IVariant variant = (IVariant) goodObject;
                characteristic.setValue(variant.getCharacteristics().get(adapterPosition).getValue());
                variant.getCharacteristics().set(adapterPosition, characteristic);
                break;
            // The list is created on demand, so this is also how the first barcode can be entered
            // before BARCODE_ADD was used.
            case BARCODE:
                if (goodObject.getNewBarcodes() == null) {
                    goodObject.setNewBarcodes(new ArrayList<>());
                }
                // The position decides between replace and append: with two barcodes, positions 0
                // and 1 replace an entry, while position 2 appends.
                if (goodObject.getNewBarcodes().size() > adapterPosition) {
                    AssortmentBarcode barcode = new ScannedBarcodeToAssortmentBarcodeMapper()
                            .apply(RxWrapper.valueOf((ScannedBarcode) message))
                            .getValue();
                    if (barcode != null) {
                        goodObject.getNewBarcodes().set(adapterPosition, barcode);
                    } else {
                        // When the scanned value cannot be mapped, the row is kept but replaced by
                        // an empty copy of the existing barcode, which clears it instead of
                        // removing it.
                        goodObject.getNewBarcodes().set(adapterPosition,
                                goodObject.getNewBarcodes().get(adapterPosition).emptyCopy());
                    }
                } else {
                    // Past the end, an unmappable scan adds nothing, so the list size only grows
                    // for valid barcodes.
                    AssortmentBarcode barcode = new ScannedBarcodeToAssortmentBarcodeMapper()
                            .apply(RxWrapper.valueOf((ScannedBarcode) message))
                            .getValue();
                    if (barcode != null) {
                        goodObject.getNewBarcodes().add(barcode);
                    }
                }
                break;
            // The type change builds a new barcode object instead of mutating the old one; with no
            // list there is nothing to change, but with a list the position must be in range.
            case BARCODE_TYPE:
                BarcodeType newBarcodeType = (BarcodeType) message;
                if (goodObject.getNewBarcodes() != null) {
                    AssortmentBarcode oldBarcode = goodObject.getNewBarcodes().get(adapterPosition);
                    AssortmentBarcode newBarcode = barcodeTypeApplier.apply(oldBarcode, newBarcodeType);
                    goodObject.getNewBarcodes().set(adapterPosition, newBarcode);
                }
                break;
        }

        return goodObject;
    }

    /**
     * Appends the barcode returned by AssortmentBarcode.Companion.getEan13() so the user gets a
     * new row to fill in.
     */
    private IAssortment addNewBarcode(IAssortment goodObject) {
        if (goodObject.getNewBarcodes() == null) {
            goodObject.setNewBarcodes(new ArrayList<>());
        }
        goodObject.getNewBarcodes().add(AssortmentBarcode.Companion.getEan13());
        return goodObject;
    }

    /**
     * Scanned barcodes are always appended, never replacing a row, and are dropped when the mapper
     * yields null.
     */
    private IAssortment addReceivedBarcode(IAssortment goodObjectBuilder, ScannedBarcode scanned) {
        if (goodObjectBuilder.getNewBarcodes() == null) {
            goodObjectBuilder.setNewBarcodes(new ArrayList<>());
        }
        AssortmentBarcode barcode = new ScannedBarcodeToAssortmentBarcodeMapper()
                .apply(RxWrapper.valueOf(scanned))
                .getValue();
        if (barcode != null) {
            goodObjectBuilder.getNewBarcodes().add(barcode);
        }
        return goodObjectBuilder;
    }

    /**
     * Each added component gets two random UUIDs, a quantity of one, and the picked assortment
     * together with its id. Adding the same assortment twice creates two separate components.
     */
    private IAssortment addNewComponents(IBundle goodObjectBuilder, IAssortment message) {
        if (goodObjectBuilder.getComponents() == null) {
            goodObjectBuilder.setComponents(new ArrayList<>());
        }
        BundleComponent component = new BundleComponent(UUID.randomUUID(),
                UUID.randomUUID(),
                BigDecimal.ONE,
                message.getId(),
                message);
        goodObjectBuilder.getComponents().add(component);
        return goodObjectBuilder;
    }

    /**
     * No null or bounds check: the new-barcodes list must exist and hold adapterPosition, or the
     * removal throws.
     */
    private IAssortment deleteBarcode(IAssortment goodObjectBuilder, int adapterPosition) {
        goodObjectBuilder.getNewBarcodes().remove(adapterPosition);
        return goodObjectBuilder;
    }

    /**
     * A new pack starts with no unit and a quantity of one; the unit is filled in later by
     * PACK_CHANGE_UOM.
     */
    private IAssortment addNewPack(IAssortment goodObjectBuilder) {
        IProduct product = (IProduct) goodObjectBuilder;
        if (product.getPacks() == null) {
            product.setPacks(new ArrayList<>());
        }
        product.getPacks().add(new Pack(null, null, BigDecimal.ONE));
        return product;
    }

    private IAssortment deletePack(IAssortment goodObjectBuilder, int adapterPosition) {
        ((IProduct) goodObjectBuilder).getPacks().remove(adapterPosition);
        return goodObjectBuilder;
    }

    /**
     * A new characteristic row starts empty; its type is set later by CHARACTERISTIC_CHANGE_TYPE,
     * which keeps whatever value was typed.
     */
    private IAssortment addNewCharacteristic(IAssortment goodObjectBuilder) {
        IVariant variant = (IVariant) goodObjectBuilder;
        if (variant.getCharacteristics() == null) {
            variant.setCharacteristics(new ArrayList<>());
        }
        variant.getCharacteristics().add(new Characteristic(null, "", ""));
        return variant;
    }

    /**
     * The list must exist and hold adapterPosition; the state must be a variant for the cast to
     * succeed.
     */
    private IAssortment deleteCharacteristic(IAssortment goodObjectBuilder, int adapterPosition) {
        ((IVariant) goodObjectBuilder).getCharacteristics().remove(adapterPosition);
        return goodObjectBuilder;
    }

    /**
     * The list must exist and hold adapterPosition; the state must be a bundle for the cast to
     * succeed.
     */
    private IAssortment deleteComponent(IAssortment goodObjectBuilder, int adapterPosition) {
        ((IBundle) goodObjectBuilder).getComponents().remove(adapterPosition);
        return goodObjectBuilder;
    }

    /**
     * Sets a custom attribute of a scalar or file type. The attribute's metadata is looked up,
     * then an existing attribute with the same id is updated in place, or a new one is added. The
     * attributes list is created on first use.
     */
    protected <T> IAssortment changeAttrTextField(IAssortment goodObject, T obj, AttributeType type, Id id) {
        INotModification notModGoodObject = (INotModification) goodObject;
        // Metadata comes from the current user's entity metadata map, keyed by the string form of
        // the good's own id type, and is then narrowed to this attribute id.
        AttributeMetadata metadata = DocumentAttributeHelper.getAttributeMetadata(id, CurrentUser.INSTANCE.getEntityMetadataMap().get(notModGoodObject.getId().getType().toString()).getAttributes());

        switch (type) {
            case TEXT:
            case STRING:
            case LINK:
                // Existence is checked through the metadata's id, and the new attribute takes its
                // display name from the metadata.
                Attribute<String> currentAttribute = (Attribute<String>) DocumentAttributeHelper.getAttribute(metadata.getId(), notModGoodObject.getAttributes());

                if (currentAttribute == null) {
                    Attribute<String> newAttribute = new Attribute<String>(id, type, (String) obj, metadata.getName());
                    if (notModGoodObject.getAttributes() == null)
                        notModGoodObject.setAttributes(new ArrayList<>());

                    notModGoodObject.getAttributes().add(newAttribute);
                } else {
                    // Every attribute whose id equals id gets the value, so duplicates with the
                    // same id are all updated.
                    for (Attribute attribute : notModGoodObject.getAttributes()) {
                        if (attribute.getId().equals(id)) {
                            attribute.setValue(obj);
                        }
                    }
                }
                break;
            // Numeric attributes keep the raw payload object, so the stored value has whatever
            // type the action carried.
            case DOUBLE:
                Attribute<BigDecimal> currentAttribute1 = (Attribute<BigDecimal>) DocumentAttributeHelper.getAttribute(metadata.getId(), notModGoodObject.getAttributes());

                if (currentAttribute1 == null) {
                    Attribute newAttribute = new Attribute<>(id, type, obj, metadata.getName());
                    if (notModGoodObject.getAttributes() == null)
                        notModGoodObject.setAttributes(new ArrayList<>());

                    notModGoodObject.getAttributes().add(newAttribute);
                } else {
                    for (Attribute attribute : notModGoodObject.getAttributes()) {
                        if (attribute.getId().equals(id)) {
                            attribute.setValue(obj);
                        }
                    }
                }
                break;

            case LONG:
            case INT:
                Attribute<Integer> currentAttribute2 = (Attribute<Integer>) DocumentAttributeHelper.getAttribute(metadata.getId(), notModGoodObject.getAttributes());

                if (currentAttribute2 == null) {
                    Attribute newAttribute = new Attribute<>(id, type, obj, metadata.getName());
                    if (notModGoodObject.getAttributes() == null)
                        notModGoodObject.setAttributes(new ArrayList<>());

                    notModGoodObject.getAttributes().add(newAttribute);
                } else {
                    for (Attribute attribute : notModGoodObject.getAttributes()) {
                        if (attribute.getId().equals(id)) {
                            attribute.setValue(obj);
                        }
                    }
                }
                break;
            case BOOLEAN:

                // Boolean attributes are detected by their current value instead of by the
                // attribute object, so an attribute present with a null value takes the add path.
                Boolean attributeValue = (Boolean) DocumentAttributeHelper.getAttributeValue(metadata.getId(), notModGoodObject.getAttributes());

                if (attributeValue == null) {
                    Attribute newAttribute = new Attribute<>(id, type, obj, metadata.getName());
                    if (notModGoodObject.getAttributes() == null)
                        notModGoodObject.setAttributes(new ArrayList<>());

                    notModGoodObject.getAttributes().add(newAttribute);
                } else {
                    // The value is written only when it actually differs from the stored one.
                    if (attributeValue != null && !attributeValue.equals(obj)) {

                        for (Attribute attribute : notModGoodObject.getAttributes()) {
                            if (attribute.getId().equals(id)) {
                                attribute.setValue(obj);
                            }
                        }
                    }
                }
                break;

            // Only this branch guards against null metadata; without metadata the existing
            // attribute is treated as absent and a new file attribute is added.
            case FILE:
                Attribute<String> currentAttribute3 = metadata != null
                        ? (Attribute<String>) DocumentAttributeHelper.getAttribute(metadata.getId(), notModGoodObject.getAttributes())
                        : null;

                // A null payload gives a null name, and the update branch then clears both the
                // stored value and the file reference.
                String name = obj != null ? ((FileRepresentation) obj).getFileName() : null;
                if (currentAttribute3 == null) {
                    AttributeWithFile newFileAttr = new AttributeWithFile(
                            id,
                            name,
                            name,
                            (FileRepresentation) obj
                    );
                    if (notModGoodObject.getAttributes() == null)
                        notModGoodObject.setAttributes(new ArrayList<>());
                    notModGoodObject.getAttributes().add(newFileAttr);
                } else {
                    for (Attribute attribute : notModGoodObject.getAttributes()) {
                        if (attribute.getId().equals(id)) {
                            // The attribute's value holds the file name, and the file itself goes
                            // into the AttributeWithFile; this cast assumes every attribute with
                            // this id is a file attribute.
                            attribute.setValue(name);
                            ((AttributeWithFile) attribute).setFileRepresentation(
                                    name != null ? (FileRepresentation) obj : null
                            );
                        }
                    }
                }
                break;
        }
        return goodObject;
    }

    /**
     * Sets an attribute whose value points to another entity. Any selected entity is reduced to an
     * AttributeEntityValue of its id and name. A null selection yields a null value, which clears
     * an existing attribute.
     */
    private <T> IAssortment changeAttrDictField(IAssortment goodObject, T obj, AttributeType type, Id id) {
        INotModification notModGoodObject = (INotModification) goodObject;

        AttributeEntityValue attributeValue = (AttributeEntityValue) DocumentAttributeHelper.getAttributeValue(id, notModGoodObject.getAttributes());
        Attribute currentAttribute = DocumentAttributeHelper.getAttribute(id, notModGoodObject.getAttributes());

        AttributeEntityValue newAttributeValue = null;
        // Attribute types without a case leave newAttributeValue null, so they clear an existing
        // attribute.
        switch (type) {
            case PROJECT:
                Project project = (Project) obj;
                if (project != null) {
                    newAttributeValue = new AttributeEntityValue(project.getId(), project.getName());
                }
                break;
            case CUSTOM_ENTITY:
                CustomEntity entity = (CustomEntity) obj;
                if (entity != null) {
                    newAttributeValue = new AttributeEntityValue(entity.getId(), entity.getName());
                }
                break;
            case STORE:
                Store store = (Store) obj;
                if (store != null) {
                    newAttributeValue = new AttributeEntityValue(store.getId(), store.getName());
                }
                break;
            case CONTRACT:
                Contract contract = (Contract) obj;
                if (contract != null) {
                    newAttributeValue = new AttributeEntityValue(contract.getId(), contract.getName());
                }
                break;
            case COUNTERPARTY:
                Counterparty counterparty = (Counterparty) obj;
                if (counterparty != null) {
                    newAttributeValue = new AttributeEntityValue(counterparty.getId(), counterparty.getName());
                }
                break;
            case EMPLOYEE:
                Employee employee = (Employee) obj;
                if (employee != null) {
                    newAttributeValue = new AttributeEntityValue(employee.getId(), employee.getName());
                }
                break;
            case PRODUCT:
            case BUNDLE:
            case SERVICE:
            case PRODUCT_FOLDER:
                // Products, bundles, services and folders are all read through the Assortment
                // class, so the payload must be an Assortment instance.
                Assortment position = null;
                if (obj != null) {
                    position = (Assortment) obj;
                    if (position != null) {
                        newAttributeValue = new AttributeEntityValue(position.getId(), position.getName());
                    }

                }
                break;
        }

        // A new attribute is added only when there is something to store and no attribute with
        // this id exists yet.
        if (newAttributeValue != null && currentAttribute == null) {
            Attribute<AttributeEntityValue> newAttribute = new Attribute<AttributeEntityValue>(
                    id,
                    type,
                    newAttributeValue,
                    "AttrEntityValue");
            if (notModGoodObject.getAttributes() == null)
                notModGoodObject.setAttributes(new ArrayList<>());
            notModGoodObject.getAttributes().add(newAttribute);
        } else {
            // In every other case only the first attribute with this id is updated, which may set
            // its value to null.
            for (Attribute attribute : notModGoodObject.getAttributes()) {
                if (attribute.getId().equals(id)) {
                    attribute.setValue(newAttributeValue);
                    break;
                }
            }
        }
        return goodObject;
    }

    /**
     * Sets a date attribute the same way: a non-null date adds a new attribute when none exists,
     * and otherwise the first matching attribute gets the date, so a null date clears it.
     */
    private <T> IAssortment changeAttrDateField(IAssortment goodObject, T obj, AttributeType type, Id id) {
        INotModification notModGoodObject = (INotModification) goodObject;

        Date attributeValue = (Date) DocumentAttributeHelper.getAttributeValue(id, notModGoodObject.getAttributes());

        Date date = (Date) obj;
        Attribute currentAttribute = DocumentAttributeHelper.getAttribute(id, notModGoodObject.getAttributes());

        // The existence check uses the attribute object, not its value, so an attribute with a
        // null date is updated rather than added again.
        if (date != null && currentAttribute == null) {
            Attribute<Date> newAttribute =
                    new Attribute<Date>(
                            id,
                            type,
                            date,
                            "Date");
            if (notModGoodObject.getAttributes() == null)
                notModGoodObject.setAttributes(new ArrayList<>());

			notModGoodObject.getAttributes().add(newAttribute);
		}
		else {
			for (Attribute attribute : notModGoodObject.getAttributes()) {
				if (attribute.getId().equals(id)) {
					attribute.setValue(date);
					break;
				}
			}
		}
		return goodObject;
	}


}
