// Part of the job queue stand-in: looks again whether a job waiting for a network can go.
package c.d.a.a;

final class NetworkRecheck implements Runnable {
    final B manager;
    final JobRun run;

    NetworkRecheck(B manager, JobRun run) {
        this.manager = manager;
        this.run = run;
    }

    @Override
    public void run() {
        manager.recheckNetwork(run);
    }
}
