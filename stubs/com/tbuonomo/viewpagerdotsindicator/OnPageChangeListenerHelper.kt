// Stand-in for com.tbuonomo:dotsindicator (not served by the registry: its POM needs Compose):
// what a pager reports page scrolls to.
package com.tbuonomo.viewpagerdotsindicator

abstract class OnPageChangeListenerHelper {
    abstract val pageCount: Int

    abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)

    abstract fun resetPosition(position: Int)
}
