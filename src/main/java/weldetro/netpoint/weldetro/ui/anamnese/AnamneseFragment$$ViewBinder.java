/*
 * Binds the views and the message-button click of AnamneseFragment, on top of whatever the
 * PersonalFragment binder already binds. bind first lets the parent binder fill its own fields,
 * then looks up each view by id and assigns it to the fragment. The returned unbinder clears those
 * fields and detaches the click listener again. Because createUnbinder is overridden, the parent's
 * bind returns this file's InnerUnbinder, which the cast in bind relies on.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class AnamneseFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.anamnese.AnamneseFragment> extends PersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast succeeds because the parent's bind builds its unbinder through the overridden
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws, using the quoted description, when the layout has no view with this
    // id, so every id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.image_message, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.image_message, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'messageView'");
    // Plain View fields are assigned without castView because no narrower type is needed.
    target.messageView = view;
    view = finder.findRequiredView(source, R.id.text_message, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.text_message, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.WizardPagesContent, "field 'wizardPagesContent'");
    target.wizardPagesContent = view;
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.question_indicator, "field 'questionIndicator'");
    target.questionIndicator = finder.castView(view, R.id.question_indicator, "field 'questionIndicator'");
    view = finder.findRequiredView(source, R.id.prev_button, "field 'prevButton'");
    target.prevButton = finder.castView(view, R.id.prev_button, "field 'prevButton'");
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.button_message, "method 'onMessageButtonClicked'");
    // The clicked view is kept on the unbinder so that unbind can remove its listener later.
    unbinder.buttonMessageView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so one tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMessageButtonClicked();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.anamnese.AnamneseFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    View buttonMessageView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent unbinder runs first and clears the fields that PersonalFragment's binder set.
      super.unbind(target);

      target.messageImage = null;
      target.messageView = null;
      target.messageText = null;
      target.progressBar = null;
      target.wizardPagesContent = null;
      target.viewPager = null;
      target.questionIndicator = null;
      target.prevButton = null;
      target.nextButton = null;

      // Removing the listener drops the anonymous class's reference to the fragment, so the button
      // no longer keeps the fragment alive.
      buttonMessageView.setOnClickListener(null);
    }
  }
}
