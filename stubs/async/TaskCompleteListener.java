/* Stand-in for a Play Billing task interface (not served here): the listener of a finished task. */
package async;

public interface TaskCompleteListener {
    void onTaskComplete(TaskResult result);
}
