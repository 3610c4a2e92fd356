/*
 * Empty Dagger subcomponent for the licence feature, with no modules.
 */
package com.fensanix.features.licence.di

import dagger.Subcomponent

@Subcomponent
interface LicenceComponent
