/*
 * Holds one remote voucher record; every field is boxed, so each may be null.
 */
package com.selvivex.data.model.remote.voucher;

import java.util.Date;

public class RemoteVoucher {

	public Long id;
	public String title;
	public Date purchaseDate;
	public Boolean purchased;
	public Boolean available;
	public Integer type;
}
