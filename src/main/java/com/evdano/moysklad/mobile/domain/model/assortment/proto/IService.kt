/*
 * A service adds nothing beyond the non-modification contract's fields.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

interface IService : INotModification
