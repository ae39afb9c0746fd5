/*
 * A bottom sheet that lists countries to pick as the entry or exit point, leaving out one country
 * passed in its arguments. Once the view model is ready, the sheet launches a collector tied to
 * the STARTED state and asks the view model to load locations. showLocations filters what it is
 * given and hands the result to the adapter. Text typed in the search field drives the adapter's
 * filter and swaps the search and clear icons. Click listeners set on the binding route back and
 * clear taps to onViewClicked.
 */
package com.zalmenex.client.android.ui.boardlist.selectlocation

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.BaseBottomSheetDialogFragment
import app.ui.RefreshTokenViewModel
import app.ui.requestRefresh as launchRequest
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country
import app.ui.binding.SearchBinding
import app.ui.effects.LifecycleScopeHelper
import selectlocation.LocationAdapter
import selectlocation.LocationsCollector
import selectlocation.LocationsLoader
import selectlocation.getBinding
import location.LocationViewModel as SelectLocationViewModel
import com.zalmenex.client.android.ui.boardlist.selectlocation.SelectLocationResultHandler as LocationResultHandler
import app.model.CountryItem
import util.LazyUtils.setOnClickListeners as setClickListeners
import app.extensions.displayError as showError

class SelectLocationBottomSheet : BaseBottomSheetDialogFragment<SearchBinding, SelectLocationViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * NONE skips locking, so the first read must happen on a single thread; the resolver takes the
     * view model from this sheet's own store.
     */
    private val selectLocationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        SelectLocationViewModelResolver(this, SelectLocationViewModelStoreProvider(this))
    )

    /**
     * One adapter instance serves both setupViews and showLocations, and it sends selections to a
     * result handler built on this sheet.
     */
    private val locationAdapter by lazy {
        LocationAdapter(LocationResultHandler(this))
    }

    /**
     * The country to exclude is read from the arguments in setupViews; it stays null until then,
     * and also when the argument is absent.
     */
    private var ingo: Country? = null

    override val layoutRes: Int
        get() = R.layout.fragment_select_location
    override val viewModel: SelectLocationViewModel
        get() = selectLocationViewModel
    override fun onError(error: RefreshTokenViewModel.UiState) {
        getBinding<SearchBinding>().root.showError(error)
    }

    /**
     * The collector runs only while the sheet is at least STARTED, and the load request goes out
     * right after the collector is launched.
     */
    override fun SelectLocationViewModel.onViewModelReady() {
        val locationViewModel = viewModel as SelectLocationViewModel

        LifecycleScopeHelper.launchOnLifecycle(
            this@SelectLocationBottomSheet,
            Lifecycle.State.STARTED,
            LocationsCollector(locationViewModel, this@SelectLocationBottomSheet, null)
        )
        Log.d("tester42","loadLocations: ")
        locationViewModel.launchRequest(true, LocationsLoader(locationViewModel, null))
    }

    override fun setupViews() {
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when there are no arguments at all; arguments without the key select the exit title.
        val isSelectEntryLocation = arguments?.getBoolean("ARG_SELECT_ENTRY_LOCATION") ?: true
        val titleResId =
            if (!isSelectEntryLocation) R.string.title_exit_location else R.string.title_entry_location
        ingo = arguments?.getParcelable<Country>("ARG_IGNORE_LOCATION")


        getBinding<SearchBinding>().run {
            textTitle.setText(titleResId)
            recyclerContent.adapter = locationAdapter
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun onTextChanged(
                    p: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    locationAdapter.LocationFilter().filter(s.toString())
                    // The clear button replaces the search icon while there is text.
                    if (s.isNullOrEmpty()) {
                        imageClearText.isVisible = false
                        imageSearch.isVisible = true

                    } else {
                        imageClearText.isVisible = true
                        imageSearch.isVisible = false
                    }
                }
            })
        }
    }

    override fun onBindingCreated(binding: SearchBinding) {
        val searchBinding = binding as SearchBinding
        setClickListeners(this, searchBinding.imageBack, searchBinding.imageClearText)
    }

    /** Shows the countries to choose from, less the one chosen for the other end of the hop. */
    fun showLocations(list: List<CountryItem>) {
        // For example, if the ignored country has countryId 7, the item with id 7 is dropped and
        // the rest are submitted in their original order.
        locationAdapter.submitList(list.filter { it.id != ingo?.countryId })
    }

    override fun onViewClicked(v: View?) {
        when (v?.id) {
            R.id.imageBack -> {
                dismiss()
            }

            R.id.imageClearText -> {
                // Clearing the text fires afterTextChanged, which refilters with an empty query
                // and shows the search icon again.
                getBinding<SearchBinding>().editSearch.setText("")
            }
        }
    }
}
