/*
 * Declares deleting an assortment item by Id and saving an item, new or changed, together with its
 * prior version; both calls return RxJava Singles.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;

import io.reactivex.Single;

public interface IProductInteractor extends IInteractor {
    Single<String> deleteGood(Id id);

    Single<IAssortment> saveAssortment(IAssortment newAssortment, IAssortment oldAssortment, boolean isNew);


}
