/*
 * Answers the subtype checker's Metadata queries by reading the model's fields directly. Every
 * TypeRef is cast to SimpleTypeRef, or read as ArgumentPairRef when it is flexible, and every
 * ConstructorRef is cast to TypeConstructorNode, so an object of any other class throws
 * ClassCastException. The real work is in three places. getSupertypes gives default supertypes for
 * each constructor kind, normalize captures projected arguments, and substitutionFilter rewrites a
 * generic class's supertype with a subtype's arguments. The walks in TypeSubstitutionHelper drive
 * getSupertypes and the filters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The type system over the library's own type model (SimpleTypeRef and its kinds, TypeConstructorNode,
 * TypeConstructorRef, TypeArgumentRef), which the subtype checker asks through Metadata. The model
 * has no type aliases, value, data, enum, inline or expect classes, raw types, annotations or caches:
 * the queries about them answer false, null or nothing.
 */
public final class TypeCheckerContext implements Metadata {
    /**
     * This is Any?. It is the default bound of a parameter or stub that has none and the supertype
     * of a captured in or star projection. Made not-nullable, it is the default supertype of a
     * class that has none.
     */
    private static final SimpleTypeRef NULLABLE_ANY = new SimpleTypeRef(TypeConstructorNode.ANY, true);

    /**
     * Each check gets fresh state with errorTypesEqual false; its deque and set stay null until
     * TypeCheckState.initialize runs.
     */
    public TypeCheckState newTypeCheckState() {
        return new TypeCheckState(this, false);
    }

    /**
     * An unchecked cast used by every type query; a non-null object of another class fails here
     * with ClassCastException.
     */
    private static SimpleTypeRef type(Object type) {
        return (SimpleTypeRef) type;
    }

    private static TypeConstructorNode node(ConstructorRef constructor) {
        return (TypeConstructorNode) constructor;
    }

    private static List<TypeArgumentRef> arguments(TypeParameterOwner owner) {
        // A SimpleTypeRef lends its own argument list. Anything else is taken to be the list
        // itself, as a TypeIntersectionBuilder is.
        return owner instanceof SimpleTypeRef ? ((SimpleTypeRef) owner).arguments : (List<TypeArgumentRef>) owner;
    }

    @Override
    public FlexibleTypeRef getSupertypeChain(ClassifierRef classifier) {
        return null;
    }

    @Override
    public boolean isIntersectionConstructor(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.INTERSECTION;
    }

    @Override
    public boolean isTypeAliasOf(TypeRef type) {
        return false;
    }

    @Override
    public boolean isValueClass(ClassifierRef classifier) {
        return false;
    }

    @Override
    public void addSupertype(ClassifierRef classifier, ConstructorRef constructor) {
        // Casts the classifier to SimpleTypeRef and appends it to the node's own supertypes list,
        // which getSupertypes later returns. The same supertype can be added twice.
        node(constructor).supertypes.add(type(classifier));
    }

    @Override
    public CaptureStatus getCaptureStatus(CapturedTypeRef captured) {
        return captured.status;
    }

    @Override
    public SimpleTypeRef getAbbreviatedType(TypeRef type) {
        return null;
    }

    @Override
    public boolean isAnnotated(CapturedTypeRef captured) {
        return false;
    }

    @Override
    public boolean isCaptured(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.CAPTURED;
    }

    @Override
    public TypeArgumentRef getTypeArgumentAt(TypeRef type, int index) {
        // Throws IndexOutOfBoundsException when index is outside the type's arguments;
        // getArgumentOrNull answers null past the end instead.
        return type(type).arguments.get(index);
    }

    @Override
    public Set getNestedClassNames(ClassifierRef classifier) {
        return Collections.emptySet();
    }

    @Override
    public boolean isDeprecated(CapturedTypeRef captured) {
        return false;
    }

    @Override
    public boolean isReified(ConstructorRef constructor) {
        return false;
    }

    @Override
    public FlexibleTypeRef getFileOwner(ArgumentPairRef pair) {
        return null;
    }

    @Override
    public VarianceKind getArgumentVariance(TypeArgumentRef argument) {
        return argument.variance;
    }

