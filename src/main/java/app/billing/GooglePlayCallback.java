/*
 * Declares the callbacks a billing component reports through: purchase state changes, errors
 * carrying a code and a last transaction result, acknowledgement of a purchase, updated purchase
 * lists and disconnection.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.BillingResult;

public interface GooglePlayCallback {

    void onPurchaseStateChanged(@NonNull Purchase.a state);


    void onPurchaseError(@NonNull String code,int lastTransactionResult);

    void onPurchaseAcknowledged(@Nullable Purchase purchase);

    void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases);

    void onDisconnected();
}
