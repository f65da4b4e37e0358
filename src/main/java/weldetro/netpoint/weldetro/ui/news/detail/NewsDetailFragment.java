/*
 * Shows a single news item. newInstance stores the item in the arguments bundle, and
 * injectDependencies supplies the image loader. Once the view exists, setUpViews reads the item
 * back and fills the title, body, formatted date and image. setUpViews dereferences the bound
 * views and imageLoader, so both must already be set when onViewCreated runs.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;
import weldetro.netpoint.weldetro.ui.news.DaggerNewsComponent;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Inject;

public class NewsDetailFragment extends BaseFragment {

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.txtDateAuthor)
    TextView date;

    @BindView(R.id.txtBody)
    TextView body;

    @BindView(R.id.txtTitle)
    TextView title;

    @BindView(R.id.imgArticle)
    ImageView image;

    public static NewsDetailFragment newInstance(News news) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle arguments = new Bundle();
        // Same string as NewsDetailActivity.NEWS_ITEM_KEY, and the same key that setUpViews reads.
        arguments.putParcelable("news_item", news);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    private void setUpViews() {
        // Precondition: the fragment was created through newInstance with a non-null item;
        // otherwise news is null here.
        News news = getArguments().getParcelable("news_item");
        body.setText(news.getMessage());
        title.setText(news.getTitle());
        date.setText(DateUtility.newsFormat(news.getDate()));
        imageLoader.loadImage(news.getImageUrl(), R.drawable.news_item_placeholder, image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call from the base class's application component, and
        // uses it to set imageLoader on this fragment.
        DaggerNewsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }
}
