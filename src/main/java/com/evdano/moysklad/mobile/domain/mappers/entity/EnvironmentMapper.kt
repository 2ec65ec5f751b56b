/*
 * Builds the domain Environment from its transfer object by copying os and device directly.
 * Software and cheque printer details are wrapped into their own domain objects, each only when
 * its source data is present.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.environment.EnvironmentTO
import com.evdano.moysklad.mobile.domain.model.common.ChequePrinter
import com.evdano.moysklad.mobile.domain.model.common.Environment
import com.evdano.moysklad.mobile.domain.model.common.Software

import io.reactivex.functions.Function

class EnvironmentMapper: Function<EnvironmentTO, Environment> {
    override fun apply(t: EnvironmentTO): Environment {
        // Without a software block the environment simply carries null software.
        val mSoftware = t.software?.let { Software(it.name, it.vendor, it.version) }
        // A cheque printer is only mapped when it has a name
        val mChequePrinter = t.chequePrinter?.name?.let { name ->
            ChequePrinter(t.chequePrinter?.vendor, name, t.chequePrinter?.serial,
                t.chequePrinter?.fiscalDataVersion, t.chequePrinter?.driver?.name,
                t.chequePrinter?.driver?.version, t.chequePrinter?.fiscalMemory?.fiscalDataVersion)
        }
        // The software and cheque printer built above may each be null here.
        return Environment(t.os, t.device, mSoftware, mChequePrinter)
    }
}
