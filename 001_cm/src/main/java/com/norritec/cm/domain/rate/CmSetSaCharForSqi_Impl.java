/*
 * Post-bill-completion algorithm that keeps a count in the SEAVIOLN service agreement
 * characteristic. invoke takes one segment of the bill, finds the service quantity whose
 * identifier matches the SQI parameter, and calls setSaCharValue only when that quantity is above
 * zero. setSaCharValue raises an existing SEAVIOLN value of 0 or 1 by one. When no such
 * characteristic is found, it creates one with value 1 on the first agreement of service type E on
 * the bill's account. Both methods read the bill given to setBill, so setBill must be called
 * before invoke.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;

import java.util.Iterator;
import java.util.List;

/**
 * Runs after a bill completes. It reads the billable quantity for the configured SQI from one
 * segment of the bill. When that quantity is above zero, it raises the SEAVIOLN characteristic on
 * a service agreement, or creates that characteristic if it is missing.
 */
public class CmSetSaCharForSqi_Impl extends CmSetSaCharForSqi_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {

	ServiceAgreement sa = null;
    /**
     * Read by both invoke and setSaCharValue; if it is left null, the first bill.getId() call
     * throws a NullPointerException.
     */
    private Bill bill = null;
    ServiceAgreementCharacteristic_Id saCharId = null;
    public void setBill(Bill bill) {
        this.bill = bill;
    }
	@Override
	public void invoke() {
		
		BillSegment_Id bsegId = null;
        Iterator iterateData = null;
        BillSegmentServiceQuantity bsegsq = null;
        String serviceQuantityIdentifierValue = null;
        BigDecimal billableServiceQuantityValue = BigDecimal.ZERO;
		//Retrieve Bill segment id
		Query billQuery = createQuery ("from BillSegment bs " +
				                       " where bs.billId=:billId");
		billQuery.bindId("billId", bill.getId());
		billQuery.addResult("billSegId", "bs.id");
		// Only the first row is used, so with several segments on the bill just one of them is
		// checked; with none, invoke returns without touching any characteristic.
		if (billQuery.list().size()>0){
			bsegId = (BillSegment_Id) billQuery.firstRow();
		}
		if (bsegId == null){
			return;
		}
		// Walks each service quantity on that segment and stops at the first whose trimmed
		// identifier equals the trimmed SQI parameter, ignoring case.
		iterateData = bsegId.getEntity().getServiceQuantities().asSet().iterator();
		while(iterateData.hasNext()){
			bsegsq =(BillSegmentServiceQuantity)iterateData.next();
			serviceQuantityIdentifierValue = bsegsq.fetchIdServiceQuantityIdentifier().trim();
			// A blank or null SQI parameter matches nothing, so the quantity stays zero and no
			// update follows.
			if (isBlankOrNull(getSQI())==false && getSQI().trim().equalsIgnoreCase(serviceQuantityIdentifierValue)){
				billableServiceQuantityValue = bsegsq.getBillableServiceQuantity();
				break;
			}	
			
		}
		// The quantity starts at zero, so this runs only when the SQI matched with a billable
		// quantity above zero. No match, or a zero or negative quantity, skips the update.
		if (billableServiceQuantityValue.compareTo(BigDecimal.ZERO)>0){
			setSaCharValue();
		}
		
	}

	/**
	 * Updates or creates SEAVIOLN; listFlag records that the query returned a row, and flag
	 * records that the characteristic was found in the agreement's own collection.
	 */
	@Override
	public void setSaCharValue() {
		String saCharTypevalue = null;
		int saCharTypevalueInt = 0;
		Iterator saCharIterator = null;
		String saCharType = null;
		ServiceAgreementCharacteristic saChars = null;
		ServiceAgreementCharacteristic_DTO saChar_Dto = null;
		Boolean flag = false;
		Boolean listFlag=false;
		//Query to retrieve the SEAVIOLN characteristic of the bill's SA
		Query<QueryResultRow> query = createQuery (" from ServiceAgreementCharacteristic sachar where sachar.id.characteristicType='SEAVIOLN'" +
				                                    " and sachar.id.serviceAgreement in " +
				                                     "(select bs.serviceAgreement " +
				                                      "from BillSegment bs " +
				                                      " where bs.billId=:billId) ");
		query.bindId("billId", bill.getId());
		query.addResult("saChar", "sachar.characteristicValue");
		query.addResult("saCharId","sachar.id.serviceAgreement");
		// If several agreements billed on this bill carry the characteristic, only the first row
		// is used.
		if(query.list().size()>0){
			listFlag = true;
		QueryResultRow agreement =query.firstRow();
		ServiceAgreement sa = (ServiceAgreement)agreement.get("saCharId");
		// The stored value is trimmed and parsed, so text such as " 01" becomes 1 and is rewritten
		// as "1"; a value that isn't an integer throws NumberFormatException here.
		saCharTypevalue = agreement.get("saChar").toString().trim();
		saCharTypevalueInt = Integer.parseInt(saCharTypevalue);
			saCharTypevalue =Integer.toString(saCharTypevalueInt);
			// The agreement's characteristic collection is searched again to get the entity that
			// can be updated through its DTO.
			saCharIterator = sa.getCharacteristics().asSet().iterator();
			while ( saCharIterator.hasNext()){
				saChars = (ServiceAgreementCharacteristic)saCharIterator.next();
				saCharType = saChars.fetchIdCharacteristicType().getId().getIdValue().trim();
				if ("SEAVIOLN".equalsIgnoreCase(saCharType)){
					flag= true;
					saChar_Dto = saChars.getDTO();
					// Worked values: 0 becomes 1 and 1 becomes 2. Any other value, such as 2,
					// leaves the characteristic unchanged, and because flag is already true no new
					// one is created either.
					if (saCharTypevalueInt == 0 || saCharTypevalueInt==1 ){
						saCharTypevalueInt++;
						saChar_Dto.setCharacteristicValue(Integer.toString(saCharTypevalueInt).trim());
						saChars.setDTO(saChar_Dto);
						break;
					}
				}	
				
			}	
		}
		// Reached when the query found no row or the agreement's collection held no SEAVIOLN
		// entry.
		if (flag == false || listFlag == false){
			ServiceAgreementCharacteristic_Id saCharId = null;
			ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO();
			Query saQuery = createQuery ("from ServiceAgreement serviceagreement" +
                    " where serviceagreement.account=:acctId ");
			// Lists every agreement on the bill's account, not only the ones billed on this bill.
			saQuery.bindId("acctId", bill.getId().getEntity().getAccount().getId());
	        List<ServiceAgreement> saList=saQuery.list();
	        if(notNull(saList)){
	        	for(ServiceAgreement agreement :saList){
	        		// The first listed agreement whose service type id is E, ignoring case and
	        		// spaces, gets the new characteristic, dated from its start date with value 1;
	        		// if no agreement has that type, nothing is created.
	        		if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
	        			saCharId = new ServiceAgreementCharacteristic_Id(
								agreement,
								new CharacteristicType_Id("SEAVIOLN").getEntity(),
								agreement.getStartDate()
								);
	        			saCharDto.setCharacteristicValue("1");
						saCharDto.setId(saCharId);
						saCharDto.newEntity();
	        			break;
	        		}
	        		
	        	}
	        }
		}
		
	}

	
}
