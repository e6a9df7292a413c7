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

public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {
	/*
	 * This method is to validate eightTods Reg Read based on previous and current Reg Read
	 */
	public Map<String, String> amrEightTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId,
			CmChkPradtRd_Id id) {

		BigDecimal meterReadKwh=BigDecimal.ZERO;
		BigDecimal meterReadKvah=BigDecimal.ZERO;

		CmCommonUtilsPreAdtNew2 commonUtilPreAdt = new CmCommonUtilsPreAdtNew2();
		String todId=null;
		RegisterRead_Id reg_read_id=null;

		BigDecimal currRegReadKwh=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod34=BigDecimal.ZERO;


		BigDecimal preRegReadKwh=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod34=BigDecimal.ZERO;

		BigDecimal currRegReadKvah=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod34=BigDecimal.ZERO;


		BigDecimal preRegReadKvah=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod34=BigDecimal.ZERO;

		Map<String, Object> currentTodsReadingMap= new HashMap<>();
		Map<String, Object> previousTodsReadingMap= new HashMap<>();
		// One map collects results for every slot; a later failure overwrites the "FAILD" and
		// "UOM" values left by an earlier one, so only the last failure's values remain when it is
		// returned.
		Map<String, String> todValidationMap = new HashMap<String, String>(4);


		// Get Current Meter Read eightTods Values
		currentTodsReadingMap = getTodsEightRegReadValueAndId(currentMrId);
		// Get Previous Meter Read eightTods Values
		previousTodsReadingMap = getTodsEightRegReadValueAndId(previousMrId);
		// The fourth TOD reading (17:30-18) is kept in the *Tod34 variables
		currRegReadKwh=(BigDecimal) currentTodsReadingMap.get("KWHReading");
		// The ZERO defaults above are overwritten here; a key absent from the map yields null, not
		// ZERO, and the notNull checks below then skip that slot.
		currRegReadKwhTod1=(BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2=(BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3=(BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		currRegReadKwhTod34=(BigDecimal) currentTodsReadingMap.get("KwhRdTod4");
		// Map keys KwhRdTod5 to KwhRdTod8 land in variables Tod4 to Tod7, one number lower, while
		// the register id keys used on failure keep the map numbering, so the 18-18:30 branch
		// reads RegKwhTod5Id.
		currRegReadKwhTod4=(BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod5=(BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod6=(BigDecimal) currentTodsReadingMap.get("KwhRdTod7");
		currRegReadKwhTod7=(BigDecimal) currentTodsReadingMap.get("KwhRdTod8");

		preRegReadKwh=(BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1=(BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2=(BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3=(BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		preRegReadKwhTod34=(BigDecimal) previousTodsReadingMap.get("KwhRdTod4");
		preRegReadKwhTod4=(BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod5=(BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod6=(BigDecimal) previousTodsReadingMap.get("KwhRdTod7");
		preRegReadKwhTod7=(BigDecimal) previousTodsReadingMap.get("KwhRdTod8");

		currRegReadKvah=(BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1=(BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2=(BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3=(BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod34=(BigDecimal) currentTodsReadingMap.get("KvahRdTod4");
		currRegReadKvahTod4=(BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod5=(BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod6=(BigDecimal) currentTodsReadingMap.get("KvahRdTod7");
		currRegReadKvahTod7=(BigDecimal) currentTodsReadingMap.get("KvahRdTod8");


		preRegReadKvah=(BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1=(BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2=(BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3=(BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod34=(BigDecimal) previousTodsReadingMap.get("KvahRdTod4");
		preRegReadKvahTod4=(BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod5=(BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod6=(BigDecimal) previousTodsReadingMap.get("KvahRdTod7");
		preRegReadKvahTod7=(BigDecimal) previousTodsReadingMap.get("KvahRdTod8");


		// Every flag starts true, so a slot with no matching register, or with a reading missing
		// on either side, counts as passed.
		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD34_Validation = true;
		// The flags are shared between the KWH and KVAH branches, so a failure in either unit for
		// the same time slot clears the same flag and blocks the PASS entry.
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;
		// The current read's map must hold the MeterRead under "readID"; if it is absent,
		// getRegisterReads is called on null and throws.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");
		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();

		// Only the registers of the current read are walked; registers whose unit is neither KWH
		// nor KVAH, or that have no time-of-use id, are ignored.
		for(RegisterRead readId : meterReadRegisterReads){

			// Unit and time-of-use ids are trimmed before an exact, case-sensitive comparison with
			// the fixed slot strings, so padded ids still match.
			if("KWH".equals(readId.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){

				if(!isNull(readId.getRegister().getTimeOfUseId())){
					if("22-5:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						// A slot is compared only when both the previous and the current reading
						// are present; otherwise it is left as passed and no update is written.
						if(notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)){
							// After a failed check, the failure text and unit are read back from
							// todValidationMap under "FAILD" and "UOM", so regReadValidation must
							// leave them there before returning false.
							boolean passReadValidation = regReadValidation(preRegReadKwhTod1,currRegReadKwhTod1,"KWH","22-5:30", todValidationMap);
							if(!passReadValidation){
								// The register read id recorded on failure is taken from the
								// current read's map, so the failed row points at the current
								// read's register, not the previous one.
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								// todId is the register's own trimmed time-of-use id, independent
								// of the label passed to regReadValidation.
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								// Each failing register writes its own FAILED update, so several
								// failing slots produce several updates, each with its own
								// register read id and time-of-use id.
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("5:30-08".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod2,currRegReadKwhTod2,"KWH","5:30-08", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					} else if("08-17:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod3,currRegReadKwhTod3,"KWH","08-18", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("17:30-18".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod34,currRegReadKwhTod34,"KWH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("18-18:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod4,currRegReadKwhTod4,"KWH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("18:30-19".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod5,currRegReadKwhTod5,"KWH","18:30-19", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("19-21".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod6,currRegReadKwhTod6,"KWH","19-21", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("21-22".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod7,currRegReadKwhTod7,"KWH","21-22", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod8Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
				}
			}
			else if("KVAH".equals(readId.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){
				// Same slot dispatch as the KWH branch, using the KVAH readings and the RegKvahTod
				// ids.
				if(!isNull(readId.getRegister().getTimeOfUseId())){

					if("22-5:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod1,currRegReadKvahTod1,"KVAH","22-5:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("5:30-08".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){

						if(notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod2,currRegReadKvahTod2,"KVAH","5:30-08", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					} else if("08-17:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod3,currRegReadKvahTod3,"KVAH","08-18", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("17:30-18".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod34,currRegReadKvahTod34,"KVAH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("18-18:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod4,currRegReadKvahTod4,"KVAH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("18:30-19".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod5,currRegReadKvahTod5,"KVAH","18:30-19", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("19-21".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod6,currRegReadKvahTod6,"KVAH","19-21", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("21-22".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod7,currRegReadKvahTod7,"KVAH","21-22", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod8Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
				}
			}
		}
		// Mark as passed when every TOD validation succeeded
		if(TOD1_Validation == true && TOD2_Validation == true && TOD3_Validation == true
				&& TOD4_Validation == true && TOD5_Validation == true
				&& TOD6_Validation == true && TOD7_Validation == true
				&& TOD34_Validation==true)
		{
			// "PASS" is added only when no slot failed; a map without it means at least one FAILED
			// update was written during the loop.
			todValidationMap.put("PASS","OK");
		}

		// The map is returned even on failure; callers tell the outcome by the presence of the
		// "PASS" key.
		return todValidationMap;
	}
}
