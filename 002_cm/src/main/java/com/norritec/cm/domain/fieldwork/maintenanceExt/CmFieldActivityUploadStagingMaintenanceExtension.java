/*
 * Validates a field activity upload when it is added or changed, and reports problems through
 * addError without changing any data. Both hooks take the upload's primary row, follow its id to
 * the field activity and that activity's type, then branch on the trimmed type code. Every branch
 * except CATCORR counts one kind of remark characteristic on the upload, requires it to be present
 * and not repeated, and checks the activity's own characteristic values for a bare asterisk.
 * afterAdd first also inspects the steps of device-test activity types. The flags, counters and
 * charVal are instance fields that both hooks write and neither reinitializes, so a call's result
 * depends on what earlier calls on the same instance left in them.
 */
package com.norritec.cm.domain.fieldwork.maintenanceExt;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Overrides the afterAdd and afterChange hooks of the generated base class, and inherits addError
 * and getSystemDateTime from it.
 */
public class CmFieldActivityUploadStagingMaintenanceExtension extends CmFieldActivityUploadStagingMaintenanceExtension_Gen {
	
	/**
	 * Used only for the start and end timestamps and for tracing each activity characteristic's
	 * type during the asterisk check.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmFieldActivityUploadStagingMaintenanceExtension.class);
	/**
	 * Set true when the upload carries a REMREAD characteristic, and read by the MTRREP, UPDCO and
	 * CRPDCOFA branches. Neither hook sets it back to false, so once true it stays true for later
	 * calls on this instance.
	 */
	Boolean removalCharCodeAdded = false;
	/**
	 * Set true when an INSTREAD characteristic is seen, and read by the MTRREP, INSTMTR and RECON
	 * branches. Like the other flags, it is not cleared between calls.
	 */
	Boolean installCharCodeAdded = false;
	/**
	 * Set true when a NORMREGREAD characteristic is seen, and also in the CATCORR branch when an
	 * INSTREAD one is seen. When it is false, normalRegReadMeterRemarkValidation is raised. It is
	 * not cleared between calls.
	 */
	Boolean regularCharCodeAdded = false;
	/**
	 * Holds the trimmed value of the activity characteristic being tested for an asterisk. When a
	 * characteristic type is neither ad hoc, predefined nor foreign key, nothing is assigned, so
	 * the value left by the previous characteristic, or by a previous call, is tested again.
	 */
	String charVal = null;
	int count=0;
	/**
	 * Counts the remark characteristic each branch looks for: REMREAD in MTRREP, and the single
	 * code of the branch everywhere else. A count above 1 raises the single-remark error. Neither
	 * hook resets it, so counts add up over calls on this instance: one match in a first call
	 * leaves 1, and one match in a second call makes 2, which raises the error.
	 */
	int i=0;
	/**
	 * Counts INSTREAD characteristics, and is used only in the MTRREP branch, where a value above
	 * 1 raises the single-remark error together with the check on i.
	 */
	int j=0;
	
