/*
 * Decides whether a case may be raised for an account by checking two kinds of pending work, and
 * returns STATUS_FLG S or F with a reason in DESCR. read takes ACCT_ID from the header and first
 * checks the status of the most recently updated fact linked to the account through a fact
 * characteristic. It then looks in CM_MTR_REP for records in open status codes. When both are
 * pending, the fact result takes priority.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/*
 * Class that validates a account to user for raise meter complainant case type
 */

public class CmValidationForMeterComplainantCaseTypeWSS extends CmValidationForMeterComplainantCaseTypeWSS_Gen{
	CCBUtils ccbUtils = new CCBUtils();
	SQLResultRow row = null;
	PreparedStatement preparedStatement = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CmValidationForMeterComplainantCaseTypeWSS.class);
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		logger.info("------Inside invoke of the class CmValidationForMeterComplainantCaseTypeWSS-------");
		String acctid = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		boolean brExistPending = false;
		boolean mtrRepExistPending = false;
		DataElement root = new DataElement();
		logger.info("feched account id is >>>>>>>> "+acctid);
		logger.info("######Inside of get Bo Status fuction######");
		// Fact statuses that count as pending; the match is exact and case-sensitive after the
		// status is trimmed.
		List<String> statusList = new ArrayList<String>();
		statusList.add("REVIEW");
		statusList.add("REFER");
		statusList.add("RV1-LOAD2");
		statusList.add("REVIEW2");
		statusList.add("RV1-LOAD1");

		// Ordered by status update time descending, so firstRow checks only the most recently
		// updated fact and ignores earlier facts for the account.
		PreparedStatement preparedStatement3 = createPreparedStatement("select fact.fact_id  from f1_fact_char factChar , f1_fact fact  where factChar.char_val_fk1=:acctId "
				+ " and fact.fact_id = factChar.fact_id "
				+" order by fact.status_upd_dttm desc ");
		preparedStatement3.bindString("acctId", acctid, "CHAR_VAL_FK1");
		SQLResultRow row = preparedStatement3.firstRow();
		if (this.notNull(row)) {
			String factidthree = row.getString("FACT_ID");
			logger.info("fact id 3 is" + factidthree);
			Fact_Id fact_IdRetreived = new Fact_Id(factidthree);
			String factIdStr = fact_IdRetreived.getEntity().getStatus().toString().trim();
			logger.info("BO Status is" + factIdStr);
			if (statusList.contains(factIdStr)) {
				logger.info("user unable to register case" + statusList);
				brExistPending = true;
			}
			else {
				logger.info("BO_STATUS_CODE_FETCHING" + factIdStr);
			}
		}
		PreparedStatement preparedStatement2 = createPreparedStatement(" SELECT MTR_REP_ID FROM CM_MTR_REP "
				+" WHERE ACCT_ID=:acctId "
				+" AND MTR_REP_STATUS IN('20','30','35','40','50','60','70','80','85') "
				+" ORDER BY MTR_REP_DTTM DESC ");
		preparedStatement2.bindString("acctId", acctid, "ACCT_ID");
		// Any row with one of the listed MTR_REP_STATUS codes marks a pending replacement; the
		// row's content is not used.
		if(preparedStatement2.list().size() > 0) {
			SQLResultRow row2 = preparedStatement2.firstRow();
			if (this.notNull(row2)) {
				mtrRepExistPending = true;
			}
		}
		// DESCR is set only for F results, so an S result carries no description.
		if(brExistPending) {
			root.put(STRUCTURE.STATUS_FLG,  "F");
			root.put(STRUCTURE.DESCR, "Bill Revision is pending on this account");	
		}
		else if(mtrRepExistPending) {
			root.put(STRUCTURE.STATUS_FLG,  "F");
			root.put(STRUCTURE.DESCR, "Meter Replacement is pending on this account");
		}else if(!mtrRepExistPending && !brExistPending){
			root.put(STRUCTURE.STATUS_FLG,  "S");	
		}
		return root;
	}
}
