/*
 * Deletes files and directories: either a single empty directory, with the outcome printed, or a
 * whole tree depth-first.
 */
package app.util;

import java.io.File;

public class FileUtils {

	public static void deleteEmptyDirectory(String path) {

		File file = new File(path);

		if (file.delete())
			System.out.println("Successfully deleted empty directory: " + path);
		else
			System.out.println("Failed to delete empty directory: " + path);
	}

	static public boolean deleteRecursively(File name) {
		if (name.isDirectory()) {
			String[] children = name.list();
			for (int i = 0; i < children.length; i++) {
				// Children are removed before their parent, and the first failure stops the walk
				// and returns false.
				boolean success = deleteRecursively(new File(name, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return name.delete();
	}

}
