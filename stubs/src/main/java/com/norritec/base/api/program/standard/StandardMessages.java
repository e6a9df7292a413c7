/*
 * Stand-in for the host framework: the messages the standard subprograms raise (system category 11:
 * 1 SQL error, 2 invalid SQL action, 3 row not found, 4 string overflow, 5 text that is not a number).
 */
package com.norritec.base.api.program.standard;

import java.math.BigInteger;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.shared.common.ApplicationError;

public final class StandardMessages {

	public static final BigInteger SYSTEM_CATEGORY = BigInteger.valueOf(11);
	public static final BigInteger SQL_ERROR = BigInteger.ONE;
	public static final BigInteger SQL_ACTION_INVALID = BigInteger.valueOf(2);
	public static final BigInteger ROW_NOT_FOUND = BigInteger.valueOf(3);
	public static final BigInteger NOT_A_NUMBER = BigInteger.valueOf(5);

	private StandardMessages() {
	}

	static void sqlActionInvalid(AbstractCommonProgram program) {
		StandardRecords.setMessage(program.getStandardParameters(), SYSTEM_CATEGORY, SQL_ACTION_INVALID,
				new ProgramMessageParameter(program.getZSQLN().refSqlInfo().refSqlName()),
				new ProgramMessageParameter(program.getZSQLN().refSqlInfo().refSqlAction()));
		throw new ApplicationError(program.getStandardParameters().getServerMessage());
	}
}
