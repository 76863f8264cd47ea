/* Stand-in for a Play Billing task type (not served here): a task's result. */
package async;

public class TaskResult {
}
