/*
 * Sends account requests through AccountApi and publishes each reply to a LiveData field that the
 * UI observes. Each public method runs inside launchIO, packs its arguments into a HashMap, wraps
 * it with getBody, makes one API call and posts the returned object. The shared `api` instance
 * comes from NetworkManager.apiProvider when the view model is created. Only `login` changes local
 * state, saving user info on success. `updateInfo` and `updatePhoneOrEmail` share one result
 * field.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.api.DeviceInfo2
import app.core.network.api.successTo
import app.network.NetworkManager
import app.network.api2.AccountApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.login.AreaData

class LoginViewModel : BaseViewModel<Any, Any>(){

    /**
     * Every request in this class goes through this one AccountApi instance.
     */
    private var api: AccountApi = NetworkManager.apiProvider.accountApi

    /**
     * These fields are written with postValue. If several results are posted before the main
     * thread dispatches them, observers see only the latest one.
     */
    val loginResult = MutableLiveData<LoginData>()
    val qrCodeLoginResult = MutableLiveData<Boolean>()
    val registerResult = MutableLiveData<ResultCodeData>()
    val checkVerifyResult = MutableLiveData<ResultCodeData>()
    val verifyResult = MutableLiveData<ResultCodeData>()
    val updateInfoResult = MutableLiveData<ResultCodeData>()
    val areaCodeListResult = MutableLiveData<AreaData>()
    val updatePwResult = MutableLiveData<ResultCodeData>()
    val parentControlPinResult = MutableLiveData<ResultCodeData>()


    enum class AccountAction {
        Register,
        GetVerify,
        CheckVerify,
        UpdatePhoneOrEmail
    }

    /**
     * Posts whatever checkVerificationCode returns to checkVerifyResult, without checking its
     * result code here.
     */
    fun checkVerify(account: String, code: String) = launchIO {
        val data = api.checkVerificationCode(
            getBody(HashMap<String, Any>().apply {
                put("account", account)
                put("code", code)
            })
        )
        checkVerifyResult.postValue(data)
    }

    /**
     * Sends only the value from DeviceInfo2.getMacAddress(). getParentControlPin below sends the
     * same body to a different endpoint.
     */
    fun getAreaCodeList() = launchIO {
        val data = api.listAreaCodes(
            getBody(HashMap<String, Any>().apply {
                put("mac", DeviceInfo2.getMacAddress())
            })
        )
        areaCodeListResult.postValue(data)
    }
    fun getParentControlPin() = launchIO {
        val data = api.getParentControlPin(
            getBody(HashMap<String, Any>().apply {
                put("mac", DeviceInfo2.getMacAddress())
            })
        )
        parentControlPinResult.postValue(data)
    }

    /**
     * `useType` is sent unchanged as a number.
     */
    fun getVerify(account: String, useType: Int) = launchIO {
        val data = api.getVerificationCode(getBody(HashMap<String, Any>().apply {
            put("account", account)
            put("useType", useType)
        }))
        verifyResult.postValue(data)
    }


    /**
     * The defaulted arguments are still sent. For example, a plain call sends loginType and
     * userAccessToken as empty strings and force as false.
     */
    fun login(
        username: String,
        password: String,
        loginType: String = "",
        userAccessToken: String = "",
        force:Boolean=false) = launchIO {
        val data = api.login(getBody(HashMap<String, Any>().apply {
            put("username", username)
            put("password", password)
            put("force", force)
            put("loginType", loginType)
            put("userAccessToken", userAccessToken)
        }))
        // User info is saved only in the successTo block. loginResult below is posted for failures
        // as well.
        data.successTo {
            UserInfoUtils.saveUserInfo(this)
        }
        loginResult.postValue(data)
    }

    fun qrCodeLogin(
        mac: String,
        action: String
    ) = launchIO {
        val data = api.interactiveAuth(getBody(HashMap<String, Any>().apply {
            put("tvMac", mac)
            put("action", action)
        }))
        // Only the result code reaches observers. A code of 0 becomes true and any other value
        // becomes false.
        qrCodeLoginResult.postValue(data.resultCode==0)
    }

    fun register(
        username: String,
        password: String,
        phone: String = "",
        email: String = "",
        registerType: String = "",
        phoneAreaCode: String = "",
        nickName: String = "",
        avatar: String = "") = launchIO {
        // All eight keys are always sent, with empty strings for the optional ones that are left
        // out.
        val data = api.register(getBody(HashMap<String, Any>().apply {
            put("username", username)
            put("password", password)
            put("registerType", registerType)
            put("phoneAreaCode", phoneAreaCode)
            put("nickName", nickName)
            put("avatar", avatar)
            put("phone", phone)
            put("email", email)
        }))
        registerResult.postValue(data)
    }

    fun updateInfo(
        sex: Int, birthday: String, nickName: String) = launchIO {
        // `sex` is sent as a number, `birthday` is sent as a string.
        val data = api.updateUser(getBody(HashMap<String, Any>().apply {
            put("sex", sex)
            put("birthday", birthday)
            put("nickName", nickName)
        }))
        updateInfoResult.postValue(data)
    }

    fun updatePhoneOrEmail(
        phone:String,
        email:String) = launchIO {
        val data = api.updatePhoneOrEmail(getBody(HashMap<String, Any>().apply {
            // Empty arguments are left out of the body. For example, phone "" with a non-empty
            // email sends only "email", and both empty sends an empty map.
            if(phone.isNotEmpty()){
                put("phone", phone)
            }
            if(email.isNotEmpty()){
                put("email", email)
            }
        }))
        // Posts to the same field as updateInfo, so an observer cannot tell which call produced
        // the result.
        updateInfoResult.postValue(data)
    }

    fun updatePw(account: String, password: String, oldPassword: String = "", type: String = "") = launchIO {
        // oldPassword and type are sent even when they are empty.
        val data = api.updatePassword(getBody(HashMap<String, Any>().apply {
            put("account", account)
            put("password", password)
            put("oldPassword", oldPassword)
            put("type", type)
        }))
        updatePwResult.postValue(data)
    }
}
