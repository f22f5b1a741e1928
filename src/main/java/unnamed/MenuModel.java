package unnamed;

/**
 * A menu handed to MenuCallback.
 */
public final class MenuModel {
}
