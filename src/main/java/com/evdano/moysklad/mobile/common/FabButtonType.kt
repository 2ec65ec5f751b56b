/*
 * Has three constants, so a when over them needs no else branch.
 */
package com.evdano.moysklad.mobile.common

/**
 * Buttons of the floating action menu on the view screens.
 */
enum class FabButtonType {
    PHONE,
    EMAIL,
    CREATE_DOC
}
