package com.valtalia.enews

class InterstitialHelper {
companion object{
    @JvmStatic
    fun isContainsNumber(interstitialString:String):Boolean{
        // check number in string-> valid string always contains number
        for (c in interstitialString.toCharArray()){
            if (c.isDigit()) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isValidInterstitial(interstitialString: String):Boolean{
        // empty string or without number
        if(interstitialString.isNotEmpty() && isContainsNumber(interstitialString)){
            return true
        }
        return false
    }
}

}
