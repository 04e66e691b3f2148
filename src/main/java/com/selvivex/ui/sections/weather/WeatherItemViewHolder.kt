/*
 * Fills a weather card from a WeatherSectionItem: first the header with the current icon,
 * temperature, city and description, then three forecast day rows, and last the sizing and card
 * styling chosen by isSingle. Items of any other type are ignored, so the card keeps whatever it
 * showed before.
 */
package com.selvivex.ui.sections.weather

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.R
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.data.model.local.weather.ForecastWeather
import com.selvivex.databinding.ItemWeatherDetailBinding
import com.selvivex.databinding.SectionWeatherBinding

class WeatherItemViewHolder(
	val binding: SectionWeatherBinding,
	private val isSingle: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * A null forecast clears the row: the day text becomes empty, the icon is removed, and both
	 * temperature texts become null.
	 */
	private fun setDayData(
		binding: ItemWeatherDetailBinding,
		forecastWeather: ForecastWeather?
	) {
		binding.dayTxt.text = forecastWeather?.dateFormatted ?: ""

		// Because holders are recycled, the icon has to be cleared explicitly, or a previously
		// bound day's icon would stay visible.
		forecastWeather?.let { data ->
			binding.dayIcon.setImageResource(data.iconWhite)
		} ?: binding.dayIcon.setImageDrawable(null)

		binding.root.resources.also {
			binding.dayTempH.text = forecastWeather?.maxTemp?.let { temp ->
				it.getString(R.string.weather_temperature_detail_h, temp)
			}
			binding.dayTempT.text = forecastWeather?.minTemp?.let { temp ->
				it.getString(R.string.weather_temperature_detail_t, temp)
			}
		}
	}

	/**
	 * Changes the root's existing layout params in place, so those params must already exist.
	 * requestLayout makes the new width take effect.
	 */
	private fun setWidth(width: Int) {
		binding.root.layoutParams.width = width
		binding.root.requestLayout()
	}

	fun onBind(section: SectionItem) {
		val weatherData = section as? WeatherSectionItem ?: return
		val weather = weatherData.weather

		binding.headerIcon.setImageResource(weather.current.iconWhite)

		binding.tvTemp.text =
			binding.root.resources.getString(R.string.weather_temperature_header_celsius, weather.current.currentTemp)
		binding.tvCity.text = weather.location
		binding.tvDesc.text = weather.current.currentIconText


		// getOrNull blanks the rows that have no data when the forecast is null or has fewer than
		// three entries.
		setDayData(binding.weatherDetail1, weather.forecast?.getOrNull(0))
		setDayData(binding.weatherDetail2, weather.forecast?.getOrNull(1))
		setDayData(binding.weatherDetail3, weather.forecast?.getOrNull(2))


		// Example: on a 1080 px wide screen the cap is 864 px, so any larger max-width dimension
		// is cut down to 864.
		if (!isSingle) {
			// At most the configured maximum width, and never more than 80% of the screen width
			setWidth(
				binding.root.resources.getDimension(R.dimen.weather_item_max_width).toInt()
					.coerceAtMost(binding.root.resources.displayMetrics.widthPixels.let { (it * .8).toInt() })
			)
			binding.root.cardElevation =
				binding.root.resources.getDimension(R.dimen.item_card_elevation)
			binding.root.radius =
				binding.root.resources.getDimension(R.dimen.card_corner_radius)
		} else {
			// New params replace any width set by an earlier setWidth and reset the margins to
			// zero.
			binding.root.layoutParams = ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			binding.root.cardElevation = 0f
			binding.root.radius = 0f
		}
	}
}
