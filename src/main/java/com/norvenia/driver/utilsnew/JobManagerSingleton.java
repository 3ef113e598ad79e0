package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.os.Build;

import com.norvenia.driver.service.MyJobService;

public class JobManagerSingleton {
	private static final JobManagerSingleton INSTANCE = new JobManagerSingleton();

	private c.d.a.a.B jobManager;

	private JobManagerSingleton() {}

	public static JobManagerSingleton getInstance(){
		return INSTANCE;
	}
	/**
	 * Returns null until init has run.
	 */
	public synchronized c.d.a.a.B getJobManager(){
		return jobManager;
	}

	/**
	 * Each call replaces the manager; run it once before getJobManager is used.
	 */
	public void init(Context context){
		final c.d.a.a.c.b_2.a_2 configuration =
				new c.d.a.a.c.b_2.a_2(context)
						.a(new JobLogger(this))
						.e(1)
						.d(3)
						.c(3)
						.a(120);
		// MyJobService is registered only on API 21 and above.
		if (Build.VERSION.SDK_INT >= 21){// Android 5.0 and above
			configuration.a(c.d.a.a.j.a_2.a(context, MyJobService.class), true);
		}
		jobManager = new c.d.a.a.B(configuration.a());

	}
}
