/*
 * Acts as a customer-class step run before a bill completes, and does work only for bills whose
 * off-cycle bill generator ID is blank. It finds the account's master service agreement, loads
 * that agreement's segments on the bill, and asks a database function whether the account bypasses
 * the read-type check. Without a bypass, the latest non-peak end read type of each segment sets
 * billBasisVal; with a bypass, it is set to "OK". When billBasisVal is "OK" or "AV", the account's
 * adjustments of the listed types in status '10' are generated and frozen if their type allows
 * freezing at will. The bill must be supplied through setBill before invoke, and all working state
 * is held in instance fields.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillCompletionActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.preBillCompletion.CustomerClassPreBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmPreBillCompletionAlgo_Impl extends CmPreBillCompletionAlgo_Gen implements CustomerClassPreBillCompletionAlgorithmSpot{

	private static final Logger logger = LoggerFactory.getLogger(CmPreBillCompletionAlgo_Impl.class);

	Bill bill = null;
	Account account = null;
	Bill_Id bill_Id = null;
	CmMeterReadsBusinessComponant_Impl meterReadsBusinessComponant = null;
	CmAutoCancelProvBills_Impl autoCancelProvBills = null;
	List<BillSegment_Id> billSegmentList = null;
	BillSegment_Id billSegment_Id = null;
	ServiceAgreement_Id masterElectricSA_Id = null;
	BillSegment_DTO billSegment_DTO = null;
	BillSegment billSegment = null;
	Bill_DTO billDto = null;
	
	String readType = "";
	BillCycle_Id billCycle_Id = null;
	PreparedStatement updBill = null;
	PreparedStatement updBilSeg = null;
	
	/**
	 * Set from segment read types in invoke; invoke returns early when it is still blank or null
	 * after that step.
	 */
	String billBasisVal = null;
	
	
	@Override
	public Bool getAllowReopeningOfBills() {
		// Always returns null, as do the next two getters; invoke sets no completion action,
		// reopening flag or message.
		return null;
	}
	@Override
	public BillCompletionActionLookup getBillCompletionAction() {
		return null;
	}
	@Override
	public ServerMessage getServerMessage() {
		return null;
	}
	@Override
	public void setAccount(Account account) {
			this.account = account;
		
	}
	@Override
	public void setAccountingDate(Date accountingDate) {
		
	}
	@Override
	public void setAllowReopeningOfBills(Bool allowReopeningOfBills) {
		
	}
	@Override
	public void setBill(Bill bill) {
		this.bill = bill;
		
	}
	@Override
	public void setBillDate(Date billDate) {
		
	}
	@Override
	public void setBillSegments(List<BillSegment> billSegments) {
		
	}
	@Override
	public void setCreditNoteForBill(Bill creditNoteForBill) {
		
	}
	@Override
	public void invoke() {
		
		// The trimmed off-cycle generator ID is logged here and tested on the next line.
		logger.info(" In CmCustomerClassPostBillCompl_Impl --- OFFCYC_BGEN ID value--> "+bill.getOffCycleBillGeneratorId().trim());
		
		// Bills with a non-blank off-cycle generator ID skip every step below, so invoke has no
		// effect on them.
		if (isBlankOrNull(bill.getOffCycleBillGeneratorId().trim())) {
			// The account and bill ID are read again from the bill and replace any account given
			// through setAccount.
			account = bill.getAccount();
			bill_Id = bill.getId();
			
			// These five statuses are handed to the master service agreement lookup.
			List<ServiceAgreementStatusLookup> lSAs = new ArrayList<ServiceAgreementStatusLookup>();
			lSAs.add(ServiceAgreementStatusLookup.constants.ACTIVE);
			lSAs.add(ServiceAgreementStatusLookup.constants.CLOSED);
			lSAs.add(ServiceAgreementStatusLookup.constants.REACTIVATED);
			lSAs.add(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			lSAs.add(ServiceAgreementStatusLookup.constants.STOPPED);
			
			//Instantiate and fetch masterServiceAgreement.
			meterReadsBusinessComponant = new CmMeterReadsBusinessComponant_Impl();
			masterElectricSA_Id=meterReadsBusinessComponant.getMasterServiceAgreement(account,lSAs);
			
			//Raise error if master electric service argeement ID is NULL.
			if (isNull(masterElectricSA_Id)){
	              addError(MessageRepository.noMasterServiceAgreement(account.getId().getIdValue()));
			}
			
			//fetch bill segments
			billSegmentList = getMasterBillSegments(masterElectricSA_Id, bill_Id);
			//Error checking the bill segment id 
			if(isNull(billSegmentList)){
				addError(MessageRepository.noMsgMasterBilSegId());
			}
			
			// Defaults to "N", so the read-type check stays on if the query below throws before
			// the flag is read.
			String byPassSwitch = null;
			byPassSwitch = "N";
			
			StringBuffer query = new StringBuffer();
		
			// The table function is called with the account ID, and only EXCP_FLG of the first row
			// is used: "B" in either case turns on the bypass, and any other value keeps it off.
			query.append(" SELECT EXCP_FLG, EXCP_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_CHECK_UNMETERED(:acctId)) ");
			logger.info(query.toString());
			SQLResultRow row1 = null;
			PreparedStatement preparedStatement = null;
			try {
				logger.info("Here3");
				
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindId("acctId", account.getId());
				row1 =	preparedStatement.firstRow();
				if (row1.get("EXCP_FLG").toString().equalsIgnoreCase("B")){
					byPassSwitch = "Y";
				}else{
					byPassSwitch = "N";
				}
			} catch (Exception e) {
				// Failures are only logged, and processing continues with the switch left at "N".
				logger.error("Exception " + e.getMessage());
			} 
			finally {
				if (notNull(preparedStatement)) {
					// Closed in finally so the statement is released whether or not the query
					// failed.
					preparedStatement.close();
				}
			}
			
			
			
			if (byPassSwitch.equalsIgnoreCase("N")){
				// Each segment overwrites billBasisVal only for types "80" or "60", so the last
				// matching segment wins; for example, types "60" then "80" give "AV", while "80"
				// then "70" also give "AV".
				for (BillSegment_Id billSegmentId : billSegmentList) {
					//Determine the read type of the segment's latest end read.
					
					readType = checkBillReadType(billSegmentId);
					
						 if (readType.equals("80")){
							 billBasisVal = "AV";
						 }else if (readType.equals("60")){
							 billBasisVal = "OK";
						 }
					
				}
			}else{
				billBasisVal = "OK";
			}
		
			// No matching read type means no adjustment work for this bill.
			if (isBlankOrNull(billBasisVal)) {
				return;
			}
			
			if (billBasisVal.trim().equals("OK") || billBasisVal.trim().equals("AV") ){
					
					
					PreparedStatement adjQuery=null;
					List<SQLResultRow> rowList=null;
				
					// Selects adjustments in status '10' of the five PROFRM types on any service
					// agreement of the bill's account.
					adjQuery=createPreparedStatement("select adj.adj_id from ci_adj adj,ci_sa sa where sa.sa_id=adj.sa_id  and adj.adj_type_cd in ('PROFRM_S','PROFRM_E','PROFRM_M','PROFRM_F','PROFRM_C') and sa.acct_id =:acct and adj.adj_status_flg='10'");
					adjQuery.bindId("acct", bill.getAccount().getId());
					adjQuery.execute();
					rowList = adjQuery.list();
					if(rowList.size()>0){
						for(SQLResultRow row : rowList) {
							
							String adjIdStr = row.getString("ADJ_ID").trim();
							// Uses the algorithm's process date-time, or the system date-time when
							// none is set.
							DateTime processDttm  = (isNull(getProcessDateTime()))? getSystemDateTime():getProcessDateTime();
					
								Adjustment_Id adjId = new Adjustment_Id(adjIdStr);

								// Only adjustments whose type has the freeze-at-will option are
								// handled, generated first and then frozen, all on the same
								// process date.
								if (adjId.getEntity().getAdjustmentType().getAdjustmentFreezeOption().isFreezeAtWill()) {
									adjId.getEntity().generate(processDttm.getDate(), processDttm.getDate());
									adjId.getEntity().freeze(processDttm.getDate());
								}
						}
					// Ends invoke once the found adjustments are processed; with no rows, control
					// falls through to the end anyway.
					return;
					}
			}
			
		}
		
		
	}

	/**
	 * Queries bill segments that belong to both the given service agreement and the given bill,
	 * returning their IDs; returns null instead of an empty list when none match.
	 */
	private List<BillSegment_Id> getMasterBillSegments(ServiceAgreement_Id saId, Bill_Id bill_Id) {
		logger.info("*** Start TimeStamp- getMasterBillSegments()***" + getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuff.append(" from BillSegment bseg ");
		qryBuff.append(" where bseg.serviceAgreement =:masterSa ");
		qryBuff.append(" and bseg.billId=:billId ");
		
		Query<BillSegment_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("masterSa", saId);
		qry.bindId("billId", bill_Id);
		qry.addResult("bsegId", "bseg.id");
		List<BillSegment_Id> bSeglistId = null;
		if (qry.list().size() > 0) {
			bSeglistId = qry.list();
			logger.info("----------picked binder(BillSegment_Id) are as below -----------");
		}
		
		logger.info("*** End TimeStamp- getMasterBillSegments()***" + getSystemDateTime().getTime());
		return bSeglistId;
	}
	
	
	/**
	 * Finds the non-peak bill segment register reads of the segment, ordered by end read date-time
	 * newest first, and returns the trimmed read type ID of the first row's end register read.
	 * Adds an error when there is no row or the row has no register read ID, and returns null in
	 * the second case.
	 */
	private String checkBillReadType(BillSegment_Id billSegmentId) {
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		String readType = null;

		billSegmentString
				.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString
				.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString
				.append(" and bsegRead.id.billSegment =:billSegment ");
		billSegmentString
				.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");

		Query billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", billSegmentId);
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		// Descending order makes the first row the latest end read.
		billSegmentQuery.orderBy("endReadDate", -1);

		if (isNull(billSegmentQuery.firstRow())) {
			addError(MessageRepository.noEndreadOfBillSegment(billSegmentId
					.getIdValue()));
		}
		QueryResultRow bsegQueryResult = (QueryResultRow) billSegmentQuery
				.firstRow();
		regReadId = (RegisterRead_Id) bsegQueryResult.get("regReadId");
		if (notNull(regReadId)) {
			readType = regReadId.getEntity().getReadType()
					.getLookupValue().fetchIdFieldValue().trim();
			if (!isBlankOrNull(readType)) {
				readType.trim();
			}
			
			logger.info("checkBillReadType  Value : " + readType);
		} else {
			addError(MessageRepository.noEndreadOfBillSegment(billSegmentId
					.getIdValue()));
		}
		return readType;
	}
}
