// Part of the job queue stand-in: one added job on its way through JobManager (added, due, run).
// Among jobs ready to run, the higher priority and then the earlier added goes first.
package c.d.a.a;

final class JobRun implements Runnable, Comparable<JobRun> {
    static final int ADD = 0;
    static final int DUE = 1;
    static final int RUN = 2;

    final B manager;
    final s_2 job;
    final long sequence;
    volatile int phase = ADD;

    JobRun(B manager, s_2 job, long sequence) {
        this.manager = manager;
        this.job = job;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        switch (phase) {
            case ADD:
                manager.added(this);
                break;
            case DUE:
                manager.due(this);
                break;
            default:
                manager.execute(this);
                break;
        }
    }

    @Override
    public int compareTo(JobRun other) {
        if (job.params.priority != other.job.params.priority) {
            return job.params.priority > other.job.params.priority ? -1 : 1;
        }
        return Long.compare(sequence, other.sequence);
    }
}
