/*
 * Shows audio files in a vertical list read from a local database table, which is filled once from
 * a device scan; tapping a row opens MusicPlayActivity with the row's path, duration, name and
 * artist. The rows shown always come from the dao's getAll, not straight from the scan.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.databinding.ActivityMusicListBinding;
import com.seldelix.new_movies_19.entitys.MusicBean;
import com.seldelix.new_movies_19.ui.mime.adapter.MusicAdapter;
import com.seldelix.new_movies_19.utils.FileManager;
import com.seldelix.new_movies_19.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;

import java.util.List;

import sheng.honmy.videolgj.R;

public class MusicListActivity extends BaseActivity<ActivityMusicListBinding, BaseViewModel> {
    private MusicAdapter musicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_music_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // musicAdapter is assigned in initView, so this must run after it or the call hits null.
        musicAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                MusicBean musicBean = (MusicBean) obj;
                Intent intent = new Intent(MusicListActivity.this, MusicPlayActivity.class);
                intent.putExtra("path", musicBean.getPath());
                intent.putExtra("duration", musicBean.getDuration());
                intent.putExtra("music_name", musicBean.getName());
                intent.putExtra("music_gname", musicBean.getArtist());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // The device scan runs on every visit, but its result is inserted only on the first.
        List<MusicBean> list = FileManager.getInstance(mContext).getMusics();
        // After the save_audio flag is set, later visits read only the database, so audio added to
        // the device afterwards is not inserted.
        if (!SPutils.getBoolean("save_audio", false)) {
            DataBaseManager.getLearningDatabase(mContext).getAudioDao().insert(list);
            // The flag is written after insert, so if the insert throws, the next visit tries
            // again.
            SPutils.putBoolean("save_audio", true);
        }
        // Builds the list from every stored row, including those inserted on earlier visits.
        List<MusicBean> musicBeans = DataBaseManager.getLearningDatabase(mContext).getAudioDao().getAll();
        musicAdapter = new MusicAdapter(mContext, musicBeans, R.layout.rec_item_music);
        binding.musicRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.musicRec.setAdapter(musicAdapter);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        }
    }

}
