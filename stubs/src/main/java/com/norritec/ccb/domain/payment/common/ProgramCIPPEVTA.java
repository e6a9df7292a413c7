/*
 * Stand-in for the host framework: the host program that adds a payment event: a CI_PAY_EVENT row
 * of the input's payment date, created at the process date-time, with a new id given back in
 * OUTPUT-WRK (the host's own checks and defaults are not part of the stand-in).
 */
package com.norritec.ccb.domain.payment.common;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import com.norritec.base.api.program.sql.ProgramStatement;
import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.program.RowMaintenance;
import com.norritec.ccb.domain.payment.data.RecordCICPEVTA;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPPEVTA {

	public static void invoke(StandardRecords standardParameters, RecordCICPEVTA pevta) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try {
			String id = RowMaintenance.nextKey("CI_PAY_EVENT", "PAY_EVENT_ID", pevta.refOutputWrk().refPayEventId().getLength());
			try (PreparedStatement statement = session.getConnection()
					.prepareStatement("INSERT INTO CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT, CRE_DTTM) VALUES (?, ?, ?)")) {
				statement.setString(1, id);
				statement.setObject(2, ProgramStatement.jdbcValue(pevta.refInputWrk().refPayDt()));
				statement.setTimestamp(3, java.sql.Timestamp.valueOf(session.getProcessDateTime().toLocalDateTime()));
				statement.executeUpdate();
			}
			pevta.refOutputWrk().refPayEventId().setValue(id);
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter("CI_PAY_EVENT"), new ProgramMessageParameter(e.getMessage()));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
	}
}
