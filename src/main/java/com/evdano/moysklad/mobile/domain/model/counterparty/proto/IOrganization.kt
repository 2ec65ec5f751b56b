/*
 * Marks organizations as counterparties without adding any members.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.proto

interface IOrganization : ICounterparty
