/*
 * Keeps the slow JPEG decode off the UI thread. doInBackground only decodes, and onPostExecute,
 * back on the UI thread, is the single place that touches the activity.
 */
package real.love.photo.frames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes the JPEG bytes in params[0] off the UI thread. A decoded photo becomes photoBitmap and
 * goes to updatePhoto(true); bytes that do not decode are reported and change nothing.
 */
class ProcessPictureTask extends AsyncTask<Object, Void, Bitmap> {

    final Love activity;

    public ProcessPictureTask(Love activity) {
        super();
        this.activity = activity;
    }

    protected Bitmap doInBackground(Object... params) {

        try{
            // A missing or non-byte[] parameter throws here and is caught, ending as the same null
            // as undecodable bytes.
            byte[] imageData = (byte[])params[0];
            return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }catch(Throwable e){
            return null;
        }
    }

    protected void onPostExecute(Bitmap result) {

        if(result == null){
            activity.reportError("ProcessPictureTask");
            return;
        }

        activity.photoBitmap = result;
        activity.updatePhoto(true);
    }
}
