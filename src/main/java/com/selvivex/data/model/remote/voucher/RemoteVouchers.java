/*
 * Wraps the list of voucher records from a remote response; the list stays null unless set.
 */
package com.selvivex.data.model.remote.voucher;

import java.util.List;

public class RemoteVouchers {

	public List<RemoteVoucher> vouchers;
}
