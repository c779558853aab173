/*
 * Rewrites only a leading server-and-share prefix; "\\srv\vol" without a trailing backslash is
 * returned unchanged.
 */
package com.novell.gw.admin.directory.util;

public class Path {

    private String path;

    public Path(String path) {
	this.path = path;
    }


    /**
     * "\\server\share\rest" gives "share:\rest"; any other path is returned as it is.
     */
    public String getLocalPath() {
	return path.replaceFirst("^\\\\\\\\[^\\\\]+\\\\([^\\\\]+)\\\\", "$1:\\\\");
    }
}
