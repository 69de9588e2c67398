package com.seldelix.new_movies_19.ui.mime.launcher;

/**
 * Once consent exists, the launcher goes on to the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {

    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceedAfterPermission() {
        view.toMain();
    }
}
