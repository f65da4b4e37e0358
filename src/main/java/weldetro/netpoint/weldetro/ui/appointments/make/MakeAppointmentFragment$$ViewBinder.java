/*
 * Connects the layout views of MakeAppointmentFragment to its fields and routes the message button
 * to onMessageButtonClicked, on top of whatever the PersonalFragment binder binds. bind fills the
 * fields and returns an InnerUnbinder, which later clears them and detaches the click listener.
 * The two must stay in step: each field set in bind is nulled in unbind.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class MakeAppointmentFragment$$ViewBinder<T extends MakeAppointmentFragment> extends PersonalFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because createUnbinder below makes the parent's bind build an
        // InnerUnbinder of this subclass.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout change
        // surfaces here as a crash naming the field.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");

        view = finder.findRequiredView(source, R.id.image_message, "field 'messageImage'");
        target.messageImage = finder.castView(view, R.id.image_message, "field 'messageImage'");

        view = finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");

        // The message container is stored as a plain View, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.layout_message, "field 'messageView'");
        target.messageView = view;

        view = finder.findRequiredView(source, R.id.text_message, "field 'messageText'");
        target.messageText = finder.castView(view, R.id.text_message, "field 'messageText'");

        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");

        // No field holds this button. The unbinder keeps the view only so that unbind can remove
        // the listener.
        view = finder.findRequiredView(source, R.id.button_message, "method 'onMessageButtonClicked'");
        unbinder.buttonMessageView = view;
        // The debouncing listener drops rapid repeat taps, so one press triggers at most one
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageButtonClicked();
            }
        });

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MakeAppointmentFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {

        View buttonMessageView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent unbinder runs first, then the fields bound by this class are nulled so
            // the fragment holds no views after teardown.
            super.unbind(target);
            target.viewPager = null;
            target.messageImage = null;
            target.swipeRefreshLayout = null;
            target.messageView = null;
            target.messageText = null;
            target.progressBar = null;


            buttonMessageView.setOnClickListener(null);
        }
    }
}
