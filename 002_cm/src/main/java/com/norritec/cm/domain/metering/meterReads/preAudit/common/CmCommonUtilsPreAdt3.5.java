package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Map;

// Collects time-of-use register reads from a meter read into a map, for both the
// seven-period and eight-period TOD layouts, and validates a pair of register readings for one TOD.
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);
	
	// pre audit logic
		// for get the Tods Reading register with value and ID
		public Map<String, Object> getTodsRegReadValueAndId(MeterRead_Id mrId) {
			logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			MeterReadRegisterReads meterReadRegisterReads=mrId.getEntity().getRegisterReads();
			BigDecimal mrKwhTod1=BigDecimal.ZERO,mrKwhTod2=BigDecimal.ZERO,mrKwhTod3=BigDecimal.ZERO,mrKwhTod34=BigDecimal.ZERO,mrKwhTod4=BigDecimal.ZERO,
					mrKwhTod5=BigDecimal.ZERO,mrKwhTod6=BigDecimal.ZERO,mrKwhTod7=BigDecimal.ZERO,mrKvahTod1=BigDecimal.ZERO,mrKvahTod2=BigDecimal.ZERO,mrKvahTod3=BigDecimal.ZERO,
					mrKvahTod4=BigDecimal.ZERO,mrKvahTod5=BigDecimal.ZERO,mrKvahTod6=BigDecimal.ZERO,mrKvahTod7=BigDecimal.ZERO,mrKvahTod8=BigDecimal.ZERO;
			RegisterRead_Id kwhTod1Rd_Id=null,kwhTod2Rd_Id=null,kwhTod3Rd_Id=null,kwhTod34Rd_Id=null,kwhTod4Rd_Id=null,kwhTod5Rd_Id=null,kwhTod6Rd_Id=null,kwhTod7Rd_Id=null,
					kwhTod8Rd_Id=null,kvahTod1Rd_Id=null,kvahTod2Rd_Id=null,kvahTod3Rd_Id=null,kvahTod4Rd_Id=null,kvahTod5Rd_Id=null,kvahTod6Rd_Id=null,kvahTod7Rd_Id=null,kvahTod8Rd_Id=null;
			Map<String,Object> todsMap=new HashMap<>(6);
			// Registers with another unit of measure, or with no time-of-use id, are skipped. Ids
			// are trimmed but compared case-sensitively. If two registers share a UOM and TOD, the
			// one read later overwrites the earlier entry.
			for (RegisterRead read : meterReadRegisterReads) {
				if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();  kwhTod1Rd_Id=read.getId();
						// "readID" holds the meter read entity and is put only when at least one
						// register matches. A meter read with no matching register returns an
						// empty map.
						todsMap.put("KwhRdTod1", mrKwhTod1); todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading(); kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2); todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading(); kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3); todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod4=read.getRegisterReading(); kwhTod4Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod4); todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading(); kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5); todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading(); kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6); todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading(); kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7); todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
				}}}
				else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
						if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod1=read.getRegisterReading(); kvahTod1Rd_Id=read.getId();
							todsMap.put("KvahRdTod1", mrKvahTod1); todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod2=read.getRegisterReading(); kvahTod2Rd_Id=read.getId();
							todsMap.put("KvahRdTod2", mrKvahTod2); todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod3=read.getRegisterReading(); kvahTod3Rd_Id=read.getId();
							todsMap.put("KvahRdTod3", mrKvahTod3); todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod4=read.getRegisterReading(); kvahTod4Rd_Id=read.getId();
							todsMap.put("KvahRdTod4", mrKvahTod4); todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod5=read.getRegisterReading(); kvahTod5Rd_Id=read.getId();
							todsMap.put("KvahRdTod5", mrKvahTod5); todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod6=read.getRegisterReading(); kvahTod6Rd_Id=read.getId();
							todsMap.put("KvahRdTod6", mrKvahTod6); todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod7=read.getRegisterReading(); kvahTod7Rd_Id=read.getId();
							todsMap.put("KvahRdTod7", mrKvahTod7); todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
					}}}
			}
			logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			return todsMap;
		}
		
		
		/**
		 * Same scan as the seven-period method, except that "08-18" is split into "08-17:30" and
		 * "17:30-18". It accepts only "08-17:30", so a register tagged "08-18" is ignored here.
		 */
		public Map<String, Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId) {
			// Both methods log under the getTodsRegReadValueAndId label, so their start and end
			// lines cannot be told apart by that text.
			logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			MeterReadRegisterReads meterReadRegisterReads=mrId.getEntity().getRegisterReads();
			BigDecimal mrKwhTod1=BigDecimal.ZERO,mrKwhTod2=BigDecimal.ZERO,mrKwhTod3=BigDecimal.ZERO,mrKwhTod34=BigDecimal.ZERO,mrKwhTod4=BigDecimal.ZERO,
					mrKwhTod5=BigDecimal.ZERO,mrKwhTod6=BigDecimal.ZERO,mrKwhTod7=BigDecimal.ZERO,mrKwhTod8=BigDecimal.ZERO,mrKvahTod1=BigDecimal.ZERO,mrKvahTod2=BigDecimal.ZERO,mrKvahTod3=BigDecimal.ZERO,
					mrKvahTod34=BigDecimal.ZERO,mrKvahTod4=BigDecimal.ZERO,mrKvahTod5=BigDecimal.ZERO,mrKvahTod6=BigDecimal.ZERO,mrKvahTod7=BigDecimal.ZERO,mrKvahTod8=BigDecimal.ZERO;
			RegisterRead_Id kwhTod1Rd_Id=null,kwhTod2Rd_Id=null,kwhTod3Rd_Id=null,kwhTod34Rd_Id=null,kwhTod4Rd_Id=null,kwhTod5Rd_Id=null,kwhTod6Rd_Id=null,kwhTod7Rd_Id=null,
					kwhTod8Rd_Id=null,kvahTod1Rd_Id=null,kvahTod2Rd_Id=null,kvahTod3Rd_Id=null,kvahTod34Rd_Id=null,kvahTod4Rd_Id=null,kvahTod5Rd_Id=null,kvahTod6Rd_Id=null,
					kvahTod7Rd_Id=null,kvahTod8Rd_Id=null;
			Map<String,Object> todsMap=new HashMap<>(6);
			for (RegisterRead read : meterReadRegisterReads) {
				if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();  kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1); todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading(); kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2); todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading(); kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3); todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod34=read.getRegisterReading(); kwhTod34Rd_Id=read.getId();
						// In the eight-period layout the "17:30-18" slot is stored under the Tod4
						// keys, so every later slot sits one key higher than in the seven-period
						// map. For example, "18-18:30" is KwhRdTod5 here but KwhRdTod4 there, and
						// "21-22" is Tod8 here but Tod7 there.
						todsMap.put("KwhRdTod4", mrKwhTod34); todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id); todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading(); kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5); todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading(); kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6); todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading(); kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7); todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod8=read.getRegisterReading(); kwhTod8Rd_Id=read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8); todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id); todsMap.put("readID", mrId.getEntity());
				}}}
				else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
						if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod1=read.getRegisterReading(); kvahTod1Rd_Id=read.getId();
							todsMap.put("KvahRdTod1", mrKvahTod1); todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod2=read.getRegisterReading(); kvahTod2Rd_Id=read.getId();
							todsMap.put("KvahRdTod2", mrKvahTod2); todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod3=read.getRegisterReading(); kvahTod3Rd_Id=read.getId();
							todsMap.put("KvahRdTod3", mrKvahTod3); todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod34=read.getRegisterReading(); kvahTod34Rd_Id=read.getId();
							todsMap.put("KvahRdTod4", mrKvahTod34); todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod5=read.getRegisterReading(); kvahTod5Rd_Id=read.getId();
							todsMap.put("KvahRdTod5", mrKvahTod5); todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod6=read.getRegisterReading(); kvahTod6Rd_Id=read.getId();
							todsMap.put("KvahRdTod6", mrKvahTod6); todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod7=read.getRegisterReading(); kvahTod7Rd_Id=read.getId();
							todsMap.put("KvahRdTod7", mrKvahTod7); todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							  mrKvahTod8=read.getRegisterReading(); kvahTod8Rd_Id=read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8); todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id); todsMap.put("readID", mrId.getEntity());
					}}}
			}
			logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			return todsMap;
		}
		
		
		
		
		
		/**
		 * Checks one TOD register pair, in order: zero, negative, below 50, above 100000. The
		 * first rule that matches sets the result and the failure entries. Both readings and the
		 * map must be non-null, or subtract or put throws.
		 */
		public boolean regReadValidation(BigDecimal previousTodRegRead,BigDecimal currentTodRegRead,String uom,String tod, Map<String, String> todValidationMap) {
			boolean validationPass=true;
			BigDecimal highValueOfRegister=BigDecimal.valueOf(100000);
			BigDecimal lowValueOfRegister=BigDecimal.valueOf(50);
			// The difference is computed before any branch, so a null reading fails here even when
			// the values would have been equal.
			BigDecimal consumptionOfTodReg=(currentTodRegRead.subtract(previousTodRegRead));
			// Exact equality is tested first so that a zero difference is reported as "Zero
			// Consumption" rather than "Low Consumption". If equals reports two equal readings as
			// different, the difference is still zero, which is below 50, so the pair still fails,
			// but as "Low Consumption".
			if (previousTodRegRead.equals(currentTodRegRead)) {
				validationPass=false;
				// Callers read the failure under the key "FAILD" exactly as spelled. One map
				// reused across several calls keeps only the last failure, because each failure
				// overwrites the same three keys.
				todValidationMap.put("FAILD", "Zero Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (previousTodRegRead.compareTo(currentTodRegRead)>0 ) {
				validationPass=false;
				todValidationMap.put("FAILD", "Negative Usage");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (consumptionOfTodReg.compareTo(lowValueOfRegister)<0) {
				validationPass=false;
				todValidationMap.put("FAILD", "Low Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (consumptionOfTodReg.compareTo(highValueOfRegister)>0) {
				logger.info("*** 4 ***");
				validationPass=false;
				todValidationMap.put("FAILD", "High Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}
			// A passing pair leaves the map untouched, so entries from an earlier failing call
			// remain.
			return validationPass;
		}
		

}
