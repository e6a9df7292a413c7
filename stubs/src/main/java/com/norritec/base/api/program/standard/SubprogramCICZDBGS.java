/*
 * Stand-in for the host framework: the debug trace of a program's SQL step (logs the statement name
 * and action).
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SubprogramCICZDBGS {

	private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZDBGS.class);

	public static void invoke(AbstractCommonProgram program) {
		logger.info("sql " + program.getZSQLN().refSqlInfo().refSqlName().getTrimmedValue() + " "
				+ program.getZSQLN().refSqlInfo().refSqlAction().getTrimmedValue());
	}
}
