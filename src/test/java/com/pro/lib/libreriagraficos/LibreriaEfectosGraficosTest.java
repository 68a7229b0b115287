/*
 * Checks each filter of LibreriaEfectosGraficos on one-row bitmaps with hand-computed expected
 * colours. Robolectric runs it with native graphics, so pixels are really read and written. The
 * first test covers rules that look at one pixel, including alpha and clamping. The second covers
 * emboss, boxBlur and edgeDetection, whose results depend on neighbours and on how borders are
 * filled.
 */
package com.pro.lib.libreriagraficos;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibreriaEfectosGraficosTest {

    /**
     * A width-by-1 bitmap, so each argument is pixel x of the only row.
     */
    private static Bitmap row(int... pixels) {
        Bitmap bitmap = Bitmap.createBitmap(pixels.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, pixels.length, 0, 0, pixels.length, 1);
        return bitmap;
    }

    private static void assertPixels(Bitmap result, int... expected) {
        assertEquals(expected.length, result.getWidth());
        assertEquals(1, result.getHeight());
        for (int x = 0; x < expected.length; x++) {
            // Compared as hex strings so that a failure prints readable ARGB values.
            assertEquals("pixel " + x, Integer.toHexString(expected[x]), Integer.toHexString(result.getPixel(x, 0)));
        }
    }

    @Test
    public void pixelRulesKeepSizeAndAlphaAndClamp() {
        Bitmap colours = row(Color.rgb(100, 150, 200), Color.RED, Color.argb(0xFF, 250, 20, 130));

        assertPixels(LibreriaEfectosGraficos.grayscale(colours),
                Color.rgb(141, 141, 141), Color.rgb(76, 76, 76), Color.rgb(101, 101, 101));
        assertPixels(LibreriaEfectosGraficos.negative(colours),
                Color.rgb(155, 105, 55), Color.CYAN, Color.rgb(5, 235, 125));
        assertPixels(LibreriaEfectosGraficos.applyAngle(row(Color.RED, Color.BLUE), 120), Color.GREEN, Color.RED);
        // Grey 141 plus 150 * 0.2 = 30 gives red 171; the 0.1 factor adds 15 to green.
        assertPixels(LibreriaEfectosGraficos.applyToning(colours, 150, .2, 0.1, 0.0),
                Color.rgb(171, 156, 141), Color.rgb(106, 91, 76), Color.rgb(131, 116, 101));
        assertPixels(LibreriaEfectosGraficos.applyToning(colours, 150, 1, 0, -1),
                Color.rgb(255, 141, 0), Color.rgb(226, 76, 0), Color.rgb(251, 101, 0));
        assertPixels(LibreriaEfectosGraficos.painting(colours),
                Color.rgb(85, 170, 255), Color.rgb(255, 0, 0), Color.rgb(255, 0, 170));
        assertPixels(LibreriaEfectosGraficos.greenBand(colours),
                Color.rgb(0, 150, 0), Color.BLACK, Color.rgb(0, 20, 0));
        // Halves round up: (100 + 255) / 2 = 177.5 gives 178.
        assertPixels(LibreriaEfectosGraficos.blend(colours, row(Color.WHITE, Color.BLUE, Color.BLACK)),
                Color.rgb(178, 203, 228), Color.rgb(128, 0, 128), Color.rgb(125, 10, 65));
        // 250 * 1.3 = 325 clamps to 255; blue 130 * 0.5 = 65.
        assertPixels(LibreriaEfectosGraficos.colorBalance(colours, .30, 0.30, -0.5),
                Color.rgb(130, 195, 100), Color.rgb(255, 0, 0), Color.rgb(255, 26, 65));

        Bitmap translucent = row(Color.argb(0x80, 0, 0, 0));
        // Alpha 0x80 must come through untouched, both from a single-pixel rule and from a window
        // cut down to one pixel.
        assertEquals(0x80, Color.alpha(LibreriaEfectosGraficos.negative(translucent).getPixel(0, 0)));
        assertEquals(0x80, Color.alpha(LibreriaEfectosGraficos.boxBlur(translucent, 2).getPixel(0, 0)));
    }

    @Test
    public void neighbourhoodRulesUseThePixelsAround() {
        Bitmap flat = row(Color.rgb(10, 20, 30), Color.rgb(10, 20, 30), Color.rgb(10, 20, 30));
        assertPixels(LibreriaEfectosGraficos.emboss(flat, 64),
                Color.rgb(64, 64, 64), Color.rgb(64, 64, 64), Color.rgb(64, 64, 64));
        assertPixels(LibreriaEfectosGraficos.boxBlur(flat, 2), flat.getPixel(0, 0), flat.getPixel(0, 0), flat.getPixel(0, 0));
        assertPixels(LibreriaEfectosGraficos.edgeDetection(flat), Color.BLACK, Color.BLACK, Color.BLACK);

        Bitmap step = row(Color.BLACK, Color.rgb(90, 90, 90), Color.WHITE);
        // Radius 1 sees two pixels at the ends and three in the middle: (0 + 90) / 2 = 45, (0 + 90
        // + 255) / 3 = 115, and (90 + 255) / 2 = 172.5, which rounds to 173.
        assertPixels(LibreriaEfectosGraficos.boxBlur(step, 1),
                Color.rgb(45, 45, 45), Color.rgb(115, 115, 115), Color.rgb(173, 173, 173));
        // one row: above and below are the row itself, so each side neighbour counts twice
        Bitmap ramp = row(Color.rgb(100, 100, 100), Color.rgb(110, 110, 110), Color.rgb(120, 120, 120));
        // At x = 0: 4 * 100 - (100 + 110 + 100 + 110) = -20, and adding 64 gives 44.
        assertPixels(LibreriaEfectosGraficos.emboss(ramp, 64),
                Color.rgb(44, 44, 44), Color.rgb(64, 64, 64), Color.rgb(84, 84, 84));
        // Sobel x: 4 * (right - left), the edges repeated
        assertPixels(LibreriaEfectosGraficos.edgeDetection(ramp),
                Color.rgb(40, 40, 40), Color.rgb(80, 80, 80), Color.rgb(40, 40, 40));
    }
}
