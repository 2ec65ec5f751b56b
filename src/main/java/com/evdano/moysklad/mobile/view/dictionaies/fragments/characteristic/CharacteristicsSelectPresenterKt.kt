/*
 * Returns true when no list item shares element's msId. Two null ids count as a match.
 */
@file:JvmName("CharacteristicsSelectPresenterKt")

package com.evdano.moysklad.mobile.view.dictionaies.fragments.characteristic

import com.evdano.moysklad.mobile.domain.model.common.Characteristic

infix fun List<Characteristic>.notContains(element: Characteristic): Boolean = this.find {
    it.id?.msId == element.id?.msId
} == null
