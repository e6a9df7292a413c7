/*
 * Stand-in for the host framework: the host program that distributes a payment. The stand-in keeps only what
 * its callers read back: the payment (CI_PAY) becomes freezable (PAY_STATUS_FLG '20', the stand-in's
 * code of FieldCICPSTA8); no overpayment is made, so OVERPAYMENT-PAY-ID stays
 * blank. The host's distribution rules are not part of the stand-in.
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
import com.norritec.ccb.domain.payment.data.RecordCICPPAYS;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPPPAYS {

	public static void invoke(StandardRecords standardParameters, RecordCICPPAYS record) {
		Object payId = ProgramStatement.jdbcValue(record.refInputWrk().refPayId());
		try (PreparedStatement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection()
				.prepareStatement("UPDATE CI_PAY SET PAY_STATUS_FLG = '20', VERSION = VERSION + 1 WHERE PAY_ID = ?")) {
			statement.setObject(1, payId);
			if (statement.executeUpdate() == 0) {
				StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.ROW_NOT_FOUND,
						new ProgramMessageParameter("CI_PAY"), new ProgramMessageParameter(payId));
				throw new ApplicationError(standardParameters.getServerMessage());
			}
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter("CI_PAY"), new ProgramMessageParameter(e.getMessage()));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
	}
}
