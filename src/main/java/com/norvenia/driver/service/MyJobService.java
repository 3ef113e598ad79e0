/*
 * Entry point the Android job scheduler starts on Lollipop and later, handing it
 * JobManagerSingleton's queue.
 */
package com.norvenia.driver.service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;

import com.norvenia.driver.utilsnew.JobManagerSingleton;

public class MyJobService extends com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerSingleton.getInstance().getJobManager();
    }
}
