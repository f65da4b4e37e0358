/*
 * Renders a list of orthodontists in a RecyclerView. Each row is inflated from the list item
 * layout and bound through the holder. Binding sets the name, the distance as text from
 * formatDistanceToKm, and the logo through the image loader. setData swaps in a new list, and the
 * caller must then issue a change notification, as the fragment's showData does.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrthoChooserAdapter extends RecyclerView.Adapter<OrthoChooserAdapter.OrthoViewHolder> {

    private List<Orthodontist> orthodontists;
    private ImageLoader imageLoader;
    private NumberFormatter numberFormatter;

    public OrthoChooserAdapter(ImageLoader imageLoader, NumberFormatter numberFormatter) {
        this.imageLoader = imageLoader;
        this.numberFormatter = numberFormatter;
        // Starts with an empty list, so getItemCount returns 0 before any data arrives.
        this.orthodontists = new ArrayList<>();
    }

    @Override
    public OrthoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With false, the parent supplies layout params without the row being added to it;
        // RecyclerView adds the row itself.
        return new OrthoViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.list_item_orthodontist, parent, false));
    }

    @Override
    public void onBindViewHolder(OrthoViewHolder holder, int position) {
        Orthodontist ortho = orthodontists.get(position);
        holder.title.setText(ortho.name);
        holder.distance.setText(numberFormatter.formatDistanceToKm(ortho.distance));
        imageLoader.loadImage(ortho.logoUrl, holder.logo);
    }

    @Override
    public int getItemCount() {
        return orthodontists.size();
    }


    public void setData(List<Orthodontist> orthodontists) {
        // Stores the caller's list itself rather than a copy, and redraws nothing until a notify
        // method is called.
        this.orthodontists = orthodontists;
    }

    class OrthoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.txt_distance)
        TextView distance;

        @BindView(R.id.img_logo)
        ImageView logo;

        public OrthoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
