/*
 * Supplies the app-level bindings for the component, all derived from the one Application given to
 * the constructor. Application and Context resolve to that same object, and SharedPreferences is
 * opened from it. The session handlers, notification handler, ortho model and image loader are
 * built on top of these, with WeldeTroApi taken from another module of the component. Each binding
 * is @Singleton, so within one component every consumer shares one instance.
 */
package weldetro.netpoint.weldetro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModelImpl;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.ImageLoaderPicasso;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.NumberFormatter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandlerImpl;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.Locale;

import javax.inject.Singleton;

import org.ocpsoft.prettytime.PrettyTime;

@dagger.Module
public class ApplicationModule {
    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    /**
     * Any class asking for a Context gets the application object, so it holds a context that lives
     * as long as the process rather than one tied to a screen.
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Context context) {
        // Both session handlers and the notification handler share this one private "weldetro" file.
        // Changing the name leaves values already stored under the old file unread.
        return context.getSharedPreferences("weldetro", Context.MODE_PRIVATE);
    }


    @Provides
    @Singleton
    public OrthoSessionHandler provideOrthoSessionHandler(Context context, SharedPreferences sharedPreferences) {
        return new OrthoSessionHandlerImpl(context, sharedPreferences);
    }

    @Provides
    @Singleton
    public PatientSessionHandler providePatientSessionHandler(Context context, SharedPreferences sharedPreferences) {
        return new PatientSessionHandler(context, sharedPreferences);
    }


    @Provides
    @Singleton
    public NotificationHandler provideNotificationHandler(SharedPreferences sharedPreferences) {
        return new NotificationHandler(sharedPreferences);
    }

    /**
     * This module does not bind WeldeTroApi, so removing ApiModule from the component leaves this
     * provider unsatisfied and the graph fails to build.
     */
    @Provides
    @Singleton
    public OrthoModel provideOrthoModel(Context context, WeldeTroApi weldeTroApi) {
        return new OrthoModelImpl(context, weldeTroApi);
    }

    @Provides
    @Singleton
    public ImageLoader provideImageLoader(Context context) {
        return new ImageLoaderPicasso(context);
    }

    @Provides
    @Singleton
    public NumberFormatter provideNumberFormatter() {
        return new NumberFormatter();
    }


    /**
     * Locale lowercases the language code, so "NL" becomes "nl" and relative times are phrased in
     * Dutch.
     */
    @Provides
    @Singleton
    public PrettyTime providePrettyTime() {
        return new PrettyTime(new Locale("NL"));
    }

}
