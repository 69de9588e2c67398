/*
 * Runs the start screen. On creation it checks whether privacy consent is stored, and either shows
 * a consent dialog or asks the presenter to continue. Agreeing starts deferred application
 * services, continues through the presenter and then saves consent; disagreeing exits the app.
 * Once toMain is called, the ad manager is initialized, an ad is shown in the container, and
 * closing the ad opens MainActivity and finishes this screen.
 */
package com.seldelix.new_movies_19.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.seldelix.new_movies_19.common.App;
import com.seldelix.new_movies_19.databinding.ActivityLauncherBinding;
import com.seldelix.new_movies_19.ui.mime.main.MainActivity;
import com.seldelix.new_movies_19.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import app.ads.AdManager;
import app.permission.PermissionStorage;

import sheng.honmy.videolgj.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    private void permissionsCheck() {
        // Consent is saved by PermissionStorage, so the dialog appears only until the user agrees
        // once.
        if (!PermissionStorage.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.proceedAfterPermission();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.DialogListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "魅影视频");
                // Only the privacy page receives the channel name and the privacy URL; the
                // agreement page gets just the company and app names.
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "魅影视频");
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // Services held back until consent are started before the presenter continues, so
                // later startup steps can rely on them.
                VTBApplication.getInstance().initAfterAgree();

                presenter.proceedAfterPermission();
                // Consent is saved only after proceeding, so if the process ends in between, the
                // dialog is shown again on the next launch.
                PermissionStorage.setAgreed(LauncherActivity.this, true);

            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }
        });
        // A dialog needs a live window, so none is shown once the activity is finishing.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }


    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        createPresenter(new LauncherPresenterImpl(this));
        // Shared preferences under the name spname are set up before the consent check runs.
        SPutils.init(mContext, "spname");
        permissionsCheck();
    }

    private void start() {
        AdManager.getInstance().showAdInLayout(this, binding.container, new AdManager.AdCloseListener() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so while ads are enabled it does not reach
                // the views under the masker.
                if (AdManager.getInstance().isAdEnabled()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // start runs only from the init finish callback, so the ad is placed after the ad manager
        // has initialized.
        AdManager.getInstance().init(this, App.channelName, new AdManager.InitListener() {
            @Override
            public void onFinish() {
                start();
            }
        });
    }
}
