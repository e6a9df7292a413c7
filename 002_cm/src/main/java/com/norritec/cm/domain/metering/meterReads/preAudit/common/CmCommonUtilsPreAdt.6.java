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
 * Pre-audit helper for meter reads. It extends GenericBusinessObject for getSystemDateTime and
 * isNull, and uses the ICU BigDecimal rather than java.math.BigDecimal, so every reading passed in
 * or returned here is of the ICU type.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);

	/**
	 * Builds a flat map of the time-of-use register reads on one meter read. Only registers whose
	 * unit of measure and TOU id both match a known code get keys, and a missing slot has no key
	 * at all. A caller doing get() on it receives null, not ZERO. If nothing matches, the map
	 * comes back empty and even "readID" is absent.
	 */
	public Map<String, Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId) {

		logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***" + getSystemDateTime().getTime());

		// The id is resolved to its entity here. A read id that resolves to nothing fails at this
		// point, before any map is built.
		MeterReadRegisterReads meterReadRegisterReads = ((MeterRead) mrId.getEntity()).getRegisterReads();
		// These locals only stage each value before it is put into the map and are never read
		// afterwards. The returned map is the sole output of the method.
		BigDecimal mrKwhTod1 = BigDecimal.ZERO, mrKwhTod2 = BigDecimal.ZERO, mrKwhTod3 = BigDecimal.ZERO,
				mrKwhTod34 = BigDecimal.ZERO, mrKwhTod4 = BigDecimal.ZERO, mrKwhTod5 = BigDecimal.ZERO,
				mrKwhTod6 = BigDecimal.ZERO, mrKwhTod7 = BigDecimal.ZERO, mrKwhTod8 = BigDecimal.ZERO;
		BigDecimal mrKvahTod1 = BigDecimal.ZERO, mrKvahTod2 = BigDecimal.ZERO, mrKvahTod3 = BigDecimal.ZERO,
				mrKvahTod34 = BigDecimal.ZERO, mrKvahTod4 = BigDecimal.ZERO, mrKvahTod5 = BigDecimal.ZERO,
				mrKvahTod6 = BigDecimal.ZERO, mrKvahTod7 = BigDecimal.ZERO, mrKvahTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwhTod1Rd_Id = null, kwhTod2Rd_Id = null, kwhTod3Rd_Id = null, kwhTod34Rd_Id = null,
				kwhTod4Rd_Id = null, kwhTod5Rd_Id = null, kwhTod6Rd_Id = null, kwhTod7Rd_Id = null, kwhTod8Rd_Id = null;
		RegisterRead_Id kvahTod1Rd_Id = null, kvahTod2Rd_Id = null, kvahTod3Rd_Id = null, kvahTod34Rd_Id = null,
				kvahTod4Rd_Id = null, kvahTod5Rd_Id = null, kvahTod6Rd_Id = null, kvahTod7Rd_Id = null,
				kvahTod8Rd_Id = null;
		RegisterRead_Id kwhiTod1Rd_Id = null, kwhiTod2Rd_Id = null, kwhiTod3Rd_Id = null, kwhiTod34Rd_Id = null,
				kwhiTod4Rd_Id = null, kwhiTod5Rd_Id = null, kwhiTod6Rd_Id = null, kwhiTod7Rd_Id = null,
				kwhiTod8Rd_Id = null;
		BigDecimal mrKwhiTod1 = BigDecimal.ZERO, mrKwhiTod2 = BigDecimal.ZERO, mrKwhiTod3 = BigDecimal.ZERO,
				mrKwhiTod34 = BigDecimal.ZERO, mrKwhiTod4 = BigDecimal.ZERO, mrKwhiTod5 = BigDecimal.ZERO,
				mrKwhiTod6 = BigDecimal.ZERO, mrKwhiTod7 = BigDecimal.ZERO, mrKwhiTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwheTod1Rd_Id = null, kwheTod2Rd_Id = null, kwheTod3Rd_Id = null, kwheTod34Rd_Id = null,
				kwheTod4Rd_Id = null, kwheTod5Rd_Id = null, kwheTod6Rd_Id = null, kwheTod7Rd_Id = null,
				kwheTod8Rd_Id = null;
		BigDecimal mrKwheTod1 = BigDecimal.ZERO, mrKwheTod2 = BigDecimal.ZERO, mrKwheTod3 = BigDecimal.ZERO,
				mrKwheTod34 = BigDecimal.ZERO, mrKwheTod4 = BigDecimal.ZERO, mrKwheTod5 = BigDecimal.ZERO,
				mrKwheTod6 = BigDecimal.ZERO, mrKwheTod7 = BigDecimal.ZERO, mrKwheTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvhiTod1Rd_Id = null, kvhiTod2Rd_Id = null, kvhiTod34Rd_Id = null, kvhiTod3Rd_Id = null,
				kvhiTod4Rd_Id = null, kvhiTod5Rd_Id = null, kvhiTod6Rd_Id = null, kvhiTod7Rd_Id = null,
				kvhiTod8Rd_Id = null;
		BigDecimal mrKvhiTod1 = BigDecimal.ZERO, mrKvhiTod2 = BigDecimal.ZERO, mrKvhiTod3 = BigDecimal.ZERO,
				mrKvhiTod34 = BigDecimal.ZERO, mrKvhiTod4 = BigDecimal.ZERO, mrKvhiTod5 = BigDecimal.ZERO,
				mrKvhiTod6 = BigDecimal.ZERO, mrKvhiTod7 = BigDecimal.ZERO, mrKvhiTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvheTod1Rd_Id = null, kvheTod2Rd_Id = null, kvheTod3Rd_Id = null, kvheTod34Rd_Id = null,
				kvheTod4Rd_Id = null, kvheTod5Rd_Id = null, kvheTod6Rd_Id = null, kvheTod7Rd_Id = null,
				kvheTod8Rd_Id = null;
		BigDecimal mrKvheTod1 = BigDecimal.ZERO, mrKvheTod2 = BigDecimal.ZERO, mrKvheTod3 = BigDecimal.ZERO,
				mrKvheTod34 = BigDecimal.ZERO, mrKvheTod4 = BigDecimal.ZERO, mrKvheTod5 = BigDecimal.ZERO,
				mrKvheTod6 = BigDecimal.ZERO, mrKvheTod7 = BigDecimal.ZERO, mrKvheTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwhsTod1Rd_Id = null, kwhsTod2Rd_Id = null, kwhsTod3Rd_Id = null, kwhsTod34Rd_Id = null,
				kwhsTod4Rd_Id = null, kwhsTod5Rd_Id = null, kwhsTod6Rd_Id = null, kwhsTod7Rd_Id = null,
				kwhsTod8Rd_Id = null;
		BigDecimal mrKwhsTod1 = BigDecimal.ZERO, mrKwhsTod2 = BigDecimal.ZERO, mrKwhsTod3 = BigDecimal.ZERO,
				mrKwhsTod34 = BigDecimal.ZERO, mrKwhsTod4 = BigDecimal.ZERO, mrKwhsTod5 = BigDecimal.ZERO,
				mrKwhsTod6 = BigDecimal.ZERO, mrKwhsTod7 = BigDecimal.ZERO, mrKwhsTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvhsTod1Rd_Id = null, kvhsTod2Rd_Id = null, kvhsTod3Rd_Id = null, kvhsTod34Rd_Id = null,
				kvhsTod4Rd_Id = null, kvhsTod5Rd_Id = null, kvhsTod6Rd_Id = null, kvhsTod7Rd_Id = null,
				kvhsTod8Rd_Id = null;
		BigDecimal mrKvhsTod1 = BigDecimal.ZERO, mrKvhsTod2 = BigDecimal.ZERO, mrKvhsTod3 = BigDecimal.ZERO,
				mrKvhsTod34 = BigDecimal.ZERO, mrKvhsTod4 = BigDecimal.ZERO, mrKvhsTod5 = BigDecimal.ZERO,
				mrKvhsTod6 = BigDecimal.ZERO, mrKvhsTod7 = BigDecimal.ZERO, mrKvhsTod8 = BigDecimal.ZERO;

		// The 6 is only an initial capacity hint. The map can hold many more entries: up to two
		// per unit and slot plus "readID".
		Map<String, Object> todsMap = new HashMap<>(6);

		// Collect the reading and register read id of each time-of-use register, keyed by unit of measure and TOD slot
		for (RegisterRead read : meterReadRegisterReads) {
			// Units are matched on the trimmed id value with exact, case-sensitive equality. Any
			// unit other than the eight listed (KWH, KVAH, KWHI, KWHE, KVHI, KVHE, KWHS, KVHS) is
			// skipped silently.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// A register with no time-of-use id is not a TOD register and contributes nothing,
				// even when its unit matches.
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					// The eight TOU id strings map to slots 1 to 8 in this order: 22-5:30,
					// 5:30-08, 08-17:30, 17:30-18, 18-18:30, 18:30-19, 19-21, 21-22. Every unit
					// branch below repeats the same order, so a new slot must be added to all
					// eight branches.
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1 = read.getRegisterReading();
						kwhTod1Rd_Id = read.getId();
						// Key pattern is "<Unit>RdTod<n>" for the reading and "Reg<Unit>Tod<n>Id"
						// for the RegisterRead_Id. If two reads share a unit and TOU id, the one
						// iterated last overwrites the earlier pair.
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						// "readID" holds the MeterRead entity itself, not its id. It is rewritten
						// on every match with the same value, so it is present exactly when at
						// least one TOD register matched.
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2 = read.getRegisterReading();
						kwhTod2Rd_Id = read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3 = read.getRegisterReading();
						kwhTod3Rd_Id = read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// The locals for this slot carry "34" in their names, but the map keys use
						// slot number 4. Callers must look up "...Tod4" for the 17:30-18 window.
						mrKwhTod34 = read.getRegisterReading();
						kwhTod34Rd_Id = read.getId();
						// The key says 4 while the variable says 34. Callers must read "KwhRdTod4"
						// and "RegKwhTod4Id" to get the 17:30-18 reading and its id.
						todsMap.put("KwhRdTod4", mrKwhTod34);
						todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5 = read.getRegisterReading();
						kwhTod5Rd_Id = read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6 = read.getRegisterReading();
						kwhTod6Rd_Id = read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7 = read.getRegisterReading();
						kwhTod7Rd_Id = read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod8 = read.getRegisterReading();
						kwhTod8Rd_Id = read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8);
						todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod1 = read.getRegisterReading();
						kvahTod1Rd_Id = read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2 = read.getRegisterReading();
						kvahTod2Rd_Id = read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3 = read.getRegisterReading();
						kvahTod3Rd_Id = read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod34 = read.getRegisterReading();
						kvahTod34Rd_Id = read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod34);
						todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5 = read.getRegisterReading();
						kvahTod5Rd_Id = read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6 = read.getRegisterReading();
						kvahTod6Rd_Id = read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7 = read.getRegisterReading();
						kvahTod7Rd_Id = read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod8 = read.getRegisterReading();
						kvahTod8Rd_Id = read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8);
						todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHI".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod1 = read.getRegisterReading();
						kwhiTod1Rd_Id = read.getId();
						todsMap.put("KwhiRdTod1", mrKwhiTod1);
						todsMap.put("RegKwhiTod1Id", kwhiTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod2 = read.getRegisterReading();
						kwhiTod2Rd_Id = read.getId();
						todsMap.put("KwhiRdTod2", mrKwhiTod2);
						todsMap.put("RegKwhiTod2Id", kwhiTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod3 = read.getRegisterReading();
						kwhiTod3Rd_Id = read.getId();
						todsMap.put("KwhiRdTod3", mrKwhiTod3);
						todsMap.put("RegKwhiTod3Id", kwhiTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod34 = read.getRegisterReading();
						kwhiTod34Rd_Id = read.getId();
						todsMap.put("KwhiRdTod4", mrKwhiTod34);
						todsMap.put("RegKwhiTod4Id", kwhiTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod5 = read.getRegisterReading();
						kwhiTod5Rd_Id = read.getId();
						todsMap.put("KwhiRdTod5", mrKwhiTod5);
						todsMap.put("RegKwhiTod5Id", kwhiTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod6 = read.getRegisterReading();
						kwhiTod6Rd_Id = read.getId();
						todsMap.put("KwhiRdTod6", mrKwhiTod6);
						todsMap.put("RegKwhiTod6Id", kwhiTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod7 = read.getRegisterReading();
						kwhiTod7Rd_Id = read.getId();
						todsMap.put("KwhiRdTod7", mrKwhiTod7);
						todsMap.put("RegKwhiTod7Id", kwhiTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod8 = read.getRegisterReading();
						kwhiTod8Rd_Id = read.getId();
						todsMap.put("KwhiRdTod8", mrKwhiTod8);
						todsMap.put("RegKwhiTod8Id", kwhiTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHE".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod1 = read.getRegisterReading();
						kwheTod1Rd_Id = read.getId();
						todsMap.put("KwheRdTod1", mrKwheTod1);
						todsMap.put("RegKwheTod1Id", kwheTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod2 = read.getRegisterReading();
						kwheTod2Rd_Id = read.getId();
						todsMap.put("KwheRdTod2", mrKwheTod2);
						todsMap.put("RegKwheTod2Id", kwheTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod3 = read.getRegisterReading();
						kwheTod3Rd_Id = read.getId();
						todsMap.put("KwheRdTod3", mrKwheTod3);
						todsMap.put("RegKwheTod3Id", kwheTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod34 = read.getRegisterReading();
						kwheTod34Rd_Id = read.getId();
						todsMap.put("KwheRdTod4", mrKwheTod34);
						todsMap.put("RegKwheTod4Id", kwheTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod5 = read.getRegisterReading();
						kwheTod5Rd_Id = read.getId();
						todsMap.put("KwheRdTod5", mrKwheTod5);
						todsMap.put("RegKwheTod5Id", kwheTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod6 = read.getRegisterReading();
						kwheTod6Rd_Id = read.getId();
						todsMap.put("KwheRdTod6", mrKwheTod6);
						todsMap.put("RegKwheTod6Id", kwheTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod7 = read.getRegisterReading();
						kwheTod7Rd_Id = read.getId();
						todsMap.put("KwheRdTod7", mrKwheTod7);
						todsMap.put("RegKwheTod7Id", kwheTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod8 = read.getRegisterReading();
						kwheTod8Rd_Id = read.getId();
						todsMap.put("KwheRdTod8", mrKwheTod8);
						todsMap.put("RegKwheTod8Id", kwheTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

			else if ("KVHI".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod1 = read.getRegisterReading();
						kvhiTod1Rd_Id = read.getId();
						todsMap.put("KvhiRdTod1", mrKvhiTod1);
						todsMap.put("RegKvhiTod1Id", kvhiTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod2 = read.getRegisterReading();
						kvhiTod2Rd_Id = read.getId();
						todsMap.put("KvhiRdTod2", mrKvhiTod2);
						todsMap.put("RegKvhiTod2Id", kvhiTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod3 = read.getRegisterReading();
						kvhiTod3Rd_Id = read.getId();
						todsMap.put("KvhiRdTod3", mrKvhiTod3);
						todsMap.put("RegKvhiTod3Id", kvhiTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod34 = read.getRegisterReading();
						kvhiTod34Rd_Id = read.getId();
						todsMap.put("KvhiRdTod4", mrKvhiTod34);
						todsMap.put("RegKvhiTod4Id", kvhiTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod5 = read.getRegisterReading();
						kvhiTod5Rd_Id = read.getId();
						todsMap.put("KvhiRdTod5", mrKvhiTod5);
						todsMap.put("RegKvhiTod5Id", kvhiTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod6 = read.getRegisterReading();
						kvhiTod6Rd_Id = read.getId();
						todsMap.put("KvhiRdTod6", mrKvhiTod6);
						todsMap.put("RegKvhiTod6Id", kvhiTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod7 = read.getRegisterReading();
						kvhiTod7Rd_Id = read.getId();
						todsMap.put("KvhiRdTod7", mrKvhiTod7);
						todsMap.put("RegKvhiTod7Id", kvhiTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod8 = read.getRegisterReading();
						kvhiTod8Rd_Id = read.getId();
						todsMap.put("KvhiRdTod8", mrKvhiTod8);
						todsMap.put("RegKvhiTod8Id", kvhiTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

			else if ("KVHE".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod1 = read.getRegisterReading();
						kvheTod1Rd_Id = read.getId();
						todsMap.put("KvheRdTod1", mrKvheTod1);
						todsMap.put("RegKvheTod1Id", kvheTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod2 = read.getRegisterReading();
						kvheTod2Rd_Id = read.getId();
						todsMap.put("KvheRdTod2", mrKvheTod2);
						todsMap.put("RegKvheTod2Id", kvheTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod3 = read.getRegisterReading();
						kvheTod3Rd_Id = read.getId();
						todsMap.put("KvheRdTod3", mrKvheTod3);
						todsMap.put("RegKvheTod3Id", kvheTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod34 = read.getRegisterReading();
						kvheTod34Rd_Id = read.getId();
						todsMap.put("KvheRdTod4", mrKvheTod34);
						todsMap.put("RegKvheTod4Id", kvheTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod5 = read.getRegisterReading();
						kvheTod5Rd_Id = read.getId();
						todsMap.put("KvheRdTod5", mrKvheTod5);
						todsMap.put("RegKvheTod5Id", kvheTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod6 = read.getRegisterReading();
						kvheTod6Rd_Id = read.getId();
						todsMap.put("KvheRdTod6", mrKvheTod6);
						todsMap.put("RegKvheTod6Id", kvheTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod7 = read.getRegisterReading();
						kvheTod7Rd_Id = read.getId();
						todsMap.put("KvheRdTod7", mrKvheTod7);
						todsMap.put("RegKvheTod7Id", kvheTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod8 = read.getRegisterReading();
						kvheTod8Rd_Id = read.getId();
						todsMap.put("KvheRdTod8", mrKvheTod8);
						todsMap.put("RegKvheTod8Id", kvheTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHS".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod1 = read.getRegisterReading();
						kwhsTod1Rd_Id = read.getId();
						todsMap.put("KwhsRdTod1", mrKwhsTod1);
						todsMap.put("RegKwhsTod1Id", kwhsTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod2 = read.getRegisterReading();
						kwhsTod2Rd_Id = read.getId();
						todsMap.put("KwhsRdTod2", mrKwhsTod2);
						todsMap.put("RegKwhsTod2Id", kwhsTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod3 = read.getRegisterReading();
						kwhsTod3Rd_Id = read.getId();
						todsMap.put("KwhsRdTod3", mrKwhsTod3);
						todsMap.put("RegKwhsTod3Id", kwhsTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod34 = read.getRegisterReading();
						kwhsTod34Rd_Id = read.getId();
						todsMap.put("KwhsRdTod4", mrKwhsTod34);
						todsMap.put("RegKwhsTod4Id", kwhsTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod5 = read.getRegisterReading();
						kwhsTod5Rd_Id = read.getId();
						todsMap.put("KwhsRdTod5", mrKwhsTod5);
						todsMap.put("RegKwhsTod5Id", kwhsTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod6 = read.getRegisterReading();
						kwhsTod6Rd_Id = read.getId();
						todsMap.put("KwhsRdTod6", mrKwhsTod6);
						todsMap.put("RegKwhsTod6Id", kwhsTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod7 = read.getRegisterReading();
						kwhsTod7Rd_Id = read.getId();
						todsMap.put("KwhsRdTod7", mrKwhsTod7);
						todsMap.put("RegKwhsTod7Id", kwhsTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod8 = read.getRegisterReading();
						kwhsTod8Rd_Id = read.getId();
						todsMap.put("KwhsRdTod8", mrKwhsTod8);
						todsMap.put("RegKwhsTod8Id", kwhsTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KVHS".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod1 = read.getRegisterReading();
						kvhsTod1Rd_Id = read.getId();
						todsMap.put("KvhsRdTod1", mrKvhsTod1);
						todsMap.put("RegKvhsTod1Id", kvhsTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod2 = read.getRegisterReading();
						kvhsTod2Rd_Id = read.getId();
						todsMap.put("KvhsRdTod2", mrKvhsTod2);
						todsMap.put("RegKvhsTod2Id", kvhsTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod3 = read.getRegisterReading();
						kvhsTod3Rd_Id = read.getId();
						todsMap.put("KvhsRdTod3", mrKvhsTod3);
						todsMap.put("RegKvhsTod3Id", kvhsTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod34 = read.getRegisterReading();
						kvhsTod34Rd_Id = read.getId();
						todsMap.put("KvhsRdTod4", mrKvhsTod34);
						todsMap.put("RegKvhsTod4Id", kvhsTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod5 = read.getRegisterReading();
						kvhsTod5Rd_Id = read.getId();
						todsMap.put("KvhsRdTod5", mrKvhsTod5);
						todsMap.put("RegKvhsTod5Id", kvhsTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod6 = read.getRegisterReading();
						kvhsTod6Rd_Id = read.getId();
						todsMap.put("KvhsRdTod6", mrKvhsTod6);
						todsMap.put("RegKvhsTod6Id", kvhsTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod7 = read.getRegisterReading();
						kvhsTod7Rd_Id = read.getId();
						todsMap.put("KvhsRdTod7", mrKvhsTod7);
						todsMap.put("RegKvhsTod7Id", kvhsTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod8 = read.getRegisterReading();
						kvhsTod8Rd_Id = read.getId();
						todsMap.put("KvhsRdTod8", mrKvhsTod8);
						todsMap.put("RegKvhsTod8Id", kvhsTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

		}

		logger.info("*** End TimeStamp- getTodsRegReadValueAndId***" + getSystemDateTime().getTime());

		// The map is a new HashMap created for each call, so the caller may modify it freely.
		return todsMap;
	}

	/** Start of Reg Read Validation **/

	public boolean regReadValidation(BigDecimal previousTodRegRead, BigDecimal currentTodRegRead, String uom,
			String tod, Map<String, String> todValidationMap) {
		boolean validationPass = true;
		// The bounds are inclusive on both ends. Consumption of exactly 50 or exactly 100000
		// passes, because the checks below use strict < and >.
		BigDecimal highValueOfRegister = BigDecimal.valueOf(100000);
		BigDecimal lowValueOfRegister = BigDecimal.valueOf(50);
		// The difference is computed once, up front, and shared by the low and high checks. For
		// the equal and negative cases it is computed but not used.
		BigDecimal consumptionOfTodReg = currentTodRegRead.subtract(previousTodRegRead);

		// The checks form an if/else chain, so only the first failing rule is reported. Order
		// matters: an unchanged reading also has a difference below 50, and testing it first makes
		// it report "Zero Consumption" rather than "Low Consumption".
		if (previousTodRegRead.equals(currentTodRegRead)) {
			validationPass = false;
			todValidationMap.put("FAILD", "Zero Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (previousTodRegRead.compareTo(currentTodRegRead) > 0) {
			validationPass = false;
			todValidationMap.put("FAILD", "Negative Usage");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (consumptionOfTodReg.compareTo(lowValueOfRegister) < 0) {
			validationPass = false;
			todValidationMap.put("FAILD", "Low Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (consumptionOfTodReg.compareTo(highValueOfRegister) > 0) {
			logger.info("*** 4 ***");
			validationPass = false;
			todValidationMap.put("FAILD", "High Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		}
		// This is true only when none of the four rules fired, meaning the consumption lies in
		// 50..100000 inclusive.
		return validationPass;
	}

}
