/*
 * Keeps a list of GooglePlayLocalData purchase records in Hawk storage under the google_pay_info
 * key. Each operation reads the stored list, changes it and writes it back, and dumpCache logs the
 * SKUs and subscribe type of every stored entry.
 */
package app.billing

import com.orhanobut.hawk.Hawk
import com.zalsaro.common.util.LogUtil

class GooglePayCache {
    companion object{
        fun getCachedPurchases():MutableList<GooglePlayLocalData>{
            return Hawk.get<MutableList<GooglePlayLocalData>>("google_pay_info", mutableListOf())
        }

        /**
         * Compares entries by purchase token and logs them, then deletes the whole google_pay_info
         * key.
         */
        fun removeCached(localData: GooglePlayLocalData) {
            var list: MutableList<GooglePlayLocalData> = getCachedPurchases()?: return
            LogUtil.e(">>>>","当前orderId" + list)
            LogUtil.e(">>>>","当前orderId" + localData.orderId)
            for (i in 0..list.size-1){
                LogUtil.e(">>>>","准备删除的orderId"+list[i].orderId)
                if(list[i].purchase.purchaseToken == localData.purchase.purchaseToken){
                    list.remove(localData)
                }
            }
            dumpCache("remove")
            Hawk.delete("google_pay_info")

        }



        fun dumpCache(action:String){
            LogUtil.e(">>>>>","---------------------${action}--------------------------")
            val list = getCachedPurchases()
            for ( p in list){
                LogUtil.e(">>>>>",p.purchase.skus.toString())
                LogUtil.e(">>>>>",p.subscribeType.name)
            }
            LogUtil.e(">>>>>","-----------------------${action}------------------------")
        }

        /**
         * A null record is ignored. Otherwise the record is appended and the list is stored again,
         * so saving one purchase twice stores two entries.
         */
        fun saveCached(localData: GooglePlayLocalData?) {
            if(localData == null) return
            var list: MutableList<GooglePlayLocalData> = getCachedPurchases()
            list.add(localData)
            dumpCache("save")
            Hawk.put("google_pay_info",list)
        }
    }
}
