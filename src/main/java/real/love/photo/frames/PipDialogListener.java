/*
 * Dialog button listener that calls the activity's metodoBotonPIP2 with a null view, whichever
 * button was pressed.
 */
package real.love.photo.frames;

import android.content.DialogInterface;

class PipDialogListener implements DialogInterface.OnClickListener {

    final Love activity;

    public PipDialogListener(Love activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.metodoBotonPIP2(null);
    }

}
