/*
 * Formats a count as a short display string: 0 to 999 is shown as is, 1000 to 999999 as thousands
 * with a k+ suffix, and anything else, negatives included, as millions with an M+ suffix. The
 * decimal is cut rather than rounded to one digit.
 */
package com.zalsaro.common.util

import android.util.Log

class CountUtils {
    companion object {
        private const val TAG = "CountUtils"

        @JvmStatic
        fun returnNewCount(num: Int): String {
            Log.e(TAG, num.toString())
            if (num in 0..999) {
                return num.toString()
            } else if (num in 1000..999999) {
                return toThousand(num)
            }
            return toMillion(num)
        }

        private fun toMillion(num: Int): String {
            val s = (num / 1000000.0).toString()
            Log.e(TAG, "toMillion: $s")
            val indexOf = s.indexOf(".")
            // Keeps one digit after the point by cutting the string, so 1999 gives 1.999 and then
            // 1.9k+, and 2500000 gives 2.5M+.
            val substring = s.substring(0, indexOf + 2)
            Log.e(TAG, "toMillion: $indexOf")
            Log.e(TAG, "toMillion: $substring")
            return "$substring" + "M+"
        }

        private fun toThousand(num: Int): String {
            val s = (num / 1000.0).toString()
            Log.e(TAG, "toThousand: $s")
            val indexOf = s.indexOf(".")
            val substring = s.substring(0, indexOf + 2)
            Log.e(TAG, "toThousand: $indexOf")
            Log.e(TAG, "toThousand: $substring")
            return "$substring" + "k+"
        }
    }

}
