/*
 * Builds image filters on one per-pixel loop. Each public method hands apply a PixelRule; apply
 * copies the source's pixels into a row-major int array, calls the rule once for every place and
 * writes the answers into a fresh bitmap. Rules read only the untouched source array, so emboss,
 * boxBlur and edgeDetection never see pixels that are already changed. Shared helpers round and
 * clamp channels, weigh luminance and repeat edge pixels for places beyond the border.
 */
package com.pro.lib.libreriagraficos;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Per-pixel effects. Each method returns a new ARGB_8888 bitmap the size of its source; alpha is
 * kept and every channel is clamped to 0..255.
 */
public final class LibreriaEfectosGraficos {

    private LibreriaEfectosGraficos() {
    }

    /** Rule for one pixel, given the source's pixels, its width and height, and the pixel's place. */
    private interface PixelRule {
        /**
         * Returns the new ARGB colour for (x, y); pixels is indexed as y * width + x, the layout
         * that apply fills.
         */
        int apply(int[] pixels, int width, int height, int x, int y);
    }

    private static Bitmap apply(Bitmap source, PixelRule rule) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // A separate result array keeps the input unchanged while the loop runs; writing back into
        // pixels would let later neighbourhood rules read values that are already filtered.
        int[] result = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result[y * width + x] = rule.apply(pixels, width, height, x, y);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(result, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * Rounds half up, then limits the value to 0..255: 291.0 gives 255, -9.0 gives 0 and 140.75
     * gives 141. Math.round yields a long, hence the cast.
     */
    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static int argb(int alpha, double red, double green, double blue) {
        return Color.argb(alpha, clamp(red), clamp(green), clamp(blue));
    }

    /**
     * A weighted sum of the channels, rounded. For (100, 150, 200) it is 29.9 + 88.05 + 22.8 =
     * 140.75, so 141; pure red gives 76.
     */
    private static int luminance(int color) {
        return clamp(0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color));
    }

    /** The pixel at (x, y), with places outside the bitmap taken from its nearest edge. */
    private static int pixelAt(int[] pixels, int width, int height, int x, int y) {
        // Row and column are clamped separately, so (-1, -1) reads the corner (0, 0) and x = width
        // reads the last column of the same row.
        return pixels[Math.max(0, Math.min(height - 1, y)) * width + Math.max(0, Math.min(width - 1, x))];
    }

    public static Bitmap grayscale(Bitmap source) {
        return apply(source, (p, w, h, x, y) -> {
            int grey = luminance(p[y * w + x]);
            return argb(Color.alpha(p[y * w + x]), grey, grey, grey);
        });
    }

