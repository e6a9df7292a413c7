/*
 * Reads the nineteen soft parameters, indexes 0 to 18. Three SA type codes are kept as strings,
 * nine characteristic types are resolved to entities, and seven adjustment types are resolved to
 * entities. The Javadoc puts fee characteristics at 3–9 and fee adjustment types at 10–16 in the
 * same order, so index n lines up with n+7, for example 3 with 10. The meter security and ACD fee
 * characteristics follow at 17 and 18. validateParameterTypes calls every getter so that each
 * missing required value and each unknown entity id is reported.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Leaves invoke and the other interface methods to a subclass. This class adds only parameter
 * getters and their validation.
 */
public abstract class CmCreateAdjustmentforNewConnection_Gen extends AbstractAlgorithmComponent implements
		CmCreateAdjustmentforNewConnection {
  
    /**
     * Provide the SA Type for the ACD creation based on the account
     */
    public final String getNoNenergySATypeACD() {
        // Returned as stored, without trimming, like the strings at indexes 1 and 2.
        String result = getSoftParameter(0);
        
        if (result == null) {
            reportRequiredParameter("noNenergySATypeACD", 0);
        }
        
        
        return result;
    }

    /**
     * For the meter security adjustment , corresponding SA Type
     */
    public final String getMeterSecuritySAType() {
        String result = getSoftParameter(1);
        
        if (result == null) {
            reportRequiredParameter("meterSecuritySAType", 1);
        }
        
        
        return result;
    }

    /**
     * Service agreement type for which the adjustment will be posted
     */
    public final String getSaTypeCd() {
        // Index 2 is the last string parameter. None of the three is checked against any entity.
        String result = getSoftParameter(2);
        
        if (result == null) {
            reportRequiredParameter("saTypeCd", 2);
        }
        
        
        return result;
    }
    /**
     * Characteristic - New Connection Processing Fee
     */
    
    public final CharacteristicType getNCPfChar() {    
    	
        // Required entity parameter: an id is built even from an unset value, and the entity
        // found, if any, goes to validateSoftEntityExists under name and index 3. Indexes 5–8, 10,
        // 12–15, 17 and 18 follow the same pattern.
        String idValue = getSoftParameter(3);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCPfChar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCPfChar", 3, (EntityId) id, nCPfChar);

        return nCPfChar;
    }

    /**
     * Characteristic - New Connection Application Fee
     */
    
    public final CharacteristicType getNCAfCHar() {    
    	
        String idValue = getSoftParameter(4);    
        // Optional: an unset index 4 returns null at once and skips lookup and validation, so
        // callers must allow a null characteristic. A set but unknown id is still validated.
        if(idValue == null){
        	return null;
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCAfCHar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCAfCHar", 4, (EntityId) id, nCAfCHar);

        return nCAfCHar;
    }

    /**
     * Characteristic - New Connection Meter Installation
     */
    
    public final CharacteristicType getNCMiChar() {    
    	
        String idValue = getSoftParameter(5);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCMiChar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCMiChar", 5, (EntityId) id, nCMiChar);

        return nCMiChar;
    }

    /**
     * Characteristic - New Connection Equipment
     */
    
    public final CharacteristicType getNCEqCHar() {    
    	
        String idValue = getSoftParameter(6);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCEqCHar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCEqCHar", 6, (EntityId) id, nCEqCHar);

        return nCEqCHar;
    }
    /**
     * Characteristic -  New Connection Service Connection Change
     */
    
    public final CharacteristicType getNCScChar() {    
    	
        String idValue = getSoftParameter(7);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCScChar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCScChar", 7, (EntityId) id, nCScChar);

        return nCScChar;
    }
    /**
     * Characteristic - New Connection Meter Test
     */
    
    public final CharacteristicType getNCMtCHar() {    
    	
        String idValue = getSoftParameter(8);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCMtCHar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCMtCHar", 8, (EntityId) id, nCMtCHar);

        return nCMtCHar;
    }
    /**
     * Characteristic - New Connection Development Charge
     */
    
    public final CharacteristicType getNCDvCHar() {    
    	
        String idValue = getSoftParameter(9);    
        // Optional like index 4: when unset it returns null without validation.
        if(idValue == null){
        	return null;
        }
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType nCDvCHar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("nCDvCHar", 9, (EntityId) id, nCDvCHar);

        return nCDvCHar;
    }
    /**
     * Processing Fee Adjustment Posting
     */
    
    public final AdjustmentType getProcessFeeAdj() {    
    	
        // Required, unlike 11 and 16, and aligned by the Javadoc with characteristic index 3.
        String idValue = getSoftParameter(10);        
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType processFeeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("processFeeAdj", 10, (EntityId) id, processFeeAdj);

        return processFeeAdj;
    }
    /**
     * Application Fee Adjustment Posting
     */
    
    public final AdjustmentType getApplicationFeeAdj() {    
    	
        String idValue = getSoftParameter(11);   
        // Optional, matching characteristic index 4, so an unset value gives null here as well.
        if(idValue == null){
        	return null;
        }
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType applicationFeeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("applicationFeeAdj", 11, (EntityId) id, applicationFeeAdj);

        return applicationFeeAdj;
    }
    /**
     * Meter Installation Fee Adjustment Posting
     */
    
    public final AdjustmentType getMeterInstallFeeAdj() {    
    	
        // Aligned with characteristic index 5. Indexes 13 to 15 follow with characteristics 6 to
        // 8.
        String idValue = getSoftParameter(12);        
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType meterInstallFeeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("meterInstallFeeAdj", 12, (EntityId) id, meterInstallFeeAdj);

        return meterInstallFeeAdj;
    }
    /**
     * Meter Equipment Fee Adjustment Posting
     */
    
    public final AdjustmentType getMeterEquipFeeAdj() {    
    	
        String idValue = getSoftParameter(13);        
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType meterEquipFeeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("meterEquipFeeAdj", 13, (EntityId) id, meterEquipFeeAdj);

        return meterEquipFeeAdj;
    }
    /**
     * Service Connection Change Fee Adjustment Posting
     */
    
    public final AdjustmentType getSerConChgAdj() {    
    	
        String idValue = getSoftParameter(14);        
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType serConChgAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("serConChgAdj", 14, (EntityId) id, serConChgAdj);

        return serConChgAdj;
    }
    /**
     * Meter Testing Adjustment Posting
     */
    
    public final AdjustmentType getMeterTestingFeeAdj() {    
    	
        String idValue = getSoftParameter(15);        
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType meterTestingFeeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("meterTestingFeeAdj", 15, (EntityId) id, meterTestingFeeAdj);

        return meterTestingFeeAdj;
    }
    /**
     * Development Charge FEE Adjustment Posting
     */
    
    public final AdjustmentType getDevelopChargeAdj() {    
    	
        String idValue = getSoftParameter(16);           
        // Optional, matching characteristic index 9.
        if(idValue == null){
        	return null;
        }
        AdjustmentType_Id id = new AdjustmentType_Id(idValue);
        AdjustmentType developChargeAdj = (AdjustmentType)id.getEntity();
        validateSoftEntityExists("developChargeAdj", 16, (EntityId) id, developChargeAdj);

        return developChargeAdj;
    }
    /**
     * Meter Security for Purpose of ACD Deposit Amount for Meter Security Adjustment
     */
    
    public final CharacteristicType getMeterSecurityChar() {    
    	
        // Indexes 17 and 18 have no adjustment type parameter of their own.
        String idValue = getSoftParameter(17);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType meterSecurityChar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("meterSecurityChar", 17, (EntityId) id, meterSecurityChar);

        return meterSecurityChar;
    }
    /**
     * Characteristic - ACD Fee
     */
    
    public final CharacteristicType getAcdFeeChar() {    
    	
        String idValue = getSoftParameter(18);        
        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType acdFeeChar = (CharacteristicType)id.getEntity();
        validateSoftEntityExists("acdFeeChar", 18, (EntityId) id, acdFeeChar);

        return acdFeeChar;
    }

  /**
   * Calls all nineteen getters in index order 0 to 18 and discards the results. The four optional
   * ones, 4, 9, 11 and 16, are checked only when they hold a value.
   */
  protected final void validateParameterTypes() {
    getNoNenergySATypeACD();
    getMeterSecuritySAType();
    getSaTypeCd();
    getNCPfChar();
    getNCAfCHar();
    getNCMiChar();
    getNCEqCHar();
    getNCScChar();
    getNCMtCHar();
    getNCDvCHar();
    getProcessFeeAdj();
    getApplicationFeeAdj();
    getMeterInstallFeeAdj();
    getMeterEquipFeeAdj();
    getSerConChgAdj();
    getMeterTestingFeeAdj();
    getDevelopChargeAdj();
    getMeterSecurityChar();
    getAcdFeeChar();
  }
}
