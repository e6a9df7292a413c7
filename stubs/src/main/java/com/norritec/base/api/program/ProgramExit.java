/*
 * Stand-in for the host framework: thrown by exitProgram to leave a program from any depth; the
 * program's invoke ends quietly on it.
 */
package com.norritec.base.api.program;

public class ProgramExit extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ProgramExit() {
		super("program exit", null, false, false);
	}
}
