package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/*
 * Description: Lists the valid bills of an account for a BR1 or BR2 claim.
 */
public class CmSbSearchForBrOneTwo extends CmSbSearchForBrOneTwo_Gen {
	
	/**
	 * Shared by every call; each read logs its header plus start and end timestamps through it.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmSbSearchForBrOneTwo.class);
	private static final String ACCT_ID = null;
	
	/**
	 * These fields and rootElement are instance state, and each read overwrites them before use.
	 */
	BrTypeFlagLookup brTypeFlag = null;
	
	String acctId = null;
	String brType = null;
	
	DataElement rootElement;
		
	/**
	 * Builds VALID_BILL_ID_LIST for the account in the header. A null account or type, or a type
	 * other than BR1 or BR2, returns the empty list.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		rootElement = new DataElement();
		
		// list of valid bills returned to the caller
		ItemList<DataElement> validBillDetails = rootElement.newList(STRUCTURE.list_VALID_BILL_ID_LIST.name);
				
		logger.info(header.toString());
		
//		Populating acctID and BRType fields from inputs
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
	
		brTypeFlag = getInputHeader().get(STRUCTURE.HEADER.BR_TYPE_FLG);

		if(acctId != null && brTypeFlag != null){			
			
		// trimmedValue lets a blank-padded lookup value still match "BR1" or "BR2".
		if (brTypeFlag.trimmedValue().equals("BR1")) {
			
			logger.info(new StringBuilder("*** Start TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
			
			String accountId = null;
			String validBillId = null;
			Date billDt = null;
			DateTime billCompleteDate = null;
			
			// BR1 lists completed bills with a segment in status '50', minus any bill carrying
			// DUMMYBIL = 'Y'. The inner join on ci_bill_char also drops bills with no
			// characteristic at all. DISTINCT collapses the rows the characteristic and segment
			// joins repeat, and rows come out by completion time.
			PreparedStatement getValidBillIds = null; 
		
			// Query to get the completed, non-dummy bills of the account
			
		
			getValidBillIds = createPreparedStatement("select distinct bill.bill_id, bill.acct_id, bill.bill_dt, bill.complete_dttm "
					+" from ci_bill bill, ci_bill_char bchar, ci_bseg bseg "
					+" where  bill.acct_id= :acctId "
					+" and bchar.bill_id = bill.bill_id "
					+" and not exists (select * from ci_bill b, ci_bill_char bc "
					+" where bc.bill_id = b.bill_id  "
					+" and bc.char_type_cd = 'DUMMYBIL' "
					+" and bc.char_val ='Y' "
					+" and b.bill_id= bill.bill_id ) "
					+" and bill.bill_stat_flg ='C' "
					+" and bseg.bill_id = bill.bill_id "  
					+" and bseg.bseg_stat_flg='50' order by bill.COMPLETE_DTTM ");
			
			// bind account id		
		      getValidBillIds.bindString("acctId", acctId, "ACCT_ID");
		      				
		      
		      //Execute query to get the list of Bill Ids
				List getValidBillIdsList = getValidBillIds.list();
				// The statement is closed right after list(), so rows are read only from the
				// returned list.
				getValidBillIds.close();
				// Each row adds one list entry. An empty result leaves the list empty.
				if (!getValidBillIdsList.isEmpty()){
					Iterator it = getValidBillIdsList.iterator();
					while(it.hasNext()){
						SQLResultRow getBillIdsResult = (SQLResultRow)it.next();
						validBillId = getBillIdsResult.getString("BILL_ID");
						accountId = getBillIdsResult.getString("ACCT_ID");
						billDt = getBillIdsResult.getDate("BILL_DT");
						billCompleteDate = getBillIdsResult.getDateTime("COMPLETE_DTTM");
						DataElement validBillDetailsElement = validBillDetails.newDataElement();
						
						// populating list box with results
						validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.BILL_ID, validBillId);
						validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.ACCT_ID, accountId);
						validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.BILL_DT, billDt);
						validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.COMPLETE_DTTM, billCompleteDate);
						}
					}
								
			}else if(brTypeFlag.trimmedValue().equals("BR2")){
				
		//VALIDATION: If there is no frozen bill after the latest meter change, then reject
				checkforFrozenBillAfterMco(acctId);
				
				
		//VALIDATION PROVISIONAL: If the latest completed bill is provisional, then reject
				boolean chkexists = checkIfValidBRBillExists(acctId);

								
				// The list is built whenever the check returns false, which every shown path does.
				// Both checks report their findings through addError.
				if (!chkexists) {
							
					logger.info(new StringBuilder("*** Start TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());

			
					
					String accountId = null;
					String validBillId = null;
					Date billDt = null;
					DateTime billCompleteDate = null;
					ServiceAgreement_Id validSaId = null;
					String saId = null;
				
					// BR2 lists completed bills having a status '50' segment with a non-blank
					// master segment id, on bills with a blank off-cycle generator id. trim(...)
					// is null treats blank-padded columns as empty. Rows come out by bill date.
					PreparedStatement getValidBrTwoBillIds = null; 
	
			// Query to get the completed, regular bills of the account that have child bill segments
			
		
					getValidBrTwoBillIds = createPreparedStatement("select distinct bill.bill_id, bill.acct_id, bill.bill_dt, bill.complete_dttm "
					+" from ci_bill bill, ci_bseg bseg "
					+" where  bill.acct_id= :acctId "  
					+" and bill.bill_stat_flg ='C' "
					+" and bseg.bill_id = bill.bill_id "  
					+" and bseg.bseg_stat_flg='50' and trim(bseg.master_bseg_id) is not null and trim(bill.offcyc_bgen_id) is null "
					+" order by bill.bill_dt ");
			
					// bind account id		
					getValidBrTwoBillIds.bindString("acctId", acctId, "ACCT_ID");
		      	
		      
					//Execute query to get the list of Bill Ids
					List getValidBrTwoBillIdsList = getValidBrTwoBillIds.list();
					getValidBrTwoBillIds.close();
					if (!getValidBrTwoBillIdsList.isEmpty()){
						Iterator it = getValidBrTwoBillIdsList.iterator();
						while(it.hasNext()){
							SQLResultRow getValidBrTwoBillIdsResult = (SQLResultRow)it.next();
							validBillId = getValidBrTwoBillIdsResult.getString("BILL_ID");
							accountId = getValidBrTwoBillIdsResult.getString("ACCT_ID");
							billDt = getValidBrTwoBillIdsResult.getDate("BILL_DT");
							billCompleteDate = getValidBrTwoBillIdsResult.getDateTime("COMPLETE_DTTM");
							// Get Master Bill Segment
							BillSegment mbseg = getMasterBseg(validBillId);
							// A bill is listed only when the SA of its master segment is active or
							// pending stop. Other bills are dropped without an error.
							if (mbseg.getServiceAgreement().getStatus().isActive() || mbseg.getServiceAgreement().getStatus().isPendingStop() ){
									
								DataElement validBillDetailsElement = validBillDetails.newDataElement();
								
								// populating list box with results
								validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.BILL_ID, validBillId);
								validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.ACCT_ID, accountId);
								validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.BILL_DT, billDt);
								validBillDetailsElement.put(STRUCTURE.list_VALID_BILL_ID_LIST.COMPLETE_DTTM, billCompleteDate);
							}
							validSaId = null;
						}
					}
								
				}
			}
	 }
		// Reached on every path, including null inputs and unknown types.
		logger.info(new StringBuilder("*** End TimeStamp- DataElement read() ***").append(getSystemDateTime().getTime()).toString());
        
 		return rootElement;
		
	}// end of read function
	
	/**
	checkIfValidBRBillExists() - Validation to check if the latest biller bill is a provisional bill
	 * @param acctId 
	 * Adds an error if the latest completed bill is provisional.
	 */
	
