/*
 * Carries the inputs for one ad request; the properties are read-only, but the extras map itself
 * can still be changed.
 */
package ads.params

import com.smartadserver.android.library.model.SASFormatType
import config.AdConfig

interface AdParameters {
    val adIndex: Int
    val adConfig: AdConfig
    val caller: AdCaller?
    val formatType: SASFormatType
    val targeting: String
    val extras: HashMap<String, Any>
}
