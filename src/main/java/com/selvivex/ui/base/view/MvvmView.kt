/*
 * Marker type with no members that bounds the view type parameter of the view models.
 */
package com.selvivex.ui.base.view

interface MvvmView
