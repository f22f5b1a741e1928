package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
    Object COMPANION = new Object();

    Rect computeCurrentWindowBounds(Activity activity);
}
