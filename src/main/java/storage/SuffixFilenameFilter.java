/*
 * The `FilenameFilter` counterpart of `SuffixFileFilter`: it accepts names that end with the
 * stored suffix.
 */
package storage;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFilenameFilter implements FilenameFilter {

	private final String suffix;

	public SuffixFilenameFilter(String suffix)
	{
		this.suffix = suffix;
	}

	/**
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File dir, String name) {
		// Only the name is checked; the `dir` argument is ignored, so directories pass as well.
		return name.endsWith(suffix);
	}

}
