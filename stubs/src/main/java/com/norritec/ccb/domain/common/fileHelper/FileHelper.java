/*
 * Stand-in for the host framework: the host's handle of the file an extract algorithm writes to.
 * The code only passes it on (the extract spots' setFileHelper).
 */
package com.norritec.ccb.domain.common.fileHelper;

public class FileHelper {
}
