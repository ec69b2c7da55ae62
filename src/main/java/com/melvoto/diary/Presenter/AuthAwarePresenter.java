package com.melvoto.diary.Presenter;

/**
 * A presenter that follows the sign-in state while its screen is visible: the screen calls
 * subscribe() when it starts, unSubscribe() when it stops and onPause() when it pauses.
 */
public interface AuthAwarePresenter {
    void subscribe();

    void unSubscribe();

    void onPause();
}
