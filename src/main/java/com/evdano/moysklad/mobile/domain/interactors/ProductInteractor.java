/*
 * Deletes assortment items and creates or updates them through the remote API. create sets
 * mNewRemoteApi from the current user's credentials, and both operations fail with
 * AuthenticatorException while that field is null. Saving turns the new item into JSON with a Gson
 * serializer picked by its type and given the old version, sends it with the expand list for that
 * type, and maps the reply to an IAssortment.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.accounts.AuthenticatorException;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ImagesToImagesTOMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.Product;
import com.evdano.moysklad.mobile.domain.model.assortment.Service;
import com.evdano.moysklad.mobile.domain.model.assortment.Variant;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.serializers.BundleSerializer;
import com.evdano.moysklad.mobile.domain.serializers.ProductSerializer;
import com.evdano.moysklad.mobile.domain.serializers.ServiceSerializer;
import com.evdano.moysklad.mobile.domain.serializers.VariantSerializer;

import io.reactivex.Single;

import java.io.NotSerializableException;
import java.net.NoRouteToHostException;

import retrofit2.HttpException;

public class ProductInteractor extends BaseInteractor implements IProductInteractor {

    /**
     * Comma-separated relations for the server to expand in its reply. saveAssortment sends
     * the constant matching the assortment type.
     */
    public static final String PRODUCT_EXPAND = "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs,packs.uom,product.uom,productFolder,owner,group,country,images";

    /**
     * Unlike the other lists, this one adds components.assortment with its images and
     * overhead.currency, and it has packs.uom without plain packs.
     */
    public static final String BUNDLE_EXPAND = "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs.uom,product.uom,owner,group,country,components.assortment,overhead.currency, productFolder,images,components.assortment.images";

    /**
     * Holds the same list as PRODUCT_EXPAND.
     */
    public static final String SERVICE_EXPAND = "supplier,product.supplier,uom,salePrices.currency,buyPrice.currency,minPrice.currency,packs,packs.uom,product.uom,productFolder,owner,group,country,images";

    /**
     * Reaches the parent product's fields through product.* paths such as
     * product.salePrices.currency, and lists no owner or group.
     */
    public static final String VARIANT_EXPAND = "supplier,product,product.country,product.supplier,uom,salePrices.currency,buyPrice.currency,product.salePrices.currency,product.buyPrice.currency,minPrice.currency,packs.uom,product.uom,country,product.productFolder,product.packs.uom,images";

    private final Context mContext;
    /**
     * Both mappers are built from the context and go to the product, bundle and service
     * serializers; the variant serializer takes neither.
     */
    private final FileDataTOMapper fileMapper;
    private final ImagesToImagesTOMapper imageMapper;
    public ProductInteractor(Context context) {
        mContext = context;
        fileMapper = new FileDataTOMapper(context);
        imageMapper = new ImagesToImagesTOMapper(context);
    }

    /**
     * Passes base64 credentials of the current user to the API manager, or null when no
     * Authorization is stored, and returns this so construction and create can be chained.
     */
    @Override
    public IProductInteractor create() {
        Authorization auth = CurrentUser.INSTANCE.getAuth();
        if (auth != null) {
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(DataLayerUtils.getB64Auth(auth.user, auth.password));
        } else {
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(null);
        }
        return this;
    }

    /**
     * Checks the raw result inside map, so an HTTP failure fails the Single instead of arriving as
     * a value.
     */
    @Override
    public Single<String> deleteGood(Id id) {
        if (mNewRemoteApi != null)
            return mNewRemoteApi.deleteGood(id.getType().toString(), id.getMsId().toString())
                    .map(r -> {
                        if (r != null) {
                            if (r.response() != null) {
                                // Both conditions are needed to throw: a 404 with an error body
                                // gives HttpException, while an unsuccessful reply with no error
                                // body falls through to the empty string.
                                if (!r.response().isSuccessful() && r.response().errorBody() != null) {
                                    throw new HttpException(r.response());
                                }
                            } else {
                                // A result without a response holds an error instead, and that
                                // error's message is carried into NoRouteToHostException.
                                throw new NoRouteToHostException(r.error().getMessage());
                            }
                        } else {
                            return null;
                        }
                        return "";
                    })
                    .compose(applySingleSchedulers(SchedulerType.IO));
        else return Single.error(new AuthenticatorException());
    }

    /**
     * @param newAssortment элемент ассортимента
     * @param oldAssortment предыдущая версия если есть
     * @param isNew         флаг нового элемента
     */
    @Override
    public Single<IAssortment> saveAssortment(IAssortment newAssortment, IAssortment oldAssortment, boolean isNew) {
        // The last else belongs to this null check, not to the isNew check.
        if (mNewRemoteApi != null)
            if (isNew) {
                // fromCallable delays serialization until subscription, so a
                // NotSerializableException or a failed cast of oldAssortment becomes an error of
                // the Single rather than an exception at the call.
                return Single.fromCallable(() -> assortmentToJsonString(newAssortment, oldAssortment, true))
                        .flatMap(newJson -> mNewRemoteApi.newAssortment(newAssortment.getId().getType().toString(), newJson, expandFor(newAssortment))
                                .map(new NewSingleAssortmentMapper()))
                        .compose(applySingleSchedulers(SchedulerType.IO));
            } else {
                // An update also sends the item's msId, and it serializes with isNew false so that
                // null members are kept.
                return Single.fromCallable(() -> assortmentToJsonString(newAssortment, oldAssortment, false))
                        .flatMap(newJson -> mNewRemoteApi.putAssortment(newAssortment.getId().getType().toString(), newAssortment.getId().getMsId().toString(), newJson, expandFor(newAssortment))
                                .map(new NewSingleAssortmentMapper()))
                        .compose(applySingleSchedulers(SchedulerType.IO));
            }
        else
            return Single.error(new AuthenticatorException());
    }

    /**
     * PRODUCT and any type not listed here fall through to PRODUCT_EXPAND.
     */
    private String expandFor(IAssortment assortment) {
        switch (assortment.getId().getType()) {
            case BUNDLE:
                return BUNDLE_EXPAND;
            case SERVICE:
                return SERVICE_EXPAND;
            case VARIANT:
                return VARIANT_EXPAND;
            default:
                return PRODUCT_EXPAND;
        }
    }

    /**
     * Registers the serializer for the runtime class of newAssortment so Gson uses it for the
     * top-level object. oldAssortment is cast to that type's class, and a null value passes the
     * cast.
     */
    private String assortmentToJsonString(IAssortment newAssortment, IAssortment oldAssortment, boolean isNew) throws NotSerializableException {
        GsonBuilder builder = null;
        switch (newAssortment.getId().getType()) {
            case PRODUCT:
                builder = new GsonBuilder()
                        .registerTypeAdapter(newAssortment.getClass(), new ProductSerializer((Product) oldAssortment, isNew, fileMapper, imageMapper));
                break;
            case BUNDLE:
                builder = new GsonBuilder()
                        .registerTypeAdapter(newAssortment.getClass(), new BundleSerializer((Bundle) oldAssortment, isNew, fileMapper, imageMapper));
                break;
            case SERVICE:
                builder = new GsonBuilder()
                        .registerTypeAdapter(newAssortment.getClass(), new ServiceSerializer((Service) oldAssortment, isNew, fileMapper, imageMapper));
                break;
            case VARIANT:
                builder = new GsonBuilder()
                        .registerTypeAdapter(newAssortment.getClass(), new VariantSerializer((Variant) oldAssortment, isNew));
                break;
        }
        // Any type outside the four cases leaves builder null, so nothing is sent.
        if (builder == null) throw new NotSerializableException();
        // For updates Gson writes members whose value is JSON null; for new items it drops them
        // from the output.
        if (!isNew) builder.serializeNulls();
        return builder.create().toJson(newAssortment);
    }
}
