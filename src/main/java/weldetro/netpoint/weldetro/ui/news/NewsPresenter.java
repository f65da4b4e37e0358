/*
 * Loads the news list from NewsModel and passes it to the inherited subscribe together with the
 * pull-to-refresh flag.
 */
package weldetro.netpoint.weldetro.ui.news;

import weldetro.netpoint.weldetro.mvpmodel.NewsModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.List;

/**
 * MVP Presenter to retrieve and set data to a MVP View (NewsView).
 */
public class NewsPresenter extends LcePersonalPresenter<NewsView, List<News>> {

    private NewsModel newsModel;

    public NewsPresenter(PatientSessionHandler patientSessionHandler, NewsModel newsModel) {
        super(patientSessionHandler);
        this.newsModel = newsModel;
    }

    public void loadData(boolean pullToRefresh) {
        // The model flag is the inverse of pullToRefresh: the fragment's first load passes false,
        // so getNews(true) is called; a pull to refresh calls getNews(false).
        subscribe(newsModel.getNews(!pullToRefresh), pullToRefresh);
    }

    @Override protected boolean isEmpty(List<News> data) {
        // A null list counts as empty, the same as a list with no entries.
        return data == null || data.isEmpty();
    }
}
