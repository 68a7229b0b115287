/*
 * Dialog button listener that sets the static photoConfirmed flag, shared by all Love instances,
 * then calls updatePhoto(false) on the activity.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final Love activity;

    public ConfirmDialogListener(Love activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Love.photoConfirmed = true;

        activity.updatePhoto(false);
    }   
}
