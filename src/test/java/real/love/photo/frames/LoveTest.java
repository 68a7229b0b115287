/*
 * Drives the whole Love screen under Robolectric, from button clicks and dialog buttons down to
 * the bitmaps shown and the file saved. Background tasks run inline, and idle() drains the main
 * looper so their results land before the asserts. The photos are generated JPEGs, so colours are
 * compared with a tolerance. Each test builds a fresh activity, but static state such as
 * MainPromocion.currentSlide is reset by hand where it matters.
 */
package real.love.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoveTest {

    /**
     * A strong red whose red/blue swap, (40, 40, 200), is easy to tell apart.
     */
    private static final int PHOTO_COLOR = Color.rgb(200, 40, 40);

    private Love love;

    @Before
    public void startApp() {
        // AsyncTask background work then runs at once on the calling thread; onPostExecute is
        // still posted to the main looper, which idle() runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        love = Robolectric.buildActivity(Love.class).setup().get();
    }

    /** A 300x200 JPEG: the left half in the colour, the right half white. */
    private static byte[] jpeg(int color) {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Pixel (5, 5), which the tests read, lies in the coloured left half.
        photo.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(photo).drawRect(0, 0, 150, 200, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy, so decoded colours drift slightly; near allows each channel a difference
        // below 12.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        love.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses a button of the most recent dialog, then runs what the click queued.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * The bitmap behind an ImageView's drawable; it assumes the view holds a BitmapDrawable.
     */
    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) love.findViewById(id)).getDrawable()).getBitmap();
    }

    private Bitmap saved() throws IOException {
        try (FileInputStream in = new FileInputStream(love.getOutputFile(1))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    /**
     * A depth-first search for the first view of that type, used to reach widgets inside dialogs
     * that have no known id.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Photo button, gallery option, the picked image, confirm. */
    private void pickPhoto(int color) {
        click(R.id.boton_foto);
        press(AlertDialog.BUTTON_NEUTRAL);
        Intent picker = shadowOf(love).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://media/picked/1");
        // The content resolver's shadow answers openInputStream for this URI with the generated
        // JPEG.
        shadowOf(love.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(color)));
        // Delivers RESULT_OK to onActivityResult with the picked URI, as the picker would.
        shadowOf(love).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertTrue(near(color, shown(R.id.foto_montaje).getPixel(5, 5)));
        assertFalse("saved before the confirm dialog", love.getOutputFile(1).exists());
        // Confirms, so the photo is saved to output file 1.
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /** Text button, "Love" typed, blue picked on the hue slider. */
    private void writeBlueText() {
        click(R.id.boton_texto);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Love");
        press(AlertDialog.BUTTON_POSITIVE);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class).setProgress(240);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * An exact match, used where a layer must or must not contain a pure colour.
     */
    private static boolean hasPixel(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void cameraPhotoIsShownAndSavedAfterConfirm() throws IOException {
        click(R.id.boton_foto);
        press(AlertDialog.BUTTON_POSITIVE);
        FrameLayout panel = love.findViewById(R.id.panel_camara);
        assertTrue(panel.isShown());
        // Index 0 is where onFirstDialogOption inserts the preview.
        assertTrue(panel.getChildAt(0) instanceof CameraPreview);

        // Robolectric's camera hands over no bytes: nothing decodes, nothing changes
        click(R.id.boton_disparar);
        assertFalse(panel.isShown());
        assertNull(love.photoBitmap);
        assertNull(((ImageView) love.findViewById(R.id.foto_montaje)).getDrawable());

        click(R.id.boton_foto);
        press(AlertDialog.BUTTON_POSITIVE);
        // Feeds the camera callback real JPEG bytes; the photo still waits for confirmation before
        // it is saved.
        new PhotoTakenCallback(love).onPictureTaken(jpeg(Color.BLUE), null);
        idle();
        assertFalse(panel.isShown());
        assertFalse(love.getOutputFile(1).exists());
        press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(near(Color.BLUE, shown(R.id.foto_montaje).getPixel(5, 5)));
        assertTrue(near(Color.BLUE, saved().getPixel(5, 5)));
        // Confirming also leaves the effects gallery visible.
        assertTrue(love.findViewById(R.id.galeria_efectos).isShown());
    }

    @Test
    public void galleryPhotoIsShownAndSavedAfterConfirm() throws IOException {
        pickPhoto(Color.GREEN);
        assertTrue(near(Color.GREEN, saved().getPixel(5, 5)));
        assertTrue(love.findViewById(R.id.galeria_efectos).isShown());
    }

    @Test
    public void effectsFromGalleryAndButtonsChangePhotoAndFile() throws IOException {
        pickPhoto(PHOTO_COLOR);
        AdapterView<?> gallery = love.findViewById(R.id.galeria_efectos);
        // One item per effect, 31..50.
        assertEquals(20, gallery.getAdapter().getCount());

        // Position 1 is effect 32, which turns the photo grey. The saved PNG is lossless, so its
        // pixel matches the shown one exactly.
        gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
        idle();
        int grey = shown(R.id.foto_montaje).getPixel(5, 5);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertEquals(grey, saved().getPixel(5, 5));

        // Runs effects 33..42 in turn, checking only that each differs from the untouched photo.
        for (int effect = 33; effect <= 42; effect++) {
            click(R.id.boton_siguiente);
            assertFalse("effect " + effect, shown(R.id.foto_montaje).sameAs(love.photoBitmap));
        }

        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        idle();
        // Effect 31 keeps the colour close to the photo's.
        assertTrue(near(PHOTO_COLOR, shown(R.id.foto_montaje).getPixel(5, 5)));

        // 31 steps back to 50 (red and blue swapped), and 50 on to 31
        click(R.id.boton_anterior);
        assertTrue(near(Color.rgb(40, 40, 200), shown(R.id.foto_montaje).getPixel(5, 5)));
        assertTrue(near(Color.rgb(40, 40, 200), saved().getPixel(5, 5)));
        click(R.id.boton_siguiente);
        assertTrue(near(PHOTO_COLOR, saved().getPixel(5, 5)));
    }

    @Test
    public void textInPickedColourAndFontIsDrawnOverPhotoAndDragged() {
        pickPhoto(Color.WHITE);
        writeBlueText();

        ImageView overlay = love.findViewById(R.id.foto_montaje_oculto);
        Bitmap text = shown(R.id.foto_montaje_oculto);
        assertEquals(300, text.getWidth());
        assertTrue(hasPixel(text, Color.BLUE));
        // The text is drawn on a transparent layer, and its top-left corner stays clear.
        assertEquals(Color.TRANSPARENT, text.getPixel(5, 5));

        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 25, 0));
        // A down at (10, 10) and a move to (40, 25) shift the view by (30, 15).
        assertEquals(30f, overlay.getTranslationX(), 0.01f);
        assertEquals(15f, overlay.getTranslationY(), 0.01f);

        click(R.id.boton_tipo_letra);
        AdapterView<?> fonts = love.findViewById(R.id.lista_tipos_letra);
        assertTrue(fonts.isShown());
        // Font row 2. While the text layer is active, the text is redrawn at once, still blue but
        // with a different shape.
        fonts.performItemClick(fonts.getAdapter().getView(2, null, fonts), 2, 2);
        assertFalse(fonts.isShown());
        Bitmap redrawn = shown(R.id.foto_montaje_oculto);
        assertTrue(hasPixel(redrawn, Color.BLUE));
        assertFalse(redrawn.sameAs(text));
    }

    @Test
    public void effectInOverlayModeChangesTheTextLayerOnly() throws IOException {
        pickPhoto(PHOTO_COLOR);
        Bitmap photo = shown(R.id.foto_montaje);
        writeBlueText();

        // Overlay mode is on after the text, so effect 32 goes to the text layer.
        click(R.id.boton_siguiente);
        Bitmap layer = shown(R.id.foto_montaje_oculto);
        assertFalse(hasPixel(layer, Color.BLUE));
        // The grey of pure blue: 0.114 * 255 = 29.07, which rounds to 29.
        int grey = Color.rgb(29, 29, 29);
        assertTrue(hasPixel(layer, grey));
        // The photo view and the saved file still hold the photo.
        assertTrue(shown(R.id.foto_montaje).sameAs(photo));
        assertTrue(near(PHOTO_COLOR, saved().getPixel(5, 5)));
    }

    @Test
    public void infoScreenOpensAndCloses() {
        click(R.id.boton_info);
        Intent started = shadowOf(love).getNextStartedActivity();
        assertEquals(MainInfo.class.getName(), started.getComponent().getClassName());

        MainInfo info = Robolectric.buildActivity(MainInfo.class, started).setup().get();
        assertTrue(info.findViewById(R.id.imagen_fondo_info).isShown());
        info.findViewById(R.id.boton_cerrar_info).performClick();
        assertTrue(info.isFinishing());
        // Closing the info screen also drops its background image.
        assertNull(info.findViewById(R.id.imagen_fondo_info).getBackground());

        MainInfo again = Robolectric.buildActivity(MainInfo.class, started).setup().get();
        // Back leaves the info screen as well.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void promotionScreenCyclesSlidesAndOpensTheirStoreSearch() {
        // currentSlide is static and outlives activities, so it is reset to give a known start.
        MainPromocion.currentSlide = 0;
        click(R.id.boton_promocion);
        Intent started = shadowOf(love).getNextStartedActivity();
        assertEquals(MainPromocion.class.getName(), started.getComponent().getClassName());
        MainPromocion promo = Robolectric.buildActivity(MainPromocion.class, started).setup().get();
        ImageView slide = promo.findViewById(R.id.imagen_central_promo);

        // Opening the screen moves to slide 1. Previous then wraps round to 9, and two next
        // presses go from 9 to 1 to 2.
        assertEquals(1, MainPromocion.currentSlide);
        promo.findViewById(R.id.boton_anterior_promo).performClick();
        assertEquals(9, MainPromocion.currentSlide);
        int slideColor = ((BitmapDrawable) slide.getBackground()).getBitmap().getPixel(0, 0);
        // The slide's background is compared with promo9's first pixel to prove that the image
        // changed with the index.
        assertEquals(BitmapFactory.decodeResource(promo.getResources(), R.drawable.promo9).getPixel(0, 0), slideColor);
        promo.findViewById(R.id.boton_siguiente_promo).performClick();
        promo.findViewById(R.id.boton_siguiente_promo).performClick();
        assertEquals(2, MainPromocion.currentSlide);
        assertNotEquals(slideColor, ((BitmapDrawable) slide.getBackground()).getBitmap().getPixel(0, 0));

        slide.performClick();
        Intent store = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Slide 2 opens a store search whose name has its space encoded as %20.
        assertEquals("market://search?q=Collage%20Maker", store.getDataString());

        promo.findViewById(R.id.boton_inicio_promo).performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void firstBackShowsPipPromotionAndSecondLeaves() {
        love.onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(love.isFinishing());
        // The dialog's positive button opens a store search for the offered app.
        press(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(love).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=PIP%202", store.getDataString());

        // The second press leaves, whatever the answer to the first dialog.
        love.onBackPressed();
        assertTrue(love.isFinishing());
    }
}
