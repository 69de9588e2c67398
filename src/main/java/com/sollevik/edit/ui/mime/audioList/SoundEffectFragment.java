package com.sollevik.edit.ui.mime.audioList;

import java.io.File;

import audioinfo.AudioInfo;
import sound.SoundLibrary;

/**
 * The sound-effect page of AudioListActivity: the sounds of the remote library. A tap on a sound
 * not yet downloaded downloads it; setDownload then selects it.
 */
public class SoundEffectFragment extends AudioListFragment {

    public static SoundEffectFragment newInstance() {
        return new SoundEffectFragment();
    }

    @Override
    protected void loadItems() {
        list.addAll(SoundLibrary.list());
    }

    @Override
    protected void onPick(int position, AudioInfo info) {
        if (new File(info.getPath()).exists()) {
            host().setPath(info.getPath(), true);
        } else {
            host().showLoadingDialog();
            host().downMusic(info.getPath(), info.getName(), position);
        }
    }

    /**
     * The sound asked for at position type is now the file at path.
     */
    public void setDownload(String path, int type) {
        list.get(type).setPath(path);
        adapter.setSe(type);
        adapter.notifyDataSetChanged();
        host().setPath(path, true);
    }
}
