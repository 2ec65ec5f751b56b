/*
 * Lifecycle base for interactors: create returns the ready interactor, and destroy is its teardown
 * counterpart.
 */
package com.evdano.moysklad.mobile.domain.interactors;

public interface IInteractor {
     IInteractor create();
     void destroy();
}
