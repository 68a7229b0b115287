/*
 * Background task that applies an effect chosen by an integer id to the activity's overlayBitmap
 * and shows the result in the hidden overlay view foto_montaje_oculto. It uses the same ids and
 * filters as the photo effect task, but returns from each case directly and writes no file. A wait
 * dialog is shown in onPreExecute and dismissed in onPostExecute, which passes the result through
 * the activity's prepareOverlayBitmap before setting it on the view. A failing id returns the
 * overlay unchanged, while an unknown id returns null.
 */
package real.love.photo.frames;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.pro.lib.libreriagraficos.LibreriaEfectosGraficos;

class HiddenEffectTask extends AsyncTask<Object, Void, Bitmap> {
    
    final Love activity;
    ProgressDialog progressDialog;
    

    public HiddenEffectTask(Love activity) {
        super();
        this.activity = activity;
        // Created with the activity as context; it is shown before the work starts and dismissed
        // after.
        this.progressDialog = new ProgressDialog(this.activity);
    }
    
    protected Bitmap doInBackground(Object... params) {
        
                Bitmap tmpEffect = null;
                
                try{
                    
                    // the effect id selects the filter applied to the overlay
                    switch((Integer)params[0]){
                    case 31: 
                        // Id 31 hands back the overlay itself, the same Bitmap object.
                        return activity.overlayBitmap;
                    case 32: 
                        return LibreriaEfectosGraficos.grayscale(activity.overlayBitmap);
                    case 33: 
                        return LibreriaEfectosGraficos.applyAngle(activity.overlayBitmap,30.0);
                    case 34: 
                        return LibreriaEfectosGraficos.applyToning(activity.overlayBitmap, 150, .2, 0.1, 0.0);
                    case 35: 
                        return LibreriaEfectosGraficos.applyToning(activity.overlayBitmap, 150, .2, 0.4, 0.1);
                    case 36: 
                        return LibreriaEfectosGraficos.applyToning(activity.overlayBitmap, 150, .10, 0.1, 0.8);
                    case 37: 
                        return LibreriaEfectosGraficos.negative(activity.overlayBitmap);
                    case 38: 
                        return LibreriaEfectosGraficos.emboss(activity.overlayBitmap,64);
                    case 39: 
                        return LibreriaEfectosGraficos.boxBlur(activity.overlayBitmap, 2);
                    case 40:
                        return LibreriaEfectosGraficos.painting(activity.overlayBitmap);
                    case 41:
                        return LibreriaEfectosGraficos.edgeDetection(activity.overlayBitmap);
                    case 42:
                        // on failure the last completed step is returned
                        tmpEffect = LibreriaEfectosGraficos.blend(
                                LibreriaEfectosGraficos.greenBand(
                                        LibreriaEfectosGraficos.negative(
                                                LibreriaEfectosGraficos.grayscale(activity.overlayBitmap))),
                                LibreriaEfectosGraficos.grayscale(activity.overlayBitmap));
                        tmpEffect = LibreriaEfectosGraficos.colorBalance(
                                tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                        
                        tmpEffect = LibreriaEfectosGraficos.colorBalance(
                                tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                        
                        // The third colorBalance pass is returned directly, without being stored
                        // in tmpEffect.
                        return LibreriaEfectosGraficos.colorBalance(
                                tmpEffect, .30, 0.30, 0.30);//paramRed, paramGreen, paramBlue
                    case 43:
                        // Ids 43 to 49 call applyFilter1 to applyFilter7, the filter number being
                        // the id minus 42.
                        return activity.applyFilter1(activity.overlayBitmap);
                    case 44:
                        return activity.applyFilter2(activity.overlayBitmap);
                    case 45:
                        return activity.applyFilter3(activity.overlayBitmap);
                    case 46:
                        return activity.applyFilter4(activity.overlayBitmap);
                    case 47:
                        return activity.applyFilter5(activity.overlayBitmap);
                    case 48:
                        return activity.applyFilter6(activity.overlayBitmap);
                    case 49:
                        return activity.applyFilter7(activity.overlayBitmap);
                    case 50:
                        // Id 50 leaves the switch and runs applyFilter8 in its own try. A failure
                        // there returns the overlay unchanged.
                        break;
                    default:
                        // An unknown id returns null, which onPostExecute still passes to
                        // prepareOverlayBitmap.
                        return null;
                    }
                    
                }catch(Throwable e){
                    // Only case 42 assigns tmpEffect. Any other failing case returns the overlay
                    // unchanged, so it is not blanked.
                    activity.reportError("HiddenEffectTask");
                    return tmpEffect != null ? tmpEffect : activity.overlayBitmap;
                }
                
                try{
                    // Only id 50 reaches this point, since every other path through the switch or
                    // its catch has already returned.
                    return activity.applyFilter8(activity.overlayBitmap);
                }catch(Throwable e){
                    activity.reportError("HiddenEffectTask");
                }
                
                // Reached only after applyFilter8 has thrown.
                return activity.overlayBitmap;

    }  
    
    @Override
    protected void onPreExecute() {
        this.progressDialog.setMessage(activity.getString(R.string.texto_porfavor_espera));
        this.progressDialog.show();
        super.onPreExecute();
    }
    
    
    protected void onPostExecute(Bitmap result) {
        
        try{
            
            try{
                
                ((ImageView)activity.findViewById(R.id.foto_montaje_oculto)).setImageBitmap(null);
                
                ((ImageView)activity.findViewById(R.id.foto_montaje_oculto)).setImageBitmap(activity.prepareOverlayBitmap(result));
                
                
            }catch(Throwable e){
                
            }
            
            this.progressDialog.dismiss();

            super.onPostExecute(result);
            
            if (isCancelled()) result = null;
            
        }catch(Throwable e){
        }
    }
}
