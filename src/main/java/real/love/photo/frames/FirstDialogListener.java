/*
 * Dialog button listener that passes every click, whichever button was pressed, to the activity's
 * onFirstDialogOption.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class FirstDialogListener implements DialogInterface.OnClickListener {

    final Love activity;

    public FirstDialogListener(Love activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        activity.onFirstDialogOption();
    }
}
