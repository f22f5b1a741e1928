/*
 * Checks a set of ClassicTypeChecker members: cipher suite lookup and caching, turning an
 * EventRecord into a DiagnosticEvent, building a RemoteClient from a ClientConfig, picking an
 * executor out of a DependencyContainer, and a few one-line members. Each test builds its own
 * inputs. The only state shared between tests is the static TlsCipherSuite.INSTANCES registry, so
 * every cipher test uses a suite name that no other test uses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class ClassicTypeCheckerServicesTest {
    /**
     * Kind 1 is also the value that smallMembers expects back as the type of the loader that build
     * returns.
     */
    private final ClassicTypeChecker checker = new ClassicTypeChecker(1);
    private final UUID id = UUID.fromString("00000000-0000-0000-0000-000000000001");

    /**
     * Gives event records a cause of type UNHANDLED, so the named-event test can check both the
     * cause type and the concrete class name taken from it.
     */
    private static final class TimeoutCause extends EventCause {
        TimeoutCause() {
            super(CauseType.UNHANDLED);
        }
    }

    @Test
    public void cipherSuiteIsFoundUnderEitherPrefixAndSharedAfterwards() {
        // A suite stored under the TLS_ name is found when asked for by its SSL_ name, and that
        // lookup also registers it under the SSL_ key.
        TlsCipherSuite stored = ClassicTypeChecker.createCipherSuite(null, "TLS_TEST_A");
        assertSame(stored, checker.cipherSuiteForName("SSL_TEST_A"));
        assertSame(stored, TlsCipherSuite.INSTANCES.get("SSL_TEST_A"));
        // An unknown name creates a suite with exactly that name, and a second lookup returns the
        // same object, so the first lookup caches what it creates.
        TlsCipherSuite fresh = checker.cipherSuiteForName("SSL_TEST_B");
        assertEquals("SSL_TEST_B", fresh.name);
        assertSame(fresh, checker.cipherSuiteForName("SSL_TEST_B"));
    }

    @Test
    public void prefixSwapIsCaseSensitive() {
        TlsCipherSuite stored = ClassicTypeChecker.createCipherSuite(null, "SSL_TEST_C");
        // Lower-case tls_ is not taken as a prefix, so this lookup never reaches the suite stored
        // under SSL_TEST_C.
        assertNotSame(stored, checker.cipherSuiteForName("tls_TEST_C"));
    }

    @Test
    public void createCipherSuiteReplacesEarlierSuite() {
        ClassicTypeChecker.createCipherSuite(null, "TLS_TEST_D");
        // Creating a suite under a name that is already taken overwrites the registry entry, so
        // lookups return the newer object.
        TlsCipherSuite second = ClassicTypeChecker.createCipherSuite(null, "TLS_TEST_D");
        assertSame(second, checker.cipherSuiteForName("TLS_TEST_D"));
    }

    @Test
    public void diagnosticEventCopiesRecordWithoutError() {
        DiagnosticEvent event = ClassicTypeChecker.toDiagnosticEvent(new EventRecord(id, "sync", "done", 42L, new TimeoutCause()));
        // The UUID comes back as its string form, and both exception fields stay null even though
        // the record carries a cause.
        assertEquals(Arrays.asList(id.toString(), "sync", "done", 42L, null, null),
                Arrays.asList(event.id, event.name, event.message, event.timestamp, event.exceptionType, event.exceptionClassName));
    }

    @Test
    public void namedDiagnosticEventTakesTypeAndClassOfError() {
        DiagnosticEvent event = ClassicTypeChecker.toNamedDiagnosticEvent(new EventRecord(id, "sync", "failed", 7L, new TimeoutCause()));
        assertEquals(CauseType.UNHANDLED, event.exceptionType);
        assertEquals(TimeoutCause.class.getName(), event.exceptionClassName);
        // With a null cause, both the cause type and the class name are null instead of failing.
        DiagnosticEvent plain = ClassicTypeChecker.toNamedDiagnosticEvent(new EventRecord(id, "sync", "ok", 7L, null));
        assertNull(plain.exceptionType);
        assertNull(plain.exceptionClassName);
    }

    @Test
    public void createFromConfigUsesEveryFieldAndAFreshExecutor() throws Exception {
        ClientConfig config = new ClientConfig();
        config.source = "src";
        config.target = "dst";
        config.path = "/v1";
        config.clock = (Function0<Long>) () -> 5L;
        config.maxAttempts = 3;
        config.initialDelay = 100;
        config.maxDelay = 2000;
        config.transport = "tcp";
        config.listener = "log";
        // Two clients built from one config show that a new executor is made on each call rather
        // than shared.
        RemoteClient client = checker.createFromConfig(config);
        RemoteClient other = checker.createFromConfig(config);
        // The clock appears twice because both the connection and the client receive the same
        // function, and the two delays come back widened to long.
        assertEquals(List.of("src", "dst", "/v1", config.clock, config.clock, 3, 100L, 2000L, "tcp", "log"),
                List.of(client.connection.source, client.connection.target, client.connection.path, client.connection.clock,
                        client.clock, client.retryPolicy.maxAttempts, client.retryPolicy.initialDelay,
                        client.retryPolicy.maxDelay, client.transport, client.listener));
        assertNotSame(client.executorService, other.executorService);
        // Both submitted tasks see the same thread, so the client's executor reuses one worker for
        // work submitted one task after another.
        Thread first = client.executorService.submit(Thread::currentThread).get();
        assertSame(first, client.executorService.submit(Thread::currentThread).get());
        // Shutting both executors down keeps their threads from outliving the test.
        client.executorService.shutdown();
        other.executorService.shutdown();
    }

    @Test
    public void createTakesTheBackgroundExecutor() {
        Executor background = Runnable::run;
        DependencyContainer container = new DependencyContainer();
        // A second executor under another qualifier is also present, so the assertion shows that
        // create picks by the BackgroundQualifier key.
        container.put(new QualifiedKey(Override.class, Executor.class), (Executor) Runnable::run);
        container.put(new QualifiedKey(BackgroundQualifier.class, Executor.class), background);
        assertSame(background, ((ExecutorHolder) checker.create(container)).executor);
    }

    @Test
    public void createFailsWithoutBackgroundExecutor() {
        // With no background executor in the container, create throws NullPointerException instead
        // of returning a holder without one.
        assertThrows(NullPointerException.class, () -> checker.create(new DependencyContainer()));
    }

    @Test
    public void smallMembers() {
        assertEquals(1, ((PassThroughLoader) checker.build(null)).type);
        // isIncluded accepts a declaration annotated kotlin.Deprecated and rejects one carrying
        // AnnotationNames.MARKER.
        assertTrue(checker.isIncluded(new DeclarationOwner() { }, new AnnotatedDeclaration("kotlin.Deprecated")));
        assertFalse(checker.isIncluded(new DeclarationOwner() { }, new AnnotatedDeclaration(AnnotationNames.MARKER)));
        List<String> list = new ArrayList<>(List.of("a", "b"));
        // reset empties the list it is given in place, so the caller's own list ends up empty.
        checker.reset(list);
        assertTrue(list.isEmpty());
        assertEquals(4, checker.getArrayLength((SizedArray) () -> 4));
    }
}
