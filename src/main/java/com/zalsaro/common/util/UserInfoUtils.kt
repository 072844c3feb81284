/*
 * Persists the app's per-user and per-device settings in the Hawk key-value store through static
 * companion accessors. Each setting pairs a string key constant with a save or set method that
 * writes the value and a get or is accessor that reads it back with a hard-coded default, so
 * readers see that default until a save happens. saveUserInfo stores LoginData together with its
 * two tokens, while clearUserInfo and the wider clearAllData delete fixed sets of keys and leave
 * the others, such as password and language, in place. The @JvmStatic marks let Java callers skip
 * the Companion qualifier, and Hawk must be initialised before any call.
 */
package com.zalsaro.common.util

import com.orhanobut.hawk.Hawk
import com.zalsaro.common.BuildConfig
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.LoginData
import java.util.UUID

class UserInfoUtils {
    companion object {
        /**
         * Each constant is the storage key for one entry, so changing a value orphans data already
         * saved under the old string.
         */
        private const val ACCESS_TOKEN: String = "access_token"
        private const val CUR_API_ADDRESS: String = "curApiAddress"
        private const val CUR_TENANT_CODE: String = "curTenantCode"
        private const val TOKEN: String = "token"
        private const val USER_INFO: String = "user_info"
        private const val PASSWORD = "password"
        private const val USER_AREA_STR = "area_str"
        private const val USER_AREA_NUM = "area_num"
        private const val TIME_SHIFT_DURATION = "timeShiftDuration"                         //timeShift时长
        private const val VOD_DURATION = "vod_duration"                         //CatchUp时长
        private const val LIVE_DURATION = "live_duration"                       //Live时长
        private const val MAX_PARALLEL_DOWNLOADS = "maxParallelDownloads"   //最大下载数量
        private const val MENU_CACHE = "menu_cache"  //menu
        private const val SKIN_CHANGE = "skin_change"
        private const val LANGUAGE_CHANGE = "language_change"
        private const val IS_FIRST_OPEN = "is_first_open"
        /**
         * These keys are public, unlike most others here, so code outside this class can reference
         * them directly.
         */
        const val CONTENT_IS_DOWNLOAD = "content_is_download"
        const val COLLECTION_UUID = "collection_uuid"
        const val OFFLINE_DOWNLOAD_EXPIRED_TIME = "offline_download_expired_time"          //离线下载过期时间 具体时间
        const val HAS_OFFLINE_DOWNLOAD_AUTH = "has_offline_download_auth"                   //当前用户离线下载是否可用
        const val HOME_MENU_DATA = "home_menu_data"
        const val FIRE_BASE_TOKEN = "firebaseToken"
        private const val THIRD_PART = "thirdPart"
        private const val LANGUAGE = "language"
        private const val NOTICE = "notice"
        private const val AD_SIGN = "adSign"
        private const val BG_THEME = "bg_theme"

        private const val AREA_CODE = "area_code"
        private const val ALLOW_TRAFFIC = "allow_traffic"
        private const val EACH_TRAFFIC_TO_WATCH = "each_traffic to watch"

        private const val TRAFFIC_TO_WATCH = "traffic to watch"

        private const val MAC_ADDRESS = "mac_address"

        private const val SUPPORT_H265 = "support_h265"

        private const val DEVICE_MAC = "deviceMac"

        private const val UI_TEMPLATE = "uiTemplate"

        private const val SHOW_ENTER_PIP = "show_enter_pip"

        /**
         * 付费类型
         * 预付费
         * 后付费
         */
        const val PAY_PRE_PAID = "prepaid"
        const val PAY_POST_PAID = "postpaid"

        /**
         * Private, so the token is written only through saveUserInfo, together with the access
         * token and the full LoginData.
         */
        private fun saveToken(token: String?) {
            Hawk.put(TOKEN, token)
        }

        @JvmStatic
        fun getToken(): String {
            return Hawk.get(TOKEN, "")
        }

        fun saveAdSign(sign: String) {
            Hawk.put(AD_SIGN, sign)
        }

        fun getAdSign(): String {
            return Hawk.get(AD_SIGN, "")
        }

        /**
         * A null argument writes nothing and leaves any earlier session intact. Otherwise, both
         * tokens go under their own keys before the object is stored, so getToken and
         * getAccessToken can be read without loading LoginData.
         */
        @JvmStatic
        fun saveUserInfo(data: LoginData?) {
            if (data != null) {
                saveAccessToken(data.accessToken)
                saveToken(data.token)
                Hawk.put(USER_INFO, data)
            }
        }

        /**
         * When nothing is stored, a new LoginData with empty strings and a default UserInfo is
         * built on every call, so callers always get a non-null object.
         */
        @JvmStatic
        fun userInfo(): LoginData {
            return Hawk.get(USER_INFO, LoginData("", "", LoginData.UserInfo()))
        }

        private fun saveAccessToken(accessToken: String?) {
            Hawk.put(ACCESS_TOKEN, accessToken)
        }

        @JvmStatic
        fun getAccessToken(): String {
            return Hawk.get(ACCESS_TOKEN, "")
        }

        /**
         * Removes only the session keys and the Firebase token, and leaves durations, area number,
         * third-part flag and password stored.
         */
        fun clearUserInfo() {
            Hawk.delete(TOKEN)
            Hawk.delete(USER_INFO)
            Hawk.delete(ACCESS_TOKEN)
            Hawk.delete(FIRE_BASE_TOKEN)
        }

        /**
         * Wider reset than clearUserInfo: it also drops the third-part flag, the duration settings
         * and the area number. Password, language, menu cache, device MAC and UI preferences
         * survive it.
         */
        @JvmStatic
        fun clearAllData() {
            Hawk.delete(USER_INFO)
            Hawk.delete(TOKEN)
            Hawk.delete(ACCESS_TOKEN)
            Hawk.delete(THIRD_PART)
            // This literal key has the same text as PAY_POST_PAID.
            Hawk.delete("postpaid")
            Hawk.delete(TIME_SHIFT_DURATION)
            Hawk.delete(VOD_DURATION)
            Hawk.delete(USER_AREA_NUM)
            Hawk.delete(LIVE_DURATION)
            Hawk.delete(FIRE_BASE_TOKEN)
        }

        fun saveThirdPart(status: Boolean) {
            Hawk.put(THIRD_PART, status)
        }

        @JvmStatic
        fun getThirdPart(): Boolean {
            return Hawk.get(THIRD_PART, false)
        }

        fun savePassword(password: String) {
            Hawk.put(PASSWORD, password)
        }

        fun getPassword(): String {
            return Hawk.get(PASSWORD, "")
        }

        @JvmStatic
        fun setAreaNum(code: String?) {
            Hawk.put(USER_AREA_NUM, code)
        }

        /**
         * After setAreaNum has never run, or after clearAllData, this returns the fixed fallback
         * "66".
         */
        @JvmStatic
        fun getAreaNum(): String {
            return Hawk.get(USER_AREA_NUM, "66")
        }


        @JvmStatic
        fun saveTimeShiftDuration(duration: Int) {
            Hawk.put(TIME_SHIFT_DURATION, duration)
        }

        @JvmStatic
        fun getTimeShiftDuration(): Int {
            return Hawk.get(TIME_SHIFT_DURATION, 0)
        }

        @JvmStatic
        fun saveVodDuration(duration: Long) {
            Hawk.put(VOD_DURATION, duration)
        }

        /**
         * Defaults differ: VOD falls back to 5, while live and time-shift fall back to 0.
         */
        @JvmStatic
        fun getVodDuration(): Long {
            return Hawk.get(VOD_DURATION, 5)
        }

        @JvmStatic
        fun saveLiveDuration(duration: Long) {
            Hawk.put(LIVE_DURATION, duration)
        }

        @JvmStatic
        fun getLiveDuration(): Long {
            return Hawk.get(LIVE_DURATION, 0)
        }

        /**
         * 最大并行下载数量
         */
        fun saveMaxParallelDownloads(duration: Int) {
            Hawk.put(MAX_PARALLEL_DOWNLOADS, duration)
        }

        fun getMaxParallelDownloads(): Int {
            return Hawk.get(MAX_PARALLEL_DOWNLOADS, 5)
        }

        /**
         * Defaults to true, so notices count as enabled until setNoticeOpen(false) is stored.
         */
        val isNoticeOpen: Boolean
            get() = Hawk.get(NOTICE, true)

        @JvmStatic
        fun setNoticeOpen(open: Boolean) {
            Hawk.put(NOTICE, open)
        }

        /**
         * Accepts a nullable Boolean; isSkinChange reads false when nothing is stored.
         */
        @JvmStatic
        fun setSkinChange(b: Boolean?) {
            Hawk.put(SKIN_CHANGE, b)
        }

        @JvmStatic
        val isSkinChange: Boolean
            get() = Hawk.get(SKIN_CHANGE, false)

        @JvmStatic
        fun setLanguageIsChange(b: Boolean?) {
            Hawk.put(LANGUAGE_CHANGE, b)
        }

        @JvmStatic
        val isLanguageChange: Boolean
            get() = Hawk.get(LANGUAGE_CHANGE, false)

        /**
         * Reports true until setFirstOpen(false) is saved, and no clear method here removes this
         * key.
         */
        fun isFirstOpen(): Boolean {
            return Hawk.get(IS_FIRST_OPEN, true)
        }

        fun setFirstOpen(isFirst: Boolean) {
            Hawk.put(IS_FIRST_OPEN, isFirst)
        }

        @JvmStatic
        fun saveIsDownload(download: String?) {
            Hawk.put(CONTENT_IS_DOWNLOAD, download)
        }

        /**
         * Falls back to the string "N" rather than a Boolean, so callers compare text.
         */
        @JvmStatic
        fun getIsDownload(): String {
            return Hawk.get(CONTENT_IS_DOWNLOAD, "N")
        }

         fun saveMenuCache(menuCache: HomeMenuData) {
            Hawk.put(MENU_CACHE, menuCache)
        }

        /**
         * Null until saveMenuCache has run once, since no default is passed.
         */
        fun getMenuCache(): HomeMenuData? {
            return Hawk.get(MENU_CACHE)
        }

        @JvmStatic
        fun saveUserLanguage(language: String) {
            Hawk.put(LANGUAGE, language)
        }

        /**
         * The fallback is chosen at build time: English when the BuildConfig flag is set,
         * otherwise Thai.
         */
        @JvmStatic
        fun getUserLanguage(): String {
            return Hawk.get(
                LANGUAGE,
                if (BuildConfig.DEFAULT_LANGUALE_ENGLISH) AppLanguageUtils.LANGUAGE_EN else AppLanguageUtils.LANGUAGE_TH
            )
        }

        fun saveCurApiAddress(address: String) {
            Hawk.put(CUR_API_ADDRESS, address)
        }

        fun saveOfflineDownloadExpiredTime(expiredTime: String) {
            Hawk.put(OFFLINE_DOWNLOAD_EXPIRED_TIME, expiredTime)
        }

        @JvmStatic
        fun getOfflineDownloadExpiredTime(): String {
            return Hawk.get(OFFLINE_DOWNLOAD_EXPIRED_TIME)
        }

        fun saveOfflineDownloadAuth(status: String) {
            Hawk.put(HAS_OFFLINE_DOWNLOAD_AUTH, status)
        }

        @JvmStatic
        fun getHasOfflineDownloadAuth(): String {
            return Hawk.get(HAS_OFFLINE_DOWNLOAD_AUTH)
        }

        /**
         * Until saveCurApiAddress runs, a fixed built-in address is returned.
         */
        fun getCurApiAddress(): String? {
            return Hawk.get(CUR_API_ADDRESS, "https://api-server.example")
        }

        @JvmStatic
        fun saveCurTenantCode(tenantCode: String) {
            Hawk.put(CUR_TENANT_CODE, tenantCode)
        }

        /**
         * Until saveCurTenantCode runs, a fixed built-in code is returned.
         */
        @JvmStatic
        fun getCurTenantCode(): String? {
            return Hawk.get(CUR_TENANT_CODE, "TENANT_CODE_PLACEHOLDER")
        }

        @JvmStatic
        fun saveCollectionUUID(uuid: String) {
            Hawk.put(COLLECTION_UUID, uuid)
        }

        /**
         * The default is evaluated on every call and is not stored, so until saveCollectionUUID
         * runs, two calls return two different random UUIDs.
         */
        @JvmStatic
        fun getCollectionUUID(): String {

            return Hawk.get(COLLECTION_UUID, UUID.randomUUID().toString())

        }

        fun saveBgTheme(bgTheme: String) {
            Hawk.put(BG_THEME, bgTheme)
        }

        /**
         * Falls back to "dark" until saveBgTheme stores another value.
         */
        fun getBgTheme(): String {
            return Hawk.get(BG_THEME, "dark")
        }

        @JvmStatic
        fun getFullAreaCode(): String {
            return Hawk.get(AREA_CODE, "")
        }

        @JvmStatic
        fun saveFullAreaCode(areaCode: String) {
            Hawk.put(AREA_CODE, areaCode)
        }


        /**
         * The three traffic flags (allow, each-time, can-use) are separate keys, and all read
         * false until saved.
         */
        fun getTrafficState(): Boolean {
            return Hawk.get(ALLOW_TRAFFIC, false)
        }

        fun saveTrafficState(allow: Boolean) {
            Hawk.put(ALLOW_TRAFFIC, allow)
        }



        @JvmStatic
        fun saveEachTrafficWatchState(allow: Boolean) {
            Hawk.put(EACH_TRAFFIC_TO_WATCH, allow)
        }

        @JvmStatic
        fun getEachTrafficWatchState(): Boolean {
            return Hawk.get(EACH_TRAFFIC_TO_WATCH, false)
        }

        @JvmStatic
        fun setTrafficWatchState(canUse: Boolean) {
            Hawk.put(TRAFFIC_TO_WATCH, canUse)
        }

        @JvmStatic
        fun canUseTrafficWatch(): Boolean {
            return Hawk.get(TRAFFIC_TO_WATCH, false)
        }

        @JvmStatic
        fun setMacAddress(mac: String?) {
            Hawk.put(MAC_ADDRESS, mac)
        }

        /**
         * Returns an empty string, not null, when no address has been saved.
         */
        @JvmStatic
        fun getMacAddress(): String? {
            return Hawk.get(MAC_ADDRESS, "")
        }

        @JvmStatic
        fun saveSupportH265(support: Boolean) {
            Hawk.put(SUPPORT_H265, support)
        }

        @JvmStatic
        fun isSupportH265(): Boolean {
            return Hawk.get(SUPPORT_H265, false)
        }

        fun saveDeviceMac(mac: String) {
            Hawk.put(DEVICE_MAC, mac)
        }

        fun getDeviceMac(): String {
            return Hawk.get(DEVICE_MAC, "")
        }

        fun saveFirebaseToken(firebaseToken: String) {
            Hawk.put(FIRE_BASE_TOKEN, firebaseToken)
        }

        fun getFirebaseToken(): String {
            return Hawk.get(FIRE_BASE_TOKEN, "")
        }

        @JvmStatic
        fun saveUiTemplate(value:String) {
            Hawk.put(UI_TEMPLATE, value)
        }

        /**
         * Falls back to "horizontal" until saveUiTemplate is called.
         */
        @JvmStatic
        fun getUiTemplate() : String {
           return  Hawk.get(UI_TEMPLATE, "horizontal")
        }

        @JvmStatic
        fun setIfShowEnterPIP(isShow: Boolean) {
            Hawk.put(SHOW_ENTER_PIP, isShow)
        }

        /**
         * Defaults to true, so the picture-in-picture entry shows until it is set to false.
         */
        @JvmStatic
        fun getIfShowEnterPIP(): Boolean {
            return Hawk.get(SHOW_ENTER_PIP, true)
        }

    }


}