    @Override
    public FlexibleTypeRef getModuleOwner(ArgumentPairRef pair) {
        return null;
    }

    @Override
    public FlexibleTypeRef getFlexibleLowerBound(TypeRef type) {
        // A flexible type gives its lower bound, and any other type is cast and returned as its
        // own bound. TypeCheckOptions.LOWER_BOUND routes walks through here.
        return type instanceof ArgumentPairRef ? ((ArgumentPairRef) type).lowerBound : type(type);
    }

    @Override
    public boolean isFunctionType(ConstructorRef constructor) {
        return false;
    }

    @Override
    public FlexibleTypeRef getPackageScope(ArgumentPairRef pair) {
        return null;
    }

    @Override
    public TypeConstructorNode getCompanionClass(ClassifierRef classifier) {
        return null;
    }

    @Override
    public boolean isDenotable(ConstructorRef constructor) {
        // Class and type-parameter constructors are denotable; stub, error, literal, captured and
        // intersection ones are not.
        return isClassConstructor(constructor) || node(constructor).kind == TypeConstructorNode.PARAMETER;
    }

    @Override
    public TypeParameterOwner getTypeParameters(ClassifierRef classifier) {
        // A SimpleTypeRef is its own argument-list owner, so getArgumentAt and getArgumentListSize
        // then read its arguments.
        return type(classifier);
    }

    @Override
    public TypeArgumentRef getParameterType(ClassifierRef classifier, int index) {
        return type(classifier).arguments.get(index);
    }

    @Override
    public CapturedTypeRef getCanonicalClass(ClassifierRef classifier) {
        return null;
    }

    @Override
    public FlexibleTypeRef getCompanionObject(ClassifierRef classifier) {
        return null;
    }

    @Override
    public TypeConstructorRef getTypeArgument(ConstructorRef constructor, int index) {
        // Parameters are indexed in the order their TypeConstructorRef objects were created with
        // this node as owner.
        return node(constructor).parameters.get(index);
    }

    @Override
    public void clearCache(ClassifierRef classifier) {
    }

