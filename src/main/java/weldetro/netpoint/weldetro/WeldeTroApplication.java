/*
 * Sets up the whole process once at start: a debug logging tree in debug builds only, Realm
 * initialisation, and the single ApplicationComponent built over an ApplicationModule wrapping
 * this application. Activities and fragments reach that component through getApplicationComponent.
 */
package weldetro.netpoint.weldetro;

import android.app.Application;

import io.realm.Realm;

import timber.log.Timber;

public class WeldeTroApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // Realm needs init with a context before any Realm instance is opened.
        Realm.init(this);

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
