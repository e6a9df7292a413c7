/*
 * Looks up the bills of one account for a read-only search and returns them as a list of bill id,
 * account id, bill date and completion time. read first checks the header's account id and type
 * flag, then asks checkIfValidBRFourBillsExists which of two SQL queries to run. It passes each
 * result row through getMasterBseg and keeps only bills whose segment's service agreement is
 * active or pending stop. rootElement, acctId and brTypeFlag are instance fields that read
 * overwrites on every call, so they hold only the current request's values.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmSbSearchForBrFour extends CmSbSearchForBrFour_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmSbSearchForBrFour.class);
	private static final String ACCT_ID = null;
	/**
	 * Set from the input header at the start of each read call, and also used by read to decide
	 * whether any search runs.
	 */
	BrTypeFlagLookup brTypeFlag = null;
	String acctId = null;
	DataElement rootElement;
	
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		// A fresh root is built on every call, so rows from an earlier request never reach the
		// returned list.
		rootElement = new DataElement();
		
		ItemList<DataElement> validBillDetails = rootElement.newList(STRUCTURE.list_BRFOUR_BILL_ID_LIST.name);
		logger.info (header.toString());
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		brTypeFlag = (BrTypeFlagLookup) getInputHeader().get(STRUCTURE.HEADER.BR_TYPE_FLG);
		
		// Both header values must be present, and the flag must equal "BR4" after trimming; a flag
		// of "BR4 " passes. In any other case no query runs and the root is returned with an empty
		// list.
		if (acctId != null && brTypeFlag != null && brTypeFlag.trimmedValue().equals("BR4")) {
			
			// The result selects the query: true means the latest-dated bills include a
			// provisional (BILBASIS PR) one, false means the OK/AV query below is used.
			boolean chkexists = checkIfValidBRFourBillsExists(acctId);
			if (chkexists) {
				logger.info("*** Start TimeStamp- DataElement read() *** BR4-PR *** " + getSystemDateTime().getTime());
				String accountId = null;
				String Br4BillId = null;
				Date billDt = null;
				DateTime billCompleteDate = null;
				
				PreparedStatement getValidBrFourBillIds = null;
				// Returns completed bills (status C) that have a status-50 segment with a non-null
				// trimmed master_bseg_id and at least one characteristic row, excluding any bill
				// carrying DUMMYBIL = Y. It keeps only bills dated on or before the earliest such
				// PR bill. For example, if that PR bill is dated 10 March, bills of 1 and 10 March
				// are listed and one of 15 March is not. DISTINCT removes the duplicates produced
				// by the characteristic and segment joins.
				getValidBrFourBillIds = createPreparedStatement(" select distinct bill.bill_id, bill.acct_id, bill.bill_dt, bill.complete_dttm " 
						+" from ci_bill bill, ci_bill_char bchar, ci_bseg bseg "
                        +" where " 
                        +" bill.acct_id= :acctId "
                        +" and bchar.bill_id = bill.bill_id "
                        +" and not exists (select * from ci_bill b, ci_bill_char bc "
                        +" where bc.bill_id = b.bill_id "
                        +" and bc.char_type_cd = 'DUMMYBIL' " 
                        +" and bc.char_val ='Y' "
                        +" and b.bill_id= bill.bill_id ) "
                        +" and bill.bill_stat_flg ='C' " 
                        +" and bseg.bill_id = bill.bill_id " 
                        +" and bseg.bseg_stat_flg='50' " 
                        +" and trim(bseg.master_bseg_id) is not null "
                        +" and bill.bill_dt <= (select min(b.bill_dt) as bill_dt " 
                        +" from ci_bill b, ci_bill_char bc, ci_bseg bseg "
                        +" where b.acct_id= :acctId" 
                        +" and bc.char_type_cd ='BILBASIS' "
                        +" and bc.char_val = 'PR' "
                        +" and bc.bill_id = b.bill_id "
                        +" and bseg.bseg_stat_flg='50' "
                        +" and trim(bseg.master_bseg_id) is not null " 
                        +" and bseg.bill_id = b.bill_id)" 
                        +" order by bill.bill_dt ");
				
				getValidBrFourBillIds.bindString("acctId", acctId, "ACCT_ID");
				
				// The whole result is read into a list before the statement is closed, and the
				// loop below works on that list.
				List getValidBrFourBillIdsList = getValidBrFourBillIds.list();
				getValidBrFourBillIds.close();

				if (!getValidBrFourBillIdsList.isEmpty()) {
					for (Iterator it = getValidBrFourBillIdsList.iterator(); it.hasNext();) {
						
						SQLResultRow getValidBrFourBillIdsResult = (SQLResultRow) it.next();

						Br4BillId = getValidBrFourBillIdsResult.getString("BILL_ID");
						accountId = getValidBrFourBillIdsResult.getString("ACCT_ID");
						billDt = getValidBrFourBillIdsResult.getDate("BILL_DT");
						billCompleteDate = getValidBrFourBillIdsResult.getDateTime("COMPLETE_DTTM");
						
						//check for SA
						System.out.println("&&&&&&&&&&&& in CmSbSearchForBrFour chkexists is true &&&&&&&&&&&&&&: ");
		        		System.out.println("******** billId ********: " +  Br4BillId);
						BillSegment mbseg = getMasterBseg(Br4BillId);
						
						// A null segment is skipped before its service agreement is read, because
						// the && short-circuits. Bills whose agreement is neither active nor
						// pending stop are dropped as well.
						if(mbseg != null && (mbseg.getServiceAgreement().getStatus().isActive() || mbseg.getServiceAgreement().getStatus().isPendingStop())){
						
							// Each accepted row adds one element, so the list keeps the query's
							// ascending bill_dt order.
							DataElement validBillDetailsElement = validBillDetails.newDataElement();
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.BILL_ID, Br4BillId);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.ACCT_ID, accountId);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.BILL_DT, billDt);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.COMPLETE_DTTM, billCompleteDate);
						}
					}
				}
			}		
			else{
				logger.info("*** Start TimeStamp- DataElement read() *** BR4-PR-ELSE *** " + getSystemDateTime().getTime());
					String accountId = null;
					String validBillId = null;
					Date billDt = null;
					DateTime billCompleteDate = null;
					PreparedStatement getValidBillIds = null;
					// Uses the same completion, segment and DUMMYBIL rules as the PR query, but
					// has no date cut-off. It requires a BILBASIS characteristic valued OK or AV.
					getValidBillIds = createPreparedStatement("select distinct bill.bill_id, bill.acct_id, bill.bill_dt, bill.complete_dttm "
                                                            +" from ci_bill bill, ci_bill_char bchar, ci_bseg bseg "
                                                            +" where " 
                                                            +" bill.acct_id= :acctId "
                                                            +" and bchar.bill_id = bill.bill_id "
                                                            +" and bchar.char_type_cd = 'BILBASIS' "
                                                            +" and bchar.char_val in ('OK', 'AV') "
                                                            +" and not exists (select * from ci_bill b, ci_bill_char bc " 
                                                            +" where bc.bill_id = b.bill_id " 
                                                            +" and bc.char_type_cd = 'DUMMYBIL' "
                                                            +" and bc.char_val ='Y' " 
                                                            +" and b.bill_id= bill.bill_id ) " 
                                                            +" and bill.bill_stat_flg ='C' " 
                                                            +" and bseg.bill_id = bill.bill_id "
                                                            +" and bseg.bseg_stat_flg='50' and trim(bseg.master_bseg_id) is not null "
                                                            +" order by bill.bill_dt ");
					
					getValidBillIds.bindString("acctId", acctId, "ACCT_ID");
					
					List getValidBillIdsList = getValidBillIds.list();
					getValidBillIds.close();
	
					if (!getValidBillIdsList.isEmpty()) {
						for (Iterator it = getValidBillIdsList.iterator(); it.hasNext();) {
							
							SQLResultRow getBillIdsResult = (SQLResultRow) it.next();
	
							validBillId = getBillIdsResult.getString("BILL_ID");
							accountId = getBillIdsResult.getString("ACCT_ID");
							billDt = getBillIdsResult.getDate("BILL_DT");
							billCompleteDate = getBillIdsResult.getDateTime("COMPLETE_DTTM");
							
							//check for SA
							System.out.println("&&&&&&&&&&&& in CmSbSearchForBrFour chkexists is false &&&&&&&&&&&&&&: ");
			        		System.out.println("******** billId ********: " +  validBillId);
							BillSegment mbseg = getMasterBseg(validBillId);
							if(mbseg != null && (mbseg.getServiceAgreement().getStatus().isActive() || mbseg.getServiceAgreement().getStatus().isPendingStop())){
							DataElement validBillDetailsElement = validBillDetails.newDataElement();
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.BILL_ID, validBillId);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.ACCT_ID, accountId);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.BILL_DT, billDt);
							validBillDetailsElement.put(STRUCTURE.list_BRFOUR_BILL_ID_LIST.COMPLETE_DTTM, billCompleteDate);
							}
						}
					}
					
				
			}
			
		}
	
		// Reached on every path, including a missing header value or an empty query result, so the
		// method always returns the root, possibly with an empty list.
		logger.info("*** End TimeStamp- DataElement read() ***" + getSystemDateTime().getTime());
		return rootElement;
	}

	/**
	 * Counts bills that carry BILBASIS = PR and no DUMMYBIL = Y. The bill must also be completed,
	 * have a status-50 segment, and fall on the account's latest bill date, where that maximum is
	 * taken over all the account's bills whatever their status. A count of 0 gives false and 2
	 * gives true. If no row comes back, the method also returns false.
	 */
	public boolean checkIfValidBRFourBillsExists(final String acctId) {
		logger.info("*** Start TimeStamp- checkIfValidBRFourBillsExists() ***" + getSystemDateTime().getTime());
		boolean provBillForBr4exists = false;
		PreparedStatement getProvisionalBillForBrFourCnt = null;
		getProvisionalBillForBrFourCnt = createPreparedStatement(
				"select count(*) as LBPRCNT "
				+" from  ci_bill bill, ci_bill_char bchar "
                +" where bchar.char_type_cd = 'BILBASIS'  "
                +" and bchar.char_val= 'PR' " 
                +" and not exists (select * from ci_bill b, ci_bill_char bc "
                +" where bc.bill_id = b.bill_id "
                +" and bc.char_type_cd = 'DUMMYBIL' " 
                +" and bc.char_val ='Y' "
                +" and b.bill_id= bill.bill_id ) "
                +" and bchar.bill_id = bill.bill_id " 
                +" and bill.bill_id in (select distinct bil.bill_id from ci_bill bil, ci_bseg bseg " +
	               	" where bil.acct_id= :acctId " +
	                " and bseg.bill_id = bil.bill_id " +
	                " and bil.bill_stat_flg = 'C'" +
	                " and bseg.bseg_stat_flg = '50'" + 
	                " and bil.bill_dt =  (select max(b.bill_dt) as bill_dt " +
	                " from ci_bill b where b.acct_id=:acctId ))");
		
		getProvisionalBillForBrFourCnt.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow getProvisionalBillForBrFourCntResult = getProvisionalBillForBrFourCnt.firstRow();
		if (getProvisionalBillForBrFourCntResult != null) {
			logger.info("inside getProvisionalBillForBrFourCnt");
			BigDecimal cnt = getProvisionalBillForBrFourCntResult.getBigDecimal("LBPRCNT");
			// A count of zero leaves the flag false, and any positive count sets it true.
			if (cnt.intValue() > 0) 
				provBillForBr4exists = true;
			else
				provBillForBr4exists = false;
		}
		// Closed only after the count has been read from the first row.
		getProvisionalBillForBrFourCnt.close();
		logger.info("*** End TimeStamp- checkIfValidBRFourBillsExists() ***" + getSystemDateTime().getTime());
		return provBillForBr4exists;
	}
	
	
	

	/**
	 * Loads the first BillSegment of the given bill whose masterBillSegmentId is a single space.
	 * It returns null when there is none, and read then skips that bill.
	 */
	private BillSegment getMasterBseg(final String billId){

		Bill_Id saBillId = new Bill_Id(billId);
	    StringBuilder masterBillSegmentQuery = new StringBuilder(" from BillSegment bseg where "+
		       		" bseg.billId=:billId"+
		       		" AND bseg.masterBillSegmentId = ' '");
		    
		    Query<BillSegment> mbillSegment = createQuery(masterBillSegmentQuery.toString());
		    // The bill id string is wrapped in a Bill_Id so it can be bound as an entity id rather
		    // than plain text.
		    mbillSegment.bindId("billId", (StringId) saBillId);
		    return mbillSegment.firstRow();
	
	}
	
	/**
	 * Returns false for null or for an object whose text is blank after trimming, so "  " gives
	 * false while "0" gives true.
	 */
	protected static boolean isNotNullOrEmpty(Object obj) {

		if (obj == null) {
			return false;
		}

		// Relies on toString, so any non-null object whose text has a non-space character counts
		// as non-empty.
		if (obj.toString().trim().length() == 0) {
			return false;
		}

		return true;

	}
}
