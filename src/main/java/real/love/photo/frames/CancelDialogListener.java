/*
 * Dialog button listener whose click runs no code of its own, so choosing it changes no activity
 * state.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final Love activity;

    public CancelDialogListener(Love activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // nothing to do on cancel
    }      
}
