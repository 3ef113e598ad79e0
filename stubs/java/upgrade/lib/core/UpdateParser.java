// Stand-in for the app-update library's parser: the app turns the version reply into an update model.
package upgrade.lib.core;

public interface UpdateParser {
    UpdateInfo2 parse(String response);
}
