/*
 * Posts progress on the helper's shared builder: eleven updates from 0 to 100 in steps of 10, half
 * a second apart, about 5.5 seconds in all. It then replaces the text and removes the bar.
 */
package com.norvenia.driver.utilsnew;

class ProgressRunnable implements Runnable {

  final NotificationHelper notifier;

  ProgressRunnable(NotificationHelper notifier) {
    this.notifier = notifier;
  }

  @Override
  public void run() {
    for (int i = 0; i <= 100; i += 10) {
      notifier.compatBuilder.setProgress(100, i, false);
      notifier.buildAndNotify();
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // setProgress(0, 0, false) removes the progress bar from the final post.
    notifier.compatBuilder.setContentText("下载完成").setProgress(0, 0, false);
    notifier.buildAndNotify();
  }
}
