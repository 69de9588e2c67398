package com.sollevik.edit.ui.mime.audioList;

import com.viterbi.common.base.BaseView;

public interface AudioListView extends BaseView {
    /**
     * A sound of the library was downloaded to path ("" when the download failed); type is the
     * position it was asked for with.
     */
    void downMusicSuccess(String path, int type);
}
