// Stand-in for the app-update library's global configuration: the parser, error callback, file
// creator, strategy, download callback factory and dialog used by every check that does not set
// its own. create() gives the one configuration; then(x) sets the part x is.
package upgrade.lib.core;

public final class TaskChain {
    private static final TaskChain GLOBAL = new TaskChain();

    volatile UpdateParser parser;
    volatile RequestCallback callback;
    volatile ApkFileCreator fileCreator;
    volatile UpdateStrategy strategy;
    volatile DownloadCallbackCreator downloadCallbackCreator;
    volatile UpdateDialogHandler dialogHandler;

    private TaskChain() {
    }

    public static TaskChain create() {
        return GLOBAL;
    }

    static TaskChain global() {
        return GLOBAL;
    }

    public TaskChain then(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public TaskChain then(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    public TaskChain then(ApkFileCreator fileCreator) {
        this.fileCreator = fileCreator;
        return this;
    }

    public TaskChain then(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public TaskChain then(DownloadCallbackCreator creator) {
        this.downloadCallbackCreator = creator;
        return this;
    }

    public TaskChain then(UpdateDialogHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
        return this;
    }
}
