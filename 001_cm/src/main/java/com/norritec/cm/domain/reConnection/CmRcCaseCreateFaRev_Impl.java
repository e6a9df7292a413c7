package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CharacteristicTypeCaseType_Id;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmRcCaseCreateFaRev_Impl extends CmRcCaseCreateFaRev_Gen implements EnterStatusAlgorithmSpot {

	
	private static final  Logger logger = LoggerFactory.getLogger(CmRcCaseCreateFaRev_Impl.class);
	/**
	 * Set only by setCase; invoke and getAutoTransitionCondition dereference it, so it must be
	 * assigned first.
	 */
	ToDoCase todocase;
	/**
	 * Holds the id of the field activity created by the latest getAutoTransitionCondition call, so
	 * it keeps its value between calls on the same instance.
	 */
	FieldActivity_Id faId = null;
	ToDoCaseCharacteristics casechar;
	
	
	/**
	 * Runs the whole creation for the stored case; if no qualifying service agreement exists, it
	 * logs and adds an error instead. The Bool from getAutoTransitionCondition is not used here.
	 */
	@Override
	public void invoke() {
		ServiceAgreement_Id saId=null;
		Account_Id acctId = todocase.getAccountId();	
		saId= getSaId(acctId);
		if (saId != null && !saId.isNull()) {
			getAutoTransitionCondition(saId);
		}
		else
		{
			logger.info(todocase+"does not contain SAID");
			addError(MessageRepository.caseCharsRequired("UTIL SAID is Invalid"));
		}
	}

	/**
	 * Supplies no next status, transition condition or auto-transition flag; all three getters
	 * return null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;	
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		todocase=arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	
	/**
	 * Returns the id of the last agreement on the account whose trimmed service type id equals
	 * "E", or null if there is none, since each match overwrites the previous one.
	 */
	private ServiceAgreement_Id getSaId( Account_Id acctId ) {
		ServiceAgreement_Id saId=null;
		String SAsForAc="from ServiceAgreement as sa where sa.account=:acid";
		Query sasQuery= createQuery(SAsForAc);
		sasQuery.bindId("acid", (StringId)acctId);
		Iterator saIterator=sasQuery.iterate();
		while(saIterator.hasNext())
		{
		ServiceAgreement sa=(ServiceAgreement)saIterator.next();
		sa.getServiceAgreementType().getId().getSaType().trim();
		String servicetype= sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
		// For example, with agreements of service types "G", "E" and "W", only the "E" agreement's
		// id is kept.
		if(servicetype.equals("E"))//electric service type
		{
		saId=sa.getId();
		logger.info( acctId +"'s Utility ServiceAgreement:"+saId);
		}
		}
		return saId;
	}
	/**
	 * Works on only the first service point the agreement's set yields. It returns TRUE once a
	 * field activity is created and recorded on the case, and FALSE when the agreement has no
	 * service points.
	 */
	private Bool getAutoTransitionCondition( ServiceAgreement_Id saId)
	{
		Set sps =saId.getEntity().getServicePoints().asSet();
		Iterator iterator = sps.iterator();
		if(iterator.hasNext())
		{
			ServiceAgreementServicePoint sasp=(ServiceAgreementServicePoint)iterator.next();
			ServicePoint_Id spId=sasp.getServicePoint().getId();
			ServicePointType_Id sptype= spId.getEntity().getSpType().getId();
			//Check whether the SP type is one of the unmetered SP types
			if(notNull(sptype)&& ((notNull(getUnMeteredSPType1()) && getUnMeteredSPType1().getId().getTrimmedValue().equals(sptype.getTrimmedValue()))||
					(notNull(getUnMeteredSPType2()) && getUnMeteredSPType2().getId().getTrimmedValue().equals(sptype.getTrimmedValue()))))
			{
				faId=getFieldActivityId(sptype,getUnMeteredFaType().getId(),spId);//unmetered SP type: create the unmetered FA type
				
			}
			else
			{
				// A null unmetered parameter or a type matching neither parameter both fall
				// through to the FA_TYPE_CD parameter's type.
				faId=getFieldActivityId(sptype,getFA_TYPE_CD().getId(),spId);//otherwise create the configured FA type
			}
			logger.info(spId+ "FieldActivity Id:"+faId);
			if(!faId.isNull()&& faId != null)
			{
				// Records the new field activity id on the case as a characteristic whose type
				// comes from the FaIdCharType parameter, so the case can refer back to the
				// activity.
				CaseCharacteristic_DTO newCaseCharDto = todocase.getCharacteristics()
						.newChildDTO();
				CharacteristicType_Id charTypeId = getFaIdCharType().getId();
				new CharacteristicTypeCaseType_Id(
						charTypeId.getEntity(),
						todocase.getCaseStatus().fetchIdCaseType());
	
				// The characteristic is keyed by type, case and a sequence one past the case's
				// current characteristic count, so running this again on the same case adds a new key.
				CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
						charTypeId.getEntity(), todocase,
						BigInteger.valueOf(todocase.getCharacteristics().asSet().size() + 1));
				newCaseCharDto.setId((EntityId) caseCharId);
				// The activity id is stored as the characteristic's first foreign-key value, not
				// as a plain characteristic value.
				newCaseCharDto.setCharacteristicValueForeignKey1(faId.getIdValue());
				newCaseCharDto.newEntity();
				logger.info("new Case Characteristic Id for " +todocase+"is:"+newCaseCharDto.getId());
			return Bool.TRUE;
			}
		}
		return Bool.FALSE;
	}
	
	/**
	 * Builds a pending field activity of the given type for the service point and creates its
	 * steps. The dispatch group comes from the field service control keyed by service point type,
	 * operational area and activity type.
	 */
	@Override
	public FieldActivity_Id getFieldActivityId(ServicePointType_Id sptype, FieldActivityType_Id fatype_id, ServicePoint_Id spid)
	{
		FieldActivity_DTO newFaDto=null;
		FieldServiceControl_Id fsc=null;
		DispatchGroup_Id dispgpid =null;
		Set opareas=spid.getEntity().getOperationAreas().asSet();
		OperationalArea_Id oparea_id= getOpAreaId(opareas,fatype_id,spid);
		// If the control lookup throws, an error is added but execution continues, so the activity
		// is still built with a null dispatch group.
		try
		{
			fsc= new FieldServiceControl_Id(sptype, oparea_id, fatype_id);
			logger.info("SP Field service control" + fsc);
			dispgpid=fsc.getEntity().getDispatchGroup().getId();
		}
		catch(Exception e)
		{
			logger.info("No Field Service Control for" +oparea_id+","+fatype_id+","+ sptype);
			addError(MessageRepository.requiredFSC(spid.getIdValue(),fatype_id.getIdValue()));
		}
		newFaDto= new FieldActivity_DTO();
		newFaDto.setServicePointId(spid);
		newFaDto.setCreationDateTime(getSystemDateTime());
		newFaDto.setDispatchGroupId(dispgpid);
		
		// Dispatch eligibility is copied from the activity type rather than decided per service
		// point.
		newFaDto.setIsEligibleForDispatch(fatype_id.getEntity().getIsEligibleForDispatch());
		FieldActivityStatusLookup status= new FieldActivityStatusLookup.Constants().PENDING;
		newFaDto.setFieldActivityStatus(status);
		newFaDto.setFieldActivityTypeId(fatype_id);
		newFaDto.setScheduleDateTimeStart(getSystemDateTime());//schedule date has to be set to be created
		// The entity must exist before setFASteps, because the steps are keyed by the new
		// activity's id.
		newFaDto.newEntity();
		setFASteps(newFaDto.getEntity());
		return newFaDto.getId();
	}

	
	/**
	 * Prefers the service point's own operational areas and otherwise falls back to those of the
	 * activity type's field service class. In either case it returns the id from the last element
	 * the iterator yields.
	 */
	@Override
	public OperationalArea_Id getOpAreaId(Set opareas,FieldActivityType_Id fatype_id,ServicePoint_Id spid)
	{
		OperationalArea_Id oparea_id=null;
		if(opareas.size()>0)//if SP has an Operation Area
		{
			Iterator opiter = opareas.iterator();
			while(opiter.hasNext())
			{
				ServicePointOperationArea oparea = (ServicePointOperationArea) opiter.next();
				oparea_id=oparea.getId().getEntity().getOperationsArea().getId();
				logger.info(spid+"'s OP AREA ID:"+oparea_id);
			}
			return oparea_id;
		}
		else //if SP does not have any Operation Area
		{
			// With no areas on the field service class either, an error is added and the loop does
			// not run, so null is returned.
			opareas=fatype_id.getEntity().getFieldServiceClass().getFieldServiceOperationalAreas().asSet();
			if(opareas.size()==0)
			{
				 addError(MessageRepository.forSPAtleastOneOPAREARequired(spid.getIdValue()));
			}
			Iterator opiter = opareas.iterator();
			while(opiter.hasNext())
			{
				FieldServiceOperationalArea oparea = (FieldServiceOperationalArea) opiter.next();
				oparea_id=oparea.getId().getOperationsArea().getId();
				logger.info("OP AREA ID for SP"+spid+"is:"+ oparea_id);
			}
			return oparea_id;
		}
	}
	
	//generate FA steps based up on FA types
	@Override
	public void setFASteps(FieldActivity fa)
	{
		// Writes one step row into the step table for each step type defined on the activity's
		// type, using that step type's sequence and action.
		FieldActivityType fatype=fa.getFieldActivityType();
		int sequence=0;
		int version=1;
		// Blank-filled placeholder values go into the id columns that a step does not populate.
		String faid="   ";
		String spawfaid="   ";
		String acctid="    ";
		String ccid="  ";
		String itemhistid="  ";
		String mtrhistid="  ";
		String spid="   ";
		String itemid="   ";
		String mtrid="  ";
		String mtrconfigid="  ";
		String mrid="   ";
		String devid="    ";
		FieldActivityStepTypeActionLookup faStepActionLookup=null;
		StepUpdateEntityLookup stepUpdateEntity=null;
		ServiceAgreementServicePoint sasp=null;
		ServicePoint_Id servicepointId=fa.getServicePoint().getId();
		// Keeps the last service-agreement link found for the activity's service point. The
		// account id and the meter-related ids below are read through that link.
		Query saspquery=createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spid");
		saspquery.bindId("spid", (StringId)servicepointId);
		Iterator saspiter =saspquery.iterate();
		while(saspiter.hasNext())
		{
			sasp=(ServiceAgreementServicePoint)saspiter.next();
		}
		acctid=sasp.getServiceAgreement().getAccount().getId().getIdValue().trim();//reqd acctid
		
		// Values assigned inside this loop, such as the update entity and the ids, are not reset
		// per step, so they stay set for later steps.
		for(Iterator i=fatype.getFieldActivityStepTypes().iterator();i.hasNext();)
		{
			FieldActivityStepType fastep=(FieldActivityStepType)i.next();
			
			faStepActionLookup= fastep.getFaStepTypeAction();
			sequence= fastep.fetchIdStepSequence().intValue();
			// Each action family maps to the entity the step updates. Checks later in the chain
			// overwrite earlier ones when more than one applies.
			if(faStepActionLookup.isDisconnectServicePoint() || faStepActionLookup.isChangeServicePoint()||faStepActionLookup.isConnectServicePoint())
			{
				stepUpdateEntity=StepUpdateEntityLookup.constants.SERVICE_POINT;
				spid=fa.getServicePoint().getId().getIdValue().trim();//reqd
			}
			if(faStepActionLookup.isChangeItem())
				stepUpdateEntity=StepUpdateEntityLookup.constants.ITEM;
			if(faStepActionLookup.isChangeMeter())
			{
				stepUpdateEntity=StepUpdateEntityLookup.constants.METER;
				// The meter and the meter configuration are both reached through the link's start
				// meter read.
				mtrid=sasp.getStartMeterReadId().getEntity().getMeterConfiguration().getMeter().getId().getIdValue().trim();//reqd
			}
			if(faStepActionLookup.isChangeMeterConfiguration())
			{
				stepUpdateEntity=StepUpdateEntityLookup.constants.METER_CONFIGURATION;
				mtrconfigid=sasp.getStartMeterReadId().getEntity().getMeterConfiguration().getId().getIdValue().trim();//reqd
			}
			if(faStepActionLookup.isContactCustomer())
			{
				stepUpdateEntity=(StepUpdateEntityLookup.constants.CUSTOMER_CONTACT);
				acctid=sasp.getServiceAgreement().getAccount().getId().getIdValue().trim();
			}
			if(faStepActionLookup.isInstallItem()||faStepActionLookup.isReconfigureMultiItem()|| faStepActionLookup.isRemoveItem() || faStepActionLookup.isTurnOffItem()|| faStepActionLookup.isTurnOnItem())
				  {
				  stepUpdateEntity=StepUpdateEntityLookup.constants.SP_ITEM_HISTORY;
				  }
			if( faStepActionLookup.isInstallMeter()||faStepActionLookup.isRemoveMeter()|| faStepActionLookup.isTurnOffMeter()|| faStepActionLookup.isTurnOnMeter())
			{
			stepUpdateEntity=(StepUpdateEntityLookup.constants.SP_METER_HISTORY);
			}
			if(faStepActionLookup.isReadMeter())
			{
				stepUpdateEntity=StepUpdateEntityLookup.constants.METER_READ;
			}
			if(faStepActionLookup.isTestDevice())
			{
			stepUpdateEntity=(StepUpdateEntityLookup.constants.DEVICE_TEST);
			}
			
			// The column order is activity id, sequence, action, activity id again, account, then
			// the placeholder ids and entity values, a version of 1, and the device id last.
			StringBuilder q=new StringBuilder();
			q.append("INSERT INTO CI_FA_STEP VALUES('"+fa.getId().getIdValue().trim()+"' ");
			q.append(","+sequence+",'"+faStepActionLookup.value().trim()+"' , ");
			q.append("'"+fa.getId().getIdValue().trim()+"','"+acctid+"', ");
			q.append("'"+ccid +"' , '"+stepUpdateEntity.value().trim()+"' , '"+itemhistid+"' ,");
			q.append("'"+mtrhistid+"','"+spid+"','"+itemid+"','"+mrid+"', ");
			q.append("'"+mtrconfigid +"','"+mtrid+"',"+version+",'"+devid+"')");
			
			PreparedStatement  p=createPreparedStatement(q.toString());
			p.execute();
		}
		
		
	}
}
