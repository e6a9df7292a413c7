/*
 * Checks, when a case enters a status, that the case account has a bill revision fact updated
 * since the first day of the current month and that its status is COMPLETE, adding an error
 * otherwise. setCase stores the case that invoke reads. invoke builds a date range from
 * getCurrentMonthFirstDate and the process date, getbillrevisionid finds the matching fact, and
 * its status is loaded through the fact entity. The range start comes from the system calendar,
 * while the end comes from the process date.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CmTCS_UPDT_Impl extends CmTCS_UPDT_Gen implements EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmTCS_UPDT_Impl.class);

	ToDoCase toDoCase = null;
	String caseId = null;
	Account_Id account_Id = null;
	boolean isBRRequired = false;

	String billrevId = "";
	String newBillId = "";

	String factstatus;
	String fromDateSTR;

	@Override
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase = paramToDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus arg0) {

	}

	/**
	 * 1)Fetch the latest bill revision id of the account in the current month
	 * 2)Check the status of the bill revision, it must be complete
	 */
	@Override
	public void invoke() {

		logger.info("Start of the invoke methode >>>>>>>>>>");

		Date fromDate = null;
		String caseid = toDoCase.getId().getIdValue();
		logger.info("feched account id is >>>>>>>> " + caseid);

		Account_Id acctid = this.toDoCase.getAccountId();
		logger.info("feched account id is >>>>>>>> " + acctid);

		Date toDate = getProcessDateTime().getDate();
		logger.info("curent date >>>>>>>>>> " + toDate);

		logger.info("curent date in string>>>>>>>>>> " + toDate.toString());

		// fromDateSTR uses the dd-MM-yyyy pattern, so it is parsed with that same pattern.
		fromDateSTR = getCurrentMonthFirstDate();

		try {
			fromDate = new DateFormat("dd-MM-yyyy").parseDate(fromDateSTR);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}
		logger.info("******fromDate*****" + fromDate);
		logger.info("fromDate  in string>>>>>>>>>> " + fromDate.toString());

		logger.info("fetching bill revision id b/w the both datetime >>>>>>>>>>");

		// The lookup counts as found only when its result is not blank. getbillrevisionid returns
		// an empty string when no row matches, and that sends control to the error branch.
		if (StringUtilities.notEmptyOrBlank(
				getbillrevisionid(fromDate.toString(), toDate.toString(), acctid.getIdValue().trim()))) {
			billrevId = getbillrevisionid(fromDate.toString(), toDate.toString(), acctid.getIdValue().trim());
			logger.info("fetched bill revision id is >>>>>>>>>> " + billrevId);

			factstatus = new Fact_Id(billrevId).getEntity().getStatus().trim();
			logger.info("status of  bill revision id is >>>>>>>>>> " + factstatus);

		} else {
			logger.info("Bill revision hasnt initiated yet >>>>>>>>>> ");
			addError(MessageRepository.ErrorMsgForBillRevision());
		}

		// The comparison ignores case. Every status other than COMPLETE reports the same bill
		// revision error as a missing revision.
		if (factstatus.equalsIgnoreCase("COMPLETE")) {
			logger.info("Bill revision is completed >>>>>>>>>> ");
			logger.info("New Bill Id is  >>>>>>>>>> " + newBillId);

		} else {

			logger.info("Bill revision is in pending state >>>>>>>>>> ");
			addError(MessageRepository.ErrorMsgForBillRevision());

		}

	}

	private String getCurrentMonthFirstDate() {

		DateTime logDttm = null;

		// Setting DATE to 1 keeps the month and year of the current clock, so any day of a month
		// yields day 01 of that month.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);

		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

		df.format(c.getTime());
		return df.format(c.getTime());

	}

	private String getbillrevisionid(String fromdate, String todate, String acctid) {

		logger.info("Method to get bill revision id >>>>>>>>>");

		String factid = "";

		PreparedStatement preparedStatement = null;
		// Facts are tied to the account through an ACCOUNT characteristic whose search value
		// equals the account id. Status update times are rendered as YYYY-MM-DD text and compared
		// with the bound strings as text, with both ends inclusive.
		preparedStatement = this.createPreparedStatement(
				" select fa.fact_id FACTID from f1_fact_char fc,f1_fact fa "
						+ " where fc.fact_id = fa.fact_id "
						+ " and fc.char_type_cd = 'ACCOUNT' " + " and fc.srch_char_val = :acctIdd "
						+ " and TRIM(to_char(fa.status_upd_dttm, 'YYYY-MM-DD')) >=:fromDate "
						+ " and TRIM(to_char(fa.status_upd_dttm, 'YYYY-MM-DD')) <=:toDate "
						+ " order by fa.status_upd_dttm desc ");

		preparedStatement.bindString("acctIdd", acctid, "SRCH_CHAR_VAL");
		preparedStatement.bindString("fromDate", fromdate, "STATUS_UPD_DTTM");
		preparedStatement.bindString("toDate", todate, "STATUS_UPD_DTTM");

		logger.info("complete query is >>>>>>>" + preparedStatement);

		// Rows are sorted by status update time, newest first, so the first row is the most
		// recently updated fact in the range. With no rows, the method returns the empty string it
		// started with.
		SQLResultRow firstRow = preparedStatement.firstRow();

		if (notNull(firstRow)) {
			factid = firstRow.getString("FACTID");
			logger.info("bill revision id is >>>>>>>>>>" + factid);
		}

		return factid;

	}

}
