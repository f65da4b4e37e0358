/*
 * Shows news items as rows with a title, a formatted date and an image, and reports taps through
 * OnNewsClickListener. setData replaces the list the adapter reads from. onCreateViewHolder
 * attaches one click listener per holder, which looks up its item when tapped, and
 * onBindViewHolder fills a recycled row from the item at its position.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for the news list.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /* Dependencies */
    private ImageLoader imageLoader;

    /* UI */
    private List<News> news;
    private OnNewsClickListener onNewsClickListener;

    public NewsAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // Starts with an empty list, so getItemCount returns 0 before setData is called.
        news = new ArrayList<>();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsViewHolder newsViewHolder = new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news, parent, false));
        // The position is read at click time, not bind time, so a recycled holder reports the item
        // it currently shows; a missing listener or NO_POSITION, for example during a removal,
        // makes the tap do nothing.
        newsViewHolder.container.setOnClickListener(view -> {
            if (onNewsClickListener != null && newsViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onNewsClickListener.onNewsClick(news.get(newsViewHolder.getAdapterPosition()));
            }
        });
        return newsViewHolder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        News newsItem = news.get(position);
        holder.title.setText(newsItem.getTitle());
        holder.date.setText(DateUtility.newsFormat(newsItem.getDate()));

        imageLoader.loadImage(newsItem.getImageUrl(), R.drawable.news_item_placeholder, holder.image);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Sets the data to display for the adapter.
     * @param news the data
     */
    public void setData(List<News> news) {
        // Keeps the caller's list itself, so later changes to that list are what getItemCount and
        // onBindViewHolder see.
        this.news = news;
    }

    /**
     * Sets the callback for when a news item is clicked.
     * @param onNewsClickListener the callback
     */
    public void setOnNewsClickListener(OnNewsClickListener onNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.txt_date)
        TextView date;
        @BindView(R.id.img_icon)
        ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // Binds the four annotated fields during construction, so container is set before
            // onCreateViewHolder attaches its click listener.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The interface to receive news items click callbacks
     */
    public interface OnNewsClickListener {
        void onNewsClick(News news);
    }
}
