package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Pre-audit checks for time-of-use register reads. The seven time windows map to key suffixes Tod1
 * to Tod7 in this order: 22-5:30, 5:30-08, 08-18, 18-18:30, 18:30-19, 19-21, 21-22. That order
 * must stay the same in the keys, the branches and the flags.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {
	/**
	 * Compares the current and previous time-of-use register reads for KWH and KVAH
	 * and records any failed checks.
	 */
	public Map<String, String> amrTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId,
			CmChkPradtRd_Id cmChkPradtRdId) {
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		// Failure records are written through this separate instance, not through this object.
		CmCommonUtilsPreAdt3 cmUtil = new CmCommonUtilsPreAdt3();

		String timeOfUseId = null;
		RegisterRead_Id regReadId = null;

		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		// KW Curr TOD's Variables
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;

		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		// KW Prev TOD's Variables
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;

		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		// KVAH CURR TOD's Variables
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;

		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		// KVAH PRE TOD's Variables
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;

		Map<String, Object> currTodRegReads = new HashMap<String, Object>();
		Map<String, Object> preTodRegReads = new HashMap<String, Object>();
		// Only the "PASS" entry marks success. Every other entry comes from the validation calls
		// that share this map.
		Map<String, String> failedTods = new HashMap<>(4);

		// get TOD register reads of both meter reads
		currTodRegReads = getTodsRegReadValueAndId(currentMrId);
		preTodRegReads = getTodsRegReadValueAndId(previousMrId);

		// KWH Variable Initialized
		currRegReadKwh = (BigDecimal) currTodRegReads.get("KWHReading");
		currRegReadKwhTod1 = (BigDecimal) currTodRegReads.get("KwhRdTod1");
		currRegReadKwhTod2 = (BigDecimal) currTodRegReads.get("KwhRdTod2");
		currRegReadKwhTod3 = (BigDecimal) currTodRegReads.get("KwhRdTod3");
		currRegReadKwhTod4 = (BigDecimal) currTodRegReads.get("KwhRdTod4");
		currRegReadKwhTod5 = (BigDecimal) currTodRegReads.get("KwhRdTod5");
		currRegReadKwhTod6 = (BigDecimal) currTodRegReads.get("KwhRdTod6");
		currRegReadKwhTod7 = (BigDecimal) currTodRegReads.get("KwhRdTod7");

		preRegReadKwh = (BigDecimal) preTodRegReads.get("KWHReading");
		preRegReadKwhTod1 = (BigDecimal) preTodRegReads.get("KwhRdTod1");
		preRegReadKwhTod2 = (BigDecimal) preTodRegReads.get("KwhRdTod2");
		preRegReadKwhTod3 = (BigDecimal) preTodRegReads.get("KwhRdTod3");
		preRegReadKwhTod4 = (BigDecimal) preTodRegReads.get("KwhRdTod4");
		preRegReadKwhTod5 = (BigDecimal) preTodRegReads.get("KwhRdTod5");
		preRegReadKwhTod6 = (BigDecimal) preTodRegReads.get("KwhRdTod6");
		preRegReadKwhTod7 = (BigDecimal) preTodRegReads.get("KwhRdTod7");
		// KVAH Variable Initialized
		currRegReadKvah = (BigDecimal) currTodRegReads.get("KVAH");
		currRegReadKvahTod1 = (BigDecimal) currTodRegReads.get("KvahRdTod1");
		currRegReadKvahTod2 = (BigDecimal) currTodRegReads.get("KvahRdTod2");
		currRegReadKvahTod3 = (BigDecimal) currTodRegReads.get("KvahRdTod3");
		currRegReadKvahTod4 = (BigDecimal) currTodRegReads.get("KvahRdTod4");
		currRegReadKvahTod5 = (BigDecimal) currTodRegReads.get("KvahRdTod5");
		currRegReadKvahTod6 = (BigDecimal) currTodRegReads.get("KvahRdTod6");
		currRegReadKvahTod7 = (BigDecimal) currTodRegReads.get("KvahRdTod7");

		preRegReadKvah = (BigDecimal) preTodRegReads.get("KVAH");
		preRegReadKvahTod1 = (BigDecimal) preTodRegReads.get("KvahRdTod1");
		preRegReadKvahTod2 = (BigDecimal) preTodRegReads.get("KvahRdTod2");
		preRegReadKvahTod3 = (BigDecimal) preTodRegReads.get("KvahRdTod3");
		preRegReadKvahTod4 = (BigDecimal) preTodRegReads.get("KvahRdTod4");
		preRegReadKvahTod5 = (BigDecimal) preTodRegReads.get("KvahRdTod5");
		preRegReadKvahTod6 = (BigDecimal) preTodRegReads.get("KvahRdTod6");
		preRegReadKvahTod7 = (BigDecimal) preTodRegReads.get("KvahRdTod7");

		// There is one flag per time window, and it is cleared when a failing comparison is
		// recorded. Any cleared flag withholds the PASS entry.
		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;

		// getting all register Reads of current meter read
		MeterRead meterRegRead = (MeterRead) currTodRegReads.get("readID");
		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();
		Iterator meterReadRegisterReadsItr = meterReadRegisterReads.iterator();
		while (meterReadRegisterReadsItr.hasNext()) {
			RegisterRead regRead = (RegisterRead) meterReadRegisterReadsItr.next();

			// Units are matched after trimming, exactly and case-sensitively. Registers in any
			// other unit are ignored.
			if ("KWH".equals(regRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// Registers without a time-of-use id are not checked and cannot block PASS.
				if (!isNull(regRead.getRegister().getTimeOfUseId())) {
					// Time-of-use ids are compared after trimming. An id outside the seven windows
					// falls through every branch and is ignored.
					if ("22-5:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// A window is compared only when both the previous and the current reading
						// exist. A missing value on either side skips the check and leaves the
						// flag set.
						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) {
							boolean status = regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, "KWH",
									"22-5:30", failedTods);
							// The failure message and unit passed to the update are read from
							// failedTods right after the validation call. They are whatever that
							// call left under "FAILD" and "UOM".
							if (!status) {
								// The id recorded is the one stored for this window in the current
								// read's map, not one taken from regRead.
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod1Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 1; Set TOD1 Validation false
								TOD1_Validation = false;
								// Each failing register writes its own FAILED record, so several
								// windows and both units can each add one for the same
								// cmChkPradtRdId.
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("5:30-08".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) {
							boolean status = regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, "KWH",
									"5:30-08", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod2Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 2; Set TOD2 Validation false
								TOD2_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("08-18".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) {
							boolean status = regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, "KWH",
									"08-18", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod3Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 3; Set TOD3 Validation false
								TOD3_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18-18:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) {
							boolean status = regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, "KWH",
									"18-18:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod4Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 4; Set TOD4 Validation false
								TOD4_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18:30-19".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) {
							boolean status = regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, "KWH",
									"18:30-19", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod5Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 5; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}

					} else if ("19-21".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) {
							boolean status = regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, "KWH",
									"19-21", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod6Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 6; Set TOD6 Validation false
								TOD6_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("21-22".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) {
							boolean status = regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, "KWH",
									"21-22", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod7Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 7; Set TOD7 Validation false
								TOD7_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					}
				}
			} else if ("KVAH".equals(regRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// These are the same checks as for KWH, using the KVAH values and the RegKvahTod
				// ids.
				if (!isNull(regRead.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) {
							boolean status = regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, "KVAH",
									"22-5:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod1Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 1; Set TOD1 Validation false
								TOD1_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("5:30-08".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) {
							boolean status = regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, "KVAH",
									"5:30-08", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod2Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 2; Set TOD2 Validation false
								TOD2_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("08-18".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) {
							boolean status = regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, "KVAH",
									"08-18", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod3Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 3; Set TOD3 Validation false
								TOD3_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18-18:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) {
							boolean status = regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, "KVAH",
									"18-18:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod4Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 4; Set TOD4 Validation false
								TOD4_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18:30-19".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) {
							boolean status = regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, "KVAH",
									"18:30-19", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod5Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 5; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("19-21".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) {
							boolean status = regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, "KVAH",
									"19-21", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod6Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 6; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("21-22".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) {
							boolean status = regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, "KVAH",
									"21-22", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod7Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 7; Set TOD7 Validation false
								TOD7_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					}
				}
			}
		}

		// if no anomaly,
		if (TOD1_Validation && TOD2_Validation && TOD3_Validation && TOD4_Validation && TOD5_Validation
				&& TOD6_Validation && TOD7_Validation) {
			failedTods.put("PASS", "OK");
		}
		// Because one map is shared by every validation call, a key written by more than one call
		// keeps only the last value.
		return failedTods;
	}

}
