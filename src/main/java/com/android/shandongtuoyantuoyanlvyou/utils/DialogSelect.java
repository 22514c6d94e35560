/*
 * Shows a bottom-anchored dialog with a wheel picker over a list of strings, and on confirm toasts
 * the chosen string. Both the activity and the selected position are static, so the shared
 * instance always works against the latest caller and tracks one picker at a time.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.widgets.WheelView;

import java.util.List;

/**
 * One shared instance; each getintence call hands it the calling activity, on which its dialogs are
 * built.
 */
public class DialogSelect extends BaseActivity {
    /**
     * Created once, on the first getintence call.
     */
    private static DialogSelect instance;
    static Activity activity;
    /**
     * Zero-based index into the list of the latest dialog.
     */
    static  int wheelViewSelectPosition=0;
    public DialogSelect(Activity activity) {
        DialogSelect.activity=activity;
    }

    public static synchronized DialogSelect getintence(Activity activity) {
        if (instance == null) {
            instance = new DialogSelect(activity);
        }
        // Also set when the instance already exists; otherwise dialogs would keep opening on the
        // first caller's activity.
        DialogSelect.activity=activity;
        return instance;
    }


    public void domagent(List<String> list)
    {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The window's width, gravity, animation and content are all set after show(), and the
        // custom view becomes the whole content.
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_the_wheel_bluebutton, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
        // Offset 2 pads the wheel with two blank rows on each side; e.g. picking the first item
        // reports index 2, which is stored as position 0.
        wheelView.setOffset(2);
        wheelView.setItems(list);
        wheelView.setSeletion(0);
        wheelView.setTextSelectedColor(Color.parseColor("#343434"));
        wheelView.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        // Reset for each dialog so that confirming without scrolling returns the first entry,
        // matching setSeletion(0).
        wheelViewSelectPosition=0;
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // the reported index includes the wheel offset of 2
                wheelViewSelectPosition=selectedIndex-2;
                Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });

        TextView okBtn = (TextView)view.findViewById(R.id.okBtn);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the shared position, so the list must still have an entry at that index.
                Toast.makeText(activity,list.get(wheelViewSelectPosition).toString(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        Display display =activity.getWindowManager().getDefaultDisplay();
        Window window= dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams=window.getAttributes();
        // Full display width; the height is left as the dialog sets it.
        windowLayoutParams.width=display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomStyle);
        window.setContentView(view);


    }

}
