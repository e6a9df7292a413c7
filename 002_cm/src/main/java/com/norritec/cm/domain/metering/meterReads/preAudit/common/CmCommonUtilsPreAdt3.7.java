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
 * Validates eight-TOD register reads for pre-audit. Compares the previous and current TOD reads
 * for kWh and kVAh, and flags any failing read through the pre-audit update.
 */
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {

	
	/**
	 * Checks each TOD register on the current read against the same TOD on the previous read, for
	 * both KWH and KVAH, and writes one FAILED pre-audit update for every register that fails. The
	 * returned map holds "PASS" -> "OK" only when no TOD failed. Otherwise "PASS" is absent and
	 * the map keeps whatever regReadValidation last wrote into it.
	 */
	public Map<String,String> amrEightTodRegReadValidations(MeterRead_Id currentMrId,
			MeterRead_Id previousMrId, CmChkPradtRd_Id id) {


		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;

		// The pre-audit updates go through this separate instance, not through this.
		CmCommonUtilsPreAdt3 commonUtilPreAdt = new CmCommonUtilsPreAdt3();
		String todId=null;
		RegisterRead_Id regReadID = null;
		// Current Amr Meter Read Quantity Decleration
		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;
		// The Tod34 variables take the fourth TOD slot (map key "KwhRdTod4" / "KvahRdTod4").
		// Tod4..Tod7 are shifted by one and hold slots 5..8.
		BigDecimal currRegReadKwhTod34 = BigDecimal.ZERO;	// For tod34

		// Previous Amr Meter Read Quantity Decleration
		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod34 = BigDecimal.ZERO;	// For tod34
		
		//Current Amr Meter Read KvaH Register Quantity Decleration
		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod34 = BigDecimal.ZERO;	// For tod34

		//Previous Amr Meter Read KvaH Register Quantity Decleration
		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod34 = BigDecimal.ZERO;	// For tod34

		Map<String,Object> currentTodsReadingMap = new HashMap<String, Object>();
		Map<String,Object> previousTodsReadingMap = new HashMap<String, Object>();
		// One map is shared by every regReadValidation call. Each update reads "FAILD" and "UOM"
		// straight after the call that failed, before the next call can overwrite them.
		Map<String,String> todValidationMap=new HashMap<String,String>(4);

		// The BigDecimal.ZERO initial values are replaced here. Any reading key the helper did not
		// put in the map becomes null, which the notNull guards below rely on.
		currentTodsReadingMap = this.getTodsEightRegReadValueAndId(currentMrId);
		previousTodsReadingMap = this.getTodsEightRegReadValueAndId(previousMrId);

		//CUR KWH REG READ TOD
		currRegReadKwh =  (BigDecimal) currentTodsReadingMap.get("KWHReading");
		currRegReadKwhTod1 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		// Slot 4 goes to the Tod34 variable. From here on, slot n lands in variable Tod(n-1); for
		// example, "KwhRdTod5" fills currRegReadKwhTod4.
		currRegReadKwhTod34 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod4");

		currRegReadKwhTod4 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod5 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod6 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod7");
		currRegReadKwhTod7 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod8");

		//Previous KWH REG READ TOD
		preRegReadKwh =  (BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		// This must keep the same slot shift as the current-read block, so that each pre/curr pair
		// compares the same TOD.
		preRegReadKwhTod34 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod4");

		preRegReadKwhTod4 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod5 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod6 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod7");
		preRegReadKwhTod7 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod8");


		//CUR KVAH REG READ TOD
		currRegReadKvah =  (BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod34 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod4");

		currRegReadKvahTod4 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod5 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod6 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod7");
		currRegReadKvahTod7 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod8");

		//Previous KVAH REG READ TOD
		preRegReadKvah =  (BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod34 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod4");

		preRegReadKvahTod4 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod5 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod6 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod7");
		preRegReadKvahTod7 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod8");

		// Each flag starts true and only turns false on a failed comparison. A TOD with no
		// register, or with a missing reading, therefore counts as passed.
		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD34_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;

		// Only the current read's registers are walked. Previous values come from
		// previousTodsReadingMap by slot key, not from the previous read's registers. If the map
		// has no "readID", the next line throws.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");

		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();

		// Every matching register is checked, and each failure causes its own update call. Several
		// TODs or both units can fail on one read.
		for(Iterator iterator = meterReadRegisterReads.iterator(); iterator.hasNext();){
			RegisterRead read = (RegisterRead) iterator.next();

			// Only KWH and KVAH registers are checked, compared after trimming. Registers in any
			// other unit of measure are skipped.
			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){
				// Registers without a time-of-use id cannot be placed in a TOD slot and are
				// skipped.
				if(!isNull(read.getRegister().getTimeOfUseId())){
					// The plain ifs (not else-if) are harmless: a trimmed time-of-use id can equal
					// at most one of these strings.
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){


						// If either the previous or the current reading for this slot is missing,
						// no comparison is made. The TOD then stays passed.
						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1))
						{


							// The TOD label given here is used only inside regReadValidation. The
							// update records todId, which is taken from the register itself.
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, "KWH","22-5:30",todValidationMap);

							
							if(!passReadValidation) {
								// The register id key uses the same slot number as the reading
								// key, "RegKwhTod1Id" with "KwhRdTod1".
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod1Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								
								// The failure text and unit come from the entries
								// regReadValidation has just put in todValidationMap.
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2))
						{

							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, "KWH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod2Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3))
						{


							// The label passed is "08-18", while the matched time-of-use id is
							// "08-17:30". Only the todId below reaches the update.
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, "KWH","08-18",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod3Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						// The "17:30-18" register is the fourth slot, paired with the Tod34 values
						// and "RegKwhTod4Id".
						if (notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34))
						{
							// The label passed is "18-18:30", while todId, which is what the
							// update receives, comes from the "17:30-18" register.
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod34, currRegReadKwhTod34, "KWH","18-18:30",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod4Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					// "18-18:30" is the fifth slot: variable Tod4, register key "RegKwhTod5Id".
					if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, "KWH","18-18:30",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod5Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, "KWH","18:30-19",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod6Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){

						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, "KWH","19-21",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod7Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID,todId);
								}
						}
					}
					if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, "KWH","21-22",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod8Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
			else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){

				// The KVAH branch uses the same slot layout and key shift as the KWH branch. Its
				// keys are "KvahRdTodN" and "RegKvahTodNId".
				if(!isNull(read.getRegister().getTimeOfUseId())){
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, "KVAH","22-5:30",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod1Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								// KWH and KVAH share one set of flags. A failure in either unit
								// clears the TOD's flag.
								TOD1_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2))
						{

							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, "KVAH","5:30-08",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod2Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}

						}
					}
					if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, "KVAH","08-18",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod3Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						// Same fourth-slot pairing as the KWH branch: Tod34 values,
						// "RegKvahTod4Id".
						if (notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod34, currRegReadKvahTod34, "KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod4Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, "KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod5Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, "KVAH","18:30-19",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod6Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, "KVAH","19-21",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod7Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID,todId);
							}
						}
					}
					if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, "KVAH","21-22",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod8Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),  todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
		}
		
		// PASS needs every flag still true. A single failed comparison in either unit blocks it.
		boolean allValidationPass=TOD1_Validation &&TOD2_Validation &&TOD3_Validation  &&TOD4_Validation  &&TOD5_Validation &&TOD6_Validation &&TOD7_Validation &&TOD34_Validation ;

		// Nothing is written for the overall failure case. The FAILED updates have already been
		// issued inside the loop.
		if(allValidationPass){

			todValidationMap.put("PASS", "OK");

		}
		// On failure the caller can tell by the missing "PASS" key. Any "FAILD" and "UOM" entries
		// still in the map are the ones from the last regReadValidation call.
		return todValidationMap;
	}
}
