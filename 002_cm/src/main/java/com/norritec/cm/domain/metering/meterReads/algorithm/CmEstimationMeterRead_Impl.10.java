package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.serviceAgreementType.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevBills;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The helpers read uom, tou, register and readDateTime from fields rather than parameters, so
 * these must be set before any helper runs.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen
	implements
		TrendAreaMeterReadEstimationAlgorithmSpot {
	
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	
	/**
	 * This is unit of measure.
	 */
	private UnitOfMeasure uom;
	
	/**
	 * This is Time Of Use
	 */
	private TimeOfUse tou = null;
	/**
	 * This is Register
	 */
	private Register register;

	/**
	 * This is Read Date Time
	 */
	private DateTime readDateTime;
	
	//UNSING MATH CONTEXT FOR AVOID REPEATING DECIMAL NUMBER 
	MathContext mc = new MathContext(50);
	
	//sbmDownloadFlg means whether current bill segment download 
	private Bool sbmDownloadFlg = Bool.FALSE;
	
	// current bill segment period
	BigDecimal currentBillSegmentPeriod = null;
	
	// code for getting the revised accessed sales units
	private BigDecimal getLatestRevisedConsumptionofBill(Bill_Id billId) {
		logger.info("CmEstimationMeterRead_Impl@getLatestRevisedConsumptionofBill() (Start):"+getSystemDateTime().getTime());
		BigDecimal revisedConsumptionofBill = BigDecimal.ZERO;	
		//get the latest completion date revised bill revision id
		StringBuilder latestBRIdQuery = new StringBuilder();
		latestBRIdQuery.append("FROM CmBillRevBills BRBL, CmBillRev BRV");
		latestBRIdQuery.append(" WHERE BRBL.id.billRevision_ = BRV.id");
		latestBRIdQuery.append(" AND BRBL.id.billId =:billId");
		latestBRIdQuery.append(" AND BRV.brStatus = '50'");
		latestBRIdQuery.append(" AND BRV.brTypeFlag = :brTypeLookup");
		CmBillRev_Id lastesRevisedBRId = null;
		Query<QueryResultRow> latestBRId = createQuery(latestBRIdQuery.toString());
		latestBRId.bindId("billId", billId);
		latestBRId.bindLookup("brTypeLookup", BrTypeFlagLookup.constants.BR_TWO);
		latestBRId.addResult("completionDttm", "BRV.completionDttm");
		// Descending completion time, so firstRow() below is the most recently completed revision.
		latestBRId.orderBy("completionDttm", -1);
		latestBRId.addResult("id", "BRV.id");
		// With no completed revision of this type for the bill, the revised consumption is zero
		// and no error is raised.
		if (latestBRId.listSize() == 0) {
			revisedConsumptionofBill = BigDecimal.ZERO;
			return revisedConsumptionofBill;
		}else{
			QueryResultRow latestBRRow = latestBRId.firstRow();
			lastesRevisedBRId = (CmBillRev_Id) latestBRRow.get("id");
			logger.info("********lastesRevisedBRId*************" + lastesRevisedBRId);
		}
		//end
		
		//get the bill id's attached with the bill revision id
		StringBuilder billIdAttachedWithBRQuery = new StringBuilder();
		billIdAttachedWithBRQuery.append(" FROM CmBillRevBills BRBL ");
		billIdAttachedWithBRQuery.append(" WHERE BRBL.id.billRevision_ =:brId ");
		Query billIdAttachedWithBR = createQuery(billIdAttachedWithBRQuery.toString());
		billIdAttachedWithBR.bindId("brId", lastesRevisedBRId);
		//end
		
		//get Total Revised Accesed Units of Bills for the given UOM and TOU
		StringBuilder totalRevisedAccesedUnitsofBillsQuery = new StringBuilder();
		totalRevisedAccesedUnitsofBillsQuery.append(" FROM CmBillRevUnits cbrUnit");
		totalRevisedAccesedUnitsofBillsQuery.append(" WHERE cbrUnit.id.billRevision_ =:brId");
		totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.timeOfUse =:tou");
		totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.unitOfMeasure =:uom");
		Query totalRevisedAccesedUnitsofBills = createQuery(totalRevisedAccesedUnitsofBillsQuery.toString());
		totalRevisedAccesedUnitsofBills.bindId("brId", lastesRevisedBRId);
		// A register with no time of use binds TimeOfUse_Id.NULL, so the query still gets a value
		// for tou.
		totalRevisedAccesedUnitsofBills.bindId("tou", (tou == null) ? TimeOfUse_Id.NULL : tou.getId());
		totalRevisedAccesedUnitsofBills.bindId("uom",  uom.getId());
		totalRevisedAccesedUnitsofBills.addResult("debitUnits", "cbrUnit.debitUnits");
		// end 
	
		//calculating and get the revised consumption of bill
		BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
		// Every bill on the revision is measured, not just this one, because its share needs the
		// total days across the revision.
		if (billIdAttachedWithBR.listSize() > 0) {
			List<CmBillRevBills> billIdAttachedWithBRList = billIdAttachedWithBR.list();
			long consumptionPeriodofBill = 0L;
			Map <String, BigDecimal> billConsumptionDetailMap = new HashMap<String, BigDecimal>();
			for (CmBillRevBills cmBillRevBills : billIdAttachedWithBRList) {
				Bill_Id bilId = new Bill_Id(cmBillRevBills.fetchIdBillId());
				DateInterval masterEnergyBillSegmentConsumption = getMasterEnergyBillSegmentConsumptionDays(bilId);
				consumptionPeriodofBill = masterEnergyBillSegmentConsumption.getTotalDays();
				totalConsumptionPeriod = totalConsumptionPeriod.add(BigDecimal.valueOf(consumptionPeriodofBill));
				// Keyed by bill id, so the lookup below can pick out this bill's days once the
				// total is known.
				billConsumptionDetailMap.put(bilId.getIdValue(), BigDecimal.valueOf(consumptionPeriodofBill));
			}
			//getting all of the billid from the hashmap
			Set<String> billConsumptionDetailMapKeys = billConsumptionDetailMap.keySet();
			// Only debitUnits is added as a result, so the first row is that value itself; it is
			// null when the revision has no unit row for this UOM and TOU.
			BigDecimal totRevisedAccesedUnitsofBills = (BigDecimal) totalRevisedAccesedUnitsofBills.firstRow();
			//get particular bill id details from the hashmap
			if (!isNull(billConsumptionDetailMapKeys) && (billConsumptionDetailMapKeys.size() > 0)) {
				for (String bilId : billConsumptionDetailMapKeys) {
					// The id from the query is matched without regard to case against the trimmed
					// id of the requested bill; if it is not on the revision, the result stays
					// zero.
					if(bilId.equalsIgnoreCase(billId.getIdValue().trim())){
						BigDecimal consumptionPeriodofBil = billConsumptionDetailMap.get(bilId);
						// A missing debit amount gives zero rather than a prorated figure.
						if(notNull(totRevisedAccesedUnitsofBills)){
							// The bill's share of the revision's debit units, weighted by its days
							// against all bills on the revision: with 30 and 60 days and 900
							// units, 30/90 × 900 = 300. The division uses mc so a repeating
							// quotient like 30/90 keeps 50 significant digits.
							revisedConsumptionofBill = (consumptionPeriodofBil.divide(totalConsumptionPeriod, mc)).multiply(totRevisedAccesedUnitsofBills);
						}else{
							revisedConsumptionofBill =new BigDecimal("0");
						}
						break;
					}
				}
			}
		}else{
			// A completed revision with no bills attached is reported as an error.
			addError(MessageRepository.noBillIdWithBR(lastesRevisedBRId.getIdValue().trim()));
		}
	
		//end
		logger.info("CmEstimationMeterRead_Impl@getLatestRevisedConsumptionofBill() (End):"+ getSystemDateTime().getTime());
		return revisedConsumptionofBill;

	}//end
	
	/**
	 * Returns the days of the bill's master segment that has register reads, or null when the bill
	 * has no such segment.
	 */
	private DateInterval getMasterEnergyBillSegmentConsumptionDays(Bill_Id bilId){
		logger.info("CmEstimationMeterRead_Impl@getMasterEnergyBillSegmentConsumptionDays() (Start):"+getSystemDateTime().getTime());
		DateInterval consumptionPeriodofBill = null;
		//get the period of the bill's master bill segment that has register reads
		StringBuilder getBillConsumptionDaysQuery = new StringBuilder();
		getBillConsumptionDaysQuery.append(" FROM Bill bill, BillSegment bseg");
		getBillConsumptionDaysQuery.append(" WHERE bill.id = bseg.billId");
		// A blank master bill segment id selects only master segments.
		getBillConsumptionDaysQuery.append(" AND bseg.masterBillSegmentId = ' '");
		getBillConsumptionDaysQuery.append(" AND bill.id  = :billId");
		getBillConsumptionDaysQuery.append(" AND EXISTS (FROM BillSegmentRegisterRead BSR WHERE BSR.id.billSegment = bseg.id) ");
		Query getBillConsumptionDays= createQuery(getBillConsumptionDaysQuery.toString());
		getBillConsumptionDays.bindId("billId",  bilId);
		getBillConsumptionDays.addResult("bill", "bill.id");
		getBillConsumptionDays.addResult("bsegId", "bseg.id");
		getBillConsumptionDays.addResult("startDate", "bseg.startDate");
		getBillConsumptionDays.addResult("endDate", "bseg.endDate");
		if (getBillConsumptionDays.listSize() > 0) {
			// Only the first matching segment is used; any further rows are ignored.
			QueryResultRow row = (QueryResultRow) getBillConsumptionDays.firstRow();
			Date stDate  = (Date) row.get("startDate");
			Date endDate = (Date) row.get("endDate");
			consumptionPeriodofBill = (endDate.difference(stDate));
			
		}
		logger.info("CmEstimationMeterRead_Impl@getMasterEnergyBillSegmentConsumptionDays() (End):"+getSystemDateTime().getTime());
		return consumptionPeriodofBill;
}
	private BigDecimal getBillSegmentRegisterServiceQuantity(BillSegment billSegment) {
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (Start):"+getSystemDateTime().getTime());
		// sum of billable service quantity of the bill segment for the register's UOM and TOU
		BigDecimal consumptionOfRegister =BigDecimal.ZERO;
		
		 
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
		registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
		registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindId("uom", (StringId) uom.getId());
		getRegisterServiceQuantity.bindId("tou", (tou == null) ? TimeOfUse_Id.NULL : tou.getId());
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		// The SUM aggregate yields one row even when nothing matches, so quant can be null rather
		// than the list being empty.
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if (getRegisterServiceQuantity.listSize() > 0) {
			BigDecimal  quant =(BigDecimal) getRegisterServiceQuantity.firstRow();
			consumptionOfRegister =quant ;
			
		}else {
			consumptionOfRegister=BigDecimal.ZERO;
		}
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (End):"+getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>"+consumptionOfRegister);
		return consumptionOfRegister;
		
		
}
	
	
	/**
	 * @param serviceAgreement
	 * @param characteristicType
	 * @return String::Character char of passed char Type of SA Type
	 */
	private String getSACharTypeValue(ServiceAgreement serviceAgreement,
	  CharacteristicType characteristicType) {
		logger.info("CmEstimationMeterRead_Impl@getSACharTypeValue() (Start):"+getSystemDateTime().getTime());
	  Set<ServiceAgreementTypeCharacteristic> serviceAgreementCharacteristics = serviceAgreement
	   .getServiceAgreementType().getCharacteristics().asSet();
	  String charValue = "";
	  // The first characteristic on the SA type with the requested type wins; its value is read
	  // from the field matching the type's kind.
	  for (ServiceAgreementTypeCharacteristic saCharType : serviceAgreementCharacteristics) {
	   if (!saCharType.fetchIdCharacteristicType().getId().getIdValue().trim()
	     .equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
	    continue;
	   }
	   CharacteristicTypeLookup characteristicTypeLookup = ((CharacteristicType) saCharType
	     .fetchIdCharacteristicType().getId().getEntity()).getCharacteristicType();
	   if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
	    charValue = saCharType.getAdhocCharacteristicValue().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
	    charValue = saCharType.getCharacteristicValueForeignKey1().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
	    charValue = saCharType.getCharacteristicValue().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
	    charValue = saCharType.getCharacteristicValue().trim();
	    break;
	   }
	  }
	  // An empty value covers both a missing characteristic and one that trims to blank; both are
	  // reported as an error, and the empty string is still returned.
	  if (charValue.isEmpty()) {
	   addError(MessageRepository.charTypeNotFound(
	     characteristicType.getId().getIdValue().trim(),
	     serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()));
	  }
	  logger.info("CmEstimationMeterRead_Impl@getSACharTypeValue() (End):"+getSystemDateTime().getTime());
	  return charValue;
	 }
	
