package app.api

import android.content.Context
import com.zalsaro.common.util.UserInfoUtils
import java.net.NetworkInterface
import java.util.Random

/**
 * What the server is told about this device. The MAC address identifies the device in the
 * requests that carry "mac": the network card's address where the system gives it, otherwise a
 * random locally administered one; either way it is kept (UserInfoUtils.setMacAddress) so the
 * device keeps one identity.
 */
object DeviceInfo2 {

    fun getMacAddress(): String {
        val saved = UserInfoUtils.getMacAddress()
        if (!saved.isNullOrEmpty()) return saved
        val mac = hardwareMac() ?: randomMac()
        UserInfoUtils.setMacAddress(mac)
        return mac
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private fun hardwareMac(): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces()?.toList() ?: return null
        for (name in listOf("wlan0", "eth0")) {
            val bytes = interfaces.firstOrNull { it.name == name }?.hardwareAddress ?: continue
            val mac = bytes.joinToString(":") { "%02X".format(it) }
            // Since Android 6 apps are handed this fixed address instead of the real one.
            if (mac != "02:00:00:00:00:00") return mac
        }
        return null
    }

    private fun randomMac(): String {
        val bytes = ByteArray(6).also { Random().nextBytes(it) }
        bytes[0] = (bytes[0].toInt() and 0xFC or 0x02).toByte()
        return bytes.joinToString(":") { "%02X".format(it) }
    }
}
