/*
 * Turns each of the algorithm's twenty soft parameters, stored as strings at positions 0 to 19,
 * into a CharacteristicType entity. Every getter follows one sequence: it reads the raw string at
 * its fixed position, reports a missing required parameter when that string is null, builds a
 * CharacteristicType_Id from it, loads the entity, and hands name, position, id and entity to
 * validateSoftEntityExists. validateParameterTypes runs all twenty getters in position order, so a
 * single call checks the whole parameter set. The CmCreateObjects methods are left to a concrete
 * subclass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Abstract, so the enter-status methods declared by CmCreateObjects must come from a subclass;
 * this class adds only typed reads of the configured parameters on top of
 * AbstractAlgorithmComponent's getSoftParameter and validation helpers.
 */
public abstract class CmCreateObjects_Gen extends AbstractAlgorithmComponent implements CmCreateObjects {
	
	/**
	 * Position 0. Declared final, like every getter here, so a subclass cannot change which
	 * position maps to which named parameter.
	 */
	public final CharacteristicType getAppName() {
		// The raw value is the characteristic type code entered for this position; null means
		// nothing was entered there.
		String appName = getSoftParameter(0);
		
		if (appName == null) {
			// Both the name and the position go into the report, so it identifies exactly which
			// slot is empty; the name string and the index must stay in step with the getter and
			// with the index passed to getSoftParameter.
			reportRequiredParameter("appName", 0);
		}
		
		// The code string becomes an id, and getEntity looks up the characteristic type; the cast
		// narrows the generic result to CharacteristicType.
		CharacteristicType_Id appName_Id = new CharacteristicType_Id(appName);
			CharacteristicType appName_SoftEntity = (CharacteristicType) appName_Id.getEntity();
			// Checks that the lookup found an entity for this id, with the id cast to EntityId for
			// the helper. The entity is returned only after this check has run.
			validateSoftEntityExists("appName", 0, (EntityId) appName_Id, appName_SoftEntity);
		return appName_SoftEntity;
	}
	/**
	 * Position 1; uses the same read, required-check, lookup and existence-check sequence as
	 * getAppName.
	 */
	public final CharacteristicType getConsumerType() {
		String consumerType = getSoftParameter(1);
		
		if (consumerType == null) {
			reportRequiredParameter("consumerType", 1);
		}
		
		CharacteristicType_Id consumerType_Id = new CharacteristicType_Id(consumerType);
			CharacteristicType consumerType_SoftEntity = (CharacteristicType) consumerType_Id.getEntity();
			validateSoftEntityExists("consumerType", 1, (EntityId) consumerType_Id, consumerType_SoftEntity);
		return consumerType_SoftEntity;
	}
	/**
	 * Position 2; the name passed to both helpers is faxNumber, matching this getter.
	 */
	public final CharacteristicType getFaxNumber() {
		String faxNumber = getSoftParameter(2);
		
		if (faxNumber == null) {
			reportRequiredParameter("faxNumber", 2);
		}
		
		CharacteristicType_Id faxNumber_Id = new CharacteristicType_Id(faxNumber);
			CharacteristicType faxNumber_SoftEntity = (CharacteristicType) faxNumber_Id.getEntity();
			validateSoftEntityExists("faxNumber", 2, (EntityId) faxNumber_Id, faxNumber_SoftEntity);
		return faxNumber_SoftEntity;
	}
	public final CharacteristicType getLandLine() {
		String landLine = getSoftParameter(3);
		
		if (landLine == null) {
			reportRequiredParameter("landLine", 3);
		}
		
		CharacteristicType_Id landLine_Id = new CharacteristicType_Id(landLine);
			CharacteristicType landLine_SoftEntity = (CharacteristicType) landLine_Id.getEntity();
			validateSoftEntityExists("landLine", 3, (EntityId) landLine_Id, landLine_SoftEntity);
		return landLine_SoftEntity;
	}
	/**
	 * Position 4. The indexes are hard-coded in three places per getter (read, required report,
	 * existence check), so renumbering a parameter means changing all three.
	 */
	public final CharacteristicType getMobileNumber() {
		String mobileNumber = getSoftParameter(4);
		
		if (mobileNumber == null) {
			reportRequiredParameter("mobileNumber", 4);
		}
		
		CharacteristicType_Id mobileNumber_Id = new CharacteristicType_Id(mobileNumber);
			CharacteristicType mobileNumber_SoftEntity = (CharacteristicType) mobileNumber_Id.getEntity();
			validateSoftEntityExists("mobileNumber", 4, (EntityId) mobileNumber_Id, mobileNumber_SoftEntity);
		return mobileNumber_SoftEntity;
	}
	public final CharacteristicType getPpPhoneNumber() {
		String ppPhoneNumber = getSoftParameter(5);
		
		if (ppPhoneNumber == null) {
			reportRequiredParameter("ppPhoneNumber", 5);
		}
		
		CharacteristicType_Id ppPhoneNumber_Id = new CharacteristicType_Id(ppPhoneNumber);
			CharacteristicType ppPhoneNumber_SoftEntity = (CharacteristicType) ppPhoneNumber_Id.getEntity();
			validateSoftEntityExists("ppPhoneNumber", 5, (EntityId) ppPhoneNumber_Id, ppPhoneNumber_SoftEntity);
		return ppPhoneNumber_SoftEntity;
	}
	/**
	 * Position 6. For example, if nothing is entered at index 6, the report names drivingLicense
	 * and 6, and the id is then built from that null value.
	 */
	public final CharacteristicType getDrivingLicense() {
		String drivingLicense = getSoftParameter(6);
		
		if (drivingLicense == null) {
			reportRequiredParameter("drivingLicense", 6);
		}
		
		CharacteristicType_Id drivingLicense_Id = new CharacteristicType_Id(drivingLicense);
			CharacteristicType drivingLicense_SoftEntity = (CharacteristicType) drivingLicense_Id.getEntity();
			validateSoftEntityExists("drivingLicense", 6, (EntityId) drivingLicense_Id, drivingLicense_SoftEntity);
		return drivingLicense_SoftEntity;
	}
	public final CharacteristicType getEmpId() {
		String empId = getSoftParameter(7);
		
		if (empId == null) {
			reportRequiredParameter("empId", 7);
		}
		
		CharacteristicType_Id empId_Id = new CharacteristicType_Id(empId);
			CharacteristicType empId_SoftEntity = (CharacteristicType) empId_Id.getEntity();
			validateSoftEntityExists("empId", 7, (EntityId) empId_Id, empId_SoftEntity);
		return empId_SoftEntity;
	}
	/**
	 * Position 8; the parameter name knumber is used as it stands in both helper calls.
	 */
	public final CharacteristicType getKnumber() {
		String knumber = getSoftParameter(8);
		
		if (knumber == null) {
			reportRequiredParameter("knumber", 8);
		}
		
		CharacteristicType_Id knumber_Id = new CharacteristicType_Id(knumber);
			CharacteristicType knumber_SoftEntity = (CharacteristicType) knumber_Id.getEntity();
			validateSoftEntityExists("knumber", 8, (EntityId) knumber_Id, knumber_SoftEntity);
		return knumber_SoftEntity;
	}
	public final CharacteristicType getLegacyService() {
		String legacyService = getSoftParameter(9);
		
		if (legacyService == null) {
			reportRequiredParameter("legacyService", 9);
		}
		
		CharacteristicType_Id legacyService_Id = new CharacteristicType_Id(legacyService);
			CharacteristicType legacyService_SoftEntity = (CharacteristicType) legacyService_Id.getEntity();
			validateSoftEntityExists("legacyService", 9, (EntityId) legacyService_Id, legacyService_SoftEntity);
		return legacyService_SoftEntity;
	}
	/**
	 * Position 10; same sequence as the other getters, with panCardNumber as the reported name.
	 */
	public final CharacteristicType getPanCardNumber() {
		String panCardNumber = getSoftParameter(10);
		
		if (panCardNumber == null) {
			reportRequiredParameter("panCardNumber", 10);
		}
		
		CharacteristicType_Id panCardNumber_Id = new CharacteristicType_Id(panCardNumber);
			CharacteristicType panCardNumber_SoftEntity = (CharacteristicType) panCardNumber_Id.getEntity();
			validateSoftEntityExists("panCardNumber", 10, (EntityId) panCardNumber_Id, panCardNumber_SoftEntity);
		return panCardNumber_SoftEntity;
	}
	public final CharacteristicType getPassportNumber() {
		String passportNumber = getSoftParameter(11);
		
		if (passportNumber == null) {
			reportRequiredParameter("passportNumber", 11);
		}
		
		CharacteristicType_Id passportNumber_Id = new CharacteristicType_Id(passportNumber);
			CharacteristicType passportNumber_SoftEntity = (CharacteristicType) passportNumber_Id.getEntity();
			validateSoftEntityExists("passportNumber", 11, (EntityId) passportNumber_Id, passportNumber_SoftEntity);
		return passportNumber_SoftEntity;
	}
	public final CharacteristicType getVoterId() {
		String voterId = getSoftParameter(12);
		
		if (voterId == null) {
			reportRequiredParameter("voterId", 12);
		}
		
		CharacteristicType_Id voterId_Id = new CharacteristicType_Id(voterId);
			CharacteristicType voterId_SoftEntity = (CharacteristicType) voterId_Id.getEntity();
			validateSoftEntityExists("voterId", 12, (EntityId) voterId_Id, voterId_SoftEntity);
		return voterId_SoftEntity;
	}
	public final CharacteristicType getPincode() {
		String pincode = getSoftParameter(13);
		
		if (pincode == null) {
			reportRequiredParameter("pincode", 13);
		}
		
		CharacteristicType_Id pincode_Id = new CharacteristicType_Id(pincode);
			CharacteristicType pincode_SoftEntity = (CharacteristicType) pincode_Id.getEntity();
			validateSoftEntityExists("pincode", 13, (EntityId) pincode_Id, pincode_SoftEntity);
		return pincode_SoftEntity;
	}
	public final CharacteristicType getHouseNumber() {
		String houseNumber = getSoftParameter(14);
		
		if (houseNumber == null) {
			reportRequiredParameter("houseNumber", 14);
		}
		
		CharacteristicType_Id houseNumber_Id = new CharacteristicType_Id(houseNumber);
			CharacteristicType houseNumber_SoftEntity = (CharacteristicType) houseNumber_Id.getEntity();
			validateSoftEntityExists("houseNumber", 14, (EntityId) houseNumber_Id, houseNumber_SoftEntity);
		return houseNumber_SoftEntity;
	}
	/**
	 * Position 15; the reported name bulildingName is spelled exactly as in the getter, so the
	 * report and the getter stay consistent.
	 */
	public final CharacteristicType getBulildingName() {
		String bulildingName = getSoftParameter(15);
		
		if (bulildingName == null) {
			reportRequiredParameter("bulildingName", 15);
		}
		
		CharacteristicType_Id bulildingName_Id = new CharacteristicType_Id(bulildingName);
			CharacteristicType bulildingName_SoftEntity = (CharacteristicType) bulildingName_Id.getEntity();
			validateSoftEntityExists("bulildingName", 15, (EntityId) bulildingName_Id, bulildingName_SoftEntity);
		return bulildingName_SoftEntity;
	}
	public final CharacteristicType getArea() {
		String area = getSoftParameter(16);
		
		if (area == null) {
			reportRequiredParameter("area", 16);
		}
		
		CharacteristicType_Id area_Id = new CharacteristicType_Id(area);
			CharacteristicType area_SoftEntity = (CharacteristicType) area_Id.getEntity();
			validateSoftEntityExists("area", 16, (EntityId) area_Id, area_SoftEntity);
		return area_SoftEntity;
	}
	public final CharacteristicType getDistrict() {
		String district = getSoftParameter(17);
		
		if (district == null) {
			reportRequiredParameter("district", 17);
		}
		
		CharacteristicType_Id district_Id = new CharacteristicType_Id(district);
			CharacteristicType district_SoftEntity = (CharacteristicType) district_Id.getEntity();
			validateSoftEntityExists("district", 17, (EntityId) district_Id, district_SoftEntity);
		return district_SoftEntity;
	}
	/**
	 * Position 18, the second to last; district at 17 and primaryId at 19 bracket it.
	 */
	public final CharacteristicType getCity() {
		String city = getSoftParameter(18);
		
		if (city == null) {
			reportRequiredParameter("city", 18);
		}
		
		CharacteristicType_Id city_Id = new CharacteristicType_Id(city);
			CharacteristicType city_SoftEntity = (CharacteristicType) city_Id.getEntity();
			validateSoftEntityExists("city", 18, (EntityId) city_Id, city_SoftEntity);
		return city_SoftEntity;
	}
	/**
	 * Position 19, the last one. Adding a parameter means a new getter at position 20 and a
	 * matching call in validateParameterTypes.
	 */
	public final CharacteristicType getPrimaryId() {
		String primaryId = getSoftParameter(19);
		
		if (primaryId == null) {
			reportRequiredParameter("primaryId", 19);
		}
		
		CharacteristicType_Id primaryId_Id = new CharacteristicType_Id(primaryId);
			CharacteristicType primaryId_SoftEntity = (CharacteristicType) primaryId_Id.getEntity();
			validateSoftEntityExists("primaryId", 19, (EntityId) primaryId_Id, primaryId_SoftEntity);
		return primaryId_SoftEntity;
	}

	
	/**
	 * Checks every parameter by calling each getter only for its side effects and discarding the
	 * entity it returns. The calls follow positions 0 to 19, so reports about missing or unknown
	 * values come out in position order. A getter left out of this list would be checked only when
	 * a subclass first calls it.
	 */
	protected final void validateParameterTypes() {
		getAppName();
		getConsumerType();
		getFaxNumber();
		getLandLine();
		getMobileNumber();
		getPpPhoneNumber();
		getDrivingLicense();
		getEmpId();
		getKnumber();
		getLegacyService();
		getPanCardNumber();
		getPassportNumber();
		getVoterId();
		getPincode();
		getHouseNumber();
		getBulildingName();
		getArea();
		getDistrict();
		getCity();
		getPrimaryId();
	}
}
