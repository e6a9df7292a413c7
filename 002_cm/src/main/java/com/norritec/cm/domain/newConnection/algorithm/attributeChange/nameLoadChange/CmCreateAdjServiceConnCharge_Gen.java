/*
 * Reads the algorithm's fifteen soft parameters, indices 0 to 14, through typed getters.
 * validateParameterTypes checks them all by calling each getter in index order. String parameters
 * are returned as read, and every one except categoriesForSCC is reported as missing when null.
 * Entity parameters are turned into an id, loaded, and checked for existence under their name and
 * index before being returned.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAdjServiceConnCharge_Gen extends AbstractAlgorithmComponent implements CmCreateAdjServiceConnCharge {

	/**
	 * Index 0. A null value is reported as a missing required parameter, but the getter still
	 * returns the null it read.
	 */
	public final String getSaTypeESTNE(){
		String result = this.getSoftParameter(0);
		if (result == null) { 
			reportRequiredParameter("saTypeESTNE", 0);
		}
		return result;
	}

	/**
	 * Index 1 holds an adjustment type code; the entity is resolved from it, and
	 * validateSoftEntityExists checks the result against the id before it is returned.
	 */
	public final AdjustmentType getAdjType(){
		String idValue = this.getSoftParameter(1);		 
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType result = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("adjType", 1, id, result);
		return result;
	}

	/**
	 * Index 2 is optional: it has no required check, so callers may receive null.
	 */
	public final String getCategoriesForSCC(){
		String result = this.getSoftParameter(2);
		
		return result;
	}

	/**
	 * Index 3 holds nextState2 and index 4 holds nextState1, so the numbering runs opposite to the
	 * index order.
	 */
	public final String getNextState2(){
		String result = this.getSoftParameter(3);
		if (result == null) { 
			reportRequiredParameter("nextState2", 3);
		}
		return result;
	}

	public final String getNextState1(){
		String result = this.getSoftParameter(4);
		if (result == null) { 
			reportRequiredParameter("nextState1", 4);
		}
		return result;
	}

	/**
	 * Index 5 is a required string.
	 */
	public final String getFetureConfSCC(){
		String result = this.getSoftParameter(5);
		if (result == null) { 
			reportRequiredParameter("fetureConfSCC", 5);
		}
		return result;
	}

	/**
	 * Indexes 6, 8, 11 and 13 are characteristic types, each resolved and existence-checked the
	 * same way as the adjustment types.
	 */
	public final CharacteristicType getApLoad(){
		String idValue = this.getSoftParameter(6);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("apLoad", 6, id, result);
		return result;
	}

	public final String getOldContracrDemand(){
		String result = this.getSoftParameter(7);
		if (result == null) { 
			reportRequiredParameter("oldContracrDemand", 7);
		}
		return result;
	}

	public final CharacteristicType getOldLoad(){
		String idValue = this.getSoftParameter(8);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("oldLoad", 8, id, result);
		return result;
	}

	public final String getContractDemand(){
		String result = this.getSoftParameter(9);
		if (result == null) { 
			reportRequiredParameter("contractDemand", 9);
		}
		return result;
	}

	public final String getTPhase(){
		String result = this.getSoftParameter(10);
		if (result == null) { 
			reportRequiredParameter("tPhase", 10);
		}
		return result;
	}

	public final CharacteristicType getTCon(){
		String idValue = this.getSoftParameter(11);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("tCon", 11, id, result);
		return result;
	}

	public final String getNewAccountCharFlag(){
		String result = this.getSoftParameter(12);
		if (result == null) { 
			reportRequiredParameter("newAccountCharFlag", 12);
		}
		return result;
	}

	public final CharacteristicType getAugCheck(){
		String idValue = this.getSoftParameter(13);		 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("augCheck", 13, id, result);
		return result;
	}

	/**
	 * Index 14 is a second adjustment type, separate from index 1 and checked in the same way.
	 */
	public final AdjustmentType getWamestAdj(){
		String idValue = this.getSoftParameter(14);		 
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType result = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("wamestAdj", 14, id, result);
		return result;
	}

	/**
	 * Every getter is called only for its checks, and the return values are discarded. Changing a
	 * getter's index or its required check therefore changes what this validation accepts.
	 */
	protected final void validateParameterTypes() {
		this.getSaTypeESTNE();
		this.getAdjType();
		this.getCategoriesForSCC();
		this.getNextState2();
		this.getNextState1();
		this.getFetureConfSCC();
		this.getApLoad();
		this.getOldContracrDemand();
		this.getOldLoad();
		this.getContractDemand();
		this.getTPhase();
		this.getTCon();
		this.getNewAccountCharFlag();
		this.getAugCheck();
		this.getWamestAdj();
	}
	
}
