package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.News;

import java.util.List;

import rx.Observable;

public interface NewsModel {

    /**
     * When withCache is true, cached news is emitted before fresh news.
     */
    Observable<List<News>> getNews(boolean withCache);
}
