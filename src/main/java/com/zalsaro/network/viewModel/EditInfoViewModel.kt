/*
 * Backs the screens that edit the profile and account. Each public method builds a key-value map
 * and turns it into a request body with getBody. It then calls the user-profile or account API
 * inside launchIO and posts the response to a LiveData that the screen observes. A successful
 * login, profile update or avatar upload also writes through to the locally cached user with
 * UserInfoUtils. A successful password change chains into login with the new password. updateInfo
 * and updatePhoneOrEmail share infoResult, so an observer cannot tell which call produced a value.
 */
package com.zalsaro.network.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import app.api.DeviceInfo2
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ResultCodeData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditInfoViewModel : BaseViewModel<Any, Any>() {

    /**
     * Profile endpoints, used for updateUser and uploadAvatar.
     */
    private val apiService = NetworkManager.apiProvider.userProfileApi


    /**
     * Account endpoints, used for verification codes, login, password changes and contact changes.
     */
    private val accountService = NetworkManager.apiProvider.accountApi

    val checkVerifyResult: MutableLiveData<ResultCodeData?> = MutableLiveData()

    val verifyResult: MutableLiveData<ResultCodeData?> = MutableLiveData()

    /**
     * Receives only failed password updates, because a success is reported through loginResult
     * instead.
     */
    val pwResult: MutableLiveData<ResultCodeData?> = MutableLiveData()

    /**
     * Shared by updateInfo and updatePhoneOrEmail.
     */
    val infoResult: MutableLiveData<ResultCodeData?> = MutableLiveData()

    val loginResult: MutableLiveData<LoginData?> = MutableLiveData()

    //验证码 校验
    fun checkVerify(account: String, code: String) = launchIO({
        val dataMap = HashMap<String, Any>()
        dataMap["account"] = account
        dataMap["code"] = code

        val body = getBody(dataMap)

        val result = accountService.checkVerificationCode(body)

        checkVerifyResult.postValue(result)
    })

    //验证码
    fun getVerify(account: String, useType: Int) = launchIO({
        val dataMap = HashMap<String, Any>()
        dataMap["account"] = account
        dataMap["useType"] = useType

        val body = getBody(dataMap)

        val result = accountService.getVerificationCode(body)

        verifyResult.postValue(result)
    })

    // 登录
    fun login(
        username: String,
        password: String,
        loginType: String = "",
        userAccessToken: String = "",
        force: Boolean = false,
    ) = launchIO({
        val dataMap = HashMap<String, Any>()
        dataMap["username"] = username
        dataMap["password"] = password
        dataMap["force"] = force
        dataMap["loginType"] = loginType
        dataMap["userAccessToken"] = userAccessToken

        val body = getBody(dataMap)

        val result = accountService.login(body)

        // Only a zero result code counts as success. On any other code the cache is left
        // untouched, but the result is posted either way.
        if (result.resultCode == 0) {
            // 保存用户信息
            UserInfoUtils.saveUserInfo(result)
        }

        loginResult.postValue(result)
    })

    //用户个人信息
    fun updateInfo(
        sex: Int,
        birthday: String,
        nickName: String,
        aboutMe: String = "",
        phone: String = "",
        email: String = "",
        pin: String = "",
    ) = launchIO({

        //转为戳日期
        val dataDate: Long = if (birthday.isEmpty()) 0L else (DateUtils.stampDateToMilli(
            birthday,
            "yyyy-MM-dd",
        ) / 1000)
        // The birthday is sent as whole seconds in a string, so 86400000 ms becomes "86400", and
        // an empty one as empty. The same seconds value is cached locally.
        val birthDay = if (birthday.isEmpty()) "" else dataDate.toString()
        val dataMap = HashMap<String, Any>()
        dataMap["sex"] = sex
        dataMap["birthday"] = birthDay
        dataMap["nickName"] = nickName
        dataMap["aboutMe"] = aboutMe
        dataMap["phone"] = phone
        dataMap["email"] = email
        dataMap["parentControlPin"] = pin

        val body = getBody(dataMap)
        val result = apiService.updateUser(body)
        // The local copy is patched only after the server accepts the change. Phone and email are
        // sent to the server but are not cached here.
        if (result.resultCode == 0) {

            val userInfo = UserInfoUtils.userInfo()
            // birthday holds the seconds value, which is 0 when the input is empty, and birth
            // keeps the original yyyy-MM-dd text.
            userInfo.userInfo.birthday = dataDate
            userInfo.userInfo.birth = birthday
            userInfo.userInfo.nickName = nickName
            userInfo.userInfo.sex = sex.toString()
            userInfo.userInfo.aboutMe = aboutMe
            // An empty pin keeps the cached pin rather than clearing it.
            if (pin.isNotEmpty()) {
                userInfo.userInfo.parentControlPin = pin
            }


            Log.e(">>>>>>>>>>>>>", "updateInfo: $userInfo")
            UserInfoUtils.saveUserInfo(userInfo)
        }

        infoResult.postValue(result)

    })

    /**
     * 更新电话或邮箱
     */
    fun updatePhoneOrEmail(
        phone: String = "",
        email: String = "",
    ) = launchIO({

        val dataMap = HashMap<String, Any>()

        // Blank values are left out of the map, so passing only a phone sends only the phone key.
        // With both blank, the body is built from an empty map. The cached user is not changed by
        // this method.
        if (phone.isNotEmpty()) {
            dataMap["phone"] = phone
        }
        if (email.isNotEmpty()) {
            dataMap["email"] = email
        }

        val body = getBody(dataMap)

        val result = accountService.updatePhoneOrEmail(body)

        infoResult.postValue(result)
    })


//更新密码
    fun updatePw(account: String, password: String, oldPassword: String, type: String) =
        launchIO({
            val dataMap = HashMap<String, Any>()
            dataMap["account"] = account
            dataMap["password"] = password
            dataMap["oldPassword"] = oldPassword
            dataMap["type"] = type

            val body = getBody(dataMap)

            val result = accountService.updatePassword(body)

            if (result.resultCode == 0) {
                // Logs in again with the new password, using login's defaults: empty loginType,
                // empty token and force false. The outcome arrives on loginResult, not pwResult.
                login(account, password)
            } else {
                pwResult.postValue(result)
            }


        })


    fun uploadAvatar(path: String) = launchIO({
        val file = File(path)
        val dataMap = HashMap<String, Any>()
        dataMap["mac"]=DeviceInfo2.getMacAddress()
        dataMap["avatar"]=path

        // The file is wrapped as a multipart part named file, while the MAC address and the local
        // path travel as separate parameters.
        val body = file.let {
            it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
            .let {
                MultipartBody.Part.createFormData("file", file.name, it)
            }


        // Nothing is posted to a LiveData here. On success, only the cached avatar is replaced
        // with the one the server returns.
        val result = apiService.uploadAvatar(body,dataMap)
        if (result.resultCode == 0) {
            Log.e(">>>>>>>>>", result.toString(), )
            val user= com.zalsaro.common.util.UserInfoUtils.userInfo()
            user.userInfo.avatar=result.avatar
            com.zalsaro.common.util.UserInfoUtils.saveUserInfo(user)
        }
    })

}
