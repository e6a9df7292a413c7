/*
 * Runs at bill completion to set a CEILLIMT characteristic of "Y" on service agreements. invoke
 * queries the bill's segments that have register reads. For each non-estimated segment with a
 * calculation line at rate component sequence 2900, it asks checkForCielLimitFlag whether the
 * agreement already holds CEILLIMT as "N" or "Y". If it does, the value is updated to "Y"; if not,
 * createCeilLimitCharactersticOnSA adds the characteristic and, when the account has no CEIL
 * message yet, a temporary CEIL account message. Per-row state lives in fields, so both helpers
 * depend on invoke having set ccbUtils, ceilLmtCharType and billSegment first.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCeilingLimitFlagAlg_Impl extends CmCeilingLimitFlagAlg_Gen implements CustomerClassBillCompletionAlgorithmSpot {

	private Logger logger = LoggerFactory.getLogger(CmCeilingLimitFlagAlg_Impl.class); 
	/**
	 * Set through setBillData and read by invoke and createCeilLimitCharactersticOnSA; it must be
	 * set before invoke runs, or the query binding fails on null.
	 */
	private BillData billData = null;

	
	private BillSegment_Id billSegId= null;
	BillSegment billSegment= null;
	MeterRead mrRead= null;
	ServiceAgreement serviceAgreement= null;
	ServiceAgreement_Id serviceAgreement_id = null;
	/**
	 * Shared result of checkForCielLimitFlag, which only ever sets it to TRUE, so invoke resets it
	 * to FALSE for each row.
	 */
	Bool isUnderCeilLimit = Bool.FALSE;
	
	DateTime endReadDateTime = null;
	
	CharacteristicType_Id ceilLmtCharType = null;
	
	/**
	 * Stays null until invoke runs, so calling checkForCielLimitFlag on its own first fails on a
	 * null dereference.
	 */
	CCBUtils ccbUtils = null;
	
	public CmCeilingLimitFlagAlg_Impl() {
		super();
	}

	/**
	 * Accepts the accounting date and keeps nothing; the bill date and currency setters below do
	 * the same.
	 */
	public void setAccountingDate(Date accountingDate) {
		
	}

	public void setBillData(BillData billData) {
		this.billData = billData;
		
	}

	public void setBillDate(Date billDate) {
		
	}

	public void setCurrency(Currency currency) {
		
	}

	@Override
	public BillData getBillData() {
		return this.billData;
	}

	@Override
	public void invoke() {
	
		// Both helpers are rebuilt on every invoke, so later calls on the same instance never see
		// a stale characteristic type.
		ccbUtils = new CCBUtils();
		
		ceilLmtCharType = new CharacteristicType_Id("CEILLIMT");
		
		// Joins each bill segment to its register read through the segment's end reading, limited
		// to this bill and to service agreements of the bill's account.
		Query queryForBsDetails = createQuery(
				"from BillSegment bs, BillSegmentRegisterRead bsr, RegisterRead rr where bs.id=bsr.id.billSegment.id and bsr.endRegisterReadingId=rr.id and bs.billId=:billId and bs.serviceAgreement in (select sa.id from ServiceAgreement sa where sa.account=:acct)");
		
		queryForBsDetails.bindEntity("acct", (SimpleKeyedBusinessEntity)billData.getBillDTO().fetchAccount());
		
		queryForBsDetails.bindId("billId", billData.getBillDTO().getId());
		
		queryForBsDetails.addResult("bsegId", "bs.id");
		
		queryForBsDetails.addResult("meterRead", "rr.meterRead");
		
		queryForBsDetails.addResult("SA_ID", "bs.serviceAgreement");
		
		queryForBsDetails.addResult("endRegReadIdDate", "bsr.endReadDateTime");
		
		queryForBsDetails.orderBy("endRegReadIdDate",-1);
		
		// A bill with no segment register reads leaves invoke without any updates.
		if(queryForBsDetails.list().size()>0){
			
		// Each row's segment is checked in turn.
		for(QueryResultRow rw: (List<QueryResultRow>) queryForBsDetails.list()){
			QueryResultRow resultRow = rw;
			mrRead = (MeterRead) resultRow.get("meterRead");
			serviceAgreement = (ServiceAgreement) resultRow.get("SA_ID");
			billSegId = (BillSegment_Id) resultRow.get("bsegId");
			endReadDateTime = (DateTime) resultRow.get("endRegReadIdDate");
			// Without this reset, one TRUE result would carry over and send every later agreement
			// to the update path.
			isUnderCeilLimit = Bool.FALSE;
		
		// The current row's segment is checked.
		billSegment = billSegId.getEntity();
		
		Set<BillSegmentCalculationHeader> bsSet = billSegment.getCalculationHeaders().asSet();
		Iterator<BillSegmentCalculationHeader> iterator = bsSet.iterator();
		while (iterator.hasNext()) {
			
			    BillSegmentCalculationHeader bsch = iterator.next();
				Set<BillCalculationLine> setBcl = bsch.getBillCalculationLines().asSet();
				Iterator<BillCalculationLine> iteratorBcl = setBcl.iterator();
				while(iteratorBcl.hasNext()){
					BigInteger rcSeq = new BigInteger("2900");
					BillCalculationLine billCalculationLine = iteratorBcl.next();
					// only the calculation line of rate component sequence 2900 is relevant
					if(billCalculationLine.getRcSequence().equals(rcSeq)){
						logger.info(billCalculationLine.getRcSequence());
						// Estimated segments are skipped, so only segments with actual reads can
						// set the flag.
						if(billSegment.getIsEstimate()==Bool.FALSE){
							
							// FALSE means no CEILLIMT value of "N" or "Y" exists yet, so a new
							// characteristic is created; otherwise the existing value is
							// overwritten.
							if(this.checkForCielLimitFlag(serviceAgreement)==Bool.FALSE){
								
								createCeilLimitCharactersticOnSA(serviceAgreement);
							}
							else{
								
								// A stored "N" becomes "Y" here.
								ccbUtils.updateServiceAgreementCharVal(serviceAgreement,ceilLmtCharType.getEntity(), "Y");
							}
							
						}
								
					}
				}
		
		}
		}
		}

	}
	
	/**
	 * Returns TRUE only when the stored value is exactly "N" or "Y". A null or any other value,
	 * for example "X", returns the field as invoke left it, which is FALSE after the per-row
	 * reset.
	 */
	public Bool checkForCielLimitFlag(ServiceAgreement sa) {
		String ceilLimtCharVal = ccbUtils.getServiceAgreementCharacteristicValue(sa,
				ceilLmtCharType.getEntity());
			  if(notNull(ceilLimtCharVal)&&(ceilLimtCharVal.equals("N")||ceilLimtCharVal.equals("Y"))){
				  
				  isUnderCeilLimit  =Bool.TRUE;
				  return isUnderCeilLimit;
			  }
			  return isUnderCeilLimit;
		
	}
	
	public void createCeilLimitCharactersticOnSA(ServiceAgreement sa){
		ServiceAgreementCharacteristic_DTO serviceAgreementCharDto = new ServiceAgreementCharacteristic_DTO();
		CharacteristicType_Id charTypeId = new CharacteristicType_Id("CEILLIMT");
		serviceAgreementCharDto.setCharacteristicValue("Y");
		// The characteristic takes effect from the end date of the segment that invoke stored in
		// the billSegment field, so this method needs invoke to have run first.
		serviceAgreementCharDto.setId(new ServiceAgreementCharacteristic_Id(sa, charTypeId.getEntity(), billSegment.getEndDate()));
		
		//Creating message on Account
		Set<AccountMessage> setMsg = sa.getAccount().getMessages().asSet();
		Iterator<AccountMessage> iteratorMsg = setMsg.iterator();
		int j=0;
		while(iteratorMsg.hasNext()){
			AccountMessage accountMessage = iteratorMsg.next();
			if(accountMessage.fetchIdBillMessage().getId().getIdValue().trim().equals("CEIL")){
				j++;
			}
				
		}
		// The message is added only when none exists, so repeated runs do not create duplicate
		// CEIL messages.
		if(j==0){
				// The account comes from the bill, which is the agreement's own account, because
				// the query only returns agreements of that account.
				AccountMessage_Id acctMsg_Id = new AccountMessage_Id(new BillMessageType_Id("CEIL"), billData.getBillDTO()
					.fetchAccount().getId());
			    AccountMessage_DTO acctMsg_DTO = new AccountMessage_DTO();
			    acctMsg_DTO.setId(acctMsg_Id);
			    acctMsg_DTO.setBillMessageType(BillMessageTypeLookup.constants.TEMPORARY);
			    acctMsg_DTO.newEntity();
			}
		
		// The characteristic is inserted after any account message has been created.
		serviceAgreementCharDto.newEntity();
		
		
	}

	@Override
	public Bool getAllowBillReopen() {
		// Always TRUE, and the setter in the base class ignores its argument, so this value cannot
		// be changed.
		return Bool.TRUE;
	}
}
