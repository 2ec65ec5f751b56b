/*
 * Holds every value the scanner card view needs to draw one state, as built by the card mapper;
 * two zero constants mark an unset colour or icon.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel

data class TrackingScannerCardVM(
        val welcomeCardVisible: Boolean,
        val scanCardVisible: Boolean,
        val titleText: String?,
        val titleColor: Int,
        val iconVisible: Boolean,
        val iconDrawableRes: Int,
        val searchText: String?,
        val extraInfoText: String?,
        val extraInfoBackgroundColor: Int,
        val cancelButtonVisible: Boolean,
        val nextButtonVisible: Boolean
)

const val COLOR_NOT_SPECIFIED = 0

const val ICON_DRAWABLE_NOT_SPECIFIED = 0
