/*
 * Gives each screen a binding, an optional presenter, a shared loading dialog, and helpers to open
 * other screens or show toasts. binding and presenter stay null until setDataBindingLayout and
 * createPresenter are called.
 */
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of every screen. A subclass calls setDataBindingLayout in onCreate after super; that sets
 * the content and binding, then runs initView and bindEvent.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P> extends AppCompatActivity {

    protected FragmentActivity mContext = this;
    protected B binding;
    protected P presenter;
    private Dialog loadingDialog;

    protected void setDataBindingLayout(@LayoutRes int layoutId) {
        // DataBindingUtil.setContentView both sets the content and returns the binding, so
        // initView and bindEvent can already use binding.
        binding = DataBindingUtil.setContentView(this, layoutId);
        onBindingCreated();
    }

    /**
     * Package-private so WrapperBaseActivity, which builds its own content view, can still run
     * initView then bindEvent in the same order.
     */
    void onBindingCreated() {
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> clazz) {
        skipAct(clazz, null);
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // Built on first use and then reused; because it cannot be cancelled, only
        // hideLoadingDialog closes it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * May be called from any thread: Dialog.dismiss posts itself to the dialog's thread.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
