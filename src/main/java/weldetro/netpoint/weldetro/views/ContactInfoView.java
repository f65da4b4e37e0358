/*
 * Shows an icon, a primary text and a secondary text in one row built from the item_contact_info
 * layout. Each constructor forwards its arguments to one of two init overloads. These inflate that
 * layout into this FrameLayout, bind the three fields through ButterKnife, then set the texts and
 * the icon. Binding has to come before the setters, because the fields stay null until ButterKnife
 * fills them.
 */
package weldetro.netpoint.weldetro.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;

/**
 * custom view to display Icon,primary,secondary.
 */
public class ContactInfoView extends FrameLayout {

    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.txt_primary)
    TextView primary;
    @BindView(R.id.txt_secondary)
    TextView secondary;

    /**
     * Passes -1 as the icon so that init leaves the layout's own image unchanged.
     */
    public ContactInfoView(Context context, String primary, String secondary) {
        super(context);
        init(context, primary, secondary, -1);
    }

    public ContactInfoView(Context context, String primary, String secondary, int icon) {
        super(context);
        init(context, primary, secondary, icon);
    }

    public ContactInfoView(Context context, String primary, String secondary, Drawable icon) {
        super(context);
        init(context, primary, secondary, icon);
    }

    private void init(Context context, String title, String subTitle, int icon) {
        // With this view passed as the root, the layout's views are attached to it, and the
        // returned view is this FrameLayout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_info, this);

        ButterKnife.bind(this, view);
        this.primary.setText(title);
        this.secondary.setText(subTitle);
        // -1 stands for no icon, and any other value is used as a drawable resource id. For
        // example, the three-argument constructor passes -1, so setImageResource is skipped.
        if (icon != -1) this.icon.setImageResource(icon);
    }

    private void init(Context context, String title, String subTitle, Drawable icon) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_info, this);
        ButterKnife.bind(this, view);
        this.primary.setText(title);
        this.secondary.setText(subTitle);
        if (this.icon != null) this.icon.setImageDrawable(icon);
    }
}
