package weldetro.netpoint.weldetro.ui.base.personal.lce;

import android.support.annotation.CallSuper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;

/**
 * A base fragment for implementing a Model-View-Presenter (MVP) pattern, as well as the Load-Content-Error (LCE) pattern.
 * It must be extended and implemented (!). When all 'generic' views need to be implemented, this class can be extended by 'StrLcePersonalFragment'.
 *
 * @param <CV> An implementing {@link View} used to show the content {@code <M>}
 * @param <M>  The model data as return type for the view
 * @param <V>  The view, must implement the {@link LcePersonalView} interface
 * @param <P>  The presenter, must use the {@link LcePersonalPresenter} and implement this interface
 */
public abstract class LcePersonalFragment<CV extends View, M, V extends LcePersonalView, P extends LcePersonalPresenter<V, M>> extends PersonalFragment<V, P> implements LcePersonalView<M> {

    /**
     * Stores if the presented data by this fragment is visible
     */
    protected boolean dataVisible;

    /**
     * The binder assigns this view without a cast check, so a layout whose view is not a CV fails
     * only where a subclass uses it as a CV.
     */
    protected
    @BindView(R.id.swipe_to_refresh)
    CV contentView;
    protected
    @BindView(R.id.progress)
    ProgressBar loadingView;
    protected
    @BindView(R.id.layout_message)
    View messageView;
    @BindView(R.id.image_message)
    ImageView messageImage;
    @BindView(R.id.text_message)
    TextView messageText;

    @Override
    protected boolean needAuthentication() {
        return true;
    }

    /**
     * Subclasses must call super so dataVisible is set; showError relies on it to choose between
     * the Snackbar and the full-screen message.
     */
    @Override
    @CallSuper
    public void showData(M data) {
        dataVisible = true;
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {

        final String message = getEmptyMessage();

        contentView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        setEmptyMessageView(message);

        messageView.setVisibility(View.VISIBLE);

    }

    /**
     * Subclasses override this to give screen-specific empty text.
     */
    protected String getEmptyMessage() {
        return "Er is niets om weer te geven";
    }

    private void setEmptyMessageView(final String message) {
        messageText.setText(message);
        messageImage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On pull-to-refresh the current content and message stay on screen; only a normal load
        // swaps them for the progress bar.
        if (!pullToRefresh) {
            contentView.setVisibility(View.INVISIBLE);
            messageView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {

        final String errorMessage = getErrorMessage(e, pullToRefresh);

        // The full-screen error is shown only on a normal load while no data is on screen.
        // Otherwise the content stays (a normal load brings it back from behind the progress bar)
        // and the message goes to a Snackbar. dataVisible is never reset here, so once data has
        // been shown, every later error uses the Snackbar.
        if (!pullToRefresh && !dataVisible) {
            contentView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            setErrorMessageView(errorMessage);
            messageView.setVisibility(View.VISIBLE);
        } else {
            if (!pullToRefresh) {
                showContent();
            }
            Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * By default, a refresh gets the short text and a normal load gets the full text. Subclasses
     * may override this to vary the message by throwable.
     */
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return pullToRefresh ? getString(R.string.text_error_loading_general_short) : getString(R.string.text_error_loading_general);
    }

    private void setErrorMessageView(final String errorMessage) {
        messageText.setText(errorMessage);
        messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
    }

    /**
     * Retry reloads as a normal load, so showLoading hides the message and shows the progress bar.
     */
    @OnClick(R.id.button_message)
    public void onMessageButtonClicked() {
        loadData(false);
    }

    /**
     * All three views end up hidden, leaving the screen blank until another show method runs.
     */
    @Override
    public void hideScreenContent() {
        this.contentView.setVisibility(View.INVISIBLE);
        this.messageView.setVisibility(View.INVISIBLE);
        this.loadingView.setVisibility(View.INVISIBLE);
    }
}
