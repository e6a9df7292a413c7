/*
 * Reads and validates the eleven soft parameters, positions 0 to 10, of the master service
 * agreement algorithm. An entity parameter's string is turned into an id, loaded, and passed to
 * validateSoftEntityExists together with its name and position. Positions 0 to 4 have no null
 * check, position 5 is a required string, and positions 6 to 10 yield null when unset.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

public abstract class CmCreateNewMasterServiceAgreement_Gen extends AbstractAlgorithmComponent implements CmCreateNewMasterServiceAgreement {

	/**
	 * Provides the algorithm's soft parameter values and their validation.
	 */
	
	public CmCreateNewMasterServiceAgreement_Gen() {
		super();
	}

	/**
	 * Calls every getter in position order so that each one's check runs during validation; the
	 * returned values are discarded.
	 */
	protected final void validateParameterTypes() {
		getSARelationshipType();
		getServiceProviderName();
		getPSaType();
		getCotChar();
		getCisDiv();
		getBillFactorFlag();
		getFcSaTypeChar();
		getMeterVolt();
		getVoltageType();
		getContractDemandType();
		getLoadType();
	}

	public final ServiceAgreementRelationshipType getSARelationshipType()
	{

		// There is no null check, so an unset value goes straight into the id constructor.
		String idValue = (String)  getSoftParameter(0);

		ServiceAgreementRelationshipType_Id SARelationshipType_Id = new ServiceAgreementRelationshipType_Id(idValue);

		ServiceAgreementRelationshipType SARelationshipType = (ServiceAgreementRelationshipType)  SARelationshipType_Id.getEntity();

		validateSoftEntityExists("SARelationshipType", 0, SARelationshipType_Id , SARelationshipType);

		return SARelationshipType;
	}

	public final ServiceProvider getServiceProviderName()
	{

		String idValue = (String)  getSoftParameter(1);

		ServiceProvider_Id ServiceProviderName_Id = new ServiceProvider_Id(idValue);

		ServiceProvider ServiceProviderName = (ServiceProvider)  ServiceProviderName_Id.getEntity();

		// The name and index passed here match this getter's position 1; a copied getter must
		// update both.
		validateSoftEntityExists("ServiceProviderName", 1, ServiceProviderName_Id , ServiceProviderName);

		return ServiceProviderName;
	}

	public final CharacteristicType getPSaType()
	{

		String idValue = (String)  getSoftParameter(2);

		CharacteristicType_Id pSaType_Id = new CharacteristicType_Id(idValue);

		CharacteristicType pSaType = (CharacteristicType)  pSaType_Id.getEntity();

		validateSoftEntityExists("pSaType", 2, pSaType_Id , pSaType);

		return pSaType;
	}

	public final CharacteristicType getCotChar()
	{

		String idValue = (String)  getSoftParameter(3);

		CharacteristicType_Id cotChar_Id = new CharacteristicType_Id(idValue);

		CharacteristicType cotChar = (CharacteristicType)  cotChar_Id.getEntity();

		validateSoftEntityExists("cotChar", 3, cotChar_Id , cotChar);

		return cotChar;
	}

	public final CisDivision getCisDiv()
	{

		String idValue = (String)  getSoftParameter(4);

		CisDivision_Id cisDiv_Id = new CisDivision_Id(idValue);

		CisDivision cisDiv = (CisDivision)  cisDiv_Id.getEntity();

		validateSoftEntityExists("cisDiv", 4, cisDiv_Id , cisDiv);

		return cisDiv;
	}

	public final String getBillFactorFlag()
	{

		String result =  (String)  getSoftParameter(5);

		// Position 5 is the only parameter reported as required, and null is still returned after
		// the report.
		if (result == null)
		{

			reportRequiredParameter("billFactorFlag", 5);

		}


		return result;

	}

	public final CharacteristicType getFcSaTypeChar()
	{

		String idValue = (String)  getSoftParameter(6);

		// From position 6 on, an unset parameter is optional and returns null before any lookup or
		// existence check.
		if(idValue == null) return null;

		CharacteristicType_Id fcSaTypeChar_Id = new CharacteristicType_Id(idValue);

		CharacteristicType fcSaTypeChar = (CharacteristicType)  fcSaTypeChar_Id.getEntity();

		validateSoftEntityExists("fcSaTypeChar", 6, fcSaTypeChar_Id , fcSaTypeChar);

		return fcSaTypeChar;
	}

	public final CharacteristicType getMeterVolt()
	{

		String idValue = (String)  getSoftParameter(7);

		// Optional like position 6; a configured value must still name an existing characteristic
		// type.
		if(idValue == null) return null;

		CharacteristicType_Id meterVolt_Id = new CharacteristicType_Id(idValue);

		CharacteristicType meterVolt = (CharacteristicType)  meterVolt_Id.getEntity();

		validateSoftEntityExists("meterVolt", 7, meterVolt_Id , meterVolt);

		return meterVolt;
	}

	public final CharacteristicType getVoltageType()
	{

		String idValue = (String)  getSoftParameter(8);

		if(idValue == null) return null;

		CharacteristicType_Id voltageType_Id = new CharacteristicType_Id(idValue);

		CharacteristicType voltageType = (CharacteristicType)  voltageType_Id.getEntity();

		validateSoftEntityExists("voltageType", 8, voltageType_Id , voltageType);

		return voltageType;
	}

	public final CharacteristicType getContractDemandType()
	{

		String idValue = (String)  getSoftParameter(9);

		// Position 9 follows the same optional pattern as positions 6 to 8.
		if(idValue == null) return null;

		CharacteristicType_Id contractDemandType_Id = new CharacteristicType_Id(idValue);

		CharacteristicType contractDemandType = (CharacteristicType)  contractDemandType_Id.getEntity();

		validateSoftEntityExists("contractDemandType", 9, contractDemandType_Id , contractDemandType);

		return contractDemandType;
	}

	public final CharacteristicType getLoadType()
	{

		String idValue = (String)  getSoftParameter(10);

		// Position 10 is the last soft parameter and is optional like positions 6 to 9.
		if(idValue == null) return null;

		CharacteristicType_Id loadType_Id = new CharacteristicType_Id(idValue);

		CharacteristicType loadType = (CharacteristicType)  loadType_Id.getEntity();

		validateSoftEntityExists("loadType", 10, loadType_Id , loadType);

		return loadType;
	}
	
	

}
