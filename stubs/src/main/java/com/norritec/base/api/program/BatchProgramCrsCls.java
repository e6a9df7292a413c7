/*
 * Stand-in for the host framework: a batch program with registered cursors.
 */
package com.norritec.base.api.program;

public interface BatchProgramCrsCls extends SqlProgramCrsCls {
}
