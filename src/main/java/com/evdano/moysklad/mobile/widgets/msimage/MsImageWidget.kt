package com.evdano.moysklad.mobile.widgets.msimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.LruCache
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Shows an entity's image: a picked local file (uri), or a server image (href) loaded with the
 * current user's credentials. Until an image is shown, and when there is none, the placeholder
 * shows the first letters of the name.
 */
class MsImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image: ImageView
    private val placeholder: TextView
    private var loading: Disposable? = null

    /**
     * The source now asked for; a load that finishes for an older source is dropped, which
     * matters when a list reuses the widget.
     */
    private var currentSource: Any? = null

    init {
        inflate(context, R.layout.widget_image, this)
        image = findViewById<ImageView>(R.id.img)!!
        placeholder = findViewById<TextView>(R.id.placeholder)!!
        findViewById<View>(R.id.fav_img)?.visibility = View.GONE
        showPlaceholder(null)
    }

    /**
     * Shows the server image at href; a null or empty href shows the placeholder for name.
     */
    fun setHref(href: String?, name: String?) {
        setData(href, null, name)
    }

    /**
     * A uri (an image the user picked) wins over href.
     */
    fun setData(href: String?, uri: Uri?, placeholderText: String?) {
        loading?.dispose()
        showPlaceholder(placeholderText)
        val source: Any = uri ?: href.takeUnless { it.isNullOrEmpty() } ?: run {
            currentSource = null
            return
        }
        currentSource = source
        cache.get(source.toString())?.let {
            showBitmap(it)
            return
        }
        loading = Single.fromCallable { if (source is Uri) readUri(source) else download(source as String) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                cache.put(source.toString(), bitmap)
                if (currentSource == source) showBitmap(bitmap)
            }, {
                // The placeholder stays when the image cannot be read or loaded.
                Log.w(TAG, "Image not shown: $source", it)
            })
    }

    /**
     * Shows a drawable in the image's place, e.g. an icon where there is no image link.
     */
    fun setImageDrawable(drawable: Drawable?) {
        loading?.dispose()
        currentSource = null
        image.setImageDrawable(drawable)
        image.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        loading?.dispose()
        super.onDetachedFromWindow()
    }

    private fun showPlaceholder(text: String?) {
        image.setImageDrawable(null)
        image.visibility = View.GONE
        placeholder.text = initials(text)
        placeholder.visibility = View.VISIBLE
    }

    private fun showBitmap(bitmap: Bitmap) {
        image.setImageBitmap(bitmap)
        image.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
    }

    private fun readUri(uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri).use { input ->
            input?.let { BitmapFactory.decodeStream(it) }
        } ?: throw IOException("Cannot read image $uri")

    companion object {
        private const val TAG = "MsImageWidget"
        /** In kilobytes: an eighth of the heap. */
        private val CACHE_SIZE = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
        private const val TIMEOUT_SECONDS = 30L

        private val cache = object : LruCache<String, Bitmap>(CACHE_SIZE) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
        }

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        }

        /**
         * Up to two first letters of the first two words, in capitals: "Стол письменный" gives
         * "СП".
         */
        @JvmStatic
        fun initials(name: String?): String =
            name.orEmpty()
                .split(' ', '\t', '\n')
                .filter { it.isNotEmpty() }
                .take(2)
                .joinToString("") { it.first().uppercase() }

        private fun download(href: String): Bitmap {
            val request = Request.Builder().url(href)
            CurrentUser.auth?.let { auth ->
                request.header("Authorization", DataLayerUtils.getB64Auth(auth.user, auth.password))
            }
            client.newCall(request.build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IOException("Image ${response.code()}: $href")
                return BitmapFactory.decodeStream(body.byteStream()) ?: throw IOException("Not an image: $href")
            }
        }
    }
}
