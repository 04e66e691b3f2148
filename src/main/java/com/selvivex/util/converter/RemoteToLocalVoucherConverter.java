/*
 * Converts remote vouchers into local VoucherItem lists split by purchase state. convertToLocal
 * does the filtering, and the two wrappers pick purchased (true) or purchasable (false) vouchers
 * from a RemoteVouchers container.
 */
package com.selvivex.util.converter;

import com.selvivex.data.model.local.vouchers.VoucherItem;
import com.selvivex.data.model.remote.voucher.RemoteVoucher;
import com.selvivex.data.model.remote.voucher.RemoteVouchers;

import java.util.ArrayList;
import java.util.List;

public class RemoteToLocalVoucherConverter {

    public static List<VoucherItem> convertToLocal(List<RemoteVoucher> remoteVoucherList, boolean checkIfIsPurchased) {
        List<VoucherItem> voucherItems = new ArrayList<>();

        for (RemoteVoucher remoteVoucher : remoteVoucherList) {
            // purchased is a Boolean object, so a null value throws NullPointerException here. For
            // example, a voucher with purchased=true is kept only when checkIfIsPurchased is true.
            if (remoteVoucher.purchased.equals(checkIfIsPurchased))
                voucherItems.add(new VoucherItem(remoteVoucher.id, remoteVoucher.title, remoteVoucher.type, remoteVoucher.available, remoteVoucher.purchased, remoteVoucher.purchaseDate));
        }

        return voucherItems;
    }

    public static List<VoucherItem> convertToLocalPurchased(RemoteVouchers remoteVouchers) {
        return convertToLocal(remoteVouchers.vouchers, true);
    }

    public static List<VoucherItem> convertToLocalPurchasable(RemoteVouchers remoteVouchers) {
        return convertToLocal(remoteVouchers.vouchers, false);
    }
}
