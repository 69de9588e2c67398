/*
 * A bottom sheet asks the user to confirm a delete: the DeleteListener given to the constructor is
 * called when the delete button is pressed, and every click routed through the binding closes the
 * dialog. The window is set up in onCreate before the data-bound layout is inflated and attached.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaLayoutDeleteBinding;

public class DeleteConfirmDialog extends Dialog implements Dialog.OnDismissListener{

    private final Context context;
    private DeleteListener listener;

    /**
     * Every view click wired through the binding lands here; only tv_delete fires onDelete, and
     * any click, including one on another view, dismisses the dialog.
     */
    public void onViewClick(View view){
        if (view.getId() == R.id.tv_delete){
            if (listener != null){
                listener.onDelete();
            }
        }
        dismiss();
    }

    private VbaLayoutDeleteBinding binding;

    public DeleteConfirmDialog(@NonNull Context context, DeleteListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        SizeUtils.dp2px(12.0f);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to come before setContentView below, or the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The sheet spans the full screen width, and the transparent window background lets the
        // layout's own shape show.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.vba_layout_delete,null,false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onViewClick);
        setOnDismissListener(this);
        initViews();
    }

    private void initViews(){

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public interface DeleteListener {
        void onDelete();
    }
}
