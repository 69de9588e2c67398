/*
 * Presenter contract that continues startup once privacy consent is confirmed.
 */
package com.seldelix.new_movies_19.ui.mime.launcher;

import com.viterbi.common.base.BaseViewModel;

public interface LauncherPresenter extends BaseViewModel {
    void proceedAfterPermission();
}
