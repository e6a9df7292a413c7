package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Base class for the algorithm's soft parameters. Each getter reads one fixed parameter position
 * from 0 to 10, so reordering the positions changes which configured value each getter returns.
 */
public abstract class CmProcFeeAcdChargeCal_Gen extends AbstractAlgorithmComponent implements
		CmProcFeeAcdChargeCal {

	/**
	   * DeclareSwitchParameter - characteristic type
	   */
	public final CharacteristicType getAploadCharType() {
	    // lookup the soft parameter
	    String idValue = getSoftParameter(0);
	    // declare a reference to the entity, initialized with the ID value from the soft parameter
	    CharacteristicType_Id entityId = new CharacteristicType_Id(idValue);
	    CharacteristicType entity = entityId.getEntity();
	    // Reports the parameter name and position when the configured ID does not resolve to a
	    // characteristic type. Otherwise the entity is returned as it was looked up.
	    validateSoftEntityExists("AploadCharType", 0, entityId, entity);
	    return entity;
	  }

	  /**
	   * DeclareSwitchParameter - characteristic type
	   */
	  public final CharacteristicType getOldLoadCharType() {
	    // lookup the soft parameter
	    String idValue = getSoftParameter(1);
	    // declare a reference to the entity, initialized with the ID value from the soft parameter
	    CharacteristicType_Id entityId = new CharacteristicType_Id(idValue);
	    CharacteristicType entity = entityId.getEntity();
	    validateSoftEntityExists("OldLoadCharType", 1, entityId, entity);
	    return entity;
	  }

	  /**
	   * DeclareStringParameter - nonEnergySATypeACD
	   */
	  public final String getNonEnergySATypeACD() {
	    // lookup the soft parameter
	    String result = getSoftParameter(2);
	    // A missing value is reported against the parameter's name and position, and the null is
	    // still returned afterwards.
	    if (result == null) {
	    	reportRequiredParameter("nonEnergySATypeACD", 2);
	    }
	    return result;
	  }

	  /**
	   * DeclareStringParameter - energySATypeACD
	   */
	  public final String getEnergySATypeACD() {
	    // lookup the soft parameter
	    String result = getSoftParameter(3);
	    if (result == null) {
	    	reportRequiredParameter("energySATypeACD", 3);
	    }
	    return result;
	  }

	  /**
	   * DeclareSwitchParameter - category char type
	   */
	  public final CharacteristicType getCategoryCharType() {
	    // lookup the soft parameter
	    String idValue = getSoftParameter(4);
	    // declare a reference to the entity, initialized with the ID value from the soft parameter
	    CharacteristicType_Id entityId = new CharacteristicType_Id(idValue);
	    CharacteristicType entity = entityId.getEntity();
	    validateSoftEntityExists("categoryCharType", 4, entityId, entity);
	    return entity;
	  }

	  /**
	   * DeclareSwitchParameter - characteristic type
	   */
	  public final CharacteristicType getAcdchCharType() {
	    // lookup the soft parameter
	    String idValue = getSoftParameter(5);
	    // declare a reference to the entity, initialized with the ID value from the soft parameter
	    CharacteristicType_Id entityId = new CharacteristicType_Id(idValue);
	    CharacteristicType entity = entityId.getEntity();
	    validateSoftEntityExists("AcdchCharType", 5, entityId, entity);
	    return entity;
	  }

	  /**
	   * DeclareSwitchParameter - adjType
	   */
	  public final AdjustmentType getAdjType() {
	    // lookup the soft parameter
	    String idValue = getSoftParameter(6);
	    // declare a reference to the entity, initialized with the ID value from the soft parameter
	    AdjustmentType_Id entityId = new AdjustmentType_Id(idValue);
	    AdjustmentType entity = entityId.getEntity();
	    // Same existence check as for the characteristic types, but the ID is resolved as an
	    // adjustment type.
	    validateSoftEntityExists("adjType", 6, entityId, entity);
	    return entity;
	  }

	  /**
	   * DeclareStringParameter - featureConfACD
	   */
	  public final String getFeatureConfACD() {
	    // lookup the soft parameter
	    String result = getSoftParameter(7);
	    if (result == null) {
	    	reportRequiredParameter("featureConfACD", 7);
	    }
	    return result;
	  }

	  /**
	   * DeclareStringParameter - serviceAgreementTypeESTNE
	   */
	  public final String getServiceAgreementTypeESTNE() {
	    // lookup the soft parameter
	    String result = getSoftParameter(8);
	    if (result == null) {
	    	reportRequiredParameter("serviceAgreementTypeESTNE", 8);
	    }
	    return result;
	  }

	  /**
	   * DeclareStringParameter - featureConfProcessingFee
	   */
	  public final String getFeatureConfProcessingFee() {
	    // lookup the soft parameter
	    String result = getSoftParameter(9);
	    if (result == null) {
	    	reportRequiredParameter("featureConfProcessingFee", 9);
	    }
	    return result;
	  }

	  /**
	   * DeclareSwitchParameter - masterSA
	   */
	  public final CharacteristicType getMasterSA() {
		    // lookup the soft parameter
		    String idValue = getSoftParameter(10);
		    // declare a reference to the entity, initialized with the ID value from the soft parameter
		    CharacteristicType_Id entityId = new CharacteristicType_Id(idValue);
		    CharacteristicType entity = entityId.getEntity();
		    validateSoftEntityExists("masterSA", 10, entityId, entity);
		    return entity;
		  }

	/**
	 * Calls every getter so that each parameter's presence, and each referenced entity's
	 * existence, is checked up front. A new parameter needs its getter added here to be validated
	 * the same way.
	 */
	protected final void validateParameterTypes() {
		getAploadCharType();
		getOldLoadCharType();		
		getNonEnergySATypeACD();
		getEnergySATypeACD();
		getCategoryCharType();
		getAcdchCharType();
		getAdjType();
		getFeatureConfACD();
		getServiceAgreementTypeESTNE();
		getFeatureConfProcessingFee();
		getMasterSA();
	}
}
