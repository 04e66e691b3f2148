/*
 * Keeps an ordered list of Page objects that can be added, removed and looked up by list position
 * or by Page.index. clone is the shallow Object.clone, so the copy shares the same list instance.
 */
package com.valtalia.enews.model

class PageSpan : Cloneable {
	private val pageList: MutableList<Page> = ArrayList()

	val pages: List<Page>
		get() = pageList

	fun add(page: Page) {
		pageList.add(page)
	}

	fun add(index: Int, page: Page) {
		pageList.add(index, page)
	}

	fun addAll(pageList: PageSpan) {
		this.pageList.addAll(pageList.pageList)
	}

	fun clear() {
		pageList.clear()
	}

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	fun containsSpreads(): Boolean {
		for (page in pageList) {
			if (page.isSpread) return true
		}
		return false
	}

	/**
	 * Maps a Page.index to its list position, e.g. pages with indexes [4, 5] give getIndex(5) = 1;
	 * returns -1 when absent.
	 */
	fun getIndex(pageIndex: Int): Int {
		val len = pageList.size
		for (i in 0..len - 1) {
			if (pageList.get(i).index == pageIndex) return i
		}
		return -1
	}

	fun getPage(index: Int): Page {
		return pageList.get(index)
	}

	/**
	 * An index at or past the end is ignored; a negative one throws.
	 */
	fun remove(index: Int) {
		if (index < pageList.size) pageList.removeAt(index)
	}

	fun size(): Int {
		return pageList.size
	}

}
