/*
 * Names the constructor after the list's text and records each intersected type as a supertype, in
 * list order.
 */
package unnamed;

import java.util.List;

/**
 * The constructor of an intersection type: its supertypes are the intersected types.
 */
public final class IntersectionConstructorRef extends TypeConstructorNode {
    public IntersectionConstructorRef(List<SimpleTypeRef> types) {
        super(types.toString(), INTERSECTION);
        supertypes.addAll(types);
    }
}
