/*
 * Holds profile fields as observable values for data binding; bindUserInfo copies one
 * LoginData.UserInfo into them, formatting the birthday and reducing sex to a boolean.
 */
package app.user.profile

import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.DateUtils

import androidx.databinding.ObservableField

class UserProfileState {
    val nickName = ObservableField<String>()
    val email = ObservableField<String>()
    val phone = ObservableField<String>()
    val birthday = ObservableField<String>()
    val isMale = ObservableField<Boolean>()

    /**
     * format birthday
     */
    private fun formatBirthday(time: Long): String {
        return if (time == 0L) {
            ""
        } else {
            DateUtils.convertLongToTime(time)
        }
    }

    /**
     * bind user info with data
     */
    fun bindUserInfo(data: LoginData.UserInfo) {
        nickName.set(data.nickName)
        email.set(data.email)
        phone.set(data.phone)
        // The stored birthday is multiplied by 1000 before formatting; 0 stays 0 and becomes an
        // empty string rather than a date.
        val time = data.birthday * 1000
        birthday.set(formatBirthday(time))
        // True only for the exact string "1"; any other value gives false.
        isMale.set(data.sex == "1")
    }
}
