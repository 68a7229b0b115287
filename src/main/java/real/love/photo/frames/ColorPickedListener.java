/*
 * Color-picker listener that, on OK, redraws the overlay text in the chosen color onto a new
 * transparent bitmap the size of the activity's canvas. That bitmap is shown in the hidden overlay
 * view and becomes overlayBitmap, while a mutable copy is kept in overlayCopy. The overlay is then
 * refreshed and brought to the front. Cancel leaves everything as it was.
 */
package real.love.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    
    final Love activity;
    
    public ColorPickedListener(Love activity){
        this.activity = activity;
    }
    
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // cancelled
    }
    
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        
        try{
            
            activity.prepareTextOverlay();
            
            // Stored before the bitmap is built, so the new color is kept even if a later step
            // throws.
            activity.textColor = color;
            
            Paint paint = new Paint(); 
            paint.setColor(activity.textColor); 
            paint.setTextSize(50); 
            paint.setAntiAlias(true);
            paint.setTypeface(activity.textTypeface);
            // A zero canvas width or height makes createBitmap throw, which the catch below
            // reports.
            Bitmap mutableBitmap = Bitmap.createBitmap(activity.canvasWidth, activity.canvasHeight, Bitmap.Config.ARGB_8888); 
            Canvas canvas = new Canvas(mutableBitmap); 
            
            // multi-line text is drawn one line below the other
            if(activity.overlayText.indexOf("\n") >= 0){
                
                int y = 100;
                
                for (final String textLine : activity.overlayText.split("\n")) {
                    
                    canvas.drawText(textLine,100,y,paint);
                    // Each line moves down by the font's line height, and the float sum is cut to
                    // an int: with an ascent of -46.4 and a descent of 12.2 the lines sit at 100,
                    // 158 and 216.
                    y += -paint.ascent() + paint.descent();
                }
            }else{
                canvas.drawText(activity.overlayText, 100, 100, paint);
            }
            
            activity.overlayCopy = null;
            
            activity.overlayCopy = mutableBitmap.copy(mutableBitmap.getConfig(), true);
            
            ((ImageView)activity.findViewById(R.id.foto_montaje_oculto)).setImageBitmap(mutableBitmap);
            
            activity.setupOverlayView(activity.findViewById(R.id.foto_montaje_oculto));
            
            activity.registerOverlayView(activity.findViewById(R.id.foto_montaje_oculto));
            
            activity.overlayBitmap = null;
            activity.overlayBitmap = mutableBitmap;
            
            activity.refreshOverlay();
            
            ((ImageView)activity.findViewById(R.id.foto_montaje_oculto)).bringToFront();
            
            activity.setOverlayMode(1);
            
            
        }catch(Throwable e){
            activity.reportError("colorChanged");
        }
        
    }
}
