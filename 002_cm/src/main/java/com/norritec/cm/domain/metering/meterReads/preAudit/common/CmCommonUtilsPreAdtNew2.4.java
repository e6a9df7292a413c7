package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Pre-audit checks on register reads. Results go into a String map: "FAILD" holds the failed
 * criterion, "UOM" the unit, "PASS" the pass reason, and "KWHCONS"/"KVAHCONS" the consumption.
 */
public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsPreAdtNew2.class);
	/**
	 * Returns false only when consumption is zero, below the low bound or above the high bound. In
	 * that case the reason is put under "FAILD" and also written to the CmChkPradtRd record for
	 * this unit's register.
	 */
	public boolean validateRegisterRead(CmChkPradtRd_Id rdId,MeterRead_Id currentMrId,BigDecimal previousRegisterRead, BigDecimal currentRegisterRead,
			String uom, Map<String, String> readingValidationMap,String currMeterReadRemark, ServicePoint_Id spID, Register reg, DateTime readDateTime, ServiceAgreement_Id saID,
			MeterReadingInfo meterReadingInfoForLastBill,int rowCountForFirstBill) {
		boolean validationPass = true;

		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		
		logger.info(new StringBuilder("high value returned by the algorithm")
				.append(highLowValueMap.get("High Consumption")).toString());
		System.out.println();
		logger.info(new StringBuilder("low value returned by the algorithm")
				.append(highLowValueMap.get("Low Consumption")).toString());
		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		readingValidationMap.put("High Consumption",
				highValueOfRegister.toString());
		readingValidationMap.put("Low Consumption",
				lowValueOfRegister.toString());
		BigDecimal consumptionOfRegister = new BigDecimal("0");
		int digit=0;
		String scale="";
		// Full scale is one less than the register's range. For example, 5 digits left gives
		// "99999".
		for(digit=0;digit<reg.getNumberOfDigitsLeft().intValue();digit++)
		{
			scale=new StringBuilder(String.valueOf(scale)).append("9").toString();
		}

		BigDecimal fullScale=new BigDecimal(scale);
		// a lower current read means the register rolled over past its full scale
		if("RC".equalsIgnoreCase(currMeterReadRemark) && currentRegisterRead.compareTo(previousRegisterRead)<0 || currentRegisterRead.compareTo(previousRegisterRead)<0)
				{
			// Example: full scale 99999, previous 99990, current 5 gives 99999 - 99990 + 5 + 1 =
			// 15. The +1 counts the step from 99999 back to 0.
			consumptionOfRegister =fullScale.subtract(previousRegisterRead).add(currentRegisterRead).add(new BigDecimal("1"));
				}
		else
		{
			consumptionOfRegister = currentRegisterRead.subtract(previousRegisterRead);
		}
		
		// The multiplying factor is applied here, to the new meter's consumption only. Old-meter
		// consumption is multiplied by its own register's factor before it is added.
		consumptionOfRegister = consumptionOfRegister.multiply(getMultiplyingFactor(((ServicePoint) spID.getEntity()), reg));
		
		
		// The meter-change handling runs only when there is no last-bill read info and
		// rowCountForFirstBill is positive.
		if (isNull(meterReadingInfoForLastBill) && rowCountForFirstBill>0) {
			BigDecimal consumptionOld = new BigDecimal("0");
			BigDecimal read = new BigDecimal("0");
			BigDecimal readOld = new BigDecimal("0");
			MeterStatusLookup mtrStatus = MeterStatusLookup.constants.RETIRED;
			MeterRead_Id mrIdRemovalOld = null, mrIdOld = null;
			MeterConfiguration_Id mtrConfigOld = null;
			Map<String, Object> ReadingInfoMap1 = null;
			StringBuffer qryBuff = new StringBuffer("");
			// Newest removal first, and only the first row is used, so only the most recently
			// removed meter configuration on this service point is considered.
			qryBuff.append(" select MTR_CONFIG_ID , REMOVAL_MR_ID from CI_SP_MTR_HIST where ");
			qryBuff.append(" SP_ID=:spId and REMOVAL_DTTM is not Null order by REMOVAL_DTTM desc ");
			PreparedStatement qry = createPreparedStatement(qryBuff.toString());
			qry.bindId("spId", spID);
			if (notNull(qry.firstRow())) {
				String mtrConfig = qry.firstRow().getString(
						"MTR_CONFIG_ID");
				mtrConfigOld = new MeterConfiguration_Id(mtrConfig);
				String mrIdRemoval = qry.firstRow().getString(
						"REMOVAL_MR_ID");
				mrIdRemovalOld = new MeterRead_Id(mrIdRemoval);
				Meter previousMtr=mtrConfigOld.getEntity().getMeter();
				mtrStatus =previousMtr.getMeterStatus();
				// An active old meter adds its consumption to the new meter's. Otherwise the read
				// passes as "Previous Meter Faulty" and returns true at once. That return skips
				// the KWHCONS/KVAHCONS entries and the record update.
				if(mtrStatus.isActive())
				{
					logger.info("***Emtered Into Meter Changed Case -Old Meter Consumption ***");
					Map<String, Object> ReadingInfoMap = getRegisterReadValues(mrIdRemovalOld);
					
					// KWH CONSUMPTION OF OLD METER //
					if((!isNull(ReadingInfoMap.get("RegKwhId"))) && "KWH".equalsIgnoreCase(uom)){
						logger.info("*** Old Meter KWH COnsumption ***");
						read=(BigDecimal) ReadingInfoMap.get("KWHReading");
						RegisterRead_Id kwhId=(RegisterRead_Id) ReadingInfoMap.get("RegKwhId");
						Register registerold=kwhId.getEntity().getRegister();
						// The old meter's starting read comes from its last read details. If there
						// are none, it comes from the service point meter event.
						MeterReadingInfo meterReadingInfo = getLastOldMeterReadDetails(mtrConfigOld,mrIdRemovalOld);
						if(notNull(meterReadingInfo))
						{
						mrIdOld = meterReadingInfo.getPrevMrId();
						ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						else
						{
							mrIdOld=getPrevMeterReadfromSpMtrEvt(mtrConfigOld);
							ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						// When no starting read map is found, readOld stays 0, so the whole
						// removal read counts as consumption.
						if(notNull(ReadingInfoMap1)){
							readOld=(BigDecimal) ReadingInfoMap1.get("KWHReading");
						}
						consumptionOld=getConsumptionRNC(mrIdOld, registerold, readOld, read);
						BigDecimal consumpMF= (consumptionOld.multiply(getMultiplyingFactor(((ServicePoint) spID.getEntity()), registerold)));
						consumptionOfRegister=consumptionOfRegister.add(consumpMF);
					}
					// KVAH CONSUMPTION OF OLD METER //
					else if((!isNull(ReadingInfoMap.get("RegKvahId"))) && "KVAH".equalsIgnoreCase(uom)){
						logger.info("*** Old Meter KVAH COnsumption ***");
						read=(BigDecimal) ReadingInfoMap.get("KVAHReading");
						RegisterRead_Id kvahId=(RegisterRead_Id) ReadingInfoMap.get("RegKvahId");
						Register registerold=kvahId.getEntity().getRegister();
						MeterReadingInfo meterReadingInfo = getLastOldMeterReadDetails(mtrConfigOld,mrIdRemovalOld);
						if(notNull(meterReadingInfo))
						{
						mrIdOld = meterReadingInfo.getPrevMrId();
						ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						else
						{
							mrIdOld=getPrevMeterReadfromSpMtrEvt(mtrConfigOld);
							ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						if(notNull(ReadingInfoMap1)){
							readOld=(BigDecimal) ReadingInfoMap1.get("KVAHReading");
						}
						consumptionOld=getConsumptionRNC(mrIdOld, registerold, readOld, read);
						BigDecimal consumpMF= (consumptionOld.multiply(getMultiplyingFactor(((ServicePoint) spID.getEntity()), registerold)));
						consumptionOfRegister=consumptionOfRegister.add(consumpMF);
					}
					
					// CHECK VALIDATION OF LOW, HIGH OR ZERO CONSUMPTION
					if (consumptionOfRegister.compareTo(lowValueOfRegister) < 0
							&& !consumptionOfRegister.equals(new BigDecimal("0"))) {
						logger.info("*** 3 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "Low Consumption");
						readingValidationMap.put("UOM", uom);
					} else if (consumptionOfRegister
							.compareTo(highValueOfRegister) > 0) {
						logger.info("*** 4 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "High Consumption");
						readingValidationMap.put("UOM", uom);
					} else if (consumptionOfRegister.equals(new BigDecimal("0"))) {
						logger.info("*** 4 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "Zero Consumption");
						readingValidationMap.put("UOM", uom);
					}
				}
				else{
					readingValidationMap.put("PASS", "Previous Meter Faulty");
					return validationPass;
				}
			}
			else if (previousRegisterRead.equals(currentRegisterRead)){
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM", uom);
			}
			
			else if (consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** 3 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
				readingValidationMap.put("UOM", uom);
			} else if (consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
				logger.info("*** 4 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
				readingValidationMap.put("UOM", uom);
			}
		}
		else {
			if (previousRegisterRead.equals(currentRegisterRead)){
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM", uom);
			}
			else if (consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** 3 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
				readingValidationMap.put("UOM", uom);
			} else if (consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
				logger.info("*** 4 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
				readingValidationMap.put("UOM", uom);
			}

		}

		// toBigInteger drops any fractional part, so the consumption stored in the map is
		// truncated.
		BigInteger consump = consumptionOfRegister.toBigInteger();
		if("KWH".equalsIgnoreCase(uom)){
			readingValidationMap.put("KWHCONS", consump.toString());
		}
		else if ("KVAH".equalsIgnoreCase(uom)){
			readingValidationMap.put("KVAHCONS", consump.toString());
		}
		// Both register read ids are looked up, but only the one matching uom is used. The one
		// used must be present whenever validation fails.
		Map<String, Object> currentReadingMap = getRegisterReadValues(currentMrId);
		RegisterRead_Id kwhRead_Id=(RegisterRead_Id) currentReadingMap.get("RegKwhId");
		RegisterRead_Id kvahRead_Id=(RegisterRead_Id) currentReadingMap.get("RegKvahId");
		if (!validationPass) {
			CmChkPradtRd_DTO pradtRd_DTO=rdId.getEntity().getDTO();
			if("KWH".equalsIgnoreCase(uom)){
				pradtRd_DTO.setPreAdtCritKwh(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegReadKwhId(kwhRead_Id.getIdValue().trim());
			}
			else if ("KVAH".equalsIgnoreCase(uom)){
				pradtRd_DTO.setPreAdtCritKvah(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegRdKvahId(kvahRead_Id.getIdValue().trim());
			}
			// The DTO is written back so the failed criterion and register read id are kept on the
			// record.
			rdId.getEntity().setDTO(pradtRd_DTO);
		}
		return validationPass;
	}
	
	/**
	 * Consumption from initialRead to finalRead for the old meter, including rollover past full
	 * scale. No multiplying factor is applied here; the caller does that.
	 */
	private BigDecimal getConsumptionRNC(MeterRead_Id mrIdOld,Register reg,BigDecimal initialRead,BigDecimal finalRead){
		BigDecimal consumptionOld = new BigDecimal("0");
		MeterReadRemark oldMeterReadRemark1=null;
		MeterReadRemarks meterReadRemarks= mrIdOld.getEntity().getRemarks();
		// Only the first remark is read. With no remarks the remark stays null and the plain
		// comparison decides rollover.
		for(MeterReadRemark readRemark:meterReadRemarks){
			oldMeterReadRemark1=readRemark;
			break;
		}
		String oldMeterReadRemark = null;
		if(!isNull(oldMeterReadRemark1))
		{
			oldMeterReadRemark=oldMeterReadRemark1.fetchIdMeterReaderRemark().getId().getIdValue().trim();
		}
		int digit=0;
		String fscale="";
		for(digit=0;digit<reg.getNumberOfDigitsLeft().intValue();digit++)
		{
			fscale=new StringBuilder(String.valueOf(fscale)).append("9").toString();
		}
		BigDecimal fullScaleD=new BigDecimal(fscale);
		// a lower final read means the register rolled over past its full scale
		if("RC".equalsIgnoreCase(oldMeterReadRemark) && finalRead.compareTo(initialRead)<0 || finalRead.compareTo(initialRead)<0){
			consumptionOld= fullScaleD.subtract(initialRead).add(finalRead).add(new BigDecimal("1"));
		}
		else
		{
		consumptionOld = finalRead.subtract(initialRead);
		}
		return consumptionOld;
	}
	
	/**
	 * Read details of a previous meter read. It is an inner class, so instances need an enclosing
	 * CmCommonUtilsPreAdtNew2.
	 */
	public class MeterReadingInfo {
		private MeterRead_Id prevMrId;
		private BigDecimal prevRead;
		private UnitOfMeasure_Id uomCD;
		private DateTime prevReadDttm;
		private MeterConfiguration_Id meterConfigId;
		private Date endDate;
		public MeterReadingInfo(MeterRead_Id prevMrId, BigDecimal prevRead,
				UnitOfMeasure_Id uomCD, DateTime prevReadDttm,
				MeterConfiguration_Id meterConfigId, Date endDate) {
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
	}
	/**
	 * KWH is validated before KVAH, and both write into one map. A KWH high-consumption failure
	 * returns at once and skips KVAH. Other KWH failures go on to KVAH, which can overwrite
	 * "FAILD" and "UOM".
	 */
	public Map<String, String> currentPreviousReadsValidations(CmChkPradtRd_Id rdId,MeterRead_Id currentMrId,
			BigDecimal currentKwhReading,BigDecimal currentKvahReading,BigDecimal previousKwhReading,BigDecimal previousKvahReading,String currReadRemarks, MeterReadingInfo meterReadingInfoForLastBill,int rowCountForFirstBill){
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
		Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
		Map<String, String> readingValidationMap = new HashMap<String, String>(
				4);
		

		logger.info(new StringBuilder("SP id object value returned is:")
				.append(sPointIdsAId.get("spID")).toString());
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		ServicePoint_Id sPointId = sPoint.getId();
		ServiceAgreement_Id saID = (ServiceAgreement_Id) sPointIdsAId.get("saID");
		
		// VALIDATION ON KWH//
		boolean validatiosnPass=true;
		// A unit is checked only when both its previous and current readings are present.
		// Otherwise it is logged and skipped.
		if(!isNull(previousKwhReading) && !isNull(currentKwhReading)){
			logger.info(new StringBuilder("value of the register is:").append(currentReadingInfoMap.get("RegKwhId")).toString());
			RegisterRead_Id registerReadId=(RegisterRead_Id) currentReadingInfoMap.get("RegKwhId");
			Register_Id regId=registerReadId.getEntity().getDTO().getRegisterId();
			DateTime currReadDateTime=(DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register=(Register) regId.getEntity();	
			validatiosnPass=validateRegisterRead(rdId,currentMrId,previousKwhReading, currentKwhReading,"KWH",readingValidationMap,currReadRemarks, sPointId, register,currReadDateTime,saID, meterReadingInfoForLastBill, rowCountForFirstBill);
			if (!validatiosnPass) {
				// "FAILD" is always set when validateRegisterRead returns false, so this get is
				// not null.
				if(readingValidationMap.get("FAILD").equals("High Consumption"))
					return readingValidationMap;
			}
		}
		else{
			logger.info("*** previousKwhReading/currentKwhReading or both not available ***");
		}
		
		// VALIDATION ON KVAH//
		
		if(!isNull(previousKvahReading) && !isNull(currentKvahReading)){
			RegisterRead_Id registerReadId=(RegisterRead_Id) currentReadingInfoMap.get("RegKvahId");
			Register_Id regId=registerReadId.getEntity().getDTO().getRegisterId();
			DateTime currReadDateTime=(DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register=(Register) regId.getEntity();	
			validatiosnPass=validateRegisterRead(rdId,currentMrId,previousKvahReading, currentKvahReading,"KVAH",readingValidationMap,currReadRemarks, sPointId, register,currReadDateTime,saID, meterReadingInfoForLastBill, rowCountForFirstBill);
			if (!validatiosnPass) {
				return readingValidationMap;
			}
		}
		else{
			logger.info("*** previousKvahReading/currentKvahReading or both not available ***");
		}
		// validatiosnPass holds only the result of the last check that ran. When both units are
		// skipped it stays true, and "PASS" is set to "OK".
		if(validatiosnPass)
		readingValidationMap.put("PASS", "OK");
		
		return readingValidationMap;
	}

}
