/*
 * Holds the login reply and the member's profile. LoginData adds the two tokens, the profile and
 * the offline-download rights to the result code it inherits, and offers getters but no setters
 * for them. The nested UserInfo carries the profile, with a getter and setter for each field, and
 * is changed in place. Every String field but one starts as empty text rather than null.
 */
package com.zalsaro.common.bean;

import androidx.annotation.Keep;

import com.zalsaro.network.bean.ResultCodeData;

/**
 * The login reply, kept in Hawk by UserInfoUtils.saveUserInfo: the two tokens the server gave and
 * the member's profile. The auth-refresh reply adds the member's offline-download rights.
 */
@Keep
public class LoginData extends ResultCodeData {
    private String accessToken = "";
    private String token = "";
    /**
     * A LoginData made with no arguments holds an empty profile here, so getUserInfo() on it
     * returns an object, not null.
     */
    private UserInfo userInfo = new UserInfo();
    /** "Y" when the member may download for offline viewing. */
    private String offlineDownloadAuth = "";
    /** How many days a download stays playable. */
    private String offlineDownloadExpiredTime = "";

    /**
     * Leaves every field at its default. The offline-download fields have no setter or constructor
     * argument, so they get values only when a reply is read into the object.
     */
    public LoginData() {
    }

    /**
     * Stores the three values as given, with no null check, so a null argument replaces the empty
     * default; the offline-download fields stay empty.
     */
    public LoginData(String accessToken, String token, UserInfo userInfo) {
        this.accessToken = accessToken;
        this.token = token;
        this.userInfo = userInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getOfflineDownloadAuth() {
        return offlineDownloadAuth;
    }

    /**
     * The number of days is held as text and stays empty until a reply fills it, so a caller has
     * to parse it and handle the empty case.
     */
    public String getOfflineDownloadExpiredTime() {
        return offlineDownloadExpiredTime;
    }

    /**
     * Mutable: the setters change the object in place, so every holder of the same instance sees
     * the change.
     */
    @Keep
    public static class UserInfo {
        private String memberId = "";
        private String userid = "";
        private String nickName = "";
        private String name = "";
        private String avatar = "";
        private String email = "";
        private String phone = "";
        private String phoneAreaCode = "";
        /** The sex as the server or the edit screen gives it. */
        private String sex = "";
        /** Seconds since the epoch. */
        private long birthday;
        /** The birthday as yyyy-MM-dd. */
        private String birth = "";
        private String aboutMe = "";
        /**
         * Unlike the other text fields it has no initial value, so it is null until set.
         */
        private String parentControlPin;
        /** UserInfoUtils.PAY_PRE_PAID or PAY_POST_PAID. */
        private String payPlan = "";
        private String chatId = "";
        private String userSig = "";
        /** The counts and follow state of the member's profile, as the profile screen last read them. */
        private int fansCount;
        /**
         * These counts start at 0, and subscribe at false, until set.
         */
        private int subscribeCount;
        private int praiseCount;
        private boolean subscribe;

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getSubscribeCount() {
            return subscribeCount;
        }

        public void setSubscribeCount(int subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public void setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * 0 is both the unset default and the first second of 1970-01-01 UTC, so the two cannot be
         * told apart from this value.
         */
        public long getBirthday() {
            return birthday;
        }

        /**
         * Leaves birth untouched: the two birthday forms are stored separately and can disagree
         * unless the caller sets both.
         */
        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getAboutMe() {
            return aboutMe;
        }

        public void setAboutMe(String aboutMe) {
            this.aboutMe = aboutMe;
        }

        public String getParentControlPin() {
            return parentControlPin;
        }

        public void setParentControlPin(String parentControlPin) {
            this.parentControlPin = parentControlPin;
        }

        public String getPayPlan() {
            return payPlan;
        }

        public void setPayPlan(String payPlan) {
            this.payPlan = payPlan;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }
    }
}
