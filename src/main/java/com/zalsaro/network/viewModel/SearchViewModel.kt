/*
 * Runs the search screen's requests on a background coroutine through launchIO. Each method builds
 * a parameter map, wraps it with getBody and calls one search API method. It posts the response to
 * its LiveData only when resultCode is 0; any other code leaves the LiveData holding its earlier
 * value, so observers see no change. searchResult is exposed read-only through getSearchResult,
 * while the other LiveData are public mutable fields. recordSearch posts nothing, and
 * loadRecommend sends the same request as loadHotSearch.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchHostData
import com.zalsaro.network.bean.search.SearchResultData

/**
 * Search: results a page (20) at a time, the member's search history, popular tags and the most
 * searched items; each search is also reported to the statistics (recordSearch).
 */
class SearchViewModel : BaseViewModel<Any, Any>() {
    /**
     * Fetched once when the view model is made; every request of this instance goes through this
     * same API object.
     */
    private val api = NetworkManager.apiProvider.searchApi
    private val searchResult = MutableLiveData<SearchResultData>()
    val historyData = MutableLiveData<SearchHistoryData>()
    val clearResult = MutableLiveData<ResultCodeData>()
    val popularData = MutableLiveData<PopularTagData>()
    /**
     * Receives the rank response's contents as they are; the type allows null, so observers must
     * handle a null list.
     */
    val hotList = MutableLiveData<List<SearchHostData.Content>?>()

    /**
     * Callers get the LiveData type, so only this class can post results.
     */
    fun getSearchResult(): LiveData<SearchResultData> = searchResult

    /** type: "vod", "live", "article", "tordaria", "member" or a comma list of them. */
    fun search(keyword: String, type: String, page: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["type"] = type
        params["page"] = page
        // The page size is fixed, so page picks the slice: with 20 per page, the caller moves to
        // the next page to get results beyond the first 20.
        params["pageSize"] = PAGE_SIZE
        val data = api.search(getBody(params))
        // A failed search posts nothing, so the screen keeps showing the previous results.
        if (data.resultCode == 0) {
            searchResult.postValue(data)
        }
    }

    /** Reports a search and how many results it found. */
    fun recordSearch(keyword: String, type: String, count: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["eventId"] = "search_event"
        params["keyword"] = keyword
        params["type"] = type
        params["resultCount"] = count
        // The response is ignored; nothing is posted whatever the server answers.
        api.postEvent(getBody(params))
    }

    fun loadHistory() = launchIO {
        val data = api.listSearchHistory(getBody(emptyMap()))
        if (data.resultCode == 0) {
            historyData.postValue(data)
        }
    }

    fun clearHistory() = launchIO {
        val data = api.deleteSearchHistory(getBody(emptyMap()))
        if (data.resultCode == 0) {
            clearResult.postValue(data)
        }
    }

    /** type "" asks for the tags of every type. */
    fun loadPopularTags(type: String = "") = launchIO {
        val params = HashMap<String, Any>()
        // An empty type leaves the key out of the body altogether rather than sending an empty
        // value.
        if (type.isNotEmpty()) {
            params["type"] = type
        }
        val data = api.getPopularTags(getBody(params))
        if (data.resultCode == 0) {
            popularData.postValue(data)
        }
    }

    fun loadHotSearch(type: String = "article", pageSize: Int = 10) = launchIO {
        val params = HashMap<String, Any>()
        params["type"] = type
        // The rank is always read from page 0 with only pageSize varying.
        params["page"] = 0
        params["pageSize"] = pageSize
        val data = api.getSearchRank(getBody(params))
        if (data.resultCode == 0) {
            hotList.postValue(data.contents)
        }
    }

    /**
     * Takes the same two arguments in the opposite order and passes them on unchanged.
     */
    fun loadRecommend(pageSize: Int = 10, type: String = "article") = loadHotSearch(type, pageSize)

    companion object {
        const val PAGE_SIZE = 20
    }
}
