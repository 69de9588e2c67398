/*
 * View contract that lets the presenter move startup to the main screen.
 */
package com.seldelix.new_movies_19.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
