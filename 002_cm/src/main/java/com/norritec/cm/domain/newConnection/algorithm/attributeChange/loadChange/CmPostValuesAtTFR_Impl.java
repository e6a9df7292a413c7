/*
 * Posts load-change values from a to-do case onto the case's account, one service point and the
 * premise when the case enters a status, and only for case types named in the comma-separated
 * configured list. The platform must call setCase before invoke, because invoke reads the stored
 * case directly. invoke first collects six characteristic values from the case. It writes them as
 * new characteristics effective on the system date, and inserts old contract demand only for
 * accounts whose TCON value is HT or RAIL. getLatestSpId chooses the service point, and the
 * LetestSpId field carries its result from one call to the next.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
Posts the load change values from the case characteristics to the
account, service point and premise characteristics.
*/
public class CmPostValuesAtTFR_Impl extends CmPostValuesAtTFR_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Used only to log that the case's premise entity was not found.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmPostValuesAtTFR_Impl.class);

	/**
	 * Set by setCase and dereferenced without a check in invoke, so a null case fails there.
	 */
	ToDoCase todocase; 
	Account_Id accountId;
	String caseId;
	String charTypeCd;
	/**
	 * Replaced with a new instance on every invoke; it supplies the premise's list of service
	 * point ids.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl bcast ;
	/**
	 * Starts null and is never reset, so a match found in one getLatestSpId call, or in an earlier
	 * invoke on the same instance, stays until a later match replaces it.
	 */
	ServicePoint_Id LetestSpId=null;

	@Override
	public String getNextCaseStatus() {
		// Returns null, so no next status is supplied.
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
		// The only case this algorithm reads; later calls replace it.
		todocase=arg0;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
			// A characteristic that is absent from the case leaves its value null, and that null
			// is still written to the target entity.
			String charValApl=null,charValCd=null,charValLd=null,charValOcd=null,charValTp=null,charValVol=null,characteristicType=null;
			CaseCharacteristic caseChar=null;
			CharacteristicType_Id caseCharId=null;
			String caseTypeIdValue=null;
			ServicePoint_Id LetSpId=null,LetSppId=null;			
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			String tconVal = null;
			bcast = new CmPostCaseCharToEntityCharBusinessComp_Impl();
			accountId = todocase.getAccountId();
			 String attChangCaseTyCd[] = null;
				
				// Uses the case type of the case's current status, trimmed, as the value to match
				// against the configured list.
				caseTypeIdValue = todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
				// Each entry is trimmed and compared without regard to case, so "LC, AC" matches
				// case type "ac". A type listed twice runs the whole posting twice.
				attChangCaseTyCd = getAttributeChangeCaseTypeCd().split(",");
				for(String attChangCaseTy : attChangCaseTyCd) 
				{
					String acctc = attChangCaseTy;
					if(acctc.trim().equalsIgnoreCase(caseTypeIdValue))
					{	
			caseId = todocase.getId().getIdValue();
			ToDoCaseCharacteristics casechar = todocase.getCharacteristics();
			Set casechars = casechar.asSet();
			Iterator i = casechars.iterator();			
			while(i.hasNext())
			{
				caseChar = (CaseCharacteristic) i.next();
				caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();  
				characteristicType = caseCharId.getIdValue().trim();
				// Each case characteristic is checked against all six configured types. If the
				// case holds two characteristics of one type, the one iterated last wins.
				if(characteristicType.equalsIgnoreCase(getAploadCharType().getId().getIdValue().trim()))
				{
					charValApl = caseChar.getAdhocCharacteristicValue().trim();
				}
				if(characteristicType.equalsIgnoreCase(getContractDemand().getId().getIdValue().trim()))
				{
					charValCd = caseChar.getAdhocCharacteristicValue().trim();
				}
				if(characteristicType.equalsIgnoreCase(getOldLoad().getId().getIdValue().trim())) 
				{
					charValLd = caseChar.getAdhocCharacteristicValue().trim();
				}
				if(characteristicType.equalsIgnoreCase(getOldContractDemand().getId().getIdValue().trim())) 
				{
					charValOcd = caseChar.getAdhocCharacteristicValue().trim();
				}
				if(characteristicType.equalsIgnoreCase(getTypeOfPhase().getId().getIdValue().trim())) 
				{
					// Type of phase and voltage use predefined values, while the four load and
					// demand types above use ad hoc values.
					charValTp = caseChar.getCharacteristicValue().trim();
				}
				if(characteristicType.equalsIgnoreCase(getVoltage().getId().getIdValue().trim())) 
				{
					charValVol = caseChar.getCharacteristicValue().trim();
				}
				
			}
			
			AccountCharacteristic_DTO acctCharDto = new AccountCharacteristic_DTO();
			// Each account characteristic is keyed by type, account and the system date, and
			// newEntity inserts it as a new row.
			AccountCharacteristic_Id acctcharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getAploadCharType().getId().getIdValue().trim()), new Account_Id(accountId.getIdValue().trim()), getSystemDateTime().getDate());
			acctCharDto.setAdhocCharacteristicValue(charValApl);
			acctCharDto.setId(acctcharId);
			acctCharDto.newEntity();
			
			//Contract Demand
			acctCharDto = new AccountCharacteristic_DTO();
			acctcharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getContractDemand().getId().getIdValue().trim()), new Account_Id(accountId.getIdValue().trim()), getSystemDateTime().getDate());
			acctCharDto.setAdhocCharacteristicValue(charValCd);
			acctCharDto.setId(acctcharId);
			acctCharDto.newEntity();
			
			//Old Load
			acctCharDto = new AccountCharacteristic_DTO();
			acctcharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getOldLoad().getId().getIdValue().trim()), new Account_Id(accountId.getIdValue().trim()), getSystemDateTime().getDate());
			acctCharDto.setAdhocCharacteristicValue(charValLd);
			acctCharDto.setId(acctcharId);
			acctCharDto.newEntity();
			
			//Old Contract Demand only for HT and RAIL consumers
	        tconVal = commomBusinessComp.getAccountCharVal((new CharacteristicType_Id("TCON")).getEntity(), accountId);
	        // A null TCON, or any value other than HT or RAIL (trimmed, case-insensitive), skips
	        // this posting.
	        if (tconVal != null && (tconVal.trim().equalsIgnoreCase("HT") || tconVal.trim().equalsIgnoreCase("RAIL"))) {
	           
	           // A missing old contract demand adds an error with the bill factor message before
	           // the insert below is reached.
	           if (isBlankOrNull(charValOcd)) {
	              this.addError(MessageRepository.requiredValues(" Bill Factor on Service Agreement"));
	           }
	           acctCharDto = new AccountCharacteristic_DTO();
	           acctcharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getOldContractDemand().getId().getIdValue().trim()), new Account_Id(this.accountId.getIdValue().trim()), this.getSystemDateTime().getDate());
	           acctCharDto.setAdhocCharacteristicValue(charValOcd);
	           acctCharDto.setId(acctcharId);
	           acctCharDto.newEntity();
	        }
			
			//Premise Type of Phase
			Premise_Id premiseId=todocase.getPremiseId();
			Premise premise = premiseId.getEntity();
			
			List<ServicePoint_Id> servicePointIds = null;
			// When the premise entity is not found, the list stays null and an info message is
			// logged.
			if(notNull(premise))
				servicePointIds = bcast.getServicePointIdList(premise);
			
			else
				logger.info("****************Premise Entity does not exists**************");
			
			if(isNull(servicePointIds))
				addError(MessageRepository.requiredValues("Service Point Id"));
					
		
			// LetSpId keeps the result of the last call. Because getLatestSpId returns the shared
			// field, a non-matching service point after a matching one still yields the earlier
			// match: with SP1 matching and SP2 not, both calls return SP1.
			for (ServicePoint_Id servicePointId : servicePointIds) {
				LetSpId=getLatestSpId(servicePointId);
				if (notNull(LetSpId))
						LetSppId=LetSpId;
			}
			if(isNull(LetSpId))
				addError(MessageRepository.requiredValues("Service Point Id"));
			//Service Point Level Voltage
			ServicePointCharacteristic_DTO spCharDto = new ServicePointCharacteristic_DTO();
			// Voltage is written to the service point chosen above, effective on the system date.
			ServicePointCharacteristic_Id  sppCharId = new ServicePointCharacteristic_Id(new ServicePoint_Id(LetSpId.getIdValue().trim()), new CharacteristicType_Id(getVoltage().getId().getIdValue().trim()), getSystemDateTime().getDate());
			spCharDto.setCharacteristicValue(charValVol);
			spCharDto.setId(sppCharId);
			spCharDto.newEntity();
			
			//Type of Phase
			PremiseCharacteristic_DTO premCharDto = new PremiseCharacteristic_DTO();
			// Type of phase is written to the case's premise, effective on the system date.
			PremiseCharacteristic_Id premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()), new CharacteristicType_Id(getTypeOfPhase().getId().getIdValue().trim()), getSystemDateTime().getDate());
			premCharDto.setCharacteristicValue(charValTp);
			premCharDto.setId(premCharId);
			premCharDto.newEntity();
			
			}
		}
			
		}
	// Returns the service point when its status matches the configured flag, otherwise the last match found so far
	public ServicePoint_Id getLatestSpId(ServicePoint_Id servicePointId)
	{		
		String spId;
		ServicePoint_Id serPointId=null;
		spId=servicePointId.getIdValue();
		Object serPointStatus=null;
		// Filters on the given id and sorts by installation date, newest first, reading back the
		// id and status.
		Query getLetestSp = createQuery("from ServicePoint sp where sp.id=:spId");
        getLetestSp.bindId("spId",(new ServicePoint_Id(spId)));
        getLetestSp.addResult("spId", "sp.id");
        getLetestSp.addResult("servicePointStatus", "sp.servicePointStatus");
        getLetestSp.addResult("start_date","sp.installationDate");
        getLetestSp.orderBy("start_date", -1);
        
        // listSize is checked before the rows are fetched, so an empty result leaves the shared
        // field unchanged.
        if (getLetestSp.listSize()>0)
        {
        	List<QueryResultRow> rows = getLetestSp.list();
	        Iterator iterator = rows.iterator();
	        while (iterator.hasNext()) {        
	            QueryResultRow row = (QueryResultRow)iterator.next();
	            serPointId= (ServicePoint_Id)row.get("spId");
	            serPointStatus=row.get("servicePointStatus");
	            	// Compares the status string, trimmed and case-insensitive, with the
	            	// configured flag. The first matching row is stored in the shared field and
	            	// ends the loop.
	            	if (serPointStatus.toString().trim().equalsIgnoreCase(getSpStatusFlag().trim())) {
	            		LetestSpId=serPointId;
	            		break;
	            	}
	        } 
        }
        // Returns the shared field instead of serPointId, so a non-matching id yields any earlier
        // match or null.
        return LetestSpId;      
	}
}