	/**
	 * Runs three stages in order: the device-test step checks, then the type-specific checks on
	 * the upload's characteristics, then, only when the upload has no characteristics, the
	 * missing-characteristic check. Errors accumulate through addError and nothing is returned.
	 * Unlike afterChange, it adds the step checks and also exempts the literal DVT_MR type from
	 * the missing-characteristic error.
	 */
	@Override
	public void afterAdd(DataElement dataElement) {
		System.out.println();
		// The start and end timestamps bracket the whole method, so its elapsed time can be read
		// from the log.
		logger.info("*** Start TimeStamp- afterAdd()***" + getSystemDateTime().getTime());
		// The primary row of the data element is the upload DTO. Its id carries the field activity
		// id that every later lookup starts from.
		FieldActivityUpload_DTO fieldActivityUpload_DTO = (FieldActivityUpload_DTO) dataElement.getPrimaryRow();
		FieldActivityUpload_Id fActivityUpload_Id = fieldActivityUpload_DTO.getId();
		
		FieldActivity_Id faId = fActivityUpload_Id.getFieldActivityId();
		
		//Device test FA types: MR source must be device test and Use On Bill must be unchecked
		boolean mrSourceFlag = false;
		Bool useOnBillFlag = Bool.FALSE;
		
		// The device-test gate trims the type code and compares it ignoring case, unlike the
		// branch chain further down, which uses case-sensitive equals. Activities of any other
		// type skip the step checks entirely.
		if("DVT_MR".equalsIgnoreCase(faId.getEntity().getFieldActivityType().getId().getIdValue().trim()) ||("DV_TEST".equalsIgnoreCase(faId.getEntity().getFieldActivityType().getId().getIdValue().trim()))){
			
			// The FA_STEP list is read from the data element passed in, and each entry is checked
			// for its use-on-bill switch and meter-read source code.
			ItemList<DataElement> faStep = dataElement.getList(STRUCTURE.list_FA_STEP.name);
			
			for(Iterator iterator = faStep.getList().iterator(); iterator.hasNext();) {
				
				DataElement faStepData = (DataElement) iterator.next();
				// One step with the switch set is enough. The flag is only ever raised inside the
				// loop, so later steps cannot clear it.
				if (faStepData.get(STRUCTURE.list_FA_STEP.USE_ON_BILL_SW).isTrue()){
					useOnBillFlag = Bool.TRUE;
				}
				
				// Steps with a null source code are ignored, and any other code except DVC_TST,
				// compared ignoring case, raises the flag. For example, steps coded dvc_tst and
				// null pass, while one step with a different code fails the whole activity.
				if(faStepData.get(STRUCTURE.list_FA_STEP.MR_SOURCE_CD)!=null && !("DVC_TST".equalsIgnoreCase(faStepData.get(STRUCTURE.list_FA_STEP.MR_SOURCE_CD)))) {
					mrSourceFlag=true;
				}
			}
			
			// Each flag yields at most one error however many steps offended, and both errors can
			// be raised in the same call.
			if(mrSourceFlag) {
				this.addError(MessageRepository.fileError("MR Source should be devicetest"));
		
			}
			if (useOnBillFlag.isTrue()){
				this.addError(MessageRepository.fileError("Use On Bill should be uncheck  "));
			}	
		}
		
		// The activity type is reached here through the activity's DTO. It drives the branch chain
		// and supplies the type code passed to singleMRRemarkOnFAUploadValidation.
		FieldActivityType faType=faId.getEntity().getDTO().getFieldActivityTypeId().getEntity();
		// This iterator serves twice: first as the emptiness test, then it is drained by whichever
		// branch matches. Branches that need the activity's own characteristics fetch them
		// separately.
		Iterator<FieldActivityUploadCharacteristic> charItr = fActivityUpload_Id.getEntity().getCharacteristics().asSet().iterator();
		
		// A non-empty upload goes through the type-specific checks, and a type that matches no
		// branch gets no check at all. An upload with no characteristics falls to the final else
		// instead.
		if (charItr.hasNext()) {
			// Type codes are compared with case-sensitive equals after trimming, against each
			// constant's toString. MTRREP is the only branch that requires two remark kinds,
			// REMREAD and INSTREAD.
			if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())) {
				while (charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					// The characteristic type code is trimmed and then compared ignoring case, so
					// padding and letter case in the stored code make no difference.
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					// REMREAD is counted in i and INSTREAD in j, and characteristics of any other
					// type are skipped.
					if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
						removalCharCodeAdded = true;
						i++;
					} else if (faUCharType
							.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						installCharCodeAdded = true;
						j++;
					}
				}
				// Duplicates are checked first, and the presence checks are skipped when any
				// duplicate is found. For example, one REMREAD and two INSTREAD give i=1 and j=2,
				// so only the single-remark error is raised.
				if (i > 1 || j > 1) {
					this.addError(MessageRepository
							.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				} else {
					// Only the first missing kind is reported: with neither characteristic
					// present, the REMREAD error is raised and the INSTREAD one is not.
					if (!removalCharCodeAdded) {
						this.addError(MessageRepository.removalMeterRemarkValidation());
					} else if (!installCharCodeAdded) {
						this.addError(MessageRepository.instMeterRemarkValidation());
					}
				}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					// Walks the activity's stored characteristics, not the upload's, and adds one
					// error for each characteristic whose value is an asterisk.
					for (FieldActivityCharacteristic faChars : fACharSet) {
						// The value kind of the characteristic type decides which of three value
						// columns is read.
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						// Ad hoc types use the ad hoc value, predefined types the characteristic
						// value, and foreign-key types the first foreign-key value, each trimmed
						// before comparison.
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						// The match is exact after trimming, so an asterisk padded with spaces
						// fails, while two asterisks or an asterisk followed by text passes.
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim()
						.equals(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString())) {
					// MTRREAD requires exactly one NORMREGREAD characteristic on the upload, and
					// other characteristic types are ignored.
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					// The count and presence checks here are separate if statements, not the
					// if-else used in MTRREP.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					// Because the flag is not cleared, this fires only when no NORMREGREAD was
					// seen in this call or any earlier call on this instance.
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					// Applies the same asterisk check to the activity's stored characteristics as
					// the MTRREP branch.
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim()
						.equals(CmFieldWorkConstants.FIELD_TYPE_INSTMTR.toString())) {
					// INSTMTR requires exactly one INSTREAD characteristic, and REMREAD or
					// NORMREGREAD on the upload are not looked at.
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
							installCharCodeAdded = true;
							i++;
						}
					}
					// i is shared with every other branch, so a count left over from an earlier
					// call on this instance adds to this one.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
					// Raised when no INSTREAD has set the flag, in this call or any earlier one on
					// this instance.
					if (!installCharCodeAdded) {
						this.addError(MessageRepository.instMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						// A failed asterisk check does not stop the loop, so each offending
						// characteristic adds its own error.
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_AUTORECON.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					// With two NORMREGREAD characteristics, i reaches 2 and the single-remark
					// error names this type code.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_CRTDCO.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					// The duplicate check comes before the presence check, but both always run,
					// independently of each other.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_RECON.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
							installCharCodeAdded = true;
							i++;
						}
					}
					// i counts INSTREAD here, and j is not touched outside the MTRREP branch.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
					if (!installCharCodeAdded) {
						this.addError(MessageRepository.instMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_UPDCO.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
							removalCharCodeAdded = true;
							i++;
						}
					}
					// Only i is checked here, since j belongs to the MTRREP branch.
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					// Raised when the REMREAD flag is still false, which also depends on earlier
					// calls on this instance.
					if (!removalCharCodeAdded) {
						this.addError(MessageRepository.removalMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_UTDCO.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim()
						.equals(CmFieldWorkConstants.FIELD_TYPE_CRPDCOFA.toString())) {
					// CRPDCOFA mirrors UPDCO and requires a single REMREAD characteristic.
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
							removalCharCodeAdded = true;
							i++;
						}
					}
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!removalCharCodeAdded) {
						this.addError(MessageRepository.removalMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim()
						.equals(CmFieldWorkConstants.FIELD_TYPE_MTRLREP.toString())) {
					// MTRLREP applies the NORMREGREAD rule.
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim()
						.equals(CmFieldWorkConstants.FIELD_TYPE_MTRTST.toString())) {
					// MTRTST applies the NORMREGREAD rule.
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_RESEAL.toString())) {
					while (charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if (faUCharType
								.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
							regularCharCodeAdded = true;
							i++;
						}
					}
					if (i > 1) {
						this.addError(MessageRepository
								.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
					}
	
					if (!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					//Extra validation for charactersitics
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
					for (FieldActivityCharacteristic faChars : fACharSet) {
						CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType()
								.getCharacteristicType();
						logger.info("char type ID+++++++++" + characteristicTypeLookup.toString());
						if (characteristicTypeLookup.isAdhocValue())
							charVal = faChars.getAdhocCharacteristicValue().trim();
						else if (characteristicTypeLookup.isPredefinedValue())
							charVal = faChars.getCharacteristicValue().trim();
						else if (characteristicTypeLookup.isForeignKeyValue())
							charVal = faChars.getCharacteristicValueForeignKey1().trim();
	
						if (charVal.equals("*"))
							this.addError(MessageRepository.faCharValidation());
					}
				} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) {
					// Both values start null, so an INSTREAD characteristic missing on either side
					// can be detected by the comparison.
					String insReadCharValueFa=null;
					String insReadCharValueFaUp=null;
					while(charItr.hasNext()) {
						FieldActivityUploadCharacteristic faUChar = charItr.next();
						String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
						if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
							// If the upload carries several INSTREAD characteristics, the value
							// from the one iterated last is kept.
							insReadCharValueFaUp=faUChar.getCharacteristicValue();
							// Presence is recorded in regularCharCodeAdded, so a missing INSTREAD
							// raises normalRegReadMeterRemarkValidation.
							regularCharCodeAdded=true;
							i++;
						}
						 
					}
					if(!regularCharCodeAdded) {
						this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}
					// The activity's stored INSTREAD value is found the same way, with the last
					// one iterated kept. If the upload had none, its value stays null, and
					// equalsIgnoreCase returns false for a null argument, so any stored value then
					// fails the comparison as well.
					Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
						for(FieldActivityCharacteristic faChars:fACharSet) {
							String faCharType = faChars.fetchIdCharacteristicType().getId().getIdValue().trim();
							if(faCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
								insReadCharValueFa=faChars.getCharacteristicValue();
							}
						}
						// FA Characteristics value to be same as FA Uploads:Installed meter reader remark
						if(insReadCharValueFa == null || !insReadCharValueFa.equalsIgnoreCase(insReadCharValueFaUp)) {
							// Raised when the FA value and the upload value differ ignoring case.
							// It is also raised when the FA carries no install-read
							// characteristic.
							this.addError(MessageRepository.invalid("MeterRead remark should be same as removed MeterRead remark"));
					}
				}
			}else {
				// With no upload characteristics, an error is raised unless the type is NCWAM or
				// exactly DVT_MR. This literal test is case-sensitive, whereas the device-test
				// gate ignores case, and DV_TEST is not exempt here.
				if (!faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_NCWAM.toString())
						&& !faType.getId().getIdValue().trim().equals("DVT_MR")) {
					this.addError(MessageRepository.noFACharFoundValidation());
				}
			}
		
		// Logged on every path, since no branch returns early.
		logger.info("*** End TimeStamp- afterAdd()***" + getSystemDateTime().getTime());
	}
	
	/**
	 * Repeats afterAdd's upload characteristic checks for a changed upload, with two differences.
	 * No device-test step checks run, and only NCWAM is exempt from the missing-characteristic
	 * error, so a DVT_MR activity with an empty upload fails here though it passes on add. The
	 * same instance fields are read and updated, so flags and counts from an earlier afterAdd on
	 * this instance carry into this call.
	 */
	@Override
	public void afterChange(DataElement dataElement) {
		logger.info("*** Start TimeStamp- afterChange()***" + getSystemDateTime().getTime());
		// Follows the same path as afterAdd: the upload row, its id, then the field activity and
		// its type.
		FieldActivityUpload_DTO fieldActivityUpload_DTO = (FieldActivityUpload_DTO) dataElement.getPrimaryRow();
		FieldActivityUpload_Id fActivityUpload_Id = fieldActivityUpload_DTO.getId();
		
		FieldActivity_Id faId = fActivityUpload_Id.getFieldActivityId();
		
		FieldActivityType faType=faId.getEntity().getDTO().getFieldActivityTypeId().getEntity();
		System.out.println("into the after add function");
		// Serves both as the emptiness test and as the source for the matching branch's loop.
		Iterator<FieldActivityUploadCharacteristic> charItr = fActivityUpload_Id.getEntity().getCharacteristics().asSet().iterator();
		
		if (charItr.hasNext()) {
			// The branch order and type codes match afterAdd, and each branch below applies the
			// same rule as its counterpart there.
			if (faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())) {
				while (charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if (faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
						removalCharCodeAdded = true;
						i++;
					} else if (faUCharType
							.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						installCharCodeAdded = true;
						j++;
					}
				}
				// Example: two REMREAD and no INSTREAD give i=2 and j=0, so only the single-remark
				// error is raised and the missing-INSTREAD check is skipped.
				if (i > 1 || j > 1) {
					this.addError(MessageRepository
							.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				} else {
					// As in afterAdd, only the first missing kind is reported.
					if (!removalCharCodeAdded) {
						this.addError(MessageRepository.removalMeterRemarkValidation());
					} else if (!installCharCodeAdded) {
						this.addError(MessageRepository.instMeterRemarkValidation());
					}
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				// Runs the asterisk check on the activity's stored characteristics, adding one
				// error for each bare asterisk value.
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					// A characteristic type of none of the three kinds leaves charVal unchanged,
					// so the previous value is compared again.
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				// A count carried over from earlier calls on this instance can push i above 1
				// here.
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_INSTMTR.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						installCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}    
				// Raised when the INSTREAD flag is still false.
				if(!installCharCodeAdded) {
					this.addError(MessageRepository.instMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_AUTORECON.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_CRTDCO.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_RECON.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						installCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}    
				if(!installCharCodeAdded) {
					this.addError(MessageRepository.instMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_UPDCO.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
						removalCharCodeAdded = true;
						i++;
					}  
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}
	 
				if(!removalCharCodeAdded) {
					this.addError(MessageRepository.removalMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_UTDCO.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_CRPDCOFA.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
						removalCharCodeAdded = true;
						i++;
					}  
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}
	 
				if(!removalCharCodeAdded) {
					this.addError(MessageRepository.removalMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_MTRLREP.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_MTRTST.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			} else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_RESEAL.toString())) {
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					 if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())) {
						regularCharCodeAdded=true;
						i++;
					}
				}
				if(i>1) {
					this.addError(MessageRepository.singleMRRemarkOnFAUploadValidation(faType.getId().getIdValue().trim()));
				}  
		
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				//Extra validation for charactersitics
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					CharacteristicTypeLookup characteristicTypeLookup = faChars.getId().getCharacteristicType().getCharacteristicType();
					logger.info("char type ID+++++++++"+characteristicTypeLookup.toString());
					if(characteristicTypeLookup.isAdhocValue())
						charVal=faChars.getAdhocCharacteristicValue().trim();
					else if(characteristicTypeLookup.isPredefinedValue())
						charVal=faChars.getCharacteristicValue().trim();
					else if(characteristicTypeLookup.isForeignKeyValue())
						charVal=faChars.getCharacteristicValueForeignKey1().trim();
					
					if(charVal.equals("*"))
						this.addError(MessageRepository.faCharValidation());
				}	
			}else if(faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) {
				String insReadCharValueFa=null;
				String insReadCharValueFaUp=null;
				while(charItr.hasNext()) {
					FieldActivityUploadCharacteristic faUChar = charItr.next();
					String faUCharType = faUChar.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faUCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						// With several INSTREAD characteristics on the upload, the last one
						// iterated supplies the value.
						insReadCharValueFaUp=faUChar.getCharacteristicValue();
						regularCharCodeAdded=true;
						i++;
					}  
				}
				// A missing INSTREAD raises normalRegReadMeterRemarkValidation, because presence
				// is tracked in regularCharCodeAdded.
				if(!regularCharCodeAdded) {
					this.addError(MessageRepository.normalRegReadMeterRemarkValidation());
				}
				// The last INSTREAD characteristic iterated on the activity supplies the stored
				// value.
				Set<FieldActivityCharacteristic> fACharSet = faId.getEntity().getCharacteristics().asSet();
				for(FieldActivityCharacteristic faChars:fACharSet) {
					String faCharType = faChars.fetchIdCharacteristicType().getId().getIdValue().trim();
					if(faCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())) {
						insReadCharValueFa=faChars.getCharacteristicValue();
					}
				}
				// The values are compared ignoring case. An FA with no install-read characteristic
				// also fails the check.
				if(insReadCharValueFa == null || !insReadCharValueFa.equalsIgnoreCase(insReadCharValueFaUp)) {
					// A null upload value also lands here whenever the activity has a value,
					// because equalsIgnoreCase returns false for a null argument.
					this.addError(MessageRepository.invalid("Meter reader remark should be same as removed meter reader remark"));
				}
			}
		}else {
			// Only NCWAM is exempt on change. The DVT_MR exemption used in afterAdd is absent, so
			// such an activity with no upload characteristics gets the missing-characteristic
			// error here.
			if (!faType.getId().getIdValue().trim().equals(CmFieldWorkConstants.FIELD_TYPE_NCWAM.toString()))
				this.addError(MessageRepository.noFACharFoundValidation());
		}
		// Logged on every path, since no branch returns early.
		logger.info("*** End TimeStamp- afterChange()***" + getSystemDateTime().getTime());
	}
}
