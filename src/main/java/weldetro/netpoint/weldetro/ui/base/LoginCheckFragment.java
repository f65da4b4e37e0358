/*
 * Base fragment that gates a screen's content behind two checks: whether the session has a user
 * code (if not, the login view shows) and a locally stored four-character PIN (if none is stored,
 * the content shows directly). Subclasses supply the layout and how content is shown or hidden.
 * They may also switch on setup mode (enter a new PIN twice, then save it) or turn-off mode (enter
 * the current PIN to erase it). Dependencies are injected in onCreateView, views are bound in
 * onViewCreated, and onResume decides which view is visible; typed input reaches
 * handleLastNumberEntered through an Rx subscription created in showAuthScreen.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;

public abstract class LoginCheckFragment extends Fragment {

    @Inject PatientSessionHandler patientSessionHandler;
    @BindView(R.id.view_need_login) protected View mNeedLogin;
    @BindView(R.id.view_need_auth) protected View mNeedAuth;
    @BindView(R.id.txt_header) TextView mHeader;
    @BindView(R.id.codeInputField) EditText mCodeInputView;

    /**
     * Key in the private "weldetro" preferences that holds the PIN; an empty value, which is also
     * the lookup default, means no PIN is set.
     */
    public static String AUTHENTICATION_KEY_PREFERENCE = "preference_auth_key";

    private Unbinder unbinder;
    /**
     * firstCode and isConfirmationInput hold the first setup entry until the confirming entry
     * arrives; isConfirmationInput stays true afterwards, so after a mismatch the next entry is
     * again compared with the same first code.
     */
    private String firstCode;
    private boolean isConfirmationInput = false;
    /**
     * Failed-attempt counter; it is static, so every instance shares it and it survives leaving
     * the screen, and it is reset only when the third failure ends the activity.
     */
    private static int tries = 0;
    private Subscription codeInputSubscription;

    protected abstract int getLayout();

    protected abstract void showContent();

    protected abstract void hideContent();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);

        // Injection happens here, before onResume reads patientSessionHandler; the cast requires
        // the host application to be a WeldeTroApplication.
        WeldeTroApplication app = (WeldeTroApplication) getActivity().getApplication();
        app.getApplicationComponent().inject(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        injectViews(view);
        firstCode = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("123456 called onresume in fragment");

        enableOrDisableSoftKeyboard(false);
        // Clearing the field emits a text change, but the length filter in showAuthScreen drops
        // it, so no PIN check runs.
        mCodeInputView.setText("");

        if (patientSessionHandler.hasUserCode()) {
            hideLoginScreen();
            // hide login screen
            String code = getActivity().getSharedPreferences("weldetro", Context.MODE_PRIVATE).getString(AUTHENTICATION_KEY_PREFERENCE, "");

            // Content shows directly when the session is already authenticated, or when no PIN is
            // stored and the screen is neither setup nor turn-off; setup and turn-off screens with
            // no PIN stored still go to the PIN view.
            if ((code.length() == 0 && !isForSetup() && !isForTurnOff()) || patientSessionHandler.isUserAuthenticated()) {
                // don't show auth window when no auth code is set or the user is already authenticated
                hideAuthScreen();
                showContent();
            } else {
                enableOrDisableSoftKeyboard(true);
                hideContent();
                showAuthScreen();
            }

        } else {
            hideContent();
            showLoginScreen();
            hideAuthScreen();
        }
    }

    private void enableOrDisableSoftKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (show) {
            imm.showSoftInput(mCodeInputView, InputMethodManager.SHOW_IMPLICIT);
            mCodeInputView.requestFocus();
        } else {
            // Hiding needs only a token of the fragment's window, so the header's token works even
            // though focus is on the code field.
            imm.hideSoftInputFromWindow(mHeader.getWindowToken() ,0);
        }
    }

    protected void hideLoginScreen() {
        mNeedLogin.setVisibility(View.GONE);
    }

    protected boolean isForSetup() { return false; }

    protected boolean isForTurnOff() { return false; }

    protected void hideAuthScreen() {
        mNeedAuth.setVisibility(View.GONE);
        enableOrDisableSoftKeyboard(false);
    }

    protected void showAuthScreen() {
        String code = getActivity().getSharedPreferences("weldetro", Context.MODE_PRIVATE).getString(AUTHENTICATION_KEY_PREFERENCE, "");

        if ((code.length() == 0 && !isForSetup() && !isForTurnOff())) {
            // dont show auth window, because somehow there is no auth code set
            hideAuthScreen();
            showContent();
        } else {

            // if we get here while we should show login, dont show it!
            if (isForSetup() || isForTurnOff()) {
                hideLoginScreen();
            }
            mNeedAuth.setVisibility(View.VISIBLE);
            enableOrDisableSoftKeyboard(true);

            if (!isForSetup()) {
                mHeader.setText("Vul uw code in om verder te gaan:");
            } else {
                mHeader.setText("Vul een code in:");
            }


            // One listener at a time: each resume that needs the code calls this again.
            if (codeInputSubscription != null) codeInputSubscription.unsubscribe();
            // Only text exactly four characters long passes the filter, so each complete entry
            // triggers one check and shorter or cleared text is ignored.
            codeInputSubscription = RxTextView.textChangeEvents(mCodeInputView)
                    .map(e -> e.text().toString())
                    .filter(c -> c.length() == 4)
                    .subscribe(this::handleLastNumberEntered);
        }
    }

    protected void showLoginScreen() {
        mNeedLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();

        enableOrDisableSoftKeyboard(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onViewCreated binds them again.
        unbinder.unbind();
    }

    protected void injectViews(final View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    final void handleLastNumberEntered(final String input) {

        // if its for setup, we want to show popup again AND save to settings!
        if (isForSetup() && !isForTurnOff()) {
            // Setup example: typing 1234 stores it and asks again; typing 1234 a second time saves
            // it and closes the activity, while typing 1243 shows a mismatch toast and waits for
            // another entry, still compared against 1234.
            if (!isConfirmationInput) {
                isConfirmationInput = true;
                firstCode = input;

                clearInputTextViews();
                mHeader.setText("Vul de code nogmaals in:");
            } else {
                if (firstCode.equals(input)) {
                    saveCodeToSettings(input);
                } else {
                    showToast("De codes komen niet overeen, probeer het nogmaals.");
                    clearInputTextViews();
                }
            }

        } else {

            String code = getActivity().getSharedPreferences("weldetro", Context.MODE_PRIVATE).getString(AUTHENTICATION_KEY_PREFERENCE, "");

            // The stored PIN must be non-empty and at most four characters; any other value is
            // reported as missing or invalid, and the content is shown.
            if (code.length() <= 4 && code.length() != 0) {

                if (input.equals(code)) {

                    // if its for turned off, and its correct, mark it!
                    if (isForTurnOff()) {
                        showToast("De code staat nu uit!");
                        // Turn-off stores the empty string, which later reads as no PIN, and
                        // returns RESULT_OK with a marker URI to the calling activity.
                        getActivity().getSharedPreferences("weldetro", Context.MODE_PRIVATE).edit().putString(AUTHENTICATION_KEY_PREFERENCE, "").commit();

                        Intent data = new Intent();
                        data.setData(Uri.parse("auth_turn_off_was_ok"));
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();

                    } else {
                        // all is ok, continue
                        hideAuthScreen();
                        showContent();
                        Timber.d("123456 setting authenticated to true after logging in");
                        // Marking the session authenticated lets the next onResume skip the PIN
                        // view.
                        patientSessionHandler.setUserAuthenticated(true);
                    }
                } else {
                    tries++;

                    // Wrong entries count up: the first shows a plain error, the second a
                    // last-chance warning, and the third ends the screen; that case returns
                    // without clearing the field because the activity is finishing.
                    switch (tries) {
                        case 2:
                            showToast("De code klopt niet, dit wordt uw laatste kans!");
                            break;
                        case 3:
                            handleCodeIncorrectThreeTimes();
                            return;
                        default:
                            showToast("De code klopt niet!");
                            break;
                    }

                    clearInputTextViews();
                }
            } // corrupt code in local storage, show error!
            else {
                showToast("Er is geen (kloppende) code gevonden in de settings!");
                hideAuthScreen();
                showContent();
            }
        }
    }


    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void handleCodeIncorrectThreeTimes() {
        // Resetting here gives the next PIN screen a fresh three attempts; the activity then
        // closes with RESULT_CANCELED and a marker URI.
        tries = 0;
        showToast("Maximaal aantal pogingen bereikt. Probeer het later nogmaals");
        Intent data = new Intent();
        data.setData(Uri.parse("auth_was_not_ok"));
        getActivity().setResult(Activity.RESULT_CANCELED, data);
        getActivity().finish();
    }

    private void clearInputTextViews() {
        mCodeInputView.setText("");
        mCodeInputView.requestFocus();
    }

    private void saveCodeToSettings(final String input) {
        if (isForSetup()) {

            showToast("De code is opgeslagen!");
            patientSessionHandler.setUserAuthenticated(true);
        }

        // commit writes synchronously, so the new PIN is stored before finish closes the activity.
        getActivity().getSharedPreferences("weldetro", Context.MODE_PRIVATE).edit().putString(AUTHENTICATION_KEY_PREFERENCE, input).commit();
        getActivity().finish();
    }
}
