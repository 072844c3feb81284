/*
 * Every request goes through launchIO and posts into LiveData. isBrowse routes both loads and
 * deletes between the browse-history and watch-history endpoints. Loads post only on resultCode 0.
 * deleteHistory and deleteFavorites share deleteResult, so an observer cannot tell which delete a
 * value came from.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.bean.TordaRiaHistoryData
import com.zalsaro.network.bean.WatchHistoryData

/**
 * The member's watch history (VOD and live), browse history (articles and short videos) and
 * favourites. The type picks the list: "vod", "live" or "vod,live" the watch history, "article"
 * or "tordaria" the browse history.
 */
class HistoryViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.historyApi
    val watchHistoryData = MutableLiveData<WatchHistoryData>()
    /**
     * Private, exposed read-only through getHistoryData.
     */
    private val browseHistoryData = MutableLiveData<TordaRiaHistoryData>()
    val favoritesData = MutableLiveData<FavoritesData>()

    /** True when the selected items were deleted. */
    private val deleteResult = MutableLiveData<Boolean>()

    fun getHistoryData(): LiveData<TordaRiaHistoryData> = browseHistoryData

    fun getDeleteResult(): LiveData<Boolean> = deleteResult

    /**
     * type comes after the defaulted pageSize, so a caller that skips pageSize must pass type by
     * name.
     */
    fun loadHistory(page: Int, pageSize: Int = 20, type: String) = launchIO {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        // For example, "article" goes to getTordaRiaHistory, while "vod,live" is not a browse type
        // and goes to listWatchHistory.
        if (isBrowse(type)) {
            val data = api.getTordaRiaHistory(getBody(params))
            if (data.resultCode == 0) browseHistoryData.postValue(data)
        } else {
            val data = api.listWatchHistory(getBody(params))
            if (data.resultCode == 0) watchHistoryData.postValue(data)
        }
    }

    /** Without a type the ids are browse-history items. */
    fun deleteHistory(ids: List<String>, type: String = "") = launchIO {
        val params = HashMap<String, Any>()
        // An empty type counts as browse: deleteHistory(listOf("a1")) sends assetIds to the browse
        // endpoint. Type "vod" sends ids plus type to the watch endpoint instead.
        val data = if (type.isEmpty() || isBrowse(type)) {
            params["assetIds"] = ids
            api.deleteTordaRiaHistory(getBody(params))
        } else {
            params["ids"] = ids
            params["type"] = type
            api.deleteWatchHistory(getBody(params))
        }
        // Any nonzero code posts false.
        deleteResult.postValue(data.resultCode == 0)
    }

    fun getFavorites(type: String, page: Int, pageSize: Int = 20) = launchIO {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        val data = api.listFavorites(getBody(params))
        if (data.resultCode == 0) {
            favoritesData.postValue(data)
        }
    }

    /**
     * Posts into the same deleteResult as deleteHistory.
     */
    fun deleteFavorites(ids: List<String>, type: String) = launchIO {
        val params = HashMap<String, Any>()
        params["assetIds"] = ids
        params["type"] = type
        deleteResult.postValue(api.deleteFavorite(getBody(params)).resultCode == 0)
    }

    /**
     * Only an exact match counts: "Article" or "article,tordaria" are treated as watch types.
     */
    private fun isBrowse(type: String) = type == "article" || type == "tordaria"
}
