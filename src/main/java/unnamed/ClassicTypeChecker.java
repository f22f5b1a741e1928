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
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class ClassicTypeChecker implements WindowBoundsCalculator, BitmapStore, ResourceFileEncoder, DeclarationFilter, ComponentCreator, MenuCallback, ArrayLengthReader, LoaderFactory, ValueConverter, ObjectResetter, InstanceProvider {
    public static ClassicTypeChecker defaultInstance = null;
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
     * Only kinds 5 and 6 change the behaviour of convert and getReturnType.
     */
    public final int kind;

    public ClassicTypeChecker(int i) {
        this.kind = i;
    }

    /**
     * Searches subType's arguments depth-first for one whose type is superType. A match by
     * constructor counts only when both sides expand to value classes. Returns the constructor
     * parameter at that index, and the first match in argument order wins. Returns null when
     * nothing matches.
     */
    public static TypeConstructorRef findCorrespondingSupertype(Metadata c, TypeRef subType, TypeRef superType) {
        int size = c.getArgumentCount(subType);
        for (int i = 0; i < size; i++) {
            TypeArgumentRef typeArgumentRef = c.getTypeArgumentAt(subType, i);
            // Star projections carry no bound, so they are treated as absent.
            if (c.isStarProjection(typeArgumentRef)) {
                typeArgumentRef = null;
            }
            if (typeArgumentRef != null) {
                TypeParameterRef lowerBound = c.getArgumentType(typeArgumentRef);
                if (lowerBound != null) {
                    boolean areEqualTypeConstructors = c.isValueClass(c.getFlexibleLowerBound(lowerBound)) && c.isValueClass(c.getFlexibleLowerBound(superType));
                    boolean sameType = lowerBound.equals(superType);
                    if (sameType || areEqualTypeConstructors && Intrinsics.areEqual(c.getConstructorOf(lowerBound), c.getConstructorOf(superType))) {
                        return c.getTypeArgument(c.getConstructorOf(subType), i);
                    }
                    TypeConstructorRef findCorrespondingSupertype = findCorrespondingSupertype(c, lowerBound, superType);
                    if (findCorrespondingSupertype != null) {
                        return findCorrespondingSupertype;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only for a stub constructor that is neither nullable, marked nullable nor raw. Usage is
     * recorded for every stub, before those checks run.
     */
    public static boolean isSimpleCapturedStub(Metadata c, TypeRef subType) {
        if (!c.isStubConstructor(c.getConstructorOf(subType))) {
            return false;
        }
        c.recordTypeUsage(subType);
        return !c.isNullable(subType) && !c.isMarkedNullable(subType) && !c.isRawType(subType);
    }

    /**
     * Compares the arguments of subType with those of the owner at the same index, using each
     * parameter's effective variance. The owner size, the constructor's count and subType's
     * argument count must all agree, or the result is false.
     */
    public static boolean argumentsAreSubtypes(TypeCheckState n, TypeParameterOwner typeParameterOwner, TypeNode subType) {
        Metadata c = n.typeSystem;
        TypeConstructorNode constructorOf = c.typeConstructor(subType);
        int ownerSize = c.getArgumentListSize(typeParameterOwner);
        int varianceOf = c.getTypeParameterCount(constructorOf);
        if (ownerSize != varianceOf || ownerSize != c.getArgumentCount(subType)) {
            return false;
        }
        for (int i = 0; i < varianceOf; i++) {
            TypeArgumentRef argument = c.getTypeArgumentAt(subType, i);
            SimpleTypeRef argumentType = c.getArgumentType(argument);
            if (argumentType != null) {
                TypeArgumentRef ownerArgument = c.getArgumentAt(typeParameterOwner, i);
                c.getArgumentVariance(ownerArgument);
                SimpleTypeRef ownerType = c.getArgumentType(ownerArgument);
                VarianceKind projectionKind = c.getProjectionKind(c.getTypeArgument(constructorOf, i));
                VarianceKind argumentVariance = c.getArgumentVariance(argument);
                VarianceKind varianceKind = VarianceKind.INV;
                // The effective variance is the declared variance when the argument is invariant,
                // the argument's when the declaration is invariant, and the shared one when both
                // agree. For example, declared OUT with argument INV gives OUT, and declared OUT
                // with argument IN gives null.
                VarianceKind effectiveVariance = projectionKind == varianceKind ? argumentVariance : argumentVariance == varianceKind ? projectionKind : projectionKind == argumentVariance ? projectionKind : null;
                if (effectiveVariance == null) {
                    // A conflicting declared and argument variance is decided by the
                    // errorTypesEqual flag alone.
                    return n.errorTypesEqual;
                }
                if (effectiveVariance == varianceKind) {
                    markCapturedForSubtyping(c, ownerType, argumentType);
                    markCapturedForSubtyping(c, argumentType, ownerType);
                }
                int depth = n.argumentsDepth;
                // This bounds recursion through nested arguments. A check 101 levels deep is
                // reported and fails.
                if (depth > 100) {
                    Errors.report(ownerType, "Arguments depth is too high. Some related argument: ");
                    return false;
                }
                // The counter is raised before recursing and lowered again before the result is
                // tested, so it stays balanced whether the argument matches or not.
                n.argumentsDepth = depth + 1;
                // Ordinal 0 checks argument against owner, ordinal 1 checks owner against
                // argument, and ordinal 2 requires subtyping in both directions.
                int ordinal = effectiveVariance.ordinal();
                boolean isSubtype;
                if (ordinal == 0) {
                    isSubtype = isSubtypeArgument(variantOne, n, argumentType, ownerType);
                } else if (ordinal == 1) {
                    isSubtype = isSubtypeArgument(variantOne, n, ownerType, argumentType);
                } else if (ordinal == 2) {
                    isSubtype = isSubtypeOrEqual(n, ownerType, argumentType);
                } else {
                    Errors.unreachable();
                    return false;
                }
                n.argumentsDepth--;
                if (!isSubtype) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The getClass calls throw on null arguments. Identical references are accepted without
     * further checks.
     */
    public static boolean isSubtypeArgument(ClassicTypeChecker kindTypeChecker, TypeCheckState n, TypeRef subType, TypeRef superType) {
        subType.getClass();
        superType.getClass();
        return subType == superType || isSubtypeCore(n, subType, superType);
    }

    /**
     * Acts only on a new-style captured star projection whose capture status is FOR_SUBTYPING.
     */
    public static void markCapturedForSubtyping(Metadata c, TypeRef subType, TypeRef superType) {
        FlexibleTypeRef definitelyType = c.asSimpleType(subType);
        if (definitelyType instanceof CapturedTypeRef) {
            CapturedTypeRef capturedTypeRef = (CapturedTypeRef) definitelyType;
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
        typeArgument.getClass();
        if (typeArgument instanceof CapturedTypeApproximation) {
            return (CapturedTypeApproximation) typeArgument;
        }

        typeArgument.getConstructor();
        Object classifier = typeArgument.getConstructor().getClassifier();
        boolean isClassifier = classifier instanceof TypeConstructorRef;

        if (!isClassifier && !(typeArgument instanceof StubTypeRef)) {
            return null;
        }

        boolean shouldCapture = false;
        TypeIntersectionRef typeIntersectionRef = classifier instanceof TypeIntersectionRef ? (TypeIntersectionRef) classifier : null;

        // An unmarked intersection classifier is always captured.
        if (typeIntersectionRef != null && !typeIntersectionRef.isMarked) {
            shouldCapture = true;
        } else {
            shouldCapture = allowAbbreviation && typeArgument.getConstructor().getClassifier() instanceof TypeConstructorRef
                    ? TypeUtils.needsApproximation(typeArgument)
                    : !TypeSubstitutionHelper.matchesFilter(SharedInstances.typeCheckerContext.newTypeCheckState(), TypeWrapper.unwrap(typeArgument), TypeCheckOptions.LOWER_BOUND);
        }

        if (shouldCapture) {
            if (typeArgument instanceof ArgumentPairRef) {
                Intrinsics.areEqual(((ArgumentPairRef) typeArgument).lowerBound.getConstructor(), ((ArgumentPairRef) typeArgument).upperBound.getConstructor());
            }

            return new CapturedTypeApproximation(TypeWrapper.unwrap(typeArgument).makeNullableAsSpecified(false), allowAbbreviation);
        }

        return null;
    }

    /**
     * Dispatches one event per target in list order, each tagged with that target's viewTag and
     * sent without coalescing.
     */
    public static final void dispatchTouchEvent(String name, final TouchEventKind viewId, final MotionEvent touchEvent, final ArrayList<ViewTarget> targetInfos, final EventDispatcher eventDispatcher) {
        int[] ordinals = TouchMappings.ordinals;
        for (ViewTarget targetInfo : targetInfos) {
            final int instanceKey = targetInfo.viewTag;
            CoalescingMode coalescing = PointerDefaults.NONE;
            eventDispatcher.dispatchEvent(TouchEvents.obtain(name, instanceKey, viewId, touchEvent, (CoalescingMode) null));
        }
    }

    /**
     * Returns a copy of the list, and the input list is never modified. When z is false, entries
     * after the top view are dropped unless they are the pointerEvent view. Everything from the
     * top view backwards is kept.
     */
    public static final ArrayList filterTouchTargets(List<ViewTarget> list, ViewHandle pointerEvent, ViewHandle topView, boolean z) {
        int[] ordinals = TouchMappings.ordinals;
        ArrayList arrayList = new ArrayList((Collection) list);
        if (!z) {
            // Walk from the innermost target outwards, dropping targets until the top view is reached
            boolean reachedTopView = false;
            // Removing by index while walking backwards keeps the indices of the not-yet-visited
            // entries valid.
            for (int lastIndex = list.size() - 1; -1 < lastIndex; lastIndex--) {
                View view = list.get(lastIndex).view;
                if (!reachedTopView && !Checks.isSameView(view, topView) && !Checks.isSameView(view, pointerEvent)) {
                    arrayList.remove(lastIndex);
                } else if (!reachedTopView && Checks.isSameView(view, topView)) {
                    reachedTopView = true;
                }
            }
        }
        return arrayList;
    }

    /**
     * Registers under name and replaces any suite already stored there. The tlsVersion argument is
     * not read.
     */
    public static final TlsCipherSuite createTlsVersion(ClassicTypeChecker tlsVersion, String name) {
        TlsCipherSuite suite = new TlsCipherSuite(name);
        TlsCipherSuite.INSTANCES.put(name, suite);
        return suite;
    }

    public static final boolean containsTouchTarget(List<ViewTarget> list, ViewHandle pointerEvent, ViewHandle topView) {
        int[] ordinals = TouchMappings.ordinals;
        for (ViewTarget target : list) {
            if (Checks.isSameView(target.view, pointerEvent) || Checks.isSameView(target.view, topView)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Literal types qualify, and so does a captured type whose projection's type has a
     * literal upper bound.
     */
    public static final boolean isFlexibleCollectionType(Metadata blDerived, TypeNode type) {
        if (blDerived.isLiteralType(type)) {
            return true;
        }
        if (type instanceof CapturedTypeRef) {
            SimpleTypeRef projectionType = blDerived.getArgumentType(blDerived.getProjection(blDerived.getCapturedConstructor((CapturedTypeRef) type)));
            if (projectionType != null && blDerived.isLiteralType(blDerived.getUpperBound(projectionType))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any intersected type has the same constructor as the second type. When
     * allowSubtypeWeakening is set, it is also true when the second type is a subtype of one of
     * them. An empty set gives false.
     */
    public static final boolean hasMatchingSupertype(Metadata blDerived, TypeCheckState state, TypeNode flexibleTypeRef, TypeNode superTypeConstructorNode, boolean allowSubtypeWeakening) {
        Set set = blDerived.getIntersectedTypes(flexibleTypeRef);
        if (set != null && !set.isEmpty()) {
            for (Object element : set) {
                TypeRef it = (TypeRef) element;
                if (!Intrinsics.areEqual(blDerived.getConstructorOf(it), blDerived.typeConstructor(superTypeConstructorNode))
                        && (!allowSubtypeWeakening || !isSubtypeArgument(variantOne, state, superTypeConstructorNode, it))) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the supertypes of baseType whose constructor equals the target. It walks
     * breadth-first: the seed is pushed at the head, supertypes are added at the tail and nodes
     * are popped from the head. The visited set stops cycles, and a matching node is not expanded
     * further.
     */
    public static List collectSupertypesOfType(TypeCheckState n, TypeNode baseType, TypeEqualityMode targetSupertypeNode) {
        TypeSupertypeFilter none = TypeCheckOptions.NONE;
        Metadata c = n.typeSystem;
        c.checkTypeConstructor(baseType, targetSupertypeNode);
        // A final target constructor can only match baseType itself, so the result is then a
        // single normalized type. Other combinations return DefaultImports.INSTANCE.
        if (c.isClassConstructor(targetSupertypeNode) || !c.isClassType(baseType)) {
            if (!c.isFinalClassConstructor(targetSupertypeNode)) {
                TypeCollector typeCollector = new TypeCollector();
                n.initialize();
                ArrayDeque arrayDeque = n.supertypesDeque;
                VisitedSet visitedSet = n.supertypesSet;
                arrayDeque.push(baseType);
                while (!arrayDeque.isEmpty()) {
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    if (visitedSet.add(pop)) {
                        TypeNode normalized = c.normalize(pop);
                        if (normalized == null) {
                            normalized = pop;
                        }
                        TypeSupertypeFilter filter;
                        if (c.areEqualConstructors(c.typeConstructor(normalized), targetSupertypeNode)) {
                            typeCollector.add(normalized);
                            filter = none;
                        } else if (c.getArgumentCount(normalized) == 0) {
                            filter = TypeCheckOptions.LOWER_BOUND;
                        } else {
                            filter = c.substitutionFilter(normalized);
                        }
                        // A NONE filter means the node's supertypes are not explored.
                        if (filter.equals(none)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            arrayDeque.add(filter.transformType(n, (TypeRef) supertype));
                        }
                    }
                }
                // The state's deque and set are shared, so they are cleared before returning.
                n.clear();
                return typeCollector;
            }
            if (c.areEqualConstructors(c.typeConstructor(baseType), targetSupertypeNode)) {
                FlexibleTypeRef normalized = c.normalize(baseType);
                return CollectionsKt.listOf(normalized != null ? normalized : baseType);
            }
        }
        return DefaultImports.INSTANCE;
    }

    /**
     * With two or more candidates, drops those that have a captured type argument. If that would
     * drop all of them, the full list is returned instead. Zero or one candidate is returned
     * unchanged.
     */
    public static List filterSupertypesByNullability(TypeCheckState n, TypeNode type, TypeEqualityMode targetSupertypeNode) {
        List collectSupertypesOfType = collectSupertypesOfType(n, type, targetSupertypeNode);
        Metadata c = n.typeSystem;
        if (collectSupertypesOfType.size() >= 2) {
            ArrayList filtered = new ArrayList();
            // Keep only supertypes without captured type arguments
            candidates:
            for (Object element : collectSupertypesOfType) {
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
            if (!filtered.isEmpty()) {
                return filtered;
            }
        }
        return collectSupertypesOfType;
    }

    /**
     * Decides whether subType is a subtype of superType in stages: a quick check, a nullability
     * reachability check, a literal-type check and then a per-argument comparison. Each of the
     * first and third stages yields TRUE, FALSE or null, and null means undecided, so the next
     * stage runs.
     */
    public static boolean isSubtypeCore(TypeCheckState n, TypeRef subType, TypeRef superType) {
        Metadata c = n.typeSystem;
        SimpleTypeRef preparedSub = n.prepareType(n.refineType(subType));
        SimpleTypeRef preparedSuper = n.prepareType(n.refineType(superType));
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
                ClassicTypeChecker kindTypeChecker = variantOne;
                // For a captured super type with a lower type, being a subtype of that lower type
                // settles the question. The super's nullable or definitely-not-null mark is first
                // copied onto the lower type.
                if (captured != null && capturedLower != null) {
                    if (c.hasNullableMark(superUpper)) {
                        capturedLower = c.makeNullable(capturedLower);
                    } else if (c.isDefinitelyNotNull(superUpper)) {
                        capturedLower = c.makeDefinitelyNotNull(capturedLower);
                    }
                    if (isSubtypeArgument(kindTypeChecker, n, subLower, capturedLower)) {
                        quickResult = Boolean.TRUE;
                        break quickCheck;
                    }
                }
                TypeConstructorNode superConstructor = c.typeConstructor(superUpper);
                // For an intersection super type the sub must be a subtype of every component. An
                // intersection with no supertypes therefore yields true.
                if (c.isIntersectionConstructor(superConstructor)) {
                    c.hasNullableMark(superUpper);
                    boolean allMatch = true;
                    for (Object supertype : c.getSupertypes(superConstructor)) {
                        if (!isSubtypeArgument(kindTypeChecker, n, subLower, (TypeRef) supertype)) {
                            allMatch = false;
                            break;
                        }
                    }
                    quickResult = allMatch;
                } else {
                    TypeConstructorNode subConstructor = c.typeConstructor(subLower);
                    // The corresponding-supertype shortcut is tried only for a captured sub, or an
                    // intersection made only of captured types. Anything else is left undecided.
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
                    TypeConstructorRef correspondingSupertype = findCorrespondingSupertype(c, superUpper, subLower);
                    if (correspondingSupertype != null && c.isSameParameter(correspondingSupertype, c.typeConstructor(superUpper))) {
                        quickResult = Boolean.TRUE;
                    } else {
                        quickResult = null;
                    }
                }
            } else if (n.errorTypesEqual) {
                quickResult = Boolean.TRUE;
            } else if (c.hasNullableMark(subLower) && !c.hasNullableMark(superUpper)) {
                quickResult = Boolean.FALSE;
            } else {
                FlexibleTypeRef subReplacement = c.errorReplacement(subLower);
                FlexibleTypeRef superReplacement = c.errorReplacement(superUpper);
                quickResult = ErrorTypeChecks.compareErrorTypes(c, subReplacement, superReplacement);
            }
        }
        if (quickResult != null) {
            return quickResult;
        }

        FlexibleTypeRef lower = c.getFlexibleLowerBound(preparedSub);
        FlexibleTypeRef upper = c.getUpperBound(preparedSuper);
        TypeSupertypeFilter typeSupertypeFilter = TypeCheckOptions.NONE;
        TypeSupertypeFilter typeSupertypeFilter2 = TypeCheckOptions.LOWER_BOUND;
        // This stage runs only when the sub side may be nullable and the super side carries no
        // nullable mark. A definitely-not-null or UPPER_BOUND-matching super, or a class-type sub,
        // fails outright. Otherwise the upper constructor must be reachable from the sub side, or
        // the check fails.
        if (!c.hasNullableMark(upper) && !c.isDefinitelyNotNull(lower) && !c.isMarkedNullable(lower)
                && (!(lower instanceof CapturedTypeRef) || !c.isProjectionNotNull((CapturedTypeRef) lower))
                && !TypeSubstitutionHelper.matchesFilter(n, lower, typeSupertypeFilter2)) {
            if (c.isDefinitelyNotNull(upper) || TypeSubstitutionHelper.matchesFilter(n, upper, TypeCheckOptions.UPPER_BOUND) || c.isClassType(lower)) {
                return false;
            }
            TypeConstructorNode upperConstructor = c.typeConstructor(upper);
            if (!TypeSubstitutionHelper.reachesConstructor(n, lower, upperConstructor)) {
                n.initialize();
                ArrayDeque arrayDeque = n.supertypesDeque;
                VisitedSet visitedSet = n.supertypesSet;
                arrayDeque.push(lower);
                reached:
                while (true) {
                    if (arrayDeque.isEmpty()) {
                        n.clear();
                        return false;
                    }
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    // Nodes with a nullable mark are not expanded. Only the LOWER_BOUND filter
                    // continues the walk, because NONE is turned into null below.
                    if (visitedSet.add(pop)) {
                        TypeSupertypeFilter filter;
                        if (c.hasNullableMark(pop)) {
                            filter = typeSupertypeFilter;
                        } else {
                            filter = typeSupertypeFilter2;
                        }
                        if (filter.equals(typeSupertypeFilter)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            TypeNode transformed = filter.transformType(n, (TypeRef) supertype);
                            if (TypeSubstitutionHelper.reachesConstructor(n, transformed, upperConstructor)) {
                                // The shared deque and set must be cleared on every exit from the
                                // walk, or the next walk on this state would start with leftovers.
                                n.clear();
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
                if (isFlexibleCollectionType(c, lower) && isFlexibleCollectionType(c, upper)) {
                    literalResult = Boolean.TRUE;
                } else if (c.isLiteralType(lower)) {
                    literalResult = hasMatchingSupertype(c, n, lower, upper, false) ? Boolean.TRUE : null;
                } else if (c.isLiteralType(upper)) {
                    TypeConstructorNode lowerConstructor = c.typeConstructor(lower);
                    if (lowerConstructor instanceof IntersectionConstructorRef) {
                        for (Object supertype : c.getSupertypes(lowerConstructor)) {
                            FlexibleTypeRef simple = c.asSimpleType((TypeRef) supertype);
                            if (simple != null && c.isLiteralType(simple)) {
                                literalResult = Boolean.TRUE;
                                break literalCheck;
                            }
                        }
                    }
                    literalResult = hasMatchingSupertype(c, n, upper, lower, true) ? Boolean.TRUE : null;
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

        TypeConstructorNode typeNode = c.typeConstructor(upper);
        // When both sides have the same constructor and it has no parameters, or the upper
        // constructor is the Any constructor, no argument comparison is needed and the result
        // is true.
        if ((!c.areEqualConstructors(c.typeConstructor(lower), typeNode) || c.getTypeParameterCount(typeNode) != 0) && !c.isAnyConstructor(c.typeConstructor(upper))) {
            List listOf;
            if (c.isClassType(lower)) {
                listOf = filterSupertypesByNullability(n, lower, typeNode);
            } else if (!c.isClassConstructor(typeNode) && !c.isLiteralConstructor(typeNode)) {
                listOf = collectSupertypesOfType(n, lower, typeNode);
            } else {
                TypeCollector classTypes = new TypeCollector();
                n.initialize();
                ArrayDeque arrayDeque = n.supertypesDeque;
                VisitedSet visitedSet = n.supertypesSet;
                arrayDeque.push(lower);
                while (!arrayDeque.isEmpty()) {
                    TypeNode pop = (TypeNode) arrayDeque.pop();
                    if (visitedSet.add(pop)) {
                        TypeSupertypeFilter filter;
                        if (c.isClassType(pop)) {
                            classTypes.add(pop);
                            filter = typeSupertypeFilter;
                        } else {
                            filter = typeSupertypeFilter2;
                        }
                        if (filter.equals(typeSupertypeFilter)) {
                            filter = null;
                        }
                        if (filter == null) {
                            continue;
                        }
                        for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                            arrayDeque.add(filter.transformType(n, (TypeRef) supertype));
                        }
                    }
                }
                n.clear();
                listOf = new ArrayList();
                for (Object classType : classTypes) {
                    CollectionsKt.addAll(listOf, (Iterable) filterSupertypesByNullability(n, (TypeNode) classType, typeNode));
                }
            }

            listOf.size();
            ArrayList argumentPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOf, 10));
            for (Object item : listOf) {
                TypeNode candidate = (TypeNode) item;
                FlexibleTypeRef sup = c.asSimpleType(n.prepareType(candidate));
                if (sup != null) {
                    candidate = sup;
                }
                argumentPairs.add(candidate);
            }

            int size = argumentPairs.size();
            // No candidates: a class-constructor sub passes only if it is the Nothing constructor. Any
            // other sub passes only if the Nothing constructor is reachable through its supertypes.
            if (size != 0) {
                if (size == 1) {
                    return argumentsAreSubtypes(n, c.asArgumentList((TypeNode) CollectionsKt.first(argumentPairs)), upper);
                }
                // With two or more candidates, their invariant arguments are intersected per
                // parameter. This is done only while every parameter so far is declared OUT. If
                // that is not possible, or the intersection fails, one matching candidate is
                // enough.
                TypeIntersectionBuilder intersectionType = new TypeIntersectionBuilder(c.getTypeParameterCount(typeNode));
                int parameterCount = c.getTypeParameterCount(typeNode);
                boolean hasNonOutParameter = false;
                for (int index = 0; index < parameterCount; ++index) {
                    // Intersected arguments are only usable while every parameter so far is declared "out"
                    hasNonOutParameter = hasNonOutParameter || c.getProjectionKind(c.getTypeArgument(typeNode, index)) != VarianceKind.OUT;
                    if (!hasNonOutParameter) {
                        ArrayList argumentTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(argumentPairs, 10));
                        for (Object item : argumentPairs) {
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
                            throw new IllegalStateException(("Incorrect type: " + candidate + ", subType: " + lower + ", superType: " + upper).toString());
                        }
                        intersectionType.add(c.asTypeArgument(c.intersectTypes(argumentTypes)));
                    }
                }
                if (hasNonOutParameter || !argumentsAreSubtypes(n, intersectionType, upper)) {
                    boolean anyMatch = false;
                    // Once one candidate matches, the remaining ones are skipped.
                    for (Object item : argumentPairs) {
                        if (anyMatch) {
                            continue;
                        }
                        anyMatch = argumentsAreSubtypes(n, c.asArgumentList((TypeNode) item), upper);
                    }
                    return anyMatch;
                }
            } else {
                TypeConstructorNode lowerConstructor = c.typeConstructor(lower);
                if (c.isClassConstructor(lowerConstructor)) {
                    return c.isNothingConstructor(lowerConstructor);
                }
                if (!c.isNothingConstructor(c.typeConstructor(lower))) {
                    n.initialize();
                    ArrayDeque arrayDeque = n.supertypesDeque;
                    VisitedSet visitedSet = n.supertypesSet;
                    arrayDeque.push(lower);
                    while (!arrayDeque.isEmpty()) {
                        TypeNode pop = (TypeNode) arrayDeque.pop();
                        if (visitedSet.add(pop)) {
                            TypeSupertypeFilter filter;
                            if (c.isClassType(pop)) {
                                filter = typeSupertypeFilter;
                            } else {
                                filter = typeSupertypeFilter2;
                            }
                            if (filter.equals(typeSupertypeFilter)) {
                                filter = null;
                            }
                            if (filter == null) {
                                continue;
                            }
                            for (Object supertype : c.getSupertypes(c.typeConstructor(pop))) {
                                TypeNode transformed = filter.transformType(n, (TypeRef) supertype);
                                if (c.isNothingConstructor(c.typeConstructor(transformed))) {
                                    n.clear();
                                    return true;
                                }
                                arrayDeque.add(transformed);
                            }
                        }
                    }
                    n.clear();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Identical references are equal. Two simple captured stubs with different constructors are
     * not. With no arguments, they are equal when either is a stub type or their nullable marks
     * match. Everything else needs subtyping in both directions.
     */
    public static boolean isSubtypeOrEqual(TypeCheckState n, TypeRef subType, TypeRef superType) {
        subType.getClass();
        superType.getClass();
        Metadata c = n.typeSystem;
        if (subType != superType) {
            if (isSimpleCapturedStub(c, subType) && isSimpleCapturedStub(c, superType)) {
                SimpleTypeRef preparedSub = n.prepareType(n.refineType(subType));
                SimpleTypeRef preparedSuper = n.prepareType(n.refineType(superType));
                FlexibleTypeRef sup = c.getFlexibleLowerBound(preparedSub);
                if (!c.areEqualConstructors(c.getConstructorOf(preparedSub), c.getConstructorOf(preparedSuper))) {
                    return false;
                }
                if (c.getArgumentCount(sup) == 0) {
                    return c.isStubType(preparedSub) || c.isStubType(preparedSuper) || c.hasNullableMark(sup) == c.hasNullableMark(c.getFlexibleLowerBound(preparedSuper));
                }
            }
            ClassicTypeChecker kindTypeChecker = variantOne;
            return isSubtypeArgument(kindTypeChecker, n, subType, superType) && isSubtypeArgument(kindTypeChecker, n, superType, subType);
        }
        return true;
    }

    public static DiagnosticEvent toDiagnosticEvent(EventRecord event) {
        event.getClass();

        String uuidString = event.id.toString();
        return new DiagnosticEvent(uuidString, event.name, event.message, event.timestamp, null, null);
    }

    /**
     * The event is only checked for null, and the result holds just the URI string.
     */
    public static UriEvent toUriEvent(EventRecord event, Uri uri) {
        event.getClass();

        String uriString = uri.toString();
        return new UriEvent(uriString);
    }

    /**
     * The exception type and class name come from the error object, and both stay null when the
     * event has no error.
     */
    public static DiagnosticEvent toNamedDiagnosticEvent(EventRecord event) {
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
    public Loader build(LoaderRegistry decoder) {
        int type = 1;
        return new PassThroughLoader(type);
    }

    @Override
    public boolean isIncluded(DeclarationOwner arg1, AnnotatedDeclaration arg2) {
        arg1.getClass();
        return !arg2.getAnnotations().hasAnnotation(AnnotationNames.MARKER);
    }

    @Override
    public boolean encode(Object resource, File outputDataStream, EncodeOptions options) {
        GifImageDrawable gifContentsFromWrapper = (GifImageDrawable) ((ResourceHolder) resource).get();

        boolean success;
        try {
            BufferFiles.writeToFile(((FrameLoader) gifContentsFromWrapper.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), outputDataStream);
            success = true;
        } catch (IOException e) {
            boolean isLoggable = Log.isLoggable("GifEncoder", 5);
            success = false;
            if (isLoggable) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }

        return success;
    }

    @Override
    public Object convert(Object proxy) {
        Object writableMap;
        Object boolArray;
        switch (this.kind) {
            case 5:
                boolean[] value = (boolean[]) proxy;
                if (value != null) {
                    WritableArray array = Arguments.createArray();
                    for (boolean v : value) {
                        array.pushBoolean(v);
                    }
                    boolArray = array;
                } else {
                    boolArray = null;
                }
                writableMap = boolArray;

                break;

            case 6:
                if (proxy != null) {
                    Errors.fail();
                }
                writableMap = null;
                break;

            default:
                Record record = (Record) proxy;
                if (record != null) {
                    writableMap = RecordConverter.toWritableMap(record, null);
                } else {
                    writableMap = null;
                }
                break;
        }
        return writableMap;
    }

    @Override
    public void onCloseMenu(MenuModel options, boolean enabledInDebug) {
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public Bitmap createArgbBitmap(int arg1, int arg2) {
        // ARGB_8888 uses 4 bytes per pixel, so a 100x50 bitmap needs 20,000 bytes.
        return Bitmap.createBitmap(arg1, arg2, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap createBitmap(int arg1, int arg2, Bitmap.Config arg3) {
        return Bitmap.createBitmap(arg1, arg2, arg3);
    }

    @Override
    public void recycleBitmap(Bitmap arg1) {
        // After recycling, the bitmap's pixels must not be used again.
        arg1.recycle();
    }

    @Override
    public void reset(Object list) {
        ((List) list).clear();
    }

    @Override
    public void trimMemory(int imageSize) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public ConvertedType getReturnType() {
        // This matches convert: kind 5 yields a boolean array and every other kind a map.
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
                Field field = Configuration.class.getDeclaredField("windowConfiguration");
                field.setAccessible(true);
                Object windowConfiguration = field.get(configuration);

                Object boundsValue = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                Rect bounds = (Rect) boundsValue;

                return new Rect(bounds);
            } catch (Exception exception) {
                boolean isReflectionError = exception instanceof NoSuchFieldException || exception instanceof NoSuchMethodException || exception instanceof IllegalAccessException || exception instanceof InvocationTargetException;
                if (!isReflectionError) {
                    throw exception;
                }

                WindowBoundsCalculator.COMPANION.getClass();
                String tag = BoundsLogging.TAG;
                Log.w(tag, exception);
                return SharedInstances.fallbackBoundsCalculator.computeCurrentWindowBounds(activity);
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, checked exceptions included, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object create(DependencyContainer node) {
        Object executor = node.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
        executor.getClass();
        ExecutorHolder type = new ExecutorHolder((Executor) executor);
        return type;
    }

    @Override
    public int getArrayLength(Object allocator) {
        return ((SizedArray) allocator).getLength();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel options) {
        return false;
    }

    /**
     * Looks up a suite by exact name, then by the same name with the four-character TLS_ or SSL_
     * prefix swapped. For example, "SSL_X" also finds a suite stored as "TLS_X". The result is
     * cached under the requested name, so both spellings share one object from then on.
     */
    public synchronized TlsCipherSuite cipherSuiteForName(String name) {
        LinkedHashMap instances = TlsCipherSuite.INSTANCES;
        TlsCipherSuite suite = (TlsCipherSuite) instances.get(name);
        if (suite == null) {
            // The same suite may already be known under its other SSL_/TLS_ prefix
            suite = (TlsCipherSuite) instances.get(StringsKt.startsWith(name, "TLS_", false) ? "SSL_".concat(name.substring(4))
                    : StringsKt.startsWith(name, "SSL_", false) ? "TLS_".concat(name.substring(4)) : name);
            if (suite == null) {
                suite = new TlsCipherSuite(name);
            }
            instances.put(name, suite);
        }
        return suite;
    }

    /**
     * Every call creates a new single-thread executor, which is handed to the returned client.
     */
    public RemoteClient createFromConfig(ClientConfig config) {
        ConnectionInfo connection = new ConnectionInfo(config.source, config.target, config.path, config.clock);
        ExecutorService service = Executors.newSingleThreadExecutor();
        RetryPolicy retryPolicy = new RetryPolicy(config.maxAttempts, config.initialDelay, config.maxDelay);
        return new RemoteClient(connection, config.transport, retryPolicy, config.listener, config.clock, service);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. This method never
     * returns; the return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
