package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.PrePayStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * This is a generated class for CmPrepaidPayment's page.
 */
abstract class CmPrepaidPaymentMaintenance_Gen extends EntityPageMaintenance<CmPrepaidPayment> {
    
  /**
  * <p>Structure Field Constants</p>
  */
    public interface STRUCTURE {
        /**
        * ACCT_ID - Account
        */
        public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
        /**
        * ACTIVATION_DTTM - Activation Date and Time
        */
        public static final DateTimeRowField ACTIVATION_DTTM = new DateTimeRowField("ACTIVATION_DTTM");
        /**
        * AGENT_ID - Agent ID
        */
        public static final StringRowField AGENT_ID = new StringRowField("AGENT_ID");
        /**
        * BANK_NAME - Bank Name
        */
        public static final StringRowField BANK_NAME = new StringRowField("BANK_NAME");
        /**
        * CHEQUE_DT - Cheque date
        */
        public static final DateRowField CHEQUE_DT = new DateRowField("CHEQUE_DT");
        /**
        * CHEQUE_NO - Cheque Number
        */
        public static final StringRowField CHEQUE_NO = new StringRowField("CHEQUE_NO");
        /**
        * CONFIG_PAR_ID - Configuration Parameter ID
        */
        public static final BigIntegerRowField CONFIG_PAR_ID = new BigIntegerRowField("CONFIG_PAR_ID");
        /**
        * CON_PERIOD - Consumption period
        */
        public static final BigIntegerRowField CON_PERIOD = new BigIntegerRowField("CON_PERIOD");
        /**
        * CON_TERM - Consumption term
        */
        public static final BigIntegerRowField CON_TERM = new BigIntegerRowField("CON_TERM");
        /**
        * CON_TYPE - Consumer tariff Type
        */
        public static final BigIntegerRowField CON_TYPE = new BigIntegerRowField("CON_TYPE");
        /**
        * CREDIT_LEFT - Credit Left
        */
        public static final BigIntegerRowField CREDIT_LEFT = new BigIntegerRowField("CREDIT_LEFT");
        /**
        * ECL_VAL
        */
        public static final BigIntegerRowField ECL_VAL = new BigIntegerRowField("ECL_VAL");
        /**
        * ED - Energy Debt
        */
        public static final BigIntegerRowField ED = new BigIntegerRowField("ED");
        /**
        * ED_ON_DEBT - Energy Debt On Debt
        */
        public static final BigIntegerRowField ED_ON_DEBT = new BigIntegerRowField("ED_ON_DEBT");
        /**
        * ENC_SERVER_TRANS_NO - ENC Server Trans No
        */
        public static final StringRowField ENC_SERVER_TRANS_NO = new StringRowField("ENC_SERVER_TRANS_NO");
        /**
        * ERROR_DESCR - Error Description
        */
        public static final StringRowField ERROR_DESCR = new StringRowField("ERROR_DESCR");
        /**
        * FIRST_NAME - First Name
        */
        public static final StringRowField FIRST_NAME = new StringRowField("FIRST_NAME");
        /**
        * FREE_VEND_AMT - Free Vending Allowed 
        */
        public static final BigIntegerRowField FREE_VEND_AMT = new BigIntegerRowField("FREE_VEND_AMT");
        /**
        * LAST_NAME - Last Name
        */
        public static final StringRowField LAST_NAME = new StringRowField("LAST_NAME");
        /**
        * LOGIN_ID - Login ID
        */
        public static final StringRowField LOGIN_ID = new StringRowField("LOGIN_ID");
        /**
        * MAX_LOAD_LIMIT - Maximum Load Limit
        */
        public static final BigIntegerRowField MAX_LOAD_LIMIT = new BigIntegerRowField("MAX_LOAD_LIMIT");
        /**
        * METER_CREDIT_AMT - METER Credit Amount
        */
        public static final BigIntegerRowField METER_CREDIT_AMT = new BigIntegerRowField("METER_CREDIT_AMT");
        /**
        * MICR_ID - MICR ID
        */
        public static final StringRowField MICR_ID = new StringRowField("MICR_ID");
        /**
        * MTR_BDG_NO - Meter (Badge) Number
        */
        public static final StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");
        /**
        * MTR_ID - Meter ID
        */
        public static final StringRowField MTR_ID = new StringRowField("MTR_ID");
        /**
        * NEW_TARIFF_ID - New Tariff ID
        */
        public static final BigIntegerRowField NEW_TARIFF_ID = new BigIntegerRowField("NEW_TARIFF_ID");
        /**
        * PREV_CHARGE_LEFT - Previous Charge Left
        */
        public static final BigIntegerRowField PREV_CHARGE_LEFT = new BigIntegerRowField("PREV_CHARGE_LEFT");
        /**
        * PREV_CHG_DEDUCTION - Previous Charge Deduction
        */
        public static final BigIntegerRowField PREV_CHG_DEDUCTION = new BigIntegerRowField("PREV_CHG_DEDUCTION");
        /**
        * PRE_PAY_AMOUNT - Pre Payment Amount
        */
        public static final BigIntegerRowField PRE_PAY_AMOUNT = new BigIntegerRowField("PRE_PAY_AMOUNT");
        /**
        * PRE_PAY_DTTM - Pre Payment Date
        */
        public static final DateRowField PRE_PAY_DTTM = new DateRowField("PRE_PAY_DTTM");
        /**
        * PRE_PAY_ID - Pre Payment ID
        */
        public static final StringRowField PRE_PAY_ID = new StringRowField("PRE_PAY_ID");
        /**
        * PRE_PAY_STATUS - Pre Pay Status
        */
        public static final LookupRowField<PrePayStatusLookup, PrePayStatusLookup> PRE_PAY_STATUS = new LookupRowField<PrePayStatusLookup, PrePayStatusLookup>("PRE_PAY_STATUS");
        /**
        * PRE_PAY_TYPE - Pre Payment Type
        */
        public static final StringRowField PRE_PAY_TYPE = new StringRowField("PRE_PAY_TYPE");
        /**
        * REASON_CODE - Reason Code
        */
        public static final StringRowField REASON_CODE = new StringRowField("REASON_CODE");
        /**
        * RSP_CODE - Response Code
        */
        public static final StringRowField RSP_CODE = new StringRowField("RSP_CODE");
        /**
        * TARIFF_CODE - Tariff Code
        */
        public static final StringRowField TARIFF_CODE = new StringRowField("TARIFF_CODE");
        /**
        * TAR_CD_CHG_LMT - TARIFF Change Limit
        */
        public static final StringRowField TAR_CD_CHG_LMT = new StringRowField("TAR_CD_CHG_LMT");
        /**
        * TOKEN - Token
        */
        public static final StringRowField TOKEN = new StringRowField("TOKEN");