    public static Bitmap negative(Bitmap source) {
        return apply(source, (p, w, h, x, y) -> {
            int c = p[y * w + x];
            return argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c));
        });
    }

    /** Turns each pixel's hue by the given degrees. */
    public static Bitmap applyAngle(Bitmap source, double degrees) {
        return apply(source, (p, w, h, x, y) -> {
            int c = p[y * w + x];
            float[] hsv = new float[3];
            Color.RGBToHSV(Color.red(c), Color.green(c), Color.blue(c), hsv);
            // Java's % keeps the dividend's sign, so the extra + 360 brings negative turns into
            // range: hue 10 turned by -30 gives (-20 + 360) % 360 = 340.
            hsv[0] = (float) (((hsv[0] + degrees) % 360 + 360) % 360);
            return Color.HSVToColor(Color.alpha(c), hsv);
        });
    }

    /** Grey plus depth times each colour factor. */
    public static Bitmap applyToning(Bitmap source, int depth, double red, double green, double blue) {
        return apply(source, (p, w, h, x, y) -> {
            int grey = luminance(p[y * w + x]);
            // Factors may be negative or push a channel past 255, and argb clamps the result: grey
            // 141 with depth 150 and a red factor of 1 gives 291, stored as 255.
            return argb(Color.alpha(p[y * w + x]), grey + depth * red, grey + depth * green, grey + depth * blue);
        });
    }

    /** The emboss kernel's non-zero taps: x step, y step, weight. */
    private static final int[][] EMBOSS_TAPS = {{0, 0, 4}, {-1, -1, -1}, {1, -1, -1}, {-1, 1, -1}, {1, 1, -1}};

    /** Emboss kernel (-1 0 -1 / 0 4 0 / -1 0 -1) on each channel, plus the offset. */
    public static Bitmap emboss(Bitmap source, int offset) {
        return apply(source, (p, w, h, x, y) -> {
            int[] sum = new int[3];
            // Taps beyond the border read the nearest edge pixel through pixelAt. On a flat area
            // the four -1 taps cancel the centre's 4, so only the offset remains.
            for (int[] tap : EMBOSS_TAPS) {
                int c = pixelAt(p, w, h, x + tap[0], y + tap[1]);
                sum[0] += tap[2] * Color.red(c);
                sum[1] += tap[2] * Color.green(c);
                sum[2] += tap[2] * Color.blue(c);
            }
            return argb(Color.alpha(p[y * w + x]), sum[0] + offset, sum[1] + offset, sum[2] + offset);
        });
    }

    /** Average of the square of the given radius around each pixel, within the bitmap. */
    public static Bitmap boxBlur(Bitmap source, int radius) {
        return apply(source, (p, w, h, x, y) -> {
            double red = 0, green = 0, blue = 0;
            int count = 0;
            // The window is cut to the bitmap rather than edge-repeated, so count shrinks at
            // borders: radius 1 at x = 0 of a one-row bitmap averages only two pixels.
            for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                    int c = p[dy * w + dx];
                    red += Color.red(c);
                    green += Color.green(c);
                    blue += Color.blue(c);
                    count++;
                }
            }
            return argb(Color.alpha(p[y * w + x]), red / count, green / count, blue / count);
        });
    }

    /** Posterised: each channel falls to one of four levels, 0, 85, 170 or 255. */
    public static Bitmap painting(Bitmap source) {
        return apply(source, (p, w, h, x, y) -> {
            int c = p[y * w + x];
            // Integer division picks the level: 0..63 give 0, 64..127 give 85, 128..191 give 170
            // and 192..255 give 255. For example, 150 / 64 = 2, and 2 * 85 = 170.
            return argb(Color.alpha(c), Color.red(c) / 64 * 85, Color.green(c) / 64 * 85, Color.blue(c) / 64 * 85);
        });
    }

    /** Grey edge magnitude of the Sobel gradients of the luminance. */
    public static Bitmap edgeDetection(Bitmap source) {
        return apply(source, (p, w, h, x, y) -> {
            int[] l = new int[9];
            for (int i = 0; i < 9; i++) {
                // i walks the 3x3 block row by row. i % 3 - 1 is the column step and i / 3 - 1 is
                // the row step, so l[0] is top-left, l[4] is the centre and l[8] is bottom-right.
                l[i] = luminance(pixelAt(p, w, h, x + i % 3 - 1, y + i / 3 - 1));
            }
            int gx = (l[2] + 2 * l[5] + l[8]) - (l[0] + 2 * l[3] + l[6]);
            int gy = (l[6] + 2 * l[7] + l[8]) - (l[0] + 2 * l[1] + l[2]);
            double magnitude = Math.sqrt(gx * gx + gy * gy);
            return argb(Color.alpha(p[y * w + x]), magnitude, magnitude, magnitude);
        });
    }

    /** Keeps the green channel only. */
    public static Bitmap greenBand(Bitmap source) {
        // The mask keeps the alpha and green bytes and zeroes red and blue, so no clamping is
        // needed.
        return apply(source, (p, w, h, x, y) -> p[y * w + x] & 0xFF00FF00);
    }

    /** Average of two bitmaps of one size, with the first one's alpha. */
    public static Bitmap blend(Bitmap first, Bitmap second) {
        // The second bitmap's pixels are read once, outside the rule. The rule indexes them with
        // the first bitmap's width, so both bitmaps need the same dimensions for their pixels to
        // line up.
        int[] other = new int[second.getWidth() * second.getHeight()];
        second.getPixels(other, 0, second.getWidth(), 0, 0, second.getWidth(), second.getHeight());
        return apply(first, (p, w, h, x, y) -> {
            int a = p[y * w + x];
            int b = other[y * w + x];
            return argb(Color.alpha(a), (Color.red(a) + Color.red(b)) / 2.0,
                    (Color.green(a) + Color.green(b)) / 2.0, (Color.blue(a) + Color.blue(b)) / 2.0);
        });
    }

    /** Each channel times one plus its factor. */
    public static Bitmap colorBalance(Bitmap source, double red, double green, double blue) {
        return apply(source, (p, w, h, x, y) -> {
            int c = p[y * w + x];
            // A factor of -1 removes the channel and 0.3 raises it by 30%, so green 20 becomes 26;
            // results past 255 are clamped.
            return argb(Color.alpha(c), Color.red(c) * (1 + red), Color.green(c) * (1 + green), Color.blue(c) * (1 + blue));
        });
    }
}
