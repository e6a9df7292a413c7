package com.norritec.cm.domain.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class LastFile {
	/**
	 * Returns the name of the most recently modified non-directory entry in dirName, or null when
	 * there is none.
	 */
	public static String getLatestFileName(String dirName) {
		String latestFile = null;
		
	    // FileFilter is only interested in files
	    FileFilter fileFilter = new FileFilter() {
	      public boolean accept(File file) {
	        return !file.isDirectory();
	      }
	    };
	    
	    // Comparator<File> to handle comparison of File objects
	    Comparator<File> descendingOnModificationDate = new Comparator<File>() {
	      public int compare(File o1, File o2) {
	        long diff = o1.lastModified() - o2.lastModified();
	        int returnValue;

	        // diff is kept as a long since it may overflow an int; only its sign is used
	        if (diff < 0) {
	          returnValue = -1;
	        } else if (diff > 0) {
	          returnValue = 1;
	        } else {
	          assert diff == 0;
	          returnValue = 0;
	        }
	        return returnValue;
	      }
	    };
	    
	    File directory = new File(dirName);
	    // listFiles returns null when dirName is not a readable directory, in which case null
	    // is returned.
	    File[] filesInDirectory = directory.listFiles(fileFilter);
	    if (filesInDirectory == null) {
	      return null;
	    }
	    Arrays.sort(filesInDirectory, descendingOnModificationDate);
	    // Arrays.sort is stable, so among equal timestamps the one listed last is returned.
	    for (File file : filesInDirectory) {
	      latestFile = file.getName().toString().trim();
	    }
	    return latestFile;
	  }
}
