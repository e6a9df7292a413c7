/*
 * Stand-in for the host framework: the host program that freezes a payment. The stand-in keeps only what
 * its callers read back: the payment (CI_PAY) becomes frozen (PAY_STATUS_FLG '50', the stand-in's
 * code of FieldCICPSTA8), and its account's customer class's payment freeze algorithms run. A payment
 * that is not there is an error (11/3).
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
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithms;
import com.norritec.ccb.domain.payment.data.RecordCICPPAYF;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.shared.common.ApplicationError;

public class ProgramCIPPPAYF {

	public static void invoke(StandardRecords standardParameters, RecordCICPPAYF record) {
		Object payId = ProgramStatement.jdbcValue(record.refInputWrk().refPayId());
		try (PreparedStatement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection()
				.prepareStatement("UPDATE CI_PAY SET PAY_STATUS_FLG = '50', VERSION = VERSION + 1 WHERE PAY_ID = ?")) {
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
		CustomerClassPayFreezeAlgorithms.call(new Payment_Id(String.valueOf(payId).trim()).getEntity());
	}
}
