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
import java.util.Map;

/**
 * Pre-audit checks for meter reads that compare each time-of-use register of a current read with
 * the same register on a previous read. isNull and notNull are inherited, as this class declares
 * neither.
 */
public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {

	// Checks the time-of-use register reads of the current meter read against the previous one,
	// for KWH and KVAH, and marks each failed read; "PASS" is set when no TOD failed.
	public Map<String, String> amrTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId, CmChkPradtRd_Id id) {

		BigDecimal meterReadKwh = BigDecimal.ZERO, meterReadKvah = BigDecimal.ZERO;
		// Failure updates are written through this separate instance rather than through the
		// receiver.
		CmCommonUtilsPreAdtNew2 commonUtilPreAdt = new CmCommonUtilsPreAdtNew2();
		String todId = null;
		RegisterRead_Id regReadID = null;
		BigDecimal currRegReadKwh = BigDecimal.ZERO, currRegReadKwhTod1 = BigDecimal.ZERO, currRegReadKwhTod2 = BigDecimal.ZERO, currRegReadKwhTod3 = BigDecimal.ZERO,
				currRegReadKwhTod4 = BigDecimal.ZERO, currRegReadKwhTod5 = BigDecimal.ZERO, currRegReadKwhTod6 = BigDecimal.ZERO, currRegReadKwhTod7 = BigDecimal.ZERO,
				preRegReadKwh = BigDecimal.ZERO, preRegReadKwhTod1 = BigDecimal.ZERO, preRegReadKwhTod2 = BigDecimal.ZERO, preRegReadKwhTod3 = BigDecimal.ZERO,
				preRegReadKwhTod4 = BigDecimal.ZERO, preRegReadKwhTod5 = BigDecimal.ZERO, preRegReadKwhTod6 = BigDecimal.ZERO, preRegReadKwhTod7 = BigDecimal.ZERO,
				currRegReadKvah = BigDecimal.ZERO, currRegReadKvahTod1 = BigDecimal.ZERO, currRegReadKvahTod2 = BigDecimal.ZERO, currRegReadKvahTod3 = BigDecimal.ZERO,
				currRegReadKvahTod4 = BigDecimal.ZERO, currRegReadKvahTod5 = BigDecimal.ZERO, currRegReadKvahTod6 = BigDecimal.ZERO, currRegReadKvahTod7 = BigDecimal.ZERO,
				preRegReadKvah = BigDecimal.ZERO, preRegReadKvahTod1 = BigDecimal.ZERO, preRegReadKvahTod2 = BigDecimal.ZERO, preRegReadKvahTod3 = BigDecimal.ZERO,
				preRegReadKvahTod4 = BigDecimal.ZERO, preRegReadKvahTod5 = BigDecimal.ZERO, preRegReadKvahTod6 = BigDecimal.ZERO, preRegReadKvahTod7 = BigDecimal.ZERO;

		Map<String, Object> currentTodsReadingMap = new HashMap<>();
		Map<String, Object> previousTodsReadingMap = new HashMap<>();

		//Final validation Map

		Map<String, String> todValidationMap = new HashMap<String, String>(4);
		// These UOM codes are matched against register unit-of-measure IDs and are also passed on
		// to regReadValidation.
		String kwhRead = "KWH";
		String kvahRead = "KVAH";
		//Get READINGS:

		currentTodsReadingMap = getTodsRegReadValueAndId(currentMrId);
		// Both maps come from the same helper, so they share one key scheme. A key that helper
		// does not write comes back null and turns off the check for that TOD.
		previousTodsReadingMap = getTodsRegReadValueAndId(previousMrId);

		// The casts need com.ibm.icu.math.BigDecimal values in the map; a java.math.BigDecimal
		// there would throw ClassCastException. The KWH total sits under "KWHReading" but the KVAH
		// total under "KVAH", so the two patterns differ.
		currRegReadKwh = (BigDecimal) currentTodsReadingMap.get("KWHReading");
		currRegReadKwhTod1 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		currRegReadKwhTod4 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod4");
		currRegReadKwhTod5 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod6 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod7 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod7");

		preRegReadKwh = (BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		preRegReadKwhTod4 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod4");
		preRegReadKwhTod5 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod6 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod7 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod7");

		currRegReadKvah = (BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod4 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod4");
		currRegReadKvahTod5 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod6 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod7 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod7");

		preRegReadKvah = (BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod4 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod4");
		preRegReadKvahTod5 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod6 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod7 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod7");

		// Flags start true, so a TOD with no matching register, or with a value missing on either
		// read, counts as passing. With no TOD registers at all, the result still gets "PASS".
		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;
		// Only the current read's registers are walked; the previous read contributes values only.
		// The current map must hold the MeterRead under "readID", or the next line throws a
		// NullPointerException.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");
		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();
		for (RegisterRead read : meterReadRegisterReads) {
			// Both sides are trimmed, so padding around the UOM ID does not stop a match.
			// Registers with any UOM other than KWH or KVAH are ignored.
			if (kwhRead.equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// Registers without a time-of-use ID, such as the totals, are not validated here.
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					/*TOD1 22--05:30 */
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// If either reading is absent, the TOD is not compared and its flag stays
						// true.
						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) {
							// regReadValidation fills the shared todValidationMap. "FAILD" and
							// "UOM" are read straight after the call, before the next register's
							// check can overwrite those entries.
							boolean passReadValidation = regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, kwhRead, "22-5:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								// One flag per TOD covers both KWH and KVAH, so a failure in
								// either unit withholds "PASS".
								TOD1_Validation = false;
								// An update is written for each failed register, so one meter read
								// can receive several FAILED updates, one per UOM and TOD.
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD2 05:30--08*/
					else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, kwhRead, "5:30-08", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD3 08---18*/
					else if ("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, kwhRead, "08-18", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD4 18--18:30*/
					else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, kwhRead, "18-18:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD5 18:30--19*/
					else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, kwhRead, "18:30-19", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD6 19--21*/
					else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, kwhRead, "19-21", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD7 21--22*/
					else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, kwhRead, "21-22", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}

			}

			else if (kvahRead.equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					/*TOD1 22--05:30 */
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, kvahRead, "22-5:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD2 05:30--08*/
					else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, kvahRead, "5:30-08", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD3 08---18*/
					else if ("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, kvahRead, "08-18", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD4 18--18:30*/
					else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, kvahRead, "18-18:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD5 18:30--19*/
					else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, kvahRead, "18:30-19", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD6 19--21*/
					else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, kvahRead, "19-21", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD7 21--22*/
					else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, kvahRead, "21-22", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
		}
		// "PASS" is added only when every flag is still true. On failure the map has no "PASS"
		// entry, so callers must test for its absence. Whatever entries regReadValidation left in
		// the map are returned either way.
		if (TOD1_Validation && TOD2_Validation && TOD3_Validation && TOD4_Validation && TOD5_Validation && TOD6_Validation && TOD7_Validation) {
			todValidationMap.put("PASS", "OK");
		}
		return todValidationMap;
	}

}
