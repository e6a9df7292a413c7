/*
 * Stand-in for the host framework: why a program leaves (the end of its logic, or an error).
 */
package com.norritec.base.api.program;

public enum ProgramExitCondition {
	END_OF_LOGIC, ERROR
}
