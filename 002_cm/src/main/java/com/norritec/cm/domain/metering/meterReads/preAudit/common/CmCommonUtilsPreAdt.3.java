package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Pre-audit checks for meter reads. Each validation returns a map with either a FAILD entry
 * holding the reason or a PASS entry holding OK.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);
	
		/**
		 * Finds the account for a meter read through its meter configuration. The
		 * CMGETACCTMTRCONFIG service returns one row per account and SA status.
		 */
		public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {
			
			Account account = null;
			int count=0;
			Account_Id acct1 = null;
			Account_Id acct2 = null;
			Account_Id acct3 = null;
			Account_Id acct4 = null;
			DateTime dt1 = null;
			DateTime dt2 = null;			
			MeterConfiguration_Id configurationId = null;
			configurationId = ((MeterRead) mrId.getEntity()).getMeterConfiguration().getId();
			Document request = DocumentHelper.createDocument();

			Element root = request.addElement("CMGETACCTMTRCONFIG");
			root.addElement("mtrConfId").addText(configurationId.getIdValue().trim());
			Document result = BusinessServiceDispatcher.execute(request);
			Element rootResult = result.getRootElement();

			// accounts are picked by SA status: 20 first, then 30, then 10, then any other
			List listElement = rootResult.elements("results");
			Iterator resitr = listElement.iterator();
			while (resitr.hasNext()) {

				Element resultRoot = (Element) resitr.next();

				String acctId = resultRoot.element("acctIds").getData().toString();

				String saStatus = resultRoot.element("saStatus").getData().toString();

				// Only status 20 is counted, so the error below fires only for two or more rows
				// with status 20. Within one status a later row overwrites an earlier one, so the
				// last row of that status wins.
				if (saStatus.equalsIgnoreCase("20")) {
					acct1 = new Account_Id(acctId);
					count++;
				} else if (saStatus.equalsIgnoreCase("30")) {
					acct2 = new Account_Id(acctId);
				} else if (saStatus.equalsIgnoreCase("10")) {
					acct3 = new Account_Id(acctId);
				} else {
					acct4 = new Account_Id(acctId);
				}
			}

			// This check runs before the choice below, so the status 20 account is still returned
			// after the error is added.
			if (count > 1) {
				addError(MessageRepository.invalid("More than one Active Sa Found"));
			}
			if(notNull(acct1)) {
				logger.info("values of the account IDs-acct1--"+acct1);
				return acct1;
			} else if (notNull(acct2)) {
				logger.info("values of the account IDs-acct2--"+acct2);
				return acct2;
			} else if (notNull(acct3)) {
				logger.info("values of the account IDs-acct3--"+acct3);
				return acct3;
			}else {
				logger.info("values of the account IDs-acct4--"+acct4);
				return acct4;
			}
			
		}
		
		
		/**
		 * Validates a new read against the last read found for the same account, bill cycle and
		 * meter configuration. The account comes from getAccountIdfromMrId, so it follows the same
		 * SA status order.
		 */
		public  Map<String,String> readingValidate(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, String meterReadRemark){
			Account_Id acctId = getAccountIdfromMrId(currentMrId);
			logger.info("*** AccountId via mrId ***" + acctId);
			// The account's bill cycle ID is used, trimmed, as the binder ID.
			String binderId = ((Account) acctId.getEntity()).getBillCycleId().getIdValue().trim();
			logger.info("*** binderId ***" + binderId); 
	 
			MeterConfiguration_Id mtrConfigId = ((MeterRead) currentMrId.getEntity()).getMeterConfiguration()
					.getId();
			logger.info("*** mtrConfigId ***" + mtrConfigId);
					
			MeterRead_Id previousMrId = getPreviousMeterReadId(acctId, binderId, mtrConfigId);
			
			
			//get the previous useage from MeterReading 
			Map<String, Object> previousReadingMap  = getRegisterReadValues(previousMrId);
			
			BigDecimal prviousKwhReading = (BigDecimal)( previousReadingMap.get("KWHReading"));
			BigDecimal prviousKvahReading = (BigDecimal)( previousReadingMap.get("KVAHReading"));
			DateTime previousReadDttm = (DateTime) (previousReadingMap.get("PreviousReadDttm"));
			
			
			//compare the current reading with the previous reading 
			Map<String, String> readingValidationMap = currentPreviousReadingsValidations(currentMrId,currentKwhReading,currentKvahReading,
					 prviousKwhReading,prviousKvahReading,meterReadRemark);
			
			return readingValidationMap;
		}
		
		/**
		 * Returns at most one FAILD reason. A blocking remark stops the checks before any register
		 * limits are looked up.
		 */
		public Map<String, String> currentPreviousReadingsValidations(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, BigDecimal previousKwhReading, BigDecimal previousKvahReading,String meterReadRemark) {
			
			//first check for the remarks
			
			MeterStatusLookup meterStatusLookup =  ((MeterRead)currentMrId.getEntity()).getMeterConfiguration().getMeter().getMeterStatus();
			logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
			logger.info("*** current meterReadRemark ***" + meterReadRemark);	
			Map<String, String> readingValidationMap = new HashMap(2);
			// Remark checks apply only when the meter status is A, trimmed and in any case. Any
			// other status goes straight on to the reading checks. Remarks match in any case, and
			// a null remark matches none of them.
			if("A".equalsIgnoreCase(meterStatusLookup.value().trim())) {
				if("PL".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Premise Lock");
					return readingValidationMap;
				}
				if("ANT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Address Not Traceable");
					return readingValidationMap;
				}
				if("RNT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Reading not taken");
					return readingValidationMap;
				}
				if("GB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken");
					return readingValidationMap;
				}
				if("MB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt");
					return readingValidationMap;
				}
				if("MDS".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop");
					return readingValidationMap;
				}
				if("MF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Faulty");
					return readingValidationMap;
				}
				if("HOLE".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body");
					return readingValidationMap;
				}
				if("MNF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Site Found-Meter Not Found");
					return readingValidationMap;
				}
				if("MC".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Change");
					return readingValidationMap;
				}
				if("GBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken No Read");
					return readingValidationMap;
				}
				if("MBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt No Read");
					return readingValidationMap;
				}
				if("MDSN".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop No Read");
					return readingValidationMap;
				}
				if("HONR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body No Read");
					return readingValidationMap;
				}
			}
			// After the remarks, the KWH pair is checked before the KVAH pair and the first
			// failure returns at once. If either value of a pair is null, that register is
			// skipped. With both pairs skipped the result is only PASS.
			Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
			Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
			ServicePoint_Id sPointId = (ServicePoint_Id) sPointIdsAId.get("spID");
			ServiceAgreement_Id saID = (ServiceAgreement_Id)sPointIdsAId.get("saID");
			if ((!(isNull(previousKwhReading)) && !(isNull(currentKwhReading)))) {
				// Here the RegKwhId entry is used directly as a register ID.
				Register_Id regId = (Register_Id) (currentReadingInfoMap.get("RegKwhId"));
				// The read time passed on for the limits comes from the current read's map under
				// the key PreviousReadDttm.
				DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
				Register register = (Register)regId.getEntity();
				boolean validatiosnPass = validateRegisterRead(previousKwhReading, currentKwhReading, "KWH", readingValidationMap,meterReadRemark, sPointId, register, currReadDateTime, saID);
				if(!validatiosnPass) {
					return readingValidationMap;
				}
			} else {
				logger.info("*** previousKwhReading/currentKwhReading or both not available ***" );
			}
			
			if ((!(isNull(previousKvahReading)) && !(isNull(currentKvahReading)))) {
				Register_Id regId = (Register_Id) (currentReadingInfoMap.get("RegKvahId"));
				DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
				Register register = (Register)regId.getEntity();
				boolean validatiosnPass = validateRegisterRead(previousKvahReading, currentKvahReading, "KVAH", readingValidationMap,meterReadRemark, sPointId, register, currReadDateTime, saID);
				if(!validatiosnPass) {
					return readingValidationMap;
				}
			} else {
				logger.info("*** previousKvahReading/currentKvahReading or both not available ***" );
			}	
			
			readingValidationMap.put("PASS", "OK");
			
			return readingValidationMap;
			}
		
		public boolean validateRegisterRead(BigDecimal previousRegisterRead,BigDecimal currentRegisterRead,String uom,Map<String, String> readingValidationMap,String currMeterReadRemark,
											ServicePoint_Id spID, Register reg,DateTime readDateTime,ServiceAgreement_Id saID) {
			
			// Returns false exactly when a FAILD entry was put into the map.
			boolean validationPass = true;
			Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg, readDateTime,saID);
			logger.info("high value returned by the algorithm"+highLowValueMap.get("High Consumption"));
			System.out.println();
			logger.info("low value returned by the algorithm"+highLowValueMap.get("Low Consumption"));
			BigDecimal highValueOfRegister = (BigDecimal) (highLowValueMap.get("High Consumption"));
			BigDecimal lowValueOfRegister = (BigDecimal) (highLowValueMap.get("Low Consumption"));
			// The limits are written into the caller's map before any check, so they are there on
			// a pass as well as on a failure. A later register overwrites the values of an earlier
			// one.
			readingValidationMap.put("High Consumption",highValueOfRegister.toString());
			readingValidationMap.put("Low Consumption",lowValueOfRegister.toString());
			BigDecimal consumptionOfRegister = new BigDecimal("0");	
			
			/* largest value the register can show, e.g. 9999 for four digits left */
			int digitIndex = 0;
			String scale = "";
	        for (digitIndex=0; digitIndex<reg.getNumberOfDigitsLeft().intValue(); digitIndex++) {
	            scale = scale + "9";
	        }
	        BigDecimal fullScale = new BigDecimal(scale);
	        
	        /* a current read below the previous read is treated as a register rollover */
			if (("RC".equalsIgnoreCase(currMeterReadRemark) &&(currentRegisterRead.compareTo(previousRegisterRead) < 0))
					|| currentRegisterRead.compareTo(previousRegisterRead) < 0) {
				consumptionOfRegister = fullScale.subtract(previousRegisterRead).add(currentRegisterRead)
						.add(new BigDecimal("1"));
			} else {
				consumptionOfRegister = currentRegisterRead.subtract(previousRegisterRead);
			}
			
			/* check for zero consumption irrespective of time */
			if (previousRegisterRead.equals(currentRegisterRead)) {
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM",uom);
			} else if (consumptionOfRegister.compareTo(lowValueOfRegister) <0) {
				logger.info("*** 3 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
				readingValidationMap.put("UOM",uom);
			} else if (consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
				logger.info("*** 4 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
				readingValidationMap.put("UOM",uom);
				
			}
			return validationPass;
		} 
		
		/**
		 * Immutable holder for a previous read. As a non-static inner class it needs an instance
		 * of CmCommonUtilsPreAdt to be created.
		 */
		public class MeterReadingInfo {
			
			private MeterRead_Id prevMrId;
			private BigDecimal prevRead;
			private UnitOfMeasure_Id uomCD;
			private DateTime prevReadDttm;
			private MeterConfiguration_Id meterConfigId;
			private Date endDate;
			

			public MeterReadingInfo(MeterRead_Id prevMrId, BigDecimal prevRead, UnitOfMeasure_Id uomCD, DateTime prevReadDttm,MeterConfiguration_Id meterConfigId, Date endDate) {
				super();
				this.prevMrId = prevMrId;
				this.prevRead = prevRead;
				this.uomCD = uomCD;
				this.prevReadDttm = prevReadDttm;
				this.meterConfigId = meterConfigId;
				this.endDate = endDate;				
			}
			
			public Date getEndDate() {				
				return endDate;
			}

			public MeterConfiguration_Id getMeterConfigId() {
				return meterConfigId;
			}

			public MeterRead_Id getPrevMrId() {
				return prevMrId;
			}

			public BigDecimal getPrevRead() {
				return prevRead;
			}

			public DateTime getPrevReadDttm() {
				return prevReadDttm;
			}

			public UnitOfMeasure_Id getUomCD() {
				return uomCD;
			}
			
		}//end of MeterReadingInfo inner class
		
		/**
		 * Same register checks as currentPreviousReadingsValidations but with no remark screening.
		 * Status and remarks are checked separately in currentPreviousRemarksValidations.
		 */
		public Map<String, String> currentPreviousReadsValidations(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, BigDecimal previousKwhReading, BigDecimal previousKvahReading,String currReadRemarks) {
				
				Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
				Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
				Map<String, String> readingValidationMap = new HashMap(4);
				logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
				// In this method the spID entry is taken as a ServicePoint entity, not an ID.
				ServicePoint sPoint = (ServicePoint)sPointIdsAId.get("spID");
				ServicePoint_Id sPointId = sPoint.getId();
				ServiceAgreement_Id saID = (ServiceAgreement_Id)sPointIdsAId.get("saID");
				if ((!(isNull(previousKwhReading)) && !(isNull(currentKwhReading)))) {
					logger.info("value of the register is:"+currentReadingInfoMap.get("RegKwhId"));
					// Here the RegKwhId entry is taken as a register read ID, and its register is
					// found through the read's DTO.
					RegisterRead_Id registerReadId = (RegisterRead_Id)(currentReadingInfoMap.get("RegKwhId"));
					Register_Id regId = ((RegisterRead) registerReadId.getEntity()).getDTO().getRegisterId();
					DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
					Register register = (Register)regId.getEntity();
					boolean validatiosnPass = validateRegisterRead(previousKwhReading, currentKwhReading, "KWH", readingValidationMap,currReadRemarks, sPointId, register, currReadDateTime, saID);
					if(!validatiosnPass) {
						return readingValidationMap;
					}
				} else {
					logger.info("*** previousKwhReading/currentKwhReading or both not available ***" );
				}
				
				if ((!(isNull(previousKvahReading)) && !(isNull(currentKvahReading)))) {
					RegisterRead_Id registerReadId = (RegisterRead_Id)(currentReadingInfoMap.get("RegKvahId"));
					Register_Id regId = ((RegisterRead) registerReadId.getEntity()).getDTO().getRegisterId();
					DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
					Register register = (Register)regId.getEntity();
					boolean validatiosnPass = validateRegisterRead(previousKvahReading, currentKvahReading, "KVAH", readingValidationMap,currReadRemarks, sPointId, register, currReadDateTime, saID);
					if(!validatiosnPass) {
						return readingValidationMap;
					}
				} else {
					logger.info("*** previousKvahReading/currentKvahReading or both not available ***" );
				}	
				
				readingValidationMap.put("PASS", "OK");
				
				return readingValidationMap;
				}
		
		/**
		 * Checks only the remark and never the readings. PASS is returned both for an active meter
		 * with no blocking remark and for any meter whose status is not A.
		 */
		public Map<String, String> currentPreviousRemarksValidations(MeterRead_Id currentMrId,String meterReadRemark) {
			
			//first check for the remarks
			
			MeterStatusLookup meterStatusLookup =  ((MeterRead)currentMrId.getEntity()).getMeterConfiguration().getMeter().getMeterStatus();
			logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
			logger.info("*** current meterReadRemark ***" + meterReadRemark);	
			Map<String, String> readingValidationMap = new HashMap(2);
			if("A".equalsIgnoreCase(meterStatusLookup.value().trim())) {
				if("PL".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Premise Lock");
					return readingValidationMap;
				}
				if("ANT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Address Not Traceable");
					return readingValidationMap;
				}
				if("RNT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Reading not taken");
					return readingValidationMap;
				}
				if("GB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken");
					return readingValidationMap;
				}
				if("MB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt");
					return readingValidationMap;
				}
				if("MDS".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop");
					return readingValidationMap;
				}
				if("MF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Faulty");
					return readingValidationMap;
				}
				if("HOLE".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body");
					return readingValidationMap;
				}
				if("MNF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Site Found-Meter Not Found");
					return readingValidationMap;
				}
				if("MC".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Change");
					return readingValidationMap;
				}
				if("GBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken No Read");
					return readingValidationMap;
				}
				if("MBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt No Read");
					return readingValidationMap;
				}
				if("MDSN".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop No Read");
					return readingValidationMap;
				}
				if("HONR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body No Read");
					return readingValidationMap;
				}
				readingValidationMap.put("PASS", "OK");
				return readingValidationMap;
			}
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
			
		}
		
}
