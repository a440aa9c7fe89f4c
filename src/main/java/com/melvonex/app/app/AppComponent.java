package com.melvonex.app.app;

import ea.a_2;

/**
 * Root component interface whose only job is injecting App.
 */
@dagger.hilt.e_2
@a_2
@ga.e_2
public interface AppComponent {
    void inject(App app);
}
