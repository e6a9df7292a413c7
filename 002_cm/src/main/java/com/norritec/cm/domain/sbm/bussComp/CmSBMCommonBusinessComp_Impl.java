/*
 * Reads and updates the SBM tables, the binder detail records and the pre-audit records. Each read
 * method builds either an entity query with createQuery or a native SQL statement with
 * createPreparedStatement, binds named parameters, and takes the first row or a count. When
 * nothing matches, a read returns false, null or 0. Binder status is updated through the pre-audit
 * entity's DTO, while SBM header and bill detail statuses are changed by direct SQL UPDATE
 * statements. Those update methods report TRUE only when exactly one row changed. Apart from the
 * static logger, the methods share no state, so they can be called in any order.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmSBMCommonBusinessComp_Impl extends GenericBusinessComponent implements CmSBMCommonBusinessComp {
	private final static Logger logger = LoggerFactory.getLogger(CmSBMCommonBusinessComp_Impl.class);

	/**
	 * Checks whether the binder of the given bill cycle is an SBM binder
	 */

	public boolean checkSBMBinder(BillCycle_Id binderID) {
		// Stays null when the bill cycle has no binder detail row, which makes the method return
		// false instead of failing.
		CmBinderDetail_Id binderDetail_Id = null;
		Query<CmBinderDetail_Id> binderDetailQuery = createQuery(" from CmBinderDetail binder "
				+ " where binder.id.billCycle.id =:billCycCd ");

		binderDetailQuery.bindId("billCycCd", binderID);
		// addResult makes the query return the binder detail id instead of the entity, so the
		// entity is loaded afterwards through getEntity.
		binderDetailQuery.addResult("binderId", "binder.id");

		// If several binder rows share the bill cycle, only the first row returned is checked.
		if (binderDetailQuery.listSize() > 0)
			binderDetail_Id = binderDetailQuery.firstRow();
		if (binderDetail_Id == null)
			return false;
		// Trimming before a case-insensitive compare means stored values such as "SBM  " or "sbm"
		// both count as SBM; any other binder type gives false.
		String bindertype = binderDetail_Id.getEntity().getBinderType().trim();

		if (bindertype.equalsIgnoreCase("SBM"))
			return true;

		return false;

	}

	/**
	 * Checks whether the binder of the account's bill cycle is an SBM binder
	 */
	public boolean checkSBMBinderOnAccountID(Account_Id acctId) {

		// This method runs the same check as checkSBMBinder, but it first resolves the bill cycle
		// from the account entity.
		BillCycle_Id billCycleID = acctId.getEntity().getBillCycleId();
		CmBinderDetail_Id binderDetail_Id = null;
		Query<CmBinderDetail_Id> binderDetailQuery = createQuery(" from CmBinderDetail binder "
				+ " where binder.id.billCycle.id =:billCycCd ");

		binderDetailQuery.bindId("billCycCd", billCycleID);
		binderDetailQuery.addResult("binderId", "binder.id");

		if (binderDetailQuery.listSize() > 0)
			binderDetail_Id = binderDetailQuery.firstRow();
		if (binderDetail_Id == null)
			return false;
		String bindertype = binderDetail_Id.getEntity().getBinderType().trim();

		if (bindertype.equalsIgnoreCase("SBM"))
			return true;

		return false;

	}

	
	/**
	 * FETCHES ALL PRE_CHECK_IDS BASED ON BINDER_STATUS AND CM_SBM_HDR.STATUS_SBM_FLG
	 * AND THE GIVEN UPLOAD DATE
	 */
	
	public List<SQLResultRow> fetchPreCheckIds(BinderStatusLookup binderStatusLookup, String sbmStatusFlag,Date uploadDTTM) {
		logger.info("In CmSBMCommonBusinessComp_Impl@fetchPreCheckIds START--->");
		PreparedStatement statement = null;
		List<SQLResultRow> chkSQLIds = null;
		StringBuilder preChkBuider = new StringBuilder();
		// distinct keeps each pre-check id once, even when it has several header rows.
		preChkBuider.append(" select distinct pr.pre_chk_id PRE_ID from cm_chk_pradt pr , cm_sbm_hdr hdr ");
		preChkBuider.append(" where pr.pre_chk_id = hdr.pre_chk_id and pr.binder_status =:binderStatus and ");
		// Only the day part of the header's upload timestamp is compared, so any upload time on
		// that day passes the filter.
		preChkBuider.append(" hdr.status_sbm_flg =:sbmFlag and to_char(hdr.UPLOAD_DTTM,'yyyy-mm-dd') =:sysDTTM ");

		statement = createPreparedStatement(preChkBuider.toString());
		statement.bindLookup("binderStatus", binderStatusLookup);
		statement.bindDate("sysDTTM", uploadDTTM);
		statement.bindString("sbmFlag", sbmStatusFlag, "status_sbm_flg");
		// When no rows match, the result is null rather than an empty list, so callers must check
		// for null.
		if (statement.list().size() > 0)
			chkSQLIds = statement.list();

		logger.info("In CmSBMCommonBusinessComp_Impl@fetchPreCheckIds END--->");
		return chkSQLIds;

	}
	
	/**
	 * FETCHES THE COUNT OF SBM BILL RECORDS FOR THE GIVEN BILL CYCLE CODE WHOSE
	 * HEADER AND METER HEADER ARE IN STATUS 'I' AND BILL DETAIL IS IN THE GIVEN STATUS
	 */
	
	public Integer fetchSBMRecordsCount(String billCycCd, String statusP_OR_IFlag) {
		logger.info("In CmSBMCommonBusinessComp_Impl@fetchSBMRecordsCount START--->");
		// A count query always yields one row, so 0 is only a default that the first row
		// overwrites.
		Integer totRecords = 0;
		

		StringBuilder builder = new StringBuilder();

		builder.append(" select count(hdr.sbm_bill_id) CNT from cm_sbm_hdr hdr ,");
		builder.append(" cm_sbm_mtr_hdr mtr , cm_sbm_bill_dtl bill ");
		// The joins multiply rows: one header with 2 meter header rows and 1 bill detail row in
		// matching statuses adds 2 to the count, not 1.
		builder.append(" where hdr.sbm_bill_id = mtr.sbm_bill_id and  hdr.sbm_bill_id = bill.sbm_bill_id ");
		builder.append(" and mtr.status_sbm_flg =:statusFlag and  bill.status_sbm_flg =:statusP_OR_IFlag ");
		builder.append(" and hdr.status_sbm_flg =:statusFlag and hdr.bill_cyc_cd=:billCycCd ");

		PreparedStatement statement = createPreparedStatement(builder.toString());

		statement.bindString("statusP_OR_IFlag", statusP_OR_IFlag, "status_sbm_flg");
		// The status "I" is used for both the header and the meter header conditions; only the
		// bill detail status comes from the caller.
		statement.bindString("statusFlag", "I", "status_sbm_flg");
		statement.bindString("billCycCd", billCycCd, "bill_cyc_cd");

		if (statement.list().size() > 0)
			totRecords = statement.firstRow().getInteger("CNT").intValue();

		logger.info("In CmSBMCommonBusinessComp_Impl@fetchSBMRecordsCount END--" + "totRecords Found--->"
				+ totRecords);
		return totRecords;

	}
	/**
	 * GET THE COUNT OF SBM EXTRACT RECORDS FOR THE PRE CHECK ID IN THE GIVEN STATUS
	 * @param prechk_Id
	 * @param status
	 * @return number of matching extract records
	 */
	public Integer fetchSBMExtrCount(Cmchkpradt_Id prechk_Id,String status) {
		logger.info("In CmSBMCommonBusinessComp_Impl@fetchSBMExtrCount START--->");
		Integer totRecords = 0;
		
		StringBuilder builder = new StringBuilder();
		
		builder.append(" select count(ext.pre_chk_id) CNT from cm_sbm_extr ext where ext.pre_chk_id =:preChkId ");
		builder.append(" and ext.sbm_extr_flg =:status ");
		
		PreparedStatement statement = createPreparedStatement(builder.toString());
		
		// The id is trimmed before binding, so a padded id value still compares equal to the
		// column value.
		statement.bindString("preChkId", prechk_Id.getIdValue().trim(), "pre_chk_id");
		statement.bindString("status", status, "sbm_extr_flg");
		
		if (statement.list().size() > 0)
			totRecords = statement.firstRow().getInteger("CNT").intValue();
		
		logger.info("In CmSBMCommonBusinessComp_Impl@fetchSBMExtrCount END---"+"totRecords Found--->" + totRecords);
		return totRecords;
		
	}

	/**
	 * GET THE RECORD COUNT FROM PRE AUDIT TABLES
	 * @param preChkId
	 * @param statusCOM
	 * @param statusCOME
	 * @param statusGNER
	 * @param statusLPSE
	 * @return number of pre audit read records in any of the given bill statuses
	 */
	public Integer fetchPradtRdCounts(Cmchkpradt_Id preChkId, String statusCOM, String statusCOME,
			String statusGNER, String statusLPSE) {
		logger.info("In CmSBMCommonBusinessComp_Impl@fetchPradtRdCounts START--->");

		Integer recordCounts = 0;

		// TRIM on the column lets stored statuses with trailing blanks match the four bound
		// values; under SQL IN rules, a null argument matches no row.
		PreparedStatement pradtRdCounts = createPreparedStatement(
				"select count(1) cnt " + " from cm_chk_pradt_rd " + " where pre_chk_id=:preChkId "
						+ " and   TRIM(bill_Status) in(:statusCOM,:statusCOME,:statusGNER,:statusLPSE)");

		pradtRdCounts.bindId("preChkId", preChkId);
		// Each status is bound through the billStatus property, so every value is bound with that
		// field's definition.
		pradtRdCounts.bindStringProperty("statusCOM", CmChkPradtRd.properties.billStatus, statusCOM);
		pradtRdCounts.bindStringProperty("statusCOME", CmChkPradtRd.properties.billStatus, statusCOME);
		pradtRdCounts.bindStringProperty("statusGNER", CmChkPradtRd.properties.billStatus, statusGNER);
		pradtRdCounts.bindStringProperty("statusLPSE", CmChkPradtRd.properties.billStatus, statusLPSE);

		if (pradtRdCounts.list().size() > 0)
			recordCounts = pradtRdCounts.firstRow().getInteger("CNT").intValue();

		logger.info("In CmSBMCommonBusinessComp_Impl@fetchPradtRdCounts END--" + "recordCounts Found--->"
				+ recordCounts);
		return recordCounts;

	}
	
	/**
	 * UPDATE THE BINDER STATUS AND THE ISSUE DATE FIELD IN PRE MAIN TABLE WITH THE GIVEN VALUES
	 */
	

	public Boolean updateBinderStatus(Cmchkpradt cmchkpradt, BinderStatusLookup binderStatusLookup,Date issueDttm) {
		logger.info("Inside CmSBMCommonBusinessComp_Impl@updateBinderStatus with sytem Date Time");

		// A null entity leaves everything unchanged and returns FALSE.
		if (!isNull(cmchkpradt)) {
			// The DTO is edited and then handed back with setDTO so the entity takes the new
			// binder status and issue date; saveChanges is called before TRUE is returned.
			Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
			cmchkpradt_DTO.setBinderStatus(binderStatusLookup);
			cmchkpradt_DTO.setIssueDate(issueDttm);
			cmchkpradt.setDTO(cmchkpradt_DTO);
			saveChanges();
			return Boolean.TRUE;
		}
		return Boolean.FALSE;

	}

	public CmSbmHdr_Id getSbmBill(Account_Id account, Cmchkpradt_Id preChkId) {
		CmSbmHdr_Id sbmBillId=null;

	      //fetch SBM Hdr id by account ID and pre check ID, in status 'I' or 'E'
	      StringBuilder getLpscSaId = new StringBuilder();
	      getLpscSaId.append("\tfrom CmSbmHdr sa ");
	      getLpscSaId.append("\twhere sa.accountId = :accountIds ");
	      // Only headers in status 'I' or 'E' are considered, so headers in other statuses are
	      // ignored.
	      getLpscSaId.append("\tand sa.statusSbmFlg in ('I','E') ");
	      getLpscSaId.append("\tand sa.preChkID = :preChkIds");
	      
	      // The query is untyped, so the first row has to be cast to the header id.
	      Query getLpscSaQuery = createQuery(getLpscSaId.toString());
	      getLpscSaQuery.bindId("accountIds", account);
	      getLpscSaQuery.bindId("preChkIds", preChkId);
	      getLpscSaQuery.addResult("saId", "sa.id");
	      
	      // If several headers match, only the first returned is used; if none match, the method
	      // returns null.
	      if(getLpscSaQuery.listSize() > 0)
	          sbmBillId = (CmSbmHdr_Id) getLpscSaQuery.firstRow();

		return sbmBillId;

	}

	/**
	 * UPDATE THE SBM HEADER STATUS (AND CCB BILL ID WHEN A BILL IS GIVEN) FOR THE PRE CHECK ID
	 */
	public Boolean updateSBMBillId(Cmchkpradt cmChkPradtRd, String billSts, Bill bill) {

		PreparedStatement preparedStatement = null;
		int i = 0;
		if (!isNull(cmChkPradtRd)) {

			// With a bill, the update sets both status and bill id and is limited to the bill's
			// account. Without a bill, only the status is set, on every header of the pre-check
			// id.
			if (!isNull(bill)) {
				 preparedStatement = createPreparedStatement(
						"update cm_sbm_hdr set STATUS_SBM_FLG=:billSts," + "CCB_BILL_ID=:billId where"
								+ " PRE_CHK_ID=:preChkId" + " and ACCT_ID=:acctId");
				 preparedStatement.bindString("billSts", billSts, "status_sbm_flg");
				 preparedStatement.bindId("billId", bill.getId());
				 preparedStatement.bindId("preChkId", cmChkPradtRd.getId());
				 preparedStatement.bindId("acctId", bill.getAccount().getId());
			}

			else {
				 preparedStatement = createPreparedStatement(
						"update cm_sbm_hdr set STATUS_SBM_FLG=:billSts" + " where" + " PRE_CHK_ID=:preChkId");
				 preparedStatement.bindString("billSts", billSts, "status_sbm_flg");
				 preparedStatement.bindId("preChkId", cmChkPradtRd.getId());
			}
			// i stays 0 when the pre-audit entity is null, so no SQL runs and FALSE is returned.
			i = preparedStatement.executeUpdate();
		}
		// TRUE only for exactly one updated row. For example, a pre-check id with 3 headers in the
		// bill-less branch gives i=3 and FALSE, even though all 3 rows were updated.
		if (i == 1) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;

	}
	
	/**
	 * UPDATE THE SBM HEADER STATUS (AND CCB BILL ID WHEN A BILL IS GIVEN) FOR THE PRE CHECK ID AND ACCOUNT
	 */
	public Boolean updateSBMBillIdNew(Cmchkpradt cmChkPradtRd, String billSts, Bill bill,Account acct) {

		PreparedStatement preparedStatement = null;
		int i = 0;
		// This differs from updateSBMBillId only when no bill is given: the update is then also
		// limited to acct's id. When a bill is given, acct is not used and the bill's account is
		// used instead.
		if (!isNull(cmChkPradtRd)) {

			if (!isNull(bill)) {
				 preparedStatement = createPreparedStatement(
						"update cm_sbm_hdr set STATUS_SBM_FLG=:billSts," + "CCB_BILL_ID=:billId where"
								+ " PRE_CHK_ID=:preChkId" + " and ACCT_ID=:acctId");
				 preparedStatement.bindString("billSts", billSts, "status_sbm_flg");
				 preparedStatement.bindId("billId", bill.getId());
				 preparedStatement.bindId("preChkId", cmChkPradtRd.getId());
				 preparedStatement.bindId("acctId", bill.getAccount().getId());
			}

			else {
				 preparedStatement = createPreparedStatement(
						"update cm_sbm_hdr set STATUS_SBM_FLG=:billSts" + " where" + " PRE_CHK_ID=:preChkId"
								+ " and ACCT_ID=:acctId");
				 preparedStatement.bindString("billSts", billSts, "status_sbm_flg");
				 preparedStatement.bindId("preChkId", cmChkPradtRd.getId());
				 // acct is dereferenced here, so it must be non-null whenever bill is null.
				 preparedStatement.bindId("acctId", acct.getId());
			}
			i = preparedStatement.executeUpdate();
		}
		if (i == 1) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;

	}

	/**
	 * UPDATE THE SBM BILL DETAIL RECORD BASED ON SBM_BILL_ID AND STATUS OF
	 * RECORD->TO BE UPDATED
	 */
	
	public Boolean updateSBMBillDetailId(String billSts,String billId) {
		
		PreparedStatement preparedStatement = null;
		int i = 0;
		
		preparedStatement = createPreparedStatement("update cm_sbm_bill_dtl set STATUS_SBM_FLG=:billSts"
				+ " where" + " SBM_BILL_ID=:sbmBillId");
		preparedStatement.bindString("billSts", billSts, "status_sbm_flg");
		// billId is trimmed before binding, so it must be non-null, and surrounding blanks in it
		// do not prevent a match.
		preparedStatement.bindString("sbmBillId", billId.trim(), "sbm_bill_id");
		
		i = preparedStatement.executeUpdate();
		
		
		// As with the header updates, the method returns FALSE both when no row changed and when
		// several rows changed.
		if (i == 1) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;

	}

}
