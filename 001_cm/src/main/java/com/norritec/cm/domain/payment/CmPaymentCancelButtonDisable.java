/*
 * Tells the page whether the current user's division matches the division behind a payment event,
 * writing "1" for a match and "0" otherwise into ACCT_ID. read takes the payment event id from the
 * header and finds the tender source code of the tender control behind the event's tenders. It
 * then reads the user's DIVISION characteristic values and compares each one with that code after
 * both pass through subString. An empty or missing id skips both queries and writes the current
 * value of sameUser.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.interfaces.CmExternalPayment;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmPaymentCancelButtonDisable extends CmPaymentCancelButtonDisable_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmExternalPayment.class);

	DataElement rootElement;
	String tenderControlflg;
	String paymentEventId;
	String custDetailQuery;
	PreparedStatement custDetail = null;
	SQLResultRow firstRow = null;
	String divisionCodeVal=null;
	/**
	 * Starts at 0, and read only ever sets it to 1, when a division value matches.
	 */
	int sameUser =0;
	List<SQLResultRow> divisionList=null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		rootElement = new DataElement();

		paymentEventId = getInputHeader().get(STRUCTURE.HEADER.ID_EQUALS);

		if(paymentEventId != null && !(paymentEventId.equalsIgnoreCase(""))){
			custDetailQuery=null;
			custDetailQuery = "SELECT TNDR_SOURCE_CD FROM ci_tndr_ctl WHERE tndr_ctl_id IN"
					+ "(SELECT tndr_ctl_id FROM CI_PAY_TNDR WHERE PAY_EVENT_ID=:payId)";
			custDetail = createPreparedStatement(custDetailQuery);
			custDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
			tenderControlflg=null;
			// Only the first row is used, so when the tenders belong to several tender controls a
			// single source code is compared; with no row, tenderControlflg stays null and no
			// division can match.
			firstRow = custDetail.firstRow();
			if (notNull(firstRow)) {	
				tenderControlflg = firstRow.getString("TNDR_SOURCE_CD");
				logger.info("<<<TenderControl Id >>> :"+tenderControlflg);
			}

			custDetailQuery=null;
			custDetailQuery = "SELECT char_val FROM SC_USER_CHAR WHERE CHAR_TYPE_CD='DIVISION' "
					+ "AND USER_ID=:divisionCode";
			custDetail =null;
			custDetail = createPreparedStatement(custDetailQuery);
			// The current user's id fills the parameter named divisionCode, so the loop sees every
			// DIVISION characteristic value of that user.
			custDetail.bindId("divisionCode", getActiveContextUser().getId());
			divisionList = custDetail.list();
			if (notNull(divisionList)) {				
				for (SQLResultRow data : divisionList) {
					divisionCodeVal=data.getString("CHAR_VAL").trim();
					logger.info("<<<DivisionCodeVal >>>-----"+divisionCodeVal);
					// Both sides are cut by subString first and compared ignoring case, e.g.
					// source TC1234567 becomes TC1234 and matches the division value tc1234.
					if(tenderControlflg != null && subString(tenderControlflg).equalsIgnoreCase(subString(divisionCodeVal))){
						sameUser=1;
						logger.info("<<<TNDR_CTL_ID EQUALS TO DIVISIONCODE >>>");
					}
				}
			}
			rootElement.put(STRUCTURE.ACCT_ID, String.valueOf(sameUser));
		}
		else{
			rootElement.put(STRUCTURE.ACCT_ID, String.valueOf(sameUser));	
		}
		return rootElement;

	}
	// Values longer than six characters are cut to six: the last six when starting with "D", otherwise the first six
	protected String subString(String val) {
		String subStringVal = null;

		try {
			if (val != null) {
				subStringVal = val.trim();

				// For example D1234567 gives 234567 and TC1234567 gives TC1234, while TC12 is only
				// trimmed; null input returns null, and an exception is logged and returns the
				// value reached so far.
				if (subStringVal.length() > 6) {
					if (subStringVal.startsWith("D")) {
						subStringVal = subStringVal.substring((subStringVal.length() - 6),subStringVal.length());
						logger.info("<<divisionCodeVal  >> :" + subStringVal);
					} else {
						subStringVal = subStringVal.substring(0, 6);
						logger.info("<<TenderControlVal  >> :" + subStringVal);
					}

				}

			}
		} catch (Exception e) {
			logger.info("<<Exception  >> :" + e.getMessage());
		}
		return subStringVal;
	}

}
