/*
 * Exercises ClassicTypeChecker's subtyping on a small set of types built here: String,
 * Collection<out T>, List<out T> extending Collection, MutableList<T> extending List, and
 * Comparable<in T>. Types are put together from TypeConstructorNode, TypeArgumentRef and
 * SimpleTypeRef. Every check runs with one TypeCheckState from SharedInstances, and some tests
 * change its errorTypesEqual and argumentsDepth fields to reach other branches. Beyond subtyping,
 * the tests cover equality, collecting and filtering supertypes, finding type parameters,
 * captured-type approximation and integer literals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TypeCheckerTest {
    private static final VarianceKind INV = VarianceKind.INV;
    private static final VarianceKind OUT = VarianceKind.OUT;
    private static final VarianceKind IN = VarianceKind.IN;

    private final TypeConstructorNode string = new TypeConstructorNode("String", TypeConstructorNode.CLASS, true);
    private final TypeConstructorNode collection = generic("Collection", OUT);
    private final TypeConstructorNode list = generic("List", OUT, collection);
    private final TypeConstructorNode mutableList = generic("MutableList", INV, list);
    private final TypeConstructorNode comparable = generic("Comparable", IN);
    /**
     * The state is new for each test instance, so changes to errorTypesEqual or argumentsDepth do
     * not leak into other tests.
     */
    private final TypeCheckState state = SharedInstances.typeCheckerContext.newTypeCheckState();

    /**
     * Builds a one-parameter class whose parameter T has the given variance, and adds each given
     * supertype applied to T itself, so for example List<T> extends Collection<T>.
     */
    private static TypeConstructorNode generic(String name, VarianceKind variance, TypeConstructorNode... supers) {
        TypeConstructorNode node = new TypeConstructorNode(name, TypeConstructorNode.CLASS);
        TypeConstructorRef parameter = new TypeConstructorRef(node, "T", variance);
        for (TypeConstructorNode supertype : supers) {
            node.supertypes.add(type(supertype, new TypeArgumentRef(INV, parameter.type(false))));
        }
        return node;
    }

    private static SimpleTypeRef type(TypeConstructorNode constructor, TypeArgumentRef... arguments) {
        return new SimpleTypeRef(constructor, false, arguments);
    }

    private static TypeArgumentRef arg(VarianceKind variance, SimpleTypeRef type) {
        return new TypeArgumentRef(variance, type);
    }

    private SimpleTypeRef str() {
        return type(string);
    }

    private static SimpleTypeRef any() {
        return type(TypeConstructorNode.ANY);
    }

    /**
     * Every subtype check here goes through isSubtypeArgument with variantOne and the shared
     * state.
     */
    private boolean subtype(TypeRef sub, TypeRef sup) {
        return ClassicTypeChecker.isSubtypeArgument(ClassicTypeChecker.variantOne, state, sub, sup);
    }

    @Test
    public void checksSubtypesThroughSupertypesAndVariance() {
        SimpleTypeRef listOfString = type(list, arg(INV, str()));
        // List<String> reaches Collection<out Any> through List's supertype, and out Any accepts
        // the String argument.
        assertTrue(subtype(listOfString, type(collection, arg(OUT, any()))));
        assertTrue(subtype(listOfString, type(list, arg(OUT, any()))));
        // MutableList's parameter is invariant, so MutableList<String> is not a MutableList<Any>,
        // an out projection is not below an invariant argument, and a supertype is never below its
        // subtype.
        assertFalse(subtype(type(mutableList, arg(INV, str())), type(mutableList, arg(INV, any()))));
        assertFalse(subtype(type(mutableList, arg(OUT, str())), type(mutableList, arg(INV, str()))));
        assertFalse(subtype(type(collection, arg(INV, any())), listOfString));
    }

    @Test
    public void nullabilityNothingAndAnyFollowTheirRules() {
        // Non-null fits nullable but not the other way round, and String is below Any while Any is
        // not below String.
        assertFalse(subtype(str().makeNullableAsSpecified(true), str()));
        assertTrue(subtype(str(), str().makeNullableAsSpecified(true)));
        assertTrue(subtype(str(), any()));
        assertFalse(subtype(any(), str()));
        // Nothing is below any non-null type, even MutableList<String>, but Nothing? is not below
        // String.
        assertTrue(subtype(type(TypeConstructorNode.NOTHING), type(mutableList, arg(INV, str()))));
        assertFalse(subtype(type(TypeConstructorNode.NOTHING).makeNullableAsSpecified(true), str()));
        // E has no supertypes, so it counts as possibly null: it fits Any? but not Any.
        TypeConstructorRef parameter = new TypeConstructorRef(list, "E", INV);
        assertFalse(subtype(parameter.type(false), any()));
        assertTrue(subtype(parameter.type(false), any().makeNullableAsSpecified(true)));
    }

    @Test
    public void inParameterTurnsTheCheckAround() {
        // Comparable's in parameter reverses the check, so Comparable<Any> is below
        // Comparable<String>, and an in projection is not below an out projection.
        assertTrue(subtype(type(comparable, arg(INV, any())), type(comparable, arg(INV, str()))));
        assertFalse(subtype(type(comparable, arg(INV, str())), type(comparable, arg(INV, any()))));
        assertFalse(subtype(type(comparable, arg(IN, str())), type(comparable, arg(OUT, str()))));
    }

    @Test
    public void subtypeOfIntersectionOnlyWhenOfEveryPart() {
        TypeConstructorNode charSequence = new TypeConstructorNode("CharSequence", TypeConstructorNode.CLASS);
        // String is given CharSequence and Comparable<String> as supertypes, so it is below an
        // intersection of those two but not of CharSequence and Collection<String>.
        string.supertypes.add(type(charSequence));
        string.supertypes.add(type(comparable, arg(INV, str())));
        SimpleTypeRef both = new SimpleTypeRef(new IntersectionConstructorRef(List.of(type(charSequence), type(comparable, arg(INV, str())))), false);
        assertTrue(subtype(str(), both));
        SimpleTypeRef notBoth = new SimpleTypeRef(new IntersectionConstructorRef(List.of(type(charSequence), type(collection, arg(INV, str())))), false);
        assertFalse(subtype(str(), notBoth));
        // An intersection is below each of its parts.
        assertTrue(subtype(both, type(charSequence)));
    }

    @Test
    public void errorTypesFollowErrorTypesEqual() {
        SimpleTypeRef error = type(new TypeConstructorNode("Unresolved", TypeConstructorNode.ERROR));
        // By default an error type is below only its own constructor made nullable, and not the
        // reverse; once errorTypesEqual is set, it also passes against String.
        assertFalse(subtype(error, str()));
        assertTrue(subtype(error, type(error.constructor).makeNullableAsSpecified(true)));
        assertFalse(subtype(error.makeNullableAsSpecified(true), type(error.constructor)));
        state.errorTypesEqual = true;
        assertTrue(subtype(error, str()));
    }

    @Test
    public void argumentsNestedTooDeepFail() {
        // A depth of 101 makes even an identical pair fail, while at exactly 100 the check still
        // runs and passes.
        state.argumentsDepth = 101;
        assertFalse(subtype(type(list, arg(INV, str())), type(list, arg(INV, str()))));
        state.argumentsDepth = 100;
        assertTrue(subtype(type(list, arg(INV, str())), type(list, arg(INV, str()))));
    }

    @Test
    public void equalityNeedsBothDirectionsAndStubsFollowTheirRules() {
        // Equality needs subtyping both ways, so List<String> and Collection<String> are not
        // equal.
        assertTrue(ClassicTypeChecker.isSubtypeOrEqual(state, type(list, arg(INV, str())), type(list, arg(INV, str()))));
        assertFalse(ClassicTypeChecker.isSubtypeOrEqual(state, type(list, arg(INV, str())), type(collection, arg(INV, str()))));
        TypeConstructorNode stub = new TypeConstructorNode("Stub", TypeConstructorNode.STUB);
        // Two stub types are equal when they share a stub constructor and unequal when they do
        // not.
        assertTrue(ClassicTypeChecker.isSubtypeOrEqual(state, new StubTypeRef(stub, false), new StubTypeRef(stub, false)));
        TypeConstructorNode otherStub = new TypeConstructorNode("Stub2", TypeConstructorNode.STUB);
        assertFalse(ClassicTypeChecker.isSubtypeOrEqual(state, new StubTypeRef(stub, false), new StubTypeRef(otherStub, false)));
    }

    @Test
    public void collectsEachSupertypeWithTheConstructorOnceThroughADiamond() {
        TypeConstructorNode a = generic("A", INV);
        // D reaches A through both B and C, yet A<String> is returned only once, with D's String
        // argument carried through each step of the chain.
        TypeConstructorNode d = generic("D", INV, generic("B", INV, a), generic("C", INV, a));
        List found = ClassicTypeChecker.collectSupertypesOfType(state, type(d, arg(INV, str())), a);
        assertEquals(List.of(type(a, arg(INV, str()))), found);
        // String has no Comparable supertype in this instance, so the result is an empty list.
        assertEquals(Collections.emptyList(), ClassicTypeChecker.collectSupertypesOfType(state, str(), comparable));
    }

    @Test
    public void dropsCandidatesWithCapturedArgumentsUnlessAllHaveThem() {
        TypeConstructorNode a = generic("A", INV);
        TypeConstructorNode b = generic("B", INV, a);
        TypeConstructorNode d = new TypeConstructorNode("D", TypeConstructorNode.CLASS);
        // D extends A<String> directly and also B<out String>, whose path yields an A whose
        // argument comes from a projection.
        d.supertypes.add(type(a, arg(INV, str())));
        d.supertypes.add(type(b, arg(OUT, str())));
        SimpleTypeRef dType = type(d);
        // Both paths give an A candidate; filtering drops the one from the projection and keeps
        // A<String>.
        assertEquals(2, ClassicTypeChecker.collectSupertypesOfType(state, dType, a).size());
        assertEquals(List.of(type(a, arg(INV, str()))), ClassicTypeChecker.filterSupertypesByCapturedArguments(state, dType, a));
        d.supertypes.remove(0);
        d.supertypes.add(type(b, arg(IN, str())));
        // When every candidate comes from a projection, through out and in, none is dropped.
        assertEquals(2, ClassicTypeChecker.filterSupertypesByCapturedArguments(state, dType, a).size());
    }

    @Test
    public void findsTheParameterWhoseArgumentIsTheType() {
        SimpleTypeRef listOfString = type(list, arg(INV, str()));
        SimpleTypeRef nested = type(mutableList, arg(INV, listOfString));
        // The search goes into nested arguments: listOfString is the argument of MutableList's
        // parameter, and String is the argument of List's parameter inside it.
        assertSame(mutableList.parameters.get(0), ClassicTypeChecker.findTypeParameterForArgument(SharedInstances.typeCheckerContext, nested, listOfString));
        assertSame(list.parameters.get(0), ClassicTypeChecker.findTypeParameterForArgument(SharedInstances.typeCheckerContext, nested, str()));
        // A star argument gives no match, so the result is null.
        assertNull(ClassicTypeChecker.findTypeParameterForArgument(SharedInstances.typeCheckerContext, type(list, TypeArgumentRef.STAR), str()));
    }

    @Test
    public void approximatesTypesOfParametersThatMayBeNull() {
        TypeConstructorRef nullableBound = new TypeConstructorRef(list, "E", INV);
        SimpleTypeRef e = nullableBound.type(false);
        // E has no supertypes and may be null, so it is approximated, and the result keeps E as
        // its original.
        CapturedTypeApproximation approximation = ClassicTypeChecker.approximateCapturedType(e, false);
        assertSame(e, approximation.original);
        // Approximating an approximation returns the same object, and a plain class type gives
        // null.
        assertSame(approximation, ClassicTypeChecker.approximateCapturedType(approximation, true));
        assertNull(ClassicTypeChecker.approximateCapturedType(str(), false));
        TypeConstructorRef notNullBound = new TypeConstructorRef(list, "F", INV);
        notNullBound.constructor.supertypes.add(any());
        // Once F has Any as a supertype, a non-null use of F gives null, but a nullable use is
        // approximated to a non-null result.
        assertNull(ClassicTypeChecker.approximateCapturedType(notNullBound.type(false), true));
        assertFalse(ClassicTypeChecker.approximateCapturedType(notNullBound.type(true), true).nullable);
        TypeIntersectionRef unmarked = new TypeIntersectionRef(list, "G", INV, false);
        unmarked.constructor.supertypes.add(any());
        // G, a TypeIntersectionRef with Any added as a supertype, is still approximated.
        assertTrue(ClassicTypeChecker.approximateCapturedType(unmarked.type(false), false) != null);
        // The approximation of E is below Any.
        assertTrue(subtype(approximation, any()));
    }

    @Test
    public void literalWithNoIntersectedTypesMatchesNoSupertype() {
        // The proxy passes every Metadata call on to the shared context, except
        // getIntersectedTypes, which answers null; default methods run their own bodies.
        Metadata noIntersectedTypes = (Metadata) Proxy.newProxyInstance(Metadata.class.getClassLoader(), new Class[] {Metadata.class},
                (proxy, method, args) -> method.getName().equals("getIntersectedTypes") ? null
                        : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : method.invoke(SharedInstances.typeCheckerContext, args));
        SimpleTypeRef literal = type(new TypeConstructorNode("IntegerLiteral", TypeConstructorNode.LITERAL));
        // With no intersected types, the integer literal type matches no supertype, so the check
        // answers false even against String.
        assertFalse(ClassicTypeChecker.hasMatchingSupertype(noIntersectedTypes, state, literal, str(), false));
    }
}
