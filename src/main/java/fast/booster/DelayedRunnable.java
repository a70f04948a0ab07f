/*
 * Adapts a TaskQueue task to Runnable; run() only calls the task's execute().
 */
package fast.booster;

class DelayedRunnable implements Runnable
{
    final TaskQueue.Task task;

    DelayedRunnable(TaskQueue.Task task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.execute();
    }
}
