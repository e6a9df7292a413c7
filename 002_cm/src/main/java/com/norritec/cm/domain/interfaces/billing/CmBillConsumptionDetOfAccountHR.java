/*
 * Reads billing and meter-read data for one account between a start and end date and returns it as
 * a nested structure, with one entry per bill and that bill's register reads under it. read first
 * checks the account and takes a multiplying factor from the account's service point meter
 * history. It then runs one query that joins bills, bill segments, segment reads and bill service
 * agreements, and walks its rows. For each bill with a master bill segment, it also looks up
 * billed kWh/kVAh quantities and a binder month. Consecutive rows with the same bill number share
 * one bill element, and fields on the instance carry values from one row to the next.
 */
package com.norritec.cm.domain.interfaces.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.interfaces.common.bussinessComp.InterfaceUtil_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmBillConsumptionDetOfAccountHR extends
		CmBillConsumptionDetOfAccountHR_Gen {
	Logger logger = LoggerFactory.getLogger(CmBillConsumptionDetOfAccountHR.class);
	DataElement root = new DataElement();
	/**
	 * Billed kWh for the current bill; it is only reassigned when a master segment is found, so a
	 * bill without one reports the previous such bill's value, or 0 if there was none.
	 */
	BigDecimal consumpValueKWH = new BigDecimal("0");
	/**
	 * Billed kVAh, following the same carry-over rule as consumpValueKWH.
	 */
	BigDecimal consumpValueKVAH = new BigDecimal("0");

	/**
	 * Binder month code; the default "NA" and any value other than "BIMN" (case-insensitive) are
	 * written as MONTHLY.
	 */
	String billingCycle = "NA";
	/**
	 * Multiplying factor put on every bill element; it stays 0 when the meter-history query
	 * returns no row.
	 */
	BigDecimal mf = new BigDecimal("0");

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		String account = pageHeader
				.get(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.HEADER.ACCT_ID);
		Date stDt = pageHeader.get(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.HEADER.START_DT);
		Date endDt = pageHeader.get(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.HEADER.END_DATE);
		InterfaceUtil_Impl intfUtil = new InterfaceUtil_Impl();
		Account_Id acctId = new Account_Id(account);

		// The error is recorded when the account id resolves to no entity.
		if (isNull(acctId.getEntity())) {
			addError(StandardMessages.fieldInvalid("AccountId:" + account));
		}
		// Takes the account's service point rows ordered by START_DTTM descending and keeps the
		// first SP_ID. For that service point it orders the meter history by REMOVAL_DTTM
		// descending and keeps the first row's INSTALL_CONST.
		String mfValue = "SELECT INSTALL_CONST FROM (SELECT * FROM CI_SP_MTR_HIST WHERE SP_ID IN (SELECT SP_ID  FROM (SELECT * FROM CI_SA_SP WHERE SA_ID IN (SELECT SA_ID FROM CI_SA WHERE ACCT_ID =:acctId) ORDER BY START_DTTM DESC) "
				+ " WHERE ROWNUM='1') ORDER BY REMOVAL_DTTM DESC) WHERE ROWNUM='1'";

		PreparedStatement mfQuery = createPreparedStatement(mfValue);
		mfQuery.bindId("acctId", acctId);

		if(!isNull(mfQuery.firstRow())) {
			mf = mfQuery.firstRow().getBigDecimal("INSTALL_CONST");
		}
		
		// Selects only bill segments whose MASTER_BSEG_ID is the blank literal, one row per
		// segment read, with the bill amount as SUM(CUR_AMT) over the grouped columns. Newest
		// bills come first, and the grouping below relies on rows of one bill arriving together.
		String BILL_CONSUMPTION_QUERYSTR =	 
				" SELECT BL.ACCT_ID ACCOUNTID,BL.BILL_ID BILLNUMBER, BS.START_DT FROM_DT,BS.END_DT TO_DT,RD.START_REG_READING START_READ, RD.END_REG_READING END_READ,"+
			    "RD.MSR_QTY NO_OF_UNITS,RD.UOM_CD UNIT_OF_MEASURE, "+ 
			        " RD.TOU_CD TIME_OF_USE,RD.FINAL_REG_QTY UNITSBILLED,RD.FINAL_UOM_CD FINAL_UOM, "+    
			    " RD.FINAL_TOU_CD FINAL_TOU,RD.END_READ_DTTM READDATE, "+    
			    " RD.SP_ID SP_ID,BL.BILL_DT BILLDT,SUM(CUR_AMT) AMOUNT,BL.DUE_DT DUE_DT "+   
			    " FROM CI_BILL BL,CI_BSEG BS,CI_BSEG_READ RD,CI_BILL_SA SA "+   
			    " WHERE BL.ACCT_ID=:acctId "+   
			    " AND  BL.BILL_DT >=:startDate AND BL.BILL_DT <=:endDate  "+  " "+
			    "AND BL.BILL_ID=BS.BILL_ID AND BS.MASTER_BSEG_ID='            ' "+  
			    " AND BS.BSEG_ID=RD.BSEG_ID AND SA.BILL_ID=BL.BILL_ID "+   
			    " GROUP BY BL.ACCT_ID ,BL.BILL_ID ,BS.BSEG_ID,BS.START_DT , "+  
			    " BS.END_DT,RD.START_REG_READING,RD.END_REG_READING , "+  
			    " RD.MSR_QTY ,RD.UOM_CD ,RD.TOU_CD ,RD.FINAL_REG_QTY , "+      
			    " RD.FINAL_UOM_CD,RD.FINAL_TOU_CD,RD.END_READ_DTTM , "+  
			    " RD.SP_ID,BL.BILL_DT,BL.DUE_DT "+  
			    " ORDER BY  BL.BILL_DT DESC ";            
	
		PreparedStatement ptst = createPreparedStatement(BILL_CONSUMPTION_QUERYSTR);

		ptst.bindId("acctId", acctId);
		ptst.bindDate("startDate", stDt);
		ptst.bindDate("endDate", endDt);
		
		// Created on root before any rows are read, so an account with no matching bills still
		// returns an empty bill list.
		ItemList<DataElement> billList = root.newList(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.name);
		DataElement billElement = null;
		ItemList<DataElement> registerDetails = null;
		String tempBillNumber = "";

		if(ptst.list().size() > 0 ) {
			Iterator iterator = ptst.list().iterator();

			while(iterator.hasNext()) {
				SQLResultRow billRow = (SQLResultRow)iterator.next();

				String billNumber = (String)billRow.get("BILLNUMBER");
				Bill_Id bill_Id 			= new Bill_Id(billNumber);

				// Bills for which isMigratedBill is true add nothing to the output, and
				// tempBillNumber is left unchanged for them.
				if(intfUtil.isMigratedBill(bill_Id)) {
					continue;
				}

				Money billAmt = billRow.getMoney("AMOUNT");
				Date billDate = billRow.getDate("BILLDT");
				billRow.getBigDecimal("UNITSBILLED");
				String finaluom = (String)billRow.get("FINAL_UOM");
				Date dueDate = billRow.getDate("DUE_DT");



				BigDecimal endRead = billRow.getBigDecimal("END_READ");
				BigDecimal startRead = billRow.getBigDecimal("START_READ");
				Date fromDate = billRow.getDate("FROM_DT");
				Date toDate = billRow.getDate("TO_DT");
				BigDecimal noOfUnits = billRow.getBigDecimal("NO_OF_UNITS");
				Date readDate = billRow.getDate("READDATE");
				String spId = (String)billRow.get("SP_ID");
				String tou = (String)billRow.get("TIME_OF_USE");
				String finalTou = (String)billRow.get("FINAL_TOU");
				String uom = (String)billRow.get("UNIT_OF_MEASURE");
				
				Query<BillSegment> getBillSegments = null;
				BillSegment_Id masterBsegId = null;
				// Loads every segment of the bill so the loop below can find a master segment id
				// to price consumption from.
				getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				getBillSegments.bindId("bilId", bill_Id);
				
				// Take the first master bill segment found for this bill
				if (getBillSegments.listSize() > 0)
				{
					List<BillSegment> billSeg = getBillSegments.list();
					for(BillSegment bseg: billSeg){
						if (notNull(bseg.getMasterBillSegmentId()))
						{
							masterBsegId = bseg.getMasterBillSegmentId();
							logger.info("***masterBsegId***" + masterBsegId);
							break;
						}
					}
				}
				
				if(notNull(masterBsegId))
				{
					// Pivots the master segment's service-quantity rows into one row. A NETKWH
					// quantity is preferred over a quantity whose unit is KWH, and kVAh works the
					// same way. Example: rows NETKWH=120 and KWH-unit=150 give KWH_BILL_SQ 120,
					// while a lone KWH-unit row of 150 gives 150. max picks the largest when
					// several rows match.
					String sql="SELECT BSEG_ID,NVL(NETKWH,KWH) KWH_BILL_SQ,NVL(NETKVAH,KVAH) KVAH_BILL_SQ FROM ( SELECT  BSEG_ID,"+  
				    " max(CASE WHEN SQI_CD='NETKWH' THEN BILL_SQ ELSE null END)NETKWH,"+
			        " max(CASE WHEN UOM_CD='KWH' THEN BILL_SQ ELSE null END)KWH,"+
			        "  max(CASE WHEN SQI_CD='NETKVAH' THEN BILL_SQ ELSE null END)NETKVAH,"+
			        " max(CASE WHEN UOM_CD='KVAH' THEN BILL_SQ ELSE null END)KVAH "+
			        " FROM CI_BSEG_SQ SQ where bseg_id=:bsegId group by BSEG_ID)";
					PreparedStatement consump = createPreparedStatement(sql);
					consump.bindId("bsegId", masterBsegId);
					consumpValueKWH = consump.firstRow().getBigDecimal("KWH_BILL_SQ");
					consumpValueKVAH = consump.firstRow().getBigDecimal("KVAH_BILL_SQ");
					
					// Maps the bill's cycle code to a binder month; billingCycle is not reset per
					// bill, so a bill with no match keeps the previous bill's value.
					String binderQuery = "SELECT BINDER_MTH FROM CM_BINDER_DETAIL WHERE BILL_CYC_CD IN (SELECT BILL_CYC_CD FROM CI_BILL WHERE BILL_ID=:billId)";								
					PreparedStatement sqlQury = createPreparedStatement(binderQuery);
					sqlQury.bindId("billId", bill_Id);
					if (notNull(sqlQury.firstRow())) {
						billingCycle = sqlQury.firstRow().getString("BINDER_MTH").trim();
					}
				}
				// A new bill element starts only when the bill number changes. Example: rows for
				// bills A, A, B give two bill elements, with two and one register entries. The
				// empty initial tempBillNumber makes the first row always start one, which also
				// sets registerDetails before it is used.
				if(!tempBillNumber.equals(billNumber)) {
					billElement = billList.newDataElement();
					registerDetails = billElement.newList(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.name);
					
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.KWH_BILLED_UNITS, consumpValueKWH);
					logger.info("billedUnits " + consumpValueKWH);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.KVAH_BILLED_UNITS, consumpValueKVAH);
					logger.info("billedUnits " + consumpValueKVAH);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BILLED_UOM, finaluom);
					logger.info("finaluom " + finaluom);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BILL_ID, billNumber);
					logger.info("billNumber " + billNumber);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BILL_AMT, billAmt);
					logger.info("billAmt " + billAmt);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BILL_DT, billDate);
					logger.info("billDate " + billDate);
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.DUE_DT, dueDate);
					logger.info("dueDate " + dueDate);
					// Stored as text taken from the read's END_READ_DTTM rather than the segment
					// end date in TO_DT.
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BS_END_DT, readDate.toString());
					logger.info("BS_END_DT " + readDate.toString());
					// "BIMN" is the one binder code mapped to BI_MONTHLY.
					if(billingCycle.equalsIgnoreCase("BIMN")){
						billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BINDER_MTH, BinderMonthLookup.constants.BI_MONTHLY );
					}
					else
					{
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.BINDER_MTH, BinderMonthLookup.constants.MONTHLY );
					}
					logger.info("BINDER_MTH " + billingCycle);					
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.MF, mf);
					logger.info("mfValue " + mf);
					
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.FROM_DT, fromDate);
					logger.info("fromDate " + fromDate);					
					billElement.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_billDetails.END_DATE, toDate);
					logger.info("toDate " + toDate);

				}

				// Each result row, including the first row of a bill, adds one register entry
				// under the current bill element.
				DataElement regDtl = registerDetails.newDataElement();
				logger.info("billNumber " + billNumber);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.SP_ID, spId );
				logger.info("spId " + spId);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.TOU_CD, tou );
				logger.info("tou " + tou);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.TOU_CD_1, finalTou);
				logger.info("finalTou " + finalTou);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.UOM, uom );
				logger.info("uom " + uom);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.NBR_OF_UNIT, noOfUnits );
				logger.info("noOfUnits " + noOfUnits);
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.READ_DT, readDate);
				logger.info("readDate " + readDate);			
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.START_REG_READING, startRead);
				logger.info("startRead " + startRead);				
				regDtl.put(CmBillConsumptionDetOfAccountHR_Gen.STRUCTURE.list_registerDetails.END_REG_READING, endRead);
				logger.info("endRead " + endRead);				

				// Remembered so the next row can tell whether it belongs to the same bill.
				tempBillNumber = billNumber;
			}

		}

		// Returns root, the field that holds the bill list built on this instance.
		return root;
	}
}
