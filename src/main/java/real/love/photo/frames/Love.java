/*
 * Runs the editing screen. A photo comes from the camera or an image picker and is decoded, shown
 * and, after a confirm dialog, saved. Effect numbers 31..50 then run in background tasks, on the
 * photo or, while overlayMode is 1, on the text layer. Dialog buttons and the colour picker answer
 * through listener objects built with this activity; those listeners, the tasks and
 * ProcessPictureTask share its package-visible photo, overlay, colour, font and canvas-size
 * fields. onFirstDialogOption must open the camera before metodoBotonDisparar and
 * afterPictureTaken use it, and prepareTextOverlay sets the size that prepareOverlayBitmap scales
 * to.
 */
package real.love.photo.frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Main screen: a photo from the camera or the gallery, effects on it or on the text overlay, and
 * the text itself in a picked colour and font. MainInfo and MainPromocion extend it.
 */
public class Love extends Activity {

    /**
     * Effect numbers run from FIRST_EFFECT to LAST_EFFECT inclusive, 20 in all. Gallery position p
     * stands for effect 31 + p, and drawable efecto<n> holds the thumbnail for effect n.
     */
    static final int FIRST_EFFECT = 31;
    static final int LAST_EFFECT = 50;
    /**
     * The request code that onActivityResult checks, so that results of other requests are
     * ignored.
     */
    static final int PICK_IMAGE_REQUEST = 1;

    /**
     * Shared by all screens: false while a new photo waits for the confirm dialog.
     */
    static boolean photoConfirmed = false;

    /**
     * Package-visible, so the tasks and listeners built with this activity read and replace the
     * photo and overlay state directly; ProcessPictureTask sets photoBitmap before it calls
     * updatePhoto.
     */
    Bitmap photoBitmap;
    Bitmap overlayBitmap;
    Bitmap overlayCopy;
    String overlayText = "";
    int textColor = Color.RED;
    Typeface textTypeface = Typeface.DEFAULT;
    /**
     * Size of the text canvas. prepareTextOverlay sets it and prepareOverlayBitmap uses it; it is
     * 0 until prepareTextOverlay runs.
     */
    int canvasWidth;
    int canvasHeight;

