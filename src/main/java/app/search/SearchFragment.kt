/*
 * A fragment that drives a search screen by switching one inflated layout between three panels,
 * recorded in tabMode: saved searches (0), suggestions for the typed text (1) and a result panel
 * with two header tabs (2). onCreate reads the starting query and mode from the arguments and
 * registers listeners with MusicLibraryManager and PlaybackManager, and onDestroy removes them.
 * onCreateView builds the view binding once and then restores whichever panel tabMode names.
 * Suggestions and tab 0 results are fetched by a stream that runs its source on the io scheduler
 * and is wrapped with the main-thread scheduler before it reaches its callbacks, while tab 1
 * results go through SearchApi into a SearchResultAdapter2. The companion's performSearch clears
 * both cached result holders so that the following selectTab fetches again, and hideLoading undoes
 * showLoadingAnimation.
 */
package app.search

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchEditorActionListener
import androidx.appcompat.widget.SearchFocusListener
import androidx.appcompat.widget.SearchTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.uband.mp3.and.R

import app.adapter.MusicDetailAdapter
import app.adapter.TaskCallback as MusicResultCallback
import app.adapter.SearchResultAdapter2
import app.adapter.SearchResultAdapter3
import app.music.util.AnalyticsUtils as Analytics
import api.SearchApi
import base.BaseFragment
import app.cells.CellBinding
import common.SimpleHolder
import databinding.FragmentSearchBinding
import app.text.StringDecoder
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup
import download.AdapterCallback
import download.NetworkListener
import entity.SearchHistory
import app.click.ClickHandler
import app.click.CallbackDispatcher as ResultCallback
import header.HeaderController
import header.HeaderDecoration
import helpers.EventTracker
import app.core.StringUtils
import holder.MultiBinding
import app.ui.holders.ObjectCarrier
import huam.hero.offline.roplix.ui.UserActivity
import huam.hero.offline.roplix.views.ParentRecyclerView
import app.download.DownloadHelper
import listeners.ItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import panels.PanelBinding
import io.reactivex.rxjava3.disposables.Disposable as DisposableHandle
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import app.callback.CallbackConsumer
import app.callback.FetchTask as QuerySource
import app.callback.FetchTask as SourceRegistry
import stream.CallbackStream
import stream.CreateStream
import stream.FinalStream
import stream.ScheduledStream
import app.util.AppUtils

import java.util.ArrayList
import java.util.Objects

open class SearchFragment : BaseFragment(), View.OnClickListener {

    /**
     * Built once in onCreateView and never set back to null. Almost every method here dereferences
     * it with !!, so they may only run after the first onCreateView.
     */
    @JvmField
    var binding: FragmentSearchBinding? = null
    /**
     * Result tab last passed to selectTab, normally 0 or 1, starting at 0. onCreateView in mode 2
     * and performSearch both reopen this tab.
     */
    @JvmField
    var pendingTab = 0
    /**
     * 0 means history, 1 suggestions and 2 results. It is seeded from ARG_TAB in onCreate and
     * overwritten by loadSearchHistory, loadSuggestions, selectTab and performSearch. onCreateView
     * switches on it, and any other value restores no panel.
     */
    @JvmField
    var tabMode = 0
    /**
     * Header adapter placed ahead of musicAdapter in concatAdapter. It is created in the same step
     * as musicAdapter.
     */
    @JvmField
    var suggestionAdapter: HeaderDecoration? = null
    /**
     * Tab 1 result list. Null means tab 1 has not loaded for the current query, so selectTab
     * builds and loads a new one. performSearch sets it back to null for every new query.
     */
    @JvmField
    var musicAdapter: SearchResultAdapter2? = null
    @JvmField
    var placeholderAdapter: HeaderDecoration? = null
    /**
     * Order matters: suggestionAdapter comes first, so its rows sit above the results in the
     * youtube recycler.
     */
    @JvmField
    var concatAdapter: ConcatAdapter? = null
    /**
     * Created by the first showLoadingAnimation and reused by later calls.
     */
    @JvmField
    var loadingAnimator: ObjectAnimator? = null

