/*
 * Looks up the account given in the input header, finds its electric service agreements, and
 * returns the installed meter on a service point with its configuration, dispatch group and
 * registers. read drives the flow. For each agreement whose service type trims to E in any case,
 * it takes one service point, asks the meter replacement component for the dispatch group, then
 * calls fetchOldMeterDetails and fetchRegisters. These helpers pass results through instance
 * fields: fetchOldMeterDetails sets mtrId and mtrConfigId, which fetchRegisters and read then use,
 * so the call order matters.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CmMeterReplacementBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmOldMeterDetailSearchService extends CmOldMeterDetailSearchService_Gen
{
    private Logger logger = LoggerFactory.getLogger(CmOldMeterDetailSearchService.class);
    DataElement rootElement = new DataElement();
    DataElement dataElement = new DataElement();
    /**
     * Created once per instance; fetchRegisters appends one element per register, and read
     * attaches the list to the root.
     */
    ItemList<DataElement> regList = dataElement.newList(STRUCTURE.list_REG_LIST.name);
    CmMeterReplacementBusinessComp_Impl mtrRepComp = new CmMeterReplacementBusinessComp_Impl();
    /**
     * Set by fetchOldMeterDetails and used by fetchRegisters and read; stays null when no
     * installed meter is found.
     */
    Meter_Id mtrId;
    MeterConfiguration_Id mtrConfigId;
    
    
    protected DataElement read(PageHeader pageHeader) throws ApplicationError {
        logger.debug("CmOldMeterDetailSearchService.read()");
        ServicePoint_Id servicePointId = null;
        DispatchGroup_Id dispatchGroupId = null;
        
        // An account id that matches no account leads to the error below.
        String acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
        Account_Id accountId = new Account_Id(acctId);
        
        if (isNull(accountId.getEntity())){
	     	addError(MessageRepository.otpMessage("Account does not exist"));
	    }
        
        // Loads every service agreement of the account; only electric ones are used further.
        Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
    	query.bindEntity("accountId", (SimpleKeyedBusinessEntity) accountId.getEntity());
    	
        for (Iterator saIterator = query.list().iterator(); saIterator.hasNext();) {
        	ServiceAgreement serviceAgreement =  (ServiceAgreement) saIterator.next();
		    		    	
        	// The code is trimmed before a case-insensitive comparison, so a padded "E " or a
        	// lowercase "e" still matches.
        	String svcTypeCd = serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim();
        	if(svcTypeCd.equalsIgnoreCase("E")){
        		ServiceAgreement_Id serviceAgreementId = serviceAgreement.getId();
        		ServiceAgreement saHelper = serviceAgreementId.getEntity();
        		
        		Set spSet = saHelper.getServicePoints().asSet();
        		if(spSet.size() > 0)
        		{
        			Iterator spIterator = spSet.iterator();
        			// Uses only the first service point from the set's iterator, so set order
        			// decides which one is taken when an agreement has several.
        			if (spIterator.hasNext()) {
        				ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spIterator.next();
		    			servicePointId = sasp.getServicePoint().getId();
		    			ServicePoint servicePointHelper = servicePointId.getEntity();   		  		
		    			ServicePointType_Id servicePointTypeId = servicePointHelper.getSpType().getId();
		    			// With several electric agreements, each pass overwrites the service
		    			// point, dispatch group and meter fields, so the last match wins, while
		    			// registers from every pass accumulate in regList.
		    			dispatchGroupId = mtrRepComp.fetchDispachGroup(servicePointId, servicePointTypeId);		    			
		    			// Must run before fetchRegisters, which queries by the mtrId set here.
		    			fetchOldMeterDetails(servicePointId);
		    			fetchRegisters();
        			}
	    		}
        	}
    	}
        
        // Any of these still null means no electric agreement yielded both a service point and an
        // installed meter.
        if (servicePointId == null || mtrId == null || mtrConfigId == null) {
        	addError(MessageRepository.otpMessage("No electric service point found for this Account"));
        }
        rootElement.put(STRUCTURE.DISP_GRP_CD, dispatchGroupId);
        rootElement.put(STRUCTURE.MTR_ID , mtrId.getIdValue());
        rootElement.put(STRUCTURE.SP_ID, servicePointId.getIdValue());
        // The meter type, manufacturer and model are stored as language descriptions rather than
        // codes.
        rootElement.put(STRUCTURE.BADGE_NBR, mtrId.getEntity().getBadgeNumber().toString());
        rootElement.put(STRUCTURE.MTR_TYPE_CD, mtrId.getEntity().getMeterType().fetchLanguageDescription());
        rootElement.put(STRUCTURE.MTR_STATUS_FLG, mtrId.getEntity().getMeterStatus());
        rootElement.put(STRUCTURE.MFG_CD, mtrId.getEntity().getModel().fetchIdManufacturer().fetchLanguageDescription());
        rootElement.put(STRUCTURE.MODEL_CD, mtrId.getEntity().getModel().fetchLanguageDescription());
        rootElement.put(STRUCTURE.SERIAL_NBR, mtrId.getEntity().getSerialNumber().toString());
        rootElement.put(STRUCTURE.RECEIVE_DT, mtrId.getEntity().getReceivedDate());
        rootElement.put(STRUCTURE.MTR_CONFIG_ID, mtrConfigId.getIdValue());
        rootElement.put(STRUCTURE.MTR_CONFIG_TY_CD, mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().toString());
        rootElement.addList(regList);
                 
        return rootElement;
    }
    
    private void fetchOldMeterDetails(ServicePoint_Id spId){
    	logger.info("CmOldMeterDetailSearchService.fetchOldMeterDetails()");
    	// A history row with no removal date-time marks the configuration currently installed at
    	// the service point.
    	String SP_MTR_HIST_QUERY = " from ServicePointMeterHistory spHist where spHist.servicePoint=:spId" +
    											" and  spHist.removalDateTime is null";
    	Query<ServicePointMeterHistory> spHistQuery =  createQuery(SP_MTR_HIST_QUERY);
    	spHistQuery.bindId("spId", spId);
    	if(spHistQuery.list().size() > 0){
    		// If several open rows exist, only the first row returned is used.
    		ServicePointMeterHistory spHist = spHistQuery.firstRow();
    		mtrConfigId = spHist.getDTO().getMeterConfigurationId();
    		MeterConfiguration_Id meterConfigurationId = mtrConfigId;	
    		MeterConfiguration mtrConfigHelper = meterConfigurationId.getEntity();
    		
    		// The meter id is taken from the configuration entity, not directly from the history
    		// row.
    		mtrId = mtrConfigHelper.getMeter().getId();
    	} else{
    		addError(MessageRepository.otpMessage("No meter Found for this Account"));
    	}
    }
    
    private void fetchRegisters(){
    	logger.info("CmOldMeterDetailSearchService.fetchRegisters()");
    	try{
	    	Query<Register> queryReg = createQuery("from Register where mtr_id=:meterId");
	    	queryReg.bindId("meterId", mtrId);
	    	List<Register> list = queryReg.list();
	    	
	    	for(Register register:list){
	    		// dataElement is reused as a cursor for each new row; the row itself belongs to
	    		// regList.
	    		dataElement = regList.newDataElement();
	    		dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, register.getSeq());
	    		dataElement.put(STRUCTURE.list_REG_LIST.REG_ID, register.getId().getIdValue());
	    		dataElement.put(STRUCTURE.list_REG_LIST.UOM_CD, register.getUnitOfMeasure().getId().getIdValue());
	    		// A register without a time-of-use id gets TimeOfUse_Id.NULL instead of null.
	    		dataElement.put(STRUCTURE.list_REG_LIST.TOU_CD, register.getTimeOfUseId()==null?TimeOfUse_Id.NULL : register.getTimeOfUseId());
	    	}
    	}catch(Exception e){
    		// The failure is logged and not rethrown, so read carries on with any registers added
    		// before it.
    		logger.error(e);
    	}
    }

 }
