/*
 * Validates a to-do case's move into a new status by checking that the logged-in user's SDO
 * matches the SDO of the bill cycle being worked on, and that binder billing for that cycle allows
 * the move. invoke picks the bill cycle from the case's BINDER characteristic, or from the case
 * account's bill cycle, and reads the latest binder status from CM_CHK_PRADT. When that status is
 * not "BLCM", isAllow decides whether a partial move is still allowed, using isRecentBillExist and
 * isErrStsEAcct. Each failure is reported through addError rather than an exception, and setCase
 * must be called before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class Cm_VallBillCyc_Impl extends Cm_VallBillCyc_Gen implements
		EnterStatusValidationAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(Cm_VallBillCyc_Impl.class);

	/**
	 * Case under validation, set by setCase; invoke reads it without a null check.
	 */
	ToDoCase todocase;
	/**
	 * The fields below are rewritten by invoke on each call and hold only that call's values; they
	 * are not meant to carry state between calls.
	 */
	String bill_cyc = null;
	PreparedStatement binderstatus;
	String b;
	PreparedStatement loggedinSdo;
	String binderStat;
	String charType = null;
	String charTypeCd = null;
	/**
	 * Created at the start of invoke and also used by isAllow for SBM binders, so isAllow depends
	 * on invoke having set it first.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	

	public void setCase(ToDoCase toDoCase) {
		todocase = toDoCase;
	}

	/**
	 * Left empty: the checks here look only at the case and the database, not at the status the
	 * case is leaving.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String charVal = null;
		String status = "BLCM";
		// The trimmed user id is what getLoggedInUserSdo looks up; the SDO it returns is trimmed
		// so that the equalsIgnoreCase checks below compare bare codes.
		String User_Id1 = getActiveContextUser().getId().getIdValue().toString().trim();
		logger.info("USER= "+getActiveContextUser());
		String sdo = commomBusinessComp.getLoggedInUserSdo(User_Id1).trim();
		logger.info("Value of USER= "+sdo);
		// Check applied CaseChar of Billing Cycle
		Set caseCharSet = todocase.getCharacteristics().asSet();
		// If several BINDER characteristics exist, the last one the set's iterator returns wins,
		// because each match overwrites charVal.
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
			charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase("BINDER")) {
				charVal = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
		}
		logger.info("Value of CaseChar " + charVal);
		// A BINDER characteristic that is present but empty takes the same path as no
		// characteristic at all (the else branch at the end).
		if (!isEmptyOrNull(charVal)) {
			loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
			loggedinSdo.bindString("bilcyc", charVal, "bill_cyc_cd");
			// Only the first cm_binder_detail row for the characteristic's cycle is used; its SDO
			// must match the user's before any status check is done.
			String bilcycSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
			logger.info("Value of loggedin SDO------"+bilcycSdo);
			if(sdo.equalsIgnoreCase(bilcycSdo)){
			// Checking status of Billing Cycle
			binderstatus = null;
			// Sorted by BINDER_INIT_DTTM descending, so firstRow returns the most recent binder
			// run for the cycle.
			binderstatus = createPreparedStatement("select BINDER_STATUS from CM_CHK_PRADT where BILL_CYC_CD=:binder order by BINDER_INIT_DTTM desc");
			binderstatus.bindString("binder", charVal.trim(), "BILL_CYC_CD");
			logger.info("binderstatus.firstRow()------"+binderstatus.firstRow());
			if (notNull(binderstatus.firstRow())) {
				binderStat = binderstatus.firstRow().getString("BINDER_STATUS");
				logger.info("Value of STATUS= "+binderStat);
				// For a latest status of "BLCM" on the characteristic's cycle, the decision moves
				// to the account's own bill cycle, which is checked the same way.
				if (binderStat.equalsIgnoreCase(status)) {
					bill_cyc = todocase.fetchAccount().getBillCycleId().getIdValue().toString();
					binderstatus = createPreparedStatement("select BINDER_STATUS from CM_CHK_PRADT where BILL_CYC_CD=:binder order by BINDER_INIT_DTTM desc");
					binderstatus.bindString("binder", bill_cyc, "BILL_CYC_CD");
					if (notNull(binderstatus.firstRow())) {
						b = binderstatus.firstRow().getString("BINDER_STATUS");
						} else {
						// A cycle with no CM_CHK_PRADT row is treated as if its latest status were
						// "BLCM", so only the SDO check applies.
						b = "BLCM";}
					logger.info("Value of BINDERSTATUS------- "+b);
					// For status "BLCM", the account cycle's SDO must exist and match the user's;
					// any other status falls to the partial-move check.
					if (b.equalsIgnoreCase(status)) {
						loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
						loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
						if(!isNull(loggedinSdo.firstRow())){
						String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
						if(sdo.equalsIgnoreCase(bilcycAcctSdo))
					    logger.info("SDo Matched ");
						else
					    addError(MessageRepository.invalid("loggedIN Sdo different")); }
						else
						addError(MessageRepository.invalid("Sdo not found."));
					} else {
						// A status other than "BLCM" blocks the move unless isAllow approves it;
						// even then the SDO of the account's cycle must still match.
						boolean isPartialingAllow=false;
						isPartialingAllow=isAllow(todocase.fetchAccount().getId());
						if(isPartialingAllow){
							loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
							loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
							if(!isNull(loggedinSdo.firstRow())){
							String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
							if(sdo.equalsIgnoreCase(bilcycAcctSdo))
							logger.info("SDO Matched and going via partial scenario.");
							else
							addError(MessageRepository.invalid("loggedIN Sdo different"));
							}
							else
							addError(MessageRepository.invalid("Sdo not found."));
						}
						else
						addError(MessageRepository.invalid("Binder billing in progress. Please wait for billing completion"));
					}

				} else {
					// The characteristic's cycle is not at "BLCM", so the account's cycle status
					// is not read; isAllow alone decides, followed by the same SDO check.
					boolean isPartialingAllow=false;
					bill_cyc = todocase.fetchAccount().getBillCycleId().getIdValue().toString();
					isPartialingAllow=isAllow(todocase.fetchAccount().getId());
					if(isPartialingAllow){
						loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
						loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
						if(!isNull(loggedinSdo.firstRow())){
						String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
						if(sdo.equalsIgnoreCase(bilcycAcctSdo))
						logger.info("SDO Matched and going via partial scenario.");
						else
						addError(MessageRepository.invalid("loggedIN Sdo different"));
						}
						else
						addError(MessageRepository.invalid("Sdo not found."));
					}
					else
					addError(MessageRepository.invalid("Binder billing in progress. Please wait for billing completion"));
				}
			} else {
		                // The characteristic's cycle has no binder run recorded, so the account's
		                // cycle is checked exactly as in the no-characteristic path.
		                logger.info("Going through null binderSts by char value ");
				bill_cyc = todocase.fetchAccount().getBillCycleId().getIdValue().toString();
				binderstatus = createPreparedStatement("select BINDER_STATUS from CM_CHK_PRADT where BILL_CYC_CD=:binder order by BINDER_INIT_DTTM desc");
				binderstatus.bindString("binder", bill_cyc, "BILL_CYC_CD");
				if (notNull(binderstatus.firstRow())) {
					b = binderstatus.firstRow().getString("BINDER_STATUS");
					} else {
					b = "BLCM";}
				logger.info("Value of BINDERSTATUS------- "+b);
				if (b.equalsIgnoreCase(status)) {
					loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
					loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
					if(!isNull(loggedinSdo.firstRow())){
					String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
					if(sdo.equalsIgnoreCase(bilcycAcctSdo))
				    logger.info("SDo Matched ");
					else
				    addError(MessageRepository.invalid("loggedIN Sdo different")); }
					else
					addError(MessageRepository.invalid("Sdo not found."));
				} else {
					boolean isPartialingAllow=false;
					isPartialingAllow=isAllow(todocase.fetchAccount().getId());
					if(isPartialingAllow){
						loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
						loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
						if(!isNull(loggedinSdo.firstRow())){
						String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
						if(sdo.equalsIgnoreCase(bilcycAcctSdo))
						logger.info("SDO Matched and going via partial scenario.");
						else
						addError(MessageRepository.invalid("loggedIN Sdo different")); }
						else
						addError(MessageRepository.invalid("Sdo not found."));
					}
					else
					addError(MessageRepository.invalid("Binder billing in progress. Please wait for billing completion"));
				}
			}} else{
				// The characteristic's cycle belongs to another SDO, so the case is rejected
				// before any binder status is read.
				logger.info("Value of SDO Wrong=  "+sdo);
			addError(MessageRepository.invalid("loggedIN Sdo different"));}
		} else {
			// No BINDER characteristic: the account's bill cycle is checked directly. A missing
			// status row counts as "BLCM" and needs only an SDO match; any other status needs
			// isAllow and then an SDO match.
			logger.info("Going through null char value ");
			bill_cyc = todocase.fetchAccount().getBillCycleId().getIdValue().toString();
			binderstatus = createPreparedStatement("select BINDER_STATUS from CM_CHK_PRADT where BILL_CYC_CD=:binder order by BINDER_INIT_DTTM desc");
			binderstatus.bindString("binder", bill_cyc, "BILL_CYC_CD");
			if (notNull(binderstatus.firstRow())) {
				b = binderstatus.firstRow().getString("BINDER_STATUS");
				} else {
					b = "BLCM";
				}
			logger.info("Value of BINDERSTATUS "+b);
			if (b.equalsIgnoreCase(status)) {
				loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
				loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
				if(!isNull(loggedinSdo.firstRow())){
				String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
				if(sdo.equalsIgnoreCase(bilcycAcctSdo))
					logger.info("SDo Matched "+bilcycAcctSdo);
				else
					addError(MessageRepository.invalid("loggedIN Sdo different")); }
				else
				addError(MessageRepository.invalid("Sdo not found."));
			} else {
				boolean isPartialingAllow=false;
				isPartialingAllow=isAllow(todocase.fetchAccount().getId());
				if(isPartialingAllow){
					loggedinSdo= createPreparedStatement("select SDO_ID from cm_binder_detail where bill_cyc_cd=:bilcyc ");
					loggedinSdo.bindString("bilcyc", bill_cyc, "bill_cyc_cd");
					if(!isNull(loggedinSdo.firstRow())){
					String bilcycAcctSdo = loggedinSdo.firstRow().getString("SDO_ID").trim();
					if(sdo.equalsIgnoreCase(bilcycAcctSdo))
					logger.info("SDO Matched and going via partial scenario.");
					else
					addError(MessageRepository.invalid("loggedIN Sdo different")); }
					else
					addError(MessageRepository.invalid("Sdo not found."));
				} else {
					addError(MessageRepository.invalid("Binder billing in progress. Please wait for billing completion"));
				}
			}
		}
	}
	/**
	 * Decides whether the account may move on while its cycle's latest binder status is not
	 * "BLCM". An account with no bill cycle, or a cycle with no CM_CHK_PRADT row, is allowed. AMR,
	 * MDM and EBILL binders are allowed when a bill exists since the binder run started; EBILL
	 * binders are also allowed when the latest e-bill extract has status "E". SBM binders are
	 * judged by checkIfBinderStatusSBM. Any other binder type, including a missing one (empty
	 * string), is refused.
	 */
	private boolean isAllow(Account_Id acctID) {
		PreparedStatement getBinderStatus = null;
	    String binderStatus =null;
	    DateTime binderinitdt = null;
	    boolean flag = false;
	    boolean isAllow = false;
	   
	    BillCycle_Id billcyc = acctID.getEntity().getBillCycleId();
	        if (!isNull(billcyc)) {
	            String billCycCode = billcyc.getIdValue().trim();
	            logger.info("BILL_CYC_CD= "+billCycCode);
	            Query<CmBinderDetail> getBinderType = createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
	            getBinderType.bindId("Id", (StringId) new BillCycle_Id(billCycCode));
	            CmBinderDetail binderDetail = getBinderType.firstRow();
	            // A missing binder detail row or binder type becomes an empty string, which
	            // matches none of the type checks below, so isAllow stays false.
	            String binderType = (isNull(binderDetail) || isNull(binderDetail.getBinderType())) ? "" : binderDetail.getBinderType().trim();
	            
               
                // The subquery picks the latest BINDER_INIT_DTTM for the cycle; if two rows share
                // that time, firstRow takes whichever comes first.
                getBinderStatus = createPreparedStatement("SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM FROM CM_CHK_PRADT PRADT WHERE  PRADT.BINDER_INIT_DTTM= (SELECT MAX(PRADT.BINDER_INIT_DTTM )  FROM CM_CHK_PRADT PRADT  WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD)  AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
                getBinderStatus.bindString("BILL_CYC_CD", billCycCode,"BILL_CYC_CD");
                SQLResultRow getBinderStatusResult = getBinderStatus.firstRow();
                if (getBinderStatusResult != null) {
                    binderStatus = getBinderStatusResult.getString("BINDER_STATUS");
                    binderinitdt = getBinderStatusResult.getDateTime("BINDER_INIT_DTTM");
                    logger.info("BINDER STATUS= "+binderStatus);
                    logger.info("BINDER INIT DTTM= "+binderinitdt);
                    // The binder run's start time is the cut-off, so only bills created at or
                    // after it count as recent.
                    if (binderType.equalsIgnoreCase("AMR")||binderType.equalsIgnoreCase("MDM")||binderType.equalsIgnoreCase("EBILL")) {
                    	flag = isRecentBillExist(acctID.getEntity(), binderinitdt);
                    	if (flag) {
                    		logger.info("going nextState via RECENT BILL");
                    		isAllow = true;
                    		
                    	}
                    	else if (binderType.equalsIgnoreCase("EBILL")) {
                    		if(isErrStsEAcct(acctID.getEntity())){
                    		logger.info("going nextState with E sts EBill acct");
                    		isAllow = true;}
                    		else
                    			isAllow = false;
                    	}
                    	else
                    		isAllow = false;
                    }
                    // SBM cannot also match the branch above, so this check settles SBM binders
                    // alone.
                    if (binderType.equalsIgnoreCase("SBM")) {
                    	flag = commomBusinessComp.checkIfBinderStatusSBM(acctID.getIdValue().toString().trim(),binderType);
                    		if(!flag)
                    			isAllow = false;
                    		else
                    		isAllow = true;
                    	}  
                } else
                    isAllow = true;
	        } else
	            isAllow = true;
	        // Without a status row, or without a bill cycle, the result is true. Otherwise only
	        // the branches above can set it to true.
	        return isAllow;
	}
	/**
	 * Sorts the account's CmEbillExtr rows by creation time, newest first, and returns true only
	 * when the newest row's statusFlag is "E" in any letter case. An account with no rows gives
	 * false.
	 */
	public Boolean isErrStsEAcct(Account acct) {
        logger.info("isErrStsEAcct");
        Boolean flag = false;
        Query<QueryResultRow> getLatestBillId = createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
        getLatestBillId.bindEntity("acct", acct);
        getLatestBillId.addResult("statusFlag",
                "ebillextr.statusFlag");
        getLatestBillId.addResult("creationDateTime",
                "ebillextr.creationDateTime");
        // descending
        getLatestBillId.orderBy("creationDateTime", -1);
        QueryResultRow row = getLatestBillId.firstRow();
        if (!isNull(row) && "E".equalsIgnoreCase(row.getString("statusFlag"))) {
        	flag = true;	
        }
        logger.info("isErrStsEAcct = " + flag);
        return flag;
    }
	/**
	 * Returns true when the account has at least one COMPLETE bill created at or after dttm that
	 * has a FROZEN bill segment. For example, with a binder run started at 10:00, a completed bill
	 * created at 10:05 with a frozen segment counts, and one created at 09:59 does not.
	 */
	private Boolean isRecentBillExist(Account acct, DateTime dttm) {
        logger.info("isRecentBillExist");
        Boolean flag = false;
        Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct "
        		+ "AND bill.billStatus = :status "
                + "AND bseg.billId = bill.id "
                + "AND bill.creationDateTime >=:Date "
                + "AND bseg.billSegmentStatus = :bsegStatus "
                + ""); 
        getLatestBillId.bindEntity("acct", acct);
        getLatestBillId.bindDateTime("Date", dttm);
         getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
        getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
        getLatestBillId.addResult("billid",
                "bill.id");
        getLatestBillId.addResult("creationDateTime",
                "bill.creationDateTime");
        // descending
        getLatestBillId.orderBy("creationDateTime", -1);
        // Only whether a row exists matters; the selected bill id and the ordering do not affect
        // the result.
        if (!isNull(getLatestBillId.firstRow())) { 
        	flag = true;	
        }
        logger.info("isRecentBillExist= "+flag);
        return flag;
    }

}
