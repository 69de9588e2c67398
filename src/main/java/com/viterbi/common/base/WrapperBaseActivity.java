package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * A screen whose layout sits under the common toolbar (view_toolbar). The toolbar stays hidden
 * until initToolBar is called.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P> extends BaseActivity<B, P> {

    private ViewToolbarBinding toolbar;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_toolbar, root, false);
        toolbar.getRoot().setVisibility(View.GONE);
        root.addView(toolbar.getRoot());
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        onBindingCreated();
    }

    /**
     * Shows the toolbar with this title; its left icon closes the screen.
     */
    protected void initToolBar(String title) {
        toolbar.getRoot().setVisibility(View.VISIBLE);
        toolbar.tvTitle.setText(title);
        toolbar.ivLeft.setOnClickListener(v -> finish());
    }

    /**
     * Sets the toolbar's background; null shows the page's own background behind it.
     */
    protected void setToolBarBg(Drawable background) {
        Drawable page = binding.getRoot().getBackground();
        toolbar.getRoot().setBackground(background == null && page != null ? page.getConstantState().newDrawable() : background);
    }

    protected ImageView getImageViewLeft() {
        return toolbar.ivLeft;
    }

    protected TextView getTopicTitle() {
        return toolbar.tvTitle;
    }
}
