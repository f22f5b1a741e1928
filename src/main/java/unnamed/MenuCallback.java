/*
 * Notified when menus close and asked to handle sub-menu openings.
 */
package unnamed;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    /** True when the callback handled the opening of the sub-menu. */
    boolean onOpenSubMenu(MenuModel subMenu);
}
