/*
 * Stand-in for the host framework: releases the cursors a program still holds.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;

public class SubprogramCICZRLCR {

	public static void perform_ZI000_RELEASE_LOCAL_CURSORS(AbstractCommonProgram program) {
		program.closeStatements();
	}
}
