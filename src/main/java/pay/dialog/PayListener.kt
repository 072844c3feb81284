package pay.dialog

/** What a PayController reports to its screen while a purchase goes on. */
interface PayListener {
    /** The purchase passed the checks: the screen starts the Google Play payment (startPay). */
    fun onGooglePay()

    /** The store could not be reached while paying. */
    fun onNetworkFailed()

    /** The order belongs to another member (made on another device or account). */
    fun onOtherDevicePay()

    /** A downgrade was bought: it takes effect when the current period ends. */
    fun onSubscriptionDowngrade()

    /** No network before the purchase started. */
    fun onCheckNetwork()

    /** The server verified the store purchase. */
    fun onPaySuccess()

    /** The store says the member owns the product already, bought from another account. */
    fun onOtherDevicePayAgain()
}
