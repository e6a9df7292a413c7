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
 * The class keeps no state of its own. isNull and getSystemDateTime, used below, come from
 * GenericBusinessObject.
 */
@SuppressWarnings({ "hiding", "unused" })
public class CmCommonUtilsPreAdt extends GenericBusinessObject {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCommonUtilsPreAdt.class);

	/*
	 * Collects the time-of-use register read values and register read ids of
	 * a meter read, keyed by unit of measure and time-of-use slot, together
	 * with the meter read itself under "readID".
	 */
	public Map<String, Object> getTodsRegReadValueAndId(MeterRead_Id mrId) {

		// The start and end lines both log getSystemDateTime().getTime(), so the difference
		// between them gives the time spent scanning the register reads.
		logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"
				+ getSystemDateTime().getTime());

		// mrObj is used only to reach the register reads. "readID" is filled from mrId.getEntity()
		// on each match, not from mrObj.
		MeterRead mrObj = (MeterRead) (mrId.getEntity());

		MeterReadRegisterReads meterReadRegisterReads = mrObj.getRegisterReads();

		// kwh
		BigDecimal mrKwhTod1 = BigDecimal.ZERO;
		// The ZERO and null locals are never put into the map on their own. A slot that no read
		// fills has no key at all, so get returns null for it, not zero.
		BigDecimal mrKwhTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhTod7 = BigDecimal.ZERO;

		// kvah
		BigDecimal mrKvahTod1 = BigDecimal.ZERO;
		BigDecimal mrKvahTod2 = BigDecimal.ZERO;
		BigDecimal mrKvahTod3 = BigDecimal.ZERO;
		BigDecimal mrKvahTod4 = BigDecimal.ZERO;
		BigDecimal mrKvahTod5 = BigDecimal.ZERO;
		BigDecimal mrKvahTod6 = BigDecimal.ZERO;
		BigDecimal mrKvahTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;

		RegisterRead_Id kwhiTod1Rd_Id = null;
		RegisterRead_Id kwhiTod2Rd_Id = null;
		RegisterRead_Id kwhiTod3Rd_Id = null;
		RegisterRead_Id kwhiTod4Rd_Id = null;
		RegisterRead_Id kwhiTod5Rd_Id = null;
		RegisterRead_Id kwhiTod6Rd_Id = null;
		RegisterRead_Id kwhiTod7Rd_Id = null;

		// kwhi
		BigDecimal mrKwhiTod1 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwheTod1Rd_Id = null;
		RegisterRead_Id kwheTod2Rd_Id = null;
		RegisterRead_Id kwheTod3Rd_Id = null;
		RegisterRead_Id kwheTod4Rd_Id = null;
		RegisterRead_Id kwheTod5Rd_Id = null;
		RegisterRead_Id kwheTod6Rd_Id = null;
		RegisterRead_Id kwheTod7Rd_Id = null;

		// kwhe
		BigDecimal mrKwheTod1 = BigDecimal.ZERO;
		BigDecimal mrKwheTod2 = BigDecimal.ZERO;
		BigDecimal mrKwheTod3 = BigDecimal.ZERO;
		BigDecimal mrKwheTod4 = BigDecimal.ZERO;
		BigDecimal mrKwheTod5 = BigDecimal.ZERO;
		BigDecimal mrKwheTod6 = BigDecimal.ZERO;
		BigDecimal mrKwheTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvhiTod1Rd_Id = null;
		RegisterRead_Id kvhiTod2Rd_Id = null;
		RegisterRead_Id kvhiTod3Rd_Id = null;
		RegisterRead_Id kvhiTod4Rd_Id = null;
		RegisterRead_Id kvhiTod5Rd_Id = null;
		RegisterRead_Id kvhiTod6Rd_Id = null;
		RegisterRead_Id kvhiTod7Rd_Id = null;

		// kvhi
		BigDecimal mrKvhiTod1 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod2 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod3 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod4 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod5 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod6 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvheTod1Rd_Id = null;
		RegisterRead_Id kvheTod2Rd_Id = null;
		RegisterRead_Id kvheTod3Rd_Id = null;
		RegisterRead_Id kvheTod4Rd_Id = null;
		RegisterRead_Id kvheTod5Rd_Id = null;
		RegisterRead_Id kvheTod6Rd_Id = null;
		RegisterRead_Id kvheTod7Rd_Id = null;

		// kvhe
		BigDecimal mrKvheTod1 = BigDecimal.ZERO;
		BigDecimal mrKvheTod2 = BigDecimal.ZERO;
		BigDecimal mrKvheTod3 = BigDecimal.ZERO;
		BigDecimal mrKvheTod4 = BigDecimal.ZERO;
		BigDecimal mrKvheTod5 = BigDecimal.ZERO;
		BigDecimal mrKvheTod6 = BigDecimal.ZERO;
		BigDecimal mrKvheTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwhsTod1Rd_Id = null;
		RegisterRead_Id kwhsTod2Rd_Id = null;
		RegisterRead_Id kwhsTod3Rd_Id = null;
		RegisterRead_Id kwhsTod4Rd_Id = null;
		RegisterRead_Id kwhsTod5Rd_Id = null;
		RegisterRead_Id kwhsTod6Rd_Id = null;
		RegisterRead_Id kwhsTod7Rd_Id = null;

		// kwhs
		BigDecimal mrKwhsTod1 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvhsTod1Rd_Id = null;
		RegisterRead_Id kvhsTod2Rd_Id = null;
		RegisterRead_Id kvhsTod3Rd_Id = null;
		RegisterRead_Id kvhsTod4Rd_Id = null;
		RegisterRead_Id kvhsTod5Rd_Id = null;
		RegisterRead_Id kvhsTod6Rd_Id = null;
		RegisterRead_Id kvhsTod7Rd_Id = null;

		// Kvhs
		BigDecimal mrKvhsTod1 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod2 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod3 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod4 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod5 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod6 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod7 = BigDecimal.ZERO;

		// Keys are built as "<Unit>RdTod<n>" for the reading and "Reg<Unit>Tod<n>Id" for the
		// register read id. Unit is spelled Kwh, Kvah, Kwhi, Kwhe, Kvhi, Kvhe, Kwhs or Kvhs, and n
		// runs from 1 to 7, so callers must use these exact spellings. A full result holds 8 × 7 ×
		// 2 = 112 keys plus "readID", 113 in all, so the map grows well past its initial capacity
		// of 6.
		Map<String, Object> todsMap = new HashMap<String, Object>(6);

		// Reads are taken in the order the collection yields them. If two reads share a unit and
		// slot, the later one overwrites both the value and the id of the earlier one. A read
		// whose unit is none of the eight codes below adds nothing to the map.
		for (RegisterRead read : meterReadRegisterReads) {

			// Unit codes are matched exactly and case-sensitively after trim, so "KWH " matches
			// but "kwh" does not. Every register read is expected to have a register with a unit
			// of measure, because this chain is dereferenced before any null check.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId()
					.getIdValue().trim())) {

				// A register with a unit but no time-of-use id is skipped; continue moves on to
				// the next read, so that read adds no key and does not set "readID". The same rule
				// holds for all eight units.
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				}

				else if ("22-5:30".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim()))

				{
					// Slots are numbered the same way for every unit: "22-5:30" is 1 (it crosses
					// midnight), "5:30-08" is 2, "08-18" is 3, "18-18:30" is 4, "18:30-19" is 5,
					// "19-21" is 6 and "21-22" is 7. A time-of-use id matching none of these
					// strings exactly after trim, such as "8-18" without the leading zero, is
					// skipped with nothing put.
					mrKwhTod1 = read.getRegisterReading();
					kwhTod1Rd_Id = read.getId();
					todsMap.put("KwhRdTod1", mrKwhTod1);
					todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
					// "readID" is put only next to a matched slot, so a meter read with no
					// matching register read returns an empty map without "readID". Every put
					// stores the entity for the same mrId, so repeated puts only replace it with
					// the entity of that same id.
					todsMap.put("readID", mrId.getEntity());
				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod2 = read.getRegisterReading();

					kwhTod2Rd_Id = read.getId();
					todsMap.put("KwhRdTod2", mrKwhTod2);
					todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhTod3 = read.getRegisterReading();
					kwhTod3Rd_Id = read.getId();
					todsMap.put("KwhRdTod3", mrKwhTod3);
					todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod4 = read.getRegisterReading();
					kwhTod4Rd_Id = read.getId();
					todsMap.put("KwhRdTod4", mrKwhTod4);
					todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod5 = read.getRegisterReading();
					kwhTod5Rd_Id = read.getId();
					todsMap.put("KwhRdTod5", mrKwhTod5);
					todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhTod6 = read.getRegisterReading();
					kwhTod6Rd_Id = read.getId();
					todsMap.put("KwhRdTod6", mrKwhTod6);
					todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhTod7 = read.getRegisterReading();
					kwhTod7Rd_Id = read.getId();
					todsMap.put("KwhRdTod7", mrKwhTod7);
					todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				}

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {

				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// The KVAH prefix is "Kvah", with an 'a'. The other kilovolt units use "Kvhi",
					// "Kvhe" and "Kvhs", so a caller that builds keys from the unit code must
					// treat this one separately.
					mrKvahTod1 = read.getRegisterReading();
					kvahTod1Rd_Id = read.getId();
					todsMap.put("KvahRdTod1", mrKvahTod1);
					todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod2 = read.getRegisterReading();
					kvahTod2Rd_Id = read.getId();
					todsMap.put("KvahRdTod2", mrKvahTod2);
					todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod3 = read.getRegisterReading();
					kvahTod3Rd_Id = read.getId();
					todsMap.put("KvahRdTod3", mrKvahTod3);
					todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod4 = read.getRegisterReading();
					kvahTod4Rd_Id = read.getId();
					todsMap.put("KvahRdTod4", mrKvahTod4);
					todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod5 = read.getRegisterReading();
					kvahTod5Rd_Id = read.getId();
					todsMap.put("KvahRdTod5", mrKvahTod5);
					todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod6 = read.getRegisterReading();
					kvahTod6Rd_Id = read.getId();
					todsMap.put("KvahRdTod6", mrKvahTod6);
					todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod7 = read.getRegisterReading();
					kvahTod7Rd_Id = read.getId();
					todsMap.put("KvahRdTod7", mrKvahTod7);
					todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHI".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {

				// Each unit repeats the same seven slot strings and numbering as KWH; only the key
				// prefix differs. A change to a slot string or its number has to be made in all
				// eight branches, or the slot numbers will stop lining up across units.
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod1 = read.getRegisterReading();
					kwhiTod1Rd_Id = read.getId();
					todsMap.put("KwhiRdTod1", mrKwhiTod1);
					todsMap.put("RegKwhiTod1Id", kwhiTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod2 = read.getRegisterReading();
					kwhiTod2Rd_Id = read.getId();
					todsMap.put("KwhiRdTod2", mrKwhiTod2);
					todsMap.put("RegKwhiTod2Id", kwhiTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod3 = read.getRegisterReading();
					kwhiTod3Rd_Id = read.getId();
					todsMap.put("KwhiRdTod3", mrKwhiTod3);
					todsMap.put("RegKwhiTod3Id", kwhiTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod4 = read.getRegisterReading();
					kwhiTod4Rd_Id = read.getId();
					todsMap.put("KwhiRdTod4", mrKwhiTod4);
					todsMap.put("RegKwhiTod4Id", kwhiTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod5 = read.getRegisterReading();
					kwhiTod5Rd_Id = read.getId();
					todsMap.put("KwhiRdTod5", mrKwhiTod5);
					todsMap.put("RegKwhiTod5Id", kwhiTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod6 = read.getRegisterReading();
					kwhiTod6Rd_Id = read.getId();
					todsMap.put("KwhiRdTod6", mrKwhiTod6);
					todsMap.put("RegKwhiTod6Id", kwhiTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod7 = read.getRegisterReading();
					kwhiTod7Rd_Id = read.getId();
					todsMap.put("KwhiRdTod7", mrKwhiTod7);
					todsMap.put("RegKwhiTod7Id", kwhiTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHE".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod1 = read.getRegisterReading();
					kwheTod1Rd_Id = read.getId();
					todsMap.put("KwheRdTod1", mrKwheTod1);
					todsMap.put("RegKwheTod1Id", kwheTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod2 = read.getRegisterReading();
					kwheTod2Rd_Id = read.getId();
					todsMap.put("KwheRdTod2", mrKwheTod2);
					todsMap.put("RegKwheTod2Id", kwheTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod3 = read.getRegisterReading();
					kwheTod3Rd_Id = read.getId();
					todsMap.put("KwheRdTod3", mrKwheTod3);
					todsMap.put("RegKwheTod3Id", kwheTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod4 = read.getRegisterReading();
					kwheTod4Rd_Id = read.getId();
					todsMap.put("KwheRdTod4", mrKwheTod4);
					todsMap.put("RegKwheTod4Id", kwheTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod5 = read.getRegisterReading();
					kwheTod5Rd_Id = read.getId();
					todsMap.put("KwheRdTod5", mrKwheTod5);
					todsMap.put("RegKwheTod5Id", kwheTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod6 = read.getRegisterReading();
					kwheTod6Rd_Id = read.getId();
					todsMap.put("KwheRdTod6", mrKwheTod6);
					todsMap.put("RegKwheTod6Id", kwheTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod7 = read.getRegisterReading();
					kwheTod7Rd_Id = read.getId();
					todsMap.put("KwheRdTod7", mrKwheTod7);
					todsMap.put("RegKwheTod7Id", kwheTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHI".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod1 = read.getRegisterReading();
					kvhiTod1Rd_Id = read.getId();
					todsMap.put("KvhiRdTod1", mrKvhiTod1);
					todsMap.put("RegKvhiTod1Id", kvhiTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod2 = read.getRegisterReading();
					kvhiTod2Rd_Id = read.getId();
					todsMap.put("KvhiRdTod2", mrKvhiTod2);
					todsMap.put("RegKvhiTod2Id", kvhiTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod3 = read.getRegisterReading();
					kvhiTod3Rd_Id = read.getId();
					todsMap.put("KvhiRdTod3", mrKvhiTod3);
					todsMap.put("RegKvhiTod3Id", kvhiTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod4 = read.getRegisterReading();
					kvhiTod4Rd_Id = read.getId();
					todsMap.put("KvhiRdTod4", mrKvhiTod4);
					todsMap.put("RegKvhiTod4Id", kvhiTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod5 = read.getRegisterReading();
					kvhiTod5Rd_Id = read.getId();
					todsMap.put("KvhiRdTod5", mrKvhiTod5);
					todsMap.put("RegKvhiTod5Id", kvhiTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod6 = read.getRegisterReading();
					kvhiTod6Rd_Id = read.getId();
					todsMap.put("KvhiRdTod6", mrKvhiTod6);
					todsMap.put("RegKvhiTod6Id", kvhiTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod7 = read.getRegisterReading();
					kvhiTod7Rd_Id = read.getId();
					todsMap.put("KvhiRdTod7", mrKvhiTod7);
					todsMap.put("RegKvhiTod7Id", kvhiTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHE".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod1 = read.getRegisterReading();
					kvheTod1Rd_Id = read.getId();
					todsMap.put("KvheRdTod1", mrKvheTod1);
					todsMap.put("RegKvheTod1Id", kvheTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod2 = read.getRegisterReading();
					kvheTod2Rd_Id = read.getId();
					todsMap.put("KvheRdTod2", mrKvheTod2);
					todsMap.put("RegKvheTod2Id", kvheTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod3 = read.getRegisterReading();
					kvheTod3Rd_Id = read.getId();
					todsMap.put("KvheRdTod3", mrKvheTod3);
					todsMap.put("RegKvheTod3Id", kvheTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod4 = read.getRegisterReading();
					kvheTod4Rd_Id = read.getId();
					todsMap.put("KvheRdTod4", mrKvheTod4);
					todsMap.put("RegKvheTod4Id", kvheTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod5 = read.getRegisterReading();
					kvheTod5Rd_Id = read.getId();
					todsMap.put("KvheRdTod5", mrKvheTod5);
					todsMap.put("RegKvheTod5Id", kvheTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod6 = read.getRegisterReading();
					kvheTod6Rd_Id = read.getId();
					todsMap.put("KvheRdTod6", mrKvheTod6);
					todsMap.put("RegKvheTod6Id", kvheTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod7 = read.getRegisterReading();
					kvheTod7Rd_Id = read.getId();
					todsMap.put("KvheRdTod7", mrKvheTod7);
					todsMap.put("RegKvheTod7Id", kvheTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHS".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod1 = read.getRegisterReading();
					kwhsTod1Rd_Id = read.getId();
					todsMap.put("KwhsRdTod1", mrKwhsTod1);
					todsMap.put("RegKwhsTod1Id", kwhsTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod2 = read.getRegisterReading();
					kwhsTod2Rd_Id = read.getId();
					todsMap.put("KwhsRdTod2", mrKwhsTod2);
					todsMap.put("RegKwhsTod2Id", kwhsTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod3 = read.getRegisterReading();
					kwhsTod3Rd_Id = read.getId();
					todsMap.put("KwhsRdTod3", mrKwhsTod3);
					todsMap.put("RegKwhsTod3Id", kwhsTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod4 = read.getRegisterReading();
					kwhsTod4Rd_Id = read.getId();
					todsMap.put("KwhsRdTod4", mrKwhsTod4);
					todsMap.put("RegKwhsTod4Id", kwhsTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod5 = read.getRegisterReading();
					kwhsTod5Rd_Id = read.getId();
					todsMap.put("KwhsRdTod5", mrKwhsTod5);
					todsMap.put("RegKwhsTod5Id", kwhsTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod6 = read.getRegisterReading();
					kwhsTod6Rd_Id = read.getId();
					todsMap.put("KwhsRdTod6", mrKwhsTod6);
					todsMap.put("RegKwhsTod6Id", kwhsTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod7 = read.getRegisterReading();
					kwhsTod7Rd_Id = read.getId();
					todsMap.put("KwhsRdTod7", mrKwhsTod7);
					todsMap.put("RegKwhsTod7Id", kwhsTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHS".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod1 = read.getRegisterReading();
					kvhsTod1Rd_Id = read.getId();
					todsMap.put("KvhsRdTod1", mrKvhsTod1);
					todsMap.put("RegKvhsTod1Id", kvhsTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod2 = read.getRegisterReading();
					kvhsTod2Rd_Id = read.getId();
					todsMap.put("KvhsRdTod2", mrKvhsTod2);
					todsMap.put("RegKvhsTod2Id", kvhsTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod3 = read.getRegisterReading();
					kvhsTod3Rd_Id = read.getId();
					todsMap.put("KvhsRdTod3", mrKvhsTod3);
					todsMap.put("RegKvhsTod3Id", kvhsTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod4 = read.getRegisterReading();
					kvhsTod4Rd_Id = read.getId();
					todsMap.put("KvhsRdTod4", mrKvhsTod4);
					todsMap.put("RegKvhsTod4Id", kvhsTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod5 = read.getRegisterReading();
					kvhsTod5Rd_Id = read.getId();
					todsMap.put("KvhsRdTod5", mrKvhsTod5);
					todsMap.put("RegKvhsTod5Id", kvhsTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod6 = read.getRegisterReading();
					kvhsTod6Rd_Id = read.getId();
					todsMap.put("KvhsRdTod6", mrKvhsTod6);
					todsMap.put("RegKvhsTod6Id", kvhsTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod7 = read.getRegisterReading();
					kvhsTod7Rd_Id = read.getId();
					todsMap.put("KvhsRdTod7", mrKvhsTod7);
					todsMap.put("RegKvhsTod7Id", kvhsTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			}
		}
		logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"
				+ getSystemDateTime().getTime());
		// A new map is created on each call, so a caller that adds to or removes from the result
		// does not affect any other call.
		return todsMap;

	}
}
