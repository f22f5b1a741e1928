/*
 * Creates bitmaps, takes them back, and frees memory when asked to trim or clear.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapStore {
    Bitmap createArgbBitmap(int width, int height);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
