package com.evdano.moysklad.mobile.common.print

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.util.Log
import com.evdano.moysklad.mobile.common.ActivityContextHolder
import com.evdano.moysklad.mobile.domain.model.documents.Template
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Prints a downloaded PDF through Android's print framework. The print dialog needs an activity,
 * so the job starts on the live activity that ActivityContextHolder hands out.
 */
class CustomPrintManager @Inject constructor(private val activityContextHolder: ActivityContextHolder) {

    /**
     * The name of the downloaded file and of the print job: document name and template name.
     */
    fun generateFileName(document: IDocBase, template: Template): String =
        "${document.name} ${template.name}$PDF_EXTENSION"

    /**
     * Failures, including getting no activity, are only logged and are not shown to the user.
     */
    fun startPrint(uri: Uri) {
        activityContextHolder.getAliveActivityContext()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { print(it.context, uri) },
                { Log.e(TAG, "Print failed", it) }
            )
    }

    private fun print(context: Context, uri: Uri) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // A uri with no path segments falls back to its full string; a uri ending in /Report
        // A4.pdf gives the job name Report A4.pdf.
        val jobName = uri.lastPathSegment ?: uri.toString()
        // Null attributes leave paper size and the other settings to the print dialog.
        printManager.print(jobName, PdfDocumentAdapter(context, uri, jobName), null)
    }

    /**
     * Hands the PDF file to the print framework as it is: one document, every page.
     */
    private class PdfDocumentAdapter(
        private val context: Context,
        private val uri: Uri,
        private val name: String
    ) : PrintDocumentAdapter() {

        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes?,
            cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback,
            extras: Bundle?
        ) {
            if (cancellationSignal?.isCanceled == true) {
                callback.onLayoutCancelled()
                return
            }
            // No page count is set, so the framework treats it as unknown.
            val info = PrintDocumentInfo.Builder(name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            // The second argument tells the framework whether the layout changed and the document
            // must be written again. On the first call oldAttributes is null, so it is true.
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>?,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback
        ) {
            try {
                // Copies the whole file whatever pages were requested; onWriteFinished reports
                // ALL_PAGES to match.
                context.contentResolver.openInputStream(uri).use { input ->
                    FileOutputStream(destination.fileDescriptor).use { output ->
                        input?.copyTo(output)
                    }
                }
                // Cancellation is checked only after the copy is done, so a cancel during the copy
                // still waits for it to end.
                if (cancellationSignal?.isCanceled == true) {
                    callback.onWriteCancelled()
                } else {
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            } catch (e: Exception) {
                // Any failure, including a missing file from openInputStream, is passed on with
                // its message, which may be null.
                callback.onWriteFailed(e.message)
            }
        }
    }

    companion object {
        private const val TAG = "CustomPrintManager"
        private const val PDF_EXTENSION = ".pdf"
    }
}
