/*
 * Hosts the news detail screen: a caller builds the launch intent with a news item attached, and
 * when the base activity asks for its fragment, the item is read back from the intent and handed
 * over.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.ui.base.BaseActivity;

public class NewsDetailActivity extends BaseActivity {

    public static final String NEWS_ITEM_KEY = "news_item";


    public static Intent createIntent(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(NEWS_ITEM_KEY, news);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        // Returns null when the intent carries no item under this key, and that null is passed on
        // to the fragment.
        News news = getIntent().getParcelableExtra(NEWS_ITEM_KEY);
        return NewsDetailFragment.newInstance(news);
    }
}
