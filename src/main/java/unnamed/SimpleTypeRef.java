/*
 * Base type of the model, holding a constructor, its arguments and a nullable mark; stub and
 * captured subclasses override makeNullableAsSpecified to keep their own class.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A type of the model: a constructor, its arguments and a nullable mark. Equal types are equal
 * objects.
 */
public class SimpleTypeRef implements FlexibleTypeRef, TypeParameterRef, TypeParameterOwner {
    public final TypeConstructorNode constructor;
    public final List<TypeArgumentRef> arguments;
    public final boolean nullable;

    public SimpleTypeRef(TypeConstructorNode constructor, boolean nullable, TypeArgumentRef... arguments) {
        // Arrays.asList wraps the varargs array itself, so the arguments keep the order given.
        this(constructor, nullable, Arrays.asList(arguments));
    }

    public SimpleTypeRef(TypeConstructorNode constructor, boolean nullable, List<TypeArgumentRef> arguments) {
        this.constructor = constructor;
        this.nullable = nullable;
        this.arguments = arguments;
    }

    public TypeConstructorNode getConstructor() {
        return constructor;
    }

    public SimpleTypeRef makeNullableAsSpecified(boolean nullable) {
        // Returns this when the mark already matches, so a call that changes nothing allocates
        // nothing.
        return nullable == this.nullable ? this : new SimpleTypeRef(constructor, nullable, arguments);
    }

    @Override
    public boolean equals(Object other) {
        // Constructors are compared by identity and classes must match exactly, so a StubTypeRef
        // never equals a plain SimpleTypeRef with the same fields.
        return other != null && other.getClass() == getClass() && ((SimpleTypeRef) other).constructor == constructor
                && ((SimpleTypeRef) other).nullable == nullable && ((SimpleTypeRef) other).arguments.equals(arguments);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(constructor, nullable, arguments);
    }

    @Override
    public String toString() {
        // Swaps the list's brackets for angle brackets and appends ? when nullable; a type with no
        // arguments prints no brackets at all.
        return constructor + (arguments.isEmpty() ? "" : arguments.toString().replace('[', '<').replace(']', '>')) + (nullable ? "?" : "");
    }
}
