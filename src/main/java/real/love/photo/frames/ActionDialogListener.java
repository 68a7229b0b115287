/*
 * Dialog button listener that forwards every click, whichever button was pressed, to the
 * activity's runDialogAction.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class ActionDialogListener implements DialogInterface.OnClickListener {

    final Love activity;

    public ActionDialogListener(Love activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.runDialogAction();
    }  
}
