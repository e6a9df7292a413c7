/*
 * Typed accessors for the utility algorithm's four soft parameters, each read through
 * getSoftParameter by a fixed index from 0 to 3. String parameters are passed to
 * reportRequiredParameter when absent. Entity parameters are wrapped in an id, looked up with
 * getEntity and handed to validateSoftEntityExists with their name and index.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateFieldActivityUtility_Gen extends AbstractAlgorithmComponent implements CmUpdateFieldActivityUtility {

	/** currentCaseStatus */
	public final String getCurrentCaseStatus() {
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivityUtility_Gen.CURRENTCASESTATUS)));
		if (localVar == null) {
			reportRequiredParameter("currentCaseStatus", CURRENTCASESTATUS );
		}
		return localVar;
	}
	/**
	 * Index constants must match the parameter order: currentCaseStatus 0, serviceConnCharge 1,
	 * charNewAcctId 2, newAccountCharFlag 3.
	 */
	private final static int CURRENTCASESTATUS = 0;
	
	/** serviceConnCharge */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getServiceConnCharge() {
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivityUtility_Gen.SERVICECONNCHARGE)));
		// The raw string becomes an AdjustmentType_Id and the entity is looked up first, so the
		// existence check receives both the id and the lookup result.
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = new com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id(idValue);
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType localVar = ((com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType)(id.getEntity()));
		this.validateSoftEntityExists("serviceConnCharge", SERVICECONNCHARGE, id, localVar);
		return localVar;
	}
	private final static int SERVICECONNCHARGE = 1;
	
	/** charNewAcctId */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharNewAcctId() {
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivityUtility_Gen.CHARNEWACCTID)));
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType localVar = ((com.norritec.base.domain.common.characteristicType.CharacteristicType)(id.getEntity()));
		this.validateSoftEntityExists("charNewAcctId", CHARNEWACCTID, id, localVar);
		return localVar;
	}
	private final static int CHARNEWACCTID = 2;
	
	/** newAccountCharFlag */
	public final String getNewAccountCharFlag() {
		// Read as a plain string; CmUpdateFieldActivityUtility_Impl compares it, ignoring case,
		// with Y or N.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivityUtility_Gen.NEWACCOUNTCHARFLAG)));
		if (localVar == null) {
			reportRequiredParameter("newAccountCharFlag", NEWACCOUNTCHARFLAG );
		}
		return localVar;
	}
	private final static int NEWACCOUNTCHARFLAG = 3;
	
	/**
	 * Calls every getter in index order so each parameter goes through its null or existence
	 * check.
	 */
	protected final void validateParameterTypes() {
		this.getCurrentCaseStatus();
		this.getServiceConnCharge();
		this.getCharNewAcctId();
		this.getNewAccountCharFlag();
		
	}
}
