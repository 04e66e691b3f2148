/*
 * An empty Dagger module that contributes no bindings to any component.
 */
package com.selvivex.injection.module

import dagger.Module

@Module
class ViewHolderModule
