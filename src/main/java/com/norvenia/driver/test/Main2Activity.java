/*
 * Lists the names of the files in the log folder under the app's external files directory in one
 * text view, one name per line, when the logging library has settings.
 */
package com.norvenia.driver.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.jiongbull.jlog.JLog;

import java.io.File;

public class Main2Activity extends Activity {

	@BindView(R.id.tv_test)
	TextView testTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because binding looks up tv_test in the
		// view tree this call creates.
		setContentView(R.layout.activity_main2);
		ButterKnife.bind(this);
		if (JLog.getSettings() != null) {
			File file = new File(getExternalFilesDir(null).toString() + File.separator + JLog.getSettings().getLogDir());
			if (file.exists()) {
				File[] files = file.listFiles();
				String fileName = "";
				for (File f : files) {
					// Each name ends with a newline, so files "a.log" and "b.log" give
					// "a.log\nb.log\n", and an empty folder gives "".
					fileName += f.getName() + "\n";
				}
				testTextView.setText(fileName);
			}
		}

	}
}
