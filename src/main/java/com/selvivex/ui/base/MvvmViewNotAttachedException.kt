package com.selvivex.ui.base

/**
 * Thrown by a view model that needs its view while none is attached (outside attachView/detachView).
 */
class MvvmViewNotAttachedException : RuntimeException("MvvmView is not attached. Call attachView(mvvmView) first.")
