/*
 * Records an account's arrear amount in the CM_ARR_DTL table and returns the account's division
 * id. read takes the account from CHAR_FLD3 and the amount from CHAR_FLD4. insertUpdate then
 * derives a Y/N arrear flag from the amount's sign and checks whether a row for the account
 * already exists. It either inserts one or overwrites the amount, flag and date. The division id
 * goes back in CHAR_FLD1.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmArrearAmtInsert extends CmArrearAmtInsert_Gen {
	Logger logger = LoggerFactory.getLogger(CmArrearAmtInsert.class);
	DataElement root = new DataElement();
	/**
	 * Both fields start empty and are only replaced when the matching header is non-empty, so an
	 * empty header keeps whatever the field already held.
	 */
	String acctid = "";
	String amount = "";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		if (!StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD3))) {
			acctid = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD3);
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD4))) {
			amount = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD4);
		}

		logger.info("account is >>>>>>" + acctid);
		logger.info("amount is >>>>>>" + amount);

		String ds = insertUpdate(acctid, amount);

		root.put(STRUCTURE.CHAR_FLD1, ds);
		return root;
	}

	public String insertUpdate(String acct, String amt) {
		String flg = "";
		logger.info("<<<<<<<start insert Update >>>>>>");
		Account lvAcct = new Account_Id(acct).getEntity();
		// The division id is read before any SQL runs; it is stored in a new row and is also the
		// method's return value that read puts into CHAR_FLD1.
		String discom = lvAcct.fetchDivision().getId().getIdValue().trim();
		logger.info("<<<<<<<<<<discom>>>>>>>>>" + discom);
		// negative amount means no arrears
		if (new BigDecimal(amt).compareTo(BigDecimal.ZERO) < 0) {
			// Zero counts as arrears: "-150.00" gives N, while "0" or "250.50" gives Y.
			flg = "N";
		} else {
			flg = "Y";
		}
		PreparedStatement preparedStatement = createPreparedStatement(
				" select acct_id from CM_ARR_DTL where ACCT_ID = :acctId");
		preparedStatement.bindString("acctId", acct, "ACCT_ID");
		List<SQLResultRow> regDetails = preparedStatement.list();
		// An empty result means no row exists yet for this account; otherwise the else branch
		// updates every row matching the account id.
		if (regDetails.size() == 0) {
			logger.info("<<<<<<<<<account not present>>>>>>>>>>");
			// The insert names no columns, so the five values must line up with the table's column
			// order: division, account, amount, flag, creation date.
			String query = "insert into CM_ARR_DTL values(:discom, :acctId, :arrAmt, :arrFlag, :creDate)";
			PreparedStatement updateTenderControl = createPreparedStatement(query);
			updateTenderControl.bindString("discom", discom, null);
			updateTenderControl.bindString("acctId", acct, "ACCT_ID");
			updateTenderControl.bindString("arrAmt", amt, "ARR_AMT");
			updateTenderControl.bindString("arrFlag", flg, null);
			// The creation date is bound as the string form of the system date-time, the same way
			// as in the update branch.
			updateTenderControl.bindString("creDate", String.valueOf(getSystemDateTime()), "CRE_DATE");
			updateTenderControl.execute();
			logger.info("final query for insert>>>>>>>" + query);

		} else {
			logger.info("<<<<<<<<<account present>>>>>>>>>>");
			String query = "update CM_ARR_DTL set ARR_AMT = :arrAmt, " + "CRE_DATE = :creDate"
					+ " ,arr_flag = :arrFlag" +
							  " where ACCT_ID = :acctId";
			PreparedStatement updateTenderControl = createPreparedStatement(query);
			updateTenderControl.bindString("arrAmt", amt, "ARR_AMT");
			updateTenderControl.bindString("creDate", String.valueOf(getSystemDateTime()), "CRE_DATE");
			updateTenderControl.bindString("arrFlag", flg, null);
			updateTenderControl.bindString("acctId", acct, "ACCT_ID");
			updateTenderControl.execute();

			logger.info("final query for update>>>>>>>" + query);

		}

		return discom;
	}

}
