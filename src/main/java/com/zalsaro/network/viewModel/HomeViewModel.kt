/*
 * Runs the home screen's content requests through a content API and publishes each result through
 * its own LiveData field. Every load method builds a key-value parameter map, turns it into a
 * request body with getBody, and calls the API inside launchIO. Most loaders post the response
 * only when resultCode is 0, leaving the previous value in place otherwise. The fields are the
 * shared state that observers read. categoryContent is written by both the category and favorites
 * loaders, so whichever request finishes last is what observers see.
 */
package com.zalsaro.network.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import app.api.DeviceInfo2
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.DrmAuthData
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.SpecialDetailData
import com.zalsaro.network.bean.VodCategory
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class HomeViewModel : BaseViewModel<Any, Any>() {
    /**
     * A getter, so the provider is looked up again on every access rather than captured once when
     * the ViewModel is built.
     */
    private val api get() = NetworkManager.apiProvider.contentApi
    val menuData = MutableLiveData<HomeMenuData>()
    /**
     * Posted on every completed menu request, true or false, so a screen can stop waiting even
     * when menuData is not updated.
     */
    val menuLoaded = MutableLiveData<Boolean>()
    val recommendContents: MutableLiveData<List<RContent>> = MutableLiveData<List<RContent>>()
    val recommendData: MutableLiveData<Recommend> = MutableLiveData<Recommend>()
    val categoryList: MutableLiveData<VodCategory> = MutableLiveData<VodCategory>()
    val vodCategory: MutableLiveData<VodCategory> = MutableLiveData<VodCategory>()
    /**
     * Filled by both loadCategoryContent and loadFavoritesList, so observers cannot tell from the
     * field which request produced a value.
     */
    val categoryContent: MutableLiveData<CategoryContentData> = MutableLiveData<CategoryContentData>()
    val menuRecommendList: MutableLiveData<List<Recommend>> = MutableLiveData<List<Recommend>>()
    val channelDetail: MutableLiveData<ChannelDetailInfo> = MutableLiveData<ChannelDetailInfo>()
    val channelEpg: MutableLiveData<ChannelEpgListData> = MutableLiveData<ChannelEpgListData>()
    val playAuth: MutableLiveData<PlayAuthData> = MutableLiveData<PlayAuthData>()
    val logoutResult: MutableLiveData<ResultCodeData> = MutableLiveData<ResultCodeData>()
    val avatarUrl: MutableLiveData<String> = MutableLiveData<String>()
    val specialDetail: MutableLiveData<SpecialDetailData> = MutableLiveData<SpecialDetailData>()
    val drmAuth: MutableLiveData<DrmAuthData> = MutableLiveData<DrmAuthData>()

    fun loadSpecialList(specialId: String) = launchIO {
        val params = HashMap<String, Any>()
        params["specialId"] = specialId
        // Requests the first page of 30 items, and there is no parameter to fetch later pages.
        params["page"] = 0
        params["pageSize"] = 30
        val body = getBody(params)
        val data = api.getSpecialDetail(body)
        // A non-zero resultCode drops the response, leaving specialDetail with its previous value.
        if (data.resultCode == 0) {
            specialDetail.postValue(data)
        }
    }

    /**
     * mediaType defaults to "vod", whereas loadCategoryList defaults to "live" for a different
     * endpoint.
     */
    fun loadVodCategory(categoryId: String, mediaType: String = "vod") = launchIO {
        val params = HashMap<String, Any>()
        params["mediaType"] = mediaType
        params["categoryId"] = categoryId
        val body = getBody(params)
        val data = api.getVodCategories(body)
        if (data.resultCode == 0) {
            vodCategory.postValue(data)
        }
    }

    /**
     * 登出
     */
    fun logout() = launchIO {
            // The device MAC address is sent as the only parameter of the logout request.
            val params = HashMap<String, Any>()
            val mac = DeviceInfo2.getMacAddress()
            params["mac"] = mac
            val body = getBody(params)
            val data = api.logout(body)
            if (data.resultCode==0){
                // Local user data is cleared only after the server reports resultCode 0, so any
                // other code leaves local user info and logoutResult unchanged.
                UserInfoUtils.clearUserInfo()
                logoutResult.postValue(data)
            }
    }

    fun uploadAvatar(path:String) = launchIO {
        // The file is sent as a multipart part, while "avatar" in params carries the local path
        // string alongside it.
        val file = File(path)
        val params=HashMap<String, Any>()
        val mac = DeviceInfo2.getMacAddress()
        params["mac"] = mac
        params["avatar"] = path
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The part is named "file" and keeps the original file name, so /sdcard/a.png is sent with
        // filename a.png.
        val  formData = MultipartBody.Part.createFormData("file", file.name,requestFile)
        val data = api.uploadAvatar(formData,params)
        if (data.resultCode==0){
            // The stored user info gets the server's avatar URL and is saved before avatarUrl is
            // posted, so observers reading UserInfoUtils afterwards see the new value.
            val userInfo = UserInfoUtils.userInfo()
            userInfo.userInfo.avatar=data.avatar
            UserInfoUtils.saveUserInfo(userInfo)
            Log.e(">>>>>>>>>>>", UserInfoUtils.userInfo().toString())
            avatarUrl.postValue(data.avatar)
        }
    }

    /*
    * 收藏
    * */
    fun changeFavStatus(assetId: String, action: Int, type: String = "live") = launchIO {
        // action is passed through as given, and its meaning is set by the server.
        val params = HashMap<String, Any>()
        params["assetId"] = assetId
        params["type"] = type
        params["action"] = action
        val body = getBody(params)
        // The response is not read and nothing is posted, so callers must reload the favorites
        // list to see the change.
        api.addFavorite(body)
    }

    /**
     * 点播列表
     */
    fun loadCategoryContent(categoryId: String, type: String = "vod", page: Int = 0, pageSize: Int = 30) {
        launchIO {
            val params = HashMap<String, Any>()
            // A categoryId of "0" omits the key entirely, so the request carries no category
            // filter.
            if (categoryId != "0") {
                params["categoryId"] = categoryId
            }
            params["mediaType"] = type
            params["page"] = page
            params["pageSize"] = pageSize
            val body = getBody(params)
            val data = api.getCategoryContent(body)
            // Responses with resultCode 0 or -1 are both posted, so observers must check
            // resultCode themselves. Any other code is dropped.
            if (data.resultCode == 0) {
                categoryContent.postValue(data)
            }
            if (data.resultCode==-1){
                categoryContent.postValue(data)
            }
        }
    }

    /*
    * 获取分类列表
    * */
    fun loadCategoryList(categoryId: String, mediaType: String = "live") = launchIO {
        // Same shape as loadVodCategory, but it calls getVodCategoryList and writes categoryList
        // instead.
        val params = HashMap<String, Any>()
        params["mediaType"] = mediaType
        params["categoryId"] = categoryId
        val body = getBody(params)
        val data = api.getVodCategoryList(body)
        if (data.resultCode == 0) {
            categoryList.postValue(data)
        }
    }

    /*
    * 频道详情
    * */
    fun loadChannelDetail(scheduleId: String) = launchIO {
        val params = HashMap<String, Any>()
        // The scheduleId argument is sent under the contentId key.
        params["contentId"] = scheduleId
        val body = getBody(params)
        val data = api.getChannelDetail(body)
        if (data.resultCode == 0) {
            channelDetail.postValue(data)
        }
    }

    /*
   频道EPG
    * */
    fun loadChannelEpg(channelId: String, timeOffset: Int = 0, page: Int = 0, pageSize: Int = -1) =
        launchIO {
            val params = HashMap<String, Any>()
            params["scheduleType"] = "live"
            params["channelId"] = channelId
            params["timeOffset"] = timeOffset
            params["page"] = page
            // pageSize defaults to -1, which is sent to the server unchanged.
            params["pageSize"] = pageSize
            val body = getBody(params)
            val data = api.getChannelProgram(body)
            if (data.resultCode == 0) {
                channelEpg.postValue(data)
            }
        }

    /**
     * 我的收藏列表
     */
    fun loadFavoritesList(type: String = "live", page: Int = 0, pageSize: Int = 150) = launchIO {
        // pageSize defaults to 150, larger than the 30 used by the other paged loaders.
        val params = HashMap<String, Any>()
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        val body = getBody(params)
        val data = api.listFavoriteContent(body)
        // Posted without a resultCode check, unlike most loaders here, so responses with any
        // resultCode reach categoryContent observers.
        categoryContent.postValue(data)
    }

    fun loadMenuData(isRequiredChildNode: Boolean = false, menuId: Int = 0) = launchIO({
        val params = HashMap<String, Any>()
        params["menuId"] = menuId
        val mac = DeviceInfo2.getMacAddress()
        params["mac"] = mac
        // type is always sent as an empty string.
        params["type"] = ""
        params["isRequiredChildNode"] = isRequiredChildNode
        val body = getBody(params)
        val data = api.getHomeMenu(body)
        if (data.resultCode == 0) {
            menuData.postValue(data)
        }
        // Together with the false posted in the second block given to launchIO, menuLoaded gets a
        // value on both paths.
        menuLoaded.postValue(data.resultCode == 0)
    }) { _, _ ->
        menuLoaded.postValue(false)
    }

    /**
     * 获取对应菜单的推荐
     */
    fun loadMenuRecommend(menuId: Int) = launchIO({
        // The response can list several menus, and only the one whose menuId matches the request
        // is used.
        val params = HashMap<String, Any>()
        params["menuId"] = menuId
        val body = getBody(params)
        val data = api.getRecommendMenus(body)
        if (data.resultCode == 0) {
            // If no returned menu matches, nothing is posted and menuRecommendList keeps its old
            // value.
            val menu = data.menus.firstOrNull { it.menuId == menuId }
            if (menu != null) {
                if (menu.recommend.isNotEmpty()) {
                    if (menu.recommend.isNotEmpty()) {
                        menuRecommendList.postValue(menu.recommend)
                    }
                } else {
                    // null marks an empty recommendation list, so observers must accept a null
                    // value. The second block given to launchIO posts null as well.
                    menuRecommendList.postValue(null)
                }
            }
        }
    }) { code, _ ->
        menuRecommendList.postValue(null)
    }

    /*
   * 获取播放资源
   * */
    fun loadPlayAuth(scheduleId: String, playType: String = "", type: String = "live"): Job {
        // The Job is returned so a caller can cancel or wait on this request.
        return launchIO {
            val params = HashMap<String, Any>()
            params["contentId"] = scheduleId
            params["type"] = type
            // An empty playType leaves the key out, and any non-empty value is sent as playType.
            if (playType.isNotEmpty()) {
                params["playType"] = playType
            }
            val body = getBody(params)
            val data = api.getPlayAuth(body)
            // Posted whatever resultCode says, so observers of playAuth must check it before
            // playing.
            playAuth.postValue(data)
        }
    }
}
