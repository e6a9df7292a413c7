/*
 * Moves and lists batch files using three stored Files: a source directory, a target directory and
 * a current file, each set through a checking setter. The list methods first store the given
 * directory as the source. They then keep each entry whose text after the last '.' of its absolute
 * path matches an extension, ignoring case. The moveFile methods rename the current file into the
 * target directory, keeping its name. The name helpers split the absolute path after turning
 * backslashes into '/'. writeFileToDir writes rows to an ERR_ copy of a file's name.
 */
package com.norritec.cm.domain.util;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;

public class FileUtility {
	private File fromFileDir;
	private File toFileDir;
	private File file;
	
	
	
	/**
	 * The value comes from the os.name system property. When that property is missing it falls
	 * back to "SOLARIS", which moveFile treats as not Windows.
	 */
	private static final String OPERATING_SYSTEM = System
			.getProperty("os.name") == null ? "SOLARIS" : System
			.getProperty("os.name");

	

	private Logger logger = LoggerFactory.getLogger(FileUtility.class);

	
	public File getFromFile() {
		return this.fromFileDir;
	}

	/**
	 * A File that is neither a regular file nor a directory, such as a missing path, leaves
	 * fromFileDir unchanged, and so does a regular file, which is only logged.
	 */
	public void setFromFile(File fromFileDir) throws InvalidObjectException {
		if (fromFileDir.isFile()) {
			logger.error("Required to set Directory");
		} else if (fromFileDir.isDirectory()) {
			this.fromFileDir = fromFileDir;
		}
	}

	public File getToFile() {
		return this.toFileDir;
	}

	/**
	 * Unlike setFromFile, a regular file here throws Error. Error is not an Exception, so catch
	 * (Exception) blocks let it pass through.
	 */
	public void setToFile(File toFileDir) throws InvalidObjectException {

		if (toFileDir.isFile()) {
			logger.error("Required to set Directory");
			throw new Error();
		} else if (toFileDir.isDirectory()) {
			this.toFileDir = toFileDir;
		}
	}

	public File getFile() {
		return this.file;
	}

	/**
	 * Only an existing regular file is stored; a directory or a missing path throws Error.
	 */
	public void setFile(File file) throws InvalidObjectException {

		if (file.isFile()) {
			this.file = file;
		} else {
			logger.error("Required to set Directory");
			throw new Error();
		}
	}

	public ArrayList<File> getListOfFiles() {

		ArrayList<File> fileList = new ArrayList<File>();

		// The list is empty when the source is a regular file. Otherwise it holds every entry,
		// subdirectories included.
		if (fromFileDir.isFile()){
			return fileList;
		} else {
			for (File f : fromFileDir.listFiles()) {
				fileList.add(f);
			}
			return fileList;
		}

	}
	
	
	public ArrayList<File> getListOfCSVFiles(File dir) {

		ArrayList<File> fileList = new ArrayList<File>();
		// Exceptions from setFromFile are discarded. If dir is not a directory, fromFileDir keeps
		// whatever value it had before.
		try {setFromFile(dir);} catch(Exception e) {}

		if (fromFileDir.isDirectory()){
			for (File f : fromFileDir.listFiles()) {
				// The extension is the text after the last '.' of the whole path. For "/in/data"
				// there is no dot, so the whole path is returned. For "/in.d/data" the result is
				// "d/data". Neither matches "csv".
				String fileExt = f.getAbsolutePath().substring(
						f.getAbsolutePath().lastIndexOf(".") + 1);
				// The comparison ignores case, so "A.CSV" matches.
				if (fileExt.equalsIgnoreCase("csv")) {
					fileList.add(f);
				}
		    }
			return fileList;
		}else{
			return fileList;
		}

		
	}
	
	public ArrayList<File> getListOfDATFiles(File dir) {

		ArrayList<File> fileList = new ArrayList<File>();
		try {setFromFile(dir);} catch(Exception e) {}

		if (fromFileDir.isFile()){
			return fileList;
		} else {
			for (File f : fromFileDir.listFiles()) {
				String fileExt = f.getAbsolutePath().substring(
						f.getAbsolutePath().lastIndexOf(".") + 1);
				if (fileExt.equalsIgnoreCase("dat")) {
					fileList.add(f);
				}
		    }
			return fileList;
		}

		
	}
	
	/**
	 * Pass the extension without its dot, for example "txt"; the comparison ignores case.
	 */
	public ArrayList<File> getListOfDATFiles(File dir,String extention) {

		ArrayList<File> fileList = new ArrayList<File>();
		try {setFromFile(dir);} catch(Exception e) {}

		if (fromFileDir.isFile()){
			return fileList;
		} else {
			for (File f : fromFileDir.listFiles()) {
				String fileExt = f.getAbsolutePath().substring(
						f.getAbsolutePath().lastIndexOf(".") + 1);
				if (fileExt.equalsIgnoreCase(extention)) {
					fileList.add(f);
				}
		    }
			return fileList;
		}

		
	}
	
