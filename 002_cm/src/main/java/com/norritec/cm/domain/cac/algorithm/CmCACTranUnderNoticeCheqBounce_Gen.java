package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*
 * FS Triggers transition for in period cheque bounce of Under-Notice debt cases if it meets few pre-defined conditions
 * 
 */
public abstract class CmCACTranUnderNoticeCheqBounce_Gen extends AbstractAlgorithmComponent implements CmCACTranUnderNoticeCheqBounce{		
	/**
	 * Days from status date 
	 */
	public final CharacteristicType getNoticePeriodDays(){
		// Soft parameter 0 is a characteristic type code. Each call builds a new id and fetches
		// the entity, then passes both to validateSoftEntityExists.
		String id = this.getSoftParameter(0);
		CharacteristicType_Id fk = new CharacteristicType_Id(id);
		CharacteristicType result = (CharacteristicType) fk.getEntity();
		this.validateSoftEntityExists("noticePeriodDays", 0, fk, result);
		return result;
	}

	/**
	 * Days from status date + Notice Period Days from status date 
	 */
	public final CharacteristicType getExtensionDays(){
		// This returns the characteristic type whose case value holds the extension days, not the
		// day count itself.
		String id = this.getSoftParameter(1);
		CharacteristicType_Id fk = new CharacteristicType_Id(id);
		CharacteristicType result = (CharacteristicType) fk.getEntity();
		this.validateSoftEntityExists("extensionDays", 1, fk, result);
		return result;
	}

	/**
	 * Base Case Status 
	 */
	public final String getBaseCaseStatus(){
		// String parameters are only checked for null, so any non-null text, including blank, is
		// returned as is.
		String result = this.getSoftParameter(2);
		if(result == null){
			this.reportRequiredParameter("baseCaseStatus", 2);
		}
		return result;
	}

	/**
	 * Transition condition character Type 
	 */
	public final CharacteristicType getTranCondChqBnc(){
		// This characteristic type's value on the case is compared with the three condition values
		// below.
		String id = this.getSoftParameter(3);
		CharacteristicType_Id fk = new CharacteristicType_Id(id);
		CharacteristicType result = (CharacteristicType) fk.getEntity();
		this.validateSoftEntityExists("tranCondChqBnc", 3, fk, result);
		return result;
	}

	/**
	 * Transition Condition Character Value1 
	 */
	public final String getTranCondCharValue1(){
		// Values 1 and 3 both lead to tranCaseStatus1, and value 2 leads to tranCaseStatus2.
		String result = this.getSoftParameter(4);
		if(result == null){
			this.reportRequiredParameter("tranCondCharValue1", 4);
		}
		return result;
	}

	/**
	 * Transition Condition Character Value2 
	 */
	public final String getTranCondCharValue2(){
		String result = this.getSoftParameter(5);
		if(result == null){
			this.reportRequiredParameter("tranCondCharValue2", 5);
		}
		return result;
	}

	/**
	 * Transition Condition Character Value3 
	 */
	public final String getTranCondCharValue3(){
		String result = this.getSoftParameter(6);
		if(result == null){
			this.reportRequiredParameter("tranCondCharValue3", 6);
		}
		return result;
	}

	/**
	 * Transition Case Status1 
	 */
	public final String getTranCaseStatus1(){
		String result = this.getSoftParameter(7);
		if(result == null){
			this.reportRequiredParameter("tranCaseStatus1", 7);
		}
		return result;
	}

	/**
	 * Transition Case Status2 
	 */
	public final String getTranCaseStatus2(){
		String result = this.getSoftParameter(8);
		if(result == null){
			this.reportRequiredParameter("tranCaseStatus2", 8);
		}
		return result;
	}

	/**
	 * Validates the types of all soft parameters. Throws an exception if any
	 * soft parameters is not of expected type
	 */
	protected final void validateParameterTypes(){
		// Calls every getter in parameter order 0 to 8, so a null string or an unknown
		// characteristic type is caught by the getters' own checks.
		this.getNoticePeriodDays();
		this.getExtensionDays();
		this.getBaseCaseStatus();
		this.getTranCondChqBnc();
		this.getTranCondCharValue1();
		this.getTranCondCharValue2();
		this.getTranCondCharValue3();
		this.getTranCaseStatus1();
		this.getTranCaseStatus2();
	}
}
