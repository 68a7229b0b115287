/*
 * Background task that applies the photo effect chosen by an integer id to the activity's
 * photoBitmap, saves the result as a PNG to getOutputFile(1) and then shows it in the foto_montaje
 * view. onPreExecute shows a wait dialog on the UI thread, doInBackground filters and saves on a
 * worker thread, and onPostExecute puts the image on screen and dismisses the dialog. Ids 31 to 42
 * use the graphics library directly and 43 to 50 call the activity's applyFilter methods.
 * doInBackground and onPostExecute catch every error, so a failed effect or save ends in a null or
 * unsaved result rather than an exception.
 */
package real.love.photo.frames;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.pro.lib.libreriagraficos.LibreriaEfectosGraficos;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class EffectTask extends AsyncTask<Object, Void, Bitmap> {
    
    final Love activity;
    /**
     * Built in the constructor with the activity as context, shown in onPreExecute and dismissed
     * in onPostExecute.
     */
    ProgressDialog progressDialog;
    

    public EffectTask(Love activity) {
        super();
        // The activity supplies photoBitmap, getOutputFile, the applyFilter methods, reportError
        // and the views; photoBitmap is read on the worker thread while the activity still holds
        // it.
        this.activity = activity;
        this.progressDialog = new ProgressDialog(this.activity);
    }
    
    /**
     * Expects params[0] to be an Integer effect id; any further params are ignored.
     */
    protected Bitmap doInBackground(Object... params) {
        
                Bitmap tmpEffect = null;
                int effectId;
                
                try{
                    // No params, a null or a non-Integer first param throws here, and the task
                    // returns null without touching the output file.
                    effectId = (Integer)params[0];
                }catch(Throwable e){
                    return tmpEffect;
                }
                    
                    // the effect id selects the filter applied to the photo
                    switch(effectId){
                    case 31: 
                        try{
                            // Id 31 passes the photo through as the same Bitmap object, so the
                            // save below writes the current photo unchanged.
                            tmpEffect = activity.photoBitmap;
                            // The break appears in both the try and the catch, so a case leaves
                            // the switch either way instead of falling into the next case.
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 32: 
                        try{
                            // If a single-step effect throws, tmpEffect stays null. The save below
                            // then fails before the output file is opened, and the photo view
                            // keeps its image.
                            tmpEffect = LibreriaEfectosGraficos.grayscale(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 33: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.applyAngle(activity.photoBitmap,30.0);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 34: 
                        try{
                            // Ids 34 to 36 share this call and the value 150 and differ only in
                            // the last three factors.
                            tmpEffect = LibreriaEfectosGraficos.applyToning(activity.photoBitmap, 150, .2, 0.1, 0.0);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 35: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.applyToning(activity.photoBitmap, 150, .2, 0.4, 0.1);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 36: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.applyToning(activity.photoBitmap, 150, .10, 0.1, 0.8);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 37: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.negative(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 38: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.emboss(activity.photoBitmap,64);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 39: 
                        try{
                            tmpEffect = LibreriaEfectosGraficos.boxBlur(activity.photoBitmap, 2);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 40:
                        try{
                            tmpEffect = LibreriaEfectosGraficos.painting(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 41:
                        try{
                            tmpEffect = LibreriaEfectosGraficos.edgeDetection(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                    case 42:
                        try{
                            // Id 42 chains several steps: two separate grayscale copies are made,
                            // one is negated and passed to greenBand, and the two are blended.
                            tmpEffect = LibreriaEfectosGraficos.blend(
                                    LibreriaEfectosGraficos.greenBand(
                                            LibreriaEfectosGraficos.negative(
                                                    LibreriaEfectosGraficos.grayscale(activity.photoBitmap))),
                                    LibreriaEfectosGraficos.grayscale(activity.photoBitmap));
                            // The result then goes through colorBalance with 0.30 for each channel
                            // three times, each pass taking the previous output. If, say, the
                            // second pass throws, the catch breaks out with the once-balanced
                            // image still in tmpEffect, and that image is saved and shown.
                            tmpEffect = LibreriaEfectosGraficos.colorBalance(
                                    tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                            
                            tmpEffect = LibreriaEfectosGraficos.colorBalance(
                                    tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                            
                            tmpEffect = LibreriaEfectosGraficos.colorBalance(
                                    tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                            
                            break;
                            
                            
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 43:
                        try{
                            // Ids 43 to 50 map to applyFilter1 to applyFilter8, the filter number
                            // being the id minus 42; for example id 47 calls applyFilter5.
                            tmpEffect = activity.applyFilter1(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 44:
                        try{
                            tmpEffect = activity.applyFilter2(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 45:
                        try{
                            tmpEffect = activity.applyFilter3(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 46:
                        try{
                            tmpEffect = activity.applyFilter4(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 47:
                        try{
                            tmpEffect = activity.applyFilter5(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 48:
                        try{
                            tmpEffect = activity.applyFilter6(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 49:
                        try{
                            tmpEffect = activity.applyFilter7(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    case 50:
                        try{
                            tmpEffect = activity.applyFilter8(activity.photoBitmap);
                            break;
                        }catch(Throwable e){
                            break;
                        }
                        
                    default:
                        // Unknown ids give null. The save block then throws on null, and the
                        // exception is caught and reported.
                        tmpEffect = null;
                        break;
                    }
                    
                    try{
                        
                        // A null output file skips saving altogether, but the effect result is
                        // still returned and shown.
                        File outputFile = activity.getOutputFile(1);
                        if (outputFile != null) {
                            // One byte per pixel to start; the buffer grows if the PNG is larger.
                            // A null result throws here, before the output file is opened.
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream(tmpEffect.getWidth() * tmpEffect.getHeight());

                            // Encoding goes into memory first, so the file is only opened once the
                            // whole PNG exists. PNG is lossless, so the quality value 50 has no
                            // effect.
                            tmpEffect.compress(Bitmap.CompressFormat.PNG, 50, buffer);

                            // try-with-resources closes the stream even if the write throws.
                            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                                fos.write(buffer.toByteArray());
                            }

                        }
                    }catch(Throwable ee){
                        // A failed save is only reported; tmpEffect is still returned, so the view
                        // shows the effect even when the file could not be written.
                        activity.reportError("EffectTask");
                    }
                
                // The value returned here is what onPostExecute receives on the UI thread.
                return tmpEffect;

    }  
    
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the wait message appears while
        // the effect is computed.
        this.progressDialog.setMessage(activity.getString(R.string.texto_porfavor_espera));
        this.progressDialog.show();
        super.onPreExecute();
    }
    
    
    protected void onPostExecute(Bitmap result) {
        
        try{
            
            // A null result leaves the photo view as it was.
            try{
                
                // The inner try swallows any view error, so the dialog below is still dismissed
                // when the view cannot be found or updated.
                if (result != null) {
                    ((ImageView)activity.findViewById(R.id.foto_montaje)).setImageBitmap(null);
                    ((ImageView)activity.findViewById(R.id.foto_montaje)).setImageBitmap(result);
                }
                
            }catch(Throwable e){
                
            }
            
            // Dismissed whether or not the image was shown.
            this.progressDialog.dismiss();

            super.onPostExecute(result);
            
            if (isCancelled()) result = null;
            
        }catch(Throwable e){
        }
    }
}
