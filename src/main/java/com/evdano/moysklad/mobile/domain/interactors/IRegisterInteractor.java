package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.data.api.dto.RegistrationReplyTO;

import io.reactivex.Observable;

public interface IRegisterInteractor extends IInteractor {
    /**
     * Single network call taking an email and a phone.
     */
    Observable<RegistrationReplyTO> register(String email, String phone);
}
