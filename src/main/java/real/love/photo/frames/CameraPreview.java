/*
 * Surface view that shows a live preview for a camera object passed in from outside; the camera is
 * never opened here. The constructor registers the view as its own holder's callback.
 * surfaceCreated and surfaceChanged then stop the preview, attach the holder and restart it, and
 * surfaceChanged also picks autofocus when the camera supports it. Every error is swallowed
 * through the empty logError.
 */
package real.love.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    
    private SurfaceHolder holder;
    /**
     * Supplied by the caller and may be null, in which case every callback skips its camera calls.
     */
    private Camera camera;
    
    public CameraPreview(Context context, Camera camera) {
        
        super(context);
        
        this.camera = camera;
        
        try{
            
            if(holder != null){
                holder.removeCallback(this);
                holder = null;
            }
            
            holder = getHolder();
            // Registering the callback is what makes the surface callbacks below run for this
            // view.
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            
        }catch(final Throwable e){
            logError("onCreated CameraPreview");
        }
        
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        
        try{
            
            if(camera != null){
                
                camera.stopPreview();
            }
        }catch(final Throwable e){
            logError("surfaceCreated CameraPreview 1");
        }
        
        // Kept in its own try so a failed stopPreview does not stop the display from being
        // attached and the preview restarted.
        try{
            if(camera != null){
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        }catch(final Throwable e){
            logError("surfaceCreated CameraPreview 2");
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released in Love.afterPictureTaken.
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        
        try{
            // Reads the holder stored by the constructor, not the parameter; if this check throws,
            // the catch lets the method go on.
            if (this.holder.getSurface() == null){
                // preview surface does not exist
                return;
            }
        }catch(final Throwable e){
            logError("surfaceChanged 1 CameraPreview");
        }
        
        try{
            if(camera != null){
                // stop preview before making changes
                camera.stopPreview();
            }
        }catch(final Throwable e){
            logError("surfaceChanged 2 CameraPreview");
        }
        
        try{
            
            if(camera != null){
                
                // set focus mode and start preview with new settings
                Camera.Parameters params = camera.getParameters();
                // Auto focus is set only when the supported list exists and contains it; otherwise
                // the camera keeps its current focus mode.
                if (params.getSupportedFocusModes() != null &&
                        params.getSupportedFocusModes().contains(
                                Camera.Parameters.FOCUS_MODE_AUTO)){
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                camera.setParameters(params);
                camera.setPreviewDisplay(this.holder);
                camera.startPreview();
                // A null callback starts a focus pass without being told when it finishes.
                camera.autoFocus(null);
            }
            
        }catch(final Throwable e){
            logError("surfaceChanged 4 CameraPreview");
        }
        
    }
    
    // errors are ignored
    public void logError(final String error){
    }
}
