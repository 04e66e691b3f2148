/*
 * Shows a cookie item's text in the vendor detail cookie row.
 */
package io.didomi.sdk

internal class CookieViewHolder(private val binding: TvVendorDetailCookieBinding) :
    BaseBindingViewHolder2(binding) {

    fun bind(cookie: ListItem4.CookieItem) {
        binding.textCtvVendorDetailCookie.text = cookie.text
    }
}
