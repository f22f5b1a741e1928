/*
 * Combines unrelated services behind one class whose int kind picks the behaviour of convert and
 * getReturnType, while the other interface methods ignore it. Most of the code is a static subtype
 * checker over an abstract type system reached through TypeCheckState.typeSystem. isSubtypeCore
 * runs quick checks for captured, intersection and error types, then a nullability check, then a
 * literal-type check, and finally collects the sub side's supertypes that carry the super side's
 * constructor and compares their arguments by variance in argumentsAreSubtypes, which recurses
 * back through isSubtypeArgument. Every supertype walk borrows the state's shared deque and
 * visited set between initialize() and clear(), and argumentsDepth bounds the recursion. The rest
 * covers touch-event dispatch and filtering, a name-keyed TLS cipher suite registry, event-record
 * conversion, GIF and bitmap helpers, and reflective window bounds with a fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.kotlin.records.Record;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each instance is fixed to one kind at construction. Only convert and getReturnType read it, so
 * for the other interface methods all twelve shared variants behave alike.
 */
public class ClassicTypeChecker implements WindowBoundsCalculator, BitmapStore, ResourceFileEncoder, DeclarationFilter, ComponentCreator, MenuCallback, ArrayLengthReader, LoaderFactory, ValueConverter, ObjectResetter, InstanceProvider {
    public static ClassicTypeChecker defaultInstance = null;
    /**
     * Callers pass variantOne as the first argument of isSubtypeArgument, which never reads it, so
     * any instance would give the same result there.
     */
    public static final ClassicTypeChecker variantOne = new ClassicTypeChecker(1);
    public static final ClassicTypeChecker variantTwo = new ClassicTypeChecker(2);
    public static final ClassicTypeChecker variantThree = new ClassicTypeChecker(3);
    public static final ClassicTypeChecker variantFour = new ClassicTypeChecker(4);
    public static final ClassicTypeChecker variantFive = new ClassicTypeChecker(5);
    public static final ClassicTypeChecker variantSix = new ClassicTypeChecker(6);
    public static final ClassicTypeChecker variantSeven = new ClassicTypeChecker(7);
    public static final ClassicTypeChecker variantEight = new ClassicTypeChecker(8);
    public static final ClassicTypeChecker variantNine = new ClassicTypeChecker(9);
    public static final ClassicTypeChecker variantTen = new ClassicTypeChecker(10);
    public static final ClassicTypeChecker variantEleven = new ClassicTypeChecker(11);
    public static final ClassicTypeChecker variantTwelve = new ClassicTypeChecker(12);
    /**
     * convert treats 5 as a boolean array, treats 6 as null only, and treats any other value as a
     * Record. getReturnType maps 5 to BOOLEAN_ARRAY and every other value to MAP.
     */
    public final int kind;

    public ClassicTypeChecker(int kind) {
        this.kind = kind;
    }

