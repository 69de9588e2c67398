/*
 * Lists every RecordEntity row from the edit module's database and switches between the list and
 * an empty-state view as the LiveData changes. initView loads the rows and builds the adapter, so
 * it must run before bindEvent, which attaches listeners to that adapter. Tapping a row opens
 * MyWorkPlayActivity for its file. The adapter's own item callback asks for confirmation, then
 * deletes the row from both the database and the list.
 */
package com.seldelix.new_movies_19.ui.mime.main.three;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.ToastUtils2;

import com.seldelix.new_movies_19.databinding.ActivityMyWorkBinding;
import com.seldelix.new_movies_19.ui.mime.adapter.MyWorkAdapter;
import com.sollevik.edit.dao.DatabaseManager;
import com.sollevik.edit.entitys.RecordEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.widget.dialog.DialogHelper;
import com.viterbi.common.widget.dialog.ConfirmDialog.DialogListener;

import java.util.ArrayList;
import java.util.List;

import sheng.honmy.videolgj.R;

public class MyWorkActivity extends BaseActivity<ActivityMyWorkBinding, BaseViewModel> {

    /**
     * Holds the displayed rows; its observer toggles the list and the empty view each time a value
     * is set.
     */
    private MutableLiveData<List<RecordEntity>> dayList = new MutableLiveData<>(new ArrayList<RecordEntity>());

    private MyWorkAdapter workAdapter;
    private List<RecordEntity> entity;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        dayList.observe(this, new Observer<List<RecordEntity>>() {
            @Override
            public void onChanged(List<RecordEntity> recordEntities) {
                // A null or empty list shows only the empty-state view; one or more rows shows
                // only the list.
                if (recordEntities != null && recordEntities.size() > 0) {
                    binding.zpRec.setVisibility(View.VISIBLE);
                    binding.zwtit.setVisibility(View.GONE);
                } else {
                    binding.zpRec.setVisibility(View.GONE);
                    binding.zwtit.setVisibility(View.VISIBLE);
                }
            }
        });

        // This adapter-specific callback carries the record and its index and is used for
        // deletion; the base adapter's click below is used for playback.
        workAdapter.setOnItemClick(new MyWorkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecordEntity record, int position) {
                DialogHelper.showConfirm(mContext, "", "确定要删除这个作品吗", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        delete(record, position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        workAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position, Object data) {
                RecordEntity entity = (RecordEntity) data;

                Intent intent = new Intent(mContext, MyWorkPlayActivity.class);
                intent.putExtra("path", entity.getPath());
                // MyWorkPlayActivity reads this extra with getStringExtra and shows it as the
                // total, so it arrives only when getDuration yields a String.
                intent.putExtra("duration", entity.getDuration());
                intent.putExtra("music_name", entity.getName());
                // The same fixed singer text is sent for every record.
                intent.putExtra("music_gname", "暂无歌手");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        entity = DatabaseManager.getInstance(mContext).getRecordDao().queryAll();

        dayList.setValue(entity);

        workAdapter = new MyWorkAdapter(mContext, dayList.getValue(), R.layout.rec_item_work);
        binding.zpRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.zpRec.setAdapter(workAdapter);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_back){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_work);
    }


    /**
     * Deletes from the database first, then removes the same index from the LiveData list and sets
     * it again so the observer re-runs. With 3 rows, deleting index 2 leaves 2 and the list stays
     * shown. Deleting the only row leaves 0 and the empty view appears.
     */
    private void delete(RecordEntity rec, int position) {
        DatabaseManager.getInstance(mContext).getRecordDao().delete(rec);
        List<RecordEntity> value = dayList.getValue();
        value.remove(position);
        dayList.setValue(value);

        // Refills the adapter from the updated list and redraws every row, so later positions
        // shift down by one.
        workAdapter.addAllAndClear(dayList.getValue());
        workAdapter.notifyDataSetChanged();

        ToastUtils2.show("删除成功");
    }

}
