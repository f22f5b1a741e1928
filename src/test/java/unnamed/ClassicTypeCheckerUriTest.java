/*
 * Runs under Robolectric so that android.net.Uri works on the JVM, and checks that toUriEvent
 * stores the Uri's full string, query included, unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicTypeCheckerUriTest {
    @Test
    public void uriEventHoldsTheUriString() {
        EventRecord record = new EventRecord(UUID.randomUUID(), "open", "link", 1L, null);
        Uri uri = Uri.parse("https://example.org/a?b=1");
        assertEquals("https://example.org/a?b=1", ClassicTypeChecker.toUriEvent(record, uri).uriString);
    }
}