    /**
     * Query used by both result tabs. It starts empty and is replaced from ARG_QUERY, which is
     * null when the key is absent. performSearch replaces it again before calling selectTab.
     */
    @JvmField
    var initialQuery: String? = ""
    /**
     * Tab 0 result holder, checked the same way as musicAdapter: when it is null a fetch starts,
     * and when it is non-null but has zero items the empty layout is shown. performSearch resets
     * it to null.
     */
    @JvmField
    var pendingRequest: MusicDetailAdapter? = null
    /**
     * Can stay null; every delayed KeyboardTask post below is skipped in that case.
     */
    @JvmField
    var inputMethodManager: InputMethodManager? = null
    @JvmField
    var connectivityListener: NetworkListener? = null
    @JvmField
    var lastQuery: String? = null

    /**
     * A val, so onDestroy removes exactly the instance that onCreate added to PlaybackManager.
     */
    @JvmField
    val eventListener: ObjectCarrier = ObjectCarrier(this, 8)

    /**
     * Runs before onCreateView, so the query and mode read here decide which panel the first view
     * shows.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, initialQuery keeps its empty default and tabMode stays 0, so the
        // history panel opens. getInt also returns 0 when ARG_TAB is missing from the bundle.
        if (arguments != null && requireArguments() != null) {
            initialQuery = requireArguments().getString(ARG_QUERY)
            tabMode = requireArguments().getInt(ARG_TAB)
        }
        // context!! throws when the fragment is detached. The cast is to a nullable type, so a
        // null service leaves the field null instead of failing.
        inputMethodManager = context!!
            .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                as InputMethodManager?
        connectivityListener = NetworkListener(this, 8)
        // Both registrations here are paired with removals in onDestroy; a listener added anywhere
        // else would need the same pairing.
        MusicLibraryManager.getInstance().addListener(connectivityListener!!)
        PlaybackManager.getInstance().addListener(eventListener)
    }

    /**
     * Only the first call inflates the layout, wires the listeners and restores the panel. Later
     * calls return the cached root, so the panel state stays as it was and no listener is attached
     * twice.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            // Every required view must exist; a missing one fails with its resource name
            val rootView = inflater.inflate(R.layout.fragment_search, container, false)
            val tvCancel = AppUtils.findChildViewById(R.id.cancel, rootView) as AppCompatTextView?
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(rootView.resources.getResourceName(R.id.cancel))
                )

            val layoutEmpty = AppUtils.findChildViewById(R.id.empty_layout, rootView)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(rootView.resources.getResourceName(R.id.empty_layout))
                )
            // SimpleHolder keeps the empty-state layout, which selectTab shows or hides.
            val emptyBinding = SimpleHolder(layoutEmpty as LinearLayout, 2)

            val layoutLoading =
                AppUtils.findChildViewById(R.id.loading_layout, rootView) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.loading_layout))
                    )
            val loadingView =
                AppUtils.findChildViewById(R.id.loading_view, rootView) as LottieAnimationView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.loading_view))
                    )
            val layoutNetwork = AppUtils.findChildViewById(R.id.network_layout, rootView)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(rootView.resources.getResourceName(R.id.network_layout))
                )
            // The retry button is looked up inside the network layout, not from the root, so it
            // must be a child of network_layout.
            val retryBtn = AppUtils.findChildViewById(R.id.retry, layoutNetwork) as AppCompatButton?
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(layoutNetwork.resources.getResourceName(R.id.retry))
                )
            // The network layout and its retry button are kept together; onClick code below
            // reaches the button through its content field.
            val networkBinding = MultiBinding(11, layoutNetwork as LinearLayout, retryBtn)

            val ivClear =
                AppUtils.findChildViewById(R.id.search_clear, rootView) as AppCompatImageView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.search_clear))
                    )
            val etSearch =
                AppUtils.findChildViewById(R.id.search_edit, rootView) as AppCompatEditText?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.search_edit))
                    )
            val layoutHistory = AppUtils.findChildViewById(R.id.search_history_layout, rootView)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(rootView.resources.getResourceName(R.id.search_history_layout))
                )
            // The ad container, the delete icon, the label and the tabs are all searched for
            // inside search_history_layout only.
            val adViewContainer =
                AppUtils.findChildViewById(R.id.ad_view_container, layoutHistory) as FrameLayout?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutHistory.resources.getResourceName(R.id.ad_view_container))
                    )
            val ivDeleteHistory =
                AppUtils.findChildViewById(R.id.search_delete, layoutHistory) as AppCompatImageView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutHistory.resources.getResourceName(R.id.search_delete))
                    )
            val tvHistoryLabel =
                AppUtils.findChildViewById(R.id.search_history, layoutHistory) as AppCompatTextView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutHistory.resources.getResourceName(R.id.search_history))
                    )
            val tabLayout =
                AppUtils.findChildViewById(R.id.search_history_tabs, layoutHistory) as TabLayout?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutHistory.resources.getResourceName(R.id.search_history_tabs))
                    )
            // This holder gives loadSearchHistory and selectTab access to the history panel: its
            // root, the label, the delete icon and the tab strip.
            val historyBinding = androidx.fragment.app.MultiKindHolder(
                layoutHistory as ConstraintLayout, adViewContainer,
                ivDeleteHistory, tvHistoryLabel, tabLayout, 17
            )

            val layoutResult = AppUtils.findChildViewById(R.id.search_result_layout, rootView)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(rootView.resources.getResourceName(R.id.search_result_layout))
                )
            // Every result-panel child is looked up under search_result_layout. PanelBinding then
            // exposes the two headers, their indicators and titles, and the two recyclers.
            val tabLayoutResult =
                AppUtils.findChildViewById(R.id.head_tab, layoutResult) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.head_tab))
                    )
            val musicTab =
                AppUtils.findChildViewById(R.id.header_music, layoutResult) as ConstraintLayout?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_music))
                    )
            val tvMusicIcon =
                AppUtils.findChildViewById(R.id.header_music_indicator, layoutResult) as TextView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_music_indicator))
                    )
            val tvMusicLabel =
                AppUtils.findChildViewById(R.id.header_music_title, layoutResult) as AppCompatTextView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_music_title))
                    )
            val youtubeTab =
                AppUtils.findChildViewById(R.id.header_youtube, layoutResult) as ConstraintLayout?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_youtube))
                    )
            val tvYoutubeIcon =
                AppUtils.findChildViewById(R.id.header_youtube_indicator, layoutResult) as TextView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_youtube_indicator))
                    )
            val tvYoutubeLabel =
                AppUtils.findChildViewById(R.id.header_youtube_title, layoutResult) as AppCompatTextView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.header_youtube_title))
                    )
            val rvMusic =
                AppUtils.findChildViewById(R.id.search_music_recyclerview, layoutResult) as RecyclerView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.search_music_recyclerview))
                    )
            val rvYoutube =
                AppUtils.findChildViewById(R.id.search_youtube_recyclerview, layoutResult) as ParentRecyclerView?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(layoutResult.resources.getResourceName(R.id.search_youtube_recyclerview))
                    )
            val resultBinding = PanelBinding(
                layoutResult as ConstraintLayout,
                tabLayoutResult, musicTab, tvMusicIcon, tvMusicLabel,
                youtubeTab, tvYoutubeIcon, tvYoutubeLabel, rvMusic, rvYoutube, 5
            )

            val searchBar =
                AppUtils.findChildViewById(R.id.searchView, rootView) as LinearLayoutCompat?
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.searchView))
                    )
            val layoutSuggestions =
                AppUtils.findChildViewById(R.id.suggestion_gridview, rootView)
                    ?: throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).plus(rootView.resources.getResourceName(R.id.suggestion_gridview))
                    )
            // The suggestions panel is bound in one call; its container and RecyclerView are used
            // by loadSuggestions.
            val suggestionsBinding = MultiBinding.bind(layoutSuggestions)

            // The full binding is stored before any listener is wired, because the steps that
            // follow read its views through binding!!.
            binding = FragmentSearchBinding(
                rootView as ConstraintLayout, tvCancel, emptyBinding,
                layoutLoading, loadingView,
                networkBinding, ivClear, etSearch,
                historyBinding, resultBinding, searchBar,
                suggestionsBinding, 4
            )

            // setText runs before the text watcher is attached further down, so this prefill never
            // reaches SearchTextWatcher. StringUtils.isEmpty decides whether a null or empty query
            // skips it.
            if (!StringUtils.isEmpty(initialQuery)) {
                (binding!!.searchEdit as AppCompatEditText).setText(initialQuery)
            }
            (binding!!.searchEdit as AppCompatEditText).requestFocus()
            (binding!!.searchEdit as AppCompatEditText).addTextChangedListener(
                SearchTextWatcher(
                    this, 1
                )
            )
            (binding!!.searchEdit as AppCompatEditText).setOnEditorActionListener(
                SearchEditorActionListener(
                    this, 1
                )
            )
            (binding!!.searchEdit as AppCompatEditText).onFocusChangeListener =
                SearchFocusListener(this, 2)

            ((binding!!.networkLayout as MultiBinding).content as AppCompatButton).setOnClickListener(
                ClickHandler(
                    this, 24
                )
            )
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).Ꭾ as AppCompatImageView).setOnClickListener(
                this
            )
            (binding!!.searchClear as AppCompatImageView).setOnClickListener(this)
            (binding!!.cancel as AppCompatTextView).setOnClickListener(this)
            ((binding!!.resultLayout as PanelBinding).headerMusic as ConstraintLayout).setOnClickListener(
                this
            )
            ((binding!!.resultLayout as PanelBinding).headerYoutube as ConstraintLayout).setOnClickListener(
                this
            )

            // Logged once for each inflation of the view; the cached path at the bottom logs
            // nothing.
            Analytics.logScreenEvent(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )

            // Restores the panel named by tabMode. For example, tabMode 2 with pendingTab 1 calls
            // selectTab(1, false), which shows the youtube results and fetches only if
            // musicAdapter is null. Every branch hides the activity navigation before returning.
            when (tabMode) {
                0 -> {
                    loadSearchHistory()
                    (activity as UserActivity).setNavVisible(false)
                    return binding!!.getRoot()
                }

                1 -> {
                    loadSuggestions()
                    (activity as UserActivity).setNavVisible(false)
                    return binding!!.getRoot()
                }

                2 -> {
                    // fromCache false keeps the result header tabs visible.
                    selectTab(pendingTab, false)
                    (activity as UserActivity).setNavVisible(false)
                    return binding!!.getRoot()
                }

                else -> {
                    (activity as UserActivity).setNavVisible(false)
                    return binding!!.getRoot()
                }
            }
        }
        (activity as UserActivity).setNavVisible(false)
        // Reached only when binding already existed. Casting activity to UserActivity throws if
        // the host activity is of any other type.
        return binding!!.getRoot()
    }

    /**
     * Undoes both registrations made in onCreate. The null check on connectivityListener mirrors
     * its nullable type.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (connectivityListener != null) {
            MusicLibraryManager.getInstance().removeListener(
                connectivityListener!!
            )
        }
        PlaybackManager.getInstance().removeListener(eventListener)
    }

    /**
     * Only calls super. Because the binding is kept, the next onCreateView hands back the previous
     * view tree.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dispatches the taps wired in onCreateView. Ids with no case here are ignored.
     */
    final override fun onClick(view: View) {
        when (view.id) {
            // cancel and header_back go through the same path: focus is cleared from the field,
            // the soft input is hidden, the play bar is refreshed and then back navigation runs.
            R.id.cancel, R.id.header_back -> {
                (binding!!.searchEdit as AppCompatEditText).clearFocus()
                // 2 is WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN. activity!! throws if
                // the fragment is detached.
                activity!!.window.setSoftInputMode(2)
                (activity as UserActivity).updatePlayBar()
                (activity as UserActivity).onBackPressed()
            }

            // Header taps always pass fromCache false, so the header row stays visible.
            R.id.header_music -> selectTab(0, false)
            R.id.header_youtube -> selectTab(1, false)
            // Empties the field and makes its cursor visible and focused again. Unlike
            // performSearch, it leaves tabMode and the result holders untouched.
            R.id.search_clear -> {
                (binding!!.searchEdit as AppCompatEditText).setText("")
                (binding!!.searchEdit as AppCompatEditText).isCursorVisible = true
                (binding!!.searchEdit as AppCompatEditText).requestFocus()
                // KeyboardTask(this, 0) runs 200 ms later through the field's handler, and only
                // when an input manager was found.
                if (inputMethodManager != null) {
                    (binding!!.searchEdit as AppCompatEditText).postDelayed(KeyboardTask(this, 0), 200L)
                }
            }

            // Nothing is deleted here: the hint string and SimpleHolder(this, 19) are passed to
            // the confirm dialog helper.
            R.id.search_delete -> DownloadHelper.showConfirmDialog(
                context, getString(R.string.search_history_delete_hint),
                SimpleHolder(this, 19)
            )
        }
    }

