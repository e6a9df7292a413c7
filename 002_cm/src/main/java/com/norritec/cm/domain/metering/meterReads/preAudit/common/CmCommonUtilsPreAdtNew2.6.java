package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * Pre-audit helpers that pull time-of-use register reads off a meter read and check the
 * consumption between two reads.
 */
public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory.getLogger(
			CmCommonUtilsPreAdtNew2.class);

	// Collects the time-of-use register read values and ids of a meter read, keyed by UOM and TOD slot
	public Map<String,Object> getTodsRegReadValueAndId(MeterRead_Id mrId){
		
		// The result holds only slots that matched, so an absent key means no register for that
		// unit and slot; callers must not assume every key exists. If two registers share a unit
		// and slot, the later one in iteration order overwrites the earlier.
		logger.info(new StringBuilder("").append("*** ").append("Start TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());

		// The id must resolve to a MeterRead entity, or this cast fails.
		MeterReadRegisterReads meterReadRegisterReads = ((MeterRead)mrId.getEntity()).getRegisterReads();

		BigDecimal mrKwhTod1 = new BigDecimal(0);
		BigDecimal mrKwhTod2= new BigDecimal(0);
		BigDecimal mrKwhTod3= new BigDecimal(0);
		BigDecimal mrKwhTod34= new BigDecimal(0);
		BigDecimal mrKwhTod4= new BigDecimal(0);
		BigDecimal mrKwhTod5= new BigDecimal(0);
		BigDecimal mrKwhTod6= new BigDecimal(0);
		BigDecimal mrKwhTod7= new BigDecimal(0);

		BigDecimal mrKvahTod1 = new BigDecimal(0);
		BigDecimal mrKvahTod2= new BigDecimal(0);
		BigDecimal mrKvahTod3= new BigDecimal(0);
		BigDecimal mrKvahTod4= new BigDecimal(0);
		BigDecimal mrKvahTod5= new BigDecimal(0);
		BigDecimal mrKvahTod6= new BigDecimal(0);
		BigDecimal mrKvahTod7= new BigDecimal(0);
		BigDecimal mrKvahTod8= new BigDecimal(0);

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod34Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;
		RegisterRead_Id kwhTod8Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;
		RegisterRead_Id kvahTod8Rd_Id = null;

		// Capacity is only a starting size. The map can grow to 29 entries: 7 slots times 2 units
		// times value and id, plus the read entity.
		Map<String,Object> todsMap  = new HashMap<>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			// The unit is matched exactly after trimming, so case counts; any unit other than KWH
			// or KVAH is ignored.
			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// Registers without a time-of-use id are skipped, as are ids that match none of
				// the seven slots.
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();
						kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						// The read entity is written on every match, so "readID" is present only
						// when at least one slot matched.
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading();
						kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading();
						kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod4=read.getRegisterReading();
						kwhTod4Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod4);
						todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading();
						kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading();
						kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading();
						kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;

			} else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod1=read.getRegisterReading();
						kvahTod1Rd_Id=read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2=read.getRegisterReading();
						kvahTod2Rd_Id=read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3=read.getRegisterReading();
						kvahTod3Rd_Id=read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod4=read.getRegisterReading();
						kvahTod4Rd_Id=read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod4);
						todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5=read.getRegisterReading();
						kvahTod5Rd_Id=read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6=read.getRegisterReading();
						kvahTod6Rd_Id=read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7=read.getRegisterReading();
						kvahTod7Rd_Id=read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;
			}
		}

		logger.info(new StringBuilder("").append("*** ").append("End TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());
		return todsMap;
	}

	/**
	 * Same lookup as getTodsRegReadValueAndId, but for meters whose 08-18 period is split into
	 * 08-17:30 and 17:30-18, giving eight slots per unit. The logged start and end text is the
	 * same as in the seven-slot method.
	 */
	public Map<String,Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId){
		
		logger.info(new StringBuilder("").append("*** ").append("Start TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());

		MeterReadRegisterReads meterReadRegisterReads = ((MeterRead)mrId.getEntity()).getRegisterReads();

		BigDecimal mrKwhTod1 = new BigDecimal(0);
		BigDecimal mrKwhTod2= new BigDecimal(0);
		BigDecimal mrKwhTod3= new BigDecimal(0);
		BigDecimal mrKwhTod34= new BigDecimal(0);
		BigDecimal mrKwhTod4= new BigDecimal(0);
		BigDecimal mrKwhTod5= new BigDecimal(0);
		BigDecimal mrKwhTod6= new BigDecimal(0);
		BigDecimal mrKwhTod7= new BigDecimal(0);
		BigDecimal mrKwhTod8= new BigDecimal(0);

		BigDecimal mrKvahTod1 = new BigDecimal(0);
		BigDecimal mrKvahTod2= new BigDecimal(0);
		BigDecimal mrKvahTod3= new BigDecimal(0);
		BigDecimal mrKvahTod34= new BigDecimal(0);
		BigDecimal mrKvahTod4= new BigDecimal(0);
		BigDecimal mrKvahTod5= new BigDecimal(0);
		BigDecimal mrKvahTod6= new BigDecimal(0);
		BigDecimal mrKvahTod7= new BigDecimal(0);
		BigDecimal mrKvahTod8= new BigDecimal(0);

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod34Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;
		RegisterRead_Id kwhTod8Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod34Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;
		RegisterRead_Id kvahTod8Rd_Id = null;

		// Capacity is only a starting size; up to 33 entries can be stored (8 slots, 2 units,
		// value and id, plus the read entity).
		Map<String,Object> todsMap  = new HashMap<>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();
						kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading();
						kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading();
						kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// The 17:30-18 slot is stored under the Tod4 keys, so slots from 18-18:30
						// onward are numbered one higher than in the seven-slot method. For
						// example, 18-18:30 is KwhRdTod5 here but KwhRdTod4 there. Callers must
						// read the keys that match the method they called.
						mrKwhTod34=read.getRegisterReading();
						kwhTod34Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod34);
						todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading();
						kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading();
						kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading();
						kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod8=read.getRegisterReading();
						kwhTod8Rd_Id=read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8);
						todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;

			} else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod1=read.getRegisterReading();
						kvahTod1Rd_Id=read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2=read.getRegisterReading();
						kvahTod2Rd_Id=read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3=read.getRegisterReading();
						kvahTod3Rd_Id=read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod34=read.getRegisterReading();
						kvahTod34Rd_Id=read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod34);
						todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5=read.getRegisterReading();
						kvahTod5Rd_Id=read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6=read.getRegisterReading();
						kvahTod6Rd_Id=read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7=read.getRegisterReading();
						kvahTod7Rd_Id=read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod8=read.getRegisterReading();
						kvahTod8Rd_Id=read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8);
						todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;
			}
		}

		logger.info(new StringBuilder("").append("*** ").append("End TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());
		return todsMap;
	}

	/**
	 * Checks the consumption of one unit and slot between two reads. On failure it writes the
	 * reason, unit and slot into todValidationMap under "FAILD", "UOM" and "TOD", replacing any
	 * earlier values. On a pass the map is left untouched. Both reads must be non-null, because
	 * the subtraction runs before any check.
	 */
	public boolean regReadValidation(BigDecimal previousTodRegRead, BigDecimal currentTodRegRead, String uom, String tod, Map<String,String> todValidationMap){

		boolean validationPass=true;
		// Consumption bounds are inclusive. A reading of exactly 50 or exactly 100000 passes.
		BigDecimal highValueOfRegister = BigDecimal.valueOf(100000L);
		BigDecimal lowValueOfRegister = BigDecimal.valueOf(50L);
		// This difference is computed up front but used only by the low and high checks.
		BigDecimal consumptionOfTodReg = currentTodRegRead.subtract(previousTodRegRead);
		// The checks run in order and only the first failure is reported. Equal reads are caught
		// before the low check, which would otherwise report a difference of 0 as "Low
		// Consumption". The ICU BigDecimal equals also compares scale, so 10.0 against 10.00 skips
		// this branch and ends up as "Low Consumption".
		if(previousTodRegRead.equals(currentTodRegRead)) {
			validationPass=false;
			todValidationMap.put("FAILD", "Zero Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		} else if(previousTodRegRead.compareTo(currentTodRegRead)>0) {
			validationPass=false;
			todValidationMap.put("FAILD", "Negative Usage");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}else if(consumptionOfTodReg.compareTo(lowValueOfRegister)<0) {
			validationPass=false;
			todValidationMap.put("FAILD", "Low Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}else if(consumptionOfTodReg.compareTo(highValueOfRegister)>0) {
			logger.info("*** 4 ***");
			validationPass=false;
			todValidationMap.put("FAILD", "High Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}
		return validationPass;
	}
}