// prorates the SA type characteristic value on a 30 day basis
private BigDecimal getUnitValue(ServiceAgreement serviceAgreement,
	  CharacteristicType characteristicType) {
		logger.info("CmEstimationMeterRead_Impl@getUnitValue() (Start):"+getSystemDateTime().getTime());
		// The SA type characteristic is expected to hold a number.
		BigDecimal charValue = new BigDecimal(getSACharTypeValue(serviceAgreement, characteristicType));
		BigDecimal unitValue= BigDecimal.ZERO;
		if (sbmDownloadFlg.isTrue()) {
			// With the flag set, the value is turned into a per-day figure on a 30-day basis, for
			// example 60 / 30 = 2.
			unitValue =charValue.divide(new BigDecimal("30"), mc);
			logger.info("unitValue for sbmDownloadFlg is True "+unitValue);
		}else {
			// Without the flag, the characteristic value is scaled by the current segment's days
			// over 30: with 15 days and a value of 60, 15/30 × 60 = 30. currentBillSegmentPeriod
			// must be set before this runs with the flag false.
			unitValue = (currentBillSegmentPeriod.divide(new BigDecimal("30"),mc)).multiply(charValue);	  
			logger.info("unitValue for sbmDownloadFlg is False "+unitValue);
		}
		logger.info("CmEstimationMeterRead_Impl@getUnitValue() (End):"+getSystemDateTime().getTime());
	  return unitValue;
	 }
	
	/**
	 * @param serviceAgreement
	 * @param characteristicType
	 * @return String::Character char of passed char Type of SA
	 */
	private String getSACharValue(ServiceAgreement serviceAgreement,
			CharacteristicType characteristicType) {
		ServiceAgreementCharacteristics serviceAgreementCharacteristics = serviceAgreement
				.getCharacteristics();
		String charValue = "";
		// Same lookup as getSACharTypeValue but on the SA's own characteristics; nothing is
		// reported when no match exists and the empty string is returned.
		for (ServiceAgreementCharacteristic saChar : serviceAgreementCharacteristics) {
			if (!saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				continue;
			}
			CharacteristicTypeLookup characteristicTypeLookup = ((CharacteristicType) saChar
					.fetchIdCharacteristicType().getId().getEntity()).getCharacteristicType();
			if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
				charValue = saChar.getAdhocCharacteristicValue().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
				charValue = saChar.getCharacteristicValueForeignKey1().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
				charValue = saChar.getCharacteristicValue().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
				charValue = saChar.getCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}
	
	//code to fetch the latest usable register read at or before the read date time for the register's UOM and TOU
		private BigDecimal getCurrentMeterReadDetail(){
			logger.info("CmEstimationMeterRead_Impl@getCurrentMeterReadDetail() (Start):"+getSystemDateTime().getTime());
			BigDecimal regRead =BigDecimal.ZERO;
			StringBuilder currentMeterReadDetailQury = new StringBuilder();
			currentMeterReadDetailQury.append(" FROM MeterRead MR, RegisterRead RR, Register REG ");
			currentMeterReadDetailQury.append(" WHERE MR.meterConfiguration =:mtrCfgId");
			currentMeterReadDetailQury.append(" AND trim(MR.readDateTime) <=:rdDttm");
			currentMeterReadDetailQury.append(" AND REG.unitOfMeasure =:uomCD");
			currentMeterReadDetailQury.append(" AND REG.timeOfUseId =:touCd");
			currentMeterReadDetailQury.append(" AND REG.id = RR.register ");
			// Only reads flagged as usable on a bill are considered.
			currentMeterReadDetailQury.append(" AND MR.canUseOnBill='Y'  ");
			currentMeterReadDetailQury.append(" AND MR.id = RR.meterRead ");
			Query getCurrentMeterReadDetail = createQuery(currentMeterReadDetailQury.toString());
			getCurrentMeterReadDetail.bindId("mtrCfgId", register.getMeterConfiguration().getId());
			getCurrentMeterReadDetail.bindId("uomCD" , (StringId) uom.getId());
			getCurrentMeterReadDetail.bindId("touCd",(tou == null) ? TimeOfUse_Id.NULL : tou.getId());
			getCurrentMeterReadDetail.bindDateTime("rdDttm", readDateTime);
			getCurrentMeterReadDetail.addResult("readType", "RR.readType");
			getCurrentMeterReadDetail.addResult("readDateTime", "MR.readDateTime");
			// Latest read time first, then the higher read type among reads at the same time, so
			// firstRow() below is the most recent preferred read.
			getCurrentMeterReadDetail.orderBy("readDateTime", -1);
			getCurrentMeterReadDetail.addResult("registerReading", "RR.registerReading");
			getCurrentMeterReadDetail.orderBy("readType", -1);
		
			// No usable read at or before readDateTime gives zero.
			if (getCurrentMeterReadDetail.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getCurrentMeterReadDetail.firstRow();	
			regRead = (BigDecimal) row.get("registerReading");
		    } else {
		    	regRead= BigDecimal.ZERO;
		    }
			logger.info("CmEstimationMeterRead_Impl@getCurrentMeterReadDetail() (End):"+getSystemDateTime().getTime());
			return regRead;
		}
			
	
}
