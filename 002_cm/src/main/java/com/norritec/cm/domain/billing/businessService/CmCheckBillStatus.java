/*
 * Reports which of the given bills carry an INFLATED_FLG value from a given set. read splits the
 * comma-separated BILL_LIST and STATUS_LIST header values and turns each into a quoted value list
 * with convertStringArrayInQueryFormat. It builds one SELECT on HR_BILL_INF and copies each
 * returned BILL_ID, trimmed, into the BillList output list. The statement is closed in finally,
 * and any failure is logged and rethrown.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCheckBillStatus extends CmCheckBillStatus_Gen {

	/**
	 * Per-call state is held in instance fields and reassigned on each read.
	 */
	DataElement dataElement = null;
	String[] billArray = null;
	String[] statusArray = null;

	StringBuilder billSB = null;
	StringBuilder statusSB = null;
	PreparedStatement preparedStatement = null;
	StringBuilder chkBillStatusQuery = null;
	public static Logger logger = LoggerFactory.getLogger(CmCheckBillStatus.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		dataElement = new DataElement();

		// Fetching Bill List
		String billList = getInputHeader().get(STRUCTURE.HEADER.BILL_LIST);
		logger.info("List of Bills  >>>>> " + billList);

		// Fetching Status List
		String statusList = getInputHeader().get(STRUCTURE.HEADER.STATUS_LIST);
		logger.info("List of status  >>>>> " + statusList);

		// Preparing Bill List to SQL Format
		billArray = billList.split(",");
		billSB = new StringBuilder();
		if (notNull(billArray) && billArray.length > 0) {
			billSB = convertStringArrayInQueryFormat(billArray);
		}

		// Preparing Status List to SQL Format
		statusArray = statusList.split(",");
		statusSB = new StringBuilder();
		if (statusArray.length > 0) {
			statusSB = convertStringArrayInQueryFormat(statusArray);
		}

		// Prepare Query String
		chkBillStatusQuery = new StringBuilder();
		// The values enter the SQL text as quoted literals from the converter rather than as bound
		// parameters, so that quoting is what keeps each value inside its literal.
		chkBillStatusQuery.append("SELECT BILL_ID FROM HR_BILL_INF WHERE BILL_ID IN (").append(billSB)
				.append(") AND INFLATED_FLG IN (").append(statusSB).append(")");

		logger.info(" Query String is :- " + chkBillStatusQuery.toString());

		try {

			// Prepare Statement
			preparedStatement = this.createPreparedStatement(chkBillStatusQuery.toString());

			// Execute the query
			List<SQLResultRow> billIds = preparedStatement.list();
			logger.info("Size of List >>>>> " + billIds.size());

			// Set Bill Ids on the screen
			String billId = null;
			ItemList<DataElement> listBills = dataElement.newList(STRUCTURE.list_BillList.name);
			// One output element per returned row; bills not matching any status are simply absent
			// from the list.
			for (SQLResultRow row : billIds) {
				DataElement balineElement = listBills.newDataElement();
				billId = row.get("BILL_ID").toString().trim();
				logger.info("Bill Id's " + billId);
				balineElement.put(STRUCTURE.list_BillList.BILL_ID, billId);

			}

		} catch (Exception e) {
			logger.info("Error Message :  " + e.getMessage());
			throw e;
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}

		return dataElement;
	}

	/*
	 * This Method is to prepare the SQL format to send string in Query format.
	 * Single quotes inside the values are doubled so they stay within the literal.
	 */
	public StringBuilder convertStringArrayInQueryFormat(String value[]) {
		StringBuilder convertedSB = new StringBuilder();
		for (int loopStatusAry = 0; loopStatusAry < value.length; loopStatusAry++) {
			// Doubling keeps a quote inside the literal: O'B becomes 'O''B'.
			String escaped = value[loopStatusAry].replace("'", "''");
			// Only the last value has no trailing comma, so {A, B} gives 'A','B'; an empty array
			// gives an empty builder.
			if (loopStatusAry + 1 == value.length) {
				convertedSB.append("'").append(escaped).append("'");
			} else {
				convertedSB.append("'").append(escaped).append("',");
			}
		}
		return convertedSB;
	}

}