        /**
        * <p>Structure Header</p>
        */
        interface HEADER {
            /**
            * ENC_SERVER_TRANS_NO - ENC Server Trans No
            */
            public static final StringHeaderField ENC_SERVER_TRANS_NO = new StringHeaderField("ENC_SERVER_TRANS_NO");
        }
        /**
        * TRANS_STATUS - Transaction Status
        */
        public static final BigIntegerRowField TRANS_STATUS = new BigIntegerRowField("TRANS_STATUS");
        /**
        * TTL - TTL
        */
        public static final StringRowField TTL = new StringRowField("TTL");
    }

  /**
  * <p>Business Service Default Constants</p>
  */
    public interface DEFAULTS {}

  /**
  * <p>After read for the root entity of the associated business object.</p>
  *
  * @param targetElement The data element that contains the root entity.
  * @param sourceEntity The root entity of the BO.
  */
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        // The cast makes Java pick the typed overload below. Without it, the call would resolve
        // back to this method and recurse until the stack overflows. A source entity that is not a
        // CmPrepaidPayment fails here with ClassCastException. Subclasses override the typed hook,
        // since this bridge is final.
        this.afterReadRoot(targetElement, (CmPrepaidPayment) sourceEntity);
    }

  /**
  * <p>Before any change for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newDTO The new value DTO.
  * @param originalEntity The original entity.
  */
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        // Both casts are needed to select the typed overload. If either argument keeps its general
        // type, only this method applies and the call recurses into itself. The new values arrive
        // as a DTO while the stored entity is still the original, so the hook can compare old and
        // new.
        this.beforeChangeRoot(sourceElement, (CmPrepaidPayment_DTO) newDTO, (CmPrepaidPayment) originalEntity);
    }

  /**
  * <p>After any change for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param targetEntity The target entity.
  */
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // The cast to CmPrepaidPayment routes the call to the typed hook rather than back into
        // this method. The typed hook runs after the change has been applied to the entity, and it
        // does nothing unless a subclass overrides it.
        this.afterChangeRoot(sourceElement, (CmPrepaidPayment) targetEntity);
    }

  /**
  * <p>Before any add for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newDTO The DTO that contains the root entity's data.
  */
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        // An add has no entity yet, so only the DTO is cast and passed on. Casting it to
        // CmPrepaidPayment_DTO is what selects the typed overload. Any other DTO type throws
        // ClassCastException before the hook runs.
        this.beforeAddRoot(sourceElement, (CmPrepaidPayment_DTO) newDTO);
    }

  /**
  * <p>After any add for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newEntity The newly created entity.
  */
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        // The entity now exists, so the typed hook receives the created CmPrepaidPayment rather
        // than the DTO. The cast selects that overload; without it this method would call itself.
        this.afterAddRoot(sourceElement, (CmPrepaidPayment) newEntity);
    }

  /**
  * <p>This method can be used to run some logic before deleting the entity.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param targetEntity The target entity. This is the entity that will be removed.
  */
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // The hook runs while the entity still exists, so a subclass can read or veto it before
        // removal. The cast routes the call to the typed overload instead of recursing.
        this.aboutToDeleteRoot(sourceElement, (CmPrepaidPayment) targetEntity);
    }

  /**
  * <p>Copies the root entity (and its children) under a new id.</p>
  *
  * @param original The entity that is being copied.
  * @param newIdFields A map containing the fields that are being changed/assigned during the copy process.
  * @param newId The newly created id instance.
  * @param childDefinition The data element that represents the children to copy.
  *
  * @return The new entity.
  */
    @Override
    protected final CmPrepaidPayment copyEntityRoot(CmPrepaidPayment original, Map<String, Object> newIdFields, EntityId<? super CmPrepaidPayment> newId, DataElementDefinition childDefinition) {
        // Casting the id to CmPrepaidPayment_Id selects the typed copy below; the wildcard-typed
        // id alone would match only this method again. An id of another entity type fails here
        // with ClassCastException.
        return this.copyEntityRoot(original, newIdFields, (CmPrepaidPayment_Id) newId, childDefinition);
    }

  /**
  * <p>After read for the root entity of the associated business object.</p>
  *
  * @param targetElement The data element that contains the root entity.
  * @param sourceCmPrepaidPayment The root entity of the BO.
  */
    protected void afterReadRoot(DataElement targetElement, CmPrepaidPayment sourceCmPrepaidPayment) {}

  /**
  * <p>Before any change for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newDTO The new value DTO.
  * @param originalCmPrepaidPayment The original entity.
  */
    protected void beforeChangeRoot(DataElement sourceElement, CmPrepaidPayment_DTO newDTO, CmPrepaidPayment originalCmPrepaidPayment) {}

  /**
  * <p>After any change for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param targetCmPrepaidPayment The target entity.
  */
    protected void afterChangeRoot(DataElement sourceElement, CmPrepaidPayment targetCmPrepaidPayment) {}

  /**
  * <p>Before any add for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newDTO The DTO that contains the root entity's data.
  */
    protected void beforeAddRoot(DataElement sourceElement, CmPrepaidPayment_DTO newDTO) {}

  /**
  * <p>After any add for the root entity of the associated business object.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param newCmPrepaidPayment The newly created entity.
  */
    protected void afterAddRoot(DataElement sourceElement, CmPrepaidPayment newCmPrepaidPayment) {}

  /**
  * <p>This method can be used to run some logic before deleting the entity.</p>
  *
  * @param sourceElement The data element used as the source of data.
  * @param targetCmPrepaidPayment The target entity. This is the entity that will be removed.
  */
    protected void aboutToDeleteRoot(DataElement sourceElement, CmPrepaidPayment targetCmPrepaidPayment) {}

  /**
  * <p>Copies the root entity (and its children) under a new id.</p>
  *
  * @param originalCmPrepaidPayment The entity that is being copied.
  * @param newIdFields A map containing the fields that are being changed/assigned during the copy process.
  * @param newId The newly created id instance.
  * @param childDefinition The data element that represents the children to copy.
  *
  * @return The new entity.
  */
    protected CmPrepaidPayment copyEntityRoot(CmPrepaidPayment originalCmPrepaidPayment, Map<String, Object> newIdFields, CmPrepaidPayment_Id newId, DataElementDefinition childDefinition) {
        // The default copy delegates to the framework's generic copy, passing the new id fields
        // and child definition unchanged. The cast restores the entity type; overriders that skip
        // this call must copy the children themselves.
        return (CmPrepaidPayment) this.privateCopyEntity(originalCmPrepaidPayment, newIdFields, newId, childDefinition);
    }
}
