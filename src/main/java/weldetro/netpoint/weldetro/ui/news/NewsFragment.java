/*
 * Shows news items in a vertical RecyclerView and opens a detail screen when one is tapped. After
 * the view is created it wires the injected adapter to the list and asks the presenter for data;
 * the presenter later calls showData, which hands the list to the adapter and redraws it. Dagger
 * fills newsPresenter and newsAdapter in injectDependencies, and the list view is bound from the
 * layout named by getLayoutId.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * MVP NewsView to display a list of news entries
 */
public class NewsFragment extends StrLcePersonalFragment<List<News>, NewsView, NewsPresenter> {

    @Inject NewsPresenter newsPresenter;
    @Inject NewsAdapter newsAdapter;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;

    /**
     * Create a new instance of the NewsView, initialized to show a list.
     */
    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set dynamic NewsView header
        getActivity().setTitle("Nieuws");

        // Each tap builds an intent carrying the clicked News and starts NewsDetailActivity with
        // it.
        newsAdapter.setOnNewsClickListener(news -> {
            Intent intent = NewsDetailActivity.createIntent(getContext(), news);
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that changes to its content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(newsAdapter);

        // The first load passes false, meaning it is not a pull-to-refresh.
        loadData(false);
    }

    /*
     * Presenter related stuffs
     */

    @Override
    public void loadData(boolean pullToRefresh) {
        // Goes through the inherited presenter field rather than newsPresenter directly.
        presenter.loadData(pullToRefresh);
    }

    @Override
    public NewsPresenter getPresenter() {
        return newsPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mvp_recyclerview_refresh;
    }

    @Override
    protected void injectDependencies() {
        DaggerNewsComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected boolean needAuthentication() {
        return false;
    }

    /*
     * MVP NewsView methods
     */

    @Override public void showData(List<News> data) {
        super.showData(data);

        // The whole list is redrawn after each replacement; no per-item change is reported.
        newsAdapter.setData(data);
        newsAdapter.notifyDataSetChanged();
    }
}
