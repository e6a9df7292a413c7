/*
 * Typed access to the fourteen soft parameters of the meter-rent bill-factor algorithm, read by
 * fixed index. Most getters turn the raw parameter string into an entity ID, load the entity, and
 * pass both to validateSoftEntityExists with the parameter's name and index so missing
 * configuration is reported. The one plain-string parameter (index 6) is only checked for null.
 * validateParameterTypes calls every getter in index order, so all configured values are checked
 * in one pass. The _Impl subclass calls these getters during invoke to fetch characteristic types,
 * adjustment types, the feature configuration and the bill factor.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

public  abstract class CmPostMeterRentBillFactor_Gen extends AbstractAlgorithmComponent implements
        CmPostMeterRentBillFactor {
	/**
	 * Index 0: the raw string becomes a CharacteristicType_Id, the entity is loaded, and
	 * validateSoftEntityExists receives the name, index, ID and possibly-null entity for
	 * reporting.
	 */
	public final CharacteristicType getTypeOfConnection(){
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConnection = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("TypeOfConnection", 0, (EntityId) id, TypeOfConnection);
	    return TypeOfConnection;
	}
	
	/**
	 * Index 1: the feature configuration whose options hold meter security amounts by option type.
	 */
	public final FeatureConfiguration getFeatureConfigurationName(){
		String idValue = getSoftParameter(1);
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration FeatureConfigurationName = (FeatureConfiguration) id.getEntity();
	    validateSoftEntityExists("FeatureConfigurationName", 1, (EntityId) id, FeatureConfigurationName);
	    return FeatureConfigurationName;
	}
	
	/**
	 * Index 2: premise characteristic type holding the meter type code that the subclass maps to
	 * an option type.
	 */
	public final CharacteristicType getMeterTypeChar(){
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterTypeChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("MeterTypeChar", 2, (EntityId) id, MeterTypeChar);
	    return MeterTypeChar;
	}
	
	/**
	 * Index 3: adjustment type whose amount is added only when extra meter equipment is present.
	 */
	public final AdjustmentType getAdjForMeterEqpAmt(){
		String idValue = getSoftParameter(3);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType AdjForMeterEqpAmt = (AdjustmentType) id.getEntity();
	    validateSoftEntityExists("AdjForMeterEqpAmt", 3, (EntityId) id, AdjForMeterEqpAmt);
	    return AdjForMeterEqpAmt;
	}
	
	/**
	 * Index 4: adjustment type whose amount is always added once an establishment SA is found.
	 */
	public final AdjustmentType getAdjForMeterInstallation(){
		String idValue = getSoftParameter(4);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType AdjForMeterInstallation = (AdjustmentType) id.getEntity();
	    validateSoftEntityExists("AdjForMeterInstallation", 4, (EntityId) id, AdjForMeterInstallation);
	    return AdjForMeterInstallation;
	}
	
	/**
	 * Index 5: premise characteristic type for the consumer-meter flag; the subclass proceeds only
	 * when its value is "N".
	 */
	public final CharacteristicType getConsumerMeterChar(){
		String idValue = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerMeterChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("ConsumerMeterChar", 5, (EntityId) id, ConsumerMeterChar);
	    return ConsumerMeterChar;
	}
	
	/**
	 * Index 6 is a plain string and no entity is loaded; a null value is reported as a missing
	 * required parameter, but the null is still returned to the caller.
	 */
	public final String getEstablishmentSAType(){
		String result = getSoftParameter(6);
	    if(result == null)
	      reportRequiredParameter("EstablishmentSAType", 6);
	    return result;
	}
	
	
	/**
	 * Indexes 7 and 8: CT and PT equipment premise characteristic types; any value other than "NA"
	 * triggers the equipment adjustment.
	 */
	public final CharacteristicType getCTEquipment(){
		String idValue = getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CTEquipment = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("CTEquipment", 7, (EntityId) id, CTEquipment);
	    return CTEquipment;
	}
	
	public final CharacteristicType getPTEquipment(){
		String idValue = getSoftParameter(8);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PTEquipment = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("PTEquipment", 8, (EntityId) id, PTEquipment);
	    return PTEquipment;
	}
	
	/**
	 * Index 9: MCB cost premise characteristic type; a value of "Y" triggers the equipment
	 * adjustment.
	 */
	public final CharacteristicType getMCBCostCharType(){
		String idValue = getSoftParameter(9);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MCBCostCharType = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("MCBCostCharType", 9, (EntityId) id, MCBCostCharType);
	    return MCBCostCharType;
	}
	
	/**
	 * Index 10: LTCT premise characteristic type; any value other than "NA" triggers the equipment
	 * adjustment.
	 */
	public final CharacteristicType getLTCTCharType(){
		String idValue = getSoftParameter(10);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LTCTCharType = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("LTCTCharType", 10, (EntityId) id, LTCTCharType);
	    return LTCTCharType;
	}
	
	/**
	 * Index 11: meter box premise characteristic type; a value of "Y" triggers the equipment
	 * adjustment.
	 */
	public final CharacteristicType getMeterBoxCharType(){
		String idValue = getSoftParameter(11);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterBoxCharType = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("MeterBoxCharType", 11, (EntityId) id, MeterBoxCharType);
	    return MeterBoxCharType;
	}
	
	/**
	 * Index 12: characteristic type used to pick the master SA from the account's SAs.
	 */
	public final CharacteristicType getMasterSATypeChar(){
		String idValue = getSoftParameter(12);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MasterSATypeChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("MasterSATypeChar", 12, (EntityId) id, MasterSATypeChar);
	    return MasterSATypeChar;
	}
	/**
	 * Index 13: bill factor under which the contract value is created on the master SA.
	 */
	public final BillFactor getMeterRentBillFactor(){
		String idValue = getSoftParameter(13);
		BillFactor_Id id = new BillFactor_Id(idValue);
		BillFactor MeterRentBillFactor = (BillFactor) id.getEntity();
	    validateSoftEntityExists("MeterRentBillFactor", 13, (EntityId) id, MeterRentBillFactor);
	    return MeterRentBillFactor;
	}
	
	   
	/**
	 * Order matches the parameter indexes 0 to 13, so reported problems come out in configuration
	 * order; new parameters need both a getter and a call here.
	 */
	protected final void validateParameterTypes()
	  {
	    getTypeOfConnection(); //Soft-typed Characteristic Entity
	    getFeatureConfigurationName(); //Soft-typed Feature Configuration Entity
	    getMeterTypeChar(); //Soft-typed Characteristic Entity
	    getAdjForMeterEqpAmt(); //Soft-typed Adjustment Type Entity
	    getAdjForMeterInstallation(); //Soft-typed Adjustment Type Entity
	    getConsumerMeterChar(); //Soft-typed Characteristic Entity
	    getEstablishmentSAType(); //Soft-typed String
	    getCTEquipment(); //Soft-typed Characteristic Entity
	    getPTEquipment(); //Soft-typed Characteristic Entity
	    getMCBCostCharType(); //Soft-typed Characteristic Entity
	    getLTCTCharType(); //Soft-typed Characteristic Entity
	    getMeterBoxCharType(); //Soft-typed Characteristic Entity
	    getMasterSATypeChar(); //Soft-typed Characteristic Entity
	    getMeterRentBillFactor(); //Soft-typed Bill Factor Entity
	    
	  }
	
}
