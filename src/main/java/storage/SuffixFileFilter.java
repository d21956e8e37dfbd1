/*
 * Accepts files whose name ends with the given suffix. The check is case-sensitive, and an empty
 * suffix accepts every file.
 */
package storage;

import java.io.File;
import java.io.FileFilter;

public class SuffixFileFilter implements FileFilter {

	private final String suffix;

	public SuffixFileFilter(String suffix)
	{
		this.suffix = suffix;
	}

	/**
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File file) {
		// Only the final name component is tested; directories are accepted too.
		return file.getName().endsWith(suffix);
	}

}
