/*
 * Adds a bill characteristic, after bill completion, that classifies how the bill was billed.
 * setBill must run before invoke, because invoke and setBillCharValue both read the bill field.
 * invoke leaves a bill alone if it already has a characteristic of the configured type. Otherwise
 * it takes a bill segment on a service type E agreement of the bill's account, then that segment's
 * first non-peak end register read. From these it picks one of AVG, PROV, CEIL, MIN or OK, and
 * setBillCharValue stores that value.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/*
 * CmSetBillTypeValue algo created to set the Billing type
 * 
 * Algorithm Type: Post-bill process completion 
 * 
 */
public class CmSetBillTypeValue_Impl extends CmSetBillTypeValue_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Assigned by setBill; a null bill makes invoke fail on its first query.
	 */
	private Bill bill = null;
	/**
	 * Overwritten only when a service type E segment is found for the current bill.
	 */
	private BillSegment_Id billSegId = null; 
	
	
	
    @Override
    public void setBill(final Bill bill) {
        this.bill = bill;
    }


    @Override
    public void invoke() {

		
		// Existence check: if the bill already carries a characteristic of the configured type,
		// every later branch is skipped, so at most one value is written.
		Query q = createQuery(" from Bill bill ,BillCharacteristic billChar " +
		" where billChar.id.bill=bill.id  and bill.id=:billId "+ 
		" and billChar.id.characteristicType=:CharType ");
		q.bindId("billId", (StringId)bill.getId());
	    q.bindId("CharType",(StringId) getBillBasicsCharTypeName().getId());
        if (q.listSize() ==0) {
        	// Keeps segments of this bill whose service agreement belongs to the bill's account
        	// and whose agreement type has service type E.
        	Query query = createQuery("from BillSegment bseg where bseg.billId=:billId" +
        	" and bseg.serviceAgreement in (select sa.id from ServiceAgreement sa ,ServiceAgreementType sAgmntType where sa.account=:acct and sa.serviceAgreementType.id.saType=sAgmntType.id.saType and sAgmntType.serviceType=:serType)");
    		query.bindEntity("acct",(SimpleKeyedBusinessEntity)bill.getAccount());
    		query.bindId("serType", (StringId)new ServiceType_Id("E"));
    		query.bindId("billId", (StringId)bill.getId());
    		// The single result column is the segment id, which is why firstRow can be cast to
    		// BillSegment_Id; only the first row is used.
    		query.addResult("bsegId", "bseg.id");
    		if (query.list().size()>0){
    			billSegId =(BillSegment_Id)query.firstRow();
    			BillSegment billSegment = billSegId.getEntity();
    			// Calculation headers are fetched here, but the iterator is consumed only in the
    			// final fallback branch.
    			Set set = billSegment.getCalculationHeaders().asSet();
    			Iterator iterator = set.iterator();
    			if (notNull(billSegId.getEntity())) {
	    			// Joins this segment's register read links to the reads that end them, keeping
	    			// only non-peak quantities.
	    			Query<SQLResultRow> sqlQuery = createQuery(" from BillSegmentRegisterRead billSegRegRead," +
	    				"RegisterRead regRead "+
	    				"where billSegRegRead.id.billSegment.id=:billSegId "+
	    				" and billSegRegRead.endRegisterReadingId=regRead.id "+
	    				" and billSegRegRead.measuresPeakQuantity=:isPeak ");
	    			sqlQuery.bindId("billSegId", (StringId) billSegId);
	    			sqlQuery.bindBoolean("isPeak", Bool.FALSE);
	    			sqlQuery.addResult("regReadId", "regRead.id");
	    			sqlQuery.addResult("endRegReadIdDate", "billSegRegRead.endReadDateTime");
	    			// The first row under this ordering by end read date-time supplies the read
	    			// that is classified.
	    			sqlQuery.orderBy("endRegReadIdDate", -1);
	    			QueryResultRow resultRow;
	    			RegisterRead_Id regReadId = null;
	    			if (sqlQuery.list().size() > 0) {
	    				resultRow = (QueryResultRow) sqlQuery.firstRow();
	    				regReadId = (RegisterRead_Id)resultRow.get("regReadId");
	    				if (notNull(regReadId.getEntity())) {
	    					// Set to TRUE when the remark path has already written AVG, so the
	    					// read-type checks below do not insert a second characteristic.
	    					Bool isSkipRDFCase = Bool.FALSE; 
	    					// Remarks are scanned only when the read type's trimmed lookup id
	    					// equals "30", ignoring case.
	    					if("30".equalsIgnoreCase(regReadId.getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim())){
	    						MeterReadRemarks meterRemark = regReadId.getEntity().getMeterRead().getRemarks();
	    						Iterator iterator1 = meterRemark.iterator();
	    						while (iterator1.hasNext()){
	    							MeterReadRemark meteRemk = (MeterReadRemark)iterator1.next();
	    							// The first remark whose trimmed id is "A" writes AVG and ends
	    							// the scan; if none matches, the flag stays FALSE and the
	    							// read-type checks run.
	    							if("A".equalsIgnoreCase(meteRemk.getId().getMeterReaderRemark().getId().getTrimmedValue())){
	    								setBillCharValue("AVG");
	    								isSkipRDFCase = Bool.TRUE;	
	    								break;
	    							}
	    						}
	    					}
	    					if (isSkipRDFCase.isFalse()){
	    						// The configured soft parameters are mapped through
	    						// checkReadTypeLookup, so an unrecognised configured code becomes
	    						// REGULAR; for example, a regular read would then be classified
	    						// AVG.
	    						if (regReadId.getEntity().getReadType().equals(checkReadTypeLookup(getAverageReadType().trim()))){
	    							setBillCharValue("AVG");
	    						}else 	if (regReadId.getEntity().getReadType().equals(checkReadTypeLookup(getProvisionalReadType().trim())))
	    							setBillCharValue("PROV");
	    						else{
	    							// An empty string means no ceiling or minimum line was found
	    							// in any header.
	    							String charVal = "";
	    							// rate component sequences marking ceiling and minimum demand charges
	    							BigInteger rcSeqCeil = new BigInteger("2900");
	    							BigInteger rcSeqMin  = new BigInteger("3500");
	    							BigInteger rcSeqCeilHv  = new BigInteger("2495");
	    							BigInteger rcSeqCeilHv1  = new BigInteger("2510");
	    							// Each header is scanned in turn, and a later header can
	    							// overwrite charVal. For example, header 1 with sequence 2900
	    							// gives CEIL, then header 2 with 3500 ends as MIN. A header
	    							// with neither sequence keeps the earlier value.
	    							while (iterator.hasNext()){
	    								BillSegmentCalculationHeader  bsch = (BillSegmentCalculationHeader) iterator.next();
	    								Set setBcl = bsch.getBillCalculationLines().asSet();
	    								Iterator iteratorBcl = setBcl.iterator();
	    								while (iteratorBcl.hasNext()){
	    									BillCalculationLine billCalculationLine =(BillCalculationLine)iteratorBcl.next();
	    									// Within one header, the first line matching a ceiling
	    									// or minimum sequence decides, and break stops
	    									// scanning that header's remaining lines.
	    									if (billCalculationLine.getRcSequence().equals(rcSeqCeil) || billCalculationLine.getRcSequence().equals(rcSeqCeilHv) || billCalculationLine.getRcSequence().equals(rcSeqCeilHv1)){
	    										charVal="CEIL";     
	    										break;
	    									}
	    									else if (billCalculationLine.getRcSequence().equals(rcSeqMin)){
	    										charVal="MIN";
	    										break;
	    									}
	    								}
	    								
	    							}
	    							// With no ceiling or minimum line found, the bill is marked
	    							// OK.
	    							if (charVal==""){
	    								setBillCharValue("OK");
	    								return;
	    							}
	    							else{ 
	    								setBillCharValue(charVal);
	    								return;
	    							}
	    						}
	
	    					}
	    				}
	    			}
    			}
    		}	
        }
	}

	   /**
	    * Inserts a new characteristic keyed by the configured type, the bill id and fixed sequence
	    * 10, holding the given value. Because the key is fixed, invoke's existence check is what
	    * prevents a second insert for the same bill.
	    */
	   private void setBillCharValue (String charValue){
		      BillCharacteristic_Id bllCharId= new BillCharacteristic_Id(getBillBasicsCharTypeName().getId(), bill.getId(), BigInteger.TEN);
	           BillCharacteristic_DTO bllCharDto= new BillCharacteristic_DTO();
	           bllCharDto.setId(bllCharId);
	           bllCharDto.setCharacteristicValue(charValue);
	           bllCharDto.newEntity();
	   }

	    /**
	     * Compares the code with each constant's value in turn and returns the first match; a null
	     * or unmatched code falls through to REGULAR.
	     */
	    private ReadTypeLookup checkReadTypeLookup(String readType_){
    	ReadTypeLookup retLookup = ReadTypeLookup.constants.REGULAR;
    	if(ReadTypeLookup.constants.BILLING_FORCE.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.BILLING_FORCE;
    	}else
    	if(ReadTypeLookup.constants.CUSTOMER_READ.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.CUSTOMER_READ;
    	}else
    	if(ReadTypeLookup.constants.NO_READ.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.NO_READ; 
    	}else
    	if(ReadTypeLookup.constants.OFFICE_ESTIMATE.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.OFFICE_ESTIMATE;
    	}else
    	if(ReadTypeLookup.constants.REGULAR.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.REGULAR;
    	}else
    	if(ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE;
    	}else
    	if(ReadTypeLookup.constants.SYSTEM_ESTIMATE.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.SYSTEM_ESTIMATE;
    	}else
    	if(ReadTypeLookup.constants.SYSTEM_PRORATE.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.SYSTEM_PRORATE;
    	}else
    	if(ReadTypeLookup.constants.VERIFIED.value().equals(readType_)){
    		retLookup =  ReadTypeLookup.constants.VERIFIED;
    	}
    	return retLookup;
    }
}
