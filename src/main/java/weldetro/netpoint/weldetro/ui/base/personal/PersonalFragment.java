/*
 * Base MVP fragment that places a pin gate in front of a screen's content. The presenter chooses
 * what to show: a login-required notice, the pin entry, or the content. While the pin entry is
 * showing, each text change is checked, and every four-character value is sent to
 * presenter.tryLogin. The presenter answers with showLoginFailed, showLockedOut or
 * showScreenContent. The text subscription lives in loginSubscription and is released on lockout
 * or when the view is destroyed.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.MvpFragment;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import rx.Subscription;

import timber.log.Timber;

public abstract class PersonalFragment<V extends PersonalView, P extends PersonalPresenter<V>>
        extends MvpFragment<V, P> implements PersonalView {
    /**
     * All four views are nullable because binding is optional, but onViewCreated requires them
     * whenever needAuthentication() is true.
     */
    @BindView(R.id.view_need_login) @Nullable View loginRequiredView;

    @BindView(R.id.view_need_auth) @Nullable View pinView;
    @BindView(R.id.txt_header) @Nullable TextView pinText;
    @BindView(R.id.codeInputField) @Nullable EditText pinInput;

    /**
     * Null until showLogin subscribes to pin input changes.
     */
    Subscription loginSubscription;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails fast at view creation, so a layout without the gate views breaks here rather than
        // later inside a show method.
        if (needAuthentication()) {
            if (loginRequiredView == null || pinView == null ||
                    pinText == null || pinInput == null) {
                throw new NullPointerException("Personal views can not be null if authentication required");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the views are destroyed stops text changes from reaching the
        // presenter after the view is gone.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * Subclasses override this to skip the layout check. The show methods below still dereference
     * the gate views without null checks.
     */
    protected boolean needAuthentication() {
        return true;
    }


    // PersonalView methods

    @Override
    public void showLoginRequired() {
        loginRequiredView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogin() {
        Timber.d("showLogin");
        pinText.setText("Vul uw code in om verder te gaan:");
        loginRequiredView.setVisibility(View.GONE);
        pinView.setVisibility(View.VISIBLE);

        pinInput.requestFocus();
        showKeyboard(pinInput);

        // Only complete four-character entries reach the presenter. Typing 1, 12, 123 produces
        // nothing, 1234 calls tryLogin("1234"), and a fifth character such as 12345 is ignored.
        loginSubscription = RxTextView.textChanges(pinInput)
                .map(CharSequence::toString)
                .filter(s -> s != null)
                .filter(s -> s.length() == 4)
                .subscribe(s -> presenter.tryLogin(s));
    }

    @Override
    public void showLoginFailed(int loginTry) {
        // Clearing the input emits an empty string, which the length filter drops, so the next
        // attempt starts fresh.
        pinInput.setText("");
        // Only tries 1 and 2 get a toast. At the third failure the presenter calls showLockedOut
        // instead, and any other value shows nothing.
        switch (loginTry) {
            case 1:
                showToast(getString(R.string.login_failed_1));
                break;
            case 2:
                showToast(getString(R.string.login_failed_2));
                break;
        }
    }

    @Override
    public void showLockedOut() {
        // Ending the subscription and disabling the field stop any further tries from this view.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        pinInput.setEnabled(false);
        hideKeyboard(pinInput);
    }

    /**
     * Overrides must call super so the gate views are hidden and the keyboard is dismissed.
     */
    @Override
    @CallSuper
    public void showScreenContent() {
        pinInput.clearFocus();
        hideKeyboard(pinInput);
        loginRequiredView.setVisibility(View.GONE);
        pinView.setVisibility(View.GONE);

        Timber.d("Checking instanceof in personal");

        // Screens that load content start loading only once the gate has been passed, by calling
        // loadData(false).
        if (this instanceof LcePersonalView) {
            Timber.d("We're in a LcePersonalView!");
            ((LcePersonalView) this).loadData(false);
        } else {
            Timber.d("We're not in a LcePersonalView!");
        }
    }

    private void hideKeyboard(View view) {
        // Needs the fragment to be attached, since getActivity() supplies the system service.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
