/*
 * Drives FileCopyTask through runBlocking, copying a byte stream into a temporary file while a
 * progress callback records each reported total. The clock function decides when progress is
 * reported, and the job in the coroutine context decides when copying stops. copy wires these
 * together and returns the bytes that reached the file. reports belongs to the test instance, so
 * each test sees only its own callbacks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopyTaskTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final List<Long> reports = new ArrayList<>();

    /**
     * The callback also checks that it always receives the task id and the full input length, so
     * only the running total differs between reports.
     */
    private byte[] copy(byte[] input, Function0<Long> clock, CoroutineContext context) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream output = new FileOutputStream(file)) {
            FileCopyTask task = new FileCopyTask(new ByteArrayInputStream(input), output, clock,
                    (taskId, total, totalBytes) -> {
                        assertEquals("job", taskId);
                        assertEquals(Long.valueOf(input.length), totalBytes);
                        reports.add(total);
                    }, "job", input.length, null);
            BuildersKt.runBlocking(context, task);
        }
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void copiesWholeInputAndReportsExactTotalAtEnd() throws Exception {
        byte[] input = new byte[20000];
        new Random(1).nextBytes(input);
        assertArrayEquals(input, copy(input, () -> 0L, EmptyCoroutineContext.INSTANCE));
        // With the clock stuck at 0, no interval ever passes, so the only report is the final
        // exact total.
        assertEquals(List.of(20000L), reports);
    }

    @Test
    public void reportsAtMostOncePer100ClockUnits() throws Exception {
        Iterator<Long> times = List.of(50L, 150L, 200L, 250L, 260L).iterator();
        copy(new byte[8192 * 5], times::next, EmptyCoroutineContext.INSTANCE);
        // Each 8192-byte chunk takes the next time. 150 is 100 past the start at 0 and 250 is 100
        // past 150, so those chunks report 16384 and 32768. 200 and 260 fall short, and the final
        // total of 40960 is reported at the end.
        assertEquals(List.of(16384L, 32768L, 40960L), reports);
    }

    @Test
    public void emptyInputGivesOneReportOfZero() throws Exception {
        // Empty input still gives one report, with a total of 0.
        assertEquals(0, copy(new byte[0], () -> 0L, EmptyCoroutineContext.INSTANCE).length);
        assertEquals(List.of(0L), reports);
    }

    @Test
    public void cancelledJobStopsBeforeWritingTheChunkItRead() throws Exception {
        CompletableJob job = JobKt.Job(null);
        File file = folder.newFile();
        // The clock cancels the job after the first chunk is written; the second chunk is read but not written.
        Function0<Long> clock = () -> {
            job.cancel((CancellationException) null);
            return 0L;
        };
        try (FileOutputStream output = new FileOutputStream(file)) {
            ByteArrayInputStream input = new ByteArrayInputStream(new byte[8192 * 3]);
            FileCopyTask task = new FileCopyTask(input, output, clock, (id, total, size) -> reports.add(total), "job", 8192 * 3, null);
            // The cancelled job makes runBlocking throw CancellationException; the 8192 bytes left
            // in the stream are the third chunk, which is never read.
            assertThrows(CancellationException.class, () -> BuildersKt.runBlocking(job, task));
            assertEquals(8192, input.available());
        }
        // One chunk on disk and no reports show that cancellation ends the task before the final
        // report.
        assertEquals(8192, file.length());
        assertEquals(List.of(), reports);
    }
}
