/*
 * Copies a stream into a file inside a coroutine, checks for cancellation after each chunk is
 * read, and limits progress callbacks by time read from the injected clock. The coroutine
 * machinery calls invoke with a scope and a continuation. create builds a fresh instance with the
 * same streams and settings, and invokeSuspend runs the whole copy without suspending. The copy
 * ends with one final progress report.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine body that copies input to output in 8192-byte chunks and reports progress to
 * progressListener under taskId. Neither stream is closed here.
 */
public final class FileCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream input;
    public final FileOutputStream output;
    /**
     * Called once per chunk. Its result is cast to Number and read as a long, in whatever unit the
     * supplier uses.
     */
    public final Function0 clock;
    public final ProgressListener progressListener;
    public final String taskId;
    /**
     * Passed unchanged to every progress callback; the loop ends on end of stream, never on this
     * count.
     */
    public final long totalBytes;

    public FileCopyTask(InputStream input, FileOutputStream output, Function0 clock,
                        ProgressListener progressListener, String taskId, long totalBytes,
                        Continuation completion) {
        // Arity 2 matches the Function2 invoke(scope, continuation) shape.
        super(2, completion);
        this.input = input;
        this.output = output;
        this.clock = clock;
        this.progressListener = progressListener;
        this.taskId = taskId;
        this.totalBytes = totalBytes;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileCopyTask(input, output, clock, progressListener, taskId, totalBytes, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FileCopyTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed result rethrows its exception here, before any byte is read.
            ResultKt.throwOnFailure(result);
            byte[] buffer = new byte[8192];
            long total = 0;
            // Starts at 0, so the first report waits until the clock reaches 100. For example,
            // clock values 50 then 130: the first chunk is not reported (50-0<100); the second is
            // (130-0>=100), and lastReported becomes 130.
            long lastReported = 0;

            while (true) {
                int read = input.read(buffer);
                if (read == -1) break;

                // A cancelled job throws CancellationException here, after the read and before the
                // write, so the chunk just read is never written.
                JobKt.ensureActive(getContext());
                output.write(buffer, 0, read);
                total += read;

                long current = ((Number) clock.invoke()).longValue();
                if (current - lastReported >= 100) {
                    progressListener.onProgress(taskId, total, totalBytes);
                    lastReported = current;
                }
            }
            // Always made after end of stream, so the listener sees the full total even when the
            // last window was skipped. Empty input reports 0.
            progressListener.onProgress(taskId, total, totalBytes);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every exception, IOException included, is rethrown unchanged through the unchecked
            // cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