    /**
     * The last effect run. changeSlide steps from it, so it starts at 31 and the first next press
     * gives 32.
     */
    private int currentEffect = FIRST_EFFECT;
    // 1 while the text overlay is active: effects then go to the overlay, not the photo
    private int overlayMode = 0;
    /**
     * Non-null only between onFirstDialogOption and afterPictureTaken.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    /**
     * Kept from metodoBotonTexto so that runDialogAction can read what was typed once the dialog
     * is accepted.
     */
    private EditText textInput;
    /**
     * Offset between the finger's raw position and the overlay's translation at ACTION_DOWN, kept
     * for the moves that follow.
     */
    private float dragStartX;
    private float dragStartY;
    /**
     * Per instance: it is set on the first back press, so a new Love asks again.
     */
    private boolean promotionShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try{

            // One slot per effect, 50 - 31 + 1 = 20; a missing drawable gives id 0.
            Integer[] thumbnails = new Integer[LAST_EFFECT - FIRST_EFFECT + 1];
            for(int i = 0; i < thumbnails.length; i++){
                thumbnails[i] = getPromoResourceId(FIRST_EFFECT + i);
            }

            Gallery gallery = findViewById(R.id.galeria_efectos);
            gallery.setAdapter(new ImageAdapter(this, thumbnails, 60, 60));
            gallery.setOnItemClickListener((parent, view, position, id) -> runEffect(FIRST_EFFECT + position));

            ListView fonts = findViewById(R.id.lista_tipos_letra);
            fonts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                    getResources().getStringArray(R.array.tipos_letra)));
            fonts.setOnItemClickListener(new FontItemClickListener(this));

        }catch(Throwable e){
            reportError("onCreate");
        }
    }

    public void reportError(String tag){
        // Every catch in this screen ends here, so errors reach only the log, under tag Love with
        // the failing method's name.
        Log.e("Love", tag);
    }

    // ---- the photo: camera, gallery, confirm and save

    public void metodoBotonFoto(View v){

        try{

            // The positive button leads to the camera and the neutral button to the image picker.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.texto_origen_foto)
                    .setPositiveButton(R.string.opcion_camara, new FirstDialogListener(this))
                    .setNeutralButton(R.string.opcion_galeria, new SecondDialogListener(this))
                    .setNegativeButton(R.string.texto_cancelar, new CancelDialogListener(this))
                    .show();

        }catch(Throwable e){
            reportError("metodoBotonFoto");
        }
    }

    /**
     * Camera: its preview goes into the camera panel, under the shoot button.
     */
    public void onFirstDialogOption(){

        try{

            // Opening can throw when the camera is busy or missing; the catch then leaves the
            // panel hidden.
            camera = Camera.open();
            cameraPreview = new CameraPreview(this, camera);

            FrameLayout panel = findViewById(R.id.panel_camara);
            panel.addView(cameraPreview, 0);
            panel.setVisibility(View.VISIBLE);
            panel.bringToFront();

        }catch(Throwable e){
            reportError("onFirstDialogOption");
        }
    }

    public void metodoBotonDisparar(View v){

        try{

            // The third callback receives the JPEG bytes; no shutter or raw callback is asked for.
            // With no open camera, the NullPointerException is caught and reported.
            camera.takePicture(null, null, new PhotoTakenCallback(this));

        }catch(Throwable e){
            reportError("metodoBotonDisparar");
        }
    }

    public void afterPictureTaken(){

        // Undoes what onFirstDialogOption built. It has no try, so it expects camera to be open;
        // release frees the device for the next Camera.open.
        FrameLayout panel = findViewById(R.id.panel_camara);
        panel.removeView(cameraPreview);
        panel.setVisibility(View.GONE);
        cameraPreview = null;

        camera.release();
        camera = null;
    }

    /**
     * Gallery: an image picker, answered in onActivityResult.
     */
    public void onSecondDialogOption(){

        try{

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);

        }catch(Throwable e){
            reportError("onSecondDialogOption");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and empty results leave the current photo as it is.
        if(requestCode != PICK_IMAGE_REQUEST || resultCode != RESULT_OK || data == null){
            return;
        }

        try{

            InputStream stream = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data that is not an image; that case is handled just
            // below.
            Bitmap picked = BitmapFactory.decodeStream(stream);
            stream.close();

            if(picked == null){
                reportError("onActivityResult");
                return;
            }

            photoBitmap = picked;
            // true marks this as a new photo, so the confirm dialog comes before any save.
            updatePhoto(true);

        }catch(Throwable e){
            reportError("onActivityResult");
        }
    }

    /**
     * Shows photoBitmap and clears the overlay. A new photo is asked about first; once confirmed,
     * it is saved to output file 1.
     */
    public void updatePhoto(boolean newPhoto){

        try{

            if(newPhoto){
                // Only a new photo resets the flag; a redraw of a confirmed photo keeps it and
                // goes straight to saving.
                photoConfirmed = false;
            }

            ((ImageView)findViewById(R.id.foto_montaje)).setImageBitmap(photoBitmap);
            ((ImageView)findViewById(R.id.foto_montaje_oculto)).setImageBitmap(null);
            // Showing a photo clears the text layer and sends effects back to the photo.
            setOverlayMode(0);

            if(!photoConfirmed){

                new AlertDialog.Builder(this)
                        .setMessage(R.string.texto_confirmar_foto)
                        .setPositiveButton(R.string.texto_aceptar, new ConfirmDialogListener(this))
                        .setNegativeButton(R.string.texto_cancelar, new CancelDialogListener(this))
                        .show();
            }else{
                // Once the photo is confirmed, SaveImageTask writes the output; before that
                // nothing is written, as LoveTest checks.
                new SaveImageTask(this).execute();
            }

        }catch(Throwable e){
            reportError("updatePhoto");
        }
    }

    public File getOutputFile(int n){
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "montaje" + n + ".png");
    }

    // ---- effects

    public void metodoBotonOpcionCollageEffect(View v){
        findViewById(R.id.galeria_efectos).setVisibility(View.VISIBLE);
    }

    public void metodoBotonAnterior(View v){
        changeSlide(-1);
    }

    public void metodoBotonSiguiente(View v){
        changeSlide(1);
    }

    /**
     * Steps the chosen effect, wrapping within 31..50, and runs it.
     */
    public void changeSlide(Integer direction){

        // Wraps at both ends: 31 - 1 = 30 becomes 50, and 50 + 1 = 51 becomes 31.
        int effectId = currentEffect + direction;

        if(effectId < FIRST_EFFECT)
            effectId = LAST_EFFECT;

        if(effectId > LAST_EFFECT)
            effectId = FIRST_EFFECT;

        runEffect(effectId);
    }

    private void runEffect(int effectId){

        // Recorded before the task starts, so the buttons step from the effect just chosen even if
        // the task fails.
        currentEffect = effectId;

        try{

            // Mode 1 sends the effect to the text layer through HiddenEffectTask; any other mode
            // changes the photo through EffectTask.
            if(overlayMode == 1){
                new HiddenEffectTask(this).execute(effectId);
            }else{
                new EffectTask(this).execute(effectId);
            }

        }catch(Throwable e){
            reportError("runEffect");
        }
    }

    /**
     * The thumbnail drawable of an effect, found by name, e.g. "efecto32"; 0 when there is none.
     */
    public int getPromoResourceId(int effectId){
        // getIdentifier looks the name up at run time, so a thumbnail needs only a drawable with
        // that name.
        return getResources().getIdentifier("efecto" + effectId, "drawable", getPackageName());
    }

    private Bitmap applyColorMatrix(Bitmap source, float[] matrix){

        // A new ARGB_8888 bitmap of the source's size, which drawing the source at (0, 0) fills
        // completely.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Android applies the 4x5 matrix row by row. Each output channel is a weighted sum of R,
        // G, B and A plus the fifth column, clamped to 0..255.
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private static float[] channelMatrix(float red, float green, float blue, float add){
        // Scales each channel and adds add to all three, and the alpha row is identity. For high
        // contrast, 200 becomes 1.5 * 200 - 64 = 236, and 40 becomes -4, so 0.
        return new float[]{
                red, 0, 0, 0, add,
                0, green, 0, 0, add,
                0, 0, blue, 0, add,
                0, 0, 0, 1, 0};
    }

    private static float[] saturationMatrix(float saturation){
        // Saturation 0 gives grey, 1 leaves colours as they are, and values above 1 strengthen
        // them; a new ColorMatrix on each call keeps the returned arrays apart.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix.getArray();
    }

    // sepia
    public Bitmap applyFilter1(Bitmap source){
        // The row sums exceed 1, so light colours clip: white's red becomes 255 * 1.351, clamped
        // to 255.
        return applyColorMatrix(source, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    // warm
    public Bitmap applyFilter2(Bitmap source){
        return applyColorMatrix(source, channelMatrix(1.25f, 1f, 0.75f, 0));
    }

    // cold
    public Bitmap applyFilter3(Bitmap source){
        return applyColorMatrix(source, channelMatrix(0.75f, 1f, 1.25f, 0));
    }

    // high contrast
    public Bitmap applyFilter4(Bitmap source){
        return applyColorMatrix(source, channelMatrix(1.5f, 1.5f, 1.5f, -64));
    }

    // vivid
    public Bitmap applyFilter5(Bitmap source){
        return applyColorMatrix(source, saturationMatrix(2f));
    }

    // faded
    public Bitmap applyFilter6(Bitmap source){
        return applyColorMatrix(source, saturationMatrix(0.3f));
    }

    // bright
    public Bitmap applyFilter7(Bitmap source){
        return applyColorMatrix(source, channelMatrix(1f, 1f, 1f, 60));
    }

    // red and blue swapped
    public Bitmap applyFilter8(Bitmap source){
        // The rows take blue for red and red for blue, so (200, 40, 40) becomes (40, 40, 200).
        return applyColorMatrix(source, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    // ---- text overlay, colour and font

    public void metodoBotonTexto(View v){

        try{

            textInput = new EditText(this);
            // The box starts with the previous text, so editing keeps what was written.
            textInput.setText(overlayText);

            new AlertDialog.Builder(this)
                    .setTitle(R.string.texto_escribe)
                    .setView(textInput)
                    .setPositiveButton(R.string.texto_aceptar, new ActionDialogListener(this))
                    .setNegativeButton(R.string.texto_cancelar, new CancelDialogListener(this))
                    .show();

        }catch(Throwable e){
            reportError("metodoBotonTexto");
        }
    }

    public void runDialogAction(){

        try{

            // The text is stored before the colour picker opens. The picker starts on the current
            // textColor, and ColorPickedListener receives the colour picked.
            overlayText = textInput.getText().toString();
            new AmbilWarnaDialog(this, textColor, new ColorPickedListener(this)).show();

        }catch(Throwable e){
            reportError("runDialogAction");
        }
    }

    /**
     * The text canvas takes the photo's size, or the montage view's with no photo.
     */
    public void prepareTextOverlay(){

        // With a photo, the text bitmap takes its pixel size, 300 wide for a 300x200 photo, so the
        // text maps one-to-one onto the photo.
        if(photoBitmap != null){
            canvasWidth = photoBitmap.getWidth();
            canvasHeight = photoBitmap.getHeight();
        }else{
            View montage = findViewById(R.id.foto_montaje);
            canvasWidth = montage.getWidth();
            canvasHeight = montage.getHeight();
        }
    }

    /**
     * Shows the overlay view scaled as the photo is, so a canvas of the photo's size lies on it.
     */
    public void setupOverlayView(ImageView overlay){
        overlay.setScaleType(((ImageView)findViewById(R.id.foto_montaje)).getScaleType());
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * A finger dragging the overlay view moves it.
     */
    public void registerOverlayView(ImageView overlay){

        overlay.setOnTouchListener((view, event) -> {

            if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                // Raw screen coordinates are used because the view's own coordinates move with its
                // translation. A down at (10, 10) with no translation stores (10, 10); a move to
                // (40, 25) then gives translation (30, 15).
                dragStartX = event.getRawX() - view.getTranslationX();
                dragStartY = event.getRawY() - view.getTranslationY();
            }else if(event.getActionMasked() == MotionEvent.ACTION_MOVE){
                view.setTranslationX(event.getRawX() - dragStartX);
                view.setTranslationY(event.getRawY() - dragStartY);
            }
            // Returning true consumes ACTION_DOWN, which is what makes the view receive the
            // ACTION_MOVE events that follow.
            return true;
        });
    }

    public void refreshOverlay(){
        findViewById(R.id.foto_montaje_oculto).invalidate();
    }

    public void setOverlayMode(int mode){
        overlayMode = mode;
    }

    /**
     * An effect's result scaled to the overlay canvas; null stays null.
     */
    public Bitmap prepareOverlayBitmap(Bitmap effect){

        if(effect == null){
            return null;
        }
        // Scales with filtering to canvasWidth x canvasHeight, so the result covers the text
        // canvas exactly; both sizes must be above 0.
        return Bitmap.createScaledBitmap(effect, canvasWidth, canvasHeight, true);
    }

    public void metodoBotonTipoLetra(View v){

        View fonts = findViewById(R.id.lista_tipos_letra);
        fonts.setVisibility(fonts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        fonts.bringToFront();
    }

    /**
     * Takes the font at this place of the list; text already over the photo is drawn again in it.
     */
    public void metodoBotonCambiarTipoLetra(int position){

        try{

            // Fonts are made by family name from the same array the list shows, so position p is
            // row p of that list; an unknown name gives Android's default family.
            textTypeface = Typeface.create(getResources().getStringArray(R.array.tipos_letra)[position], Typeface.NORMAL);
            findViewById(R.id.lista_tipos_letra).setVisibility(View.GONE);

            if(overlayMode == 1){
                // Replays the colour picker's OK with the current colour, which redraws the text
                // layer in the new font without opening the picker.
                new ColorPickedListener(this).onOk(null, textColor);
            }

        }catch(Throwable e){
            reportError("metodoBotonCambiarTipoLetra");
        }
    }

    // ---- info, promotion and the store

    public void metodoBotonInfo(View v){

        try{
            startActivity(new Intent(this, MainInfo.class));
        }catch(Throwable e){
            reportError("metodoBotonInfo");
        }
    }

    public void metodoBotonPromocion(View v){

        try{
            startActivity(new Intent(this, MainPromocion.class));
        }catch(Throwable e){
            reportError("metodoBotonPromocion");
        }
    }

    /**
     * The first back press offers the PIP app; the next one leaves.
     */
    @Override
    public void onBackPressed(){

        // Once the offer has been shown, any later back press leaves, whichever button was chosen.
        if(promotionShown){
            finish();
            return;
        }

        promotionShown = true;

        try{

            new AlertDialog.Builder(this)
                    .setMessage(R.string.texto_promocion_pip)
                    .setPositiveButton(R.string.texto_ver, new PipDialogListener(this))
                    .setNegativeButton(R.string.texto_cancelar, new CancelDialogListener(this))
                    .show();

        }catch(Throwable e){
            reportError("onBackPressed");
        }
    }

    /**
     * Opens the store's search for the app of that name.
     */
    private void openStoreSearch(int appNameId){

        try{
            // Uri.encode turns each space in the app name into %20 before it goes into the query.
            // Without a store app, the start throws and is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=" + Uri.encode(getString(appNameId)))));
        }catch(Throwable e){
            reportError("openStoreSearch");
        }
    }

    /**
     * Each store button only names the string resource whose text is searched.
     */
    public void metodoBotonPIP2(View v){
        openStoreSearch(R.string.nombre_pip2);
    }

    public void metodoBotonCollageMaker(View v){
        openStoreSearch(R.string.nombre_collage_maker);
    }

    public void metodoBotonOpcionMontajesDosTres(View v){
        openStoreSearch(R.string.nombre_montajes_dos_tres);
    }

    public void metodoBotonOpcionFotoMontajesSanValen2(View v){
        openStoreSearch(R.string.nombre_foto_montajes_san_valen2);
    }

    public void metodoBotonOpcionMontajesDos(View v){
        openStoreSearch(R.string.nombre_montajes_dos);
    }

    public void metodoBotonTourismSimulator(View v){
        openStoreSearch(R.string.nombre_tourism_simulator);
    }

    public void metodoBotonOpcionPhotoCollageEditor2(View v){
        openStoreSearch(R.string.nombre_photo_collage_editor2);
    }

    public void metodoBotonFunBackgroundChanger(View v){
        openStoreSearch(R.string.nombre_fun_background_changer);
    }

    public void metodoBotonLoveTesterMatchCalculator(View v){
        openStoreSearch(R.string.nombre_love_tester_match_calculator);
    }
}
