/*
 * Adapts the generic root lifecycle callbacks of EntityPageMaintenance to online payment types.
 * Each final callback casts its BusinessEntity, DTO or id to the online payment type and forwards
 * to a same-named typed overload. The typed overloads do nothing, except copyEntityRoot, which
 * copies through the inherited privateCopyEntity. STRUCTURE and its nested HEADER name the fields
 * of the maintenance data structures: one row field per table column, plus the ONLINE_PAY_ID key.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

@SuppressWarnings({ "unchecked", "unused" })
abstract class CmOnlinePaymentMaintenance_Gen extends EntityPageMaintenance<CmOnlinePayment> {

    // Final, so subclasses cannot replace the untyped entry point; the cast makes Java choose the
    // CmOnlinePayment overload below rather than calling this method again, and a root of any
    // other type throws ClassCastException here.
    protected final void afterReadRoot(DataElement rootElement, BusinessEntity rootBO) {
        afterReadRoot(rootElement, (CmOnlinePayment) rootBO);
    }

    // Gets the incoming DTO and the existing entity together, and casts both before the typed
    // overload runs.
    protected final void beforeChangeRoot(DataElement rootElement, DataTransferObject rootDTO, BusinessEntity rootBO) {
        beforeChangeRoot(rootElement, (CmOnlinePayment_DTO)rootDTO, (CmOnlinePayment) rootBO);
    }

    protected final void afterChangeRoot(DataElement rootElement, BusinessEntity rootBO) {
        afterChangeRoot(rootElement, (CmOnlinePayment) rootBO);
    }

    // Unlike the other hooks it receives no entity, only the DTO being added.
    protected final void beforeAddRoot(DataElement rootElement, DataTransferObject rootDTO) {
        beforeAddRoot(rootElement, (CmOnlinePayment_DTO)rootDTO);
    }

    protected final void afterAddRoot(DataElement rootElement, BusinessEntity rootBO) {
        afterAddRoot(rootElement, (CmOnlinePayment) rootBO);
    }

    protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity rootBO) {
        aboutToDeleteRoot(rootElement, (CmOnlinePayment) rootBO);
    }

    // Accepts any EntityId whose bound admits CmOnlinePayment, but after the cast only a
    // CmOnlinePayment_Id gets through without a ClassCastException.
    protected final CmOnlinePayment copyEntityRoot(CmOnlinePayment original, Map<String, Object> nameValues, 
            EntityId<? super CmOnlinePayment> newId, DataElementDefinition entityDataElementDefinition) {
        return copyEntityRoot(original, nameValues, (CmOnlinePayment_Id)newId, 
            entityDataElementDefinition);
    }

    // The typed hooks from here on are empty, so a step that is not overridden adds no behaviour;
    // CmOnlinePaymentMaintenance, the concrete subclass, overrides none of them.
    protected void afterReadRoot(final DataElement rootElement, final CmOnlinePayment rootBO) {
    }

    protected void beforeChangeRoot(DataElement rootElement, CmOnlinePayment_DTO rootDTO, CmOnlinePayment rootBO) {
    }

    protected void afterChangeRoot(final DataElement rootElement, final CmOnlinePayment rootBO) {
    }

    protected void beforeAddRoot(DataElement rootElement, CmOnlinePayment_DTO rootDTO) {
    }

    protected void afterAddRoot(final DataElement rootElement, final CmOnlinePayment rootBO) {
    }

    protected void aboutToDeleteRoot(final DataElement rootElement, final CmOnlinePayment rootBO) {
    }

    // The one typed hook with a body: it passes the original, the name/value map, the new id and
    // the data element definition to the inherited privateCopyEntity, then casts the result back
    // to CmOnlinePayment.
    protected CmOnlinePayment copyEntityRoot(CmOnlinePayment original, Map<String, Object> nameValues, CmOnlinePayment_Id newId, 
            DataElementDefinition entityDataElementDefinition) {
        return (CmOnlinePayment) privateCopyEntity(original, nameValues, newId, entityDataElementDefinition);
    }


    /**
     * Field constants for the data structures of the CmOnlinePayment entity.
     * Throughout this class STRUCTURE.{property name} can be used to obtain the field for a property name.
     */
    public static interface STRUCTURE {
        /**
         * Row fields use the column names from EntityProperties, not the Java property names; for
         * example, the name property appears as NAME1 and accountId as ACCT_ID.
         */
        public static final DateRowField ACCOUNTING_DT = 
            new DateRowField(
                "ACCOUNTING_DT");

        public static final StringRowField ACCT_ID = 
            new StringRowField(
                "ACCT_ID");

        public static final StringRowField CHECK_NBR = 
            new StringRowField(
                "CHECK_NBR");

        public static final DateTimeRowField CRE_DTTM = 
            new DateTimeRowField(
                "CRE_DTTM");

        public static final StringRowField DEP_CTL_ID = 
            new StringRowField(
                "DEP_CTL_ID");

        public static final StringRowField EXCP_MSG = 
            new StringRowField(
                "EXCP_MSG");

        public static final StringRowField EXT_BATCH_ID = 
            new StringRowField(
                "EXT_BATCH_ID");

        public static final StringRowField EXT_REFERENCE_ID = 
            new StringRowField(
                "EXT_REFERENCE_ID");

        public static final StringRowField EXT_SOURCE_ID = 
            new StringRowField(
                "EXT_SOURCE_ID");

        public static final StringRowField EXT_TRANSMIT_ID = 
            new StringRowField(
                "EXT_TRANSMIT_ID");

        public static final StringRowField MICR_ID = 
            new StringRowField(
                "MICR_ID");

        public static final StringRowField NAME1 = 
            new StringRowField(
                "NAME1");

        /**
         * The key column, which has no entry of its own among the EntityProperties columns;
         * CmOnlinePayment_Id.getFieldName returns the same text.
         */
        public static final StringRowField ONLINE_PAY_ID = 
            new StringRowField(
                "ONLINE_PAY_ID");

        /**
         * The only money row field, matching the MoneyProperty paymentAmount.
         */
        public static final MoneyRowField PAY_AMT = 
            new MoneyRowField(
                "PAY_AMT");

        public static final StringRowField PAY_ID = 
            new StringRowField(
                "PAY_ID");

        public static final StringRowField REMARKS = 
            new StringRowField(
                "REMARKS");

        public static final StringRowField STATUS_FLG = 
            new StringRowField(
                "STATUS_FLG");

        public static final StringRowField TENDER_TYPE_CD = 
            new StringRowField(
                "TENDER_TYPE_CD");

        public static final StringRowField TNDR_CTL_ID = 
            new StringRowField(
                "TNDR_CTL_ID");

        public static final DateTimeRowField TRANSMIT_DTTM = 
            new DateTimeRowField(
                "TRANSMIT_DTTM");


        /**
         * A header-level field for the key alone; it is a separate constant from the STRUCTURE row
         * field ONLINE_PAY_ID, though both carry the same text.
         */
        public static interface HEADER {
            public static final StringHeaderField ONLINE_PAY_ID = 
                new StringHeaderField(
                    "ONLINE_PAY_ID");
        }
    }

    // No default values are declared for this entity.
    public static interface DEFAULTS {
    }
}
