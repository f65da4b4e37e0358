/*
 * Tells Dagger how to build the news screen's model, presenter and adapter. The presenter is built
 * from the model this module provides, so the API service and ortho session handler reach the
 * presenter only through the model. All three carry the PerFragment annotation.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.NewsModel;
import weldetro.netpoint.weldetro.mvpmodel.NewsModelRealmCache;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class NewsModule
{
    @Provides @PerFragment public NewsModel provideNewsModel(WeldeTroApi apiService, OrthoSessionHandler orthoSessionHandler)
    {
        // The NewsModel interface is backed by NewsModelRealmCache, which receives the API service
        // and the ortho session handler.
        return new NewsModelRealmCache(apiService, orthoSessionHandler);
    }

    @Provides @PerFragment public NewsPresenter provideNewsPresenter(PatientSessionHandler patientSessionHandler, NewsModel newsModel)
    {
        return new NewsPresenter(patientSessionHandler, newsModel);
    }

    @Provides @PerFragment public NewsAdapter provideNewsAdapter(ImageLoader imageLoader)
    {
        return new NewsAdapter(imageLoader);
    }
}