	private boolean checkIfValidBRBillExists(String acctId){
		
		logger.info(new StringBuilder("*** Start TimeStamp- checkIfValidBRBillExists() ***").append(getSystemDateTime().getTime()).toString());
		boolean provBillexists = false;
		
		PreparedStatement getProvisionalBillCnt = null;
		
		// Counts joined rows for the account's bills on the latest date that are completed, have a status '50'
		// segment and BILBASIS = 'PR'. The latest date comes from all of the account's bills, so
		// if no completed bill with such a segment has that date, the inner select yields nothing
		// and the count is 0.
		String SQL_GET_PROVISIONALBILLEXISTSCNT = "select count(*) as LBPRCNT"
				+" from  ci_bill bill, ci_bill_char bchar, ci_bseg bseg "
				+" where bchar.char_type_cd = 'BILBASIS' "
				+" and bchar.char_val= 'PR' "
				+" and bill.bill_stat_flg = 'C' "
				+" and bseg.bseg_stat_flg = '50' "
				+" and bchar.bill_id = bill.bill_id "
				+" and bseg.bill_id = bill.bill_id "
				+" and bill.bill_id in  (select distinct bil.bill_id "  
				+"  from ci_bill bil, ci_bseg bseg "
 				+"  where bil.acct_id= :acctId "
 				+"  and bseg.bill_id = bil.bill_id "
 				+"  and bil.bill_stat_flg = 'C' "
 				+ " and bseg.bseg_stat_flg = '50'  "   
				+" and bil.bill_dt =  (select max(b.BILL_DT) as BILL_DT "  
				+ "  from ci_bill b"
				+ " where b.acct_id=:acctId ))";
		
		getProvisionalBillCnt = createPreparedStatement(SQL_GET_PROVISIONALBILLEXISTSCNT);
		getProvisionalBillCnt.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow getProvisionalBillCntResult = getProvisionalBillCnt.firstRow();
		
		// count(*) without GROUP BY always yields one row, so this branch normally runs.
		if (getProvisionalBillCntResult != null) {
			logger.info("inside getProvisionalBillCnt");	    	    	
			
			BigDecimal cnt = getProvisionalBillCntResult.getBigDecimal("LBPRCNT");
			
		// Any positive count raises the provisional error, e.g. 2 when the latest bill has two
		// matching segments.
		if (cnt.intValue() > 0) {
				addError(MessageRepository.checkProvisionalStatus());
		} else {
			provBillexists= false;
		}
	}
    
    getProvisionalBillCnt.close();
    logger.info(new StringBuilder("*** End TimeStamp- checkIfValidBRBillExists() ***").append(getSystemDateTime().getTime()).toString());
    return provBillexists;
		
	}

