/*
 * Binds the LCE fragment's views on top of what the parent binder binds. Each view is looked up by
 * id in the source, cast where the field is narrower than View, and assigned to the fragment; the
 * message button's click is routed to onMessageButtonClicked. The unbinder comes from the parent's
 * bind call, so unbinding clears the parent's bindings first, then these fields, and then removes
 * the button's listener.
 */
package weldetro.netpoint.weldetro.ui.base.personal.lce;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class LcePersonalFragment$$ViewBinder<T extends LcePersonalFragment> extends PersonalFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The parent binding runs first, and the cast expects the unbinder it returns to be this
        // class's InnerUnbinder, the type createUnbinder below builds.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // contentView is typed by the fragment's CV parameter, so the found view is assigned
        // directly with no castView check.
        view = finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'contentView'");
        target.contentView = view;

        view = finder.findRequiredView(source, R.id.progress, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.progress, "field 'loadingView'");

        view = finder.findRequiredView(source, R.id.layout_message, "field 'messageView'");
        target.messageView = view;

        view = finder.findRequiredView(source, R.id.image_message, "field 'messageImage'");
        target.messageImage = finder.castView(view, R.id.image_message, "field 'messageImage'");

        view = finder.findRequiredView(source, R.id.text_message, "field 'messageText'");
        target.messageText = finder.castView(view, R.id.text_message, "field 'messageText'");

        // The button is not a fragment field; its view is kept only on the unbinder so unbind can
        // later remove the click listener.
        view = finder.findRequiredView(source, R.id.button_message, "method 'onMessageButtonClicked'");
        unbinder.messageButtonView = view;
        // The debouncing listener filters rapid repeat taps, so one tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMessageButtonClicked();
            }
        });

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    public static class InnerUnbinder<T extends LcePersonalFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
        View messageButtonView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            // Runs after super.unbind, so parent fields are cleared before these.
            target.contentView = null;
            target.loadingView = null;
            target.messageView = null;
            target.messageImage = null;
            target.messageText = null;
            // messageButtonView is never null here, because findRequiredView in bind throws rather
            // than returning a missing view.
            messageButtonView.setOnClickListener(null);
        }
    }
}
