package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.data.api.dto.RegistrationReplyTO;

import io.reactivex.Observable;

public interface IRegisterInteractor extends IInteractor {
    /**
     * Single network call taking a user name and an email.
     */
    Observable<RegistrationReplyTO> register(String userName, String email);
}
