package com.norvenia.driver.service;

import android.support.annotation.NonNull;

import c.d.a.a.B;

import com.norvenia.driver.utilsnew.JobManagerSingleton;

/**
 * Hands the scheduler the manager held by JobManagerSingleton.
 */
public class MyJobService extends c.d.a.a.j.a_2 {
    @NonNull
    @Override
    protected B a() {
        return JobManagerSingleton.getInstance().getJobManager();
    }
}
