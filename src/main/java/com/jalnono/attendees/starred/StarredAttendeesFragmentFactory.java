/*
 * Creates StarredAttendeesFragment instances with their dependencies, including when the
 * FragmentManager recreates the fragment. The Context constructor builds the use cases from the
 * database singletons, an online-user repository, the favourite manager and Styles. It then builds
 * one view model factory and one router, which every fragment from this factory shares. The second
 * constructor takes dependencies that are already built. instantiate handles
 * StarredAttendeesFragment itself and passes every other class to the default FragmentFactory.
 */
package com.jalnono.attendees.starred;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeStarred;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;

public class StarredAttendeesFragmentFactory extends FragmentFactory {
    private final StarredAttendeesViewModelFactory viewModelFactory;
    private final StarredAttendeesRouter router;

    public StarredAttendeesFragmentFactory(Context context) {
        // A single ORMEvents instance is passed to three use cases and to the router.
        ORMEvents ormEvents = ORMEvents.getInstance(context);

        GetAllStarredAttendeesUseCase getStarredAttendeesUseCase = new GetAllStarredAttendeesUseCase(
                ormEvents,
                ORMAttendeeStarred.getInstance(context)
        );
        GetAllUsersOnlineUseCase getOnlineUsersUseCase = new GetAllUsersOnlineUseCase(
                new FirebaseUserOnlineRepository(context)
        );
        ToggleFavouriteUserUseCase toggleFavouriteUserUseCase = new ToggleFavouriteUserUseCase(
                ormEvents,
                FavoriteManager.getInstance(context)
        );
        GetEventBrandColorsUseCase getBrandColorsUseCase = new GetEventBrandColorsUseCase(
                ormEvents,
                Styles.getInstance()
        );

        this.viewModelFactory = new StarredAttendeesViewModelFactory(
                getStarredAttendeesUseCase,
                getOnlineUsersUseCase,
                toggleFavouriteUserUseCase,
                getBrandColorsUseCase
        );
        this.router = new StarredAttendeesRouter(
                ormEvents,
                ORMAttendee.getInstance(context)
        );
    }

    public StarredAttendeesFragmentFactory(
            StarredAttendeesViewModelFactory viewModelFactory,
            StarredAttendeesRouter router
    ) {
        this.viewModelFactory = viewModelFactory;
        this.router = router;
    }

    /**
     * Creates the fragment with the same shared dependencies that instantiate uses, for code that
     * adds the fragment directly.
     */
    public StarredAttendeesFragment create() {
        return new StarredAttendeesFragment(this.viewModelFactory, this.router);
    }

    @NonNull
    @Override
    public Fragment instantiate(
            @NonNull ClassLoader classLoader,
            @NonNull String className
    ) {
        // The class is compared by identity. Any other class, including a subclass, goes to the
        // default factory, which needs a public no-argument constructor.
        Class targetedClass = FragmentFactory.loadFragmentClass(classLoader, className);

        if (targetedClass == StarredAttendeesFragment.class) {
            return new StarredAttendeesFragment(this.viewModelFactory, this.router);
        }

        return super.instantiate(classLoader, className);
    }
}
