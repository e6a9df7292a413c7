/*
 * Stand-in for the host framework: a program's SQL error (the statement's name, the section, the
 * return code and the database's message) ends the program with an error.
 */
package com.norritec.base.api.program.standard;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class SubprogramCICZSQLE {

	private static final Logger logger = LoggerFactory.getLogger(SubprogramCICZSQLE.class);

	public static void perform_ZZ000_SQL_ERROR(AbstractCommonProgram program) {
		RecordCICZSQLNFragment.SqlInfo info = program.getZSQLN().refSqlInfo();
		StandardRecords.setMessage(program.getStandardParameters(), StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
				new ProgramMessageParameter(info.refSqlName()), new ProgramMessageParameter(program.getZSQLN().refMsgInfo().refErrSection()),
				new ProgramMessageParameter(info.refSqlRtncd().getValue()), new ProgramMessageParameter(String.valueOf(ProgramStatement.lastError())));
		throw new ApplicationError(program.getStandardParameters().getServerMessage());
	}

	public static void perform_ZZ888_DISPLAY_SQL_INFO(AbstractCommonProgram program) {
		RecordCICZSQLNFragment.SqlInfo info = program.getZSQLN().refSqlInfo();
		logger.info("sql " + info.refSqlName().getTrimmedValue() + " action " + info.refSqlAction().getTrimmedValue() + " return code "
				+ info.refSqlRtncd().getValue());
	}
}
