/*
 * Combines the fragment, close and title host contracts with a way to open a screen described by a
 * ScreenBundle.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.common.CloseFragmentInterface
import com.evdano.moysklad.mobile.common.SetTitleFragmentInterface

interface BaseListActivityInterface : BaseFragmentInterface, CloseFragmentInterface, SetTitleFragmentInterface {
    fun showScreen(screenBundle: ScreenBundle)
}
