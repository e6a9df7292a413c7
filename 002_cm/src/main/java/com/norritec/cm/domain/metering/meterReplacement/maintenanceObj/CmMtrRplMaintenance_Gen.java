/*
 * Typed hook layer over EntityPageMaintenance for CmMtrRpl pages. Each final override takes the
 * framework's generic types, casts the arguments to CmMtrRpl, CmMtrRpl_DTO or CmMtrRpl_Id, and
 * forwards them to a protected typed overload. Every overload is a no-op except copyEntityRoot,
 * which delegates to privateCopyEntity. A subclass changes behaviour by overriding only the typed
 * overloads. STRUCTURE names the header and row fields of the page, and DEFAULTS declares no
 * values.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmMtrRplMaintenance_Gen extends EntityPageMaintenance<com.norritec.cm.domain.metering.meterReplacement.maintenanceObj.CmMtrRpl> {
    /**
     * Field names of the page structure.
     */
    public interface STRUCTURE {
        /**
         * NEW_MTR_ID is a header field here and also appears as a row field below.
         */
        public interface HEADER {
            public static final StringHeaderField NEW_MTR_ID = new StringHeaderField("NEW_MTR_ID");
        }

        public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
        public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
        public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
        public static final StringRowField NEW_MTR_ID = new StringRowField("NEW_MTR_ID");
        public static final StringRowField OLD_MTR_ID = new StringRowField("OLD_MTR_ID");
        public static final StringRowField SDO_ID = new StringRowField("SDO_ID");
        public static final StringRowField USER_ID = new StringRowField("USER_ID");
    }

    public interface DEFAULTS {

    }

    /**
     * No-op by default; subclasses override it to adjust the page element after the root entity is
     * read.
     */
    protected void afterReadRoot(DataElement targetElement, CmMtrRpl sourceCmMtrRpl) {
    }

    /**
     * Final, so the cast cannot be bypassed; an entity of another type makes the cast throw
     * ClassCastException.
     */
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (CmMtrRpl) sourceEntity);
    }

    /**
     * Receives both the incoming DTO and the unchanged entity, so an override can compare them
     * before the change is applied.
     */
    protected void beforeChangeRoot(DataElement sourceElement, CmMtrRpl_DTO newDTO, CmMtrRpl originalCmMtrRpl) {
    }

    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (CmMtrRpl_DTO) newDTO, (CmMtrRpl) originalEntity);
    }

    protected void afterChangeRoot(DataElement sourceElement, CmMtrRpl targetCmMtrRpl) {
    }

    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (CmMtrRpl) targetEntity);
    }

    /**
     * Runs before a new root is added, and sees only the DTO because no entity exists yet.
     */
    protected void beforeAddRoot(DataElement sourceElement, CmMtrRpl_DTO newDTO) {
    }

    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (CmMtrRpl_DTO) newDTO);
    }

    protected void afterAddRoot(DataElement sourceElement, CmMtrRpl newCmMtrRpl) {
    }

    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (CmMtrRpl) newEntity);
    }

    /**
     * Runs before the root entity is deleted, giving an override a last look at it.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, CmMtrRpl targetCmMtrRpl) {
    }

    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (CmMtrRpl) targetEntity);
    }

    /**
     * Default copy delegates to privateCopyEntity, passing the new id fields, the id and the child
     * definition through unchanged.
     */
    protected CmMtrRpl copyEntityRoot(CmMtrRpl originalCmMtrRpl, Map<String, Object> newIdFields, CmMtrRpl_Id newId, DataElementDefinition childDefinition) {
        return (CmMtrRpl) privateCopyEntity(originalCmMtrRpl, newIdFields, newId, childDefinition);
    }

    /**
     * Narrows the generic id to CmMtrRpl_Id before forwarding; an id of another type throws
     * ClassCastException.
     */
    protected final CmMtrRpl copyEntityRoot(CmMtrRpl original, Map<String, Object> newIdFields, EntityId<? super CmMtrRpl> newId, DataElementDefinition childDefinition) {
        return copyEntityRoot(original, newIdFields, (CmMtrRpl_Id) newId, childDefinition);
    }
}
