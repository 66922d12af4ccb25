/*
 * Turns a click into a shareable receipt image: the dialog's content view is drawn into a bitmap,
 * written as a PNG file, and the file's path is handed to the dialog's listener, which decides
 * what sharing means.
 */
package app.dialog.transactiondetail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareClickListener implements View.OnClickListener {


    public final TransactionDetailDialog dialog;


    public ShareClickListener(TransactionDetailDialog dialog) {

        this.dialog = dialog;

    }


    @Override
    public final void onClick(View view) {

        // The receipt is the dialog's content drawn into a PNG in the app's external pictures
        // folder; its absolute path goes to the share callback.
        View receipt = this.dialog.findViewById(android.R.id.content);

        // The bitmap takes the view's current laid-out size, so the dialog must already be
        // measured; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(receipt.getWidth(), receipt.getHeight(), Bitmap.Config.ARGB_8888);
        receipt.draw(new Canvas(bitmap));

        // The millisecond timestamp gives each share its own file name, so an earlier receipt is
        // not overwritten.
        File file = new File(this.dialog.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "receipt_" + System.currentTimeMillis() + ".png");

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the listener is not called, so nothing is shared.
            return;
        }

        this.dialog.listener.onShareRequested(file.getAbsolutePath());

    }


}
