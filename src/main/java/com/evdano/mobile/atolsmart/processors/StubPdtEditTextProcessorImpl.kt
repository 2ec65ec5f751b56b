/*
 * No-op PdtEditTextProcessor with no behaviour and no lifecycle hooks.
 */
package com.evdano.mobile.atolsmart.processors

class StubPdtEditTextProcessorImpl : PdtEditTextProcessor {
}
