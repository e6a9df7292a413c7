/*
 * Stand-in for the host framework: the standard records a program shares with the programs it
 * calls: ZSTAT (program status, user, process date-time, call sequence) and ZMSGN (the message raised);
 * for a batch program, the parameters its run was submitted with.
 */
package com.norritec.base.api.program.standard;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.sql.ProgramDates;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;

public class StandardRecords {

	private final RecordCICZSTAT zstat = RecordCICZSTAT.Factory.FACTORY.newInstance();
	private final RecordCICZMSGN zmsgn = RecordCICZMSGN.Factory.FACTORY.newInstance();
	private final Map<String, String> batchParameters = new LinkedHashMap<String, String>();

	/** Standard records for a call by the current session's user, status OK. */
	public StandardRecords() {
		zstat.refProgramStatus().setStatusOk();
		if (SessionHolder.getSession() instanceof FrameworkSession) {
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			zstat.refUserId().setValue(session.getUserId());
			zstat.refProcessDttm().setRaw(ProgramDates.format(session.getProcessDateTime().toLocalDateTime(), ExtendedStringFieldType.DATE_TIME));
		}
	}

	public RecordCICZSTAT getZSTAT() {
		return zstat;
	}

	public RecordCICZMSGN getZMSGN() {
		return zmsgn;
	}

	/** The parameters a batch program's run was submitted with (name, value), read by SubprogramCICZBTCR. */
	public Map<String, String> getBatchParameters() {
		return batchParameters;
	}

	/** Puts a message in ZMSGN (category, number, parameters) and sets the status to error. */
	public static void setMessage(StandardRecords records, BigInteger category, BigInteger number, ProgramMessageParameter... parameters) {
		RecordCICZMSGN zmsgn = records.getZMSGN();
		zmsgn.refMessageCatNbr().setValue(category);
		zmsgn.refMessageNbr().setValue(number);
		zmsgn.refMessageSeverity().setSeverityError();
		RecordCICZMSGNFragment.ParmGroup group = zmsgn.refParmGroup();
		group.refParmCount().setValue(parameters.length);
		for (int i = 0; i < parameters.length && i < group.refParmColl().size(); i++) {
			group.refParmColl().get(i + 1).refMessageParm().setValue(parameters[i].getText());
		}
		records.getZSTAT().refProgramStatus().setStatusError();
	}

	/** The message in ZMSGN. */
	public ServerMessage getServerMessage() {
		MessageParameters parameters = new MessageParameters();
		RecordCICZMSGNFragment.ParmGroup group = zmsgn.refParmGroup();
		for (int i = 1; i <= group.refParmCount().getIntValue() && i <= group.refParmColl().size(); i++) {
			parameters.addRawString(group.refParmColl().get(i).refMessageParm().getRightTrimmedStringValue());
		}
		return new ServerMessage(zmsgn.refMessageCatNbr().getValue().toBigInteger(), zmsgn.refMessageNbr().getValue().toBigInteger(),
				parameters);
	}
}
