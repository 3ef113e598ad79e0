/*
 * Holds one process-wide job queue manager. init creates it with one to three consumer threads
 * and, on Android 5.0 and later, a framework scheduler backed by MyJobService. getJobManager
 * returns null until init has run.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.os.Build;

import com.norvenia.driver.service.MyJobService;

public class JobManagerSingleton {
	private static final JobManagerSingleton INSTANCE = new JobManagerSingleton();

	private com.birbit.android.jobqueue.JobManager jobManager;

	private JobManagerSingleton() {}

	public static JobManagerSingleton getInstance(){
		return INSTANCE;
	}
	/**
	 * Synchronized on the instance while init is not, so init has to finish before other threads
	 * read the manager.
	 */
	public synchronized com.birbit.android.jobqueue.JobManager getJobManager(){
		return jobManager;
	}

	public void init(Context context){
		// loadFactor 3 sets how many waiting jobs each consumer takes before the queue adds
		// another, up to three consumers. Idle consumers above the minimum of one stop after 120
		// seconds.
		final com.birbit.android.jobqueue.config.Configuration.Builder configuration =
				new com.birbit.android.jobqueue.config.Configuration.Builder(context)
						.customLogger(new JobLogger(this))
						.minConsumerCount(1)
						.maxConsumerCount(3)
						.loadFactor(3)
						.consumerKeepAlive(120);
		if (Build.VERSION.SDK_INT >= 21){// Android 5.0 and above
			configuration.scheduler(com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService.createSchedulerFor(context, MyJobService.class), true);
		}
		// Each call to init replaces the previous manager with a new one.
		jobManager = new com.birbit.android.jobqueue.JobManager(configuration.build());

	}
}
