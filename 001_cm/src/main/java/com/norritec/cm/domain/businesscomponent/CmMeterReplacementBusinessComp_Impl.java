/*
 * Resolves the data a meter replacement needs by querying framework entities. fetchMeterConfigId
 * picks the configuration to install or remove for one field activity step, and fetchspMtrHistId
 * finds the history entry with no removal date for a configuration. fetchDispachGroup derives a
 * dispatch group from the MTRREP field activity type and calls createOperationalAreaId for the
 * service point's area. The methods share only the logger; missing data yields empty strings,
 * nulls or added errors.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_DTO;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmMeterReplacementBusinessComp_Impl extends GenericBusinessComponent implements CmMeterReplacementBusinessComp {
	
	Logger logger = LoggerFactory.getLogger(CmMeterReplacementBusinessComp_Impl.class);

	/**
	 * Walks every step type of the activity's field activity type and acts only on steps whose
	 * sequence equals seq. An install-meter step returns at once with the configuration of the
	 * meter named by the activity's METERID characteristic. A remove-meter step takes the
	 * configuration from the service point's history entry with no removal date and keeps looping,
	 * so a later matching remove step overwrites it. Returns an empty string when nothing matches.
	 */
	public String fetchMeterConfigId(FieldActivity_Id faId, BigInteger seq) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.fetchMeterConfigId()");
		String mtrConfigId = "";
		String query = "from MeterConfiguration mtrConfig where mtrConfig.meter=:meterId";
		for (FieldActivityStepType step : faId.getEntity().getFieldActivityType().getFieldActivityStepTypes().asSet()) {
			if ((step.fetchIdStepSequence().equals(seq)) && (step.getFaStepTypeAction().isInstallMeter())) {
					
				CharacteristicType_Id meterIdCharType_Id = new CharacteristicType_Id("METERID"); 
				ListFilter faCharFilter = faId.getEntity().getCharacteristics().createFilter(" where this.id.characteristicType=:meterIdCharType");
				faCharFilter.bindEntity("meterIdCharType", (SimpleKeyedBusinessEntity)meterIdCharType_Id.getEntity());
				// The install branch yields nothing if the activity lacks a METERID
				// characteristic, if the referenced meter does not resolve, or if the meter has no
				// configuration; each case falls through to the remove check.
				if(faCharFilter.listSize() > 0){
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic)faCharFilter.firstRow();
				String mtrId = faChar.getCharacteristicValueForeignKey1();
				Meter_Id meter_Id = new Meter_Id(mtrId);
				
				if(!isNull(meter_Id.getEntity())){
				Query<QueryResultRow> mtrQuery=createQuery(query);
				mtrQuery.bindEntity("meterId", (SimpleKeyedBusinessEntity)meter_Id.getEntity());
            	mtrQuery.addResult("mtrConfig", "mtrConfig.id");
            	List<QueryResultRow> mtrConList=mtrQuery.list();
            	if (mtrConList.size()>0){
            		// Only the first configuration row is used, so when a meter has several
            		// configurations the query's order decides which id is returned.
            		MeterConfiguration_Id configurationId=(MeterConfiguration_Id)mtrConList.get(0);
                 mtrConfigId=configurationId.getIdValue();
                logger.info("Meter Configuration Id to Install: "+mtrConfigId);
                return mtrConfigId;
               }
				  }
				}
				}
			 if((step.fetchIdStepSequence().equals(seq)) && ((step.getFaStepTypeAction().isRemoveMeter()))) {
				ServicePoint sp = faId.getEntity().getServicePoint();
				
			String SP_MTR_HIST_QUERY =" from ServicePointMeterHistory spHist where spHist.servicePoint=:spId and  "+
					  " spHist.removalDateTime is null";
				Query<ServicePointMeterHistory> query2 =createQuery(SP_MTR_HIST_QUERY);
				query2.bindId("spId", (StringId) sp.getId());
				
				// Only history entries with no removal date are considered; if there are several,
				// firstRow picks one in query order.
				if(query2.list().size()>0){
					ServicePointMeterHistory spHist=query2.firstRow();
					mtrConfigId = spHist.getDTO().getMeterConfigurationId().getIdValue();
					
					logger.info("Meter Configuration Id to Remove: "+mtrConfigId);
					
				}
			}
		}
		return mtrConfigId;
	}
	
	/**
	 * Starts from the system date-time as a fallback and replaces it with the read's date-time
	 * when the read exists. Otherwise it adds a Read Not Found error, and if processing continues
	 * the caller receives the system date-time string.
	 */
	public String fetchMeterReadDttm(String meterReadId) { 
		
		logger.info("CmMeterReplacementBusinessComp_Impl.fetchMeterReadDttm()");
		
		String dttm = getSystemDateTime().toString().trim();
		String mrDttmQuery = " from MeterRead meterRead where meterRead.id=:mrId";
		Query<MeterRead> query = createQuery(mrDttmQuery);
		query.bindId("mrId", (StringId) new MeterRead_Id(meterReadId));
		if(query.list().size()>0){
			MeterRead mr = query.firstRow();
			
			dttm= mr.getReadDateTime().toString();
		}
		else{
			addError(MessageRepository.otpMessage("Read Not Found"));
		}
	
	return dttm;
	}
	
	/**
	 * Binds the configuration entity, lists only history rows with no removal date, and returns
	 * the first row's id, or null when no such row exists.
	 */
	@Override
	public ServicePointMeterHistory_Id fetchspMtrHistId(String mtrConfigId) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.fetchspMtrHistId()");
		ServicePointMeterHistory_Id spmh= null;
		String spQueryStr="from ServicePointMeterHistory spHist where spHist.meterConfiguration=:meterConfigurationId "
				+ "and spHist.removalDateTime is null";
		Query<QueryResultRow> spQuery= createQuery(spQueryStr);
		MeterConfiguration_Id meterConfId= new MeterConfiguration_Id(mtrConfigId);
		MeterConfiguration meterConf = meterConfId.getEntity();
		MeterConfiguration_Id meterConfID=meterConf.getId();
		spQuery.bindEntity("meterConfigurationId", (SimpleKeyedBusinessEntity)meterConfID.getEntity());
		spQuery.addResult("id", "spHist.id");
		spQuery.addResult("removeTime","spHist.removalDateTime");
		spQuery.orderBy("removeTime",-1);
		List<QueryResultRow> spList = spQuery.list();
		if(spList.size()>0)
		{
			spmh = (ServicePointMeterHistory_Id)spList.get(0).get("id");
			logger.info("spMeterHistory ID: "+spmh.getIdValue());
		}
		return spmh;	
	}
	