	/**
	 * A master segment is one whose own master id is a single blank.
	 */
	private BillSegment getMasterBseg(String billId) {
		Bill_Id saBillId = new Bill_Id(billId);
		StringBuilder masterBillSegmentQuery = new StringBuilder(" from BillSegment bseg where bseg.billId=:billId AND bseg.masterBillSegmentId = ' '");
		Query<BillSegment> mbillSegment = createQuery (masterBillSegmentQuery.toString());
		mbillSegment.bindId("billId", saBillId);
		return mbillSegment.firstRow();
	}
	
	/**
	 * Whitespace-only text counts as empty, e.g. "  " gives false.
	 */
	protected static boolean isNotNullOrEmpty(Object obj) {
		if ( obj == null ) return false;
		if ( obj.toString().trim().length() == 0 ) return false;
		return true;
	}
	
	
	/**
	 * Adds noBillAfterMco when the account has a non-rejected MTR_CMPLNT or DEPRT_MCO case but no
	 * qualifying segment on a bill completed strictly after that case's latest log entry. With no
	 * such case it returns true and adds nothing.
	 */
	private boolean checkforFrozenBillAfterMco(String acctId){
	
		boolean checkforFrozenBillAfterMco = true;

		PreparedStatement getFrozenBillAfterMco = null; 
		PreparedStatement getMcoOnAcct = null;
		
		String SQL_GET_MCOONACCT = " SELECT MAX(LOG_DTTM) "
				+"  FROM CI_CASE_LOG WHERE CASE_ID IN (SELECT CASE_ID FROM CI_CASE WHERE " 
				+ " CASE_STATUS_CD not in ('REJECT','CSE_REJ') "
				+ " and CASE_TYPE_CD in ('MTR_CMPLNT','DEPRT_MCO')  "
				+" AND ACCT_ID= :acctId)";

		getMcoOnAcct = createPreparedStatement(SQL_GET_MCOONACCT);
		
		getMcoOnAcct.bindString("acctId", acctId, "ACCT_ID");
				
		//Execute query to get Mco Date
		SQLResultRow getMcoOnAcctlist = getMcoOnAcct.firstRow();
		// MAX without GROUP BY yields one row with a null value when no case matches. The column
		// has no alias, so it is read by its expression text.
		DateTime mcodate = getMcoOnAcctlist.getDateTime("MAX(LOG_DTTM)");	
		
		if(mcodate != null) {
			
			// Qualifying segments have status '50', a blank master id and a non-blank premise.
			String strSql = " SELECT BSEG_ID FROM CI_BSEG  WHERE BSEG_STAT_FLG='50'  AND TRIM(MASTER_BSEG_ID) IS NULL"
						+"   AND TRIM (PREM_ID) IS NOT NULL  and bill_id in"
						+"   ( SELECT BILL_ID FROM CI_BILL WHERE  \tACCT_ID = :acctId  \tAND COMPLETE_DTTM > :metrChangeDate ) " ;

			getFrozenBillAfterMco = createPreparedStatement(strSql);
			getFrozenBillAfterMco.bindString("acctId", acctId, "ACCT_ID");
			getFrozenBillAfterMco.bindDateTime("metrChangeDate", mcodate );

//	Execute query to get the list of bill segments completed after the meter change
			List getFrozenBillAfterMcoResult = getFrozenBillAfterMco.list();
			if (getFrozenBillAfterMcoResult.isEmpty()) {
			checkforFrozenBillAfterMco = false;
			addError(MessageRepository.noBillAfterMco());
			} else {
				checkforFrozenBillAfterMco = true;
			}
			}
		
		return checkforFrozenBillAfterMco;
	}
}// end of class CmSbSearchForBrOneTwo
