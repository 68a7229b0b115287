/*
 * Screen built on Love that shows the activity_main_info layout; the back key and the close
 * handler both clear the background of imagen_fondo_info before finishing the activity.
 */
package real.love.photo.frames;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

public class MainInfo extends Love {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_info);
    }

    @Override
    public void onBackPressed() {
        
        clearBackground();
        
        try{
            
            finish();
            
        }catch(Throwable e){
            reportError("onBackPressed");
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_info, menu);
        return true;
    }
    
    /**
     * Public and taking a View, which is the signature an android:onClick layout attribute needs;
     * the view argument is not used.
     */
    public void metodoCerrarInfo(View v) {
        
        clearBackground();
        
        try{
            
            finish();
            
        }catch(Throwable e){
            reportError("onBackPressed");
        }
    }
    
    private void clearBackground(){
        
        try{
            
            // Removing the background drops the view's reference to the drawable before the
            // activity closes.
            findViewById(R.id.imagen_fondo_info).setBackgroundDrawable(null);
            
        }catch(Throwable e){
            reportError("onBackPressed");
        }
    }
}
