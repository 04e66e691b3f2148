package io.didomi.sdk

class CookieViewHolder(private val binding: TvVendorDetailCookieBinding) :
    BaseBindingViewHolder<TvVendorDetailCookieBinding>(binding) {

    fun bind(cookie: ListItem.CookieItem) {
        // Always overwrites the text, so a recycled holder never keeps the previous cookie.
        binding.cookieText.text = cookie.text
    }
}
