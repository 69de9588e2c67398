/*
 * A full-screen dialog, built through its builder, asks for a new file name and passes it to the
 * callback only after it clears a chain of checks. setNameAndExtension supplies the current name
 * and the extension used to look for a clash in the save path, so it should be called before the
 * user confirms. The cancel button just closes the dialog.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sollevik.edit.R;
import com.sollevik.edit.utils.FileUtils;

import listener.ItemClickListener;
import app.permission.ToastUtils2;

import java.lang.reflect.Field;

public class FilenameInputDialog extends Dialog {
    public FilenameInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class FilenameInputDialogBuilder {

        private Context context;

        View backgroundView;
        /**
         * The name the user has to change away from; it is compared with what was typed, which has
         * no extension.
         */
        private String originalName;
        /**
         * Given without the leading dot, which the clash check adds.
         */
        private String extension;
        private boolean defaultFlag = false;

        private ItemClickListener callback;

        public FilenameInputDialogBuilder(Context context) {
            this.context = context;

        }

        /**
         * @des 创建弹窗
         */
        public FilenameInputDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);

            final FilenameInputDialog dialog = new FilenameInputDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.vba_dialog_filename_input, null);
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(true);
            //设置虚拟导航栏和状态栏透明
            int version = Build.VERSION.SDK_INT;
            // 5.0以上修改状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // The status bar is handled as in the crop dialog: reflection failures are ignored and
            // the default tint stays.
            if (version >= Build.VERSION_CODES.N) {
                //获取系统字段直接设置状态栏颜色
                try {
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {
                }
            }
            backgroundView = layout.findViewById(R.id.view_bg);
            EditText fileNameEt = layout.findViewById(R.id.et_filename);

            TextView tvCancle = layout.findViewById(R.id.tv_no);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tvSave = layout.findViewById(R.id.tv_yes);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and each one stops with its own toast: empty, contains a
                    // dot, same as the original name, or a file of that name and extension already
                    // exists. Example: name clip with extension mp3 is refused when
                    // savePath/clip.mp3 exists.
                    String fileName = fileNameEt.getText().toString();

                    if (TextUtils.isEmpty(fileName)) {
                        Toast.makeText(context, context.getString(R.string.vba_toast_38), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any dot is refused, so the user cannot type an extension of their own.
                    if (fileName.indexOf(".") != -1){
                        ToastUtils2.show(context.getString(R.string.vba_toast_41));
                        return;
                    }
                    String str = "." + extension;
                    // The comparison is exact and case-sensitive, so changing only the letter case
                    // counts as a new name.
                    if (fileName.equals(originalName)){
                        ToastUtils2.show(context.getString(R.string.vba_toast_42));
                        return;
                    }
                   if (FileUtils.isPathExist(FileUtils.getSavePath(context) + "/" +fileName + str)){
                       ToastUtils2.show(context.getString(R.string.vba_toast_43));
                       return;
                   }
                    // With no callback set, a name that clears every check changes nothing and the
                    // dialog stays open.
                    if (callback != null){
                        // The callback gets the confirm button as its view, 0 as its int, and the
                        // bare name without an extension.
                        callback.baseOnClick(v,0,fileName);
                        dialog.dismiss();
                    }


                }
            });

            return dialog;
        }

        public FilenameInputDialogBuilder setNameAndExtension(String originalName,String extension) {
            this.originalName = originalName;
            this.extension = extension;
            return this;
        }

        public FilenameInputDialogBuilder setCallback(ItemClickListener callback) {
            this.callback = callback;
            return this;
        }
    }
}
