/*
 * Fills a settings-style page with the current cache size, binds a switch to the ad manager, and
 * routes row clicks to agreement, privacy, about and feedback screens or to cache clearing.
 * initView reads the cache size and the ad state once when the view is set up. bindEvent sends
 * every layout click to onClickCallback, which dispatches by view id. onResume asks for this
 * page's ad each time the page comes back.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.ads.AdManager;
import app.ads.PageType;
import app.permission.PrivacyDialog;
import app.permission.ToastUtils2;

import com.seldelix.new_movies_19.common.App;
import com.seldelix.new_movies_19.databinding.FraMainMyBinding;
import com.seldelix.new_movies_19.utils.CacheDataManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import sheng.honmy.videolgj.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BaseViewModel> {

    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public void initView() {
        initCacheSize();
        // setChecked runs before the listener is attached, so setting this starting value does not
        // call pauseSdk.
        boolean ready = AdManager.getInstance().isReady(getActivity());
        binding.stGxh.setChecked(ready);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle passes the new checked state straight to pauseSdk; the fragment
                // keeps no copy, so the next initView reads the state back through isReady.
                AdManager.getInstance().pauseSdk(getActivity(), isChecked);
            }
        });
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // The layout's click handlers reach onClickCallback through this binding variable; ids not
        // listed in its switch are ignored.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_tiaokuan:
                // Agreement and privacy open the same activity and differ in the type extra, set
                // from the enum constant's name; only the privacy branch also passes the channel
                // name and privacy URL held in App.
                Intent intent4 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent4.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.agreement.name());
                intent4.putExtra("replayCompanyName",  "Example Company");
                intent4.putExtra("replayAppName", "魅影视频");
                startActivity(intent4);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent5 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent5.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.privacy.name());
                intent5.putExtra("replayCompanyName",  "Example Company");
                intent5.putExtra("replayAppName", "魅影视频");
                intent5.putExtra("channelType", App.channelName);
                intent5.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent5);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_clear://点击清理缓存
                // Clearing runs synchronously on the click, and initCacheSize then recomputes the
                // label before the toast, so the size shown reflects what is left after deletion.
                CacheDataManager.clearAllCache(requireContext());
                initCacheSize();
                ToastUtils2.show("已经清理干净了");
                break;
            case R.id.ll_yinsi_setting:
                PrivacyDialog dialog = new PrivacyDialog(getActivity());
                dialog.show();
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    // 获取缓存大小
    private void initCacheSize() {
        String totalCacheSize;
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while measuring falls back to the text 0.0M, so the label still gets a
            // value and the page keeps loading.
            totalCacheSize = "0.0M";
        }
        binding.setTotalCacheSize(totalCacheSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation; MY_MAIN identifies this page to the ad
        // manager.
        AdManager.getInstance().showNumberedAd(getActivity(), PageType.MY_MAIN);
    }
}
