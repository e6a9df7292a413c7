/*
 * Typed accessors for the thirteen soft parameters of the field activity algorithm, each read
 * through getSoftParameter by a fixed index from 0 to 12. Plain string parameters go to
 * reportRequiredParameter when absent. Adjustment type, field activity type and characteristic
 * type parameters are wrapped in an id and looked up with getEntity. They are then passed with
 * their name and index to validateSoftEntityExists. validateParameterTypes ties them together by
 * calling every getter.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Abstract, so a concrete subclass must still supply the remaining CmUpdateFieldActivity methods,
 * including the two-argument getMasterSA.
 */
public abstract class CmUpdateFieldActivity_Gen extends AbstractAlgorithmComponent implements CmUpdateFieldActivity {

	/** selfExecutionAdjustmentType */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getSelfExecutionAdjustmentType() {
		// Entity getters share one pattern: raw string, typed id, entity from getEntity, then the
		// existence check with the parameter's name and index before returning.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.SELFEXECUTIONADJUSTMENTTYPE)));
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = new com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id(idValue);
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType localVar = ((com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType)(id.getEntity()));
		this.validateSoftEntityExists("selfExecutionAdjustmentType", SELFEXECUTIONADJUSTMENTTYPE, id, localVar);
		return localVar;
	}
	/**
	 * Index constants follow this class's own parameter order. Parameters shared with the utility
	 * algorithm sit at different indexes here, for example currentCaseStatus at 4 versus 0.
	 */
	private final static int SELFEXECUTIONADJUSTMENTTYPE = 0;
	
	/** estimateAdjustmentType */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getEstimateAdjustmentType() {
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.ESTIMATEADJUSTMENTTYPE)));
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = new com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id(idValue);
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType localVar = ((com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType)(id.getEntity()));
		this.validateSoftEntityExists("estimateAdjustmentType", ESTIMATEADJUSTMENTTYPE, id, localVar);
		return localVar;
	}
	private final static int ESTIMATEADJUSTMENTTYPE = 1;
	
	/** faType */
	public final com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType getFaType() {
		// Same pattern, applied to a field activity type id.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.FATYPE)));
		com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id id = new com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id(idValue);
		com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType localVar = ((com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType)(id.getEntity()));
		this.validateSoftEntityExists("faType", FATYPE, id, localVar);
		return localVar;
	}
	private final static int FATYPE = 2;
	
	/** saTypeESTNE */
	public final String getSaTypeESTNE() {
		// String getters return the raw value and, when it is null, call reportRequiredParameter
		// with the parameter's name and index.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.SATYPEESTNE)));
		if (localVar == null) {
			reportRequiredParameter("saTypeESTNE", SATYPEESTNE );
		}
		return localVar;
	}
	private final static int SATYPEESTNE = 3;
	
	/** currentCaseStatus */
	public final String getCurrentCaseStatus() {
		// Same parameter name as index 0 in the utility algorithm's accessors, but read from slot
		// 4 here.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.CURRENTCASESTATUS)));
		if (localVar == null) {
			reportRequiredParameter("currentCaseStatus", CURRENTCASESTATUS );
		}
		return localVar;
	}
	private final static int CURRENTCASESTATUS = 4;
	
	/** faDescFlag */
	public final String getFaDescFlag() {
		// Kept as a raw string; no parsing or trimming happens in this getter.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.FADESCFLAG)));
		if (localVar == null) {
			reportRequiredParameter("faDescFlag", FADESCFLAG );
		}
		return localVar;
	}
	private final static int FADESCFLAG = 5;
	
	/** masterSA */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMasterSA() {
		// Returns a characteristic type; as a no-argument method it overloads the interface's
		// two-argument getMasterSA instead of clashing with it.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.MASTERSA)));
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType localVar = ((com.norritec.base.domain.common.characteristicType.CharacteristicType)(id.getEntity()));
		this.validateSoftEntityExists("masterSA", MASTERSA, id, localVar);
		return localVar;
	}
	private final static int MASTERSA = 6;
	
	/** voltage */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getVoltage() {
		// Characteristic type parameter, looked up and checked like masterSA.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.VOLTAGE)));
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType localVar = ((com.norritec.base.domain.common.characteristicType.CharacteristicType)(id.getEntity()));
		this.validateSoftEntityExists("voltage", VOLTAGE, id, localVar);
		return localVar;
	}
	private final static int VOLTAGE = 7;
	
	/** serviceConnCharge */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getServiceConnCharge() {
		// Same name as index 1 in the utility algorithm's accessors; here it is read from slot 8.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.SERVICECONNCHARGE)));
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = new com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id(idValue);
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType localVar = ((com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType)(id.getEntity()));
		this.validateSoftEntityExists("serviceConnCharge", SERVICECONNCHARGE, id, localVar);
		return localVar;
	}
	private final static int SERVICECONNCHARGE = 8;
	
	/** diffWamSc */
	public final com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType getDiffWamSc() {
		// Another adjustment type parameter, checked like serviceConnCharge.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.DIFFWAMSC)));
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = new com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id(idValue);
		com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType localVar = ((com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType)(id.getEntity()));
		this.validateSoftEntityExists("diffWamSc", DIFFWAMSC, id, localVar);
		return localVar;
	}
	private final static int DIFFWAMSC = 9;
	
	/** voltCond */
	public final String getVoltCond() {
		// Returned as a raw string; any conversion is left to the caller.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.VOLTCOND)));
		if (localVar == null) {
			reportRequiredParameter("voltCond", VOLTCOND );
		}
		return localVar;
	}
	private final static int VOLTCOND = 10;
	
	/** charNewAcctId */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharNewAcctId() {
		// Characteristic type read from slot 11, where the utility algorithm uses slot 2.
		String idValue = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.CHARNEWACCTID)));
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType localVar = ((com.norritec.base.domain.common.characteristicType.CharacteristicType)(id.getEntity()));
		this.validateSoftEntityExists("charNewAcctId", CHARNEWACCTID, id, localVar);
		return localVar;
	}
	private final static int CHARNEWACCTID = 11;
	
	/** newAccountCharFlag */
	public final String getNewAccountCharFlag() {
		// Raw string; a null value goes to reportRequiredParameter under index 12.
		String localVar = ((String)(getSoftParameter(CmUpdateFieldActivity_Gen.NEWACCOUNTCHARFLAG)));
		if (localVar == null) {
			reportRequiredParameter("newAccountCharFlag", NEWACCOUNTCHARFLAG );
		}
		return localVar;
	}
	private final static int NEWACCOUNTCHARFLAG = 12;
	
	/**
	 * Calls all thirteen getters in index order, 0 through 12, so every string parameter gets its
	 * null check and every entity parameter its existence check.
	 */
	protected final void validateParameterTypes() {
		this.getSelfExecutionAdjustmentType();
		this.getEstimateAdjustmentType();
		this.getFaType();
		this.getSaTypeESTNE();
		this.getCurrentCaseStatus();
		this.getFaDescFlag();
		this.getMasterSA();
		this.getVoltage();
		this.getServiceConnCharge();
		this.getDiffWamSc();
		this.getVoltCond();
		this.getCharNewAcctId();
		this.getNewAccountCharFlag();
		
	}
}
