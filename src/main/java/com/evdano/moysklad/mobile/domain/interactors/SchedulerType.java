/*
 * Names the scheduler choice passed to applySchedulers and applySingleSchedulers.
 */
package com.evdano.moysklad.mobile.domain.interactors;

public enum
SchedulerType {
    UI(), IO(), SINGLE()
}
