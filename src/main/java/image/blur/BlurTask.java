/*
 * Blurs a snapshot of an activity's content view off the UI thread and hands the bitmap to a
 * PickerUI. onPreExecute draws the content view into a bitmap and shrinks it into sourceBitmap.
 * doInBackground blurs that bitmap either with RenderScript's ScriptIntrinsicBlur on a half-size
 * copy or with a software stack blur in place, and onPostExecute passes the result to
 * callback.onBlurFinished. The state field gates each run: onPreExecute sets it to 2 when
 * c_2.a(state, 1) holds and cancels otherwise, doInBackground blurs only when c_2.a(state, 2)
 * holds, and the callback path sets it back to 1.
 */
package image.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;

import com.example.compass.hijri_calendar_new.picker.PickerUI;

import e0.c_2;

public final class BlurTask
        extends AsyncTask {
    public final PickerUI callback;
    public final int radius;
    public int state = 1;
    public final boolean useRenderScript;
    public Activity activity;
    public Bitmap sourceBitmap;

    public BlurTask(Activity activity, int radius, PickerUI callback, boolean useRenderScript) {
        this.activity = activity;
        // Clamps radius to at least 1, so 0 or -5 become 1; ScriptIntrinsicBlur accepts only radii
        // above 0 and up to 25, so RenderScript callers must stay within that range.
        this.radius = radius < 1 ? 1 : radius;
        this.callback = callback;
        this.useRenderScript = useRenderScript;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap result = null;
        // Returns null unless c_2.a(state, 2) holds and a sourceBitmap was captured; that null
        // still reaches onPostExecute and the callback.
        if (c_2.a(this.state, 2)) {
            Bitmap source = this.sourceBitmap;
            if (source != null) {
                Activity activity = this.activity;
                // Halves each side with integer division, so 1081×721 becomes 540×360; only the
                // RenderScript branch uses this copy, and a side under 2 pixels becomes 0, which
                // createScaledBitmap rejects with an exception.
                Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth() / 2, source.getHeight() / 2, false);
                boolean useRenderScript = this.useRenderScript;
                int radius = this.radius;
                if (useRenderScript) {
                    RenderScript renderScript = RenderScript.create(activity);
                    // Blurs scaled through an input allocation over its pixels and an output
                    // allocation of the same type, using the 8-bit RGBA kernel, then copies the
                    // output back into scaled.
                    Allocation allocation = Allocation.createFromBitmap(renderScript, scaled);
                    Allocation allocation2 = Allocation.createTyped(renderScript, allocation.getType());
                    ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    scriptIntrinsicBlur.setRadius(radius);
                    scriptIntrinsicBlur.setInput(allocation);
                    scriptIntrinsicBlur.forEach(allocation2);
                    allocation2.copyTo(scaled);
                    // Frees the RenderScript objects after the copy; this branch returns the
                    // half-size copy, not source.
                    allocation.destroy();
                    allocation2.destroy();
                    scriptIntrinsicBlur.destroy();
                    renderScript.destroy();
                    result = scaled;
                } else if (radius >= 1) {
                    // Stack blur in software: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
                    int width = source.getWidth();
                    int height = source.getHeight();
                    // Each channel array holds one int per pixel, so a 1080×1920 source needs
                    // 2,073,600 entries in each of pixels, reds, greens and blues.
                    int pixelCount = width * height;
                    int[] pixels = new int[pixelCount];
                    Log.e("pix", width + " " + height + " " + pixelCount);
                    source.getPixels(pixels, 0, width, 0, 0, width, height);
                    int widthMax = width - 1;
                    int heightMax = height - 1;
                    int div = radius + radius;
                    int divSize = div + 1;
                    int[] reds = new int[pixelCount];
                    int[] greens = new int[pixelCount];
                    int[] blues = new int[pixelCount];
                    // One offsets array serves both passes, so it is sized for the longer side:
                    // the horizontal pass fills it with column indexes and the vertical pass
                    // overwrites it with row starts.
                    int[] offsets = new int[Math.max(width, height)];
                    // divSum is radius + 1, so divSumSquared equals the total kernel weight; for
                    // radius 2 the weights 1, 2, 3, 2, 1 add up to 9.
                    int divSum = div + 2 >> 1;
                    int divSumSquared = divSum * divSum;
                    // A weighted channel sum is at most 255 × divSumSquared, so 256 ×
                    // divSumSquared entries cover every index; for radius 2 the largest sum is
                    // 2295 in a table of 2304, and a lookup replaces a division per channel.
                    int tableSize = divSumSquared * 256;
                    int[] divTable = new int[tableSize];
                    for (int i = 0; i < tableSize; i++) {
                        divTable[i] = i / divSumSquared;
                    }
                    // Ring of divSize RGB triples holding the pixels in the current window, reused
                    // across rows and columns and refilled before each line.
                    int[][] stack = new int[divSize][3];
                    int radiusPlusOne = radius + 1;
                    int rowIndex = 0;
                    int rowStart = 0;
                    for (int y = 0; y < height; y++) {
                        int greenSum = 0;
                        int blueSum = 0;
                        int redOutSum = 0;
                        int greenOutSum = 0;
                        int blueOutSum = 0;
                        int redInSum = 0;
                        int greenInSum = 0;
                        int blueInSum = 0;
                        int redSum = 0;
                        // Primes the window for x = 0: positions left of the row repeat its first
                        // pixel, positions past the last column repeat the last one, and each is
                        // weighted radius + 1 - |i|; outSum keeps the center and left half, inSum
                        // the right half.
                        for (int i = -radius; i <= radius; i++) {
                            int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + rowIndex];
                            int[] entry = stack[i + radius];
                            entry[0] = (pixel & 0xff0000) >> 16;
                            entry[1] = (pixel & 0xff00) >> 8;
                            entry[2] = pixel & 0xff;
                            int weight = radiusPlusOne - Math.abs(i);
                            int red = entry[0];
                            redSum += red * weight;
                            int green = entry[1];
                            greenSum = green * weight + greenSum;
                            int blue = entry[2];
                            blueSum = weight * blue + blueSum;
                            if (i > 0) {
                                redInSum += red;
                                greenInSum += green;
                                blueInSum += blue;
                            } else {
                                redOutSum += red;
                                greenOutSum += green;
                                blueOutSum += blue;
                            }
                        }
                        int stackPointer = radius;
                        for (int x = 0; x < width; x++) {
                            // Stores the average for x; only RGB goes into the vertical pass, and
                            // the alpha byte is not carried.
                            reds[rowIndex] = divTable[redSum];
                            greens[rowIndex] = divTable[greenSum];
                            blues[rowIndex] = divTable[blueSum];
                            // Slides the window one pixel right: subtracting outSum lowers each
                            // center and left weight by one, the oldest slot leaves outSum and is
                            // overwritten with the pixel at x + radius + 1, and adding inSum plus
                            // that pixel raises each right weight by one.
                            int redRemaining = redSum - redOutSum;
                            int greenRemaining = greenSum - greenOutSum;
                            int blueRemaining = blueSum - blueOutSum;
                            // Finds the oldest slot without a negative index; with radius 2 and
                            // stackPointer 1 it gives (1 - 2 + 5) % 5 = 4.
                            int[] entry = stack[(stackPointer - radius + divSize) % divSize];
                            int redOut = redOutSum - entry[0];
                            int greenOut = greenOutSum - entry[1];
                            int blueOut = blueOutSum - entry[2];
                            // Column offsets are equal for every row, so they are computed on the
                            // first row only and reused; they clamp at the right edge, so width
                            // 10, radius 2 and x = 8 give min(11, 9) = 9.
                            if (y == 0) {
                                offsets[x] = Math.min(x + radius + 1, widthMax);
                            }
                            int pixel = pixels[rowStart + offsets[x]];
                            int red = entry[0] = (pixel & 0xff0000) >> 16;
                            int green = entry[1] = (pixel & 0xff00) >> 8;
                            int blue = entry[2] = pixel & 0xff;
                            int redIn = redInSum + red;
                            int greenIn = greenInSum + green;
                            int blueIn = blueInSum + blue;
                            redSum = redRemaining + redIn;
                            greenSum = greenRemaining + greenIn;
                            blueSum = blueRemaining + blueIn;
                            stackPointer++;
                            stackPointer %= divSize;
                            int[] next = stack[stackPointer % divSize];
                            int nextRed = next[0];
                            redOutSum = redOut + nextRed;
                            int nextGreen = next[1];
                            greenOutSum = greenOut + nextGreen;
                            int nextBlue = next[2];
                            blueOutSum = blueOut + nextBlue;
                            redInSum = redIn - nextRed;
                            greenInSum = greenIn - nextGreen;
                            blueInSum = blueIn - nextBlue;
                            rowIndex++;
                        }
                        rowStart += width;
                    }
                    // Repeats the sliding window down each column, reading the channel arrays from
                    // the horizontal pass and writing finished pixels back into pixels.
                    for (int x = 0; x < width; x++) {
                        int i = -radius;
                        int blueSum = 0;
                        int redOutSum = 0;
                        int greenOutSum = 0;
                        int blueOutSum = 0;
                        int redInSum = 0;
                        int greenInSum = 0;
                        int blueInSum = 0;
                        // rowOffset starts radius rows above the top; Math.max maps those rows to
                        // row 0, and rowOffset stops advancing at heightMax, so window slots past
                        // the bottom repeat the last row.
                        int rowOffset = i * width;
                        int redSum = 0;
                        int greenSum = 0;
                        for (; i <= radius; i++) {
                            int index = Math.max(0, rowOffset) + x;
                            int[] entry = stack[i + radius];
                            entry[0] = reds[index];
                            entry[1] = greens[index];
                            entry[2] = blues[index];
                            int weight = radiusPlusOne - Math.abs(i);
                            redSum = reds[index] * weight + redSum;
                            greenSum = greens[index] * weight + greenSum;
                            blueSum = blues[index] * weight + blueSum;
                            if (i > 0) {
                                redInSum += entry[0];
                                greenInSum += entry[1];
                                blueInSum += entry[2];
                            } else {
                                redOutSum += entry[0];
                                greenOutSum += entry[1];
                                blueOutSum += entry[2];
                            }
                            if (i < heightMax) {
                                rowOffset += width;
                            }
                        }
                        int pixelIndex = x;
                        int stackPointer = radius;
                        for (int y = 0; y < height; y++) {
                            // Keeps the pixel's original alpha byte and replaces only its RGB with
                            // the averaged channels.
                            pixels[pixelIndex] = pixels[pixelIndex] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                            int redRemaining = redSum - redOutSum;
                            int greenRemaining = greenSum - greenOutSum;
                            int blueRemaining = blueSum - blueOutSum;
                            int[] entry = stack[(stackPointer - radius + divSize) % divSize];
                            int redOut = redOutSum - entry[0];
                            int greenOut = greenOutSum - entry[1];
                            int blueOut = blueOutSum - entry[2];
                            // On the first column the row offsets are stored as start indexes,
                            // min(y + radius + 1, heightMax) × width, and reused for every later
                            // column.
                            if (x == 0) {
                                offsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                            }
                            int index = offsets[y] + x;
                            int red = entry[0] = reds[index];
                            int green = entry[1] = greens[index];
                            int blue = entry[2] = blues[index];
                            int redIn = redInSum + red;
                            int greenIn = greenInSum + green;
                            int blueIn = blueInSum + blue;
                            redSum = redRemaining + redIn;
                            greenSum = greenRemaining + greenIn;
                            blueSum = blueRemaining + blueIn;
                            stackPointer++;
                            stackPointer %= divSize;
                            int[] next = stack[stackPointer];
                            int nextRed = next[0];
                            redOutSum = redOut + nextRed;
                            int nextGreen = next[1];
                            greenOutSum = greenOut + nextGreen;
                            int nextBlue = next[2];
                            blueOutSum = blueOut + nextBlue;
                            redInSum = redIn - nextRed;
                            greenInSum = greenIn - nextGreen;
                            blueInSum = blueIn - nextBlue;
                            pixelIndex += width;
                        }
                    }
                    Log.e("pix", width + " " + height + " " + pixelCount);
                    // Writes the blurred pixels back into source, so this branch returns the same
                    // Bitmap at full size, unlike the RenderScript branch.
                    source.setPixels(pixels, 0, width, 0, 0, width, height);
                    result = source;
                }
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object resultObject) {
        // Runs on the UI thread after doInBackground; bitmap is null when no blur ran and is still
        // passed to the callback.
        Bitmap bitmap = (Bitmap) resultObject;
        super.onPostExecute(bitmap);
        this.activity = null;
        PickerUI callback = this.callback;
        if (callback != null) {
            callback.onBlurFinished(bitmap);
            // Resets state only after the callback returns, so an exception from the callback
            // leaves state at 2.
            this.state = 1;
            return;
        }
        throw new IllegalStateException("You must assign a valid BlurFinishedListener first!");
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (c_2.a(this.state, 1)) {
            this.state = 2;
            View view = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // A missing content view, or one with zero width or height, gives a null bitmap and
            // leaves sourceBitmap as it was, null on a first run, so doInBackground then returns
            // null.
            Bitmap bitmap = view != null && view.getWidth() > 0 && view.getHeight() > 0 ? Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888) : null;
            if (bitmap != null) {
                view.draw(new Canvas(bitmap));
            }
            if (bitmap != null) {
                // Divides each side by AdUnit.downscaleFactor and truncates to int; a factor of 4,
                // say, turns 1080×1920 into 270×480, while a quotient below 1 gives 0, which
                // createScaledBitmap rejects.
                this.sourceBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / AdUnit.downscaleFactor), (int) (bitmap.getHeight() / AdUnit.downscaleFactor), false);
            }
        } else {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the callback is
            // not called and state is left unchanged.
            this.cancel(true);
        }
    }
}
