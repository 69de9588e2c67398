/*
 * Hosts the four main tabs in a ViewPager2 with swiping turned off, so pages change only through
 * the bottom radio buttons. The fragment list and the button list are filled in the same order, so
 * a page index and a button index name the same tab. Checking a button moves the pager. A page
 * change checks the matching button with its listener detached, which avoids a loop. Back must be
 * pressed twice within two seconds to close the screen.
 */
package com.seldelix.new_movies_19.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.seldelix.new_movies_19.databinding.ActivityMainBinding;
import com.seldelix.new_movies_19.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_movies_19.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_movies_19.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_movies_19.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.permission.ToastUtils2;

import sheng.honmy.videolgj.R;

public class MainActivity extends BaseActivity<ActivityMainBinding,Object> implements BaseView {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * 底部按钮集合
     **/
    List<RadioButton> radiobuttons = new ArrayList<>();
    /**
     * Index i here is page i of the pager and must match the button at the same index in
     * radiobuttons.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView() {

        this.oneFra=OneMainFragment.newInstance();
        this.twoFra=TwoMainFragment.newInstance();
        this.threeFra=ThreeMainFragment.newInstance();
        this.myFra=MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);

        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 3 keeps all four pages created, since no more than three pages lie beside any
        // selected page.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching the listener stops setChecked from calling setCurrentItem again while
                // the page is already changing.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        AdManager.getInstance().showSplashAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        binding.mainPage.setUserInputEnabled(false);
    }

    @Override
    public void onClickCallback(View v) {
    }
    /**
     * Time of the last back press that showed the exit toast; the start value of 0 makes the first
     * press always show the toast.
     */
    private long firstTime = 0;
    /**
     * 底部按钮点击事件
     **/
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button becoming checked moves the pager; the uncheck of the previously
            // checked button is ignored.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and is stored. A press at 11500 ms is 1500
        // ms later and finishes the screen, while a press at 13000 ms is 3000 ms later and shows
        // the toast again.
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils2.show("再点击一次退出程序");
        } else {
            finish();
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean netState) {

    }
}
