/*
 * Builds an AlertDialog with a name field filled with defaultName and one radio button per format
 * from SeTypeProvider. Confirming hands the trimmed name and the checked format's key to the
 * callback. Cancel only dismisses, and nothing is saved here.
 */
package com.sollevik.edit.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.sollevik.edit.R;

import java.util.List;

import model.SeTypeItem;
import provider.SeTypeProvider;

/**
 * Asks for the name and the format of a result, then hands both to the callback.
 */
public class SaveFileDialog {
    private final AlertDialog dialog;

    public interface SaveCallback {
        void onSave(String fileName, String exType);
    }

    public SaveFileDialog(Context context, String defaultName, SaveCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.vba_dialog_save_file, null);
        EditText etName = view.findViewById(R.id.et_filename);
        RadioGroup rgFormat = view.findViewById(R.id.rg_format);
        etName.setText(defaultName);
        List<SeTypeItem> formats = SeTypeProvider.getFormatList(context);
        for (SeTypeItem format : formats) {
            RadioButton button = new RadioButton(context);
            button.setText(format.getName());
            // The key is kept as the tag. The positive button reads it back from the checked
            // button.
            button.setTag(format.getKey());
            rgFormat.addView(button);
        }
        ((RadioButton) rgFormat.getChildAt(0)).setChecked(true);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.vba_toast_10)
                .setView(view)
                .setNegativeButton(R.string.vba_text_cancel, null)
                .setPositiveButton(R.string.vba_text_confirm, (d, which) -> callback.onSave(etName.getText().toString().trim(),
                        (String) view.findViewById(rgFormat.getCheckedRadioButtonId()).getTag()))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
