package share;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image file with other apps through the system share sheet.
 */
public class ImageSharer {

    private static final ImageSharer INSTANCE = new ImageSharer();

    public static ImageSharer getInstance() {
        return INSTANCE;
    }

    /** Shares the image file at path, exposed through the app's FileProvider ("<package>.fileprovider"). */
    public void shareFile(Context context, String path) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
