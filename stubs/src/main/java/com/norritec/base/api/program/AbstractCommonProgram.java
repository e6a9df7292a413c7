/*
 * Stand-in for the host framework: the base of converted programs. Holds the standard records
 * (ZSTAT status, ZMSGN message) shared with the programs it calls, its own ZSQLN area, makes its
 * SQL statements (return codes into ZSQLN), raises its messages, and leaves the program on exit.
 * No user exits are installed: every performExit_ answers DEFAULT.
 */
package com.norritec.base.api.program;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZSQLN;
import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class AbstractCommonProgram implements SqlProgram {

	private static final Logger logger = LoggerFactory.getLogger(AbstractCommonProgram.class);

	private final StandardRecords standardParameters;
	private final RecordCICZSQLN zsqln = RecordCICZSQLN.Factory.FACTORY.newInstance();
	private final List<ProgramStatement> statements = new ArrayList<ProgramStatement>();
	private int registeredCursors;

	protected AbstractCommonProgram(StandardRecords standardParameters) {
		this.standardParameters = standardParameters;
	}

	public StandardRecords getStandardParameters() {
		return standardParameters;
	}

	public RecordCICZSTAT getZSTAT() {
		return standardParameters.getZSTAT();
	}

	public RecordCICZMSGN getZMSGN() {
		return standardParameters.getZMSGN();
	}

	@Override
	public RecordCICZSQLN getZSQLN() {
		return zsqln;
	}

	public abstract WLitCommon getWLit();

	/** The program's message number field (ZMSGN MESSAGE-NBR) seen with the program's message names. */
	public abstract NumberField getSubSystemMessageNumber();

	// ----- SQL

	private NumberField returnCode() {
		return zsqln.refSqlInfo().refSqlRtncd();
	}

	protected SingleSelect createSingleSelect(Object sqlName, String sql) {
		return keep(new SingleSelect(returnCode(), sqlName, sql));
	}

	protected SQLCursor createCursor(Object sqlName, String sql) {
		return keep(new SQLCursor(returnCode(), sqlName, sql));
	}

	protected SQLUpdate createUpdate(Object sqlName, String sql) {
		return keep(new SQLUpdate(returnCode(), sqlName, sql));
	}

	private <S extends ProgramStatement> S keep(S statement) {
		statements.add(statement);
		return statement;
	}

	/** Gives a registered cursor its slot (1, 2, ...). */
	public int registerCursor() {
		return ++registeredCursors;
	}

	/** Closes every cursor the program opened. */
	public void closeStatements() {
		for (ProgramStatement statement : statements) {
			statement.close();
		}
		statements.clear();
	}

	/** A DISPLAY line of the program (to the log). */
	protected Displayer createDisplayer() {
		return new Displayer();
	}

	// ----- messages

	/** The program's message category (W-LIT MESSAGE-CAT-NBR). */
	protected BigInteger messageCategory() {
		try {
			Object field = getWLit().getClass().getMethod("refMessageCatNbr").invoke(getWLit());
			return ((NumberField) field).getValue().toBigInteger();
		} catch (ReflectiveOperationException | RuntimeException e) {
			return BigInteger.ZERO;
		}
	}

	/** Puts the program's message (its category, the current message number, the parameters) in ZMSGN, status error. */
	public void setMessage(ProgramMessageParameter... parameters) {
		StandardRecords.setMessage(getStandardParameters(), messageCategory(), getSubSystemMessageNumber().getValue().toBigInteger(),
				parameters);
	}

	protected void logAndThrowError(ProgramMessageParameter... parameters) {
		setMessage(parameters);
		throw new ApplicationError(getStandardParameters().getServerMessage());
	}

	protected void logAndThrowSevere(ProgramMessageParameter... parameters) {
		logAndThrowError(parameters);
	}

	/** A called program's error: its message stays in ZMSGN, the status is error, and it goes on to the caller. */
	protected void processError(ApplicationError error) {
		getZSTAT().refProgramStatus().setStatusError();
		throw error;
	}

	/** Logs the message left in ZMSGN (by this program or one it called). */
	public void perform_ZM000_LOG_MESSAGE() {
		logger.info("message " + getStandardParameters().getServerMessage());
	}

	// ----- exits

	protected UserExitResult performExit_AA000_MAIN_EXIT_PROGRAM() {
		return UserExitResult.DEFAULT;
	}

	protected UserExitResult performExit_CA000_INITIALIZE_INITIALIZE() {
		return UserExitResult.DEFAULT;
	}

	protected UserExitResult performExit_EA000_CHECK_INPUT_CHECK_INPUT() {
		return UserExitResult.DEFAULT;
	}

	protected UserExitResult performExit_GA000_PERFORM_PROC_BEFORE_PROCESS() {
		return UserExitResult.DEFAULT;
	}

	protected UserExitResult performExit_IA000_PERFORM_ACTION_BEFORE_ACTION() {
		return UserExitResult.DEFAULT;
	}

	protected UserExitResult performExit_ZZ999_EXIT_PROGRAM_EXIT_PROGRAM() {
		return UserExitResult.DEFAULT;
	}

	// ----- leaving

	public void perform_ZZ999_EXIT_PROGRAM() {
		exitProgram();
	}

	protected void perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition condition) {
		perform_ZZ999_EXIT_PROGRAM();
	}

	/** Leaves the program (invoke ends quietly). */
	protected void exitProgram() {
		throw new ProgramExit();
	}

	/** A program exit ends the program quietly; anything else goes on to the caller. */
	protected static void handleExitingException(AbstractCommonProgram program, RuntimeException e) {
		if (!(e instanceof ProgramExit)) {
			throw e;
		}
	}

	protected void handleProgramExit() {
		closeStatements();
	}
}
