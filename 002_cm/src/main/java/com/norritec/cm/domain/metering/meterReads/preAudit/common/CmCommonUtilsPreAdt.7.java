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
 * Pre-audit helpers for meter reads; the TOD check compares the current read with the previous
 * read one TOD slot at a time.
 */
public class CmCommonUtilsPreAdt extends GenericBusinessObject {
	

	/**
	 * Compares previous and current TOD readings for kWh and kVAh registers and marks
	 * the pre-audit read as failed for every TOD reading that fails validation.
	 * The returned map holds "PASS" = "OK" when all TOD readings pass.
	 */
	public Map<String,String> amrTodRegReadValidations( MeterRead_Id currentMrId,
			MeterRead_Id previousMrId, CmChkPradtRd_Id id) {
		
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		// Update calls go through this separate instance rather than through this object.
		CmCommonUtilsPreAdt cmCommonUtilPreAdt = new CmCommonUtilsPreAdt();
		
		/**
		 * 
		 * used for updating the failed register read and its TOD
		 */
		String todRegId = null;
		// Holds the register read id of the most recent failing slot; each failure overwrites it
		// before its own update call.
		RegisterRead_Id todRegId1 = null;


		/**
		 * 
		 * current Month- Kwh Meter Registers regRead
		 */
		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;

		/**
		 * Pre Month - Kwh Meter Registers regRead
		 */
		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;

		/**
		 * current Month - KVAh Meter Registers regRead
		 */
		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;

		/**
		 * Pre Month - KVAh Meter Registers regRead
		 */
		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;

		Map<String, Object> currentTodsReadingMap = new HashMap<String, Object>();
		Map<String, Object> previousTodsReadingMap = new HashMap<String, Object>();
		Map<String, String> todValidationMap = new HashMap<String, String>(4);
		// Both maps are filled the same way, so the current and previous values for a slot sit
		// under the same key in each.
		currentTodsReadingMap = getTodsRegReadValueAndId(currentMrId);
		previousTodsReadingMap = getTodsRegReadValueAndId(previousMrId);

		// A missing key gives null. The cast passes null through, and the notNull checks below
		// then skip that slot. A value that is not a com.ibm.icu.math.BigDecimal throws
		// ClassCastException here.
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

		/**
		 * used FOr validate resident TOD readings
		 * 
		 */

		boolean TOD1_Validation = true;
		// There is one flag per TOD slot, shared by the KWH and KVAH branches, so a failure in
		// either unit clears the slot's flag. Every flag starts true, so a slot with no matching
		// register or a missing reading counts as passing.
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;
	
		// Only the current read's registers are iterated. A TOD register present only on the
		// previous read is never checked. If "readID" is absent, getRegisterReads below throws
		// NullPointerException.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");
		

		MeterReadRegisterReads mtrRegReads = meterRegRead.getRegisterReads();
		for (Iterator it = mtrRegReads.iterator(); it.hasNext();) {
			RegisterRead regrdEnty = (RegisterRead) it.next();
			
			// The unit of measure id is trimmed before comparison, so padded values still match
			// "KWH" or "KVAH". Registers with any other unit are ignored.
			String str=regrdEnty.getRegister().getUnitOfMeasure().getId().getIdValue();
			
			if("KWH".equals(str.trim())) {
				// Registers without a time-of-use id, such as the plain KWH or KVAH total, are
				// skipped. Only TOD registers are validated here.
				if (!isNull(regrdEnty.getRegister().getTimeOfUseId())) {
					// The TOD id must equal one of the seven strings exactly after trimming. The
					// strings map in order to slots 1 to 7, from "22-5:30" through "21-22", and
					// any other value is ignored.
					if("22-5:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// A slot is compared only when both the previous and current values exist.
						// Otherwise it is neither validated nor failed.
						if ((notNull(preRegReadKwhTod1)) && (notNull(currRegReadKwhTod1))) {
							// All calls share todValidationMap, which is also the returned map.
							// The "FAILD" and "UOM" entries read just after a failed call are
							// taken from it.
							boolean passReadValidation=regReadValidation(preRegReadKwhTod1,currRegReadKwhTod1,"KWH","22-5:30",todValidationMap);
							if(!passReadValidation) {
								// The failing register read id comes from the current map's slot
								// key, not from regrdEnty. Each unit and slot has its own key,
								// such as "RegKwhTod1Id" or "RegKvahTod1Id".
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation=false;							
								// Every failing slot writes its own FAILED update at once, so one
								// meter read can produce several updates in a single call, one per
								// failing unit and slot.
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
							
						
							
						}
					}
					else if("5:30-08".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod2)) && (notNull(currRegReadKwhTod2))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod2,currRegReadKwhTod2,"KWH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
							
						}
					}
					else if("08-18".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {	
						if ((notNull(preRegReadKwhTod3)) && (notNull(currRegReadKwhTod3))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod3,currRegReadKwhTod3,"KWH","08-18",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18-18:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod4)) && (notNull(currRegReadKwhTod4))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod4,currRegReadKwhTod4,"KWH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18:30-19".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod5)) && (notNull(currRegReadKwhTod5))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod5,currRegReadKwhTod5,"KWH","18:30-19",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("19-21".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod6)) && (notNull(currRegReadKwhTod6))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod6,currRegReadKwhTod6,"KWH","19-21",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("21-22".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod7)) && (notNull(currRegReadKwhTod7))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod7,currRegReadKwhTod7,"KWH","21-22",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
				}
		    } 
			
			else if("KVAH".equals(regrdEnty.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				// KVAH registers use the same seven TOD strings and slot order as KWH, but read
				// the Kvah entries and the "RegKvahTod<n>Id" keys.
				if (!isNull(regrdEnty.getRegister().getTimeOfUseId())) {
				    if ("22-5:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod1)) && (notNull(currRegReadKvahTod1))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod1,currRegReadKvahTod1,"KVAH","22-5:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("5:30-08".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod2)) && (notNull(currRegReadKvahTod2))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod2,currRegReadKvahTod2,"KVAH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("08-18".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod3)) && (notNull(currRegReadKvahTod3))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod3,currRegReadKvahTod3,"KVAH","08-18",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18-18:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod4)) && (notNull(currRegReadKvahTod4))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod4,currRegReadKvahTod4,"KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18:30-19".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod5)) && (notNull(currRegReadKvahTod5))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod5,currRegReadKvahTod5,"KVAH","18:30-19",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("19-21".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod6)) && (notNull(currRegReadKvahTod6))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod6,currRegReadKvahTod6,"KVAH","19-21",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("21-22".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod7)) && (notNull(currRegReadKvahTod7))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod7,currRegReadKvahTod7,"KVAH","21-22",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
			    }
		    }
		}
		// "PASS" is added only when no slot flag was cleared. A failed check is shown by the
		// absence of that key, so callers should test for the key rather than for a "FAILED"
		// value.
		if ((TOD1_Validation == true) && (TOD2_Validation == true)&& (TOD3_Validation == true) 
				&& (TOD4_Validation == true)&& (TOD5_Validation == true)&& (TOD6_Validation == true) 
				&&  (TOD7_Validation == true)) {
			todValidationMap.put("PASS", "OK");
		}
		
      // The returned map is the same one regReadValidation wrote into during the loop, so it can
      // hold entries besides "PASS".
      return todValidationMap;
		
	}

}