/**
 * Looks up the field service class of the MTRREP field activity type and resolves the service
 * point's operational area for that class. It then reads the dispatch group of the field service
 * control keyed by service point type, area and activity type.
 */
public DispatchGroup_Id fetchDispachGroup(ServicePoint_Id servPointId, ServicePointType_Id servicePointTypeId) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.fetchDispatchGroup()");
		FieldActivityType_Id faTypeId = new FieldActivityType_Id("MTRREP");
		FieldActivityType_DTO faTypeDTO = faTypeId.getEntity().getDTO();
		FieldServiceClass_Id fieldServiceClassId = faTypeDTO.getFieldServiceClassId();
		DispatchGroup_Id dispatchGroupId = null;
		
		OperationalArea_Id operationalAreaId = createOperationalAreaId(fieldServiceClassId, servPointId);
		
		try
		{
			FieldServiceControl_Id fieldServiceControlId = new FieldServiceControl_Id(servicePointTypeId, operationalAreaId, faTypeId);
			// When the control does not exist, an error is added here. Any exception thrown while
			// reading its dispatch group is caught below, adds the same error, and leaves the
			// result null.
			if (isNull(fieldServiceControlId.getEntity())) {
				addError(MessageRepository.requiredFieldServiceControlId(servPointId.getIdValue(), faTypeId.getIdValue()));
			}
			dispatchGroupId = fieldServiceControlId.getEntity().getDispatchGroup().getId();
		}catch (Exception e)
		{
			addError(MessageRepository.requiredFieldServiceControlId(servPointId.getIdValue(), faTypeId.getIdValue()));
		}
		return dispatchGroupId;
	}

	/**
	 * Queries the service point's operation-area rows for the given field service class and
	 * returns the area of the first row, or null when there are none. The loop breaks after one
	 * pass.
	 */
	public OperationalArea_Id createOperationalAreaId(FieldServiceClass_Id fsClassId, ServicePoint_Id servicePointId) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.createOperationalAreaId()");
		OperationalArea_Id areaId = null;
		Query<ServicePointOperationArea> spopAreaQuery = createQuery("from ServicePointOperationArea spop "+" where spop.id.servicePoint=:sp "+
																		" and spop.id.fieldServiceClass=:fsc");
		spopAreaQuery.bindId("sp", (StringId)servicePointId);
		spopAreaQuery.bindId("fsc", (StringId)fsClassId);
		List<ServicePointOperationArea> spopList = spopAreaQuery.list();
		if (spopList.size()>0) {
			for (ServicePointOperationArea spOpArea : spopList) {
				areaId = spOpArea.getOperationsArea().getId();
				break;
			}
		}
		return areaId;
	}

	/**
	 * Scans the account's persons in collection order and returns the first one flagged as main
	 * customer, or null if none is.
	 */
	public Person_Id retrievePerson(Account_Id accountId) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.retrievePerson()");
		Person_Id personId = null;
		
		AccountPersons accPers= accountId.getEntity().getPersons();
	
		for(AccountPerson accPer : accPers)
		{
		  if(accPer.getIsMainCustomer().isTrue())
		  {
			personId = accPer.fetchIdPerson().getId();			
			break;
		  }
		}
		
		return personId;
	}

	
	/**
	 * Lists every service agreement of the account and returns the premise of the first whose
	 * trimmed service type id equals E. Returns null when none matches or the account has no
	 * agreements.
	 */
	public Premise_Id retrievePremiseId(Account_Id accountId) {
		
		logger.info("CmMeterReplacementBusinessComp_Impl.retrievePremiseId()");
		Premise_Id premiseId = null;
		
		ServiceAgreement sa=null;
		
		Query<ServiceAgreement> saQry= createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity)accountId.getEntity());
		List<ServiceAgreement> saList=saQry.list();
		
		for(ServiceAgreement agreement : saList)
		{
			if((agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()).equals("E"))
			{
				  sa = agreement;
				  premiseId = sa.getPremiseId();
				  break;
			}		
		}
		
		return premiseId;
	}

	}
