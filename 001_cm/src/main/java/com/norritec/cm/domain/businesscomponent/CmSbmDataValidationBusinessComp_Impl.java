/*
 * Checks one spot billing machine (SBM) record, made of a header, a meter header and one meter
 * detail, against CCB data, and logs a warning for each failed check. The constructor finds or
 * creates the exec log row for the batch control and run number and keeps its id. Each
 * validateSbmData call copies the record into instance fields and runs the checks in a fixed
 * order. Each failure appends a variance code to errDescr, and if any check failed, updateErrorRow
 * writes the codes out. All state lives in fields and the component is reused across records, so
 * fields not reset per call carry over, and finalizeFileValidation sees only the last record's
 * flag.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.data.RegisterReadInformation;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @BusinessComponent(allowExecuteAs=true)
 */
public class CmSbmDataValidationBusinessComp_Impl extends
		GenericBusinessComponent implements
		CmSbmDataValidationBusinessComp {

	/**
	 * Base Data Validation flag
	 */
	
	private Boolean dataValidationPass = Boolean.TRUE;
	/**
	 * Final (Base+Biz) Data Validation flag
	 */
	
	private Boolean finalDataValidationPass = Boolean.TRUE;

    private Logger logger = LoggerFactory.getLogger(CmSbmDataValidationBusinessComp_Impl.class);

    
   /**
    * Id of the exec log row for this batch control and run number. It stays null if creating the
    * row fails, and updateErrorRow reads it for every warning line.
    */
   private CmSbmExecLog_Id cmSbmExecLog_Id = null;

	/**
	 * Find or create the Exec Log entry for this batch run
	 *
	 *
	 * @param batchCtrl
	 * @param runNumber
	 */
	
	public CmSbmDataValidationBusinessComp_Impl(String FilePath, String batchCtrl, BigInteger runNumber) {
		/**
		 * fetch cm_sbm_exec_log Id
		 */
		Query<CmSbmExecLog> qry = createQuery("from CmSbmExecLog log where log.batchControl=:batchControl " +
				" and log.batchNumber=:batchNumber ");
		/**
		 * Assign Value to Parameters
		 */
		qry.bindBigInteger("batchNumber",runNumber);
		// The row is keyed by batch control plus batch number, so a rerun with the same run number
		// reuses the existing row instead of adding another one.
		qry.bindStringProperty("batchControl", CmSbmExecLog.properties.batchControl,batchCtrl);
		// firstRow is evaluated twice, once to test for a row and once to read it; only the id is
		// kept.
		if (notNull(qry.firstRow())) {
			CmSbmExecLog log = qry.firstRow();
			cmSbmExecLog_Id = log.getId();
			
			logger.info("identified Exec log entry Id is: "+cmSbmExecLog_Id);
			}
		else
		{
		/**
		 * create new entry for Exec Log before each SBM batch
		 */
		CmSbmExecLog_DTO cmSbmExecLog_DTO = new CmSbmExecLog_DTO();
		// A new row is given only the batch number and batch control; no other DTO field is set
		// here.
		cmSbmExecLog_DTO.setBatchNumber(runNumber);
		cmSbmExecLog_DTO.setBatchControl(batchCtrl);
		try
		{
		// newEntity creates the row and its id is kept. On any exception the stack trace is
		// printed and cmSbmExecLog_Id stays null, so construction still completes.
		cmSbmExecLog_Id = cmSbmExecLog_DTO.newEntity().getId();
		logger.info("create Exec log entry Id is: "+cmSbmExecLog_Id);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		}
	}
	
	/*
	 * Validate important SBM fields against CCB
	 */
	public Boolean validateSbmData(CmSbmHdr cmSbmHdr, CmSbmMtrHdr cmSbmMtrHdr, CmSbmMtrDtl cmSbmMtrDtl,String batchCtrl) {
		/** 
		 * Base Data Validation flag
		 */
		errDescr =""; 
		// Each call resets the error string and both flags first, because these are instance
		// fields shared by every record. subDivision is reset further down, and the PreRegister
		// and ccbLast reading fields are not reset at all.
		batchControl = batchCtrl;
		dataValidationPass = Boolean.TRUE;
		/** 
		 * Final (Base+Biz) Data Validation flag
		 */
		finalDataValidationPass = Boolean.TRUE; 
		// Each getter passed to trim must return non-null, or a NullPointerException ends the call
		// before any check runs. The sanctioned load and the date-times are copied unchanged.
		sbmAccount_Id = (cmSbmHdr.getAccountId()).trim();
		sbmServiceAgreement_Id = (cmSbmHdr.getServiceAgreement()).trim();
		sbmSupplyTypeCode = (cmSbmHdr.getSupplyTypeCode()).trim();
		sbmTariffCategory = (cmSbmHdr.getTariffCategory()).trim();
		sbmCisDivision = (cmSbmHdr.getDivision()).trim();
		sbmBookNumber = (cmSbmHdr.getBookNumber()).trim();
		sbmServicePoint_Id = (cmSbmHdr.getServicePointId()).trim();
		sbmDivision = (cmSbmHdr.getDivisionOfficeId()).trim();
		sbmSubDivision = (cmSbmHdr.getSubDivisionOfficeId()).trim();
		sbmTotalSanctionLoad = cmSbmHdr.getTotalSanctionedLoadKW();		
		sbmPreBill_Id = (cmSbmHdr.getPreviousCcbBillId()).trim();
		sbmBillDTTM = cmSbmHdr.getBillDateTime();
		sbmMachine_Id = (cmSbmHdr.getMachineId()).trim();
		// The bill id comes from the header key, trimmed, and appears in every failure log line.
		sbmBillId = (cmSbmHdr.getId().getIdValue()).toString().trim();

		// The SBM meter read id comes from the meter header key. The uploaded CCB meter read id is
		// kept untrimmed in ccbMeterRead_Id and is trimmed only for the previous-read lookup.
		sbmMeterRead_Id = (cmSbmMtrHdr.getId().getSbmMrId()).toString().trim();
		sbmMeterStatus = (cmSbmMtrHdr.getSbmMeterStatus()).trim();
		sbmMeterReadDTTM = cmSbmMtrHdr.getSbmMeterReadDateTime();
		sbmBadgeNumber = (cmSbmMtrHdr.getId().getMeterBadgeNumber()).trim();
		sbmBilledUOM = (cmSbmMtrHdr.getBilledUom()).trim();
		ccbMeterRead_Id = cmSbmMtrHdr.getUploadedCCBMeterReadId();
			
		// The detail's unit of measure is stored untrimmed; later comparisons trim it, but the
		// UnitOfMeasure_Id lookup uses it as is.
		sbmUnitOfMeasure = cmSbmMtrDtl.getUom();
		sbmPreviousMeterRead = cmSbmMtrDtl.getPreMr();
		sbmCurrentMeterRead = cmSbmMtrDtl.getCurMr();
		
		// Stores the detail's sequence number under its unit. Example: a UOM of " kwh " trims to a
		// case-insensitive match for KWH, so registerKWHSeqNo takes the detail's seqNo. The
		// register loop below overwrites these fields with CCB sequences for every register of
		// that unit.
		if(((cmSbmMtrDtl.getUom()).trim()).equalsIgnoreCase("KVA")){
			registerKVASeqNo = cmSbmMtrDtl.getId().getSeqNo();
		}		
		if(((cmSbmMtrDtl.getUom()).trim()).equalsIgnoreCase("KWH")){
			registerKWHSeqNo = cmSbmMtrDtl.getId().getSeqNo();
		}
		if(((cmSbmMtrDtl.getUom()).trim()).equalsIgnoreCase("KVAH")){
			registerKVAHSeqNo = cmSbmMtrDtl.getId().getSeqNo();
		}		
		if(((cmSbmMtrDtl.getUom()).trim()).equalsIgnoreCase("PF")){
			registerPFSeqNo = cmSbmMtrDtl.getId().getSeqNo();
		}		
		
		// No check stops the method; each failure appends its code, so one record can collect
		// several. Example: a missing account and a missing SP give errDescr "1001 1005 ".
		account_Id =  new Account_Id(sbmAccount_Id);
		if(isNull(account_Id.getEntity())){
			errorLog="Account Id should be valid CCB Account Id";
			varianceId = "1001";
			errorDescription(varianceId);			
			dataValidationPass = Boolean.FALSE;

		}
		/**
		 * validation of SA
		 */
		serviceAgreement_Id =  new ServiceAgreement_Id(sbmServiceAgreement_Id);
		// A missing SA skips the status, ownership and characteristic checks nested under it,
		// while the account's division check below still runs.
		if(isNull(serviceAgreement_Id.getEntity())){
			errorLog="ServiceAgreement Id should be valid CCB ServiceAgreement Id";
			varianceId = "1002";
			errorDescription(varianceId);			
			dataValidationPass = Boolean.FALSE;
		}
			if(notNull(serviceAgreement_Id.getEntity())) {
				// Only an active SA gets the ownership and characteristic checks; an inactive one
				// yields 1004 alone from this block.
				if(serviceAgreement_Id.getEntity().getStatus().isActive()) {					
					if(notNull(account_Id.getEntity())) {
						// Ids are compared trimmed and case-insensitively, and only when the
						// account exists, so a missing account gives 1001 without 1003.
						if(!(serviceAgreement_Id.getEntity().getAccount().getId().getIdValue().trim()).equalsIgnoreCase(account_Id.getIdValue().trim())) {
							errorLog="Account doesn't have this SA";
							varianceId = "1003";
							errorDescription(varianceId);
							dataValidationPass = Boolean.FALSE;
						}
					}					
					Set<ServiceAgreementCharacteristic> saCharSet = serviceAgreement_Id.getEntity().getCharacteristics().asSet();
					Iterator<ServiceAgreementCharacteristic> saCharIterator = saCharSet.iterator();				
					// Every characteristic is examined. If the SA has neither CMSTCD nor SUPPLYTY,
					// 1013 and 1012 cannot be raised. If a type occurs more than once, each
					// occurrence is compared and can add its code again.
					while(saCharIterator.hasNext()) {		
						ServiceAgreementCharacteristic serviceAgreementCharacteristic = saCharIterator.next();					
						if(serviceAgreementCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD")) {
							// SBM codes 10A and 10B are both compared against a CCB value of 10.
							// The field itself is rewritten, so sbmSupplyTypeCode keeps "10" after
							// this call.
							if(sbmSupplyTypeCode.trim().equals("10A") || sbmSupplyTypeCode.trim().equals("10B")) {
								sbmSupplyTypeCode = "10"; 
							}
							if(!(serviceAgreementCharacteristic.getCharacteristicValue().trim()).equalsIgnoreCase(sbmSupplyTypeCode.trim())) {
								errorLog="Supply Type Code should be valid and as defined in CCB";
								varianceId = "1013";
								errorDescription(varianceId);
								dataValidationPass = Boolean.FALSE;								
							}
						}
						if(serviceAgreementCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SUPPLYTY")) {
							if(!(serviceAgreementCharacteristic.getCharacteristicValue().trim()).equalsIgnoreCase(sbmTariffCategory.trim())) {
								errorLog="Tariff Category should be valid and as defined in CCB";
								varianceId = "1012";
								errorDescription(varianceId);
								dataValidationPass = Boolean.FALSE;								
							}
						}
					}
				}else {
					errorLog="ServiceAgreement status should be Active";
					varianceId = "1004";
					errorDescription(varianceId);
					dataValidationPass = Boolean.FALSE;						
				}									
			}
			if(notNull(account_Id.getEntity())) {
				cisDivision = account_Id.getEntity().fetchDivision();
				// A missing division and a mismatched one both report 1007, so the code alone does
				// not tell them apart.
				if(isNull(cisDivision)) {
					errorLog="Cis Division should be valid for Account";
					varianceId = "1007";
					errorDescription(varianceId);					
					dataValidationPass = Boolean.FALSE;
				}else{
					if(!(cisDivision.getId().getIdValue().trim()).equalsIgnoreCase(sbmCisDivision.trim())){
						errorLog="Cis Division should be valid for Account";
						varianceId = "1007";
						errorDescription(varianceId);						
						dataValidationPass = Boolean.FALSE;
					}
				}				
			}
			/**
			 * validation of SP and SA_SP, Premise_Char_Type - SDO
			 */
			subDivision = null;
			// subDivision was cleared just before, so a value from an earlier record cannot reach
			// the 1009 check; it is set again only when an SA/SP link matches this SP.
			servicePoint_Id = new ServicePoint_Id(sbmServicePoint_Id);
			if(isNull(servicePoint_Id.getEntity())){
				errorLog="Service Point ID should be valid CCB SP ID";
				varianceId = "1005";
				errorDescription(varianceId);
				dataValidationPass = Boolean.FALSE;
			}else{
				// The link check needs the SA. Without it, 1006 is not raised and subDivision
				// stays null.
				if(notNull(serviceAgreement_Id.getEntity())) {					
					// A 1006 is added once when none of the SA/SP links has the SBM SP.
					Set<ServiceAgreementServicePoint> saspSet = serviceAgreement_Id.getEntity().getServicePoints().asSet();				
					Iterator<ServiceAgreementServicePoint> saspIterator = saspSet.iterator();
					boolean spMatched = false;
					while (saspIterator.hasNext()) {
						serviceAgreementServicePoint = saspIterator.next();
						if(notNull(serviceAgreementServicePoint)) {
					 
							servicePoint = serviceAgreementServicePoint.getServicePoint();
							// SP ids are compared trimmed and case-insensitively. The matched SP's
							// premise supplies the SDO characteristic value; if several links or
							// several SDO characteristics match, the last one iterated wins.
							if((servicePoint.getId().getIdValue().trim()).equalsIgnoreCase(servicePoint_Id.getIdValue().trim())) {						
								spMatched = true;
								premise = servicePoint.getPremise();
								Set<PremiseCharacteristic> premCharSet = premise.getCharacteristics().asSet();
								Iterator<PremiseCharacteristic> premCharIterator = premCharSet.iterator();
								while(premCharIterator.hasNext()) {
									premiseCharacteristic = premCharIterator.next();
									if(premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDO")) {
										subDivision = premiseCharacteristic.getCharacteristicValue();
									}									
								}								
							}						
						}
					}					
					if(!spMatched) {
						errorLog="SA_SP Mapping should exist in CCB and in Active Status";
						varianceId = "1006";
						errorDescription(varianceId);
						dataValidationPass = Boolean.FALSE;
					}
				}
			}			
			// 1009 is checked only when both values are known, so a premise without an SDO
			// characteristic, or an SA or SP that was not found, skips it.
			if(notNull(sbmSubDivision) && notNull(subDivision)) {
				if(!(sbmSubDivision.trim()).equalsIgnoreCase(subDivision.trim())) {
					errorLog="Sub Division should be as defined in CCB ";
					varianceId = "1009";
					errorDescription(varianceId);
					dataValidationPass = Boolean.FALSE;
				}								
			}

		// The meter read is looked up by the uploaded CCB id, untrimmed. When no entity is found,
		// both 1017 and 1020 are skipped.
		meterRead_Id = new MeterRead_Id(ccbMeterRead_Id);
		if(notNull(meterRead_Id.getEntity())) { 
			// The CCB badge number is not trimmed before the case-insensitive comparison; the SBM
			// value was trimmed above.
			if(!meterRead_Id.getEntity().getMeterConfiguration().getMeter().getBadgeNumber().equalsIgnoreCase(sbmBadgeNumber)){
				errorLog="Badge No should be valid Badge No in CCB";
				varianceId = "1017";
				errorDescription(varianceId);
				dataValidationPass = Boolean.FALSE;
			}
		}
		
		// The SBM meter status must itself be a CCB meter reader remark code.
		meterReaderRemark_Id =   new MeterReaderRemark_Id(sbmMeterStatus);
		if(isNull(meterReaderRemark_Id.getEntity())){
					errorLog="SBM Meter Status should be valid MR Remark Code in CCB";
					varianceId = "1018";
					errorDescription(varianceId);					
					dataValidationPass = Boolean.FALSE;
		}
				
		if(notNull(meterRead_Id.getEntity())) {				
			Set<RegisterRead> rrSet = meterRead_Id.getEntity().getRegisterReads().asSet();
			boolean billedUomFound = false;
			for(RegisterRead read : rrSet) {
				// Any register read whose unit equals the billed UOM is enough. A meter read with
				// no register reads always gives 1020.
				if(read.getRegister().getUnitOfMeasure().getId().getIdValue().equalsIgnoreCase(sbmBilledUOM.trim())){
					billedUomFound = true;
				}
			}
			if(!billedUomFound){
				errorLog="Billed UnitOfMeasure is invalid for Meter Badge No";
				varianceId = "1020";
				errorDescription(varianceId);
				dataValidationPass = Boolean.FALSE;
			}
		}
		// Checks only that the detail's unit exists in CCB; whether the meter has a register of
		// that unit is checked by the sequence comparison below.
		unitOfMeasure_Id = new UnitOfMeasure_Id(sbmUnitOfMeasure);
		if(isNull(unitOfMeasure_Id.getEntity())){
			errorLog="UnitOfMeasure is invalid for Meter Badge No";
			varianceId = "1021";
			errorDescription(varianceId);
			dataValidationPass = Boolean.FALSE;
		}
		/**
		 * 
		 * Previous MR register readings
		 */

			previousMeterRead_Id = new MeterRead_Id(notNull(ccbMeterRead_Id) ? ccbMeterRead_Id.trim() : ccbMeterRead_Id);
			// Uses the same uploaded id as meterRead_Id, trimmed and null-guarded, and stores each
			// register reading by unit in the PreRegister fields. Units other than KVA, KWH, KVAH
			// and PF are ignored. A field whose unit is absent keeps what an earlier call stored.
			if(notNull(previousMeterRead_Id.getEntity())) {
				List list =previousMeterRead_Id.getEntity().getRegisterReadList();
				for(Iterator Iter=list.iterator();Iter.hasNext();){
					RegisterRead previousRegisterRead= (RegisterRead) Iter.next();				
					if((previousRegisterRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KVA")) {
						PreRegisterKVAReading = previousRegisterRead.getRegisterReading();
					}							
					if((previousRegisterRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KWH")) {
						PreRegisterKWHReading = previousRegisterRead.getRegisterReading();
					}
					if((previousRegisterRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KVAH")) {
						PreRegisterKVAHReading = previousRegisterRead.getRegisterReading();
					}							
					if((previousRegisterRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("PF")) {
						PreRegisterPFReading = previousRegisterRead.getRegisterReading();
					}								
				}			
			}
		
		currentMeterRead_Id = new MeterRead_Id(sbmMeterRead_Id.trim());
		
		/**
		 * Validating RegisterDetails with CCB entries
		 */
		if(notNull(sbmBadgeNumber)) {						
			// Takes every register of every configuration of meters with this badge number; the
			// subquery selects meter ids by badge.
			Query<Register> regQuery = createQuery(" from Register reg where reg.meterConfiguration.meter in  (select mtr.id from Meter mtr where mtr.badgeNumber=:badgeNumber) ");
			regQuery.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, sbmBadgeNumber);
			List<Register> regList = regQuery.list();
			// For each register, the seq field of its unit takes CCB's sequence, but the SBM
			// detail is compared only against registers of its own unit. Example: a KWH detail
			// with seqNo 2 against a KWH register with seq 1 compares "2" with "1" and adds 1023.
			// A KVA register on the same meter updates registerKVASeqNo but raises nothing.
			for(Register register : regList) {
				if(register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVA")) {							
					registerKVASeqNo = register.getSeq();
					if(sbmUnitOfMeasure.trim().equalsIgnoreCase("KVA") && !(String.valueOf(cmSbmMtrDtl.getId().getSeqNo()).trim()).equalsIgnoreCase(String.valueOf(register.getSeq()).trim())) {
						errorLog="RegisterKVASeqNo should be same as CCB Reg seq";
						varianceId = "1022";
						errorDescription(varianceId);
						dataValidationPass = Boolean.FALSE;
					}
				}

				if(register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KWH")) {					
					registerKWHSeqNo = register.getSeq();
					if(sbmUnitOfMeasure.trim().equalsIgnoreCase("KWH") && !(String.valueOf(cmSbmMtrDtl.getId().getSeqNo()).trim()).equalsIgnoreCase(String.valueOf(register.getSeq()).trim())) {
						errorLog="RegisterKWHSeqNo should be same as CCB Reg seq";
						varianceId = "1023";
						errorDescription(varianceId);
						dataValidationPass = Boolean.FALSE;
					}
				}

				if(register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVAH")) {					
					registerKVAHSeqNo = register.getSeq();
					if(sbmUnitOfMeasure.trim().equalsIgnoreCase("KVAH") && !(String.valueOf(cmSbmMtrDtl.getId().getSeqNo()).trim()).equalsIgnoreCase(String.valueOf(register.getSeq()).trim())) {
						errorLog="RegisterKVAHSeqNo should be same as CCB Reg seq";
						varianceId = "1024";
						errorDescription(varianceId);
						dataValidationPass = Boolean.FALSE;
					}
				}
				
				if(register.getUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("PF")) {					
					registerPFSeqNo = register.getSeq();
					if(sbmUnitOfMeasure.trim().equalsIgnoreCase("PF") && !(String.valueOf(cmSbmMtrDtl.getId().getSeqNo()).trim()).equalsIgnoreCase(String.valueOf(register.getSeq()).trim())) {
						errorLog="RegisterPFSeqNo should be same as CCB Reg seq";
						varianceId = "1025";
						errorDescription(varianceId);
						dataValidationPass = Boolean.FALSE;
					}
				}
				
				// After the loop this holds the configuration of the last register listed. If the
				// list is empty, it keeps the value from an earlier call, or null.
				meterConfiguration_Id = register.getMeterConfiguration().getId();
			}			
			/**
			 * Fetch the register readings of the latest CCB meterRead
			 * (by read date time) for the meter configuration
			 */
			Query<QueryResultRow> mrQuery = createQuery(" from MeterRead mr where mr.meterConfiguration=:meterConfiguration ");
			mrQuery.bindId("meterConfiguration",(StringId) meterConfiguration_Id);
			// Two named result columns are projected, so firstRow returns a QueryResultRow read by
			// name rather than a MeterRead entity.
			mrQuery.addResult("readDateTime", "mr.readDateTime");
			mrQuery.addResult("MeterRead_Id", "mr.id");			
			// Ordering readDateTime with -1 sorts newest first, so firstRow is the latest read for
			// the configuration.
			mrQuery.orderBy("readDateTime", -1);
			if(notNull(mrQuery.firstRow())) {			
				QueryResultRow resultRow = mrQuery.firstRow();
				// The ccbLast fields take this read's register readings by unit, in the same way
				// as the PreRegister fields. Units that are not present keep their earlier values.
				ccbLastMeterRead_Id = (MeterRead_Id)resultRow.get("MeterRead_Id"); 
				List lastMrList =ccbLastMeterRead_Id.getEntity().getRegisterReadList();
				for(Iterator itr=lastMrList.iterator();itr.hasNext();){
						registerRead = (RegisterRead)itr.next();
						if((registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KVA")) {
							ccbLastKVAReading = registerRead.getRegisterReading();
						}
						if((registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KWH")) {
							ccbLastKWHReading = registerRead.getRegisterReading();
						}
						if((registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("KVAH")) {
							ccbLastKVAHReading = registerRead.getRegisterReading();
						}
						if((registerRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()).equalsIgnoreCase("PF")) {
							ccbLastPFReading = registerRead.getRegisterReading();
						}						
				}
			}
		}
		// Failure is written once per record, after all checks, so updateErrorRow sees every code
		// collected in errDescr.
		if(dataValidationPass.equals(Boolean.FALSE)) {
			updateErrorRow();
		}
		return dataValidationPass;
	} 
    /*
     * concatenate errors
     */
	private  void errorDescription(String varianceId) {
		// Each code is followed by one space; updateErrorRow splits on that separator.
		errDescr = errDescr+varianceId+" ";		
	}

	/*
	 * SBM Data Validation FAILURE - Delta LOG
	 */
	public void updateErrorRow()
	{
		  try
		  { 
			 String msgCode[];
			 // String.split drops the trailing empty string left by the final space, so "1001 1005
			 // " yields two codes and two log lines.
			 msgCode = errDescr.split(" ");
			 for(int i=0;i<msgCode.length;i++)
			{
				 // Writes one warning per code, in the order the checks ran, with these fields:
				 // batch control, exec log id, bill id, process time as dd-MM-yyyy HH:mm:ss, the
				 // letter D, and the code. If the exec log id is null, getIdValue throws, the
				 // catch logs the error, and the remaining codes are not written.
				 logger.warn("SBM Data Validation fails for - "+batchControl+","+ cmSbmExecLog_Id.getIdValue().trim() +","+ sbmBillId+","+ getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))+",D,"+msgCode[i]);
			}
		  }
		  catch(Exception e){
			logger.error("Error in writing Error logs: "+ e.getMessage());
			e.printStackTrace();
		}
	}
	/*
	 * SBM - FINAL VALIDATION LOG
	 */
	public void finalizeFileValidation()
	{
		// dataValidationPass holds the result of the most recent validateSbmData call, or TRUE if
		// none ran, so this message reflects only that record.
		if (dataValidationPass.equals(Boolean.TRUE))
		{	logger.info("No error found in SBM file Data.");
		}
		logger.info("finalized the File Validation...");
		
	}	
	/**
	 * Buffers for Error details
	 */
    String errorLog = "";
    /**
     * varianceId holds the code of the latest failure and errDescr holds the record's
     * space-separated codes; batchControl is copied in by each validateSbmData call for the log
     * lines.
     */
    String varianceId = "";
    String errDescr = "";
    String batchControl = "";

    /**
     * Buffers for Account details
     */
    Account_Id account_Id;
    /**
     * Buffers for SA details
     */
    ServiceAgreement_Id serviceAgreement_Id;
    /**
     * Division fetched from the account for the 1007 check.
     */
    CisDivision cisDivision;
    /**
     * Buffers for SP details
     */
    ServicePoint servicePoint;
    ServicePoint_Id servicePoint_Id;
    /**
     * servicePoint, this link, premise and premiseCharacteristic act as loop variables kept in
     * fields, so after a call they hold the last items iterated.
     */
    ServiceAgreementServicePoint serviceAgreementServicePoint;
    /**
     * Buffers for Premise & SubDivision details
     */
    Premise premise;
    PremiseCharacteristic premiseCharacteristic;
    String division;
    /**
     * SDO characteristic value of the matched premise, or null when none was found; compared with
     * sbmSubDivision for 1009.
     */
    String subDivision;
    /**
     * Buffers for Bill & MR details
     */
    Bill_Id bill_Id;
    MeterReaderRemark_Id meterReaderRemark_Id;
    UnitOfMeasure_Id unitOfMeasure_Id;
	/**
	 * meterRead_Id and previousMeterRead_Id are both built from the uploaded CCB meter read id;
	 * ccbLastMeterRead_Id is the latest read of meterConfiguration_Id.
	 */
	MeterRead_Id currentMeterRead_Id;
	MeterRead_Id previousMeterRead_Id;
	MeterRead_Id ccbLastMeterRead_Id;

	/**
	 * Buffers for CCB/TXN meterRead values
	 */
	BigDecimal PreRegisterKVAReading;
    /**
     * These readings are ICU BigDecimal values, as imported from com.ibm.icu.math, not java.math.
     */
    BigDecimal PreRegisterKWHReading;
    BigDecimal PreRegisterKVAHReading;
    BigDecimal PreRegisterPFReading;	
    /**
     * Set first from the SBM detail, then replaced by CCB register sequences for the badge's
     * meter.
     */
    BigInteger registerKVASeqNo;
    BigInteger registerKWHSeqNo;
    BigInteger registerKVAHSeqNo;
    BigInteger registerPFSeqNo;	
	RegisterRead registerRead;
	/**
	 * Readings of the latest meter read found for meterConfiguration_Id.
	 */
	BigDecimal ccbLastKVAReading;
    BigDecimal ccbLastKWHReading;
    BigDecimal ccbLastKVAHReading;
    BigDecimal ccbLastPFReading;
	MeterConfiguration_Id meterConfiguration_Id;

	/**
	 * Buffers for SBM details
	 * 
	 * sbmSupplyTypeCode,
	 * sbmTariffCategory,sbmCisDivision,sbmBookNumber,
	 * sbmServicePoint_Id,sbmDivision,sbmSubDivision,sbmTotalSanctionLoad,
	 * sbmPreBill_Id,sbmBillDTTM,sbmMachine_Id,sbmMeterStatus,
	 * sbmMeterReadDTTM,sbmBadgeNumber,sbmBilledUOM,sbmUnitOfMeasure,
	 * sbmPreviousMeterRead,sbmCurrentMeterRead
	 */	
	String sbmAccount_Id;
	String sbmServiceAgreement_Id;
	/**
	 * Copied from the header by validateSbmData; sbmSupplyTypeCode may be rewritten from 10A or
	 * 10B to 10.
	 */
	String sbmSupplyTypeCode;
	String sbmTariffCategory;
	String sbmCisDivision;
	String sbmBookNumber;
	String sbmServicePoint_Id;
	String sbmDivision;
	String sbmSubDivision;
	BigDecimal sbmTotalSanctionLoad;
	String sbmPreBill_Id;
	DateTime sbmBillDTTM; 
	String sbmMachine_Id;
	MeterRead_Id meterRead_Id;
	DateTime billCompletionDTTM;
	String sbmBillId;
	String sbmMeterStatus;
	DateTime sbmMeterReadDTTM;
	String sbmUploadedMeterReadId;
	String sbmBadgeNumber;
	String sbmBilledUOM;
	String sbmUnitOfMeasure;
	BigDecimal sbmPreviousMeterRead;
	BigDecimal sbmCurrentMeterRead;
	String sbmMeterRead_Id;
    /**
     * Uploaded CCB meter read id from the meter header, untrimmed; the source of both meterRead_Id
     * and previousMeterRead_Id.
     */
    String ccbMeterRead_Id;
	 
	/**
	 * Field initializers run before the constructor body, so this is the system time when the
	 * component is created, before the exec log lookup.
	 */
	DateTime batchStartDT = getSystemDateTime();	
	


}
