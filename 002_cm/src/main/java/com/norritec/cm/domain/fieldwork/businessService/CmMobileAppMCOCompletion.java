/*
 * Takes a completed meter-change submission from a mobile app and applies it to a pending field
 * activity. change() loads the field activity, the case named in the request, the service point
 * and the account, then writes each non-blank submitted value as a characteristic on the field
 * activity, service point or case. Based on the account's division and, for non-"UHBVN" divisions,
 * the sanctioned load and new meter type, it fills a data area through a service script, submits a
 * remove/install field activity upload, and moves the case to a next status through a business
 * service. The loaded entities, register lists and stock location are instance fields that
 * change() sets and the helper methods read, so the helpers assume change() has populated them
 * first. The result text is kept in remark, which a later read() hands back.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepUploadStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;
import com.norritec.ccb.api.lookup.OnOffStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadException;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadFieldActivityStepUploads;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfigurationRegisters;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends the generated base class. STRUCTURE, isNull, isEmptyOrNull, notNull, addError and the
 * process and system date-time getters are used unqualified here but not declared in this class,
 * so they come from the inherited hierarchy.
 */
public class CmMobileAppMCOCompletion extends
		CmMobileAppMCOCompletion_Gen {
	
	private final static Logger logger = LoggerFactory.getLogger(CmMobileAppMCOCompletion.class);
	/**
	 * Created anew at each change(). Only the two DHBVN mismatch branches put ERROR_INFO into it.
	 * read() builds and returns tempRoot instead.
	 */
	DataElement root = null;
	/**
	 * Rebuilt on every read(), so each caller gets a fresh element that carries only REMARK.
	 */
	DataElement tempRoot = null;
	/**
	 * Held per instance. read() returns whatever the most recent change() on this instance
	 * assigned, or "NA" before any assignment.
	 */
	String remark="NA";
	
	/**
	 * Set by change() and read by the helper methods. A field is overwritten only on the path that
	 * reassigns it, so a value from an earlier change() on the same instance stays in place when a
	 * later call skips that assignment.
	 */
	FieldActivity fieldActivity = null;
	ToDoCase toDoCase = null;
	CaseType caseType = null;
	ServicePoint servicePoint = null;
	Account account = null;
	
	/**
	 * The old-meter remark is later sent as the REMRDCHR upload characteristic. doFAUpload
	 * declares a local newMeterRemarks set to "OK", so the upload's INSRDCHR row takes that local
	 * and not this field.
	 */
	String oldMeterRemarks = null;
	String newMeterRemarks = null;
	/**
	 * The single stock location from the request. doFAUpload passes it as both the old and the new
	 * meter stock location.
	 */
	String stk_loc_cd =null;
	String old_badgenbr = null;
	String new_badgenbr = null;
	/**
	 * Register rows from the request's old and new register lists. change() assigns them only when
	 * an account is found. Both setDataArea and doFAUpload iterate over them.
	 */
	ItemList<DataElement> oldRegListXMl = null;
	ItemList<DataElement> newRegListXMl = null;
	
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		logger.info("***1 ***");
		tempRoot = new DataElement();
		logger.info("remark*****"+remark);
		tempRoot.put(STRUCTURE.REMARK, remark);
		logger.info("***2 ***");
		return tempRoot;
	}
	/**
	 * Drives the whole completion. Any ApplicationError thrown by a helper (a missing register
	 * reading, or an upload exception) leaves the method before the case transition and before the
	 * remark is updated.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("***3 ***");
		// The two remark strings are taken as they arrive. Every other text field is trimmed at
		// once, so those lines assume getString returns a non-null value for each field.
		oldMeterRemarks = item.getString(STRUCTURE.CM_REMRDCHR_VAL);
		newMeterRemarks = item.getString(STRUCTURE.CM_INSRDCHR_VAL);
		
		String dialCTR = item.getString(STRUCTURE.CM_DIAL_CTR).trim();
		String dialPTR = item.getString(STRUCTURE.CM_DIAL_PTR).trim();
		String intrCTR = item.getString(STRUCTURE.CM_INTR_CTR).trim();
		String lct =  item.getString(STRUCTURE.CM_LCT).trim();
		String lpt = item.getString(STRUCTURE.CM_LPT).trim();
		String sumCTR = item.getString(STRUCTURE.CM_SUM_CTR).trim();
		String revPulse = item.getString(STRUCTURE.CM_REV_PULS).trim();
		String mseal1 = item.getString(STRUCTURE.CM_MSEAL1).trim();
		String msest = item.getString(STRUCTURE.CM_MSEST).trim();
		String mset1 = item.getString(STRUCTURE.CM_MSET1).trim();
		String mseal2 = item.getString(STRUCTURE.CM_MSEAL2).trim();
		String msest2 = item.getString(STRUCTURE.CM_MSEST2).trim();
		String mset2 = item.getString(STRUCTURE.CM_MSET2).trim();
		String mseb1 = item.getString(STRUCTURE.CM_MSEB1).trim();
		String msbs1 = item.getString(STRUCTURE.CM_MSBS1).trim();
		String msbt1 = item.getString(STRUCTURE.CM_MSBT1).trim();
		String msb2 = item.getString(STRUCTURE.CM_MSB2).trim();
		String msbs2 = item.getString(STRUCTURE.CM_MSBS2).trim();
		String msbt2 = item.getString(STRUCTURE.CM_MSBT2).trim();
		String emvc = item.getString(STRUCTURE.CM_EMVC).trim();
		String new_mtr_id = item.getString(STRUCTURE.NEW_MTR_ID).trim();
		String mtrvolt = item.getString(STRUCTURE.MTRVOLT).trim();
		String case_id =  item.getString(STRUCTURE.CASE_ID).trim();
		String mtsn = item.getString(STRUCTURE.CM_MTSN).trim();
		String mtst = item.getString(STRUCTURE.CM_MTST).trim();
		String fa_id = item.getString(STRUCTURE.FA_ID).trim();
		
		// The load and the install constant are ICU BigDecimal values. The load is compared
		// against 20 only in the non-UHBVN branch.
		BigDecimal san_load = (BigDecimal) item.get(STRUCTURE.SAN_LOAD);
		String new_mtype = item.getString(STRUCTURE.CM_NEW_MTYPE).trim();
		old_badgenbr = item.getString(STRUCTURE.CM_OLD_BADGENBR).trim();
		new_badgenbr = item.getString(STRUCTURE.CM_NEW_BADGENBR).trim();
		DateTime read_dttm = (DateTime) item.get(STRUCTURE.READ_DTTM);
		String mr_source_cd = item.getString(STRUCTURE.MR_SOURCE_CD).trim();
		ReadTypeLookup read_type_flg = (ReadTypeLookup) item.get(STRUCTURE.READ_TYPE_FLG);
		stk_loc_cd = item.getString(STRUCTURE.STK_LOC_CD).trim();
		BigDecimal instlConst = (BigDecimal) item.get(STRUCTURE.INSTALL_CONST);
		String latitude = item.getString(STRUCTURE.LATITUDE).trim();
		String longitude = item.getString(STRUCTURE.LONGITUDE).trim();
		String processType = item.getString(STRUCTURE.PROCESS_TYPE).trim();
		
		// Resetting root here means error info from an earlier call does not carry into this one.
		root = new DataElement();
		logger.info("*** Fetched FA_ID = "+fa_id);
		// The FA is looked up by the trimmed request id. If it is not found, nothing below runs
		// and remark keeps its previous value.
		fieldActivity = new FieldActivity_Id(fa_id).getEntity();
		 
		if(!isNull(fieldActivity))
		{
			logger.info("fieldActivity.getFieldActivityStatus().isPending()*** "+ fieldActivity.getFieldActivityStatus().isPending());
			// Only a pending field activity is processed. Any other status only sets the status
			// remark in the else branch.
			if(fieldActivity.getFieldActivityStatus().isPending()) {
				
				// The case comes from the request's CASE_ID, not from the field activity, and the
				// service point is taken from the field activity.
				toDoCase = new ToDoCase_Id(case_id).getEntity();
				servicePoint = fieldActivity.getServicePoint();
				
			// Account and caseType are filled only when the case exists. The division logic below
			// depends on the account, and the transitions depend on caseType.
			if(!isNull(toDoCase))
			{
				account = toDoCase.getAccountId().getEntity();
				caseType = toDoCase.getDTO().getCaseStatusId().getCaseType();
			}
			logger.info("*** Fetched FA/CASE/CASETYPE/SP/ACCT == "+fieldActivity+"/"+toDoCase+"/"+caseType+"/"+servicePoint+"/"+account+")");

			// This set is used only for logging. generateFieldActivityCharacteristic re-reads the
			// characteristics itself for every value.
			Set<FieldActivityCharacteristic> faCharSet = fieldActivity.getCharacteristics().asSet();
			logger.info("*** Before update FieldActivityCharacteristic Set/size = "+faCharSet +"  / "+ faCharSet.size());
			
			// Each characteristic type is loaded by its code up front. The entity, not the code,
			// is passed to generateFieldActivityCharacteristic, which matches on its trimmed id.
			CharacteristicType remrdchrChar = new CharacteristicType_Id("REMRDCHR").getEntity();
			CharacteristicType insrdchrChar = new CharacteristicType_Id("INSRDCHR").getEntity();
			CharacteristicType dial_ctrChar = new CharacteristicType_Id("DIAL_CTR").getEntity();
			CharacteristicType dial_ptrChar = new CharacteristicType_Id("DIAL_PTR").getEntity();
			CharacteristicType intr_ctrChar = new CharacteristicType_Id("INTR_CTR").getEntity();
			CharacteristicType lctChar = new CharacteristicType_Id("LCT").getEntity();
			CharacteristicType lptChar = new CharacteristicType_Id("LPT").getEntity();
			CharacteristicType sum_ctrChar = new CharacteristicType_Id("SUM_CTR").getEntity();
			CharacteristicType rev_pulsChar = new CharacteristicType_Id("REV_PULS").getEntity();
			CharacteristicType mseal1Char = new CharacteristicType_Id("MSEAL1").getEntity();
			CharacteristicType msestChar = new CharacteristicType_Id("MSEST").getEntity();
			CharacteristicType mset1Char = new CharacteristicType_Id("MSET1").getEntity();
			CharacteristicType mseal2Char = new CharacteristicType_Id("MSEAL2").getEntity();
			CharacteristicType msest2Char = new CharacteristicType_Id("MSEST2").getEntity();
			CharacteristicType mset2Char = new CharacteristicType_Id("MSET2").getEntity();
			CharacteristicType mseb1Char = new CharacteristicType_Id("MSEB1").getEntity();
			CharacteristicType msbs1Char = new CharacteristicType_Id("MSBS1").getEntity();
			CharacteristicType msbt1Char = new CharacteristicType_Id("MSBT1").getEntity();
			CharacteristicType msb2Char = new CharacteristicType_Id("MSB2").getEntity();
			CharacteristicType msbs2Char = new CharacteristicType_Id("MSBS2").getEntity();
			CharacteristicType msbt2Char = new CharacteristicType_Id("MSBT2").getEntity();
			CharacteristicType emvcChar = new CharacteristicType_Id("EMVC").getEntity();
			CharacteristicType meteridChar = new CharacteristicType_Id("METERID").getEntity();
			CharacteristicType mtrvoltChar = new CharacteristicType_Id("MTRVOLT").getEntity();
			CharacteristicType caseChar = new CharacteristicType_Id("CASE").getEntity();
			CharacteristicType mtsnChar = new CharacteristicType_Id("MTSN").getEntity();
			CharacteristicType mtstChar = new CharacteristicType_Id("MTST").getEntity();
			CharacteristicType instConstChar = new CharacteristicType_Id("CM_INSTC").getEntity();
			
					
			// Each value is written only when non-blank, so a blank field leaves any existing
			// characteristic of that type unchanged rather than clearing it.
			if(!isEmptyOrNull(oldMeterRemarks))
				generateFieldActivityCharacteristic(remrdchrChar, oldMeterRemarks);
			
			if(!isEmptyOrNull(newMeterRemarks))
				generateFieldActivityCharacteristic(insrdchrChar, newMeterRemarks);
			
			if(!isEmptyOrNull(dialCTR))
				generateFieldActivityCharacteristic(dial_ctrChar, dialCTR);
			if(!isEmptyOrNull(dialPTR))
				generateFieldActivityCharacteristic(dial_ptrChar, dialPTR);
			
			if(!isEmptyOrNull(intrCTR))
				generateFieldActivityCharacteristic(intr_ctrChar, intrCTR);
			
			if(!isEmptyOrNull(lct))
				generateFieldActivityCharacteristic(lctChar, lct);
			
			if(!isEmptyOrNull(lpt))
				generateFieldActivityCharacteristic(lptChar, lpt);
			
			if(!isEmptyOrNull(sumCTR))
				generateFieldActivityCharacteristic(sum_ctrChar, sumCTR);
			
			if(!isEmptyOrNull(revPulse))
				generateFieldActivityCharacteristic(rev_pulsChar, revPulse);
			
			if(!isEmptyOrNull(mseal1))
				generateFieldActivityCharacteristic(mseal1Char, mseal1);
			
			if(!isEmptyOrNull(msest))
				generateFieldActivityCharacteristic(msestChar, msest);
			
			if(!isEmptyOrNull(mset1))
				generateFieldActivityCharacteristic(mset1Char, mset1);
			
			if(!isEmptyOrNull(mseal2))
				generateFieldActivityCharacteristic(mseal2Char, mseal2);
			
			if(!isEmptyOrNull(msest2))
				generateFieldActivityCharacteristic(msest2Char, msest2);
			
			if(!isEmptyOrNull(mset2))
				generateFieldActivityCharacteristic(mset2Char, mset2);
			
			if(!isEmptyOrNull(mseb1))
				generateFieldActivityCharacteristic(mseb1Char, mseb1);
			
			if(!isEmptyOrNull(msbs1))
				generateFieldActivityCharacteristic(msbs1Char, msbs1);
			
			if(!isEmptyOrNull(msbt1))
				generateFieldActivityCharacteristic(msbt1Char, msbt1);
			
			if(!isEmptyOrNull(msb2))
				generateFieldActivityCharacteristic(msb2Char, msb2);
			
			if(!isEmptyOrNull(msbs2))
				generateFieldActivityCharacteristic(msbs2Char, msbs2);
			
			if(!isEmptyOrNull(msbt2))
				generateFieldActivityCharacteristic(msbt2Char, msbt2);
			
			if(!isEmptyOrNull(emvc))
				generateFieldActivityCharacteristic(emvcChar, emvc);
			
			if(!isEmptyOrNull(new_mtr_id))
				generateFieldActivityCharacteristic(meteridChar, new_mtr_id);
			
			if(!isEmptyOrNull(mtrvolt))
				generateFieldActivityCharacteristic(mtrvoltChar, mtrvolt);
			
			if(!isEmptyOrNull(case_id))
				generateFieldActivityCharacteristic(caseChar, case_id);
			
			if(!isEmptyOrNull(mtsn))
				generateFieldActivityCharacteristic(mtsnChar, mtsn);
			
			if(!isEmptyOrNull(mtst))
				generateFieldActivityCharacteristic(mtstChar, mtst);
			
			// The install constant is stored as its string form only when present and not equal to
			// ZERO. For example, 0 is skipped and 1.5 is stored as "1.5".
			if(!isNull(instlConst) && !instlConst.equals(BigDecimal.ZERO) && !isEmptyOrNull(instlConst.toString().trim()))  
				generateFieldActivityCharacteristic(instConstChar, instlConst.toString().trim());
			
			
			// Meter voltage is also added to the service point as a new characteristic, dated on
			// the process date, whenever a service point is attached.
			if(!isNull(servicePoint) && !isEmptyOrNull(mtrvolt))
				setDataToServicePointChar(mtrvoltChar, mtrvolt);
			
			
			// These three values go onto the case under the codes LATITUDE, LONGITUD and MOBAPPFA.
			// addCaseCharacteristicsType stores MOBAPPFA as a predefined value and the other two
			// as ad hoc values.
			if(!isEmptyOrNull(latitude))
				addCaseCharacteristicsType("LATITUDE",latitude);
			
			if(!isEmptyOrNull(longitude))
				addCaseCharacteristicsType("LONGITUD",longitude);
			
			if(!isEmptyOrNull(processType))
				addCaseCharacteristicsType("MOBAPPFA",processType);
			
			// Without an account, no data area, upload or transition happens, and remark keeps its
			// previous value.
			if(!isNull(account)) {
			String acctDivision = account.getDivisionId().getIdValue().trim();
			
			
			logger.info("*** For Division/san_load/new_mtype = "+acctDivision+"/"+san_load+"/"+new_mtype);
			
			// The register lists are captured here, inside the account check, because setDataArea
			// and doFAUpload read them from the fields.
			oldRegListXMl = item.getList(STRUCTURE.list_OLDREGLIST.name);
			newRegListXMl = item.getList(STRUCTURE.list_NEWREGLIST.name);
			
			// The division id is compared after trim and ignoring case. Any division other than
			// "UHBVN" takes the DHBVN path.
			if("UHBVN".equalsIgnoreCase(acctDivision)) {
				logger.info("***UHBVN ");
				//SET  DATA AREA
				setDataArea();
				
				//FA UPLOAD
				doFAUpload();
				//FA UPLOAD END
				
				//CASE TRANSITON FOR UHBVN
				   if("DEPRT_MCO".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					 {
					   // Case type DEPRT_MCO moves to FA_PENDING and MTR_CMPLNT moves to
					   // FA_MONITOR. Any other case type is left in its current status. The
					   // transition runs only after the data area and the upload succeed.
					   doCaseTransition("FA_PENDING");
					 }else if("MTR_CMPLNT".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					 {
						 doCaseTransition("FA_MONITOR");
					 }							
				//CASE TRANSITON FOR UHBVN	
				
				remark="Field Activity Done.";
				logger.info("*** remark***** "+remark);
				
				logger.info("***4 ***");
			}else { // for DHBVN
				logger.info("***DHBVN ");
				//CASE TRANSITON/FA UPLOAD AS PER SANCLOAD AND NEWMETERTYPE for DHBVN 
				if(san_load.compareTo(new BigDecimal(20))<=0 && !(new_mtype.equalsIgnoreCase("3-PHLTCT") ||  new_mtype.equalsIgnoreCase("HT-MTR") || new_mtype.equalsIgnoreCase("MWH")))
				{
					// The low-load path does the same work as UHBVN: data area, then upload, then
					// transition. Here the remark is assigned before the transition, which only
					// matters if the transition throws.
					logger.info("*** For san_load <= 20 KW scenario ***");
					//SET  DATA AREA
					setDataArea();
					
					//FA UPLOAD
					doFAUpload();
					//FA UPLOAD END
					
					remark="Field Activity Done.";
					logger.info("*** remark***** "+remark);
					
					//CASE TRANSITON FOR DHBVN
					if("DEPRT_MCO".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					{
						doCaseTransition("FA_PENDING");
					}else if("MTR_CMPLNT".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					{
						doCaseTransition("FA_MONITOR");
					}
					
					//CASE TRANSITON FOR DHBVN
					
					logger.info("***5 ***");
				}
				else if(san_load.compareTo(new BigDecimal(20))>0 && (new_mtype.equalsIgnoreCase("3-PHLTCT") || new_mtype.equalsIgnoreCase("HT-MTR") || new_mtype.equalsIgnoreCase("MWH")))
				{
					// The high-load path fills the data area but submits no field activity upload.
					// It only moves the case to SENT for DEPRT_MCO or to SENT1 for MTR_CMPLNT.
					logger.info("*** For san_load > 20 KW scenario *** ");
					//SET DATA AREA
					setDataArea();
					
					//SENT CASE TRANSITON FOR DHBVN
				   if("DEPRT_MCO".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					 {
					   doCaseTransition("SENT");
					 }else if("MTR_CMPLNT".equalsIgnoreCase(caseType.getId().getIdValue().trim()))
					 {
						 doCaseTransition("SENT1");
					 }		
					
					remark="Sent for Approval.";
					logger.info("*** remark***** "+remark);
					logger.info("***6 ***");
				}else if(san_load.compareTo(new BigDecimal(20))<=0) {
					// Low load with a large-meter type is rejected through addError. The
					// characteristics written earlier in this call are not undone here.
					remark="Error.";
					logger.info("*** ERROR INFO = For sancLoad<=20 , new meter type should not be 3-PHLTCT,HT-MTR and MWH.");
					root.put(STRUCTURE.ERROR_INFO, "For sancLoad<=20 , new meter type should not be 3-PHLTCT,HT-MTR and MWH.");
					addError(MessageRepository.customMessage("For sancLoad less than or equal to 20 , new meter type should not be 3-PHLTCT,HT-MTR and MWH.", "", "", "", ""));
				}
				else{
					remark="Error.";
					logger.info("*** ERROR INFO = For sancLoad>20 , new meter type should be 3-PHLTCT or HT-MTR or MWH.");
					root.put(STRUCTURE.ERROR_INFO, "For sancLoad>20 , new meter type should be 3-PHLTCT or HT-MTR or MWH.");
					addError(MessageRepository.customMessage("For sancLoad greater than 20 , new meter type should be 3-PHLTCT or HT-MTR or MWH.", "", "", "", ""));
				}
			  } // for DHBVN
			}

		
			}else { 
				 // A non-pending FA gets only this remark. Neither characteristics nor the case
				 // are touched.
				 remark="Field Activity Status Is Not Pending.";	
			 logger.info("*** remark***** "+remark);
		   }
		}
	}
	/**
	 * Upserts one field activity characteristic of the given type. It scans the FA's current
	 * characteristics, matching trimmed type codes ignoring case, and updates the first match.
	 * Otherwise it creates a new row with sequence 1. The value goes into the ad hoc, predefined
	 * or foreign-key slot according to the type's lookup. A type that is none of those gets no
	 * value.
	 */
	private void generateFieldActivityCharacteristic( CharacteristicType characteristicType,String charValue)
	{
		logger.info("*** generateFieldActivityCharacteristic("+characteristicType+","+charValue+")");
		
		FieldActivityCharacteristic faCharacteristic = null;
		String faCharType =null;
		FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = null;
		
		Boolean haveFACharTypeFlg = false;
		
		// The characteristics are fetched fresh on each call, so a row created by an earlier call
		// in the same change() is found and updated rather than duplicated.
		Set<FieldActivityCharacteristic> faCharSet =fieldActivity.getCharacteristics().asSet();
		
		Iterator<FieldActivityCharacteristic> faCharItr =faCharSet.iterator();
		while(faCharItr.hasNext())
		{
			faCharacteristic =faCharItr.next();
			faCharType = faCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			
			if(faCharType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim()))
			{
				haveFACharTypeFlg = true;
				fieldActivityCharacteristic_Id = faCharacteristic.getId();
				break;
			}
		}
		
		CharacteristicTypeLookup characteristicTypeLookup =characteristicType.getCharacteristicType();

		if(!haveFACharTypeFlg) {
			logger.info("*** FA Charcateristic Entity is null then added new char type ***");

			// New rows always use sequence 1. This matches the scan above, which treats any
			// existing row of the type as the one to update.
			fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(fieldActivity, characteristicType, BigInteger.ONE);
			FieldActivityCharacteristic_DTO  fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
			fieldActivityCharacteristic_DTO.setId(fieldActivityCharacteristic_Id);
			
			if ((characteristicTypeLookup.isAdhocValue()))
				fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue(charValue);
			else if ((characteristicTypeLookup.isPredefinedValue()))
				fieldActivityCharacteristic_DTO.setCharacteristicValue(charValue);
			else if ((characteristicTypeLookup.isForeignKeyValue()))
				fieldActivityCharacteristic_DTO.setCharacteristicValueForeignKey1(charValue);
			
			// A failure creating the row is printed and not rethrown, so change() goes on with the
			// remaining characteristics.
			try {
				fieldActivityCharacteristic_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			logger.info("*** FA Charcateristic Entity is not null then update with new charType's value ***");
			
			// The existing row's DTO is edited and written back through setDTO. The entity is
			// fetched from the id again for the write.
			FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO =  fieldActivityCharacteristic_Id.getEntity().getDTO();
			if ((characteristicTypeLookup.isAdhocValue()))
				fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue(charValue);
			else if ((characteristicTypeLookup.isPredefinedValue()))
				fieldActivityCharacteristic_DTO.setCharacteristicValue(charValue);
			else if ((characteristicTypeLookup.isForeignKeyValue()))
				fieldActivityCharacteristic_DTO.setCharacteristicValueForeignKey1(charValue);
			
			fieldActivityCharacteristic_Id.getEntity().setDTO((DataTransferObject) fieldActivityCharacteristic_DTO);
		}
		logger.info("*** End generateFieldActivityCharacteristic ***");
	}

		/**
		 * Always inserts a new service point characteristic keyed by service point, type and the
		 * process date. Unlike the FA version, it does not look for an existing row first. The
		 * value slot is chosen by the type's lookup.
		 */
		public void setDataToServicePointChar(CharacteristicType spCharType,String charVal ){
			
			logger.info("*** setDataToServicePointChar("+spCharType+","+charVal+")");
			
			ServicePointCharacteristic_Id spCharId  = null;
			ServicePointCharacteristic_DTO  spCharDTO  = null;
			
		Date effectiveDate =getProcessDateTime().getDate();	
			
		spCharDTO = new ServicePointCharacteristic_DTO();
		spCharId = new ServicePointCharacteristic_Id(servicePoint, spCharType, effectiveDate);
		spCharDTO.setId(spCharId);
		
		if(spCharType.getCharacteristicType().isPredefinedValue()) {
			spCharDTO.setCharacteristicValue(charVal);
		}else if(spCharType.getCharacteristicType().isForeignKeyValue()) {
			spCharDTO.setCharacteristicValueForeignKey1(charVal);
		}else if(spCharType.getCharacteristicType().isAdhocValue()) {
			spCharDTO.setAdhocCharacteristicValue(charVal);
		}
		
		spCharDTO.newEntity();	
			
		logger.info("*** End setDataToServicePointChar ***");
		
		}
	public void doCaseTransition(String status) {

		logger.info("*** doCaseTransition("+status+")");
		
		BusinessServiceInstance bsInstance = null;
		BusinessServiceDispatcher bsDispatcher = null;

		bsInstance = BusinessServiceInstance.create("CM_CASE_UPDATE");
		bsInstance.getFieldAndMDForPath("caseID").setValue(toDoCase.getId().getIdValue().trim());
		bsInstance.getFieldAndMDForPath("caseStatusCd").setValue(toDoCase.getCaseStatus().getId().getStatus().trim());
		bsInstance.getFieldAndMDForPath("nextStatusCd").setValue(status);
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);
		
		logger.info("*** doCaseTransition done *** ");
	}
	
	/**
	 * Turns the two register lists into register-id-to-reading maps and resolves a meter
	 * configuration from each list, then submits the upload. Since the loops overwrite the
	 * configuration on every row, the last row's MTR_CONFIG_ID wins. A repeated REG_ID keeps its
	 * last reading.
	 */
	public void doFAUpload()
	{
		logger.info("*** doFAUpload ");
		HashMap<String, BigDecimal> oldMeterReadMap = new HashMap<String, BigDecimal>();
		HashMap<String, BigDecimal> newMeterReadMap = new HashMap<String, BigDecimal>();
		MeterConfiguration oldMeterConfiguration = null;
		MeterConfiguration newMeterConfiguration = null;
		// System time becomes the remove time; the install step is stamped one second later. For
		// example, a remove at 10:00:00 gives an install at 10:00:01.
		DateTime meterChangeDateTime = getSystemDateTime();
		// This local takes precedence over the field of the same name, so the INSRDCHR upload
		// characteristic is always "OK".
		String newMeterRemarks ="OK";
		String savepoint = "MCO";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		String regID;
		String uomCd;
		BigDecimal read;
		String mtrConfg;
		
		for(DataElement element : oldRegListXMl) 
		{
			mtrConfg = element.get(STRUCTURE.list_OLDREGLIST.MTR_CONFIG_ID);
			uomCd = element.get(STRUCTURE.list_OLDREGLIST.UOM_CD);
			regID = element.get(STRUCTURE.list_OLDREGLIST.REG_ID);
			read = element.get(STRUCTURE.list_OLDREGLIST.REG_READING);
			oldMeterReadMap.put(regID, read);
			oldMeterConfiguration = new MeterConfiguration_Id(mtrConfg).getEntity();	
		}
		
		for(DataElement element : newRegListXMl) 
		{
			mtrConfg = element.get(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID);
			uomCd = element.get(STRUCTURE.list_NEWREGLIST.UOM_CD);
			regID =  element.get(STRUCTURE.list_NEWREGLIST.REG_ID);
			read =  element.get(STRUCTURE.list_NEWREGLIST.REG_READING);
			newMeterReadMap.put(regID, read);
			newMeterConfiguration = new MeterConfiguration_Id(mtrConfg).getEntity();		
		}
		// An empty old or new list leaves its configuration null. In that case no upload is
		// attempted and no error is raised.
		if(notNull(oldMeterConfiguration) && notNull(newMeterConfiguration)) {
			createFieldActivityUpload(fieldActivity, 
					oldMeterConfiguration, oldMeterReadMap, 
					newMeterConfiguration, newMeterReadMap, 
					meterChangeDateTime, stk_loc_cd, stk_loc_cd, account.getId().getIdValue().trim(), session,oldMeterRemarks,newMeterRemarks);
		}
		logger.info("***  FAUpload END ***  ");
	}
	/**
	 * Builds an FA upload page carrying the remark characteristics and one step per remove or
	 * install step type, and adds it through the CILOFSUP service. It then reloads the upload
	 * under the same FA id and throws on the first step exception it finds.
	 */
	private void createFieldActivityUpload(final FieldActivity fieldActivity, 
			final MeterConfiguration oldMeterConfiguration,final HashMap<String, BigDecimal> oldMeterReadMap, 
			final MeterConfiguration newMeterConfiguration,final HashMap<String, BigDecimal> newMeterReadMap, 
			final DateTime dateTime, final String strOldMeterStockLocation, 
			final String strNewMeterStockLocation, final String strAccount, final FrameworkSession session ,final String oldmeterReadRemarks, final String newMeterReadRemarks) {
		
		logger.info("*** createFieldActivityUpload("+oldMeterConfiguration+" / "+oldMeterReadMap+" / "+newMeterConfiguration+" / "+newMeterReadMap+" / "+strNewMeterStockLocation+" ) ");
		
		PageBody faUploadPageBody = new PageBody();
		faUploadPageBody.put("FA_ID", fieldActivity.getId().getTrimmedValue());
		// Both completion switches are set, and the upload status starts at PENDING.
		faUploadPageBody.put("ACTION_COMPLETE_SW", true);
		faUploadPageBody.put("COMPLETE_IND_SW", true);
		faUploadPageBody.put("FA_UP_STATUS_FLG", FieldActivityUploadStatusLookup.constants.PENDING.getLookupValue().fetchIdFieldValue());
		faUploadPageBody.put("WORKED_BY", " ");
		faUploadPageBody.put("WORK_DTTM", dateTime.toString());

		/* Start Adding Charecteristics to Field Activity Stage Characteristic Group */
		ItemList<ListBody> charList = faUploadPageBody.newList("FA_STGUP_CHAR");

		// This set is logged before and after the two remark rows are added. Those rows go into
		// the page's FA_STGUP_CHAR list, not onto the entity.
		Set<FieldActivityCharacteristic> faCharSet =fieldActivity.getCharacteristics().asSet();
		logger.info("*** FieldActivityCharacteristic Set.size Before = "+faCharSet.size());
		
		addFieldActivityUploadChar(oldmeterReadRemarks, charList, "REMRDCHR");
		addFieldActivityUploadChar(newMeterReadRemarks, charList, "INSRDCHR");
		
		logger.info("*** FieldActivityCharacteristic Set.size After = "+faCharSet.size());
		logger.info("*** FieldActivityCharacteristic = "+new ArrayList(faCharSet));
		
		/* End Adding Charecteristics to Field Activity Stage Characteristic Group */
		
		/* Start Adding Remove/Install Meter Steps Group */
		ItemList<ListBody> regList = faUploadPageBody.newList("FA_STEP");

		Iterator iterator;
		// Step types come from the field activity's type. A remove-meter step gets the old
		// configuration and readings, and an install-meter step gets the new ones one second
		// later. Steps with any other action get no row.
		FieldActivityTypeFieldActivityStepTypes faTypeFaActivityStepTypes = fieldActivity.getFieldActivityType().getFieldActivityStepTypes();
		for (iterator = faTypeFaActivityStepTypes.iterator(); iterator.hasNext();) {
			FieldActivityStepType fieldActivityStepType = (FieldActivityStepType) iterator.next();

			if (fieldActivityStepType.getFaStepTypeAction().isRemoveMeter()) {
				addFieldActivityUploadStep(regList, fieldActivity,FieldActivityStepTypeActionLookup.constants.REMOVE_METER, fieldActivityStepType.fetchIdStepSequence(), dateTime, oldMeterConfiguration,oldMeterReadMap, strOldMeterStockLocation, strAccount);
			} else if (fieldActivityStepType.getFaStepTypeAction().isInstallMeter()) {
				addFieldActivityUploadStep(regList, fieldActivity,FieldActivityStepTypeActionLookup.constants.INSTALL_METER, fieldActivityStepType.fetchIdStepSequence(), dateTime.addSeconds(1),newMeterConfiguration, newMeterReadMap, strNewMeterStockLocation, strAccount);
			}
		}
		/* End Adding Remove/Install Meter Steps Group */

		ServiceDispatcher.addItemInSession("CILOFSUP", faUploadPageBody,session.getRequestContext(), ServiceExecutionPolicy.FULLY_SECURED_INTERNAL);

		// The upload id is built from the field activity id, which is how the record just added is
		// found again.
		final FieldActivityUpload_Id fieldActivityUpload_Id = new FieldActivityUpload_Id(fieldActivity.getId());
		FieldActivityUpload fieldActivityUpload = fieldActivityUpload_Id.getEntity();
		

		FieldActivityUploadFieldActivityStepUploads fieldActivityStepUploads = fieldActivityUpload.getFieldActivityStepUploads();

		Iterator iterator1;
		// The first step that has any exceptions stops the loop. Its first exception's expanded
		// message goes into an ApplicationError that names the account and the old meter's badge
		// number.
		for (iterator1 = fieldActivityStepUploads.iterator(); iterator1.hasNext();) {
			FieldActivityStepUpload fieldActivityStepUpload = (FieldActivityStepUpload) iterator1.next();
			if (!fieldActivityStepUpload.getFieldActivityUploadExceptions().isEmpty()) {
				FieldActivityUploadException fieldActivityUploadException = fieldActivityStepUpload.getFieldActivityUploadExceptions().iterator().next();
				throw new ApplicationError(MessageRepository.mco_genericError(strAccount, oldMeterConfiguration.getMeter().getBadgeNumber(),"Error in FA Upload completion: "+ fieldActivityUploadException.getExpandedMessage()));
			}
		}
		logger.info("*** END createFieldActivityUpload() ");
	}
	
	/**
	 * Adds one staging characteristic row with sequence 1. The remark is put in CHAR_VAL,
	 * ADHOC_CHAR_VAL or CHAR_VAL_FK1 to match the type's lookup value, and no value key is added
	 * if none matches.
	 */
	private void addFieldActivityUploadChar(String meterReadRemarks, ItemList<ListBody> charList,
			String strCharType) {
		
		logger.info("*** addFieldActivityUploadChar("+strCharType +" , "+meterReadRemarks+" ) ");
		ListBody listBody;
		CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity();
		
		listBody = charList.newListBody();
		listBody.put("CHAR_TYPE_CD", strCharType);
		listBody.put("SEQ_NUM", BigInteger.ONE);

		if (charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE))
			listBody.put("CHAR_VAL", meterReadRemarks);
		else if (charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE))
			listBody.put("ADHOC_CHAR_VAL", meterReadRemarks);
		else if (charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE))
			listBody.put("CHAR_VAL_FK1", meterReadRemarks);

		logger.info("*** END addFieldActivityUploadChar() ");
	}

	/**
	 * Builds one upload step row for the given sequence and action. The read and event timestamps
	 * are the same, and the stock location, badge and configuration come from the chosen meter.
	 * Its register reads are attached by addRegisterReads.
	 */
	private void addFieldActivityUploadStep(ItemList<ListBody> regList, FieldActivity fieldActivity,
			FieldActivityStepTypeActionLookup faStepActionLookup, BigInteger sequence, DateTime dateTime,
			MeterConfiguration meterConfiguration, HashMap<String, BigDecimal> readMap, String stockLocation,
			String strAccount) {

		logger.info("*** addFieldActivityUploadStep("+meterConfiguration +" , "+readMap+" ) ");
		ListBody listBody = regList.newListBody();

		listBody.put("STEP_SEQ_NBR", sequence);

		listBody.put("READ_DTTM", dateTime.toString());

		listBody.put("EVENT_DTTM", dateTime.toString());

		listBody.put("FA_STP_UP_STAT_FLG", FieldActivityStepUploadStatusLookup.constants.PENDING.getLookupValue().fetchIdFieldValue());

		listBody.put("FA_STEP_TY_ACT_FLG", faStepActionLookup.getLookupValue().fetchIdFieldValue()); // Step Action Flag

		listBody.put("BADGE_NBR", meterConfiguration.getMeter().getBadgeNumber());

		listBody.put("ON_OFF_FLG", OnOffStatusLookup.constants.ON.getLookupValue().fetchIdFieldValue());

		listBody.put("STK_LOC_CD", stockLocation);

		listBody.put("ADD_MR_SW", true);

		listBody.put("USE_ON_BILL_SW", true);

		// The meter read source is fixed as "FA" here. The MR_SOURCE_CD sent in the request is not
		// used for the step.
		listBody.put("MR_SOURCE_CD", "FA");

		listBody.put("STP_MTR_CONFIG_ID", meterConfiguration.getId().getTrimmedValue());

		addRegisterReads(listBody, meterConfiguration, readMap, strAccount);

		logger.info("*** END addFieldActivityUploadStep() ");
	}
	
	 /**
	  * Adds a REG_READ row for every register of the configuration. Each register id must have a
	  * reading in the map; for example, registers R1 and R2 with the map {R1=100} throw for R2.
	  * Map entries with no matching register are ignored.
	  */
	 public ItemList<ListBody> addRegisterReads(ListBody listBody, MeterConfiguration meterConfiguration, HashMap<String, BigDecimal> readMap, String strAccount)
	  {
	    logger.info("*** addRegisterReads("+meterConfiguration +" , "+readMap+" ) ");
		
		ListBody regListBody;
	    ItemList<ListBody> readList = listBody.newList("REG_READ");
	    readList.setName("REG_READ");

	    MeterConfigurationRegisters meterConfigurationRegisters = meterConfiguration.getRegisters();

	    for (Iterator registerIterator = meterConfigurationRegisters.iterator(); registerIterator.hasNext();) {
	      Register register = (Register)registerIterator.next();

	      register.getUnitOfMeasure();

	      // The lookup uses the register's trimmed id, so the REG_ID values in the request must
	      // match that form exactly.
	      if (!readMap.containsKey(register.getId().getTrimmedValue())) {
	    	  
	        logger.info("*** ERROR : MessageRepository.mco_DetailforREGIDrequired *** "+register);

	        throw new ApplicationError(MessageRepository.mco_DetailforREGIDrequired(register.getId().getTrimmedValue(), meterConfiguration.getMeter().getBadgeNumber(), strAccount));
	      }

	      regListBody = readList.newListBody();
	      regListBody.put("READ_TYPE_FLG", ReadTypeLookup.constants.REGULAR.getLookupValue().fetchIdFieldValue());
	      regListBody.put("READ_SEQ", register.getSeq());
	      // The ICU BigDecimal from the map is converted with toBigDecimal before it goes into the
	      // page.
	      regListBody.put("REG_READING", ((BigDecimal)readMap.get(register.getId().getTrimmedValue())).toBigDecimal());
	      regListBody.put("REG_ID", register.getId().getTrimmedValue());
	      regListBody.put("C1_T_MTR_CONFIG_ID", meterConfiguration.getId().getTrimmedValue());
	    }

	    logger.info("*** END addRegisterReads() ");
	    return readList;
	  }

	public void setDataArea() {
		logger.info("*** SetDataArea Start *** ");
		
		ServiceScriptInstance srInstance =null;
		Set<FieldActivityCharacteristic> faCharSet = null;
		String regID = null;
		String uomCd = null;
		String seqNo = null;
		String read = null;
		String mtrConfg= null;
		
		// Fetched only for the log line below.
		faCharSet = fieldActivity.getCharacteristics().asSet();
		logger.info("*** RunTime FieldActivityCharacteristic Set/size = "+faCharSet+"  / "+ faCharSet.size());
		
		srInstance = ServiceScriptInstance.create("CM_ADDFADA");
		srInstance.getFieldAndMDForPath("acctId").setValue(account.getId().getIdValue().trim());
		srInstance.getFieldAndMDForPath("caseId").setValue(toDoCase.getId().getIdValue().trim());
		srInstance.getFieldAndMDForPath("faStaggingId").setValue(fieldActivity.getId().getIdValue().trim());
		
		
		for(DataElement element : oldRegListXMl) 
		{
			regID = element.get(STRUCTURE.list_OLDREGLIST.REG_ID);
			uomCd = element.get(STRUCTURE.list_OLDREGLIST.UOM_CD);
			seqNo = element.get(STRUCTURE.list_OLDREGLIST.READ_SEQ).toString();
			read = element.get(STRUCTURE.list_OLDREGLIST.REG_READING).toString();
			logger.info("*** oldRegListXMl regID/seqNo/uomCd/read ="+regID+"/"+seqNo+"/"+uomCd+"/"+read);
				
			COTSInstanceListNode oldRegList = srInstance.getList("pR").newChild();
			oldRegList.getFieldAndMD("regId").setXMLValue(regID);
			oldRegList.getFieldAndMD("uomT").setXMLValue(uomCd);
			oldRegList.getFieldAndMD("seq").setXMLValue(seqNo);
			// Old-register rows get an empty info field and carry their reading as newRead.
			// New-register rows also carry the meter configuration id and use the field name read.
			oldRegList.getFieldAndMD("info").setXMLValue("");
			oldRegList.getFieldAndMD("newRead").setXMLValue(read);
		}
		
		for(DataElement element : newRegListXMl) 
		{
			regID = element.get(STRUCTURE.list_NEWREGLIST.REG_ID);
			mtrConfg = element.get(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID);
			uomCd = element.get(STRUCTURE.list_NEWREGLIST.UOM_CD);
			seqNo = element.get(STRUCTURE.list_NEWREGLIST.READ_SEQ).toString();
			read = element.get(STRUCTURE.list_NEWREGLIST.REG_READING).toString();
			logger.info("*** newRegListXMl mtrConfg/regID/seqNo/uomCd/read ="+mtrConfg+"/"+regID+"/"+seqNo+"/"+uomCd+"/"+read);
			
			COTSInstanceListNode newRegList = srInstance.getList("nR").newChild();
			newRegList.getFieldAndMD("regId").setXMLValue(regID);
			newRegList.getFieldAndMD("mtrCfgId").setXMLValue(mtrConfg);
			newRegList.getFieldAndMD("uomT").setXMLValue(uomCd);
			newRegList.getFieldAndMD("seq").setXMLValue(seqNo);
			newRegList.getFieldAndMD("read").setXMLValue(read);
		}

		// The script runs once, after both lists are complete. Any error it raises propagates to
		// change() before the upload or transition.
		ServiceScriptDispatcher.invoke(srInstance);
		logger.info("*** SetDataArea Done ***");	
	}
	
	  /**
	   * Inserts a case characteristic with sequence 0 for the given type code. It always creates a
	   * new entity, with no check for an existing row. MOBAPPFA goes into the predefined-value
	   * slot, and every other code into the ad hoc slot.
	   */
	  private void addCaseCharacteristicsType(String charTypeCd, String charValue)	
	   { 
		  	CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charTypeCd);
	        CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
	        CaseCharacteristic_DTO  caseCharacteristic_DTO = new CaseCharacteristic_DTO();
	        caseCharacteristic_DTO.setId(caseCharId);
	        
	        if("MOBAPPFA".equalsIgnoreCase(charTypeCd.trim()))
	        	caseCharacteristic_DTO.setCharacteristicValue(charValue);
	        else
	        	caseCharacteristic_DTO.setAdhocCharacteristicValue(charValue);
	        
	        caseCharacteristic_DTO.newEntity();
	      } 
	
	}
