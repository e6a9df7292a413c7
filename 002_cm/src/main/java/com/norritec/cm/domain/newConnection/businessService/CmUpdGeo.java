/*
 * Records a GIS request on a case and stores geographic values on a service point. change reads
 * CASE_ID, SP_ID and CHAR_VAL, and only when the case id and value are present does it set
 * GISREQID to the value and GISSURST to PEND, updating existing rows or adding new ones. It then
 * walks the input geo list to update or create the service point's geographic locations. The
 * outcome is kept in the instance field status, which read reports.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Sets the GIS request id and the GIS survey status (PEND) characteristics on a Case, and
 * adds or updates the Geo values of an SP from the input geo list.
 */
public class CmUpdGeo extends CmUpdGeo_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmUpdGeo.class);
	/**
	 * Both read and change replace root, so the element change fills is not what a later read
	 * returns.
	 */
	private DataElement root;
	private String caseId = null;
	private String spId = null;
	private String charVal = null;
	/**
	 * These fields are per-row working state for geoList, reset at the top of each iteration.
	 */
	private ItemList geoLocation = null;
	private String geoType = null;
	private String geoTypeVal = null;

	/**
	 * Held per instance: it starts as FAIL and only geoList sets SUCCESS.
	 */
	String status = "FAIL";
	private ServicePointGeographicLocation_DTO geoDTO = null;

	/**
	 * PEND is the fixed GISSURST value; the two codes are compared after trimming and ignoring
	 * case.
	 */
	private String pend = "PEND";
	private String gisReqId="GISREQID";
	private String gisSurSt ="GISSURST";
	
	/*
	 * Read method for the business service
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("*** Start TimeStamp- read() ***"+ getSystemDateTime().getTime());
		root = new DataElement();
		// Reports the status left by an earlier change on this instance, or FAIL if none has
		// succeeded.
		root.put(STRUCTURE.STATUS, status);
		
		logger.info("*** END TimeStamp- read() ***"+ getSystemDateTime().getTime());
		return root;

	}



	protected void change(DataElement dataElement) throws ApplicationError {
		logger.info("*** START TimeStamp- change(dataElement) ***"+ getSystemDateTime().getTime());
		root = new DataElement();
		caseId = dataElement.get(STRUCTURE.CASE_ID);
		spId = dataElement.get(STRUCTURE.SP_ID);
		charVal = dataElement.get(STRUCTURE.CHAR_VAL);
		
		// Without a case id or value nothing is written, and status keeps whatever it held before.
		if(!isEmptyOrNull(caseId) && !isEmptyOrNull(charVal)) {
		    // Case characteristics are written before the geo list, so an error thrown here stops
		    // the geo update.
		    validateAddUpdateToDoCase(caseId,charVal);
			status = geoList(dataElement);
		}
		
		root.put(STRUCTURE.STATUS, status);
		logger.info("*** END TimeStamp- change(dataElement) ***"+ getSystemDateTime().getTime());
	}

//Validates case char. If not present in case CHAR  then add , else update.

	protected CaseCharacteristic validateAddUpdateToDoCase(String CaseId,String charVal) {
		// Returns the last characteristic visited, or null when the case has none.
		logger.info("*** Start TimeStamp- validateToDoCase() ***"+ getSystemDateTime().getTime());
		
		CaseCharacteristic caseChar = null;
		String characteristicType_Id = null;
		
		// Query to fetch all characteristics of a case
		Query query = createQuery(
				"FROM CaseCharacteristic cc WHERE cc.id.toDoCase =:caseId");
		query.bindId("caseId", (StringId) new ToDoCase_Id(CaseId));
		List<CaseCharacteristic> saList = query.list();
		// check if the list contains data.
		
		if (saList.size() != 0) {
			// If either GIS characteristic exists, each one found is updated and nothing is added;
			// only a case with neither gets both added. Example: a case holding only GISREQID has
			// it updated and gets no GISSURST row.
			boolean gisCharFound = false;
			for (CaseCharacteristic characteristic : saList) {
				caseChar = characteristic.getId().getEntity();
				characteristicType_Id = caseChar.getId()
						.getCharacteristicTypeId().getIdValue().trim().toString();
				
				if (characteristicType_Id.equalsIgnoreCase(gisReqId) || characteristicType_Id.equalsIgnoreCase(gisSurSt)) {
					updateCharVal(CaseId, charVal, caseChar);
					gisCharFound = true;
				} 

			}
			if (!gisCharFound) {
				addCharVal(CaseId, charVal);
			}
		}
		else {
			addCharVal(CaseId, charVal);
		}
		
		logger.info("*** END TimeStamp- validateToDoCase() ***"+ getSystemDateTime().getTime());
		return caseChar;

	}
	
//Adds the GISREQID and GISSURST characteristic values on the Case
	
	
	protected void addCharVal(String caseId ,String charVal) {
		logger.info("*** START TimeStamp- addCharVal() ***"+ getSystemDateTime().getTime());
		// Both new rows use sequence number 10 under this case.
		CaseCharacteristic_Id caseCharacteristicId = new CaseCharacteristic_Id((new CharacteristicType_Id(gisReqId)), new ToDoCase_Id(caseId), BigInteger.TEN);
		// This local gisReqId shadows the field of the same name for the rest of the method.
		CharacteristicType_Id gisReqId = caseCharacteristicId.getCharacteristicTypeId();
		CharacteristicType gisSurReqChar = gisReqId.getEntity();
		CaseCharacteristic_DTO characteristic_GISREQID = new CaseCharacteristic_DTO();

		characteristic_GISREQID.setId(caseCharacteristicId);
		// The request id is stored as an ad hoc value, and the row is created only when its type
		// allows ad hoc values.
		if (gisSurReqChar.getCharacteristicType().isAdhocValue()){
			
			characteristic_GISREQID.setAdhocCharacteristicValue(charVal);
			characteristic_GISREQID.newEntity();
		}
		
		CaseCharacteristic_Id caseCharacteristicIdgisSurReq = new CaseCharacteristic_Id((new CharacteristicType_Id(gisSurSt)), new ToDoCase_Id(caseId), BigInteger.TEN);
		CharacteristicType_Id gisSurReq = caseCharacteristicIdgisSurReq.getCharacteristicTypeId();
		CharacteristicType gisSurReqCharType = gisSurReq.getEntity();
		CaseCharacteristic_DTO characteristic_GISSURST = new CaseCharacteristic_DTO();

		characteristic_GISSURST.setId(caseCharacteristicIdgisSurReq);
		// Reassigning the parameter means GISSURST always gets PEND, whatever value was passed in.
		charVal=pend;
		// The GISSURST row is created only when its type uses predefined values.
		if (gisSurReqCharType.getCharacteristicType().isPredefinedValue()){
			
			characteristic_GISSURST.setCharacteristicValue(charVal);
			characteristic_GISSURST.newEntity();
		}
		
		logger.info("*** END TimeStamp- addCharVal() ***"+ getSystemDateTime().getTime());
		
	}
	
	//Updates the characteristic values of GISREQID and GISSURST on the Case
	
	
	protected void updateCharVal(String caseId, String charVal,CaseCharacteristic cc) {
		logger.info("*** START TimeStamp- updateCharVal() ***"+ getSystemDateTime().getTime());
		
		// A characteristic can match at most one of the two codes; rows of any other type are left
		// unchanged.
		if(cc.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(gisReqId)) {
			CaseCharacteristic_DTO characteristic_DTO = cc.getDTO();
			    characteristic_DTO.setAdhocCharacteristicValue(charVal);
				// The edited DTO is written back with setDTO to apply the change to the entity.
				cc.setDTO(characteristic_DTO);
	       }
		if(cc.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(gisSurSt)) {
			CaseCharacteristic_DTO characteristic_DTO = cc.getDTO();
			charVal=pend;
			characteristic_DTO.setCharacteristicValue(charVal);
				cc.setDTO(characteristic_DTO);
		}
		logger.info("*** END TimeStamp- updateCharVal() ***"+ getSystemDateTime().getTime());
	}
	
	// Updates or adds the SP Geo values from the Geo types and values of the input list.
	
	protected String geoList(DataElement dataElement) {
		logger.info("*** START TimeStamp- geoList(dataElement) ***"+ getSystemDateTime().getTime());
		
		geoLocation = new ItemList();
		geoLocation = dataElement
				.getList(STRUCTURE.list_GeoList.name);

		// Each list row supplies one geo type code and its value.
		for (Iterator geoIter = geoLocation.iterator(); geoIter.hasNext();) {
			geoType = null;
			geoTypeVal = null;

			DataElement geoListBody = (DataElement) geoIter.next();
			geoType = geoListBody
					.get(STRUCTURE.list_GeoList.GEO_TYPE_CD);
			geoTypeVal = geoListBody
					.get(STRUCTURE.list_GeoList.GEO_VAL);

			
			// Rows missing either the type code or the value are skipped without any error.
			if (!isEmptyOrNull(geoType)
					&& !isEmptyOrNull(geoTypeVal)) {
				ServicePointGeographicLocation geographicLocation;
				// The location is keyed by the service point id plus the geo type code; a null
				// entity means none exists yet.
				geographicLocation = new ServicePointGeographicLocation_Id(new ServicePoint_Id(spId), new GeographicType_Id(geoType)).getEntity();
				
				  if(!isNull(geographicLocation)) {
					  // Only the stored value is trimmed, and case is ignored, so a stored "ABC "
					  // and an input "abc" count as equal and no update is made.
					  if(!geographicLocation.getGeographicValue().trim().toString().equalsIgnoreCase(geoTypeVal)) {
						   ServicePointGeographicLocation_DTO existingDto = geographicLocation.getDTO();
						   existingDto.setGeographicValue(geoTypeVal);
						   geographicLocation.setDTO(existingDto);
						   }
				  }
				  else { geoDTO = new ServicePointGeographicLocation_DTO();
				    	 geoDTO.setGeographicValue(geoTypeVal);
				     	 // New locations start at version 1.
				     	 geoDTO.setVersion(1L);
				     	 geoDTO.setId(new ServicePointGeographicLocation_Id(new ServicePoint_Id(spId), new GeographicType_Id(geoType)));
				     	 geoDTO.newEntity();
				  }
				     }
				  }

		// SUCCESS is returned whenever the loop ends, including for an empty list or when every
		// row was skipped.
		status = "SUCCESS";
		logger.info("*** END TimeStamp- geoList(dataElement) ***"+ getSystemDateTime().getTime());
		return status;
	}
}
