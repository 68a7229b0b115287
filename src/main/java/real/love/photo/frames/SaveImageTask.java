/*
 * Background task that writes the activity's photoBitmap as a PNG to getOutputFile(1), then on the
 * UI thread makes overlayBitmap point at the same photo and calls metodoBotonOpcionCollageEffect.
 * A wait dialog covers the save. Save errors are reported, not returned, so the follow-up step
 * runs whether or not the file was written.
 */
package real.love.photo.frames;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
    
    final Love activity;
    ProgressDialog progressDialog;
    

    public SaveImageTask(Love activity) {
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog(this.activity);
    }


    
    protected Void doInBackground(Void... params) {
        
        FileOutputStream outputStream = null;

        try{

            // A null file passes the encoding step and then fails when the stream is opened; that
            // error is caught and reported below.
            File outputFile = activity.getOutputFile(1);

            // Initial capacity of one byte per pixel; the buffer grows if the PNG needs more.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(activity.photoBitmap.getWidth() * activity.photoBitmap.getHeight());

            try{
                activity.photoBitmap.compress(Bitmap.CompressFormat.PNG, 50, buffer);

            }catch(Throwable e){
                // The output file is not opened yet, so the image saved before stays.
                activity.reportError("SaveImageTask");
                return null;
            }

            outputStream = new FileOutputStream(outputFile);
            outputStream.write(buffer.toByteArray());
            outputStream.close();

        }catch(Throwable e2){

            activity.reportError("SaveImageTask");
            try{
                // outputStream is null if opening the file failed. The resulting exception is
                // caught here.
                outputStream.close();
            }catch (Throwable e) {
            }
        }

        return null;
    }  
    
    @Override
    protected void onPreExecute() {
        this.progressDialog.setMessage(activity.getString(R.string.texto_porfavor_espera));
        this.progressDialog.show();
        super.onPreExecute();
    }
    
    
    protected void onPostExecute(Void result) {
        
        try{
            
            // Both fields now refer to one Bitmap object, so pixel changes made through either
            // field show in both.
            activity.overlayBitmap = activity.photoBitmap;
            
            activity.metodoBotonOpcionCollageEffect(null);
            
            this.progressDialog.dismiss();

            super.onPostExecute(result);

        }catch(Throwable e){
        }
    }
}
