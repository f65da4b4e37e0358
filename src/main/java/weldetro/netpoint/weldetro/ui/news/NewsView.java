package weldetro.netpoint.weldetro.ui.news;

import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

/**
 * MVP view to display a list of news entries
 */
public interface NewsView extends LcePersonalView<List<News>> {
}
