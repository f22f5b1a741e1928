/*
 * Declares queries and operations over opaque reference types: classifiers, constructors, types,
 * captured types, type arguments and parameter owners. Every member except the last two is
 * abstract, so implementations supply all answers. The two default methods only forward to
 * getConstructorOf and asCapturedTypeRef. Several members feed one another by type, so a value
 * returned by one is the input expected by another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface Metadata {
    public FlexibleTypeRef getSupertypeChain(ClassifierRef classifier);
    public boolean isIntersectionConstructor(ConstructorRef constructor);
    public boolean isTypeAliasOf(TypeRef type);
    public boolean isValueClass(ClassifierRef classifier);
    public void addSupertype(ClassifierRef classifier, ConstructorRef constructor);
    public CaptureStatus getCaptureStatus(CapturedTypeRef captured);
    public SimpleTypeRef getAbbreviatedType(TypeRef type);
    public boolean isAnnotated(CapturedTypeRef captured);
    public boolean isCaptured(ConstructorRef constructor);
    /**
     * getTypeArgumentAt, getArgumentCount and getArgumentOrNull all index into the arguments of a
     * TypeRef. The interface puts no bound on the index; range rules rest with the implementation.
     */
    public TypeArgumentRef getTypeArgumentAt(TypeRef type, int index);
    /**
     * Raw Set, so element types are not checked at compile time; callers must cast each element.
     */
    public Set getNestedClassNames(ClassifierRef classifier);
    public boolean isDeprecated(CapturedTypeRef captured);
    public boolean isReified(ConstructorRef constructor);
    /**
     * Each ArgumentPairRef taker here and in getModuleOwner, getPackageScope and
     * getPackageFragment accepts the value getDeclarationOwner returns, and each yields a
     * FlexibleTypeRef.
     */
    public FlexibleTypeRef getFileOwner(ArgumentPairRef pair);
    public VarianceKind getArgumentVariance(TypeArgumentRef argument);
    public FlexibleTypeRef getModuleOwner(ArgumentPairRef pair);
    public FlexibleTypeRef getFlexibleLowerBound(TypeRef type);
    public boolean isFunctionType(ConstructorRef constructor);
    public FlexibleTypeRef getPackageScope(ArgumentPairRef pair);
    public TypeConstructorNode getCompanionClass(ClassifierRef classifier);
    public boolean isDenotable(ConstructorRef constructor);
    /**
     * Its TypeParameterOwner result is the input that getArgumentAt and getArgumentListSize
     * expect, as is the result of asArgumentList.
     */
    public TypeParameterOwner getTypeParameters(ClassifierRef classifier);
    public TypeArgumentRef getParameterType(ClassifierRef classifier, int index);
    public CapturedTypeRef getCanonicalClass(ClassifierRef classifier);
    public FlexibleTypeRef getCompanionObject(ClassifierRef classifier);
    /**
     * Pairs with getTypeParameterCount on the same ConstructorRef; the index is not checked by the
     * interface.
     */
    public TypeConstructorRef getTypeArgument(ConstructorRef constructor, int index);
    public void clearCache(ClassifierRef classifier);
    public boolean isSameParameter(TypeConstructorRef parameter, ConstructorRef constructor);
    /**
     * Returns a SimpleTypeRef that asTypeArgument accepts, so the two convert between argument and
     * simple-type forms.
     */
    public SimpleTypeRef getArgumentType(TypeArgumentRef argument);
    public int getTypeParameterCount(ConstructorRef constructor);
    public CapturedTypeRef getContainingClass(FlexibleTypeRef type);
    public void resetClassCache(ClassifierRef classifier);
    public boolean isInterface(ClassifierRef classifier);
    public boolean isEnumClass(ClassifierRef classifier);
    public boolean isSameClass(ClassifierRef first, ClassifierRef second);
    public TypeArgumentRef getArgumentAt(TypeParameterOwner owner, int index);
    public SimpleTypeRef commonSupertype(TypeOperand first, TypeOperand second);
    public AnnotationTargetRef getAnnotationTarget(CapturedTypeRef captured);
    public boolean isStarProjection(TypeArgumentRef argument);
    public TypeRef makeDefinitelyNotNull(TypeRef type);
    public int getArgumentListSize(TypeParameterOwner owner);
    public boolean isRawType(TypeRef type);
    public void recordTypeUsage(TypeRef type);
    /**
     * Raw Collection result; element types are unchecked.
     */
    public Collection getSupertypes(ConstructorRef constructor);
    public boolean isDataClass(ClassifierRef classifier);
    public boolean isMarkedNullable(TypeRef type);
    public boolean isDefinitelyNotNull(TypeRef type);
    public TypeArgumentRef getTypeOfParameter(ArgumentSource source);
    public boolean isNothingConstructor(ConstructorRef constructor);
    public boolean areEqualConstructors(ConstructorRef first, ConstructorRef second);
    public ConstructorSet getConstructors(ClassifierRef classifier);
    public boolean isInline(ClassifierRef classifier);
    public int getArgumentCount(TypeRef type);
    public boolean isExpect(ClassifierRef classifier);
    public boolean isErrorType(ConstructorRef constructor);
    public FlexibleTypeRef getClassifierOf(TypeParameterRef parameter);
    /**
     * Takes a raw ArrayList, so list contents are not type-checked when passed.
     */
    public SimpleTypeRef intersectTypes(ArrayList types);
    public SimpleTypeRef getLowerType(CapturedTypeRef captured);
    public TypeBounds getFlexibleTypeBounds(TypeRef type);
    public FlexibleTypeRef getPackageFragment(ArgumentPairRef pair);
    public boolean isNullable(TypeRef type);
    /**
     * TypeConstructorNode results from here, getCompanionClass and getCapturedConstructor are what
     * getProjection takes.
     */
    public TypeConstructorNode getConstructorOf(TypeRef type);
    public FlexibleTypeRef getSealedSubclasses(ClassifierRef classifier);
    public FlexibleTypeRef getDefaultType(TypeRef type);
    public VarianceKind getProjectionKind(TypeConstructorRef parameter);
    public ArgumentPairRef getDeclarationOwner(TypeRef type);
    public FlexibleTypeRef getUpperBound(TypeRef type);
    public TypeParameterOwner asArgumentList(TypeNode type);
    public CapturedTypeRef asCapturedTypeRef(TypeRef type);
    public FlexibleTypeRef asSimpleType(TypeRef type);
    public TypeArgumentRef asTypeArgument(SimpleTypeRef type);
    public void assertNotFlexible(TypeRef type);
    public void assertSimple(TypeRef type);
    public void checkTypeConstructor(TypeNode type, ConstructorRef constructor);
    public FlexibleTypeRef errorReplacement(TypeRef type);
    public TypeArgumentRef getArgumentOrNull(TypeRef type, int index);
    public TypeConstructorNode getCapturedConstructor(CapturedTypeRef captured);
    /**
     * Raw Set result, like getNestedClassNames.
     */
    public Set getIntersectedTypes(TypeRef type);
    public TypeArgumentRef getProjection(TypeConstructorNode constructor);
    public boolean hasNullableMark(TypeRef type);
    public boolean isAnyConstructor(ConstructorRef constructor);
    public boolean isClassConstructor(ConstructorRef constructor);
    public boolean isClassType(TypeRef type);
    public boolean isError(TypeRef type);
    public boolean isFinalClassConstructor(ConstructorRef constructor);
    public boolean isLiteralConstructor(ConstructorRef constructor);
    public boolean isLiteralType(TypeRef type);
    public boolean isOldCapturedType(CapturedTypeRef captured);
    public boolean isProjectionNotNull(CapturedTypeRef captured);
    public boolean isStubConstructor(ConstructorRef constructor);
    public boolean isStubType(TypeRef type);
    public TypeRef makeNullable(TypeRef type);
    /**
     * Captures the projected arguments of a type, or returns null when it has none to capture.
     */
    public FlexibleTypeRef normalize(TypeNode type);
    public TypeSupertypeFilter substitutionFilter(TypeRef type);

    /**
     * Alias of getConstructorOf; overriding getConstructorOf changes this method's result too.
     */
    public default TypeConstructorNode typeConstructor(TypeRef type) {
        return getConstructorOf(type);
    }

    /**
     * Alias of asCapturedTypeRef, so both return the same value unless this default is overridden.
     */
    public default CapturedTypeRef asCaptured(TypeRef type) {
        return asCapturedTypeRef(type);
    }
}