    // Tab 0 shows the music results, tab 1 the YouTube results
    fun selectTab(tab: Int, fromCache: Boolean) {
        // Mode and tab are stored before any view work. A later onCreateView restores this tab
        // even when tab is neither 0 nor 1, and in that case the when below changes no view.
        tabMode = 2
        pendingTab = tab
        // KeyboardTask(this, 2) runs 200 ms after the call, whatever tab was chosen.
        if (inputMethodManager != null) {
            (binding!!.searchEdit as AppCompatEditText).postDelayed(KeyboardTask(this, 2), 200L)
        }
        when (tab) {
            // Tab 0 shows the music indicator, title colour and recycler, hides the youtube ones,
            // and hides the empty, network, suggestion and history panels before showing the
            // result root.
            0 -> {

                ((binding!!.resultLayout as PanelBinding).musicIndicator as TextView).visibility = View.VISIBLE
                ((binding!!.resultLayout as PanelBinding).musicRecycler as RecyclerView).visibility = View.VISIBLE
                ((binding!!.resultLayout as PanelBinding).musicTitle as AppCompatTextView).setTextColor(
                    context!!.getColor(R.color.main_text_color)
                )
                ((binding!!.resultLayout as PanelBinding).youtubeTitle as AppCompatTextView).setTextColor(
                    context!!.getColor(R.color.main_small_text_color)
                )
                ((binding!!.resultLayout as PanelBinding).youtubeIndicator as TextView).visibility = View.INVISIBLE
                ((binding!!.emptyLayout as SimpleHolder).layout as LinearLayout).visibility = View.GONE
                ((binding!!.resultLayout as PanelBinding).youtubeRecycler as ParentRecyclerView).visibility = View.GONE
                initialQuery = initialQuery
                // The query is read once here, and that value is what the stream below captures.
                val query = initialQuery
                (binding!!.networkLayout as MultiBinding).getRoot().visibility = View.GONE
                ((binding!!.suggestionLayout as MultiBinding).container as LinearLayoutCompat).visibility = View.GONE
                (binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).જ().visibility = View.GONE
                (binding!!.resultLayout as PanelBinding).getRoot().visibility = View.VISIBLE
                val currentAdapter = pendingRequest
                // There are three outcomes. A null holder starts a fetch with the spinner. An
                // existing holder with zero items only reveals the empty layout. An existing
                // non-empty holder is shown as is.
                if (currentAdapter == null) {
                    showLoadingAnimation()
                    // Collects the subscription created at the end of this branch.
                    val disposableHolder = DisposableHolder()
                    SourceRegistry.Companion
                    val callback = MusicResultCallback(this, 13)
                    // The same QuerySource type feeds loadSuggestions, but with code 5 instead of
                    // 3.
                    val source = QuerySource(query, 3)
                    // The source is subscribed on the io scheduler, and ScheduledStream then wraps
                    // it with the main-thread scheduler.
                    val subscribed = CreateStream(source).subscribeOn(Schedulers.io())
                    val mainScheduler = AndroidSchedulers.mainThread()
                    val observed = ScheduledStream(subscribed, mainScheduler, 0)
                    val firstConsumer = CallbackConsumer(callback, 7)
                    val emptyAction = Functions.emptyConsumer<Any>()
                    // Two CallbackStream layers wrap the same callback with codes 7 and 8. The
                    // empty consumer swaps slots between the layers, so each code sits in a
                    // different position of its wrapper.
                    val firstPeek = CallbackStream(observed, emptyAction, firstConsumer)
                    val secondConsumer = CallbackConsumer(callback, 8)
                    val secondPeek = CallbackStream(firstPeek, secondConsumer, emptyAction)
                    val finalAction = com.applovin.impl.sdk.ad.FinishLogAction(13)
                    // subscribe() on the outermost wrapper starts the chain. FinishLogAction(13)
                    // is the last layer added before it.
                    disposableHolder.add(FinalStream(secondPeek, finalAction).subscribe())
                } else if (currentAdapter.items.size == 0) {
                    ((binding!!.emptyLayout as SimpleHolder).layout as LinearLayout).visibility =
                        View.VISIBLE
                }
            }

            // Tab 1 mirrors tab 0: the youtube indicator, title colour and recycler are shown and
            // the music ones hidden, along with the other panels.
            1 -> {

                ((binding!!.resultLayout as PanelBinding).musicIndicator as TextView).visibility = View.INVISIBLE
                ((binding!!.resultLayout as PanelBinding).musicTitle as AppCompatTextView).setTextColor(
                    context!!.getColor(R.color.main_small_text_color)
                )
                ((binding!!.resultLayout as PanelBinding).youtubeTitle as AppCompatTextView).setTextColor(
                    context!!.getColor(R.color.main_text_color)
                )
                ((binding!!.resultLayout as PanelBinding).youtubeIndicator as TextView).visibility = View.VISIBLE
                ((binding!!.resultLayout as PanelBinding).musicRecycler as RecyclerView).visibility = View.GONE
                ((binding!!.resultLayout as PanelBinding).youtubeRecycler as ParentRecyclerView).visibility = View.VISIBLE
                val query = initialQuery
                initialQuery = query
                ((binding!!.suggestionLayout as MultiBinding).container as LinearLayoutCompat).visibility = View.GONE
                (binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).જ().visibility = View.GONE
                ((binding!!.emptyLayout as SimpleHolder).layout as LinearLayout).visibility = View.GONE
                (binding!!.networkLayout as MultiBinding).getRoot().visibility = View.GONE
                (binding!!.resultLayout as PanelBinding).getRoot().visibility = View.VISIBLE
                val currentAdapter = musicAdapter
                // The same three outcomes as tab 0, but keyed on musicAdapter. A new adapter set
                // is built only when musicAdapter is null.
                if (currentAdapter == null) {
                    musicAdapter = SearchResultAdapter2(activity)
                    suggestionAdapter = HeaderDecoration(context, 0)
                    // The header adapter is listed first, so the concatenated list shows header
                    // rows before the search results.
                    val adapters = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(suggestionAdapter!!, musicAdapter!!)
                    concatAdapter = ConcatAdapter(*adapters)
                    val recyclerView: RecyclerView =
                        (binding!!.resultLayout as PanelBinding).youtubeRecycler as ParentRecyclerView
                    context
                    // A GridLayoutManager with span count 1 lays the items out as a single column.
                    recyclerView.layoutManager = GridLayoutManager(context, 1)
                    musicAdapter!!.listener = DataLoadCallback(this)
                    ((binding!!.resultLayout as PanelBinding).youtubeRecycler as ParentRecyclerView)
                        .adapter = concatAdapter
                    // The spinner is started before the request, so it stays visible until
                    // something calls hideLoading.
                    showLoadingAnimation()
                    val resultAdapter = musicAdapter!!
                    // The adapter title holds the query, while the keyword below is reset to
                    // empty.
                    resultAdapter.title = query
                    // The loading flag is set before the request is sent, so a second call while
                    // it is true sends nothing.
                    if (!resultAdapter.loading) {
                        resultAdapter.keyword = ""
                        resultAdapter.loading = true
                        val disposableHolder = DisposableHolder()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // SearchApi.search gets the query, the empty keyword and a ResultCallback
                        // bound to this adapter with flag true; the subscription goes into the
                        // local holder.
                        disposableHolder.add(
                            SearchApi.search(
                                query, resultAdapter.keyword,
                                ResultCallback(10, resultAdapter, true)
                            ).subscribe()
                        )
                    }
                    musicAdapter!!.listener = DataLoadCallback(this)
                } else if (currentAdapter.items.size == 0) {
                    ((binding!!.emptyLayout as SimpleHolder).layout as LinearLayout).visibility =
                        View.VISIBLE
                }

                // Only tab 1 honours fromCache: true hides the header row, so the user cannot
                // switch tabs.
                if (fromCache) {
                    ((binding!!.resultLayout as PanelBinding).headTab as LinearLayoutCompat).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Switches to suggestion mode, hides the history and result panels, and builds a fresh
     * SearchResultAdapter3 on every call, so earlier suggestions are dropped rather than updated.
     */
    fun loadSuggestions() {
        tabMode = 1
        EventTracker.record(EventTracker.INSTANCE, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (binding!!.resultLayout as PanelBinding).getRoot().visibility = View.GONE
        (binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).જ().visibility = View.GONE
        ((binding!!.suggestionLayout as MultiBinding).container as LinearLayoutCompat).visibility = View.VISIBLE
        // A single-column GridLayoutManager is set on every call, replacing any previous one.
        val recyclerView = (binding!!.suggestionLayout as MultiBinding).content as RecyclerView
        activity
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        val adapter = SearchResultAdapter3(
            requireContext()
        )
        // The listener receives both the fragment and the adapter, so a tapped suggestion can
        // reach the adapter that produced it.
        adapter.listener = MultiBinding(this, adapter, 16)
        ((binding!!.suggestionLayout as MultiBinding).content as RecyclerView)
            .adapter = adapter

        // Reads the field's text as it is at this moment; an empty field sends an empty query.
        val queryText = (binding!!.searchEdit as AppCompatEditText).text.toString()
        // The adapter keeps the same text that is sent to the source.
        adapter.keyword = queryText
        val disposables = arrayOfNulls<DisposableHandle>(1)
        // The results go through AdapterCallback to this adapter instead of to the fragment.
        val callback = AdapterCallback(adapter, 2)
        val source = QuerySource(queryText, 5)
        // The chain has the same shape as tab 0: io scheduler, main-thread wrapper, then two
        // CallbackStream layers with codes 19 and 20.
        val subscribed = CreateStream(source).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        val observed = ScheduledStream(subscribed, mainScheduler, 0)
        val firstConsumer = CallbackConsumer(callback, 19)
        val emptyAction = Functions.emptyConsumer<Any>()
        val firstPeek = CallbackStream(observed, emptyAction, firstConsumer)
        val secondConsumer = CallbackConsumer(callback, 20)
        val secondPeek = CallbackStream(firstPeek, secondConsumer, emptyAction)
        val finalAction = com.applovin.impl.sdk.ad.FinishLogAction(19)
        // The subscription goes into slot 0 of a one-element array and is then moved into the
        // composite below.
        disposables[0] = FinalStream(secondPeek, finalAction).subscribe()
        val composite = DisposableGroup()
        val disposable = disposables[0]
        // Fails with this message if subscribe returned null.
        Objects.requireNonNull(disposable, "A Disposable in the disposables array is null")
        composite.add(disposable!!)
    }

    /**
     * Shows the loading layout and resets its image to the loading mipmap on every call, but
     * builds the animator only once.
     */
    fun showLoadingAnimation() {
        (binding!!.loadingLayout as LinearLayoutCompat).visibility = View.VISIBLE
        (binding!!.loadingView as LottieAnimationView).setImageResource(R.mipmap.ic_loading)
        if (loadingAnimator == null) {
            // Animates a property named by a decoded string on the loading view, from 0 to 359.
            loadingAnimator = ObjectAnimator.ofFloat(
                binding!!.loadingView as LottieAnimationView,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                *floatArrayOf(0f, 359f)
            )
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until hideLoading ends it.
            loadingAnimator!!.repeatCount = -1
            // Each cycle from 0 to 359 lasts 1000 ms.
            loadingAnimator!!.duration = 1000L
            // The animator is handed to SpinAnimators.makeLinear once, when it is created.
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator)
        }
        // Runs on every call, including when the animator already existed.
        loadingAnimator!!.start()
    }

    /**
     * Switches to history mode: it rebuilds the tab strip from the stored search records and hides
     * the result panel.
     */
    fun loadSearchHistory() {
        tabMode = 0
        // HeaderController is given AdDisplayTask(this, 0) before the history panel is shown.
        HeaderController.getInstance().prepare(AdDisplayTask(this, 0))
        EventTracker.record(EventTracker.INSTANCE, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (binding!!.resultLayout as PanelBinding).getRoot().visibility = View.GONE
        (binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).જ().visibility = View.VISIBLE
        // The saved searches, newest first
        val keywords = ArrayList<SearchHistory?>()
        // Each stored record is copied into a SearchHistory: score becomes id, key becomes title
        // and ttlMs becomes searchFrom.
        for (record in MusicLibraryManager.getInstance().database.searchHistoryDao().getAll()) {
            val item = SearchHistory()
            item.id = record.score
            item.title = record.key
            item.searchFrom = record.ttlMs
            keywords.add(item)
        }
        ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ม as TabLayout).removeAllTabs()
        // With no records, the label and delete icon become INVISIBLE, so they keep their layout
        // space, and the tab strip becomes GONE. Otherwise all three are shown.
        if (keywords.size == 0) {
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ო as AppCompatTextView).visibility =
                View.INVISIBLE
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).Ꭾ as AppCompatImageView).visibility =
                View.INVISIBLE
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ม as TabLayout).visibility = View.GONE
        } else {
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ო as AppCompatTextView).visibility =
                View.VISIBLE
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).Ꭾ as AppCompatImageView).visibility =
                View.VISIBLE
            ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ม as TabLayout).visibility =
                View.VISIBLE
        }
        // Each saved search becomes one custom tab cell. The strip is emptied just above, so
        // repeated calls do not stack duplicates.
        for (entry in keywords) {
            // Inflated with a null parent, so the cell's own layout parameters are not applied
            // until TabLayout adds it.
            val cellRoot = layoutInflater.inflate(R.layout.search_history_cell, null, false)
            val tvTitle = AppUtils.findChildViewById(R.id.title, cellRoot) as AppCompatTextView?
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ).plus(cellRoot.resources.getResourceName(R.id.title))
                )
            // A cell without a title view throws with that view's resource name.
            val historyCellBinding = CellBinding(cellRoot as LinearLayout, tvTitle, 18)
            (historyCellBinding.title as AppCompatTextView).text = entry!!.title
            // A new tab is created from the history strip, and the inflated cell becomes its
            // custom view.
            val tab = ((binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ม as TabLayout).newTab()
            tab.customView = historyCellBinding.getRoot()
            val tabView = tab.view
            // The tab view may be null; it is only invalidated when present.
            if (tabView != null) {
                tabView.invalidate()
            }
            val historyTabs = (binding!!.historyLayout as androidx.fragment.app.MultiKindHolder).ม as TabLayout
            // The second argument is true only while the strip is empty. For example, with three
            // records only the first added tab is selected.
            historyTabs.addTab(tab, historyTabs.tabCount == 0)
            // The click is attached to the cell root and carries the cell binding, so the handler
            // can read that cell's title.
            historyCellBinding.getRoot().setOnClickListener(ItemClickListener(9, this, historyCellBinding))
        }
        // KeyboardTask(this, 1) is posted 200 ms later, after the tabs are built.
        if (inputMethodManager != null) {
            (binding!!.searchEdit as AppCompatEditText).postDelayed(KeyboardTask(this, 1), 200L)
        }
    }

    companion object {
        /**
         * The key under which onCreate reads the starting query.
         */
        @JvmField
        val ARG_QUERY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * The key under which onCreate reads the starting mode. It is assigned in the init block
         * below.
         */
        @JvmField
        val ARG_TAB: String

        /**
         * Runs once, when the companion is first used, so both keys exist before onCreate reads
         * them.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ARG_TAB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * The safe call means that calling this before any showLoadingAnimation only hides the
         * layout. The binding must already exist.
         */
        @JvmStatic
        fun hideLoading(fragment: SearchFragment) {
            (fragment.binding!!.loadingLayout as LinearLayoutCompat).visibility = View.GONE
            fragment.loadingAnimator?.end()
        }

        /**
         * Starts a new search for query. Resetting both result holders makes selectTab fetch again
         * instead of reusing the previous results.
         */
        @JvmStatic
        fun performSearch(fragment: SearchFragment, query: String?) {
            // Results mode is set before the network check, so it holds even when the offline
            // branch runs.
            fragment.tabMode = 2
            (fragment.binding!!.searchEdit as AppCompatEditText).clearFocus()
            (fragment.binding!!.searchEdit as AppCompatEditText).setText(query)
            fragment.pendingRequest = null
            fragment.musicAdapter = null
            // The query goes into a Bundle under a decoded key and is logged as one analytics
            // event, whether the device is online or offline.
            val params = Bundle()
            params.putString(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), query
            )
            Analytics.logEventEverywhere(
                params, StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            // When online, the network layout becomes INVISIBLE, the suggestions are hidden, the
            // query is stored and pendingTab is reopened. When offline, only the network layout is
            // shown, and the cleared holders stay null until the next search.
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                (fragment.binding!!.networkLayout as MultiBinding).getRoot().visibility = View.INVISIBLE
                ((fragment.binding!!.suggestionLayout as MultiBinding).container as LinearLayoutCompat).visibility =
                    View.GONE
                fragment.initialQuery = query
                // This call reads the initialQuery set just above, so the order of these two lines
                // matters.
                fragment.selectTab(fragment.pendingTab, false)
                // After the tab starts loading, HeaderController.load is called with a decoded key
                // and AdDisplayTask(fragment, 1).
                HeaderController.getInstance().load(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), AdDisplayTask(
                        fragment, 1
                    )
                )
            } else {
                (fragment.binding!!.networkLayout as MultiBinding).getRoot().visibility = View.VISIBLE
            }
        }
    }
}
