/*
 * Builds dialogs in code and opens the dialer. createLoadingDialog returns a spinner above the
 * message in a padded vertical layout; the caller must show it and dismiss it. showServiceDialog
 * shows a bottom dialog whose phone text is passed to dialPhone only if StringUtils.isPhoneNumber
 * accepts it.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.BottomDialog;

import com.quarebex.R;

import util.DensityUtils;
import utils.StringUtils;

/**
 * Dialogs built in code.
 */
public class DialogUtils {

    /** A modal dialog with a spinner and the message. */
    public static Dialog createLoadingDialog(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 24);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Back presses and outside taps cannot close it, so the caller must dismiss it when the
        // work ends.
        dialog.setCancelable(false);
        return dialog;
    }

    /** The customer-service dialog (layout_callphone) at the bottom: its number opens the dialer, 取消 closes it. */
    public static void showServiceDialog(Context context) {
        BottomDialog callPhoneDialog = new BottomDialog(context, R.style.BottomScheme, R.layout.layout_callphone);
        callPhoneDialog.setAnimationStyle(R.style.AnimationBottomFade);
        callPhoneDialog.setCancelable(true);
        TextView phoneText = (TextView) callPhoneDialog.getContentView().findViewById(R.id.tv_phoneNumber);
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneText.getText().toString();
                // Text that is not a phone number is never dialled, but the dialog still closes
                // below.
                if (StringUtils.isPhoneNumber(phoneNumber)) {
                    dialPhone(context, phoneNumber);
                }
                // The dialog closes after every tap on the number, whether or not the dialer
                // opened.
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.getContentView().findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog.dismiss();
            }
        });
        callPhoneDialog.show();
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer for the user to call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + phone);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