    /**
     * Searches subType's arguments depth-first for one whose type is superType. A match by
     * constructor counts only when both sides expand to value classes. Returns the constructor
     * parameter at that index, and the first match in argument order wins. Returns null when
     * nothing matches.
     */
    public static TypeConstructorRef findTypeParameterForArgument(Metadata c, TypeRef subType, TypeRef superType) {
        // Index i always refers to the type being searched at the current recursion level, so a
        // nested match returns a parameter of the inner type. For subType List<Box<T>> and
        // superType T, index 0 gives Box<T>, which does not match. The search then recurses into
        // Box<T>, where T matches at index 0, so the result is Box's parameter 0 and not List's.
        int size = c.getArgumentCount(subType);
        for (int i = 0; i < size; i++) {
            TypeArgumentRef argument = c.getTypeArgumentAt(subType, i);
            // A star projection has no usable type, so it is turned into null and skipped like a
            // missing argument.
            if (c.isStarProjection(argument)) {
                argument = null;
            }
            if (argument != null) {
                TypeParameterRef argumentType = c.getArgumentType(argument);
                if (argumentType != null) {
                    boolean bothValueClasses = c.isValueClass(c.getFlexibleLowerBound(argumentType)) && c.isValueClass(c.getFlexibleLowerBound(superType));
                    boolean sameType = argumentType.equals(superType);
                    if (sameType || bothValueClasses && Intrinsics.areEqual(c.getConstructorOf(argumentType), c.getConstructorOf(superType))) {
                        return c.getTypeArgument(c.getConstructorOf(subType), i);
                    }
                    // Recursion happens before the loop moves to the next index, which makes the
                    // search depth-first and means a deep match in an early argument beats a
                    // shallow match in a later one.
                    TypeConstructorRef found = findTypeParameterForArgument(c, argumentType, superType);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * recordTypeUsage runs whenever the constructor is a stub, even when the nullability or raw
     * checks below then give false.
     */
    public static boolean isSimpleCapturedStub(Metadata c, TypeRef subType) {
        if (!c.isStubConstructor(c.getConstructorOf(subType))) {
            return false;
        }
        c.recordTypeUsage(subType);
        return !c.isNullable(subType) && !c.isMarkedNullable(subType) && !c.isRawType(subType);
    }

    public static boolean argumentsAreSubtypes(TypeCheckState state, TypeParameterOwner typeParameterOwner, TypeNode superType) {
        Metadata c = state.typeSystem;
        TypeConstructorNode constructor = c.typeConstructor(superType);
        // The owner, the constructor's parameter list and superType's own arguments must all have
        // the same length. Any mismatch fails at once, before any argument is compared.
        int ownerSize = c.getArgumentListSize(typeParameterOwner);
        int parameterCount = c.getTypeParameterCount(constructor);
        if (ownerSize != parameterCount || ownerSize != c.getArgumentCount(superType)) {
            return false;
        }
        for (int i = 0; i < parameterCount; i++) {
            TypeArgumentRef argument = c.getTypeArgumentAt(superType, i);
            SimpleTypeRef argumentType = c.getArgumentType(argument);
            // An argument with no type on the super side is skipped and places no constraint on
            // the owner's argument at that index.
            if (argumentType != null) {
                TypeArgumentRef ownerArgument = c.getArgumentAt(typeParameterOwner, i);
                c.getArgumentVariance(ownerArgument);
                SimpleTypeRef ownerType = c.getArgumentType(ownerArgument);
                VarianceKind projectionKind = c.getProjectionKind(c.getTypeArgument(constructor, i));
                VarianceKind argumentVariance = c.getArgumentVariance(argument);
                // The declared variance and the use-site variance are combined. If either is INV,
                // the other one wins. If both are equal, that variance is kept. Otherwise the two
                // conflict and the result is null. For example, a declared OUT parameter used as
                // INV gives OUT, while a declared IN parameter used as OUT gives null.
                VarianceKind effectiveVariance = projectionKind == VarianceKind.INV ? argumentVariance : argumentVariance == VarianceKind.INV ? projectionKind : projectionKind == argumentVariance ? projectionKind : null;
                if (effectiveVariance == null) {
                    // A variance conflict ends the whole comparison with the state's
                    // errorTypesEqual flag instead of checking further arguments.
                    return state.errorTypesEqual;
                }
                if (effectiveVariance == VarianceKind.INV) {
                    markCapturedForSubtyping(c, ownerType, argumentType);
                    markCapturedForSubtyping(c, argumentType, ownerType);
                }
                // The depth counter lives on the shared state, so nested calls through
                // isSubtypeCore count toward the same limit of 100. It rises before the recursive
                // check and drops after it, so sibling arguments start at the same depth.
                int depth = state.argumentsDepth;
                if (depth > 100) {
                    Errors.report(ownerType, "Arguments depth is too high. Some related argument: ");
                    return false;
                }
                state.argumentsDepth = depth + 1;
                // The branch depends on VarianceKind's declaration order. Ordinal 0 requires the
                // super-side argument to be a subtype of the owner's argument, ordinal 1 requires
                // the reverse, and ordinal 2 requires subtyping in both directions through
                // isSubtypeOrEqual.
                int ordinal = effectiveVariance.ordinal();
                boolean isSubtype;
                if (ordinal == 0) {
                    isSubtype = isSubtypeArgument(variantOne, state, argumentType, ownerType);
                } else if (ordinal == 1) {
                    isSubtype = isSubtypeArgument(variantOne, state, ownerType, argumentType);
                } else if (ordinal == 2) {
                    isSubtype = isSubtypeOrEqual(state, ownerType, argumentType);
                } else {
                    Errors.unreachable();
                    return false;
                }
                state.argumentsDepth--;
                if (!isSubtype) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSubtypeArgument(ClassicTypeChecker kindTypeChecker, TypeCheckState state, TypeRef subType, TypeRef superType) {
        // Calling getClass throws NullPointerException for a null argument, so both types must be
        // non-null. Identical references then succeed without running the full check.
        subType.getClass();
        superType.getClass();
        return subType == superType || isSubtypeCore(state, subType, superType);
    }

    public static void markCapturedForSubtyping(Metadata c, TypeRef subType, TypeRef superType) {
        FlexibleTypeRef simpleType = c.asSimpleType(subType);
        if (simpleType instanceof CapturedTypeRef) {
            CapturedTypeRef capturedTypeRef = (CapturedTypeRef) simpleType;
            if (!c.isOldCapturedType(capturedTypeRef) && c.isStarProjection(c.getProjection(c.getCapturedConstructor(capturedTypeRef))) && c.getCaptureStatus(capturedTypeRef) == CaptureStatus.FOR_SUBTYPING) {
                c.getConstructorOf(superType);
            }
        }
    }

    /**
     * Returns the argument itself when it is already an approximation, and null when it is neither
     * a type-parameter type nor a stub. Otherwise it returns a non-nullable wrapped copy when
     * capture is needed.
     */
    public static CapturedTypeApproximation approximateCapturedType(SimpleTypeRef typeArgument, boolean allowAbbreviation) {
        // Calling getClass on typeArgument throws NullPointerException for null input before any
        // checks run.
        typeArgument.getClass();
        if (typeArgument instanceof CapturedTypeApproximation) {
            return (CapturedTypeApproximation) typeArgument;
        }

        Object classifier = typeArgument.getConstructor().getClassifier();
        boolean isTypeParameter = classifier instanceof TypeConstructorRef;

        if (!isTypeParameter && !(typeArgument instanceof StubTypeRef)) {
            return null;
        }

        boolean shouldCapture = false;
        TypeIntersectionRef typeIntersectionRef = classifier instanceof TypeIntersectionRef ? (TypeIntersectionRef) classifier : null;

        // An intersection classifier that is not marked is always captured. Every other case
        // depends on the flags below.
        if (typeIntersectionRef != null && !typeIntersectionRef.isMarked) {
            shouldCapture = true;
        } else {
            // When allowAbbreviation is set and the classifier is a TypeConstructorRef,
            // needsApproximation decides. Otherwise capture is needed when the unwrapped type does
            // not match the LOWER_BOUND filter, checked with a fresh state from the shared
            // context.
            shouldCapture = allowAbbreviation && typeArgument.getConstructor().getClassifier() instanceof TypeConstructorRef
                    ? TypeUtils.needsApproximation(typeArgument)
                    : !TypeSubstitutionHelper.matchesFilter(SharedInstances.typeCheckerContext.newTypeCheckState(), TypeWrapper.unwrap(typeArgument), TypeCheckOptions.LOWER_BOUND);
        }

        if (shouldCapture) {
            if (typeArgument instanceof ArgumentPairRef) {
                Intrinsics.areEqual(((ArgumentPairRef) typeArgument).lowerBound.getConstructor(), ((ArgumentPairRef) typeArgument).upperBound.getConstructor());
            }

            // allowAbbreviation is passed into the new approximation as well as steering the
            // decision above.
            return new CapturedTypeApproximation(TypeWrapper.unwrap(typeArgument).makeNullableAsSpecified(false), allowAbbreviation);
        }

        return null;
    }

    /**
     * One event is obtained per target, in list order, and each carries that target's viewTag with
     * the same MotionEvent and kind. An empty list dispatches nothing.
     */
    public static final void dispatchTouchEvent(String name, final TouchEventKind kind, final MotionEvent touchEvent, final ArrayList<ViewTarget> targetInfos, final EventDispatcher eventDispatcher) {
        for (ViewTarget targetInfo : targetInfos) {
            eventDispatcher.dispatchEvent(TouchEvents.obtain(name, targetInfo.viewTag, kind, touchEvent, null));
        }
    }

    /**
     * Returns a copy of the list, and the input list is never modified. When keepAll is false,
     * entries after the top view are dropped unless they are the pointer event's view. Everything
     * from the top view backwards is kept.
     */
    public static final ArrayList filterTouchTargets(List<ViewTarget> list, ViewHandle pointerEventView, ViewHandle topView, boolean keepAll) {
        // For list [A, B, top, C, ptr, D], the walk runs from the end. D is dropped, ptr is kept,
        // C is dropped, top sets the flag, and B and A are kept, giving [A, B, top, ptr]. If
        // topView never appears, every entry except pointer-view entries is dropped.
        ArrayList targets = new ArrayList(list);
        if (!keepAll) {
            // Walk from the innermost target outwards, dropping targets until the top view is reached
            boolean reachedTopView = false;
            for (int lastIndex = list.size() - 1; -1 < lastIndex; lastIndex--) {
                View view = list.get(lastIndex).view;
                if (!reachedTopView && !Checks.isSameView(view, topView) && !Checks.isSameView(view, pointerEventView)) {
                    // Removal by index stays correct because the walk runs backwards. Removing at
                    // lastIndex only shifts entries above it, and those have already been visited,
                    // so lower indices in the copy still line up with the original list.
                    targets.remove(lastIndex);
                } else if (!reachedTopView && Checks.isSameView(view, topView)) {
                    reachedTopView = true;
                }
            }
        }
        return targets;
    }

    /**
     * Registers under name and replaces any suite already stored there. The checker argument is not
     * read.
     */
    public static final TlsCipherSuite createCipherSuite(ClassicTypeChecker checker, String name) {
        TlsCipherSuite suite = new TlsCipherSuite(name);
        TlsCipherSuite.INSTANCES.put(name, suite);
        return suite;
    }

    /**
     * Returns at the first target matching either view. An empty list gives false.
     */
    public static final boolean containsTouchTarget(List<ViewTarget> list, ViewHandle pointerEventView, ViewHandle topView) {
        for (ViewTarget target : list) {
            if (Checks.isSameView(target.view, pointerEventView) || Checks.isSameView(target.view, topView)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Literal types qualify, and so does a captured type whose projection's type has a
     * literal upper bound.
     */
    public static final boolean isLiteralOrCapturedLiteralType(Metadata c, TypeNode type) {
        if (c.isLiteralType(type)) {
            return true;
        }
        if (type instanceof CapturedTypeRef) {
            // A projection with no type gives null here and fails the check.
            SimpleTypeRef projectionType = c.getArgumentType(c.getProjection(c.getCapturedConstructor((CapturedTypeRef) type)));
            if (projectionType != null && c.isLiteralType(c.getUpperBound(projectionType))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any intersected type has the same constructor as the other type. When
     * allowSubtypeWeakening is set, it is also true when the other type is a subtype of one of
     * them. An empty set gives false.
     */
    public static final boolean hasMatchingSupertype(Metadata c, TypeCheckState state, TypeNode literalType, TypeNode otherType, boolean allowSubtypeWeakening) {
        // isSubtypeCore calls this with a literal sub side and weakening off, and with a literal
        // super side and weakening on, so in the second case the non-literal sub type may also
        // satisfy it by being a subtype of an intersected type.
        Set set = c.getIntersectedTypes(literalType);
        if (set != null && !set.isEmpty()) {
            for (Object element : set) {
                TypeRef it = (TypeRef) element;
                if (!Intrinsics.areEqual(c.getConstructorOf(it), c.typeConstructor(otherType))
                        && (!allowSubtypeWeakening || !isSubtypeArgument(variantOne, state, otherType, it))) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    public static List collectSupertypesOfType(TypeCheckState state, TypeNode baseType, TypeEqualityMode targetConstructor) {
        TypeSupertypeFilter none = TypeCheckOptions.NONE;
        Metadata c = state.typeSystem;
        // The constructor check runs first, before any early return below.
        c.checkTypeConstructor(baseType, targetConstructor);
        // When the target is not a class constructor but the base is a class type, the method
        // skips both branches and returns DefaultImports.INSTANCE.
        if (c.isClassConstructor(targetConstructor) || !c.isClassType(baseType)) {
            if (!c.isFinalClassConstructor(targetConstructor)) {
                TypeCollector typeCollector = new TypeCollector();
                // The deque and visited set belong to the state and are reused by other walks, so
                // they are initialized before use and cleared before returning. The visited set
                // stops cycles in the supertype graph.
                state.initialize();
                ArrayDeque arrayDeque = state.supertypesDeque;
                VisitedSet visitedSet = state.supertypesSet;
                arrayDeque.push(baseType);
                while (!arrayDeque.isEmpty()) {
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    if (visitedSet.add(pop)) {
                        // A type that normalizes to null is used as it stands. Matching uses the
                        // normalized form, but the supertypes are still taken from the constructor
                        // of the type as popped.
                        TypeNode normalized = c.normalize(pop);
                        if (normalized == null) {
                            normalized = pop;
                        }
                        TypeSupertypeFilter filter;
                        if (c.areEqualConstructors(c.typeConstructor(normalized), targetConstructor)) {
                            // A type with the target constructor is collected and not expanded
                            // further, so supertypes of a match are never searched.
                            typeCollector.add(normalized);
                            filter = none;
                        } else if (c.getArgumentCount(normalized) == 0) {
                            // Zero-argument types are expanded with the LOWER_BOUND filter. Types
                            // with arguments use their own substitution filter, and a filter equal
                            // to NONE stops expansion of that branch.
                            filter = TypeCheckOptions.LOWER_BOUND;
                        } else {
                            filter = c.substitutionFilter(normalized);
                        }
                        if (filter.equals(none)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            arrayDeque.add(filter.transformType(state, (TypeRef) supertype));
                        }
                    }
                }
                state.clear();
                return typeCollector;
            }
            // A final target constructor cannot appear higher up, so only the base itself is
            // checked, and it is returned in normalized form when that exists.
            if (c.areEqualConstructors(c.typeConstructor(baseType), targetConstructor)) {
                FlexibleTypeRef normalized = c.normalize(baseType);
                return CollectionsKt.listOf(normalized != null ? normalized : baseType);
            }
        }
        return DefaultImports.INSTANCE;
    }

    public static List filterSupertypesByCapturedArguments(TypeCheckState state, TypeNode type, TypeEqualityMode targetConstructor) {
        List supertypes = collectSupertypesOfType(state, type, targetConstructor);
        Metadata c = state.typeSystem;
        // With fewer than two supertypes there is nothing to choose between, so the list is
        // returned unchanged.
        if (supertypes.size() >= 2) {
            ArrayList filtered = new ArrayList();
            // Keep only supertypes without captured type arguments
            candidates:
            for (Object element : supertypes) {
                TypeParameterOwner arguments = c.asArgumentList((TypeNode) element);
                int size = c.getArgumentListSize(arguments);
                for (int i = 0; i < size; i++) {
                    SimpleTypeRef argumentType = c.getArgumentType(c.getArgumentAt(arguments, i));
                    if ((argumentType != null ? c.asCaptured(argumentType) : null) != null) {
                        continue candidates;
                    }
                }
                filtered.add(element);
            }
            // If every supertype has a captured argument, the filter would leave nothing. For
            // [A<Cap1>, A<Cap2>] both are returned, while [A<Cap>, A<String>] gives [A<String>].
            if (!filtered.isEmpty()) {
                return filtered;
            }
        }
        return supertypes;
    }

    public static boolean isSubtypeCore(TypeCheckState state, TypeRef subType, TypeRef superType) {
        Metadata c = state.typeSystem;
        // Both sides are refined and then prepared before any comparison. The sub side is then
        // reduced to its flexible lower bound and the super side to its upper bound.
        SimpleTypeRef preparedSub = state.prepareType(state.refineType(subType));
        SimpleTypeRef preparedSuper = state.prepareType(state.refineType(superType));
        FlexibleTypeRef subLower = c.getFlexibleLowerBound(preparedSub);
        FlexibleTypeRef superUpper = c.getUpperBound(preparedSuper);
        Boolean quickResult;
        quickCheck:
        {
            if (!c.isError(subLower) && !c.isError(superUpper)) {
                c.assertNotFlexible(subLower);
                c.assertSimple(subLower);
                c.assertSimple(superUpper);
                CapturedTypeRef captured = c.asCapturedTypeRef(superUpper);
                TypeRef capturedLower;
                if (captured != null) {
                    capturedLower = c.getLowerType(captured);
                } else {
                    capturedLower = null;
                }
                // A captured super type with a lower type accepts any sub type of that lower type.
                // The lower type first takes on the super type's nullable or definitely-not-null
                // marking so that nullability is compared fairly.
                if (captured != null && capturedLower != null) {
                    if (c.hasNullableMark(superUpper)) {
                        capturedLower = c.makeNullable(capturedLower);
                    } else if (c.isDefinitelyNotNull(superUpper)) {
                        capturedLower = c.makeDefinitelyNotNull(capturedLower);
                    }
                    if (isSubtypeArgument(variantOne, state, subLower, capturedLower)) {
                        quickResult = Boolean.TRUE;
                        break quickCheck;
                    }
                }
                TypeConstructorNode superConstructor = c.typeConstructor(superUpper);
                // For an intersection super type, the sub type must be a subtype of every
                // component. An intersection with no components gives true.
                if (c.isIntersectionConstructor(superConstructor)) {
                    c.hasNullableMark(superUpper);
                    boolean allMatch = true;
                    for (Object supertype : c.getSupertypes(superConstructor)) {
                        if (!isSubtypeArgument(variantOne, state, subLower, (TypeRef) supertype)) {
                            allMatch = false;
                            break;
                        }
                    }
                    quickResult = allMatch;
                } else {
                    TypeConstructorNode subConstructor = c.typeConstructor(subLower);
                    // Past this point only a captured sub type, or an intersection made entirely
                    // of captured types, can be decided. Anything else leaves the quick result
                    // undecided.
                    if (!(subLower instanceof CapturedTypeRef)) {
                        if (!c.isIntersectionConstructor(subConstructor)) {
                            quickResult = null;
                            break quickCheck;
                        }
                        for (Object supertype : c.getSupertypes(subConstructor)) {
                            if (!(supertype instanceof CapturedTypeRef)) {
                                quickResult = null;
                                break quickCheck;
                            }
                        }
                    }
                    // The sub type is searched for among the super type's arguments. The quick
                    // check succeeds only when the parameter found is the same as the super type's
                    // constructor parameter.
                    TypeConstructorRef correspondingSupertype = findTypeParameterForArgument(c, superUpper, subLower);
                    if (correspondingSupertype != null && c.isSameParameter(correspondingSupertype, c.typeConstructor(superUpper))) {
                        quickResult = Boolean.TRUE;
                    } else {
                        quickResult = null;
                    }
                }
            } else if (state.errorTypesEqual) {
                quickResult = Boolean.TRUE;
            } else if (c.hasNullableMark(subLower) && !c.hasNullableMark(superUpper)) {
                quickResult = Boolean.FALSE;
            } else {
                FlexibleTypeRef subReplacement = c.errorReplacement(subLower);
                FlexibleTypeRef superReplacement = c.errorReplacement(superUpper);
                quickResult = ErrorTypeChecks.compareErrorTypes(c, subReplacement, superReplacement);
            }
        }
        // A null quick result means undecided, and the full check below continues.
        if (quickResult != null) {
            return quickResult;
        }

        FlexibleTypeRef lower = c.getFlexibleLowerBound(preparedSub);
        FlexibleTypeRef upper = c.getUpperBound(preparedSuper);
        TypeSupertypeFilter none = TypeCheckOptions.NONE;
        TypeSupertypeFilter lowerBound = TypeCheckOptions.LOWER_BOUND;
        // This nullability phase runs only when the super side is not nullable and the sub side
        // may still hold null, meaning it is neither definitely-not-null, marked nullable, a
        // not-null captured projection, nor matched by the LOWER_BOUND filter.
        if (!c.hasNullableMark(upper) && !c.isDefinitelyNotNull(lower) && !c.isMarkedNullable(lower)
                && (!(lower instanceof CapturedTypeRef) || !c.isProjectionNotNull((CapturedTypeRef) lower))
                && !TypeSubstitutionHelper.matchesFilter(state, lower, lowerBound)) {
            // A possibly-null sub type can never fit a definitely-not-null or UPPER_BOUND-matching
            // super type, and a class type gets no second chance through its supertypes.
            if (c.isDefinitelyNotNull(upper) || TypeSubstitutionHelper.matchesFilter(state, upper, TypeCheckOptions.UPPER_BOUND) || c.isClassType(lower)) {
                return false;
            }
            TypeConstructorNode upperConstructor = c.typeConstructor(upper);
            // Otherwise the sub type passes this phase only if some non-nullable path of its
            // supertypes reaches the super constructor. Nullable-marked types are not expanded.
            if (!TypeSubstitutionHelper.reachesConstructor(state, lower, upperConstructor)) {
                state.initialize();
                ArrayDeque arrayDeque = state.supertypesDeque;
                VisitedSet visitedSet = state.supertypesSet;
                arrayDeque.push(lower);
                reached:
                while (true) {
                    if (arrayDeque.isEmpty()) {
                        state.clear();
                        return false;
                    }
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    if (visitedSet.add(pop)) {
                        TypeSupertypeFilter filter;
                        if (c.hasNullableMark(pop)) {
                            filter = none;
                        } else {
                            filter = lowerBound;
                        }
                        if (filter.equals(none)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            TypeNode transformed = filter.transformType(state, (TypeRef) supertype);
                            if (TypeSubstitutionHelper.reachesConstructor(state, transformed, upperConstructor)) {
                                // The shared deque and set are cleared on both exits of the walk,
                                // on success before leaving the loop and on exhaustion before
                                // returning false.
                                state.clear();
                                break reached;
                            }
                            arrayDeque.add(transformed);
                        }
                    }
                }
            }
        }

        Boolean literalResult;
        literalCheck:
        {
            if (c.isLiteralType(lower) || c.isLiteralType(upper)) {
                // Two literal or captured-literal types always pass. Otherwise only one side is
                // literal, and that side's intersected types are matched against the other side.
                if (isLiteralOrCapturedLiteralType(c, lower) && isLiteralOrCapturedLiteralType(c, upper)) {
                    literalResult = Boolean.TRUE;
                } else if (c.isLiteralType(lower)) {
                    literalResult = hasMatchingSupertype(c, state, lower, upper, false) ? Boolean.TRUE : null;
                } else if (c.isLiteralType(upper)) {
                    TypeConstructorNode lowerConstructor = c.typeConstructor(lower);
                    // A sub-side intersection that contains any literal member passes against a
                    // literal super type without further checks.
                    if (lowerConstructor instanceof IntersectionConstructorRef) {
                        for (Object supertype : c.getSupertypes(lowerConstructor)) {
                            FlexibleTypeRef simple = c.asSimpleType((TypeRef) supertype);
                            if (simple != null && c.isLiteralType(simple)) {
                                literalResult = Boolean.TRUE;
                                break literalCheck;
                            }
                        }
                    }
                    literalResult = hasMatchingSupertype(c, state, upper, lower, true) ? Boolean.TRUE : null;
                } else {
                    literalResult = null;
                }
            } else {
                literalResult = null;
            }
        }
        if (literalResult != null) {
            return literalResult;
        }

        TypeConstructorNode upperConstructor = c.typeConstructor(upper);
        // When both sides have the same constructor and it has no parameters, or the upper
        // constructor is the Any constructor, no argument comparison is needed and the result
        // is true.
        if ((!c.areEqualConstructors(c.typeConstructor(lower), upperConstructor) || c.getTypeParameterCount(upperConstructor) != 0) && !c.isAnyConstructor(c.typeConstructor(upper))) {
            List supertypes;
            // A class-type sub collects its matching supertypes directly and drops those with
            // captured arguments. A non-class sub against a constructor that is neither a class
            // nor a literal constructor collects them directly. Any other sub first finds the
            // class types reachable from it and then collects from each of those.
            if (c.isClassType(lower)) {
                supertypes = filterSupertypesByCapturedArguments(state, lower, upperConstructor);
            } else if (!c.isClassConstructor(upperConstructor) && !c.isLiteralConstructor(upperConstructor)) {
                supertypes = collectSupertypesOfType(state, lower, upperConstructor);
            } else {
                TypeCollector classTypes = new TypeCollector();
                state.initialize();
                ArrayDeque arrayDeque = state.supertypesDeque;
                VisitedSet visitedSet = state.supertypesSet;
                arrayDeque.push(lower);
                while (!arrayDeque.isEmpty()) {
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    if (visitedSet.add(pop)) {
                        TypeSupertypeFilter filter;
                        // A class type found in the walk is recorded and not expanded, so only the
                        // nearest class types on each path are kept.
                        if (c.isClassType(pop)) {
                            classTypes.add(pop);
                            filter = none;
                        } else {
                            filter = lowerBound;
                        }
                        if (filter.equals(none)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            arrayDeque.add(filter.transformType(state, (TypeRef) supertype));
                        }
                    }
                }
                // The walk clears the shared deque and set before the loop below, because each
                // filterSupertypesByCapturedArguments call starts its own walk on the same fields.
                state.clear();
                supertypes = new ArrayList();
                for (Object classType : classTypes) {
                    CollectionsKt.addAll(supertypes, filterSupertypesByCapturedArguments(state, (TypeNode) classType, upperConstructor));
                }
            }

            ArrayList candidates = new ArrayList(CollectionsKt.collectionSizeOrDefault(supertypes, 10));
            for (Object item : supertypes) {
                TypeNode candidate = (TypeNode) item;
                // Each candidate is prepared, and its simple form replaces it when one exists.
                FlexibleTypeRef simple = c.asSimpleType(state.prepareType(candidate));
                if (simple != null) {
                    candidate = simple;
                }
                candidates.add(candidate);
            }

            int size = candidates.size();
            // No candidates: a class-constructor sub passes only if it is the Nothing constructor. Any
            // other sub passes only if the Nothing constructor is reachable through its supertypes.
            if (size != 0) {
                if (size == 1) {
                    // With exactly one candidate, its arguments are compared directly against the
                    // super type's arguments.
                    return argumentsAreSubtypes(state, c.asArgumentList((TypeNode) CollectionsKt.first(candidates)), upper);
                }
                // With several candidates, each parameter index gets the intersection of all
                // candidates' arguments at that index, and the result is compared as one argument
                // list. This is done only while every parameter so far is declared OUT.
                TypeIntersectionBuilder intersectionType = new TypeIntersectionBuilder(c.getTypeParameterCount(upperConstructor));
                int parameterCount = c.getTypeParameterCount(upperConstructor);
                boolean hasNonOutParameter = false;
                for (int index = 0; index < parameterCount; ++index) {
                    // Intersected arguments are only usable while every parameter so far is declared "out"
                    hasNonOutParameter = hasNonOutParameter || c.getProjectionKind(c.getTypeArgument(upperConstructor, index)) != VarianceKind.OUT;
                    if (!hasNonOutParameter) {
                        ArrayList argumentTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
                        for (Object item : candidates) {
                            TypeNode candidate = (TypeNode) item;
                            TypeArgumentRef argument = c.getArgumentOrNull(candidate, index);
                            if (argument != null) {
                                if (c.getArgumentVariance(argument) != VarianceKind.INV) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    SimpleTypeRef argumentType = c.getArgumentType(argument);
                                    if (argumentType != null) {
                                        argumentTypes.add(argumentType);
                                        continue;
                                    }
                                }
                            }
                            // Every candidate must have an invariant argument with a type
                            // at each index it is read. Otherwise the state is treated as a broken
                            // invariant and thrown.
                            throw new IllegalStateException("Incorrect type: " + candidate + ", subType: " + lower + ", superType: " + upper);
                        }
                        intersectionType.add(c.asTypeArgument(c.intersectTypes(argumentTypes)));
                    }
                }
                // If an earlier parameter is not OUT, or the intersected arguments fail, the check
                // passes when any single candidate's arguments pass. After the first match the
                // loop skips the rest. If the intersection passes, control falls through to true.
                if (hasNonOutParameter || !argumentsAreSubtypes(state, intersectionType, upper)) {
                    boolean anyMatch = false;
                    for (Object item : candidates) {
                        if (anyMatch) {
                            continue;
                        }
                        anyMatch = argumentsAreSubtypes(state, c.asArgumentList((TypeNode) item), upper);
                    }
                    return anyMatch;
                }
            } else {
                TypeConstructorNode lowerConstructor = c.typeConstructor(lower);
                if (c.isClassConstructor(lowerConstructor)) {
                    return c.isNothingConstructor(lowerConstructor);
                }
                // A Nothing-constructor sub skips the walk and reaches the final true.
                if (!c.isNothingConstructor(c.typeConstructor(lower))) {
                    state.initialize();
                    ArrayDeque arrayDeque = state.supertypesDeque;
                    VisitedSet visitedSet = state.supertypesSet;
                    arrayDeque.push(lower);
                    while (!arrayDeque.isEmpty()) {
                        TypeNode pop = (TypeNode) arrayDeque.pop();
                        if (visitedSet.add(pop)) {
                            TypeSupertypeFilter filter;
                            if (c.isClassType(pop)) {
                                filter = none;
                            } else {
                                filter = lowerBound;
                            }
                            if (filter.equals(none)) {
                                filter = null;
                            }
                            if (filter == null) {
                                continue;
                            }
                            for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                                TypeNode transformed = filter.transformType(state, (TypeRef) supertype);
                                if (c.isNothingConstructor(c.typeConstructor(transformed))) {
                                    state.clear();
                                    return true;
                                }
                                arrayDeque.add(transformed);
                            }
                        }
                    }
                    state.clear();
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSubtypeOrEqual(TypeCheckState state, TypeRef subType, TypeRef superType) {
        // Both arguments are null-checked through getClass, and identical references are equal at
        // once.
        subType.getClass();
        superType.getClass();
        Metadata c = state.typeSystem;
        if (subType != superType) {
            // For two simple stubs the constructors must match. With no arguments they are equal
            // when either side is a stub type or both have the same nullable marking. A stub with
            // arguments falls through to the mutual check.
            if (isSimpleCapturedStub(c, subType) && isSimpleCapturedStub(c, superType)) {
                SimpleTypeRef preparedSub = state.prepareType(state.refineType(subType));
                SimpleTypeRef preparedSuper = state.prepareType(state.refineType(superType));
                FlexibleTypeRef subLower = c.getFlexibleLowerBound(preparedSub);
                if (!c.areEqualConstructors(c.getConstructorOf(preparedSub), c.getConstructorOf(preparedSuper))) {
                    return false;
                }
                if (c.getArgumentCount(subLower) == 0) {
                    return c.isStubType(preparedSub) || c.isStubType(preparedSuper) || c.hasNullableMark(subLower) == c.hasNullableMark(c.getFlexibleLowerBound(preparedSuper));
                }
            }
            // Equality means subtyping in both directions, so it costs two full checks.
            return isSubtypeArgument(variantOne, state, subType, superType) && isSubtypeArgument(variantOne, state, superType, subType);
        }
        return true;
    }

    public static DiagnosticEvent toDiagnosticEvent(EventRecord event) {
        // Only event is null-checked. The id is written as a string, and both exception fields are
        // left null.
        event.getClass();

        String uuidString = event.id.toString();
        return new DiagnosticEvent(uuidString, event.name, event.message, event.timestamp, null, null);
    }

    public static UriEvent toUriEvent(EventRecord event, Uri uri) {
        // Only the URI's string form reaches the result. The event is null-checked but not
        // otherwise read.
        event.getClass();

        String uriString = uri.toString();
        return new UriEvent(uriString);
    }

    public static DiagnosticEvent toNamedDiagnosticEvent(EventRecord event) {
        // With no error, both the cause type and the class name stay null. Otherwise the class
        // name is the runtime class of the cause object.
        EventCause cause = event.error;
        CauseType exceptionType = null;
        String exceptionClassName = null;
        if (cause != null) {
            exceptionType = cause.getType();
            exceptionClassName = cause.getClass().getName();
        }

        String uuidString = event.id.toString();
        return new DiagnosticEvent(uuidString, event.name, event.message, event.timestamp, exceptionType, exceptionClassName);
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // A new loader is returned on every call, and the registry is not read.
        return new PassThroughLoader(1);
    }

    @Override
    public boolean isIncluded(DeclarationOwner owner, AnnotatedDeclaration declaration) {
        // owner is only null-checked. A declaration is included exactly when it lacks the MARKER
        // annotation.
        owner.getClass();
        return !declaration.getAnnotations().hasAnnotation(AnnotationNames.MARKER);
    }

    @Override
    public boolean encode(Object resource, File file, EncodeOptions options) {
        // The resource must be a ResourceHolder that holds a GifImageDrawable, or the casts throw
        // ClassCastException.
        GifImageDrawable drawable = (GifImageDrawable) ((ResourceHolder) resource).get();

        boolean success;
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing does not move the
            // decoder's buffer.
            BufferFiles.writeToFile(drawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            success = false;
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }

        return success;
    }

    @Override
    public Object convert(Object value) {
        Object converted;
        switch (this.kind) {
            case 5:
                // A null array converts to null. Otherwise the booleans are pushed in order into a
                // new array.
                boolean[] booleans = (boolean[]) value;
                if (booleans != null) {
                    WritableArray array = Arguments.createArray();
                    for (boolean v : booleans) {
                        array.pushBoolean(v);
                    }
                    converted = array;
                } else {
                    converted = null;
                }

                break;

            case 6:
                // Kind 6 accepts only null. A non-null value reaches Errors.fail, and the result
                // stays null if that call returns.
                if (value != null) {
                    Errors.fail();
                }
                converted = null;
                break;

            default:
                // Every kind other than 5 and 6 expects a Record, or the cast throws
                // ClassCastException. A null record converts to null.
                Record record = (Record) value;
                if (record != null) {
                    converted = RecordConverter.toWritableMap(record, null);
                } else {
                    converted = null;
                }
                break;
        }
        return converted;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        // The same strategy value is returned whatever the options are.
        return 1;
    }

    @Override
    public Bitmap createArgbBitmap(int width, int height) {
        // Each call allocates a new bitmap, and nothing is reused between calls.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public ConvertedType getReturnType() {
        // Kind 6 and every unknown kind report MAP, and only kind 5 reports BOOLEAN_ARRAY.
        switch (this.kind) {
            case 5:
                return ConvertedType.BOOLEAN_ARRAY;
            default:
            case 6:
                return ConvertedType.MAP;
        }
    }

    @Override
    public Rect computeCurrentWindowBounds(Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                // The bounds are read from Configuration's hidden windowConfiguration field and
                // its getBounds method through reflection.
                Field field = Configuration.class.getDeclaredField("windowConfiguration");
                field.setAccessible(true);
                Object windowConfiguration = field.get(configuration);

                Rect bounds = (Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);

                // A new Rect is returned, so changes made by the caller do not reach the
                // configuration's own bounds.
                return new Rect(bounds);
            } catch (Exception exception) {
                // Only the four reflection failures are logged and handed to the fallback
                // calculator. Any other exception is rethrown.
                boolean isReflectionError = exception instanceof NoSuchFieldException || exception instanceof NoSuchMethodException || exception instanceof IllegalAccessException || exception instanceof InvocationTargetException;
                if (!isReflectionError) {
                    throw exception;
                }

                Log.w(BoundsLogging.TAG, exception);
                return SharedInstances.fallbackBoundsCalculator.computeCurrentWindowBounds(activity);
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged and unwrapped through rethrowUnchecked, which
            // lets checked exceptions leave this method without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // The executor is looked up under the background qualifier. A null result makes getClass
        // throw NullPointerException before it is wrapped.
        Object executor = container.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
        executor.getClass();
        return new ExecutorHolder((Executor) executor);
    }

    @Override
    public int getArrayLength(Object array) {
        // The argument must be a SizedArray, or the cast throws ClassCastException.
        return ((SizedArray) array).getLength();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        // Opening a submenu is never handled here, whatever menu is passed.
        return false;
    }

    public synchronized TlsCipherSuite cipherSuiteForName(String name) {
        LinkedHashMap<String, TlsCipherSuite> instances = TlsCipherSuite.INSTANCES;
        // The lookup first uses the exact name. The prefix swap below drops the four-character
        // prefix, so "TLS_X" is looked up as "SSL_X". A name without either prefix is simply
        // looked up again.
        TlsCipherSuite suite = instances.get(name);
        if (suite == null) {
            // The same suite may already be known under its other SSL_/TLS_ prefix
            suite = instances.get(StringsKt.startsWith(name, "TLS_", false) ? "SSL_".concat(name.substring(4))
                    : StringsKt.startsWith(name, "SSL_", false) ? "TLS_".concat(name.substring(4)) : name);
            if (suite == null) {
                suite = new TlsCipherSuite(name);
            }
            // A suite found under the alias is also stored under the requested name, so both names
            // map to the same object. Later calls for either name return that object.
            instances.put(name, suite);
        }
        return suite;
    }

    public RemoteClient createFromConfig(ClientConfig config) {
        // Each call builds a new client with its own single-thread executor. The retry policy
        // comes from the attempt and delay values in the config.
        ConnectionInfo connection = new ConnectionInfo(config.source, config.target, config.path, config.clock);
        ExecutorService service = Executors.newSingleThreadExecutor();
        RetryPolicy retryPolicy = new RetryPolicy(config.maxAttempts, config.initialDelay, config.maxDelay);
        return new RemoteClient(connection, config.transport, retryPolicy, config.listener, config.clock, service);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is. The declared
     * RuntimeException return type lets callers write throw, and the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
