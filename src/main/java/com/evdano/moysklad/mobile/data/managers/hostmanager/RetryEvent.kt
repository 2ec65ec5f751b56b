/*
 * Signal with no payload, emitted by observeRetries; each emission makes retryWhen resubscribe the
 * failed source.
 */
package com.evdano.moysklad.mobile.data.managers.hostmanager

class RetryEvent
