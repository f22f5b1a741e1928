/*
 * Receives a task id together with the bytes done so far and the total.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(String taskId, Long total, Long totalBytes);
}
