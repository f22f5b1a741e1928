/*
 * The node that every type in the model points to. A kind code decides how getSupertypes treats
 * it. Its parameters list is filled by TypeConstructorRef, and its supertypes list is filled by
 * addSupertype or directly. A captured node also carries the projection it captures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor of types: a class with its type parameters and supertypes, or a type parameter,
 * stub, error, integer literal or captured constructor. Any and Nothing are the two shared classes.
 */
public class TypeConstructorNode implements TypeEqualityMode {
    /**
     * Plain int codes stored in kind; getSupertypes switches on them, and any value it does not
     * list falls to its default case.
     */
    public static final int CLASS = 0;
    public static final int PARAMETER = 1;
    public static final int STUB = 2;
    public static final int ERROR = 3;
    public static final int LITERAL = 4;
    public static final int CAPTURED = 5;
    public static final int INTERSECTION = 6;
    /**
     * Any and Nothing are shared identities, checked with == by isAnyConstructor and
     * isNothingConstructor; only Nothing is built final.
     */
    public static final TypeConstructorNode ANY = new TypeConstructorNode("Any", CLASS);
    public static final TypeConstructorNode NOTHING = new TypeConstructorNode("Nothing", CLASS, true);

    public final String name;
    public final int kind;
    public final boolean isFinal;
    /**
     * Filled by TypeConstructorRef's constructor, one entry per parameter, in creation order.
     */
    public final List<TypeConstructorRef> parameters = new ArrayList<>();
    /** For a literal, the types it may have; for a parameter, its upper bounds. */
    public final List<SimpleTypeRef> supertypes = new ArrayList<>();
    /** The declaration behind the constructor: the parameter for a parameter's types, else itself. */
    public Object classifier = this;
    /** The projection that a captured constructor captures. */
    public TypeArgumentRef projection;

    public TypeConstructorNode(String name, int kind) {
        this(name, kind, false);
    }

    public TypeConstructorNode(String name, int kind, boolean isFinal) {
        this.name = name;
        this.kind = kind;
        this.isFinal = isFinal;
    }

    /**
     * Returns the classifier field, which TypeConstructorRef overwrites for parameter nodes;
     * substitute matches on this.
     */
    public Object getClassifier() {
        return classifier;
    }

    @Override
    public String toString() {
        return name;
    }
}
