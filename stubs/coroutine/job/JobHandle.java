// Stand-in for kotlinx-coroutines' DisposableHandle under the renamed name coroutine.job.JobHandle: only a library coroutine frame uses it.
package coroutine.job;

/** A registration that can be disposed. */
public interface JobHandle {

    void dispose();
}
