/*
 * Each load runs through launchIO and posts into a private MutableLiveData that is handed out
 * read-only. A reply with a nonzero resultCode posts nothing, so observers keep showing the last
 * value.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.bean.category.ConditionInfo

/** The VOD filter screen: the filter rows and the videos that match the chosen filters. */
class CategoryViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.vodFilterApi
    private val conditions = MutableLiveData<ConditionInfo>()
    private val categoryVideos = MutableLiveData<CategoryVideoInfo>()

    /**
     * Read-only view, so screens cannot post into it.
     */
    fun conditionLiveData(): LiveData<ConditionInfo> = conditions

    fun categoryVideoLiveData(): LiveData<CategoryVideoInfo> = categoryVideos

    fun loadConditions() = launchIO {
        val data = api.filterGroupList(getBody(emptyMap()))
        // Only resultCode 0 is posted; on other codes observers see no change.
        if (data.resultCode == 0) {
            conditions.postValue(data)
        }
    }

    /** categoryId and labelId: comma lists of the chosen categories and labels ("3,7,"). */
    fun loadCategoryVideos(categoryId: String, labelId: String, page: Int, pageSize: Int) = launchIO {
        // The comma lists go to the server as given, trailing comma included.
        val params = HashMap<String, Any>()
        params["categoryId"] = categoryId
        params["labelId"] = labelId
        // page and pageSize pass straight through; this class keeps no paging state.
        params["page"] = page
        params["pageSize"] = pageSize
        val data = api.filterContentList(getBody(params))
        if (data.resultCode == 0) {
            categoryVideos.postValue(data)
        }
    }
}
