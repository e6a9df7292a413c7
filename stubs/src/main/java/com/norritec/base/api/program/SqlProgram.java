/*
 * Stand-in for the host framework: a program that runs SQL through its ZS000 section.
 */
package com.norritec.base.api.program;

import com.norritec.base.domain.common.data.RecordCICZSQLN;

public interface SqlProgram {

	public RecordCICZSQLN getZSQLN();
}
