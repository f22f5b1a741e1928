/*
 * Carries a FrameLoader in a State object made once per drawable; drawing, alpha and color filter
 * calls all do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A GIF drawable that keeps its frame loader, and so the GIF's raw data, in its state. */
public final class GifImageDrawable extends Drawable {
    public final State state;

    public GifImageDrawable(FrameLoader frameLoader) {
        this.state = new State(frameLoader);
    }

    @Override
    public void draw(Canvas canvas) {
        // Frames are not decoded here; the drawable only carries the GIF's data.
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT fits a drawable that paints nothing, so whatever lies behind it shows
        // through.
        return PixelFormat.TRANSPARENT;
    }

    public static final class State {
        public final FrameLoader frameLoader;

        public State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
