/*
 * Per-fragment Dagger component for the news list and its detail screen. Both fragments get
 * NewsModule's bindings on top of ApplicationComponent.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = NewsModule.class, dependencies = ApplicationComponent.class)
public interface NewsComponent {

    void inject(NewsFragment newsFragment);

    void inject(NewsDetailFragment newsDetailFragment);

}
