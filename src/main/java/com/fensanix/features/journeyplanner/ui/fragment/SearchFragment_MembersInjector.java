/*
 * Fills the two injectable fields of a SearchFragment. injectMembers asks each provider for one
 * value per call and passes it to a static setter that assigns the fragment's field directly. The
 * static setters can also be called with a value already in hand, without going through the
 * providers. The fields are only set after the fragment exists, so the fragment must not read
 * locationRepository or viewModelFactory before injectMembers has run on it.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<LocationRepository> locationRepositoryProvider;

    private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

    public SearchFragment_MembersInjector(Provider<LocationRepository> locationRepositoryProvider,
                                          Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SearchFragment> create(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
        return new SearchFragment_MembersInjector(locationRepositoryProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // The location repository is assigned before the view-model factory, and each provider is
        // asked once per injection call.
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectLocationRepository(SearchFragment instance,
                                                LocationRepository locationRepository) {
        // Writes the field directly, so the field must be visible from this package and cannot be
        // private.
        instance.locationRepository = locationRepository;
    }

    public static void injectViewModelFactory(SearchFragment instance,
                                              JourneyPlannerViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
