/*
 * Marker type with no members, implemented by both processors shown.
 */
package com.evdano.mobile.atolsmart.processors

interface PdtEditTextProcessor
