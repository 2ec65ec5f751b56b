/*
 * Process-wide singleton holding the ObjectManager for RevisePosition items, built with wrappers
 * from createRevisePositionWrapperProvider and shared by all callers until destroy.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.managers.WrapperFactory
import com.evdano.moysklad.mobile.domain.managers.createRevisePositionWrapperProvider
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition

object RevisePositionsHolder : AbstractObjectManagerHolder<RevisePosition>() {

    override fun createWrapperProvider() : WrapperFactory<RevisePosition> =
            createRevisePositionWrapperProvider()

}
