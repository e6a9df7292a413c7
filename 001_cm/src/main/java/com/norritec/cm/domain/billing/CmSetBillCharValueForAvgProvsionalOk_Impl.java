/*
 * On bill completion, finds this bill's segment for an account service agreement whose SA type has
 * service type "E". It then takes the latest non-peak end register read on that segment. It adds a
 * bill characteristic "AVG", "PROV" or "OK", depending on whether that read's type matches the
 * configured average read type, the provisional read type, or neither. setBillData must run before
 * invoke, because invoke and setBillCharValue both read billData. The bill date, accounting date
 * and currency setters discard their values.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

import java.math.BigInteger;

/**
 * @AutoGenerateAlgorithmImpl
 */
public class CmSetBillCharValueForAvgProvsionalOk_Impl extends
		CmSetBillCharValueForAvgProvsionalOk_Gen implements
		CustomerClassBillCompletionAlgorithmSpot {

	/**
	 * Null until setBillData is called; invoke dereferences it straight away, so calling invoke
	 * first fails with a NullPointerException.
	 */
	private BillData billData = null;
	
	/**
	 * Assigned in invoke only when the segment query returns at least one row.
	 */
	private BillSegment_Id billSegId = null;

	public CmSetBillCharValueForAvgProvsionalOk_Impl() {
		super();
	}

	@Override
	public Bool getAllowBillReopen() {

		// Returns TRUE whatever the bill or the outcome of invoke.
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {

		return billData;
	}

	@Override
	public void setAccountingDate(Date arg0) {

	}

	@Override
	public void setBillData(BillData arg0) {
		billData = arg0;

	}

	@Override
	public void setBillDate(Date arg0) {

	}

	@Override
	public void setCurrency(Currency arg0) {

	}

	@Override
	public void invoke() {

		// Selects segments of this bill whose service agreement belongs to the bill's account and
		// whose SA type carries the service type bound below.
		Query query1 = 
				createQuery("from BillSegment bseg where bseg.billId=:billId "+
				"and bseg.serviceAgreement in"+
				" (select sa.id from ServiceAgreement sa ,ServiceAgreementType sAgmntType where sa.account=:acct and sa.serviceAgreementType.id.saType=sAgmntType.id.saType and sAgmntType.serviceType=:serType)");
		query1.bindEntity("acct", (SimpleKeyedBusinessEntity) billData.getBillDTO().fetchAccount());
		query1.bindId("serType", (StringId) new ServiceType_Id("E"));
		query1.bindId("billId", (StringId)billData.getBillDTO().getId());
		query1.addResult("bsegId", "bseg.id");
		// When no segment matches, invoke ends without adding a characteristic; when several
		// match, only the first row is used.
		if(query1.list().size() > 0){
			// With a single result column the row is the id itself, so it is cast directly; the
			// two-column query below returns QueryResultRow instead.
			billSegId = (BillSegment_Id)query1.firstRow();
			if(notNull(billSegId.getEntity())){
				
				// Joins each segment register read to its end register reading, keeping only rows
				// whose peak flag equals the FALSE bound below.
				Query<SQLResultRow> query = createQuery(" from BillSegmentRegisterRead billSegRegRead,RegisterRead regRead where billSegRegRead.id.billSegment.id=:billSegId "
																+" and billSegRegRead.endRegisterReadingId=regRead.id "	
																// billSegRegRead.measuresPeakQuantity=:isPeak means that we do not look for the REcorded or Calculate Demand, instead we lookt for the register read.
																																+" and billSegRegRead.measuresPeakQuantity=:isPeak ");
				query.bindId("billSegId", (StringId)billSegId);
				query.bindBoolean("isPeak", Bool.FALSE);
				query.addResult("regReadId", "regRead.id");
				query.addResult("endRegReadIdDate", "billSegRegRead.endReadDateTime");
				// latest end read first
				query.orderBy("endRegReadIdDate",-1);
				RegisterRead_Id regReadId=null;
				if(query.list().size() > 0){
					QueryResultRow resultRow = (QueryResultRow)query.firstRow();
					regReadId  = (RegisterRead_Id) resultRow.get("regReadId");				
					if(notNull(regReadId.getEntity())){
						
						// The average type is tested before the provisional type. If both
						// parameters hold values that match no read type constant, both map to
						// REGULAR, so a regular read gets "AVG".
						if(regReadId.getEntity().getReadType().equals(checkReadTypeLookup(getAverageReadType().trim()))){
							setBillCharValue("AVG");
						}else if(regReadId.getEntity().getReadType().equals(checkReadTypeLookup(getProvisionalReadType().trim()))){
							setBillCharValue("PROV");
						}else{
							// Any other read type, estimated or actual, gets "OK".
							setBillCharValue("OK");
						}
									
					}							
				}		
			}
		}

	}

	/**
	 * Adds a bill characteristic of the configured characteristic type with the given value.
	 */
	private void setBillCharValue(String charValue) {
		// The id combines the configured characteristic type, this bill's id and a sequence number
		// fixed at 10.
		BillCharacteristic_Id bllCharId			= new BillCharacteristic_Id(getBillBasicsCharTypeName().getId(),billData.getBillDTO().getId(),BigInteger.valueOf(10));
		BillCharacteristic_DTO bllCharDto		= new BillCharacteristic_DTO();
		bllCharDto.setId(bllCharId);
		bllCharDto.setCharacteristicValue(charValue);
		// Creates the characteristic from the DTO; nothing here checks for an existing one first.
		bllCharDto.newEntity();		
	}


	/**
	 * Maps the read type value passed as argument to its ReadTypeLookup constant, defaulting to REGULAR.
	 */
	private ReadTypeLookup checkReadTypeLookup(String readType) {
		// REGULAR is returned for any string that matches none of the constants below.
		ReadTypeLookup retLookup			= ReadTypeLookup.constants.REGULAR;

		if(ReadTypeLookup.constants.BILLING_FORCE.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.BILLING_FORCE;
		}
		else if(ReadTypeLookup.constants.CUSTOMER_READ.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.CUSTOMER_READ;
		}
		else if(ReadTypeLookup.constants.NO_READ.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.NO_READ;
		}
		else if(ReadTypeLookup.constants.OFFICE_ESTIMATE.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.OFFICE_ESTIMATE;
		}
		else if(ReadTypeLookup.constants.REGULAR.value().equals(readType)){
			// Yields the same constant as the default, so a REGULAR match and no match give the
			// same result.
			retLookup						= ReadTypeLookup.constants.REGULAR;
		}
		else if(ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE;
		}
		else if(ReadTypeLookup.constants.SYSTEM_ESTIMATE.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.SYSTEM_ESTIMATE;
		}
		else if(ReadTypeLookup.constants.SYSTEM_PRORATE.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.SYSTEM_PRORATE;
		}
		else if(ReadTypeLookup.constants.VERIFIED.value().equals(readType)){
			retLookup						= ReadTypeLookup.constants.VERIFIED;
		}

		return retLookup;
	}
}
