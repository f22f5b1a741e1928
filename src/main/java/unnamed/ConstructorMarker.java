package unnamed;

/** Marks a constructor overload apart from the others; carries nothing. */
public final class ConstructorMarker {
}
