/*
 * Camera callback that hands the picture bytes and camera to ProcessPictureTask, then calls
 * afterPictureTaken right away without waiting for that task.
 */
package real.love.photo.frames;

import android.hardware.Camera;

class PhotoTakenCallback implements Camera.PictureCallback {

    final Love activity;

    public PhotoTakenCallback(Love activity){
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] imageData, Camera c) {

        try{
            new ProcessPictureTask(activity).execute(imageData,c);
            
        }catch(Throwable e){
            activity.reportError("metodoComposicionSinFotoGlobal 0.1");
        }

        // Separate try, so afterPictureTaken still runs when starting the task fails.
        try{
            activity.afterPictureTaken();
        }catch(Throwable e){
            activity.reportError("onPictureTaken");
        }
    }     

}
