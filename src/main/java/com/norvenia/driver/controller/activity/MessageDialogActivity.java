/*
 * Shows a pushed message from intent extras as a dialog that cannot be cancelled and can be read
 * aloud. It has a close button and, when a target URL is given, an action button. onCreate and
 * onNewIntent both go through showMessage, which stores the extras in fields that performAction
 * reads later when MessageDialogActionListener fires. MessageDialogCloseListener only finishes the
 * activity. One dialog is kept at a time: a new intent dismisses the old dialog, and onDestroy
 * dismisses the last one.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.UpdateConfig;
import app.util.VoicePlayer;

/**
 * A message that the back office pushed, shown as a dialog over whatever is on screen. Extras:
 * "push_message_dialog_content" (text), "push_message_dialog_action_type" (button label),
 * "push_message_dialog_action_url" (what the button opens: a web page, an app link, or
 * ACTION_UPDATE for a version check) and "isNeedPlayVoice" (read the text aloud).
 */
public class MessageDialogActivity extends BaseActivity {

    static final String TAG = "MessageDialogActivity";

    static final String EXTRA_CONTENT = "push_message_dialog_content";
    static final String EXTRA_ACTION_TYPE = "push_message_dialog_action_type";
    static final String EXTRA_ACTION_URL = "push_message_dialog_action_url";
    static final String EXTRA_PLAY_VOICE = "isNeedPlayVoice";
    /**
     * Button target that checks for a new app version.
     */
    public static final String ACTION_UPDATE = "update";

    String content;
    String buttonName;
    String actionUrl;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest message instead of the one that
        // started the activity.
        setIntent(intent);
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        // These fields outlive this call, because performAction reads actionUrl and buttonName
        // only when the action button is clicked.
        content = intent.getStringExtra(EXTRA_CONTENT);
        buttonName = intent.getStringExtra(EXTRA_ACTION_TYPE);
        actionUrl = intent.getStringExtra(EXTRA_ACTION_URL);
        // A message that arrives while another is shown replaces it, so two dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // With cancelable off, back presses and outside taps cannot close the dialog, so it goes
        // away only through one of its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(content == null ? "" : content)
                .setCancelable(false)
                .setNegativeButton("关闭", new MessageDialogCloseListener(this));
        // The action button is added only for a non-empty URL, which is why performAction can call
        // startsWith without a null check. An empty label falls back to the default text.
        if (!TextUtils.isEmpty(actionUrl)) {
            builder.setPositiveButton(TextUtils.isEmpty(buttonName) ? "查看" : buttonName, new MessageDialogActionListener(this));
        }
        dialog = builder.show();
        // Speech needs both the extra set to true and non-empty content, so a dialog showing an
        // empty message stays silent.
        if (intent.getBooleanExtra(EXTRA_PLAY_VOICE, false) && !TextUtils.isEmpty(content)) {
            VoicePlayer.getInstance(getApplicationContext()).speak(content);
        }
    }

    /**
     * The button: a version check, a web page (JPushWebViewActivity), or an app link.
     */
    void performAction() {
        // The version-check branch returns without finishing, so the activity stays alive as the
        // context passed to execute and to the update callbacks.
        if (ACTION_UPDATE.equals(actionUrl)) {
            String url = UpdateConfig.buildVersionUrl(this, ConfigUtils.getConfig(this, ConfigKey.USERNAME));
            upgrade.lib.core.RequestChain.create().url(url).callback(new LatestVersionCallback(this)).dialog(new UpdateDialogCallback(this)).downloadCallback(new DownloadCallback(this)).execute(this);
            return;
        }
        if (actionUrl.startsWith("http://") || actionUrl.startsWith("https://")) {
            Intent intent = new Intent(this, JPushWebViewActivity.class);
            intent.putExtra("Url", actionUrl);
            intent.putExtra("PAGE_TITLE", buttonName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PageRedirectActivity.class);
            intent.setData(Uri.parse(actionUrl));
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
