/*
 * Clickable text span that, when tapped, sends an ActionTask with the React surface id and its
 * actionId through the React event dispatcher. It can also paint a background color behind its
 * text.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.react.bridge.ReactContext;

public final class ActionLinkSpan extends ClickableSpan implements ActionSpanHolder {
    public boolean hasBackground;
    public int backgroundColor;
    public final int actionId;

    public ActionLinkSpan(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // The widget's context must be a ReactContext; any other context makes this cast throw
        // ClassCastException.
        ReactContext rc = (ReactContext) context;
        ReactUtils.getEventDispatcher(rc).dispatchEvent(
                new ActionTask(ReactUtils.getSurfaceId(rc), this.actionId, 7)
        );
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link color and underline are not
        // applied. bgColor changes only when hasBackground is set.
        if (this.hasBackground) {
            ds.bgColor = this.backgroundColor;
        }
    }
}