	public ArrayList<File> getListOfERRFiles(File dir) {
		logger.info(dir.getAbsolutePath());
		ArrayList<File> fileList = new ArrayList<File>();
		try {setFromFile(dir);} catch(Exception e) {}

		if (fromFileDir.isFile()){
			return fileList;
		} else {
			for (File f : fromFileDir.listFiles()) {
				String fileExt = f.getAbsolutePath().substring(
						f.getAbsolutePath().lastIndexOf(".") + 1);
				if (fileExt.equalsIgnoreCase("ERR")) {
					fileList.add(f);
				}
		    }
			return fileList;
		}

		
	}

	public boolean moveFile() {

		boolean retval = false;
		String toFilePath = toFileDir.getAbsolutePath();

		String fileAbsolutePath = file.getAbsolutePath();
		// Backslashes are turned into '/' so that one split works for both path styles. For
		// example, "C:\in\a.csv" gives "a.csv".
		String renamedFilePath = fileAbsolutePath.replace("\\", "/");
		String filePathNameArray[] = renamedFilePath.split("/");
		String fileName = filePathNameArray[filePathNameArray.length - 1];

		// The separator is chosen from the OS name. Any os.name containing "windows" (ignoring
		// case) joins with a backslash.
		if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {

			// renameTo reports failure by returning false rather than by throwing, so callers must
			// check the result.
			retval = file.renameTo(new File(toFilePath + "\\" + fileName));

		} else {

			retval = file.renameTo(new File(toFilePath + "/" + fileName));
		}

		return retval;
	}
	
	public boolean moveFile(File file,File toDir,File fromDir) {

		boolean retval = false;
		// The setters run in this order inside a single try. If setFile throws Error, the two
		// setters after it do not run. The stored fromDir is not used by the move itself.
		try {setFile(file);
		setToFile(toDir);
		setFromFile(fromDir);} catch(Exception e) {}
		String toFilePath = toFileDir.getAbsolutePath();

		String fileAbsolutePath = file.getAbsolutePath();
		String renamedFilePath = fileAbsolutePath.replace("\\", "/");
		String filePathNameArray[] = renamedFilePath.split("/");
		String fileName = filePathNameArray[filePathNameArray.length - 1];

		if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {

			retval = file.renameTo(new File(toFilePath + "\\" + fileName));

		} else {

			retval = file.renameTo(new File(toFilePath + "/" + fileName));
		}

		return retval;
	}
	
	public String retriveFileName(File file) {

		String fileAbsolutePath = file.getAbsolutePath();
		String renamedFilePath = fileAbsolutePath.replace("\\", "/");
		String filePathNameArray[] = renamedFilePath.split("/");
		String fileName = filePathNameArray[filePathNameArray.length - 1];

		return fileName;
	}
	
	public String retriveFiledirectory(File file) {

		String fileAbsolutePath = file.getAbsolutePath();
		String renamedFilePath = fileAbsolutePath.replace("\\", "/");
				
		// Cuts at the last '/' of the absolute path with backslashes turned into '/':
		// "/in/a.csv" gives "/in".
		String filedir = renamedFilePath.substring(
				0, renamedFilePath.lastIndexOf("/"));
		
		return filedir;
	}
	
	public String retriveFileNameWithoutExt(File file) {

		String fileAbsolutePath = file.getAbsolutePath();
		String renamedFilePath = fileAbsolutePath.replace("\\", "/");
		String filePathNameArray[] = renamedFilePath.split("/");
		String fileName = filePathNameArray[filePathNameArray.length - 1];
		
		// The name is cut at its first dot, so "a.b.csv" gives "a". A name with no dot makes
		// indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
		fileName = fileName.substring(0, fileName.indexOf("."));
		
		return fileName;
	}

	/**
	 * Writes the rows, one line each with the values joined by commas, to "ERR_" plus the file's
	 * name in the given directory. An upload batch writes its validated rows here, each carrying
	 * its error text as the last value, beside the failed file. A write failure is logged and
	 * gives false.
	 */
	public boolean writeFileToDir(ArrayList<List> rows, File file, String dir) {
		File outFile = new File(dir, "ERR_" + retriveFileName(file));
		BufferedWriter writer = null;
		try {
			// FileWriter replaces any existing file of the same name.
			writer = new BufferedWriter(new FileWriter(outFile));
			for (List row : rows) {
				StringBuilder line = new StringBuilder();
				for (int i = 0; i < row.size(); i++) {
					if (i > 0) {
						line.append(",");
					}
					// A null value becomes an empty field, so [null, "x"] is written as ",x".
					line.append(row.get(i) == null ? "" : String.valueOf(row.get(i)));
				}
				writer.write(line.toString());
				writer.newLine();
			}
			// The finally block still closes the writer after this return. A failure while closing
			// is only logged, and true is still returned.
			return true;
		} catch (IOException e) {
			logger.error("Error while writing " + outFile.getAbsolutePath() + ": " + e.getMessage());
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					logger.error("Error while closing " + outFile.getAbsolutePath());
				}
			}
		}
	}

	public boolean deleteFile() {

		boolean retval = false;

		// This deletes the file last stored by setFile, either directly or through moveFile(File,
		// File, File). It returns false if the file was not deleted.
		retval = file.delete();

		return retval;
	}
	
	
}
