package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;

/**
 * General superclass for all <code>CaseTypeEnterStatusAlgorithmSpot</code> algorithms.
 * <p>
 * This class provides access to soft parameters common for all sub classes of the algorithm type.
 * 
 */
public abstract class CmPostMeterRentBillFactorToSA_Gen
extends AbstractAlgorithmComponent 
implements CmPostMeterRentBillFactorToSA {

/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getTypeOfConnection() {
    // Soft parameter slots are positional: index 0 here must match the first parameter defined on
    // the algorithm type. The same name and index go to validateSoftEntityExists so any report
    // names the right slot.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    // The id is resolved to its entity before validation, so validateSoftEntityExists receives the
    // id and the entity it yielded.
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("TypeOfConnection", 0, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain FeatureConfiguration }. 
  * 
  */
  public final FeatureConfiguration getFeatureConfigurationName() {
    // Slot 1 holds the feature configuration whose option values the subclass reads as the meter
    // security amount.
    String idValue = getSoftParameter(1);
    FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
    FeatureConfiguration entity = id.getEntity();
    validateSoftEntityExists("FeatureConfigurationName", 1, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getMeterTypeChar() {
    String idValue = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("MeterTypeChar", 2, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain AdjustmentType }. 
  * 
  */
  public final AdjustmentType getAdjForMeterEqpAmt() {
    // Slots 3 and 4 both hold adjustment types. The subclass uses slot 3 for the equipment amount
    // and slot 4 for the installation amount.
    String idValue = getSoftParameter(3);
    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
    AdjustmentType entity = id.getEntity();
    validateSoftEntityExists("AdjForMeterEqpAmt", 3, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain AdjustmentType }. 
  * 
  */
  public final AdjustmentType getAdjForMeterInstallation() {
    String idValue = getSoftParameter(4);
    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
    AdjustmentType entity = id.getEntity();
    validateSoftEntityExists("AdjForMeterInstallation", 4, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getConsumerMeterChar() {
    String idValue = getSoftParameter(5);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("ConsumerMeterChar", 5, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getEstablishmentSAType() {
    // String parameters are only checked for null. A blank but non-null value passes, so callers
    // trim before use.
    String string = getSoftParameter(6);
    if (string == null) {
      reportRequiredParameter("EstablishmentSAType", 6);
    }
    return string;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getCTEquipment() {
    String idValue = getSoftParameter(7);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("CTEquipment", 7, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getPTEquipment() {
    String idValue = getSoftParameter(8);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("PTEquipment", 8, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getMCBCostCharType() {
    String idValue = getSoftParameter(9);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("MCBCostCharType", 9, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getLTCTCharType() {
    String idValue = getSoftParameter(10);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("LTCTCharType", 10, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getMeterBoxCharType() {
    String idValue = getSoftParameter(11);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("MeterBoxCharType", 11, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getMasterSATypeChar() {
    String idValue = getSoftParameter(12);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("MasterSATypeChar", 12, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type {@linkplain BillFactor }. 
  * 
  */
  public final BillFactor getMeterRentBillFactor() {
    // Slot 13 is the bill factor under which the computed meter rent is posted as a contract
    // value.
    String idValue = getSoftParameter(13);
    BillFactor_Id id = new BillFactor_Id(idValue);
    BillFactor entity = id.getEntity();
    validateSoftEntityExists("MeterRentBillFactor", 13, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getEstablishmentSAEnergy() {
    String string = getSoftParameter(14);
    if (string == null) {
      reportRequiredParameter("EstablishmentSAEnergy", 14);
    }
    return string;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getCaseStatusNECharges() {
    String string = getSoftParameter(15);
    if (string == null) {
      reportRequiredParameter("CaseStatusNECharges", 15);
    }
    return string;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getCaseStatusEnergyCharges() {
    String string = getSoftParameter(16);
    if (string == null) {
      reportRequiredParameter("CaseStatusEnergyCharges", 16);
    }
    return string;
  }


/**
  * This method validates all the parameter. 
  * 
  */
  protected final void validateParameterTypes() {
    // Every getter is called in slot order 0 to 16 so each runs its own check. The returned values
    // are discarded.
    getTypeOfConnection();
    getFeatureConfigurationName();
    getMeterTypeChar();
    getAdjForMeterEqpAmt();
    getAdjForMeterInstallation();
    getConsumerMeterChar();
    getEstablishmentSAType();
    getCTEquipment();
    getPTEquipment();
    getMCBCostCharType();
    getLTCTCharType();
    getMeterBoxCharType();
    getMasterSATypeChar();
    getMeterRentBillFactor();
    getEstablishmentSAEnergy();
    getCaseStatusNECharges();
    getCaseStatusEnergyCharges();
  }

}
