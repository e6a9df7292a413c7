/*
 * Completes a field activity by checking and linking the meter reads it produced. invoke collects
 * the activity's removal, install and register-read steps and the open case at its premise. Then,
 * for each remark characteristic, it attaches the remark to the matching read, marks the meter
 * faulty for averaging remarks, compares register readings with an earlier read and posts the read
 * id onto open cases. Helpers find reads through service point meter events, choose an account,
 * fetch the previous read through a business service and compare readings pair by pair.
 * setFieldActivity must run first. invoke ignores the Boolean results of the checks and relies on
 * addError.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadValidationDetail_Impl;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Implements the completion spot for a field activity type. The helpers it calls without declaring
 * them (createQuery, createPreparedStatement, addError, notNull, isNull, getFAType,
 * getSystemDateTime) are inherited from CmFAComp_Gen or its ancestors. The only instance state
 * invoke relies on is the fieldActivity field.
 */
public class CmFAComp_Impl extends CmFAComp_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	/**
	 * Activity being completed. invoke and postReacOnCaseChar both read it, and invoke
	 * dereferences it at once, so setFieldActivity must be called with a non-null activity before
	 * invoke.
	 */
	public FieldActivity fieldActivity = null;
	ToDoCase toDoCase = null;
	CmMeterReadValidationDetail_Impl cmMeterReadValidationDetail_Impl = null;

	private final static Logger logger = LoggerFactory.getLogger(CmFAComp_Impl.class);

	/**
	 * Stores the given reference on the shared field with no check. A later call replaces it, so
	 * each invoke works on the activity set most recently.
	 */
	public void setFieldActivity(FieldActivity activity) {
		this.fieldActivity = activity;
	}

	/**
	 * Entry point of the completion spot. It first gathers context: the activity type, the
	 * premise, the stop read of an inactive service point for category correction, the step
	 * history ids and the open case type. Then it handles each characteristic of the activity by
	 * its type. Inside the loop, a characteristic type outside the three remark types, or an
	 * activity type a branch does not list, has no effect.
	 */
	@Override
	public void invoke() {
		logger.info("FieldActivity:" + fieldActivity);
		Meter_Id mtrId = null;
		String meterBadgeNumber = null;
		MeterConfiguration_Id configID = null;
		MeterRead_Id meterRead_Id = null;
		ServicePoint servicePoint2 = fieldActivity.getId().getEntity().getServicePoint();
		// Fresh validation component used for the removal and register-read comparisons below. The
		// install branch calls this class's own validate methods instead.
		CmMeterReadValidationDetail_Impl cmMeterReadValidationDetail_Impl = new CmMeterReadValidationDetail_Impl();
		FieldActivityStep faStp = null;
		String instRemaarkVal = null;
		String readRemaarkVal = null;
		String removalRemaarkVal = null;
		MeterRead mtrIDRem = null;
		MeterRead mtrIDInst = null;
		MeterRead mtrIDRead = null;
		String case_typ = null;
		String faType = null;
		MeterRead_Id mrIdFa = null;
		ServicePoint sp = null;		
		logger.info("field activity type is:" + fieldActivity.getFieldActivityType().getId().toString());

		StringBuffer qryBuffer5 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		sp = fieldActivity.getServicePoint();
		MeterRead_Id removalMeterReadId = null;
		// The type code is trimmed and compared, ignoring case, against CmFieldWorkConstants
		// values. It decides which queries run before the loop and which characteristic branches
		// act.
		faType = getFAType().getId().getIdValue().trim();

		// The service point comes from the activity's DTO and the premise from that service point.
		// Both are dereferenced, so the activity must have a service point with a premise. The
		// premise id scopes both the inactive service point search and the open case lookup.
		ServicePoint_Id servicePoint_Id = fieldActivity.getDTO().getServicePointId();
		Premise_Id premise_Id = (servicePoint_Id.getEntity().getPremise()).getId();

		// Category correction looks for the stop read of an inactive service point at the same
		// premise. It joins ci_sa_sp to CI_SP through a subquery on PREM_ID and keeps rows with
		// SP_STATUS_FLG 'I'. Rows are sorted by stop_dttm descending, so firstRow yields the link
		// that stopped last. For example, links stopped at 10:00 and 14:00 give the 14:00 link's
		// STOP_MR_ID.
		if (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) {
			qryBuffer5.append(" SELECT sasp.STOP_MR_ID FROM ci_sa_sp sasp  ");
			qryBuffer5.append(" , CI_SP sp ");
			qryBuffer5.append(" WHERE sp.SP_ID=sasp.SP_ID ");
			qryBuffer5.append(" AND sp.SP_ID IN (SELECT SP_ID FROM CI_SP WHERE PREM_ID=:premID)   ");
			qryBuffer5.append(" AND sp.SP_STATUS_FLG='I' ");
			qryBuffer5.append(" ORDER BY stop_dttm desc ");

			// Native SQL, so table and column names are used rather than entity names. Only premID
			// is bound, and only the first row of the sorted result is read.
			PreparedStatement preparedStatement = createPreparedStatement(qryBuffer5.toString());
			preparedStatement.bindId("premID", premise_Id);
			SQLResultRow row = preparedStatement.firstRow();

			if (notNull(row)) {
				String stopMtrReadId = row.get("STOP_MR_ID").toString();
				// removalMeterReadId stays null when no row comes back. The install branch below
				// tests this id first, so in that case it skips its reading, timing and remark
				// checks.
				removalMeterReadId = new MeterRead_Id(stopMtrReadId);
			}

		}

		// Entity query over FieldActivityStep keyed by the activity id. addResult selects the step
		// ids, so the list holds FieldActivityStep_Id values, and the loop loads each entity one
		// at a time.
		StringBuffer qryBuffer4 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer4.append(" from FieldActivityStep fas ");
		System.out.println();
		qryBuffer4.append(" where fas.id.fieldActivity=:faID ");

		Query<FieldActivityStep_Id> qry2 = createQuery(qryBuffer4.toString());

		qry2.bindId("faID", fieldActivity.getId());
		qry2.addResult("faID", "fas.id");
		List<FieldActivityStep_Id> histID3 = qry2.list();

		ServicePointMeterHistory_Id servicePointMeterHistory_RemovalId = null;
		ServicePointMeterHistory_Id servicePointMeterHistory_InstId = null;
		MeterRead servicePointMeterHistory_Read = null;
		// Sorts the steps into three slots by their step type action. The removal and install
		// steps give service point meter history ids, which are later turned into reads by event
		// type queries. A later step with the same action overwrites an earlier one, and a slot
		// with no matching step stays null.
		for (FieldActivityStep_Id faStep_Id2 : histID3) {
			String Fasta = faStep_Id2.getEntity().getId().toString();
			String falookUp = faStep_Id2.getEntity().getFaStepTypeAction().value();
			logger.info("field activity step type action" + falookUp);
			
			if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_REM.toString())) {
				servicePointMeterHistory_RemovalId = faStep_Id2.getEntity().getDTO().getSpMeterHistoryId();
			} else if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_INST.toString())) {
				servicePointMeterHistory_InstId = faStep_Id2.getEntity().getDTO().getSpMeterHistoryId();
			} else if (falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_REGREAD.toString())) {
				// Unlike the other two slots, this one loads the meter read entity right away
				// through the step DTO's meter read id. The register-read branch later uses it as
				// is.
				servicePointMeterHistory_Read = faStep_Id2.getEntity().getDTO().getMeterReadId().getEntity();
			}
		}
		System.out.println();
		ServiceAgreementServicePoint_Id oldserPointId =null;
		ServiceAgreement masterElectricSA = null;
	  
		// Finds an open case at the premise, meaning any case whose condition is not CLOSED. No
		// ordering is set, so when several are open firstRow returns whichever the query yields
		// first. case_typ stays null when there is none.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ToDoCase todocase ");
		qryBuff.append(" where todocase.premiseId=:premID ");
		qryBuff.append(" and todocase.caseCondition<>:caseCond ");

		Query<ToDoCase> qry = createQuery(qryBuff.toString());
		qry.bindId("premID", premise_Id);
		qry.bindLookup("caseCond", CaseConditionLookup.constants.CLOSED);
		qry.addResult("caseId", "todocase");
		ToDoCase toDoCase = qry.firstRow();
		if (notNull(toDoCase)) {
			// The case type is reached through the case status id. The untrimmed id value is kept
			// here and trimmed at each comparison below.
			case_typ= toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue();				
		}
		
		if(notNull(case_typ)) {		
			// Handles an install activity under an open CATEGORY_COR case. The activity type is
			// compared ignoring case, but the case type must match exactly after trimming. The
			// block reruns the inactive service point search to get a removal stop read, then
			// checks that the install read is not earlier than it.
			if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_INSTMTR.toString())&& (case_typ.trim().equals("CATEGORY_COR"))) { 
				
			 qryBuffer5.append(" SELECT sasp.STOP_MR_ID FROM ci_sa_sp sasp  ");
			 qryBuffer5.append(" , CI_SP sp ");
			 qryBuffer5.append(" WHERE sp.SP_ID=sasp.SP_ID ");
			 qryBuffer5.append(" AND sp.SP_ID IN (SELECT SP_ID FROM CI_SP WHERE PREM_ID=:premID)   ");
			 qryBuffer5.append(" AND sp.SP_STATUS_FLG='I' ");
			 System.out.println();
			 // Sorted by INSTALL_DT descending here, unlike the category correction query above.
			 // The chosen row is therefore the most recently installed inactive link, not the one
			 // that stopped last.
			 qryBuffer5.append(" ORDER BY INSTALL_DT desc ");
				
			PreparedStatement preparedStatement = createPreparedStatement(qryBuffer5.toString());
			preparedStatement.bindId("premID", premise_Id);
			SQLResultRow row = preparedStatement.firstRow();
				
			if (notNull(row)) {
				String stopMtrReadId = row.get("STOP_MR_ID").toString();
				removalMeterReadId = new MeterRead_Id(stopMtrReadId);
			}
			// The install read comes from the install step's history id. getInsttMeterRead returns
			// null after raising an error when there is no install event, and getId is called on
			// the result, so the activity needs an install step with such an event.
			mtrIDInst = getInsttMeterRead(servicePointMeterHistory_InstId);
			// The date check compares only when both reads load, so a null removalMeterReadId
			// passes without an error.
			currentPreviousReadingsDateValidations(removalMeterReadId, mtrIDInst.getId());
		}
		}
		// Walks the activity's characteristics, matching each on its trimmed type against three
		// remark types. The order follows the characteristic set, so with several matching
		// characteristics their effects run in that order.
		Iterator<FieldActivityCharacteristic> charItr = fieldActivity.getCharacteristics().asSet().iterator();
		
		while(charItr.hasNext()) {
			FieldActivityCharacteristic faChar = charItr.next();
			String faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			
			// Removal remark, handled for MTRREP, UPDCO and CRPDCOFA activities only. The
			// characteristic value becomes a meter reader remark id, so it must name a configured
			// remark code.
			if(faCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_REMREAD.toString())) {
				faType = getFAType().getId().getIdValue().trim();
				if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())||(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_UPDCO.toString()))||(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CRPDCOFA.toString()))) {
					removalRemaarkVal = faChar.getCharacteristicValue().trim();
					if (isNull(removalRemaarkVal)) {
						addError(MessageRepository.removalMeterRemarkValidation());
					}else {
						// Fixed order of steps: fetch the removal read from the removal step's
						// history id, attach the remark, then check whether it is an averaging
						// remark that marks the meter faulty. Attaching comes before the reading
						// check, which reads the current read's first remark to decide whether
						// readings are compared at all.
						mtrIDRem=getRemovalMeterRead(servicePointMeterHistory_RemovalId);
							
							attachMeterReadRemark(mtrIDRem,removalRemaarkVal);
							updateMeterStatus(mtrIDRem,removalRemaarkVal);
							
							CmMeterReadsBusinessComponant_Impl meterReadPreAdt = new CmMeterReadsBusinessComponant_Impl();
							// Finds the earlier read to compare against. The account comes from
							// getAccountId for the activity's service point and the meter
							// configuration from the removal read. fetchPrevMRId asks the
							// CMPREVMTRRD business service for the read.
							MeterRead_Id lastOKmeterRead =fetchPrevMRId(getAccountId(sp.getId()),mtrIDRem.getMeterConfiguration().getId());
							 
							if(notNull(lastOKmeterRead)) {
								// Chooses between the eight-Tod and seven-Tod comparisons. The
								// read's meter configuration type is searched among the values of
								// characteristic type CMMTRCF8, trimmed and ignoring case, and the
								// first match sets the flag and ends the loop. A configuration
								// type not listed there goes to the seven-Tod comparison.
								Boolean mtrConfigTypeEightTods = false;
								String mtrConfigType = mtrIDRem.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue();
								logger.info("---***mtrConfigType fetched ***---"+mtrConfigType);
									CharacteristicType_Id charTypeID = new CharacteristicType_Id("CMMTRCF8");				
									CharacteristicType charType = charTypeID.getEntity();
									Iterator<CharacteristicValue> charValueIterate = charType.getValues().iterator();
									
									for (;charValueIterate.hasNext();) {
										CharacteristicValue charVal = charValueIterate.next();
										logger.info("---***charVal fetched ***---"+charVal.fetchIdCharacteristicValue().trim());
										if(charVal.fetchIdCharacteristicValue().trim().equalsIgnoreCase(mtrConfigType.trim())) {
											mtrConfigTypeEightTods = true;
											break;	
										}
									}
								logger.info("---*** Eight Tod Flag Value ***---" + mtrConfigTypeEightTods);							
								if(mtrConfigTypeEightTods) {
									logger.info("---***Calling Eight Tod Function Now ***---"+mtrConfigType);
									// Both comparisons go through the separate validation
									// component, with the previous read first and the removal read
									// second. Their Boolean results are not used; only the errors
									// they raise count.
									cmMeterReadValidationDetail_Impl.validateMeterReadReadingValueEightTod(lastOKmeterRead.getEntity(),mtrIDRem);
								}
								else {
									logger.info("---***Calling Seven Tod Function Now ***---"+mtrConfigType);
									cmMeterReadValidationDetail_Impl.validateMeterReadReadingValue(lastOKmeterRead.getEntity(),mtrIDRem);
								}
							}
							
							
							// After validation, the removal read's id is posted as an MRID
							// characteristic onto each open case of the listed types at the
							// premise. For MTRREP that is five types, each looked up separately,
							// so a premise with open MTR_CMPLNT and LOAD_CHNG cases gets the id on
							// both. Types with no open case are skipped.
							if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())){
								CaseType_Id caseType_Id1=new CaseType_Id("MTR_CMPLNT");//meter complaint
								CaseType_Id caseType_Id2=new CaseType_Id("LOAD_CHNG");//load change
								CaseType_Id caseType_Id3=new CaseType_Id("MTR_REP");
								CaseType_Id caseType_Id4=new CaseType_Id("DEPRT_MCO");
								CaseType_Id caseType_Id6=new CaseType_Id("CR_PDCO");
								postReacOnCaseChar(caseType_Id1,mtrIDRem);
								postReacOnCaseChar(caseType_Id2,mtrIDRem);
								postReacOnCaseChar(caseType_Id3,mtrIDRem);
								postReacOnCaseChar(caseType_Id4,mtrIDRem);
								postReacOnCaseChar(caseType_Id6,mtrIDRem);
							}
						
							else if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_UPDCO.toString())){
								CaseType_Id caseType_Id3=new CaseType_Id("UI_DISC");
								CaseType_Id caseType_Id7=new CaseType_Id("UI_DIS_THEFT");
								CaseType_Id caseType_Id4=new CaseType_Id("CR_PDCO");
								CaseType_Id caseType_Id5=new CaseType_Id("CATEGORY_COR");
								CaseType_Id caseType_Id6=new CaseType_Id("NM_LD_CHNG");
								CaseType_Id caseType_Id8=new CaseType_Id("LOAD_CHNG");
								CaseType_Id caseType_Id9=new CaseType_Id("TC_PDCO");
								
								postReacOnCaseChar(caseType_Id3,mtrIDRem);
								postReacOnCaseChar(caseType_Id7,mtrIDRem);
								postReacOnCaseChar(caseType_Id4,mtrIDRem);
								postReacOnCaseChar(caseType_Id5,mtrIDRem);
								postReacOnCaseChar(caseType_Id6,mtrIDRem);
								postReacOnCaseChar(caseType_Id8,mtrIDRem);
								postReacOnCaseChar(caseType_Id9,mtrIDRem);
							
							}
					}
				}
			}
			else if(faCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_INSTREAD.toString())){
				 faType = getFAType().getId().getIdValue().trim();
				// Install remark, handled for MTRREP, INSTMTR, RECON and CATCORR activities. The
				// install read is found from the install step's history id, gets the remark
				// attached and may have its meter marked faulty, as the removal branch does for
				// its read.
				if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_INSTMTR.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_RECON.toString())||(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString()))) {
					instRemaarkVal = faChar.getCharacteristicValue().trim();
						logger.info("field activity step type action"+instRemaarkVal);
					if(isNull(instRemaarkVal)) {
						addError(MessageRepository.instMeterRemarkValidation());
					}else {
						
						mtrIDInst = getInsttMeterRead(servicePointMeterHistory_InstId);
						
						attachMeterReadRemark(mtrIDInst,instRemaarkVal);
						updateMeterStatus(mtrIDInst,instRemaarkVal);
						//for category correction we have to check the consumption from removal meter read and install meter read 
						if(notNull(removalMeterReadId) && faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) {
							// Same CMMTRCF8 lookup as the removal branch, but on the install
							// read's configuration type. The comparison that follows uses the
							// removal stop read found at the start, not a previous read from the
							// business service.
							Boolean mtrConfigTypeEightTods = false;
							String mtrConfigType = mtrIDInst.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue();
							logger.info("---***mtrConfigType fetched ***---"+mtrConfigType);
								CharacteristicType_Id charTypeID = new CharacteristicType_Id("CMMTRCF8");				
								CharacteristicType charType = charTypeID.getEntity();
								Iterator<CharacteristicValue> charValueIterate = charType.getValues().iterator();
								
								for (;charValueIterate.hasNext();) {
									CharacteristicValue charVal = charValueIterate.next();
									logger.info("---***charVal fetched ***---"+charVal.fetchIdCharacteristicValue().trim());
									if(charVal.fetchIdCharacteristicValue().trim().equalsIgnoreCase(mtrConfigType.trim())) {
										mtrConfigTypeEightTods = true;
										break;	
									}
								}
							logger.info("---*** Eight Tod Flag Value ***---" + mtrConfigTypeEightTods);							
							if(mtrConfigTypeEightTods) {
								logger.info("---***Calling Eight Tod Function Now ***---"+mtrConfigType);
								// Here this class's own validate methods run, not the separate
								// component. The eight-Tod one takes the loaded removal read; the
								// seven-Tod one takes its id and loads it itself. Both fail on any
								// unequal reading pair, so the install read must carry the same
								// readings as the removal read.
								validateMeterReadReadingValueEightTod(removalMeterReadId.getEntity(),mtrIDInst);
							}
							else {
								validateMeterReadReadingValue(removalMeterReadId,mtrIDInst);
							}
						
							// the install remark must match the remark of the removal meter read
							logger.info("field activity step type action"+removalMeterReadId);
							// Raises an error when the install read's date and time is earlier
							// than the removal read's. Equal times pass.
							currentPreviousReadingsTimeValidations(removalMeterReadId, mtrIDInst.getId());
							MeterReadRemark removalMeterReadRemark=null;
							// Only the first remark returned by the removal read's remark
							// collection is taken. With no remarks, removalMeterReadRemark and
							// remRem both stay null.
							MeterReadRemarks  meterReadRemarks = removalMeterReadId.getEntity().getRemarks();
							Iterator iterator = meterReadRemarks.iterator();
							if(iterator.hasNext()) {
							MeterReadRemark readRemark=(MeterReadRemark) iterator.next();
							 removalMeterReadRemark=readRemark;
							 }
							String remRem=null;
						   if(!isNull(removalMeterReadRemark)) {
							   remRem= removalMeterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim();
								logger.info("field activity step type action"+remRem);
						   }
							// equalsIgnoreCase against null is false, so a removal read with no
							// remark always fails this check. For example, install remark abc
							// against removal remark ABC passes, but against no remark it raises
							// the error.
							if(!(instRemaarkVal.equalsIgnoreCase(remRem))) {
								addError(MessageRepository.invalid("MeterRead remark should be same as removed MeterRead remark"));
							}
						}
					}
				}
			}
			else if(faCharType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CHAR_NORMREGREAD.toString())){
				 faType = getFAType().getId().getIdValue().trim();				 
				// Normal register read remark, handled for MTRREAD, AUTORECON, CRTDCO, UTDCO,
				// MTRLREP, MTRTST and RESEAL activities.
				if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_AUTORECON.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CRTDCO.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_UTDCO.toString())||faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRLREP.toString())||(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRTST.toString()))|| (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_RESEAL.toString()))) {
					
					// link the meter read of this field activity to the open case of the premise
					if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString()) && notNull(case_typ) && case_typ.trim().equals("NM_CHNG")) {
	   					CaseType_Id caseType_Id09=new CaseType_Id("NM_CHNG");
	   					// Native SQL on the step table. With several steps, only the first row's
	   					// MR_ID is used; its text is wrapped into a MeterRead_Id and loaded as an
	   					// entity.
	   					PreparedStatement faMrIdQuery = createPreparedStatement("select MR_ID from ci_fa_step "
								+ "where fa_id=:faId");
   					faMrIdQuery.bindId("faId", fieldActivity.getId());
   					String mrId = faMrIdQuery.firstRow().getString("MR_ID");
   					mrIdFa=new MeterRead_Id(mrId);
					postReacOnCaseChar(caseType_Id09,mrIdFa.getEntity());
	   				}
					
					if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString()) && notNull(case_typ) && case_typ.trim().equals("POST_PRE")) {
	   					CaseType_Id caseType_Id10=new CaseType_Id("POST_PRE");
	   					
	   					PreparedStatement faMrIdQuery = createPreparedStatement("select MR_ID from ci_fa_step "
								+ "where fa_id=:faId");
   					faMrIdQuery.bindId("faId", fieldActivity.getId());
   					String mrId = faMrIdQuery.firstRow().getString("MR_ID");
   					mrIdFa=new MeterRead_Id(mrId);
					postReacOnCaseChar(caseType_Id10,mrIdFa.getEntity());
					}
					
					if(faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREAD.toString()) && notNull(case_typ) && case_typ.trim().equals("NM_LD_CHNG")) {
	   					CaseType_Id caseType_Id10=new CaseType_Id("NM_LD_CHNG");
	   					PreparedStatement faMrIdQuery = createPreparedStatement("select MR_ID from ci_fa_step "
								+ "where fa_id=:faId");
						faMrIdQuery.bindId("faId", fieldActivity.getId());
						String mrId = faMrIdQuery.firstRow().getString("MR_ID");
						mrIdFa=new MeterRead_Id(mrId);
						postReacOnCaseChar(caseType_Id10,mrIdFa.getEntity());
					}
					
					// The remark value is read after the case posting, so the posting does not
					// depend on the remark check below.
					readRemaarkVal = faChar.getCharacteristicValue().trim();
				
					if(isNull(readRemaarkVal)) {
						addError(MessageRepository.normalRegReadMeterRemarkValidation());
					}else {
						
						// The read comes straight from the register-read step collected earlier,
						// not from a service point meter event query as in the other two branches.
						mtrIDRead = servicePointMeterHistory_Read;
						if (isNull(mtrIDRead)) {
							addError(MessageRepository.removalMeterReadValidation());
						}
						attachMeterReadRemark(mtrIDRead,readRemaarkVal);
						updateMeterStatus(mtrIDRead,readRemaarkVal);
						// The previous read is looked up for the account and this read's meter
						// configuration. The eight-Tod or seven-Tod comparison then runs through
						// the separate component, as in the removal branch.
						MeterRead_Id lastOKmeterRead =fetchPrevMRId(getAccountId(sp.getId()),mtrIDRead.getMeterConfiguration().getId());
						if(notNull(lastOKmeterRead)) {
							Boolean mtrConfigTypeEightTods = false;
							String mtrConfigType = mtrIDRead.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue();
							logger.info("---***mtrConfigType fetched ***---"+mtrConfigType);
								CharacteristicType_Id charTypeID = new CharacteristicType_Id("CMMTRCF8");				
								CharacteristicType charType = charTypeID.getEntity();
								Iterator<CharacteristicValue> charValueIterate = charType.getValues().iterator();
								
								for (;charValueIterate.hasNext();) {
									CharacteristicValue charVal = charValueIterate.next();
									logger.info("---***charVal fetched ***---"+charVal.fetchIdCharacteristicValue().trim());
									if(charVal.fetchIdCharacteristicValue().trim().equalsIgnoreCase(mtrConfigType.trim())) {
										mtrConfigTypeEightTods = true;
										break;	
									}
								}
							logger.info("---*** Eight Tod Flag Value ***---" + mtrConfigTypeEightTods);							
							if(mtrConfigTypeEightTods) {
								logger.info("---***Calling Eight Tod Function Now ***---"+mtrConfigType);
								cmMeterReadValidationDetail_Impl.validateMeterReadReadingValueEightTod(lastOKmeterRead.getEntity(),mtrIDRead);
							}
							else {
								logger.info("---***Calling Seven Tod Function Now ***---"+mtrConfigType);
								cmMeterReadValidationDetail_Impl.validateMeterReadReadingValue(lastOKmeterRead.getEntity(),mtrIDRead);
							}
							
						}
					}
				}
			}
		}
	}
	/**
	 * Builds a dom4j request whose root element CMPREVMTRRD holds acctId and mtrConfId text
	 * elements, runs it through BusinessServiceDispatcher and reads the mrId element text from the
	 * response root. Both arguments are dereferenced and trimmed, so neither may be null. The text
	 * is wrapped in a new MeterRead_Id even when the response has no mrId element, so callers
	 * receive an id object rather than null.
	 */
	public MeterRead_Id fetchPrevMRId(Account_Id acctId, MeterConfiguration_Id mtrConfigId) { 
		Document serviceRequest = DocumentHelper.createDocument();
		Element rootElement = serviceRequest.addElement("CMPREVMTRRD");
		rootElement.addElement("acctId").addText(acctId.getIdValue().trim());
		rootElement.addElement("mtrConfId").addText(mtrConfigId.getIdValue().trim());
		Document serviceResponse = BusinessServiceDispatcher.execute(serviceRequest);
		Element rootElementResponse = serviceResponse.getRootElement();
		String mrId = rootElementResponse.elementText("mrId");
		logger.info("Previous MR Id :"+mrId);
		return new MeterRead_Id(mrId);
	}	
	
	/**
	 * Returns the meter read attached to the REMOVAL event of the given service point meter
	 * history. If there is no such event, it raises removalMeterReadValidation and returns null.
	 * invoke passes the removal step's history id, which is null when the activity has no removal
	 * step.
	 */
	public MeterRead getRemovalMeterRead(ServicePointMeterHistory_Id servicePointMeterHistory_RemovalId ) {
		logger.info("*** Start TimeStamp- getRemovalMeterRead***" + getSystemDateTime().getTime());
		StringBuffer qryBuffer2 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer2.append(" from ServicePointMeterEvent fae ");
		qryBuffer2.append(" where fae.id.spMeterHistory=:histID ");
		qryBuffer2.append(" and fae.spMeterEventType=:spMtrEvtType ");

		Query<MeterRead> qryn = createQuery(qryBuffer2.toString());
		qryn.bindId("histID", servicePointMeterHistory_RemovalId);
		// The event type lookup picks the removal event among the history's events. addResult
		// selects the event's meterRead, so the query yields MeterRead entities directly.
		qryn.bindLookup("spMtrEvtType", ServicePointMeterEventTypeLookup.constants.REMOVAL);
		qryn.addResult("mrID", "fae.meterRead");
		MeterRead mtrIDRem = qryn.firstRow();

		if (notNull(mtrIDRem)) {
			logger.info("value of the meter rea is:" + mtrIDRem.getId());
		} else {
			addError(MessageRepository.removalMeterReadValidation());
		}

		logger.info("*** End TimeStamp- getRemovalMeterRead***" + getSystemDateTime().getTime());
		return mtrIDRem;
	}
	
	/**
	 * Same lookup as getRemovalMeterRead but for the NORMAL event type. A miss raises the same
	 * removalMeterReadValidation message and returns null.
	 */
	public MeterRead getNormalMeterRead(ServicePointMeterHistory_Id servicePointMeterHistory_Id ) {
		logger.info("*** Start TimeStamp- getNormalMeterRead***" + getSystemDateTime().getTime());
		StringBuffer qryBuffer2 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer2.append(" from ServicePointMeterEvent fae ");
		qryBuffer2.append(" where fae.id.spMeterHistory=:histID ");
		qryBuffer2.append(" and fae.spMeterEventType=:spMtrEvtType ");

		Query<MeterRead> qryn = createQuery(qryBuffer2.toString());
		qryn.bindId("histID", servicePointMeterHistory_Id);
		qryn.bindLookup("spMtrEvtType", ServicePointMeterEventTypeLookup.constants.NORMAL);
		qryn.addResult("mrID", "fae.meterRead");
		MeterRead mtrIDNor = qryn.firstRow();

		if (notNull(mtrIDNor)) {
			logger.info("value of the meter rea is:" + mtrIDNor.getId());
		} else {
			addError(MessageRepository.removalMeterReadValidation());
		}

		logger.info("*** End TimeStamp- getNormalMeterRead***" + getSystemDateTime().getTime());
		return mtrIDNor;
	}
	
	/**
	 * Chooses one account for a service point from the service agreements linked to it. The first
	 * status bucket holding an account wins, in the order status value 20, 30, 10, then any other.
	 * For example, links A (status 30, account X) and B (status 10, account Y) return X. Two links
	 * with status 20 raise the more-than-one error, yet the account of the later one in the loop
	 * is still returned.
	 */
	public Account_Id getAccountId(ServicePoint_Id spId) {
		logger.info("*** Start TimeStamp- getAccountId***" + getSystemDateTime().getTime());
		Account_Id acct1 = null;
		Account_Id acct2 = null;
		Account_Id acct3 = null;
		Account_Id acct4 = null;
		Account acct = null;
		int count = 0;

		StringBuffer qryBuffer2 = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer2.append(" from ServiceAgreementServicePoint sasp ");
		qryBuffer2.append(" where sasp.servicePoint.id=:spId ");

		Query<QueryResultRow> qryn = createQuery(qryBuffer2.toString());
		qryn.bindId("spId", spId);
		qryn.addResult("saId", "sasp.serviceAgreement.id");
		qryn.addResult("stopDateTime", "sasp.stopDateTime");
		// Rows are sorted by stop date time with direction -1. In the multi-row loop, this order
		// decides which row's account overwrites another within the same bucket.
		qryn.orderBy("stopDateTime", -1);
		List<QueryResultRow> resList = qryn.list();
		// With more than one link, every row is loaded and sorted into four buckets by status
		// value. A later row in the same bucket overwrites the earlier account, and only status 20
		// rows are counted.
		if (resList.size() > 1) {
			Iterator<QueryResultRow> itr = resList.iterator();
			while (itr.hasNext()) {
				QueryResultRow row = itr.next();
				ServiceAgreement_Id saId = (ServiceAgreement_Id) row.getId("saId", ServiceAgreement.class);
				ServiceAgreementStatusLookup saStatus = saId.getEntity().getStatus();
				if (saStatus.value().equals("20")) {
					acct = saId.getEntity().getAccount();
					acct1 = acct.getId();
					count++;
				} else if (saStatus.value().equals("30")) {
					acct = saId.getEntity().getAccount();
					acct2 = acct.getId();
				} else if (saStatus.value().equals("10")) {
					acct = saId.getEntity().getAccount();
					acct3 = acct.getId();
				} else {
					acct = saId.getEntity().getAccount();
					acct4 = acct.getId();
				}
			}
		} else {
			// With at most one link, the first row is read and its account goes into the last
			// bucket. A lone agreement's account is therefore returned whatever its status.
			QueryResultRow row = qryn.firstRow();
			ServiceAgreement_Id saId = (ServiceAgreement_Id) row.getId("saId", ServiceAgreement.class);
			Account_Id acctId = null;
			if (notNull(saId)) {
				logger.info("value of the saId is:" + saId.getIdValue());
				acct = saId.getEntity().getAccount();
				acctId = acct.getId();
				acct4 = acctId;
			}
		}
		// count exceeds 1 only when at least two links carry status 20. The error does not stop
		// the method, which still returns the last such account.
		if (count > 1) {
			addError(MessageRepository.invalid("More than one Active Sa Found"));
		}
		// Returns the first non-null bucket in priority order. acct4, the final fallback, is null
		// when the single-row branch found no service agreement id.
		if (notNull(acct1)) {
			logger.info("values of the account IDs-acct1--" + acct1);
			return acct1;
		} else if (notNull(acct2)) {
			logger.info("values of the account IDs-acct2--" + acct2);
			return acct2;
		} else if (notNull(acct3)) {
			logger.info("values of the account IDs-acct3--" + acct3);
			return acct3;
		} else {
			logger.info("values of the account IDs-acct4--" + acct4);
			return acct4;
		}
	}
	

	
	/**
	 * Returns the meter read of the INSTALL event for the given service point meter history. If
	 * there is none, it raises instMeterReadValidation and returns null. invoke uses it both for
	 * the install check under a CATEGORY_COR case and in the install remark branch.
	 */
	public MeterRead getInsttMeterRead(ServicePointMeterHistory_Id servicePointMeterHistory_InstId ) {
		logger.info("*** Start TimeStamp- getInsttMeterRead***" + getSystemDateTime().getTime());
		StringBuffer qryBuffer = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		qryBuffer.append(" from ServicePointMeterEvent fae ");
		qryBuffer.append(" where fae.id.spMeterHistory=:histID ");
		qryBuffer.append(" and fae.spMeterEventType=:spMtrEvtType ");

		Query<MeterRead> qry = createQuery(qryBuffer.toString());
		qry.bindId("histID", servicePointMeterHistory_InstId);
		qry.bindLookup("spMtrEvtType", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.addResult("mrID", "fae.meterRead");
		MeterRead mtrIDInst = qry.firstRow();

		if (notNull(mtrIDInst)) {
			logger.info("value of the meter rea is:" + mtrIDInst.getId());
		} else {
			addError(MessageRepository.instMeterReadValidation());
		}

		logger.info("*** End TimeStamp- getInsttMeterRead***" + getSystemDateTime().getTime());
		return mtrIDInst;
	}

	/**
	 * Creates a meter read remark linking a remark code to the read. The read is dereferenced for
	 * its id, so it must be non-null.
	 */
	public void attachMeterReadRemark(MeterRead meterRead,String meterReadRemark) {
		logger.info("*** Start TimeStamp- attachMeterReadRemark***" + getSystemDateTime().getTime());

		MeterReadRemark_DTO mReadRemark_DTO = new MeterReadRemark_DTO();
		MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(meterReadRemark);
		// The key pairs a MeterReaderRemark_Id built from the remark string with the read's id, so
		// two calls with the same remark and read build the same key.
		MeterReadRemark_Id meterReadRemark_Id = new MeterReadRemark_Id(meterReaderRemark_Id, meterRead.getId());
		logger.info("value of the meter reader remark id is:" + meterReadRemark_Id);
		mReadRemark_DTO.setId(meterReadRemark_Id);
		mReadRemark_DTO.newEntity();

		logger.info("*** End TimeStamp- attachMeterReadRemark***" + getSystemDateTime().getTime());
	}
	
	/**
	 * Marks the read's meter FAULTY when the remark appears in the list CmMeterReadConstants
	 * returns for average; any other remark leaves the meter untouched. The loop stops at the
	 * first match, so a remark listed twice updates the meter once.
	 */
	public void updateMeterStatus(MeterRead meterRead,String readRemark) {
		logger.info("*** Start TimeStamp- updateMeterStatus***" + getSystemDateTime().getTime());

		Boolean meterReadReadRemarkNonEst = Boolean.TRUE;
		MeterStatusLookup currentMeterStaus = null;
		MeterReadRemark meterReadRemark = null;

		String currentMeterReadRemark = readRemark;

		// An empty averaging list leaves every meter unchanged.
		List avgRemarksList = CmMeterReadConstants.getRemarksList("average");
		ListIterator avgRemarkListIterator = avgRemarksList.listIterator();
		while (avgRemarkListIterator.hasNext()) {
			String remark = avgRemarkListIterator.next().toString();
			// The comparison is exact and case-sensitive, unlike the case-insensitive type checks
			// in invoke, so the remark must match the listed text letter for letter. equals is
			// called on the remark, so it must be non-null.
			if (!currentMeterReadRemark.equals(remark)) {
				continue;
			}		
			// The meter is reached by reloading the read through its id, then its DTO meter
			// configuration id, then the configuration's DTO meter id. Its status is changed on
			// the DTO and written back with setDTO.
			MeterConfiguration_Id meterConfiguration_Id = meterRead.getId().getEntity().getDTO().getMeterConfigurationId();
			Meter meter =meterConfiguration_Id.getEntity().getDTO().getMeterId().getEntity();
			Meter_DTO meter_DTO = meter.getDTO();
			meter_DTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);
			meter.setDTO(meter_DTO);
			break;
		}
		logger.info("*** End TimeStamp- updateMeterStatus***" + getSystemDateTime().getTime());

	}
	
	/**
	 * Posts a meter read's id onto the open case of one case type at the activity's premise.
	 * Nothing happens when no such case is open.
	 */
	public void postReacOnCaseChar(CaseType_Id caType_Id,MeterRead mtrIDRem) {
		logger.info("*** Start TimeStamp- updateMeterStatus***" + getSystemDateTime().getTime());
		ServicePoint_Id servicePoint_Id = fieldActivity.getDTO().getServicePointId();
		Premise_Id premise_Id = (servicePoint_Id.getEntity().getPremise()).getId();

		ToDoCase_Id case_Id = null;

		// The posted characteristic always has type MRID, whatever the case type.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("MRID");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ToDoCase todocase ");
		qryBuff.append(" where todocase.premiseId=:premID ");
		// Filters on the case type through the case status id and on any condition other than
		// CLOSED. No ordering is set, so with several open cases of the type, the first row the
		// query yields gets the characteristic.
		qryBuff.append(" and todocase.caseStatus.id.caseType.id=:caseTypeID ");
		qryBuff.append(" and todocase.caseCondition<>:caseCond ");

		Query<ToDoCase> qry = createQuery(qryBuff.toString());
		qry.bindId("premID", premise_Id);
		qry.bindId("caseTypeID", caType_Id);
		qry.bindLookup("caseCond", CaseConditionLookup.constants.CLOSED);

		qry.addResult("caseId", "todocase");
		ToDoCase toDoCase = qry.firstRow();


		if (notNull(toDoCase)) {

			case_Id = toDoCase.getId();

			// The characteristic sequence is fixed at 1, so every posting to a given case builds
			// the key MRID, that case id, 1. Two activities completing against the same open case
			// each build that same key.
			CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(characteristicType_Id, case_Id,
					BigInteger.ONE);
			CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
			caseCharacteristic_DTO.setId(caseCharacteristic_Id);
			// The read id goes into the characteristic's first foreign key value, so the read
			// passed in must be non-null.
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(mtrIDRem.getId().getIdValue());
			caseCharacteristic_DTO.newEntity();
		}
		
		logger.info("*** End TimeStamp- updateMeterStatus***" + getSystemDateTime().getTime());
	
	}
	/**
	 * Compares the current read's register readings with those of an earlier read, for meters
	 * whose configuration type is in the CMMTRCF8 list. Returns FALSE with an error when a pair
	 * differs. Readings are compared only when the current read's first remark is not one of the
	 * eleven listed exception remark constants and the earlier read is present.
	 */
	public Boolean validateMeterReadReadingValueEightTod(MeterRead lastMeterRead,MeterRead currentMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadReadingValue 8 TODS***" + getSystemDateTime().getTime());
		Boolean meterReadReadingValidation = Boolean.TRUE;
		// Primitive flag that gates every comparison. It starts true and stays false once a pair
		// fails, so later pairs are skipped and only the first mismatch reaches
		// currentPreviousReadingsValidations.
		boolean readingValidationFlg = Boolean.TRUE;
		MeterReadRemark meterReadRemark = null;		 
		CmMeterReadValidationDetail_Impl mtrReadValBusComp = new CmMeterReadValidationDetail_Impl();
        CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		// Only the first remark the collection returns is examined, so with several remarks the
		// outcome depends on the collection's order.
		MeterReadRemarks currMeterReadRem = currentMeterRead.getRemarks();
			Iterator iterator = currMeterReadRem.iterator();
			if(iterator.hasNext()) {
			MeterReadRemark readRemark=(MeterReadRemark) iterator.next();
			meterReadRemark=readRemark;
			 }
		if(notNull(meterReadRemark)) {
			String mrtrRem=meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
			// readings are compared only when the remark is none of the exception remarks
		    if(!(mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ROUNDCOMPLETE_FAILED.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE.toString())|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString()) || mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_GLASS_BROKEN.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_FAULTY.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_HOL_MTR_BODY.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_NOT_FOUND.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_BURNT.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_DEAD_STOP.toString()))) {
				if (!isNull(lastMeterRead)) {
					// Totals come from the separate component's getRegisterReadsValues under keys
					// such as KWHReading. Per-Tod values come from CmCommonUtilsPreAdt under keys
					// such as KwhRdTod1 through KwhRdTod8. A key absent from a map yields null,
					// and its pair is then skipped.
					Map<String, Object> previousReadingMap = mtrReadValBusComp.getRegisterReadsValues(lastMeterRead);

					Map<String, Object> currentReadingMap = mtrReadValBusComp.getRegisterReadsValues(currentMeterRead);
					
					Map<String, Object> previousReadingMapForTod = commonUtilPreAdt.getTodsEightRegReadValueAndId(lastMeterRead.getId());
					
					Map<String, Object> currentReadingMapForTod = commonUtilPreAdt.getTodsEightRegReadValueAndId(currentMeterRead.getId());
					
					
					BigDecimal currRegReadKwh = (BigDecimal) currentReadingMap.get("KWHReading");
					BigDecimal currRegReadKwhTod1 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod1");
					BigDecimal currRegReadKwhTod2 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod2"); 
					BigDecimal currRegReadKwhTod3 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod3");
					// From key 4 on, variable names lag the keys: the Tod34 variable holds key 4,
					// Tod4 holds key 5, and so on up to Tod7, which holds key 8. Every unit group
					// below uses this same layout.
					BigDecimal currRegReadKwhTod34 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod4");
					BigDecimal currRegReadKwhTod4= (BigDecimal) currentReadingMapForTod.get("KwhRdTod5");
					BigDecimal currRegReadKwhTod5 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod6");
					BigDecimal currRegReadKwhTod6 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod7");
					BigDecimal currRegReadKwhTod7 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod8");

					// Previous values are pulled with the same keys, so each curr variable has a
					// pre twin with the same suffix, and those twins are the pairs compared.
					BigDecimal preRegReadKwh = (BigDecimal) previousReadingMap.get("KWHReading");
					BigDecimal preRegReadKwhTod1 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod1");
					BigDecimal preRegReadKwhTod2 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod2");
					BigDecimal preRegReadKwhTod3 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod3");
					BigDecimal preRegReadKwhTod34 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod4");
					BigDecimal preRegReadKwhTod4 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod5");
					BigDecimal preRegReadKwhTod5 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod6");
					BigDecimal preRegReadKwhTod6 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod7");
					BigDecimal preRegReadKwhTod7 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod8");

					// The remaining groups repeat the pattern for KVAH, KWHI, KWHE, KVHI, KVHE,
					// KWHS and KVHS. Each has a total plus eight Tod values, giving 72 pairs
					// across the eight groups.
					BigDecimal currRegReadKvah = (BigDecimal) currentReadingMap.get("KVAHReading");
					BigDecimal currRegReadKvahTod1 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod1");
					BigDecimal currRegReadKvahTod2 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod2"); 
					BigDecimal currRegReadKvahTod3 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod3");
					BigDecimal currRegReadKvahTod34 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod4");
					BigDecimal currRegReadKvahTod4= (BigDecimal) currentReadingMapForTod.get("KvahRdTod5");
					BigDecimal currRegReadKvahTod5 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod6");
					BigDecimal currRegReadKvahTod6 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod7");
					BigDecimal currRegReadKvahTod7 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod8");
					
					BigDecimal preRegReadKvah = (BigDecimal) previousReadingMap.get("KVAHReading");
					BigDecimal preRegReadKvahTod1 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod1");
					BigDecimal preRegReadKvahTod2 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod2"); 
					BigDecimal preRegReadKvahTod3 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod3");
					BigDecimal preRegReadKvahTod34 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod4");
					BigDecimal preRegReadKvahTod4= (BigDecimal) previousReadingMapForTod.get("KvahRdTod5");
					BigDecimal preRegReadKvahTod5 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod6");
					BigDecimal preRegReadKvahTod6 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod7");
					BigDecimal preRegReadKvahTod7 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod8");

					BigDecimal currRegReadKwhi = (BigDecimal) currentReadingMap.get("KWHIReading");
					BigDecimal currRegReadKwhiTod1 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod1");
					BigDecimal currRegReadKwhiTod2 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod2"); 
					BigDecimal currRegReadKwhiTod3 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod3");
					BigDecimal currRegReadKwhiTod34 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod4");
					BigDecimal currRegReadKwhiTod4= (BigDecimal) currentReadingMapForTod.get("KwhiRdTod5");
					BigDecimal currRegReadKwhiTod5 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod6");
					BigDecimal currRegReadKwhiTod6 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod7");
					BigDecimal currRegReadKwhiTod7 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod8");
					
					BigDecimal preRegReadKwhi = (BigDecimal) previousReadingMap.get("KWHIReading");
					BigDecimal preRegReadKwhiTod1 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod1");
					BigDecimal preRegReadKwhiTod2 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod2"); 
					BigDecimal preRegReadKwhiTod3 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod3");
					BigDecimal preRegReadKwhiTod34 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod4");
					BigDecimal preRegReadKwhiTod4= (BigDecimal) previousReadingMapForTod.get("KwhiRdTod5");
					BigDecimal preRegReadKwhiTod5 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod6");
					BigDecimal preRegReadKwhiTod6 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod7");
					BigDecimal preRegReadKwhiTod7 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod8");
					
					BigDecimal currRegReadKwhe = (BigDecimal) currentReadingMap.get("KWHEReading");
					BigDecimal currRegReadKwheTod1 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod1");
					BigDecimal currRegReadKwheTod2 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod2"); 
					BigDecimal currRegReadKwheTod3 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod3");
					BigDecimal currRegReadKwheTod34 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod4");
					BigDecimal currRegReadKwheTod4= (BigDecimal) currentReadingMapForTod.get("KwheRdTod5");
					BigDecimal currRegReadKwheTod5 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod6");
					BigDecimal currRegReadKwheTod6 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod7");
					BigDecimal currRegReadKwheTod7 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod8");
					
					BigDecimal preRegReadKwhe = (BigDecimal) previousReadingMap.get("KWHEReading");
					BigDecimal preRegReadKwheTod1 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod1");
					BigDecimal preRegReadKwheTod2 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod2"); 
					BigDecimal preRegReadKwheTod3 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod3");
					BigDecimal preRegReadKwheTod34 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod4");
					BigDecimal preRegReadKwheTod4= (BigDecimal) previousReadingMapForTod.get("KwheRdTod5");
					BigDecimal preRegReadKwheTod5 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod6");
					BigDecimal preRegReadKwheTod6 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod7");
					BigDecimal preRegReadKwheTod7 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod8");

					BigDecimal currRegReadKvhi = (BigDecimal) currentReadingMap.get("KVHIReading");
					BigDecimal currRegReadKvhiTod1 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod1");
					BigDecimal currRegReadKvhiTod2 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod2"); 
					BigDecimal currRegReadKvhiTod3 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod3");
					BigDecimal currRegReadKvhiTod34 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod4");
					BigDecimal currRegReadKvhiTod4= (BigDecimal) currentReadingMapForTod.get("KvhiRdTod5");
					BigDecimal currRegReadKvhiTod5 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod6");
					BigDecimal currRegReadKvhiTod6 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod7");
					BigDecimal currRegReadKvhiTod7 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod8");
					
					BigDecimal preRegReadKvhi = (BigDecimal) previousReadingMap.get("KVHIReading");
					BigDecimal preRegReadKvhiTod1 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod1");
					BigDecimal preRegReadKvhiTod2 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod2"); 
					BigDecimal preRegReadKvhiTod3 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod3");
					BigDecimal preRegReadKvhiTod34 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod4");
					BigDecimal preRegReadKvhiTod4= (BigDecimal) previousReadingMapForTod.get("KvhiRdTod5");
					BigDecimal preRegReadKvhiTod5 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod6");
					BigDecimal preRegReadKvhiTod6 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod7");
					BigDecimal preRegReadKvhiTod7 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod8");
					
					BigDecimal currRegReadKvhe = (BigDecimal) currentReadingMap.get("KVHEReading");
					BigDecimal currRegReadKvheTod1 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod1");
					BigDecimal currRegReadKvheTod2 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod2"); 
					BigDecimal currRegReadKvheTod3 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod3");
					BigDecimal currRegReadKvheTod34 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod4");
					BigDecimal currRegReadKvheTod4= (BigDecimal) currentReadingMapForTod.get("KvheRdTod5");
					BigDecimal currRegReadKvheTod5 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod6");
					BigDecimal currRegReadKvheTod6 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod7");
					BigDecimal currRegReadKvheTod7 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod8");
					
					BigDecimal preRegReadKvhe = (BigDecimal) previousReadingMap.get("KVHEReading");
					BigDecimal preRegReadKvheTod1 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod1");
					BigDecimal preRegReadKvheTod2 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod2"); 
					BigDecimal preRegReadKvheTod3 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod3");
					BigDecimal preRegReadKvheTod34 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod4");
					BigDecimal preRegReadKvheTod4= (BigDecimal) previousReadingMapForTod.get("KvheRdTod5");
					BigDecimal preRegReadKvheTod5 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod6");
					BigDecimal preRegReadKvheTod6 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod7");
					BigDecimal preRegReadKvheTod7 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod8");

					BigDecimal currRegReadKwhs = (BigDecimal) currentReadingMap.get("KWHSReading");
					BigDecimal currRegReadKwhsTod1 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod1");
					BigDecimal currRegReadKwhsTod2 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod2"); 
					BigDecimal currRegReadKwhsTod3 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod3");
					BigDecimal currRegReadKwhsTod34 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod4");
					BigDecimal currRegReadKwhsTod4= (BigDecimal) currentReadingMapForTod.get("KwhsRdTod5");
					BigDecimal currRegReadKwhsTod5 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod6");
					BigDecimal currRegReadKwhsTod6 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod7");
					BigDecimal currRegReadKwhsTod7 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod8");
					
					BigDecimal preRegReadKwhs = (BigDecimal) previousReadingMap.get("KWHSReading");
					BigDecimal preRegReadKwhsTod1 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod1");
					BigDecimal preRegReadKwhsTod2 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod2"); 
					BigDecimal preRegReadKwhsTod3 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod3");
					BigDecimal preRegReadKwhsTod34 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod4");
					BigDecimal preRegReadKwhsTod4= (BigDecimal) previousReadingMapForTod.get("KwhsRdTod5");
					BigDecimal preRegReadKwhsTod5 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod6");
					BigDecimal preRegReadKwhsTod6 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod7");
					BigDecimal preRegReadKwhsTod7 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod8");
					
					BigDecimal currRegReadKvhs = (BigDecimal) currentReadingMap.get("KVHSReading");
					BigDecimal currRegReadKvhsTod1 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod1");
					BigDecimal currRegReadKvhsTod2 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod2"); 
					BigDecimal currRegReadKvhsTod3 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod3");
					BigDecimal currRegReadKvhsTod34 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod4");
					BigDecimal currRegReadKvhsTod4= (BigDecimal) currentReadingMapForTod.get("KvhsRdTod5");
					BigDecimal currRegReadKvhsTod5 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod6");
					BigDecimal currRegReadKvhsTod6 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod7");
					BigDecimal currRegReadKvhsTod7 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod8");
					
					BigDecimal preRegReadKvhs = (BigDecimal) previousReadingMap.get("KVHSReading");
					BigDecimal preRegReadKvhsTod1 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod1");
					BigDecimal preRegReadKvhsTod2 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod2"); 
					BigDecimal preRegReadKvhsTod3 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod3");
					BigDecimal preRegReadKvhsTod34 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod4");
					BigDecimal preRegReadKvhsTod4= (BigDecimal) previousReadingMapForTod.get("KvhsRdTod5");
					BigDecimal preRegReadKvhsTod5 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod6");
					BigDecimal preRegReadKvhsTod6 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod7");
					BigDecimal preRegReadKvhsTod7 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod8");
					

					// Pairs are checked in a fixed order: within each unit group, the total first,
					// then Tod keys 1 to 8. A pair is compared only when both values are present
					// and no earlier pair has failed. For example, if the KWH totals are both 1500
					// but Tod 1 reads 200 against 210, Tod 1 fails and none of the 70 later pairs
					// are compared.
					if (notNull(preRegReadKwh) && notNull(currRegReadKwh) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwh, preRegReadKwh);
					}
					if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod1, preRegReadKwhTod1);
					}
					if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod2, preRegReadKwhTod2);
					}
					if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod3, preRegReadKwhTod3);
					}
					if (notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod34, preRegReadKwhTod34);
					}
					if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod4, preRegReadKwhTod4);
					}
					if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod5, preRegReadKwhTod5);
					}
					if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod6, preRegReadKwhTod6);
					}
					if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod7, preRegReadKwhTod7);
					}
					
					// KVAH pairs, reached with the flag still true only if every present KWH pair
					// matched.
					if (notNull(preRegReadKvah) && notNull(currRegReadKvah) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvah, preRegReadKvah);
					}
					if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod1, preRegReadKvahTod1);
					}
					if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod2, preRegReadKvahTod2);
					}
					if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod3, preRegReadKvahTod3);
					}
					if (notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod34, preRegReadKvahTod34);
					}
					if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod4, preRegReadKvahTod4);
					}
					if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod5, preRegReadKvahTod5);
					}
					if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod6, preRegReadKvahTod6);
					}
					if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod7, preRegReadKvahTod7);
					}

					// KWHI pairs. When a read has no KWHI values, these lookups return null and
					// the whole group is skipped without changing the flag.
					if (notNull(preRegReadKwhi) && notNull(currRegReadKwhi) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhi, preRegReadKwhi);
					}
					if (notNull(preRegReadKwhiTod1) && notNull(currRegReadKwhiTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod1, preRegReadKwhiTod1);
					}
					if (notNull(preRegReadKwhiTod2) && notNull(currRegReadKwhiTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod2, preRegReadKwhiTod2);
					}
					if (notNull(preRegReadKwhiTod3) && notNull(currRegReadKwhiTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod3, preRegReadKwhiTod3);
					}
					if (notNull(preRegReadKwhiTod34) && notNull(currRegReadKwhiTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod34, preRegReadKwhiTod34);
					}
					if (notNull(preRegReadKwhiTod4) && notNull(currRegReadKwhiTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod4, preRegReadKwhiTod4);
					}
					if (notNull(preRegReadKwhiTod5) && notNull(currRegReadKwhiTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod5, preRegReadKwhiTod5);
					}
					if (notNull(preRegReadKwhiTod6) && notNull(currRegReadKwhiTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod6, preRegReadKwhiTod6);
					}
					if (notNull(preRegReadKwhiTod7) && notNull(currRegReadKwhiTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod7, preRegReadKwhiTod7);
					}
					
					
					// KWHE pairs. A skipped pair leaves the flag as it was, so a gap in one unit
					// does not stop the next unit from being compared.
					if (notNull(preRegReadKwhe) && notNull(currRegReadKwhe) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhe, preRegReadKwhe);
					}
					if (notNull(preRegReadKwheTod1) && notNull(currRegReadKwheTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod1, preRegReadKwheTod1);
					}
					if (notNull(preRegReadKwheTod2) && notNull(currRegReadKwheTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod2, preRegReadKwheTod2);
					}
					if (notNull(preRegReadKwheTod3) && notNull(currRegReadKwheTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod3, preRegReadKwheTod3);
					}
					if (notNull(preRegReadKwheTod34) && notNull(currRegReadKwheTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod34, preRegReadKwheTod34);
					}
					if (notNull(preRegReadKwheTod4) && notNull(currRegReadKwheTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod4, preRegReadKwheTod4);
					}
					if (notNull(preRegReadKwheTod5) && notNull(currRegReadKwheTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod5, preRegReadKwheTod5);
					}
					if (notNull(preRegReadKwheTod6) && notNull(currRegReadKwheTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod6, preRegReadKwheTod6);
					}
					if (notNull(preRegReadKwheTod7) && notNull(currRegReadKwheTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod7, preRegReadKwheTod7);
					}
					
					// KVHI pairs, checked only after all present KWH, KVAH, KWHI and KWHE pairs
					// matched.
					if (notNull(preRegReadKvhi) && notNull(currRegReadKvhi) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhi, preRegReadKvhi);
					}
					if (notNull(preRegReadKvhiTod1) && notNull(currRegReadKvhiTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod1, preRegReadKvhiTod1);
					}
					if (notNull(preRegReadKvhiTod2) && notNull(currRegReadKvhiTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod2, preRegReadKvhiTod2);
					}
					if (notNull(preRegReadKvhiTod3) && notNull(currRegReadKvhiTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod3, preRegReadKvhiTod3);
					}
					if (notNull(preRegReadKvhiTod34) && notNull(currRegReadKvhiTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod34, preRegReadKvhiTod34);
					}
					if (notNull(preRegReadKvhiTod4) && notNull(currRegReadKvhiTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod4, preRegReadKvhiTod4);
					}
					if (notNull(preRegReadKvhiTod5) && notNull(currRegReadKvhiTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod5, preRegReadKvhiTod5);
					}
					if (notNull(preRegReadKvhiTod6) && notNull(currRegReadKvhiTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod6, preRegReadKvhiTod6);
					}
					if (notNull(preRegReadKvhiTod7) && notNull(currRegReadKvhiTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod7, preRegReadKvhiTod7);
					}

					
					// KVHE pairs. Only reading values are taken from the maps; any register read
					// id entries they also hold play no part in the comparison.
					if (notNull(preRegReadKvhe) && notNull(currRegReadKvhe) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhe, preRegReadKvhe);
					}
					if (notNull(preRegReadKvheTod1) && notNull(currRegReadKvheTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod1, preRegReadKvheTod1);
					}
					if (notNull(preRegReadKvheTod2) && notNull(currRegReadKvheTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod2, preRegReadKvheTod2);
					}
					if (notNull(preRegReadKvheTod3) && notNull(currRegReadKvheTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod3, preRegReadKvheTod3);
					}
					if (notNull(preRegReadKvheTod34) && notNull(currRegReadKvheTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod34, preRegReadKvheTod34);
					}
					if (notNull(preRegReadKvheTod4) && notNull(currRegReadKvheTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod4, preRegReadKvheTod4);
					}
					if (notNull(preRegReadKvheTod5) && notNull(currRegReadKvheTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod5, preRegReadKvheTod5);
					}
					if (notNull(preRegReadKvheTod6) && notNull(currRegReadKvheTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod6, preRegReadKvheTod6);
					}
					if (notNull(preRegReadKvheTod7) && notNull(currRegReadKvheTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod7, preRegReadKvheTod7);
					}
					
					if (notNull(preRegReadKwhs) && notNull(currRegReadKwhs) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhs, preRegReadKwhs);
					}
					if (notNull(preRegReadKwhsTod1) && notNull(currRegReadKwhsTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod1, preRegReadKwhsTod1);
					}
					if (notNull(preRegReadKwhsTod2) && notNull(currRegReadKwhsTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod2, preRegReadKwhsTod2);
					}
					if (notNull(preRegReadKwhsTod3) && notNull(currRegReadKwhsTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod3, preRegReadKwhsTod3);
					}
					if (notNull(preRegReadKwhsTod34) && notNull(currRegReadKwhsTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod34, preRegReadKwhsTod34);
					}
					if (notNull(preRegReadKwhsTod4) && notNull(currRegReadKwhsTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod4, preRegReadKwhsTod4);
					}
					if (notNull(preRegReadKwhsTod5) && notNull(currRegReadKwhsTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod5, preRegReadKwhsTod5);
					}
					if (notNull(preRegReadKwhsTod6) && notNull(currRegReadKwhsTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod6, preRegReadKwhsTod6);
					}
					if (notNull(preRegReadKwhsTod7) && notNull(currRegReadKwhsTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod7, preRegReadKwhsTod7);
					}
					
					
					// KVHS is the last group. After it, the flag shows whether every compared pair
					// matched.
					if (notNull(preRegReadKvhs) && notNull(currRegReadKvhs) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhs, preRegReadKvhs);
					}
					if (notNull(preRegReadKvhsTod1) && notNull(currRegReadKvhsTod1) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod1, preRegReadKvhsTod1);
					}
					if (notNull(preRegReadKvhsTod2) && notNull(currRegReadKvhsTod2) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod2, preRegReadKvhsTod2);
					}
					if (notNull(preRegReadKvhsTod3) && notNull(currRegReadKvhsTod3) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod3, preRegReadKvhsTod3);
					}
					if (notNull(preRegReadKvhsTod34) && notNull(currRegReadKvhsTod34) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod34, preRegReadKvhsTod34);
					}
					if (notNull(preRegReadKvhsTod4) && notNull(currRegReadKvhsTod4) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod4, preRegReadKvhsTod4);
					}
					if (notNull(preRegReadKvhsTod5) && notNull(currRegReadKvhsTod5) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod5, preRegReadKvhsTod5);
					}
					if (notNull(preRegReadKvhsTod6) && notNull(currRegReadKvhsTod6) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod6, preRegReadKvhsTod6);
					}
					if (notNull(preRegReadKvhsTod7) && notNull(currRegReadKvhsTod7) && readingValidationFlg) {
						readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod7, preRegReadKvhsTod7);
					}
					
				   }
				}
			// Reached whether or not readings were compared. An exception remark or a missing
			// earlier read leaves the flag true, so the method returns TRUE with no error. A
			// mismatch adds meterReadReadingValidation on top of the error
			// currentPreviousReadingsValidations already raised, so one failed pair yields two
			// errors.
			if(!readingValidationFlg) {
				meterReadReadingValidation = Boolean.FALSE;
				addError(MessageRepository.meterReadReadingValidation());
			}  
		}
		else {
				// A current read with no remark at all gets noMrReadRemarkValidation, and the
				// method still returns TRUE.
				addError(MessageRepository.noMrReadRemarkValidation());
		}
		

		logger.info("*** End TimeStamp- validateMeterReadReadingValue***" + getSystemDateTime().getTime());

		return meterReadReadingValidation;
	}
	
	 
	
	/**
	 * Seven-Tod counterpart of validateMeterReadReadingValueEightTod that takes the earlier read
	 * by id. Totals come from this class's getRegisterReadsValues and per-Tod values from
	 * getTodsRegReadValueAndId, with keys Tod1 to Tod7 per unit. That gives 64 pairs across the
	 * eight unit groups.
	 */
	public Boolean validateMeterReadReadingValue(MeterRead_Id lastMeterReadId, MeterRead currentMeterRead) {		
		 
		CmMeterReadValidationDetail_Impl mtrReadValBusComp = new CmMeterReadValidationDetail_Impl();
        CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();

		logger.info("*** Start TimeStamp- validateMeterReadReadingValue***" + getSystemDateTime().getTime());
		Boolean meterReadReadingValidation = Boolean.TRUE;
		String mrtrRem =null;
		MeterRead lastMeterRead = null;
		// A null id leaves lastMeterRead null, which skips every comparison. The remark checks
		// still run and can still raise noMrReadRemarkValidation.
		if(notNull(lastMeterReadId)) {
			lastMeterRead = lastMeterReadId.getEntity();
		}
		boolean readingValidationFlg = Boolean.TRUE;
		MeterReadRemark meterReadRemark = null;
		// As in the eight-Tod method, only the first remark of the current read decides whether
		// readings are compared.
		MeterReadRemarks  currMeterReadRem = currentMeterRead.getRemarks();
		Iterator iterator = currMeterReadRem.iterator();
		if(iterator.hasNext()) {
		MeterReadRemark readRemark=(MeterReadRemark) iterator.next();
		meterReadRemark=readRemark;
		 }
		
		if(notNull(meterReadRemark)) {
			mrtrRem=meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
			// readings are compared only when the remark is none of the exception remarks
			if(!(mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ROUNDCOMPLETE_FAILED.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE.toString())|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString()) || mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_GLASS_BROKEN.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_FAULTY.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_HOL_MTR_BODY.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_NOT_FOUND.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_BURNT.toString())||mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_DEAD_STOP.toString()))) {
			if (!isNull(lastMeterRead) ) {
				// This class's getRegisterReadsValues stores entries only under its
				// CmMeterReadConstants keys, for KWH and KVAH registers with and without a time of
				// use id. A lookup below for a key the map does not hold returns null, and that
				// pair is skipped.
				Map<String, Object> previousReadingMap = getRegisterReadsValues(lastMeterRead);

				Map<String, Object> currentReadingMap = getRegisterReadsValues(currentMeterRead);
				
				// Per-Tod values for the earlier and current reads are fetched by read id.
				Map<String, Object> previousReadingMapForTod = commonUtilPreAdt.getTodsRegReadValueAndId(lastMeterRead.getId());
				
				Map<String, Object> currentReadingMapForTod = commonUtilPreAdt.getTodsRegReadValueAndId(currentMeterRead.getId());
				
				
				// Here variable names match the keys one to one, Tod1 to Tod7, unlike the
				// eight-Tod method.
				BigDecimal currRegReadKwh = (BigDecimal) currentReadingMap.get("KWHReading");
				BigDecimal currRegReadKwhTod1 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod1");
				BigDecimal currRegReadKwhTod2 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod2"); 
				BigDecimal currRegReadKwhTod3 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod3");
				BigDecimal currRegReadKwhTod4= (BigDecimal) currentReadingMapForTod.get("KwhRdTod4");
				BigDecimal currRegReadKwhTod5 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod5");
				BigDecimal currRegReadKwhTod6 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod6");
				BigDecimal currRegReadKwhTod7 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod7");

				BigDecimal preRegReadKwh = (BigDecimal) previousReadingMap.get("KWHReading");
				BigDecimal preRegReadKwhTod1 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod1");
				BigDecimal preRegReadKwhTod2 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod2");
				BigDecimal preRegReadKwhTod3 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod3");
				BigDecimal preRegReadKwhTod4 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod4");
				BigDecimal preRegReadKwhTod5 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod5");
				BigDecimal preRegReadKwhTod6 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod6");
				BigDecimal preRegReadKwhTod7 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod7");

				BigDecimal currRegReadKvah = (BigDecimal) currentReadingMap.get("KVAHReading");
				BigDecimal currRegReadKvahTod1 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod1");
				BigDecimal currRegReadKvahTod2 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod2"); 
				BigDecimal currRegReadKvahTod3 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod3");
				BigDecimal currRegReadKvahTod4 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod4");
				BigDecimal currRegReadKvahTod5= (BigDecimal) currentReadingMapForTod.get("KvahRdTod5");
				BigDecimal currRegReadKvahTod6 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod6");
				BigDecimal currRegReadKvahTod7 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod7");
				
				BigDecimal preRegReadKvah = (BigDecimal) previousReadingMap.get("KVAHReading");
				BigDecimal preRegReadKvahTod1 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod1");
				BigDecimal preRegReadKvahTod2 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod2"); 
				BigDecimal preRegReadKvahTod3 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod3");
				BigDecimal preRegReadKvahTod4 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod4");
				BigDecimal preRegReadKvahTod5 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod5");
				BigDecimal preRegReadKvahTod6 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod6");
				BigDecimal preRegReadKvahTod7 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod7");

				BigDecimal currRegReadKwhi = (BigDecimal) currentReadingMap.get("KWHIReading");
				BigDecimal currRegReadKwhiTod1 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod1");
				BigDecimal currRegReadKwhiTod2 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod2"); 
				BigDecimal currRegReadKwhiTod3 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod3");
				BigDecimal currRegReadKwhiTod4 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod4");
				BigDecimal currRegReadKwhiTod5= (BigDecimal) currentReadingMapForTod.get("KwhiRdTod5");
				BigDecimal currRegReadKwhiTod6 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod6");
				BigDecimal currRegReadKwhiTod7 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod7");
				
				BigDecimal preRegReadKwhi = (BigDecimal) previousReadingMap.get("KWHIReading");
				BigDecimal preRegReadKwhiTod1 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod1");
				BigDecimal preRegReadKwhiTod2 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod2"); 
				BigDecimal preRegReadKwhiTod3 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod3");
				BigDecimal preRegReadKwhiTod4 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod4");
				BigDecimal preRegReadKwhiTod5 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod5");
				BigDecimal preRegReadKwhiTod6 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod6");
				BigDecimal preRegReadKwhiTod7 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod7");
				
				BigDecimal currRegReadKwhe = (BigDecimal) currentReadingMap.get("KWHEReading");
				BigDecimal currRegReadKwheTod1 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod1");
				BigDecimal currRegReadKwheTod2 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod2"); 
				BigDecimal currRegReadKwheTod3 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod3");
				BigDecimal currRegReadKwheTod4 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod4");
				BigDecimal currRegReadKwheTod5= (BigDecimal) currentReadingMapForTod.get("KwheRdTod5");
				BigDecimal currRegReadKwheTod6 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod6");
				BigDecimal currRegReadKwheTod7 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod7");
				
				BigDecimal preRegReadKwhe = (BigDecimal) previousReadingMap.get("KWHEReading");
				BigDecimal preRegReadKwheTod1 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod1");
				BigDecimal preRegReadKwheTod2 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod2"); 
				BigDecimal preRegReadKwheTod3 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod3");
				BigDecimal preRegReadKwheTod4 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod4");
				BigDecimal preRegReadKwheTod5 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod5");
				BigDecimal preRegReadKwheTod6 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod6");
				BigDecimal preRegReadKwheTod7 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod7");

				BigDecimal currRegReadKvhi = (BigDecimal) currentReadingMap.get("KVHIReading");
				BigDecimal currRegReadKvhiTod1 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod1");
				BigDecimal currRegReadKvhiTod2 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod2"); 
				BigDecimal currRegReadKvhiTod3 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod3");
				BigDecimal currRegReadKvhiTod4 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod4");
				BigDecimal currRegReadKvhiTod5= (BigDecimal) currentReadingMapForTod.get("KvhiRdTod5");
				BigDecimal currRegReadKvhiTod6 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod6");
				BigDecimal currRegReadKvhiTod7 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod7");
				
				BigDecimal preRegReadKvhi = (BigDecimal) previousReadingMap.get("KVHIReading");
				BigDecimal preRegReadKvhiTod1 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod1");
				BigDecimal preRegReadKvhiTod2 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod2"); 
				BigDecimal preRegReadKvhiTod3 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod3");
				BigDecimal preRegReadKvhiTod4 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod4");
				BigDecimal preRegReadKvhiTod5 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod5");
				BigDecimal preRegReadKvhiTod6 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod6");
				BigDecimal preRegReadKvhiTod7 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod7");
				
				BigDecimal currRegReadKvhe = (BigDecimal) currentReadingMap.get("KVHEReading");
				BigDecimal currRegReadKvheTod1 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod1");
				BigDecimal currRegReadKvheTod2 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod2"); 
				BigDecimal currRegReadKvheTod3 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod3");
				BigDecimal currRegReadKvheTod4 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod4");
				BigDecimal currRegReadKvheTod5= (BigDecimal) currentReadingMapForTod.get("KvheRdTod5");
				BigDecimal currRegReadKvheTod6 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod6");
				BigDecimal currRegReadKvheTod7 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod7");
				
				BigDecimal preRegReadKvhe = (BigDecimal) previousReadingMap.get("KVHEReading");
				BigDecimal preRegReadKvheTod1 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod1");
				BigDecimal preRegReadKvheTod2 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod2"); 
				BigDecimal preRegReadKvheTod3 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod3");
				BigDecimal preRegReadKvheTod4 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod4");
				BigDecimal preRegReadKvheTod5 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod5");
				BigDecimal preRegReadKvheTod6 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod6");
				BigDecimal preRegReadKvheTod7 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod7");

				BigDecimal currRegReadKwhs = (BigDecimal) currentReadingMap.get("KWHSReading");
				BigDecimal currRegReadKwhsTod1 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod1");
				BigDecimal currRegReadKwhsTod2 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod2"); 
				BigDecimal currRegReadKwhsTod3 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod3");
				BigDecimal currRegReadKwhsTod4 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod4");
				BigDecimal currRegReadKwhsTod5= (BigDecimal) currentReadingMapForTod.get("KwhsRdTod5");
				BigDecimal currRegReadKwhsTod6 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod6");
				BigDecimal currRegReadKwhsTod7 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod7");
				
				BigDecimal preRegReadKwhs = (BigDecimal) previousReadingMap.get("KWHSReading");
				BigDecimal preRegReadKwhsTod1 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod1");
				BigDecimal preRegReadKwhsTod2 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod2"); 
				BigDecimal preRegReadKwhsTod3 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod3");
				BigDecimal preRegReadKwhsTod4 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod4");
				BigDecimal preRegReadKwhsTod5 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod5");
				BigDecimal preRegReadKwhsTod6 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod6");
				BigDecimal preRegReadKwhsTod7 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod7");
				
				BigDecimal currRegReadKvhs = (BigDecimal) currentReadingMap.get("KVHSReading");
				BigDecimal currRegReadKvhsTod1 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod1");
				BigDecimal currRegReadKvhsTod2 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod2"); 
				BigDecimal currRegReadKvhsTod3 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod3");
				BigDecimal currRegReadKvhsTod4 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod4");
				BigDecimal currRegReadKvhsTod5= (BigDecimal) currentReadingMapForTod.get("KvhsRdTod5");
				BigDecimal currRegReadKvhsTod6 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod6");
				BigDecimal currRegReadKvhsTod7 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod7");
				
				BigDecimal preRegReadKvhs = (BigDecimal) previousReadingMap.get("KVHSReading");
				BigDecimal preRegReadKvhsTod1 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod1");
				BigDecimal preRegReadKvhsTod2 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod2"); 
				BigDecimal preRegReadKvhsTod3 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod3");
				BigDecimal preRegReadKvhsTod4 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod4");
				BigDecimal preRegReadKvhsTod5= (BigDecimal) previousReadingMapForTod.get("KvhsRdTod5");
				BigDecimal preRegReadKvhsTod6 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod6");
				BigDecimal preRegReadKvhsTod7 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod7");

				// Same gated sequence as the eight-Tod method: the total, then Tod keys 1 to 7 per
				// unit group, skipped once the flag turns false. For example, with KWH totals 900
				// and 900 and KVAH totals 400 and 401, the KWH group passes, the KVAH total fails
				// and every later pair is skipped.
				if (notNull(preRegReadKwh) && notNull(currRegReadKwh) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwh, preRegReadKwh);
				}
				if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod1, preRegReadKwhTod1);
				}
				if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod2, preRegReadKwhTod2);
				}
				if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod3, preRegReadKwhTod3);
				}
				if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod4, preRegReadKwhTod4);
				}
				if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod5, preRegReadKwhTod5);
				}
				if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod6, preRegReadKwhTod6);
				}
				if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod7, preRegReadKwhTod7);
				}
				
				// KVAH pairs, compared only if every present KWH pair matched.
				if (notNull(preRegReadKvah) && notNull(currRegReadKvah) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvah, preRegReadKvah);
				}
				if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod1, preRegReadKvahTod1);
				}
				if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod2, preRegReadKvahTod2);
				}
				if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod3, preRegReadKvahTod3);
				}
				if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod4, preRegReadKvahTod4);
				}
				if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod5, preRegReadKvahTod5);
				}
				if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod6, preRegReadKvahTod6);
				}
				if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod7, preRegReadKvahTod7);
				}

				if (notNull(preRegReadKwhi) && notNull(currRegReadKwhi) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhi, preRegReadKwhi);
				}
				if (notNull(preRegReadKwhiTod1) && notNull(currRegReadKwhiTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod1, preRegReadKwhiTod1);
				}
				if (notNull(preRegReadKwhiTod2) && notNull(currRegReadKwhiTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod2, preRegReadKwhiTod2);
				}
				if (notNull(preRegReadKwhiTod3) && notNull(currRegReadKwhiTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod3, preRegReadKwhiTod3);
				}
				if (notNull(preRegReadKwhiTod4) && notNull(currRegReadKwhiTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod4, preRegReadKwhiTod4);
				}
				if (notNull(preRegReadKwhiTod5) && notNull(currRegReadKwhiTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod5, preRegReadKwhiTod5);
				}
				if (notNull(preRegReadKwhiTod6) && notNull(currRegReadKwhiTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod6, preRegReadKwhiTod6);
				}
				if (notNull(preRegReadKwhiTod7) && notNull(currRegReadKwhiTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod7, preRegReadKwhiTod7);
				}
				
				
				// KWHE pairs. A pair with either side absent leaves the flag unchanged and the
				// sequence moves on.
				if (notNull(preRegReadKwhe) && notNull(currRegReadKwhe) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhe, preRegReadKwhe);
				}
				if (notNull(preRegReadKwheTod1) && notNull(currRegReadKwheTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod1, preRegReadKwheTod1);
				}
				if (notNull(preRegReadKwheTod2) && notNull(currRegReadKwheTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod2, preRegReadKwheTod2);
				}
				if (notNull(preRegReadKwheTod3) && notNull(currRegReadKwheTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod3, preRegReadKwheTod3);
				}
				if (notNull(preRegReadKwheTod4) && notNull(currRegReadKwheTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod4, preRegReadKwheTod4);
				}
				if (notNull(preRegReadKwheTod5) && notNull(currRegReadKwheTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod5, preRegReadKwheTod5);
				}
				if (notNull(preRegReadKwheTod6) && notNull(currRegReadKwheTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod6, preRegReadKwheTod6);
				}
				if (notNull(preRegReadKwheTod7) && notNull(currRegReadKwheTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod7, preRegReadKwheTod7);
				}
				
				if (notNull(preRegReadKvhi) && notNull(currRegReadKvhi) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhi, preRegReadKvhi);
				}
				if (notNull(preRegReadKvhiTod1) && notNull(currRegReadKvhiTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod1, preRegReadKvhiTod1);
				}
				if (notNull(preRegReadKvhiTod2) && notNull(currRegReadKvhiTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod2, preRegReadKvhiTod2);
				}
				if (notNull(preRegReadKvhiTod3) && notNull(currRegReadKvhiTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod3, preRegReadKvhiTod3);
				}
				if (notNull(preRegReadKvhiTod4) && notNull(currRegReadKvhiTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod4, preRegReadKvhiTod4);
				}
				if (notNull(preRegReadKvhiTod5) && notNull(currRegReadKvhiTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod5, preRegReadKvhiTod5);
				}
				if (notNull(preRegReadKvhiTod6) && notNull(currRegReadKvhiTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod6, preRegReadKvhiTod6);
				}
				if (notNull(preRegReadKvhiTod7) && notNull(currRegReadKvhiTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod7, preRegReadKvhiTod7);
				}

				
				if (notNull(preRegReadKvhe) && notNull(currRegReadKvhe) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhe, preRegReadKvhe);
				}
				if (notNull(preRegReadKvheTod1) && notNull(currRegReadKvheTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod1, preRegReadKvheTod1);
				}
				if (notNull(preRegReadKvheTod2) && notNull(currRegReadKvheTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod2, preRegReadKvheTod2);
				}
				if (notNull(preRegReadKvheTod3) && notNull(currRegReadKvheTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod3, preRegReadKvheTod3);
				}
				if (notNull(preRegReadKvheTod4) && notNull(currRegReadKvheTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod4, preRegReadKvheTod4);
				}
				if (notNull(preRegReadKvheTod5) && notNull(currRegReadKvheTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod5, preRegReadKvheTod5);
				}
				if (notNull(preRegReadKvheTod6) && notNull(currRegReadKvheTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod6, preRegReadKvheTod6);
				}
				if (notNull(preRegReadKvheTod7) && notNull(currRegReadKvheTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod7, preRegReadKvheTod7);
				}
				
				if (notNull(preRegReadKwhs) && notNull(currRegReadKwhs) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhs, preRegReadKwhs);
				}
				if (notNull(preRegReadKwhsTod1) && notNull(currRegReadKwhsTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod1, preRegReadKwhsTod1);
				}
				if (notNull(preRegReadKwhsTod2) && notNull(currRegReadKwhsTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod2, preRegReadKwhsTod2);
				}
				if (notNull(preRegReadKwhsTod3) && notNull(currRegReadKwhsTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod3, preRegReadKwhsTod3);
				}
				if (notNull(preRegReadKwhsTod4) && notNull(currRegReadKwhsTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod4, preRegReadKwhsTod4);
				}
				if (notNull(preRegReadKwhsTod5) && notNull(currRegReadKwhsTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod5, preRegReadKwhsTod5);
				}
				if (notNull(preRegReadKwhsTod6) && notNull(currRegReadKwhsTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod6, preRegReadKwhsTod6);
				}
				if (notNull(preRegReadKwhsTod7) && notNull(currRegReadKwhsTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod7, preRegReadKwhsTod7);
				}
				
				
				// KVHS is the last group of the seven-Tod comparison.
				if (notNull(preRegReadKvhs) && notNull(currRegReadKvhs) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhs, preRegReadKvhs);
				}
				if (notNull(preRegReadKvhsTod1) && notNull(currRegReadKvhsTod1) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod1, preRegReadKvhsTod1);
				}
				if (notNull(preRegReadKvhsTod2) && notNull(currRegReadKvhsTod2) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod2, preRegReadKvhsTod2);
				}
				if (notNull(preRegReadKvhsTod3) && notNull(currRegReadKvhsTod3) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod3, preRegReadKvhsTod3);
				}
				if (notNull(preRegReadKvhsTod4) && notNull(currRegReadKvhsTod4) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod4, preRegReadKvhsTod4);
				}
				if (notNull(preRegReadKvhsTod5) && notNull(currRegReadKvhsTod5) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod5, preRegReadKvhsTod5);
				}
				if (notNull(preRegReadKvhsTod6) && notNull(currRegReadKvhsTod6) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod6, preRegReadKvhsTod6);
				}
				if (notNull(preRegReadKvhsTod7) && notNull(currRegReadKvhsTod7) && readingValidationFlg) {
					readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod7, preRegReadKvhsTod7);
				}
			}
			}
			// Same outcome rule as the eight-Tod method. A mismatch yields FALSE and a second
			// error; an exception remark or a missing earlier read yields TRUE with no error.
			if(!readingValidationFlg) {
				meterReadReadingValidation = Boolean.FALSE;
				addError(MessageRepository.meterReadReadingValidation());
			}
		}
		else {
			addError(MessageRepository.noMrReadRemarkValidation());
		}
		

		logger.info("*** End TimeStamp- validateMeterReadReadingValue***" + getSystemDateTime().getTime());

		return meterReadReadingValidation;
	}
	
	
	/**
	 * Passes only when the two readings are numerically equal. compareTo above or below zero both
	 * fail, so a difference in either direction raises meterReadReadingValidationForCatCorr and
	 * returns false. compareTo is called on previousReading, so callers check both values for null
	 * first.
	 */
	public Boolean currentPreviousReadingsValidations(MeterRead_Id currentMrId,BigDecimal currentReading,BigDecimal previousReading) {
		logger.info("*** Start TimeStamp- currentPreviousReadingsValidations***" + getSystemDateTime().getTime());
		Boolean validationPass = true;
		// For example, previous 1500 with current 1502 fails, previous 1502 with current 1500 also
		// fails, and 1500 against 1500 passes.
		if(previousReading.compareTo(currentReading) > 0 ||  previousReading.compareTo(currentReading) < 0) {
			validationPass = false;
			addError(MessageRepository.meterReadReadingValidationForCatCorr());
		}
		
		logger.info("*** End TimeStamp- currentPreviousReadingsValidations***" + getSystemDateTime().getTime());
		return validationPass;
	}
	
	/**
	 * Raises currPrevTimeDiffIsNotTwo when the install read is dated before the removal read. The
	 * check is skipped when either id is null or its entity comes back null. validationPass is not
	 * changed on any path, so the method returns true and reports only through addError.
	 */
	public Boolean currentPreviousReadingsTimeValidations(MeterRead_Id removalReadID,MeterRead_Id instreadID) {
		logger.info("*** Start TimeStamp- currentPreviousReadingsTimeValidations***" + getSystemDateTime().getTime());
		Boolean validationPass = true;
		MeterRead removalRead = null;
		if(notNull(removalReadID)) {
			 removalRead = removalReadID.getEntity();
		}
		MeterRead instRead = null;
		if(notNull(instreadID)) {
			instRead = instreadID.getEntity();
		}
		
		if(notNull(removalRead)&& notNull(instRead)) {
		
		// Example: a removal at 10:00 with an install at 09:30 raises the error, while an install
		// at 10:00 or later does not.
		if(instRead.getReadDateTime().isBefore(removalRead.getReadDateTime())) {
			 addError(MessageRepository.currPrevTimeDiffIsNotTwo());
		}
		}
		logger.info("*** End TimeStamp- currentPreviousReadingsTimeValidations***" + getSystemDateTime().getTime());
		return validationPass;
	}
	
	/**
	 * Same body as currentPreviousReadingsTimeValidations. It compares full read date-times, not
	 * just dates, and raises the same error when the install read is earlier.
	 */
	public Boolean currentPreviousReadingsDateValidations(MeterRead_Id removalReadID,MeterRead_Id instreadID) {
		logger.info("*** Start TimeStamp- currentPreviousReadingsTimeValidations******" + getSystemDateTime().getTime());
		Boolean validationPass = true;
		MeterRead removalRead = null;
		if(notNull(removalReadID)) {
			 removalRead = removalReadID.getEntity();
		}
		MeterRead instRead = null;
		if(notNull(instreadID)) {
			instRead = instreadID.getEntity();
		}
		
		if(notNull(removalRead)&& notNull(instRead)) {
		
		if(instRead.getReadDateTime().isBefore(removalRead.getReadDateTime())) {
			 addError(MessageRepository.currPrevTimeDiffIsNotTwo());
		}
		}
		logger.info("*** End TimeStamp- currentPreviousReadingsTimeValidations***" + getSystemDateTime().getTime());
		return validationPass;
	}
	
	
	/**
	 * Builds a map from the given read's register reads, keyed by CmMeterReadConstants names. Each
	 * read is classed by its register's trimmed unit of measure, KWH or KVAH, and by whether the
	 * register has a time of use id. Its reading and register read id go under that class's two
	 * keys. Reads of other units are ignored.
	 */
	public Map<String, Object> getRegisterReadsValues(MeterRead mrId) {
		logger.info("*** Start TimeStamp- getRegisterReadsValues***" + getSystemDateTime().getTime());
		
		 MeterReadRegisterReads lastMeterReadRegisterReads;
		 lastMeterReadRegisterReads= mrId.getRegisterReads();
		
		BigDecimal meterReadKwh	 = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		BigDecimal meterReadKvahWithTou = BigDecimal.ZERO;
		BigDecimal  meterReadKwhWithTou= BigDecimal.ZERO;
		Map<String,Object> lastReadingMap = new HashMap<String,Object>(9);
		
		// The map is new on each call. When two reads fall in the same class, the later one
		// overwrites the earlier, and a class with no read simply has no keys, so callers get null
		// for it.
		for(RegisterRead read : lastMeterReadRegisterReads){
			if (CmMeterReadConstants.KWH.toString()
					.equals((read.getRegister()).getUnitOfMeasure().getId().getIdValue().trim()) && isNull((read.getRegister()).getTimeOfUseId())) {
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhReadId = read.getId();
				lastReadingMap.put(CmMeterReadConstants.KWH_READING.toString(), meterReadKwh);
				lastReadingMap.put(CmMeterReadConstants.REG_KWH_ID.toString(), kwhReadId);
			} else if (CmMeterReadConstants.KVAH.toString().equals((read.getRegister()).getUnitOfMeasure().getId().getIdValue().trim()) && isNull((read.getRegister()).getTimeOfUseId())) {
			    meterReadKvah = meterReadKwh = read.getRegisterReading();
			    RegisterRead_Id kvahReadId = read.getId(); 
				lastReadingMap.put(CmMeterReadConstants.KVAH_READING.toString(), meterReadKvah);
				lastReadingMap.put(CmMeterReadConstants.REG_KVAH_ID.toString(), kvahReadId);	
			} else if (CmMeterReadConstants.KVAH.toString().equals((read.getRegister()).getUnitOfMeasure().getId().getIdValue().trim()) && notNull((read.getRegister()).getTimeOfUseId())) {
				meterReadKvahWithTou = meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kvahTouReadId = read.getId();
				lastReadingMap.put(CmMeterReadConstants.KVAHTOU_READING.toString(), meterReadKvahWithTou);
				lastReadingMap.put(CmMeterReadConstants.REG_KVAHTOU_ID.toString(), kvahTouReadId);
			} else if (CmMeterReadConstants.KWH.toString().equals((read.getRegister()).getUnitOfMeasure().getId().getIdValue().trim()) && notNull((read.getRegister()).getTimeOfUseId())) {
				meterReadKwhWithTou = meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhTouReadId = read.getId();
				lastReadingMap.put(CmMeterReadConstants.KWHTOU_READING.toString(), meterReadKwhWithTou);
				lastReadingMap.put(CmMeterReadConstants.REG_KWHTOU_ID.toString(), kwhTouReadId);
			}
		}

		logger.info("*** End TimeStamp- getRegisterReadsValues***" + getSystemDateTime().getTime());
		// Returns an empty map when the read has no KWH or KVAH registers.
		return lastReadingMap;
	}


}
