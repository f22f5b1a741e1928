/*
 * The four phases a touch event can report: start, end, move and cancel.
 */
package unnamed;

public enum TouchEventKind {
    START,
    END,
    MOVE,
    CANCEL
}
