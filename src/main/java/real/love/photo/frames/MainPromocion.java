/*
 * Promotion carousel built on Love that shows one of nine slides, loading drawables promo1 to
 * promo9 by name into imagen_central_promo. The previous and next buttons step the slide number
 * with wrap-around, and metodoIrPromocion calls the inherited Love method matching the slide
 * shown. currentSlide is static, so the position is shared by all instances in the process.
 */
package real.love.photo.frames;

import android.os.Bundle;
import android.view.View;

public class MainPromocion extends Love {
    
    /**
     * Because it is static and onCreate steps it forward, a reopened screen starts at the slide
     * after the last one shown; the very first start goes from 0 to 1.
     */
    public static int currentSlide = 0;
    private int imageId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_promocion);
        
        try{
            
            changeSlide(1);
            
        }catch(Throwable e){
            reportError("onCreate1.6");
        }
    }
    
    public void metodoBotonHomePromocion(View v){
        
        try{
            
            finish();
            
        }catch(Throwable e){
            reportError("metodoBotonApagar");
        }
    }
    
    @Override
    public void metodoBotonAnterior(View v){
        changeSlide(-1);
    }
    
    @Override
    public void metodoBotonSiguiente(View v){
        changeSlide(1);
    }
    
    public void metodoIrPromocion(View v){
        
       try{
           
           // Slide numbers map to fixed inherited Love methods, each called with a null view; any
           // other number does nothing.
           switch(currentSlide){
           
           case 1: metodoBotonPIP2(null); break;
           case 2: metodoBotonCollageMaker(null); break;
           case 3: metodoBotonOpcionMontajesDosTres(null); break;
           
           case 4: metodoBotonOpcionFotoMontajesSanValen2(null); break;
           
           case 5: metodoBotonOpcionMontajesDos(null); break;
           case 6: metodoBotonTourismSimulator(null); break;
           case 7: metodoBotonOpcionPhotoCollageEditor2(null); break;
           case 8: metodoBotonFunBackgroundChanger(null); break;
           case 9: metodoBotonLoveTesterMatchCalculator(null); break;
           }
           
       }catch(Throwable e){
           reportError("metodoBotonApagar");
       }
       
    }
    
    @Override
    public void changeSlide(Integer direction) {
        
        try{
                    
            // A null direction fails on unboxing here and is reported. The result is then clamped,
            // not reduced: from 9, +1 gives 1 and from 1, -1 gives 9, but from 8, +3 gives 11 and
            // becomes 1, not 2.
            currentSlide += direction;
            
            // slides wrap around between 1 and 9
            if(currentSlide < 1)
                currentSlide = 9;
            
            if(currentSlide > 9)
                currentSlide = 1;
            
            findViewById(R.id.imagen_central_promo).setBackgroundResource(getPromoResourceId(currentSlide));
        
        }catch(Throwable e){
            reportError("metodoPintarFoto");
        }
    }
    
    @Override
    public int getPromoResourceId(int currentSlide) {
        
        // Starts at 1 so a failing lookup returns 1; a name with no matching drawable makes
        // getIdentifier return 0, which clears the background instead.
        imageId = 1;
        
        try{
        
            String drawableName = "promo" + currentSlide;
            
            imageId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                
        }catch(Throwable e){
            reportError("getIdImagen");
        }
        return imageId;
    }
    
    @Override
    public void onResume() {
        
        try{
            super.onResume();
        }catch(Throwable e){
            reportError("onResume");
        }
    }
    
    @Override
    public void onPause() {
        
        try{
            super.onPause();
        }catch(Throwable e){
        }
    }
    
    @Override
    public void onBackPressed(){
        
        try{
            finish();
        }catch(Throwable e){
            
            // If finish throws, the error is reported; if reporting fails as well, it is reported
            // again and finish is tried a second time.
            try{
                reportError("onCreate3.5");
            }catch(Throwable e2){
                reportError("onBackPressed");
                finish();
            }
        }
    }
    
    @Override
    public void onDestroy(){
        
        try{
            super.onDestroy();
        }catch(Throwable e){
            reportError("onDestroy");
        }
    }
    
    
    @Override
    protected void onStop() {
        super.onStop();
    }
}
