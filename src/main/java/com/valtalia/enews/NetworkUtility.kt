/*
 * Pulls the message at error.msg from a JSON error body; a null body, bad JSON or missing key all
 * yield the fixed fallback text.
 */
package com.valtalia.enews

import okhttp3.ResponseBody

import org.json.JSONObject

class NetworkUtility {
    companion object{
        fun parseErrorMessage(error:ResponseBody?):String{
            try {
                val body = error?.string() ?: ""
                return JSONObject(body).getJSONObject("error").getString("msg")
            }catch (ex:Exception){
                return "Something went wrong, please try again later."
            }
        }
    }
}
