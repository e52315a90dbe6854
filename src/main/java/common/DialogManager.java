package common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's shared dialogs, chosen by number: 0 is the comment actions list.
 */
public class DialogManager {

    public static final int COMMENT_ACTIONS = 0;
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, int which) {
        if (which == COMMENT_ACTIONS) {
            new AlertDialog.Builder(context).setItems(new String[]{"回复", "举报"}, null).show();
        }
    }
}