    /** True when the parameter is bounded by a type of the constructor, as T : Comparable<T>. */
    @Override
    public boolean isSameParameter(TypeConstructorRef parameter, ConstructorRef constructor) {
        // Compares each bound's constructor by identity, so the bound's nullability and arguments
        // are ignored. A parameter with no added bounds answers false.
        for (SimpleTypeRef bound : parameter.constructor.supertypes) {
            if (bound.constructor == constructor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SimpleTypeRef getArgumentType(TypeArgumentRef argument) {
        return argument.type;
    }

    @Override
    public int getTypeParameterCount(ConstructorRef constructor) {
        return node(constructor).parameters.size();
    }

    @Override
    public CapturedTypeRef getContainingClass(FlexibleTypeRef type) {
        return null;
    }

    @Override
    public void resetClassCache(ClassifierRef classifier) {
    }

    @Override
    public boolean isInterface(ClassifierRef classifier) {
        return false;
    }

    @Override
    public boolean isEnumClass(ClassifierRef classifier) {
        return false;
    }

    @Override
    public boolean isSameClass(ClassifierRef first, ClassifierRef second) {
        // Uses equals, whereas areEqualConstructors compares identity.
        return first.equals(second);
    }

    @Override
    public TypeArgumentRef getArgumentAt(TypeParameterOwner owner, int index) {
        return arguments(owner).get(index);
    }

    @Override
    public SimpleTypeRef commonSupertype(TypeOperand first, TypeOperand second) {
        return null;
    }

    @Override
    public AnnotationTargetRef getAnnotationTarget(CapturedTypeRef captured) {
        return null;
    }

    @Override
    public boolean isStarProjection(TypeArgumentRef argument) {
        // A null type alone marks a star, whatever variance is stored with it.
        return argument.type == null;
    }

    @Override
    public TypeRef makeDefinitelyNotNull(TypeRef type) {
        // Tries the captured type's approximation first; when approximateCapturedType gives null,
        // the result is a not-nullable copy of the type.
        SimpleTypeRef definitelyNotNull = ClassicTypeChecker.approximateCapturedType(type(type), false);
        return definitelyNotNull != null ? definitelyNotNull : type(type).makeNullableAsSpecified(false);
    }

    @Override
    public int getArgumentListSize(TypeParameterOwner owner) {
        return arguments(owner).size();
    }

    @Override
    public boolean isRawType(TypeRef type) {
        return false;
    }

    @Override
    public void recordTypeUsage(TypeRef type) {
    }

    @Override
    public Collection getSupertypes(ConstructorRef constructor) {
        TypeConstructorNode node = node(constructor);
        switch (node.kind) {
            case TypeConstructorNode.CLASS:
                // Any and Nothing keep exactly their own lists, which may be empty, so a walk ends
                // there. Any other class with no added supertypes gets a single not-nullable Any.
                boolean top = node == TypeConstructorNode.ANY || node == TypeConstructorNode.NOTHING;
                return top || !node.supertypes.isEmpty() ? node.supertypes : Collections.singletonList(NULLABLE_ANY.makeNullableAsSpecified(false));
            case TypeConstructorNode.PARAMETER:
            case TypeConstructorNode.STUB:
                // A parameter or stub without bounds is bounded by Any?, so a walk through it
                // meets a nullable node.
                return node.supertypes.isEmpty() ? Collections.singletonList(NULLABLE_ANY) : node.supertypes;
            case TypeConstructorNode.CAPTURED:
                // An in or star projection bounds the captured type from below only.
                TypeArgumentRef projection = node.projection;
                // For a captured out String, or invariant String, the single supertype is String;
                // for a captured in String or a star it is Any?.
                return Collections.singletonList(projection.type == null || projection.variance == VarianceKind.IN ? NULLABLE_ANY : projection.type);
            default:
                // Error, literal and intersection nodes return their own list, not a copy, so
                // callers must not change it.
                return node.supertypes;
        }
    }

    @Override
    public boolean isDataClass(ClassifierRef classifier) {
        return false;
    }

    @Override
    public boolean isMarkedNullable(TypeRef type) {
        return false;
    }

    @Override
    public boolean isDefinitelyNotNull(TypeRef type) {
        // Only a CapturedTypeApproximation counts as definitely not null; null and every other
        // type answer false.
        return type instanceof CapturedTypeApproximation;
    }

    @Override
    public TypeArgumentRef getTypeOfParameter(ArgumentSource source) {
        return null;
    }

    @Override
    public boolean isNothingConstructor(ConstructorRef constructor) {
        // Compares identity with the shared NOTHING node, so a separately built node named Nothing
        // does not count.
        return constructor == TypeConstructorNode.NOTHING;
    }

    @Override
    public boolean areEqualConstructors(ConstructorRef first, ConstructorRef second) {
        return first == second;
    }

    @Override
    public ConstructorSet getConstructors(ClassifierRef classifier) {
        return null;
    }

    @Override
    public boolean isInline(ClassifierRef classifier) {
        return false;
    }

    @Override
    public int getArgumentCount(TypeRef type) {
        return type(type).arguments.size();
    }

    @Override
    public boolean isExpect(ClassifierRef classifier) {
        return false;
    }

    @Override
    public boolean isErrorType(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.ERROR;
    }

    @Override
    public FlexibleTypeRef getClassifierOf(TypeParameterRef parameter) {
        return null;
    }

    @Override
    public SimpleTypeRef intersectTypes(ArrayList types) {
        // A single type is returned as it is, so intersecting [String] gives String. Any other
        // list, even an empty one, is wrapped in a not-nullable type over a new
        // IntersectionConstructorRef.
        return types.size() == 1 ? type(types.get(0)) : new SimpleTypeRef(new IntersectionConstructorRef(types), false);
    }

    /** The type that an in-projection bounds a captured type with from below, else null. */
    @Override
    public SimpleTypeRef getLowerType(CapturedTypeRef captured) {
        TypeArgumentRef projection = captured.constructor.projection;
        // Only an in projection gives a lower type; out and invariant projections answer null.
        return projection.variance == VarianceKind.IN ? projection.type : null;
    }

    @Override
    public TypeBounds getFlexibleTypeBounds(TypeRef type) {
        return null;
    }

    @Override
    public FlexibleTypeRef getPackageFragment(ArgumentPairRef pair) {
        return null;
    }

    @Override
    public boolean isNullable(TypeRef type) {
        // Reads the upper bound's mark. A flexible type whose upper bound is nullable therefore
        // counts as nullable even when its lower bound is not, while hasNullableMark reads only
        // the type's own mark.
        return hasNullableMark(getUpperBound(type));
    }

    @Override
    public TypeConstructorNode getConstructorOf(TypeRef type) {
        return type(type).constructor;
    }

    @Override
    public FlexibleTypeRef getSealedSubclasses(ClassifierRef classifier) {
        return null;
    }

    @Override
    public FlexibleTypeRef getDefaultType(TypeRef type) {
        return null;
    }

    @Override
    public VarianceKind getProjectionKind(TypeConstructorRef parameter) {
        return parameter.variance;
    }

    @Override
    public ArgumentPairRef getDeclarationOwner(TypeRef type) {
        return null;
    }

    @Override
    public FlexibleTypeRef getUpperBound(TypeRef type) {
        return type instanceof ArgumentPairRef ? ((ArgumentPairRef) type).upperBound : type(type);
    }

    @Override
    public TypeParameterOwner asArgumentList(TypeNode type) {
        return type(type);
    }

    @Override
    public CapturedTypeRef asCapturedTypeRef(TypeRef type) {
        return type instanceof CapturedTypeRef ? (CapturedTypeRef) type : null;
    }

    @Override
    public FlexibleTypeRef asSimpleType(TypeRef type) {
        // A flexible type is not simple here and answers null.
        return type instanceof ArgumentPairRef ? null : type(type);
    }

    @Override
    public TypeArgumentRef asTypeArgument(SimpleTypeRef type) {
        // A plain type used as an argument is invariant; normalize wraps each captured type this
        // way.
        return new TypeArgumentRef(VarianceKind.INV, type);
    }

    @Override
    public void assertNotFlexible(TypeRef type) {
        // Rejects only flexible types; every other type passes unchecked.
        if (type instanceof ArgumentPairRef) {
            throw new IllegalArgumentException("Flexible type: " + type);
        }
    }

    @Override
    public void assertSimple(TypeRef type) {
        if (!(type instanceof SimpleTypeRef)) {
            throw new IllegalArgumentException("Not a type of the model: " + type);
        }
    }

    @Override
    public void checkTypeConstructor(TypeNode type, ConstructorRef constructor) {
        // The cast in node() is the constructor check: anything but a TypeConstructorNode throws
        // ClassCastException.
        assertSimple(type);
        node(constructor);
    }

    @Override
    public FlexibleTypeRef errorReplacement(TypeRef type) {
        return type(type).makeNullableAsSpecified(false);
    }

    @Override
    public TypeArgumentRef getArgumentOrNull(TypeRef type, int index) {
        List<TypeArgumentRef> arguments = type(type).arguments;
        // Answers null past the end instead of throwing, but a negative index still throws.
        return index < arguments.size() ? arguments.get(index) : null;
    }

    @Override
    public TypeConstructorNode getCapturedConstructor(CapturedTypeRef captured) {
        return captured.constructor;
    }

    @Override
    public Set getIntersectedTypes(TypeRef type) {
        // Gives the constructor's supertypes in the order getSupertypes returns them, with
        // duplicates dropped by equals.
        return new LinkedHashSet(getSupertypes(getConstructorOf(type)));
    }

    @Override
    public TypeArgumentRef getProjection(TypeConstructorNode constructor) {
        return constructor.projection;
    }

    @Override
    public boolean hasNullableMark(TypeRef type) {
        return type(type).nullable;
    }

    @Override
    public boolean isAnyConstructor(ConstructorRef constructor) {
        return constructor == TypeConstructorNode.ANY;
    }

    @Override
    public boolean isClassConstructor(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.CLASS;
    }

    @Override
    public boolean isClassType(TypeRef type) {
        return isClassConstructor(getConstructorOf(type));
    }

    @Override
    public boolean isError(TypeRef type) {
        return isErrorType(getConstructorOf(type));
    }

    @Override
    public boolean isFinalClassConstructor(ConstructorRef constructor) {
        // Only class constructors can be final; of the shared nodes, only NOTHING is built final.
        return isClassConstructor(constructor) && node(constructor).isFinal;
    }

    @Override
    public boolean isLiteralConstructor(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.LITERAL;
    }

    @Override
    public boolean isLiteralType(TypeRef type) {
        return isLiteralConstructor(getConstructorOf(type));
    }

    @Override
    public boolean isOldCapturedType(CapturedTypeRef captured) {
        return false;
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeRef captured) {
        // A star projection has a null type, for which isDefinitelyNotNull answers false.
        return isDefinitelyNotNull(captured.constructor.projection.type);
    }

    @Override
    public boolean isStubConstructor(ConstructorRef constructor) {
        return node(constructor).kind == TypeConstructorNode.STUB;
    }

    @Override
    public boolean isStubType(TypeRef type) {
        // Checks the Java class, whereas isStubConstructor checks the constructor's kind.
        return type instanceof StubTypeRef;
    }

    @Override
    public TypeRef makeNullable(TypeRef type) {
        return type(type).makeNullableAsSpecified(true);
    }

    @Override
    public FlexibleTypeRef normalize(TypeNode type) {
        SimpleTypeRef simple = type(type);
        List<TypeArgumentRef> arguments = new ArrayList<>();
        boolean captured = false;
        for (TypeArgumentRef argument : simple.arguments) {
            // An argument is projected when it is a star or has in or out variance. Each projected
            // argument becomes an invariant argument holding a new CapturedTypeRef with status
            // FOR_SUBTYPING.
            boolean projected = argument.type == null || argument.variance != VarianceKind.INV;
            captured |= projected;
            arguments.add(projected ? asTypeArgument(new CapturedTypeRef(argument, CaptureStatus.FOR_SUBTYPING)) : argument);
        }
        // Null means no argument was projected. Otherwise the result keeps the constructor and
        // nullability; for example, List<out T, String> becomes List<captured out T, String>,
        // while Map<K, V> gives null.
        return captured ? new SimpleTypeRef(simple.constructor, simple.nullable, arguments) : null;
    }

    /** Puts the type's arguments in place of its constructor's parameters in each supertype. */
    @Override
    public TypeSupertypeFilter substitutionFilter(TypeRef type) {
        // The filter ignores the walk state and rewrites each supertype it meets by substituting
        // the arguments of the type given here.
        return (state, supertype) -> substitute(type(supertype), type(type));
    }

    private static SimpleTypeRef substitute(SimpleTypeRef type, SimpleTypeRef by) {
        // A parameter node's classifier is its TypeConstructorRef, so this finds the parameter's
        // position among the parameters of by's class. A class node's classifier is the node
        // itself, which never matches.
        int index = by.constructor.parameters.indexOf(type.constructor.classifier);
        if (index >= 0) {
            // by must have at least as many arguments as its constructor has parameters, or this
            // get throws.
            SimpleTypeRef value = by.arguments.get(index).type;
            // A star argument becomes Any?. A nullable reference T? makes the value nullable, and
            // a plain T uses the value as given.
            return value == null ? NULLABLE_ANY : type.nullable ? value.makeNullableAsSpecified(true) : value;
        }
        List<TypeArgumentRef> arguments = new ArrayList<>();
        for (TypeArgumentRef argument : type.arguments) {
            // Otherwise the substitution recurses into the arguments, keeping each variance and
            // leaving stars alone. Example: for class B<T> with supertype A<List<T>>, substituting
            // by B<String> gives A<List<String>>.
            arguments.add(argument.type == null ? argument : new TypeArgumentRef(argument.variance, substitute(argument.type, by)));
        }
        return new SimpleTypeRef(type.constructor, type.nullable, arguments);
    }
}
