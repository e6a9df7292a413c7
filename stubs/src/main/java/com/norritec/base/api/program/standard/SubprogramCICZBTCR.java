/*
 * Stand-in for the host framework: the batch routines of a batch program (one thread of one run).
 * ZB000 reads the run's parameters (StandardRecords.getBatchParameters): the names of ZBTPN's
 * OUTPUT-WRK (BATCH-BUS-DT, BATCH-THREAD-NBR, MAX-REC-TO-COMMIT, ...) set those fields, any other
 * name is a named parameter in ZBTPC; by default thread 1 of 1 on the process date. ZB100 starts
 * the thread (no restart: restart instance 0), the commits and rollbacks are the session's, ZB500
 * marks the unit of work for a timeout once the run's minutes (W-LIT MAX-TIMEOUT-MINUTES) have
 * passed since the unit began.
 */
package com.norritec.base.api.program.standard;

import java.time.LocalDateTime;
import java.util.Map;

import com.norritec.base.api.program.AbstractCommonProgram;
import com.norritec.base.api.program.WLitBatch;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.sql.ProgramDates;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RecordCICZBTCH;
import com.norritec.base.domain.common.data.RecordCICZBTPC;
import com.norritec.base.domain.common.data.RecordCICZBTPN;
import com.norritec.base.domain.common.data.RecordCICZBTPNFragment;
import com.norritec.base.domain.common.data.RecordCICZSBRN;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.types.ProgramStorage;

public class SubprogramCICZBTCR {

	/** A record of the program by its getter. */
	static Record record(AbstractCommonProgram program, String getter) {
		try {
			return (Record) program.getClass().getMethod(getter).invoke(program);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(program.getClass().getName() + " has no " + getter, e);
		}
	}

	private static FrameworkSession session() {
		return (FrameworkSession) SessionHolder.getSession();
	}

	public static void perform_ZB000_GET_BATCH_RUN_PARAMETERS(AbstractCommonProgram program) {
		RecordCICZBTPN zbtpn = (RecordCICZBTPN) record(program, "getZBTPN");
		RecordCICZBTPC zbtpc = (RecordCICZBTPC) record(program, "getZBTPC");
		RecordCICZBTPNFragment.OutputWrk output = zbtpn.refOutputWrk();
		output.initialize();
		zbtpc.initialize();
		output.refBatchThreadNbr().setValue(1L);
		output.refBatchThreadCnt().setValue(1L);
		output.refBatchBusDt().setValue(program.getZSTAT().refProcessDttm().refProcessDt());
		for (Map.Entry<String, String> parameter : program.getStandardParameters().getBatchParameters().entrySet()) {
			if (!ProgramStorage.set(output, parameter.getKey(), parameter.getValue())) {
				zbtpc.refParmCnt().increment();
				zbtpc.refParmList().get(zbtpc.refParmCnt().getIntValue()).refParmName().setValue(parameter.getKey());
				zbtpc.refParmList().get(zbtpc.refParmCnt().getIntValue()).refParmVal().setValue(parameter.getValue());
			}
		}
	}

	public static void perform_ZB100_START_BATCH_RUN_THREAD(AbstractCommonProgram program) {
		RecordCICZBTPNFragment.OutputWrk parameters = ((RecordCICZBTPN) record(program, "getZBTPN")).refOutputWrk();
		RecordCICZSBRN zsbrn = (RecordCICZSBRN) record(program, "getZSBRN");
		zsbrn.refInputWrk().refBatchThreadNbr().setValue(parameters.refBatchThreadNbr());
		zsbrn.refInputOutputWrk().refBatchBusDt().setValue(parameters.refBatchBusDt());
		zsbrn.refInputOutputWrk().refBatchThreadCnt().setValue(parameters.refBatchThreadCnt());
		zsbrn.refOutputWrk().refThreadCompleteSw().setSwNo();
		zsbrn.refOutputWrk().refRestartInstance().setToZero();
		zsbrn.refOutputWrk().refRestartData().setToSpaces();
	}

	/** Commits the unit of work; its count joins the run's. */
	public static void perform_ZB200_COMMIT_WORK(AbstractCommonProgram program) {
		session().commit();
		RecordCICZBTCH zbtch = (RecordCICZBTCH) record(program, "getZBTCH");
		zbtch.refProcCnt().incrementBy(zbtch.refTempProcCnt());
		zbtch.refTempProcCnt().setToZero();
		zbtch.refTimeoutDttm().rawSetSpaces();
	}

	public static void perform_ZB300_ROLLBACK_WORK(AbstractCommonProgram program) {
		session().rollback();
		((RecordCICZBTCH) record(program, "getZBTCH")).refTempProcCnt().setToZero();
	}

	public static void perform_ZB310_ROLLBACK_TRANSACTION(AbstractCommonProgram program) {
		session().rollback();
	}

	public static void perform_ZB320_COMMIT_TRANSACTION(AbstractCommonProgram program) {
		session().commit();
	}

	public static void perform_ZB400_END_BATCH_RUN_THREAD(AbstractCommonProgram program) {
		session().commit();
	}

	/** Starts the timeout of a unit of work, or marks the unit ready to time out once it has passed. */
	public static void perform_ZB500_CHECK_TIMEOUT(AbstractCommonProgram program) {
		RecordCICZBTCH zbtch = (RecordCICZBTCH) record(program, "getZBTCH");
		if (zbtch.refTimeoutDttm().rawIsSpaces()) {
			perform_ZB540_SET_TIMEOUT_DTTM(program);
		} else if (now().compareTo(zbtch.refTimeoutDttm().getValue()) > 0) {
			zbtch.refTransactionFlg().setReadyToTimeout();
		}
	}

	/** No program's path reaches it; where its result goes is not part of the stand-in. */
	public static void perform_ZB520_GET_CURRENT_DTTM(AbstractCommonProgram program) {
		throw new UnsupportedOperationException("SubprogramCICZBTCR.perform_ZB520_GET_CURRENT_DTTM is not part of the stand-in");
	}

	public static void perform_ZB540_SET_TIMEOUT_DTTM(AbstractCommonProgram program) {
		long minutes = ((WLitBatch) program.getWLit()).refMaxTimeoutMinutes().getLongValue();
		RecordCICZBTCH zbtch = (RecordCICZBTCH) record(program, "getZBTCH");
		zbtch.refTimeoutDttm().setValue(ProgramDates.format(LocalDateTime.now().plusMinutes(minutes), ExtendedStringFieldType.DATE_TIME));
	}

	private static String now() {
		return ProgramDates.format(LocalDateTime.now(), ExtendedStringFieldType.DATE_TIME);
	}
}
