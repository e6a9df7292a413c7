/*
 * Reads sixteen soft parameters, indices 0 to 15, through typed getters, and
 * validateParameterTypes checks them by calling each getter in index order. Every string parameter
 * is required here, categoriesForSCC included, and a null value is reported with its name and
 * index. Adjustment type and characteristic type parameters are loaded from their id and checked
 * for existence before being returned.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAugmtAdjServiceConnCharge_Gen extends AbstractAlgorithmComponent implements CmCreateAugmtAdjServiceConnCharge {

	/**
	 * Index 0. The getter returns the value it read even after reporting it missing.
	 */
	public final String getSaTypeESTNE(){
		String result = this.getSoftParameter(0);
		if (result == null) { 
			reportRequiredParameter("saTypeESTNE", 0);
		}
		return result;
	}

	/**
	 * Index 1 adjustment type, resolved from its code and existence-checked under the name
	 * adjType.
	 */
	public final AdjustmentType getAdjType(){
		String idValue = this.getSoftParameter(1);		 
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType result = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("adjType", 1, id, result);
		return result;
	}

	/**
	 * Index 2 is required in this variant, unlike the optional slot of the same name in the other
	 * adjustment component.
	 */
	public final String getCategoriesForSCC(){
		String result = this.getSoftParameter(2);
		if (result == null) { 
			reportRequiredParameter("categoriesForSCC", 2);
		}
		return result;
	}

	/**
	 * Index 3 is the only next-state parameter in this component.
	 */
	public final String getNextState(){
		String result = this.getSoftParameter(3);
		if (result == null) { 
			reportRequiredParameter("nextState", 3);
		}
		return result;
	}

	public final String getFetureConfSCC(){
		String result = this.getSoftParameter(4);
		if (result == null) { 
			reportRequiredParameter("fetureConfSCC", 4);
		}
		return result;
	}

	/**
	 * Indexes 5, 7, 10 and 12 are characteristic types, each loaded and existence-checked like the
	 * adjustment types.
	 */
	public final CharacteristicType getApLoad(){
		String idValue = this.getSoftParameter(5);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("apLoad", 5, id, result);
		return result;
	}

	public final String getOldContracrDemand(){
		String result = this.getSoftParameter(6);
		if (result == null) { 
			reportRequiredParameter("oldContracrDemand", 6);
		}
		return result;
	}

	public final CharacteristicType getOldLoad(){
		String idValue = this.getSoftParameter(7);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("oldLoad", 7, id, result);
		return result;
	}

	public final String getContractDemand(){
		String result = this.getSoftParameter(8);
		if (result == null) { 
			reportRequiredParameter("contractDemand", 8);
		}
		return result;
	}

	public final String getTPhase(){
		String result = this.getSoftParameter(9);
		if (result == null) { 
			reportRequiredParameter("tPhase", 9);
		}
		return result;
	}

	public final CharacteristicType getTCon(){
		String idValue = this.getSoftParameter(10);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("tCon", 10, id, result);
		return result;
	}

	/**
	 * Index 11 is a second adjustment type, separate from index 1 and validated the same way.
	 */
	public final AdjustmentType getAdjTypeWAM(){
		String idValue = this.getSoftParameter(11);		 
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType result = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("adjTypeWAM", 11, id, result);
		return result;
	}

	public final CharacteristicType getAugmetaionReq(){
		String idValue = this.getSoftParameter(12);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("augmetaionReq", 12, id, result);
		return result;
	}

	public final String getNewAccountCharFlag(){
		String result = this.getSoftParameter(13);
		if (result == null) { 
			reportRequiredParameter("newAccountCharFlag", 13);
		}
		return result;
	}

	/**
	 * Indexes 14 and 15 are the last two required strings. A new parameter needs both its own
	 * getter and a call in validateParameterTypes to be checked.
	 */
	public final String getFeatureConfCDBCHK(){
		String result = this.getSoftParameter(14);
		if (result == null) { 
			reportRequiredParameter("featureConfCDBCHK", 14);
		}
		return result;
	}

	public final String getFixedCharge(){
		String result = this.getSoftParameter(15);
		if (result == null) { 
			reportRequiredParameter("fixedCharge", 15);
		}
		return result;
	}

	/**
	 * Calls all sixteen getters for their checks alone, so a missing or unknown value at any index
	 * is reported by that getter.
	 */
	protected final void validateParameterTypes() {
		this.getSaTypeESTNE();
		this.getAdjType();
		this.getCategoriesForSCC();
		this.getNextState();
		this.getFetureConfSCC();
		this.getApLoad();
		this.getOldContracrDemand();
		this.getOldLoad();
		this.getContractDemand();
		this.getTPhase();
		this.getTCon();
		this.getAdjTypeWAM();
		this.getAugmetaionReq();
		this.getNewAccountCharFlag();
		this.getFeatureConfCDBCHK();
		this.getFixedCharge();
	}
	
}
