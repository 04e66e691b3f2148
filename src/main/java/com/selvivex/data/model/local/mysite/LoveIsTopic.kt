/*
 * Topic subtype adding type and image strings, while id, index and title pass straight to Topic.
 */
package com.selvivex.data.model.local.mysite

class LoveIsTopic(id: String = "", index: Int = -1, title: String = "", val type: String = "", val image: String = "") : Topic(id, index, title)
