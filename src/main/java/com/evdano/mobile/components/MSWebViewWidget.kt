/*
 * Wraps a WebView that loads an address from its XML attributes or from a setter and, unless an
 * attribute allows otherwise, keeps link navigation inside one fixed host and its subdomains. The
 * private client is attached on every load, so its host check, SSL handling and progress dialog
 * apply to each page loaded through loadUrl. A blocking dialog shows while a page loads, and a
 * certificate error always cancels the load before the caller's action runs.
 */
package com.evdano.mobile.components

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdano.mobile.components.uicomponents.R

class MSWebViewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    // Links to foreign hosts are not loaded unless browsing outside the specified host is enabled
    private val client = object : WebViewClient() {
        // Returning true cancels the navigation; a URL with no host part returns false and is left
        // to the WebView to handle.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (browseOutsideSpecifiedHostEnabled) {
                return false
            }
            val host = Uri.parse(url).host
            return host != null && !isSpecifiedHost(host)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (browseOutsideSpecifiedHostEnabled) {
                return false
            }
            val host = request.url.host
            return host != null && !isSpecifiedHost(host)
        }

        // The load is never continued: both the close button and dismissing the dialog cancel the
        // handler before the SSL action runs.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            AlertDialog.Builder(context)
                .setPositiveButton(R.string.ssl_error_dialog_close) { _, _ ->
                    handler.cancel()
                    onSslError()
                }
                .setOnCancelListener {
                    handler.cancel()
                    onSslError()
                }
                .setTitle(R.string.ssl_error_dialog_title)
                .setMessage(R.string.ssl_error_dialog_message)
                .show()

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressDialog()
        }
    }
    private var browseOutsideSpecifiedHostEnabled = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigning a non-null address starts loading it at once; assigning null only clears the
     * stored value.
     */
    var specifiedUrl: String? = null
        set(value) {
            field = value
            if (value != null) loadUrl(value)
        }
    private var onSslError: () -> Unit = {}

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MSWebViewWidget)

        specifiedUrl = a.getString(R.styleable.MSWebViewWidget_url)
        browseOutsideSpecifiedHostEnabled = a.getBoolean(R.styleable.MSWebViewWidget_browseOutsideSpecifiedHostEnabled, false)

        a.recycle()

        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        val url = specifiedUrl
        if (url != null)
            loadUrl(url)

        this.isFocusableInTouchMode = true
    }

    /**
     * Returns early while a dialog is showing, so repeated page starts do not stack dialogs.
     */
    private fun showProgressDialog() {
        if (progressDialog?.isShowing == true)
            return

        progressDialog = ProgressDialog(context, R.style.Theme_AppCompat_Dialog)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(null)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setOnCancelListener(null)
        progressDialog!!.show()

        // Set after show(), once the dialog has built its own view, so this layout replaces the
        // default progress content.
        progressDialog!!.setContentView(R.layout.empty_progress_dialog_layout)
    }

    private fun hideProgressDialog() {
        if (progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }

    /**
     * Matches the exact host or any subdomain, case-insensitively: shop.service-host.example
     * passes, while service-host.example.org and xservice-host.example fail.
     */
    private fun isSpecifiedHost(host: String): Boolean =
        host.equals("service-host.example", ignoreCase = true) ||
            host.endsWith(".service-host.example", ignoreCase = true)

    /**
     * Attaching the client here means every load through this method, including the one from the
     * specifiedUrl setter during init, runs with the host filter.
     */
    override fun loadUrl(url: String) {
        webViewClient = client

        super.loadUrl(url)
    }

    fun setOnSslErrorAction(action: () -> Unit) {
        onSslError = action
    }
}
