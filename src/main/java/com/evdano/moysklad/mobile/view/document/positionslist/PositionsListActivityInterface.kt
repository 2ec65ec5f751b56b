/*
 * Calls the positions list screen offers: closing itself and setting its title.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import com.evdano.moysklad.mobile.common.BaseFragmentInterface

interface PositionsListActivityInterface : BaseFragmentInterface {
    fun closeScreen()
    fun setScreenTitle(screenTitle: String)
}
