/*
 * Reports whether a work date for a service point falls on or before the end date of the latest
 * qualifying bill segment. getBsegEndDate finds the newest END_DT among bill segments with status
 * flag 50 or 70 on bills of the accounts whose service agreements are tied to the service point
 * through ci_sa_sp_fa. read compares the header's WORK_DTTM date with that end date and puts FLAG
 * "true" only when the work date is not after it; in every other case the element comes back
 * without FLAG.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmChkFaUplStg extends CmChkFaUplStg_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmChkFaUplStg.class);
	DataElement rootElement;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// The service point ID comes from the SP_ID request header field.
		String spId = getInputHeader().get(STRUCTURE.HEADER.SP_ID);
		logger.info("**********" + spId);
		Date workDateTime = getInputHeader().get(STRUCTURE.HEADER.WORK_DTTM).getDate();
		logger.info("**********" + workDateTime);

		rootElement = new DataElement();
		String endDate = getBsegEndDate(spId);
		// No qualifying bill segment was found, so an empty element without FLAG is returned.
		if (endDate == null) {
			return rootElement;
		}
		// Only the first ten characters are kept so that the yyyy-MM-dd format below can parse the
		// text of the END_DT value and ignore any later part such as a time.
		endDate = endDate.substring(0, 10);

		DateFormat format = new DateFormat("yyyy-MM-dd");

		try {
			Date endDt = format.parseDate(endDate);
			logger.info("End Date******* " + endDt);
			// The comparison includes equality: a work date equal to the end date sets FLAG, while
			// a work date one day later leaves FLAG absent.
			if (workDateTime.isBefore(endDt) || endDt.equals(workDateTime)) {
				logger.info("Inside If");
				rootElement.put(STRUCTURE.FLAG, "true");
			}
		} catch (DateFormatParseException e) {
			// A parse failure only prints the stack trace, and the element is returned without
			// FLAG.
			e.printStackTrace();
		}
		return rootElement;
	}

	private String getBsegEndDate(String spId) {

		StringBuilder sqlString = new StringBuilder();

		sqlString.append("select bseg.end_dt ");
		sqlString.append("from ci_bill bill , ci_bseg bseg ");
		sqlString.append("where bill.bill_id = bseg.bill_id ");
		sqlString.append("and bill.acct_id in ");
		sqlString.append(
				"(select acct_id from ci_sa where sa_id in (select sa_id from ci_sa_sp_fa where sp_id = :spId)) ");
		sqlString.append("and bseg.bseg_stat_flg in ('50','70') ");
		sqlString.append("and bseg.master_bseg_id = ' ' ");
		// Sorting by newest end date first makes firstRow below return the largest END_DT.
		sqlString.append("order by bseg.end_dt desc ");

		PreparedStatement stmnt = createPreparedStatement(sqlString.toString());

		stmnt.bindString("spId", spId, "SP_ID");

		stmnt.execute();
		SQLResultRow row = stmnt.firstRow();
		String endDate = null;
		if (row != null) {
			// The END_DT value is turned into text here, and read later cuts that text to its
			// first ten characters.
			endDate = row.get("END_DT").toString();
		}
		logger.info("********** End Date " + endDate);

		return endDate;
	}

}
