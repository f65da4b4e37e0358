/*
 * Screen states a personal presenter switches between: content, login notice, pin entry, failure
 * feedback and lockout.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import weldetro.netpoint.weldetro.ui.base.MvpView;

public interface PersonalView extends MvpView {

    void showScreenContent();

    void hideScreenContent();

    void showLoginRequired();

    void showLogin();

    /**
     * loginTry is the count of failed tries so far, starting at 1.
     */
    void showLoginFailed(int loginTry);

    void showLockedOut();
}
