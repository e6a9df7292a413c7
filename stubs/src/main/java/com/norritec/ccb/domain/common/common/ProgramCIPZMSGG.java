/*
 * Stand-in for the host framework: the host program that gives a message's text (ZMSGG EXP-MSG):
 * the catalog text (CI_MSG) with %1, %2, ... replaced by the parameters, or, for a message not in
 * the catalog, the text the stand-in's messages print (Message cat-nbr [parameters]).
 */
package com.norritec.ccb.domain.common.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.norritec.base.api.program.standard.StandardMessages;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZMSGG;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

public class ProgramCIPZMSGG {

	public static void invoke(StandardRecords standardParameters, RecordCICZMSGG zmsgg) {
		int count = Math.min(zmsgg.refParmCount().getIntValue(), zmsgg.refMessageParmColl().size());
		MessageParameters parameters = new MessageParameters();
		for (int i = 1; i <= count; i++) {
			parameters.addRawString(zmsgg.refMessageParmColl().get(i).refMessageParm().getRightTrimmedStringValue());
		}
		String text = null;
		try (PreparedStatement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection()
				.prepareStatement("SELECT MESSAGE_TEXT FROM CI_MSG WHERE MESSAGE_CAT_NBR = ? AND MESSAGE_NBR = ?")) {
			statement.setBigDecimal(1, zmsgg.refMessageCatNbr().getValue());
			statement.setBigDecimal(2, zmsgg.refMessageNbr().getValue());
			try (ResultSet result = statement.executeQuery()) {
				if (result.next()) {
					text = result.getString(1);
				}
			}
		} catch (SQLException e) {
			StandardRecords.setMessage(standardParameters, StandardMessages.SYSTEM_CATEGORY, StandardMessages.SQL_ERROR,
					new ProgramMessageParameter("CI_MSG"), new ProgramMessageParameter(e.getMessage()));
			throw new ApplicationError(standardParameters.getServerMessage());
		}
		if (text == null) {
			text = new ServerMessage(zmsgg.refMessageCatNbr().getValue().toBigInteger(), zmsgg.refMessageNbr().getValue().toBigInteger(),
					parameters).getMessageText();
		} else {
			for (int i = count; i >= 1; i--) {
				text = text.replace("%" + i, zmsgg.refMessageParmColl().get(i).refMessageParm().getRightTrimmedStringValue());
			}
		}
		zmsgg.refExpMsg().setValue(text);
	}
}
