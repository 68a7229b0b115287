/*
 * Dialog button listener that forwards every click, whichever button was pressed, to the
 * activity's onSecondDialogOption.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class SecondDialogListener implements DialogInterface.OnClickListener {

    // reference to the activity
    final Love activity;

    public SecondDialogListener(Love activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {

        activity.onSecondDialogOption();
    }
}
