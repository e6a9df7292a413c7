/*
 * Temporarily disconnects electric service for one account and answers with a status flag. read
 * takes the account id and an optional disconnect location from the input header. It opens a
 * TEMPDISC case for the account's main customer and mailing premise, closes it with direct SQL
 * plus a status-transition log, and posts a fee adjustment when the purpose-of-supply
 * characteristic and the contracted load in kW yield a positive fee. It then walks the account's
 * active service-type E agreements and, per agreement, disconnects the first non-abolished service
 * point whose type is one of seven configured types: it creates a pending field activity with its
 * steps, writes upload staging rows, sets the activity to completed and sets the service point to
 * temporarily disconnected. The fields rootElement, checkFail, ccbUtils, fetureConfigObject and
 * disComLoc are set by read and used by the helpers, so those helpers depend on read having run
 * first.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepUploadStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;
import com.norritec.ccb.api.lookup.MeterOnOffStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmFaCompDiscBs extends CmFaCompDiscBs_Gen {
	private Logger logger = LoggerFactory.getLogger(CmFaCompDiscBs.class);
	/**
	 * Response for the current call, created fresh at the start of read; createCaseForAccount
	 * writes ERROR_DESCR into it, so it has to exist before the case is created.
	 */
	DataElement rootElement;
	/**
	 * Starts false and is set true only in createCaseForAccount's failure path; read maps true to
	 * STATUS_FLG N and false to Y.
	 */
	Boolean checkFail = Boolean.valueOf(false);
	/**
	 * Assigned in read; getCategory and the process-fee agreement lookup call it, so both need
	 * read to have run.
	 */
	CCBUtils ccbUtils = null;
	/**
	 * First set from getUtilitySA for the fee, then reassigned inside the disconnection loop to
	 * each service-type E agreement visited, so after read it holds the last one.
	 */
	ServiceAgreement utilitySa = null;
	/**
	 * Assigned in read and used only by getProcessFee to look up the fee option value.
	 */
	CMFeatureConfigurationValue_Impl fetureConfigObject = null;
	/**
	 * Disconnect location code from the header, or POLE when blank; written to each disconnected
	 * service point and bound into the step staging row by createfaUpldStaging.
	 */
	String disComLoc = null;

	/**
	 * Runs the whole disconnection in a fixed order: the case comes first because its failure
	 * skips everything else, then the fee, then the service point updates. The result holds
	 * STATUS_FLG and, when the case could not be created, ERROR_DESCR.
	 */
	@Override
    protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***---Start of Read Function ---***");
        rootElement = new DataElement();
        
        ToDoCase toDoCase = null;
        
        ccbUtils = new CCBUtils();
        fetureConfigObject = new CMFeatureConfigurationValue_Impl();
        
        // The seven service point types, matched by equals against each service point's type
        // below; position n pairs with fieldActivityType n, so the type of activity created
        // depends on which of these the point has.
        ServicePointType  servicePointType1 = new ServicePointType_Id("METLTU2").getEntity();
        ServicePointType  servicePointType2 = new ServicePointType_Id("METLTU5").getEntity();
        ServicePointType  servicePointType3 = new ServicePointType_Id("METLTU25").getEntity();
        ServicePointType  servicePointType4 = new ServicePointType_Id("MET-LT50").getEntity();
        ServicePointType  servicePointType5 = new ServicePointType_Id("MET-HT").getEntity();
        ServicePointType  servicePointType6 = new ServicePointType_Id("ADMIN").getEntity();
        ServicePointType  servicePointType7 = new ServicePointType_Id("UNMETRED").getEntity();
        
        // Field activity types in the same order as the service point types above; each branch
        // passes the pair with the same index to getFieldActivityId.
        FieldActivityType  fieldActivityType1 = new FieldActivityType_Id("MCUT").getEntity();
        FieldActivityType  fieldActivityType2 = new FieldActivityType_Id("MCUT25").getEntity();
        FieldActivityType  fieldActivityType3 = new FieldActivityType_Id("MCUT25").getEntity();
        FieldActivityType  fieldActivityType4 = new FieldActivityType_Id("MCUT50").getEntity();
        FieldActivityType  fieldActivityType5 = new FieldActivityType_Id("MCUTHT").getEntity();
        FieldActivityType  fieldActivityType6 = new FieldActivityType_Id("MCUT").getEntity();
        FieldActivityType  fieldActivityType7 = new FieldActivityType_Id("MCUTUNM").getEntity();
        
        // Holds the activity created for the most recently matched service point; each branch
        // overwrites it.
        FieldActivity_Id faId = null;
        
        // Must agree with the caseType text sent in the CM-Case request, since the initial status
        // found here belongs to this type.
        CaseType_Id caseTypeId = new CaseType_Id("TEMPDISC");
        // Needs the case type to have a status whose condition is initial; getCaseStatus returns
        // null otherwise.
        CaseStatus_Id caseStatId = getCaseStatus(caseTypeId);
        logger.info("***---getCaseStatus id fetched ---***"+caseStatId.getCaseType().getId().getIdValue());
        logger.info("***---getCaseStatus Status id fetched ---***"+caseStatId.getStatus());
        
        // ACCT_ID is required: the value is trimmed without a blank check.
        String acctStr = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
        
        logger.info("***---acctId Fetched ---***"+acctStr);
        // A blank or missing location falls back to POLE; any other value is used trimmed, e.g. "
        // X " becomes "X".
        if (StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.DISCON_LOC_CD)))
        	disComLoc = "POLE";
        else
            disComLoc = getInputHeader().get(STRUCTURE.HEADER.DISCON_LOC_CD).trim();
        logger.info("***---disComLoc Fetched ---***"+disComLoc);
        Account_Id acctId = new Account_Id(acctStr);
        // The case premise is the account's mailing premise, not a service point's premise.
        Premise prem = acctId.getEntity().getMailingPremiseId().getEntity();
        logger.info("***---premise Fetched ---***"+prem.getId().getIdValue());
        // Picks the first account person flagged as main customer; the account needs one, since
        // per is dereferenced right after the loop.
        Iterator<AccountPerson> acctPers = acctId.getEntity().getPersons().iterator();
        Person per = null;
        
        while (acctPers.hasNext()) {
        	AccountPerson acctperNode = acctPers.next();
        	if (acctperNode.getIsMainCustomer() == Bool.TRUE) {
        		per = acctperNode.fetchIdPerson();
        		break;
        	}
        }
        
        logger.info("***---Person Fetched ---***"+per.getId().getIdValue());
        // Returns null when the business object add fails; checkFail is then already true and the
        // whole block below, fee and disconnection included, is skipped.
        toDoCase =  createCaseForAccount(acctId,per.getId(),prem.getId(),caseStatId);
        if (!isNull(toDoCase)) {/*close the case and log the transition*/
        	// The close goes through SQL on ci_case, then a status-transition log entry records
        	// CLOSED against the same case type.
        	updateCaseStatus(toDoCase.getId().getIdValue(), "CLOSED");
        	createCaseLog(toDoCase,caseTypeId,"CLOSED");
        	
            // Needs an agreement that passes getUtilitySA's filter, because the next line
            // dereferences the result.
            utilitySa = getUtilitySA(toDoCase);
            logger.info("***---utilitySa ---***"+utilitySa.getId().getIdValue());
            // Both fee inputs come from this agreement: the purpose-of-supply value picks the fee
            // class and the summed load in kW picks the size band.
            String purposeOfSupply = getCategory(utilitySa);
            BigDecimal saqty =  getSanctionLoad(utilitySa);
            
            // Without a purpose-of-supply value no fee is charged at all.
            if (!StringUtilities.isBlankOrNull(purposeOfSupply)) {/*Calculate the fee and add an adjustment*/
                
                Integer processFee = getProcessFee(purposeOfSupply,saqty);
                // The fee is posted to the account's process-fee agreement, which can differ from
                // utilitySa.
                String processFeeSA = ccbUtils.getProcessFeeSA(acctId);
                logger.info("Process Fee SA >>>>>> "+ processFeeSA);
                // getProcessFee returns 0 when the option value is not a whole number, so no
                // adjustment is made then; an option value of 500 posts an adjustment with amount
                // text "500".
                if(notNull(processFee) && processFee.compareTo(0)>0){/*Adjust fee on the process fee SA*/
                    logger.info("***---Creating adjustment ---***"+utilitySa.getId().getIdValue());
                	setAdjustment(processFeeSA,"DISCFEE",processFee.toString());
                }
            }	
            // Second pass, independent of getUtilitySA: every ACTIVE agreement of the account is
            // considered, not only the one used for the fee.
            Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
            SAQuery.bindId("accId", (StringId)acctId);
            SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
            List<ServiceAgreement> saList = SAQuery.list();
            for (ServiceAgreement sa : saList) {
                logger.info("***---Into For Loop for Sa ---***"+sa.getId().getIdValue());	
            	// Only agreements of service type E have service points disconnected.
            	if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {
	                logger.info("***---Service Type E Fetched ---***"+sa.getId().getIdValue());
		            ServiceAgreementServicePoints  saSPs =  sa.getServicePoints();
		            utilitySa = sa;
		            for (ServiceAgreementServicePoint saSP : saSPs) {
		            	ServicePoint_Id spId = saSP.getServicePoint().getId();
		            	logger.info("***---ServicePoint Fetched ---***"+spId.getIdValue());
		            	// Abolished service points are skipped and the loop moves on to the next
		            	// point.
		            	if (!spId.getEntity().getServicePointStatus().isAbolished()) {
			            	
			            	ServicePointType servicePointType = spId.getEntity().getSpType();
			            	// Branches differ only in the type pair passed on; each runs the same
			            	// steps and ends with break, so at most one service point per
			            	// agreement is disconnected, while a point of none of the seven types
			            	// is passed over and the next one tried.
			            	if(servicePointType.equals(servicePointType1)) {
				            		logger.info("***---servicePointType1 Fetched ---***"+servicePointType.getId().getIdValue());
				            		// Order matters here: the activity and its steps must exist
				            		// before staging rows reference its id, and it is created
				            		// pending before being set to completed below.
				            		faId = getFieldActivityId(servicePointType1.getId(), fieldActivityType1.getId(), spId);
				            		createfaUpldStaging(faId);
			            		
				            		// Changes go through a DTO: fetch it, change the status, then
				            		// hand it back with setDTO.
				            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
			 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
			 			            faId.getEntity().setDTO(fieldActivityDTO);
			
			 			            // Three fields change together on the service point: status
			 			            // TEMP_DISCONNECTED, source status DISCONNECTED and the
			 			            // disconnect location from disComLoc.
			 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
			 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
			 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
			 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
			 			            spId.getEntity().setDTO(sp_Dto);
				            		logger.info("***---End Of Code ---***");
			 			            // Leaves the service point loop only; the outer loop continues
			 			            // with the next active agreement.
			 			            break;
				            	
				            	
			            	}else if(servicePointType.equals(servicePointType2)) {
			            		logger.info("***---servicePointType2 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType2.getId(), fieldActivityType2.getId(), spId);
			            		createfaUpldStaging(faId);
			            		
			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);

		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
		 			            break;
			            	
			            	}else if(servicePointType.equals(servicePointType3)) {
			            		logger.info("***---servicePointType3 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType3.getId(), fieldActivityType3.getId(), spId);
			            		createfaUpldStaging(faId);
			                    
			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);
		
		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
		 			            break;
			            	
			            	}else if(servicePointType.equals(servicePointType4)) {
			            		logger.info("***---servicePointType4 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType4.getId(), fieldActivityType4.getId(), spId);
			            		createfaUpldStaging(faId);
			                    
			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);

		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
		 			            break;
		 			            
			            	}else if(servicePointType.equals(servicePointType5)) {
			            		logger.info("***---servicePointType5 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType5.getId(), fieldActivityType5.getId(), spId);
			            		createfaUpldStaging(faId);

			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);
		
		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
		 			            break;
			            		
			            	}else if(servicePointType.equals(servicePointType6)) {
			            		logger.info("***---servicePointType6 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType6.getId(), fieldActivityType6.getId(), spId);
			            		createfaUpldStaging(faId);

			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);
		
		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
		 			            break;
			            		
			            	}else if(servicePointType.equals(servicePointType7)) {
			            		logger.info("***---servicePointType7 Fetched ---***"+servicePointType.getId().getIdValue());
			            		faId = getFieldActivityId(servicePointType7.getId(), fieldActivityType7.getId(), spId);
			            		createfaUpldStaging(faId);

			            		FieldActivity_DTO fieldActivityDTO=faId.getEntity().getDTO();
		 			            fieldActivityDTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);          
		 			            faId.getEntity().setDTO(fieldActivityDTO);
		
		 			            ServicePoint_DTO sp_Dto = spId.getEntity().getDTO();
		 			            sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
		 			            sp_Dto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
		 			            sp_Dto.setDisconnectLocationId(new DisconnectLocation_Id(disComLoc));
		 			            spId.getEntity().setDTO(sp_Dto);
			            		logger.info("***---End Of Code ---***");
			            		break;
			            		
			            	}
		            	}
		            }
            	}
            }
        }
        // N only when case creation failed. Errors swallowed in the staging insert still give Y.
        if(!checkFail){
        	rootElement.put(STRUCTURE.STATUS_FLG, "Y");
        }
        else
        	rootElement.put(STRUCTURE.STATUS_FLG, "N");
        return rootElement;
	}
	
	/**
	 * Writes the upload staging records for one activity: a header row in ci_fa_stage_up marked
	 * COMPLETE and one step row in ci_fa_stp_stgup with step sequence 1 and action
	 * DISCONNECT_SERVICE_POINT. All values except the disconnect location are built into the SQL
	 * text, and disComLoc must be set before the call. Any exception is logged and swallowed, so
	 * if the step insert fails the header row written before it stays and the caller goes on.
	 */
	public void createfaUpldStaging(FieldActivity_Id faId) {
		logger.info("***---Into Start of createfaUpldStaging Function ---***");

		// Header row: worked_by is a single space, version 1, and the work time is the system
		// time.
		String faStageUpQuery = "insert into ci_fa_stage_up (fa_id,fa_up_status_flg,worked_by,work_dttm,version,descr254) "
                + " values('"+faId.getIdValue().trim()+"','"+FieldActivityUploadStatusLookup.constants.COMPLETE.toString().trim()+"','"+" "+"','"+getSystemDateTime().toString().trim()+"','1','  ')";
		
		// Step row: badge and stock location are single spaces, the meter on/off flag is OFF,
		// version 1, and the event time is the system time; only discon_loc_cd is bound.
		String faUpStepQuery1 = "insert into ci_fa_stp_stgup (fa_id,step_seq_nbr,fa_stp_up_stat_flg,fa_step_ty_act_flg,badge_nbr,read_dttm,discon_loc_cd,"
                + "on_off_flg,version,event_dttm,stk_loc_cd) "
                + " values('"+faId.getIdValue().trim()+"','1','"+FieldActivityStepUploadStatusLookup.constants.COMPLETE.toString().trim()+"','"+FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT.toString().trim()+"','"+" "+"','"+"'"
                +",:disComLoc,'"+MeterOnOffStatusLookup.constants.OFF.toString().trim()+"','1','"+getSystemDateTime().toString().trim()
                +"','"+" "+"')";
		PreparedStatement stat = null;
		try {
			logger.info("***---Executing SS---***");
			stat = createPreparedStatement(faStageUpQuery);
			// The header row goes in first; the step row follows with a new statement.
			stat.execute();
			stat = null;
			
			stat = createPreparedStatement(faUpStepQuery1);
			// Binds the DISCON_LOC_CD column to disComLoc as set in read.
			stat.bindString("disComLoc", disComLoc, "DISCON_LOC_CD");
			stat.execute();
			
		} catch (Exception e) {
			logger.info("***---Exception Message---***"+e.getMessage());
		}
		
		
	}
	
	/**
	 * Returns the first agreement of the case's account, in query order, that is service type E,
	 * has a blank special role and is not stopped, closed or pending stop; returns null when none
	 * qualifies. Example: given a stopped E agreement and an active E agreement with a blank role,
	 * the active one is returned.
	 */
	public ServiceAgreement getUtilitySA(ToDoCase todocase) {
		
	        ServiceAgreement utilitySA =null;
	        
	        // The query has no status or order restriction; all filtering happens in the loop
	        // below.
	        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
	        saQuery.bindEntity("accountID", todocase.fetchAccount().getId().getEntity());
	        
	        
	        for (Iterator saIterator = saQuery.list().iterator(); saIterator.hasNext();) {
	            ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
	            if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") &&
	                    serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() &&
	                    !serviceAgreement.getStatus().isStopped() && !serviceAgreement.getStatus().isClosed() &&
	                    !serviceAgreement.getStatus().isPendingStop()) {
	                utilitySA = serviceAgreement;
	                break;
	            }
	        }
	        return utilitySA;
	    }

	/**
	 * Sets the case status code and the condition flag CLSD directly on ci_case rather than
	 * through the entity; the status value is part of the SQL text while the case id is bound. The
	 * updated row count is not checked, so an unknown id changes nothing and raises no error.
	 */
	private void updateCaseStatus(String caseId, String caseStatus) {
		logger.info("***---Into Start of updateCaseStatus Function ---***");
		String sqlCaseUpdate = ("update ci_case set case_status_cd = '" + caseStatus + "' , CASE_COND_FLG ='CLSD' "
				+ "where case_id = :caseId  ");
		PreparedStatement prepareStatement = createPreparedStatement(sqlCaseUpdate);
		prepareStatement.bindString("caseId", caseId, "CASE_ID");
		prepareStatement.executeUpdate();
	}

	/**
	 * Adds one status-transition log to the case with a fixed sequence number of 2, the active
	 * user, the system time and the status built from the case type and the given code.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseType, String caseStatus) {
		logger.info("************* Inside createCaseLog Start *********************");
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, new BigInteger("2"));
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(new CaseStatus_Id(caseType, caseStatus));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto.newEntity();
		logger.info("************* Inside createCaseLog End *********************");
	}
	private ToDoCase createCaseForAccount(Account_Id accountId,Person_Id person_Id,Premise_Id premise_Id, CaseStatus_Id caseStat)  {
		logger.info("***---Into Start of createCaseForAccount Function ---***");
	    ToDoCase toDoCase = null;
	    Document request = DocumentHelper.createDocument();
	    Element root = request.addElement("CM-Case");
	    // Ids are trimmed before going into the XML request.
	    root.addElement("accountId").addText(accountId.getIdValue().trim());
	    root.addElement("premiseId").addText(premise_Id.getIdValue().trim());
	    root.addElement("personId").addText(person_Id.getIdValue().trim());
	    root.addElement("caseType").addText("TEMPDISC");
	    root.addElement("longComments").addText("Temp Disconnection Case");
	    logger.info("***---BO instance 1---***"+request.asXML());
	    Document result = null;
	    ToDoCase_DTO caseDto = new ToDoCase_DTO();
	    caseDto.setAccountId(accountId);
	    caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
	    caseDto.setCaseStatusId(caseStat);
	    caseDto.setUserId(getActiveContextUser().getId());
	    caseDto.setContactPersonId(person_Id);
	    caseDto.setPersonId(person_Id);
	    caseDto.setPremiseId(premise_Id);
	    caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
	    PersonPhones pp = person_Id.getEntity().getPhones();
	    Iterator<PersonPhone> saItr = pp.iterator();
	    while(saItr.hasNext()) {
	    		PersonPhone  saChar = saItr.next();
	    		caseDto.setPhone(saChar.getPhone());
	    }
	    try {
	    	result = BusinessObjectDispatcher.execute(request, BusinessObjectActionLookup.constants.ADD);
	        root = result.getRootElement();
	        toDoCase = new ToDoCase_Id(root.element("toDoCaseId").getData().toString().trim()).getEntity();
	        logger.info("***---Case Created ---***"+toDoCase.getId().getIdValue());
	    }catch(Exception e) {
	    	logger.info("***---Exception Meessage ---***"+e.getMessage());
	    	rootElement.put(STRUCTURE.ERROR_DESCR, "Service point Inactive");
	    	checkFail = true;
	    }
	    return toDoCase;
	}
	
	/**
	 * Returns the first status of the given case type, in iteration order, whose condition is
	 * initial, or null when there is none.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		logger.info("***---Into Start of getCaseStatus Function ---***");
	    CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
	    for (Iterator caseStatusIterator = caseStatues.iterator(); caseStatusIterator.hasNext();) {
	      CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();
	      if (caseStatus.getStatusCondition().isInitial()) {
	        return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
	      }
	    }
	    return null;
	}
	
	/**
	 * Creates a pending, dispatch-eligible field activity for the service point and returns its
	 * id. The dispatch group comes from the field service control keyed by service point type,
	 * operational area and activity type, so that control must exist for the triple. Creation time
	 * and schedule start are both the system time. Steps are inserted after the entity exists
	 * because their rows key on its id, and a failed step insert throws out of this method.
	 */
	private FieldActivity_Id getFieldActivityId(ServicePointType_Id sptype, FieldActivityType_Id fatype_id, ServicePoint_Id spid) {
		logger.info("***---Into Start of getFieldActivityId Function ---***");
        FieldActivity_DTO newFaDto = null;
        DispatchGroup_Id dispgpid = null;
        Set opareas = spid.getEntity().getOperationAreas().asSet();
        // getOpAreaId prefers the service point's own areas over those of the activity type's
        // field service class.
        OperationalArea_Id oparea_id = getOpAreaId(opareas, fatype_id, spid);
        FieldServiceControl_Id fsc = new FieldServiceControl_Id(sptype, oparea_id, fatype_id);
        logger.info("SP Field service control" + fsc);
        logger.info("SP fatype_id service control" + fatype_id);
        dispgpid = fsc.getEntity().getDispatchGroup().getId();
        newFaDto = new FieldActivity_DTO();
        newFaDto.setServicePointId(spid);
        newFaDto.setFieldActivityTypeId(fatype_id);
        newFaDto.setCreationDateTime(getSystemDateTime());
        newFaDto.setScheduleDateTimeStart(getSystemDateTime());
        newFaDto.setDispatchGroupId(dispgpid);
        newFaDto.setIsEligibleForDispatch(Bool.TRUE);
        // Pending at creation; read sets it to COMPLETED right after the staging rows are written.
        newFaDto.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);
        FieldActivity fieldActivity = newFaDto.newEntity();
        logger.info("***---fieldActivity Created---***"+fieldActivity.getId().getIdValue());
        createFieldActivityStep(fieldActivity);
        return newFaDto.getId();
	}
	 
	/**
	 * Chooses the operational area. When the service point has any, the first one the set iterator
	 * returns is used. Otherwise the areas of the activity type's field service class are walked
	 * and the last one iterated wins, e.g. areas A then B give B. An empty class set calls
	 * addError with forSPAtleastOneOPAREARequired for the service point.
	 */
	private OperationalArea_Id getOpAreaId(Set opareas, FieldActivityType_Id fatype_id, ServicePoint_Id spid) {
		logger.info("***---Into Start of getOpAreaId Function ---***");
		OperationalArea_Id oparea_id = null;
		if(opareas.size()>0) {
			Iterator opiter = opareas.iterator();
			if(opiter.hasNext()) {
				ServicePointOperationArea oparea = (ServicePointOperationArea)opiter.next();
				// Resolves the service point operation area entity to its operations area id.
				oparea_id = oparea.getId().getEntity().getOperationsArea().getId();
				logger.info(spid+"'s OP AREA ID:"+oparea_id);
			}
			
		}
		else {
			opareas = (Set)(fatype_id.getEntity()).getFieldServiceClass().getFieldServiceOperationalAreas().asSet();
			if(opareas.size()==0)
				addError(MessageRepository.forSPAtleastOneOPAREARequired(spid.getIdValue()));
			Iterator opiter = opareas.iterator();
			while(opiter.hasNext()) {
			FieldServiceOperationalArea oparea =(FieldServiceOperationalArea)opiter.next();
			oparea_id = oparea.getId().getOperationsArea().getId();
			logger.info("OP AREA ID for SP"+ spid+ "is:"+oparea_id);
			}
		}
		return oparea_id;
	}
	
	/**
	 * Inserts one CI_FA_STEP row per step type of the activity's type. The INSERT lists no
	 * columns, so the bind order must match the table's column order exactly. seqNum starts at 1
	 * and advances only after a row is written. Exceptions are logged and passed on to the caller,
	 * so no further steps are written.
	 */
	public void createFieldActivityStep(FieldActivity fa) {
		logger.info("***---Into Start of createFieldActivityStep Function ---***");
		PreparedStatement preparedStatement = null;
		String sqlQuery = null;
		// Sequence numbers are per activity and start at 1 for the first step type.
		int seqNum = 1;
		FieldActivityType_Id faType = fa.getFieldActivityType().getId();
		// Step types come from the activity's own type, so one row is attempted per step type
		// configured there.
		FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();
		FieldActivityStepTypeActionLookup actionLookUp = null;
		for (FieldActivityStepType faStepType : faStepTypes) {
			logger.info("***---Into createFieldActivityStep Function FOR LOOP ---***"+faStepType.getId().getFieldActivityType().getId().getIdValue());
			actionLookUp = faStepType.getFaStepTypeAction();
			String faId = fa.getId().getIdValue();
			// Columns this code does not fill are bound as fixed runs of spaces rather than null.
			String faStepTypActFlg = "  ";
			String spwanedFaId = "          ";
			String acctId = "          ";
			String ccId = "          ";
			String stepEntityFlg = "    ";
			String spItemHisId = "          ";
			String spMtrHisId = "          ";
			String spId = "          ";
			String itemId = "          ";
			String mrId = "            ";
			String mtrCfgMtrId = "          ";
			String mtrId = "          ";
			String dvTestId = "          ";
			int version = 1;

			// Only the disconnect action gets an entity flag, the SERVICE_POINT lookup value; any
			// other action keeps the four-space default.
			if(actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
				stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
			}
			// The action flag column receives the lookup's string form.
			faStepTypActFlg = actionLookUp.toString();
			sqlQuery = "INSERT INTO CI_FA_STEP VALUES(" + ":faId," + ":seqNum"
					+ "," + ":faStepTypActFlg" + "," + ":spwanedFaId" + "," + ":acctId"
					+ "," + ":ccId" + "," + ":stepEntityFlg" + "," + ":spItemHisId" + ","
					+ ":spMtrHisId" + "," + ":spId" + "," + ":itemId" + "," + ":mrId"
					+ "," + ":mtrCfgMtrId" + "," + ":mtrId" + ","  
					 + ":version" + "," + ":dvTestId" + ")";
			try {

				// A new statement is built on each pass, although the SQL text is the same every
				// time.
				preparedStatement = createPreparedStatement(sqlQuery);
				preparedStatement.bindString("faId", faId, "FA_ID");
				preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
				preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
				preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
				preparedStatement.bindString("acctId", acctId, "ACCT_ID");
				preparedStatement.bindString("ccId", ccId, "CC_ID");
				preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
				preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
				preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
				preparedStatement.bindString("spId", spId, "SP_ID");
				preparedStatement.bindString("itemId", itemId, "ITEM_ID");
				preparedStatement.bindString("mrId", mrId, "MR_ID");
				preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
				preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
				preparedStatement.bindString("version", String.valueOf(version), "VERSION");
				preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
				// Example: three step types, each inserted with a count of 1, give sequence
				// numbers 1, 2 and 3.
				int i = preparedStatement.executeUpdate();
				if (i > 0) 
					seqNum++;
				
			} catch (Exception e) {
				logger.info("***---Exception Occured ---***"+e.getMessage());
				throw e;
				}
		}
	}
	
	/**
	 * Picks a fee option code from the purpose of supply and the load, reads its value under
	 * feature RCON_DIS_CH and parses it as a whole number. LMV6 and HV1 to HV4 give F2 at 75 or
	 * below and F1 above; every other value gives F3 at 75 or below and F1 above. For example, HV2
	 * with 80 gives F1, and any other class with 75.0 gives F3 because compareTo ignores scale. A
	 * null purpose leaves the option code null.
	 */
	public Integer getProcessFee(String purposeOfSupply,BigDecimal saqty) {
		
		// Stays 0 when parsing fails, which read treats as no fee.
		Integer processFeeAmt = 0;
		String featureConfigOptionType =null;
        String featureType= "RCON_DIS_CH";
        String featureConfigValue= null;
        
        if(notNull(purposeOfSupply))
        {
            if(purposeOfSupply.equalsIgnoreCase("LMV6") || purposeOfSupply.equalsIgnoreCase("HV1") || purposeOfSupply.equalsIgnoreCase("HV2") || purposeOfSupply.equalsIgnoreCase("HV3") || purposeOfSupply.equalsIgnoreCase("HV4"))
            {
                // A load of exactly 75 counts as the lower band.
                if((saqty.compareTo(new BigDecimal("75")))<=0)
                    featureConfigOptionType = "F2";
                else
                	featureConfigOptionType = "F1";
            }
            else
            {
                if((saqty.compareTo(new BigDecimal("75")))<=0)
                	featureConfigOptionType = "F3";
                else
                	featureConfigOptionType = "F1";
            }
        }
        logger.info("featureConfigOptionType="+featureConfigOptionType);
        featureConfigValue = fetureConfigObject.getOptionValue(featureType, featureConfigOptionType);
        logger.info("featureConfigValue="+featureConfigValue);
        try{
            // "250" gives 250, while "250.00" fails to parse and leaves 0.
            processFeeAmt = Integer.parseInt(featureConfigValue);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return processFeeAmt;
	}
	
	
	/**
	 * Sums the agreement's contracted quantities from CI_SA_CONT_QTY in kW. Each row is converted
	 * by its unit code, only positive results are added, and the running total is rounded half up
	 * to one decimal after every addition. Example: 10 SANCKVA and 5 SANCBHP give 9.0, then 9.0 +
	 * 3.7285 = 12.7285, which rounds to 12.7. No rows, or only rows with unknown units, give 0.
	 */
	public BigDecimal getSanctionLoad(ServiceAgreement utilitySa){
        logger.info("***---Into Start of getSanctionLoad Function ---***");
        BigDecimal saqty = BigDecimal.ZERO;
        PreparedStatement sanctionLoadQuery = null;
        sanctionLoadQuery = createPreparedStatement("select CONT_QTY , CONT_QTY_TYPE_CD from CI_SA_CONT_QTY where SA_ID =:serviceAgId ");
        sanctionLoadQuery.bindString("serviceAgId", utilitySa.getId().getIdValue(), "SA_ID");
        List<SQLResultRow> sanctLoads = sanctionLoadQuery.list();
        if(sanctLoads.size()>0){
            BigDecimal load=null;
            String unitOfMeasure= null;

            for(SQLResultRow sanctionLoadResult : sanctLoads)
            {
                // The unit code is trimmed so padded codes still match in convertBHPandKVAToKW.
                unitOfMeasure = sanctionLoadResult.getString("CONT_QTY_TYPE_CD").trim();
                load = sanctionLoadResult.getBigDecimal("CONT_QTY");
                logger.info("Sanction Load in KW >>>>>>>>>>"+ load);
                if(notNull(load) && notNull(unitOfMeasure))
                {
                    load = convertBHPandKVAToKW(unitOfMeasure,load);
                    // Zero and negative loads, including the 0 returned for unknown units, are
                    // left out of the total.
                    if(notNull(load) && load.compareTo(BigDecimal.ZERO)>0)
                        saqty = saqty.add(load).setScale(1, BigDecimal.ROUND_HALF_UP);
                }
            }
            return saqty;
        }
        return saqty;
	}
	
	/**
	 * Returns the PUROFSUP characteristic value of the agreement through ccbUtils; read charges no
	 * fee when it is blank or null.
	 */
	public String getCategory(ServiceAgreement utlitySa) {
		logger.info("***---Into Start of getCategory Function ---***");
        String purposeOfSupply = null;
        CharacteristicType_Id purposeOfSupplyCharId = new CharacteristicType_Id("PUROFSUP");
        purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utlitySa, purposeOfSupplyCharId.getEntity());
        return purposeOfSupply;
	}
	
	/**
	 * Converts a load to kW by unit code, compared ignoring case: SANCKVA is multiplied by 0.9,
	 * SANCBHP by 0.7457, SANCKW is unchanged and any other code gives 0. Example: 100 SANCBHP
	 * gives 74.5700.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount)
    {
		logger.info("***---Into Start of convertBHPandKVAToKW Function ---***");
        BigDecimal amontPerKW = BigDecimal.ZERO;
        if(uom.equalsIgnoreCase("SANCKVA"))
        {
            amontPerKW = amount.multiply(new BigDecimal("0.9"));
        }
        else if(uom.equalsIgnoreCase("SANCBHP"))
        {
            amontPerKW = amount.multiply(new BigDecimal("0.7457"));
        }
        else if(uom.equalsIgnoreCase("SANCKW"))
        {
            amontPerKW = amount;
        }
        return amontPerKW;
    }
	/**
	 * Posts the fee by running the C1-CreateAdjustmentWithAppr business service with the agreement
	 * id, adjustment type and amount text; read passes DISCFEE and the whole-number fee. Errors
	 * from the dispatcher are not caught here and reach read.
	 */
	private void setAdjustment(String adjSA,String adjType,String adjFee){
		logger.info("***---Into Start of setAdjustment Function ---***");
		Document request = DocumentHelper.createDocument();
	    Element root = request.addElement("C1-CreateAdjustmentWithAppr");
	    root.addElement("saId").addText(adjSA);
	    root.addElement("adjustmentType").addText(adjType);
	    root.addElement("adjustmentAmount").addText(adjFee);
	    Document result = BusinessServiceDispatcher.execute(request);
	    root = result.getRootElement();
	}
	
}
