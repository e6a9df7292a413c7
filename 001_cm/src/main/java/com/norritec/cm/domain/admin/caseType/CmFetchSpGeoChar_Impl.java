/*
 * Runs as a case enter-status algorithm: setCase stores the case, then invoke follows the case
 * account's mailing premise to one of its service points, chosen by status, and copies up to eight
 * of that point's geographic values onto the case as ad hoc characteristics. The three getters
 * return null, so the algorithm proposes no next status, transition condition or auto-transition.
 * Instance fields carry the case, account, premise and service point between setCase, invoke and
 * the helpers, so setCase has to run before invoke. Each geographic value is written under a
 * characteristic type with the same code as its geographic type and a fixed sequence number.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

/**
 * 
 * Case enter-status algorithm that copies the geographic values of the account's service point onto the case as characteristics.
 * 
 *
 */
public class CmFetchSpGeoChar_Impl extends CmFetchSpGeoChar_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Created for the interface class; the interface's own logger constant refers back to this
	 * instance, so both names log through one logger.
	 */
	public static final Logger logger = LoggerFactory
			.getLogger(CmFetchSpGeoChar.class);

	/**
	 * Set by setCase and read by invoke and setAdhocCaseCharvalue, whose characteristic keys use
	 * this case's id.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Filled in by invoke; premise and service point are reset to null at the start of each run,
	 * while the service point id keeps whatever it last held.
	 */
	Account_Id accountId = null;
	Premise premise = null;
	private ServicePoint servicePoint = null;
	private ServicePoint_Id servicePoint_Id = null;
	
	/**
	 * The last trimmed geographic value read for each type; a field is overwritten only when that
	 * type is present on the service point.
	 */
	String spGeoBuildId_Value;
	String spGeoDT_Id_Value;
	String spGeoDT_Desc_Id_Value;
	String spGeoFDR_Id_Value;
	String spGeoFloor_Id_Value;
	String spGeoNETWID_Id_Value;
	String spGeoPoleNo_Id_Value;
	String spGeoSS_Id_Value;
	

	/**
	 * This method returns null as NextCaseStatus.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * This method returns null as NextTransCondition
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * This method returns null as ShouldAutoTransition
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * This method stores the case being processed
	 */
	public void setCase(final ToDoCase toDoCase) {
		// Has to run before invoke: invoke reads the account from this case, and each new
		// characteristic is keyed by this case's id.
		this.toDoCase = toDoCase;
	}

	/**
	 * This method does nothing
	 */
	public void setCaseOriginalStatus(
			final CaseStatus caseStatus) {
	}

	/**
	 * Main method: finds the service point of the account's mailing premise
	 * and copies its geographic values onto the case characteristics
	 */
	public void invoke() {
		// The premise is followed only when both the account and its mailing premise id are
		// non-null; otherwise no service point is searched and servicePoint stays null.
		accountId = toDoCase.getAccountId();
		premise = null;
		servicePoint = null;
		if (accountId != null && accountId.getEntity().getMailingPremiseId() != null) {
			premise = accountId.getEntity().getMailingPremiseId().getEntity();
			logger.info("################ Permise Entity is : " + premise);
			servicePoint = getServicePointId(this.premise);
		}
		// When no service point was found, including when the account or premise was missing, an
		// error is added and the id field is not set from this run.
		if(!isNull(servicePoint) && servicePoint != null){
			servicePoint_Id = servicePoint.getId();
		}
		else{
			addError(MessageRepository.validServicePointNotFound());
		}
		logger.info("################ Service Point ID is: " + servicePoint_Id);
		
		//Copying the Service Point geographic values onto the case characteristics
		setSpGeoValOnCaseChar(servicePoint_Id);
	}

	/**
	 * Method to get the first Service Point of the Premise with status I, R, T or C
	 */
	public ServicePoint getServicePointId(Premise premiseEntity) {
		// Stays null when no service point on the premise has one of the accepted statuses; invoke
		// turns that into an error.
		ServicePoint sp = null;
		// Lists every service point on the premise in whatever order the query returns, so the
		// first matching point in that list is the one chosen.
		Query<ServicePoint> spointQuery = createQuery("From ServicePoint sp where sp.premise=:prem");
		spointQuery.bindEntity("prem",premiseEntity);
		List<ServicePoint> spList = spointQuery.list();
		String servicePointStatus = "";

		for (ServicePoint servicePointVal : spList) {
			// The status code is read through the entity's lookup value and trimmed, so a code
			// stored as "T " trims to "T" and still matches.
			servicePointStatus = (servicePointVal.getId()
					.getEntity())
					.getServicePointStatus()
					.getLookupValue()
					.fetchIdFieldValue()
					.trim();
			// Accepts only the four codes I, R, T and C; break stops at the first match, so later
			// matching points are ignored.
			if(servicePointStatus.equals("I") || servicePointStatus.equals("R") || servicePointStatus.equals("T") || servicePointStatus.equals("C")){
				sp = servicePointVal.getId().getEntity();
				logger.info("#################### Service Point Entity is : " + sp + "  and Service Point Status is: " + sp.getServicePointStatus());
				break;
			}
		}
		return sp;
	}
	
	/**
	 * Method to get Geographic characteristic type value from Service Point
	 */
	public void setSpGeoValOnCaseChar(ServicePoint_Id spointId) {
		// Builds one composite location id per geographic type from the service point id and the
		// type code; each id's entity is then tested against the point's own set of locations.
		ServicePoint_Id spId = spointId;
		
		GeographicType_Id geoTypeBuilding_Id = new GeographicType_Id("BUILD_ID");
		ServicePointGeographicLocation_Id spGeoBuild_Id = new ServicePointGeographicLocation_Id(spId,geoTypeBuilding_Id);
		
		GeographicType_Id geoTypeDT_Id = new GeographicType_Id("DT");
		ServicePointGeographicLocation_Id spGeoDT_Id = new ServicePointGeographicLocation_Id(spId,geoTypeDT_Id);
		
		GeographicType_Id geoTypeDT_DESC_Id = new GeographicType_Id("DT_DESC");
		ServicePointGeographicLocation_Id spGeoDT_Desc_Id = new ServicePointGeographicLocation_Id(spId,geoTypeDT_DESC_Id);
		
		GeographicType_Id geoTypeFDR_Id = new GeographicType_Id("FDR");
		ServicePointGeographicLocation_Id spGeoFDR_Id = new ServicePointGeographicLocation_Id(spId,geoTypeFDR_Id);
		
		GeographicType_Id geoTypeFLOOR_No_Id = new GeographicType_Id("FLOOR_NO");
		ServicePointGeographicLocation_Id spGeoFloor_Id = new ServicePointGeographicLocation_Id(spId,geoTypeFLOOR_No_Id);
		
		GeographicType_Id geoTypeNETWID_Id = new GeographicType_Id("NETWID");
		ServicePointGeographicLocation_Id spGeoNETWID_Id = new ServicePointGeographicLocation_Id(spId,geoTypeNETWID_Id);
		
		GeographicType_Id geoTypePOLENO_Id = new GeographicType_Id("POLE NO");
		ServicePointGeographicLocation_Id spGeoPoleNo_Id = new ServicePointGeographicLocation_Id(spId,geoTypePOLENO_Id);
		
		GeographicType_Id geoTypeSS_Id = new GeographicType_Id("SS");
		ServicePointGeographicLocation_Id spGeoSS_Id = new ServicePointGeographicLocation_Id(spId,geoTypeSS_Id);
		
		// The geographic locations attached to the service point; a type absent from this set is
		// skipped and no characteristic is written for it.
		Set spGeoChars = spId.getEntity().getGeographicLocations().asSet();
		
		// Each of the eight blocks follows one pattern: read the location's value, trim it, and
		// write it as a characteristic with the same code and its own sequence, from 10 for
		// BUILD_ID up to 80 for SS in steps of 10.
		if(spGeoChars.contains(spGeoBuild_Id.getEntity()))
		{
			// Each block has its own try, so an exception in one is printed and the remaining
			// types are still processed.
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoBuild_Id.getEntity().getDTO();
				// trim() drops padding around the stored value before it is copied to the case.
				spGeoBuildId_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code BUILD_ID Value is : " + spGeoBuildId_Value);
				
				CharacteristicType_Id buildIdCharType_Id = new CharacteristicType_Id("BUILD_ID");
				
				// 10+"" is the string "10", so the key becomes (BUILD_ID, case id, 10).
				setAdhocCaseCharvalue(buildIdCharType_Id,spGeoBuildId_Value,new BigInteger(10+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(spGeoChars.contains(spGeoDT_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoDT_Id.getEntity().getDTO();
				spGeoDT_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code DT Value is : " + spGeoDT_Id_Value);
				
				CharacteristicType_Id dtIdCharType_Id = new CharacteristicType_Id("DT");
				
				// DT takes sequence 20, the next step after BUILD_ID's 10.
				setAdhocCaseCharvalue(dtIdCharType_Id,spGeoDT_Id_Value,new BigInteger(20+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(spGeoChars.contains(spGeoDT_Desc_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoDT_Desc_Id.getEntity().getDTO();
				spGeoDT_Desc_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code DT_DESC Value is : " + spGeoDT_Desc_Id_Value);
				
				CharacteristicType_Id dtDescIdCharType_Id = new CharacteristicType_Id("DT_DESC");
				
				setAdhocCaseCharvalue(dtDescIdCharType_Id,spGeoDT_Desc_Id_Value,new BigInteger(30+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		if(spGeoChars.contains(spGeoFDR_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoFDR_Id.getEntity().getDTO();
				spGeoFDR_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code FDR Value is : " + spGeoFDR_Id_Value);
				
				CharacteristicType_Id fdrCharType_Id = new CharacteristicType_Id("FDR");
				
				setAdhocCaseCharvalue(fdrCharType_Id,spGeoFDR_Id_Value,new BigInteger(40+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		if(spGeoChars.contains(spGeoFloor_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoFloor_Id.getEntity().getDTO();
				spGeoFloor_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code FLOOR_NO Value is : " + spGeoFloor_Id_Value);
				
				CharacteristicType_Id floorCharType_Id = new CharacteristicType_Id("FLOOR_NO");
				
				setAdhocCaseCharvalue(floorCharType_Id,spGeoFloor_Id_Value,new BigInteger(50+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		if(spGeoChars.contains(spGeoNETWID_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoNETWID_Id.getEntity().getDTO();
				spGeoNETWID_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code NETWID Value is : " + spGeoNETWID_Id_Value);
				
				CharacteristicType_Id networkCharType_Id = new CharacteristicType_Id("NETWID");
				
				setAdhocCaseCharvalue(networkCharType_Id,spGeoNETWID_Id_Value,new BigInteger(60+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		if(spGeoChars.contains(spGeoPoleNo_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoPoleNo_Id.getEntity().getDTO();
				spGeoPoleNo_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code POLE NO Value is : " + spGeoPoleNo_Id_Value);
				
				// The characteristic type code is the same as the geographic type code, including
				// the space in POLE NO.
				CharacteristicType_Id subStationCharType_Id = new CharacteristicType_Id("POLE NO");
				
				setAdhocCaseCharvalue(subStationCharType_Id,spGeoPoleNo_Id_Value,new BigInteger(70+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		// SS is the last type checked and gets the highest sequence, 80.
		if(spGeoChars.contains(spGeoSS_Id.getEntity()))
		{
			try{
				ServicePointGeographicLocation_DTO spGeoLocation_DTO = spGeoSS_Id.getEntity().getDTO();
				spGeoSS_Id_Value = spGeoLocation_DTO.getGeographicValue().trim();
				logger.info("############################# ServicePoint GeographicType Char Code SS Value is : " + spGeoSS_Id_Value);
				
				CharacteristicType_Id poolNoCharType_Id = new CharacteristicType_Id("SS");
				
				setAdhocCaseCharvalue(poolNoCharType_Id,spGeoSS_Id_Value,new BigInteger(80+""));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creates one ad hoc case characteristic keyed by characteristic type, this case's id and the
	 * given sequence, holding the value as text.
	 */
	void setAdhocCaseCharvalue(CharacteristicType_Id characteristicType_Id,
			String charValue,BigInteger sequence) {
		try{
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id,
					toDoCase.getId(), sequence);
	
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId(caseCharId);
			caseCharDto.setAdhocCharacteristicValue(charValue);
			// Any exception raised while creating the characteristic is caught and printed below,
			// so it never reaches the calling block's own catch.
			caseCharDto.newEntity();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}// class end
