/*
 * Downloads a library sound on an IO thread into the app's save folder under the given title. Back
 * on the main thread, it hides the view's loading and passes the saved path and the caller's type
 * to downMusicSuccess.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.content.Context;

import com.sollevik.edit.utils.FileUtils;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import sound.SoundLibrary;

public class AudioListPresenterImpl implements AudioListPresenter {
    private final AudioListView view;

    public AudioListPresenterImpl(AudioListView view) {
        this.view = view;
    }

    @Override
    public void downMusic(Context context, String out, String title, int type) {
        Observable.fromCallable(() -> {
            File file = new File(FileUtils.getSavePath(context), title);
            try {
                SoundLibrary.download(out, file);
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // A download error becomes an empty path passed to the same callback, since
                // subscribe is given no error handler.
                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
            view.hideLoading();
            view.downMusicSuccess(path, type);
        });
    }
}
