/*
 * Binds a TrackingScannerCardVM onto a fixed set of card views, which are looked up once from the
 * parent layout when the object is built. Each applyViewModel call resets visibility from the
 * model, while the click handlers set through the two setters persist across calls.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel.TrackingScannerCardVM

class TrackingScannerCardsVH(parentView: View) {

    /**
     * A missing id makes the lookup return null, which throws on assignment to these non-null
     * properties, so construction fails.
     */
    private val welcomeCardView: View = parentView.findViewById(R.id.welcome_scan_card)
    private val scanCardView: View = parentView.findViewById(R.id.scan_card_view)
    private val titleTextView: AppCompatTextView = parentView.findViewById(R.id.scan_card_title)
    private val searchIcon: AppCompatImageView = parentView.findViewById(R.id.scan_card_warning_icon)
    private val searchStringTextView: AppCompatTextView = parentView.findViewById(R.id.scan_card_search_string)
    private val extraInfoTextView: AppCompatTextView = parentView.findViewById(R.id.scan_card_error)
    private val nextButton: View = parentView.findViewById(R.id.scan_card_next)
    private val cancelButtonContainer: View = parentView.findViewById(R.id.scan_card_cancel_container)
    private val cancelButton: View = parentView.findViewById(R.id.scan_card_cancel)

    fun applyViewModel(viewModel: TrackingScannerCardVM) {
        welcomeCardView.visibility = if (viewModel.welcomeCardVisible) View.VISIBLE else View.GONE
        scanCardView.visibility = if (viewModel.scanCardVisible) View.VISIBLE else View.GONE

        // A null title leaves the previous text and color in place rather than hiding the view,
        // unlike the search and extra-info texts.
        viewModel.titleText?.let {
            titleTextView.text = it
            titleTextView.setTextColor(viewModel.titleColor)
        }

        if (viewModel.iconVisible) {
            searchIcon.run {
                // iconDrawableRes is read only when the icon is visible.
                setImageDrawable(ContextCompat.getDrawable(context, viewModel.iconDrawableRes))
                visibility = View.VISIBLE
            }
        } else {
            searchIcon.visibility = View.GONE
        }

        // A null search text hides the view; otherwise it is shown with that text.
        viewModel.searchText?.let {
            searchStringTextView.run {
                text = it
                visibility = View.VISIBLE
            }
        } ?: run {
            searchStringTextView.visibility = View.GONE
        }

        viewModel.extraInfoText?.let {
            extraInfoTextView.run {
                text = it
                // The background color is applied only together with text; a null text hides the
                // view and keeps its old color.
                setBackgroundColor(viewModel.extraInfoBackgroundColor)
                visibility = View.VISIBLE
            }
        } ?: run {
            extraInfoTextView.visibility = View.GONE
        }

        // Visibility is toggled on the container, while the click listener sits on the inner
        // cancel button.
        cancelButtonContainer.visibility = if(viewModel.cancelButtonVisible) View.VISIBLE else View.GONE
        nextButton.visibility = if(!viewModel.nextButtonVisible) View.GONE else View.VISIBLE
    }

    fun setOnCancelButtonClick(onCancel: View.OnClickListener) {
        cancelButton.setOnClickListener(onCancel)
    }

    fun setOnNextButtonClick(onNext: View.OnClickListener) {
        nextButton.setOnClickListener(onNext)
    }
}
