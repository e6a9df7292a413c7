package com.norritec.cm.domain.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for GisPreKno. The final framework callbacks cast their arguments to the
 * GisPreKno types and forward to typed hooks. Those hooks do nothing by default, so subclasses add
 * behaviour by overriding the typed versions.
 */
abstract class cmGisPreKnoMo_Gen extends EntityPageMaintenance<GisPreKno> {
    /**
     * Field names used by the page. KNO appears both as a header field and as a row field.
     */
    public interface STRUCTURE {
        public static interface HEADER {
            static final StringHeaderField KNO = new StringHeaderField("KNO");
        }

        static final StringRowField BOOKNO = new StringRowField("BOOKNO");
        static final StringRowField SP_ID = new StringRowField("SP_ID");
        static final StringRowField REMARK = new StringRowField("REMARK");
        static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
        static final StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");
        static final StringRowField DIVISIONCODE = new StringRowField("DIVISIONCODE");
        static final StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");
        static final StringRowField FEEDERCODE = new StringRowField("FEEDERCODE");
        static final StringRowField GROUPCODE = new StringRowField("GROUPCODE");
        static final StringRowField STATUS = new StringRowField("STATUS");
        static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
        static final StringRowField ACTION = new StringRowField("ACTION");
        static final StringRowField SCNO = new StringRowField("SCNO");
        static final StringRowField DTNUMBER = new StringRowField("DTNUMBER");
        static final StringRowField DTRNAME = new StringRowField("DTRNAME");
        static final StringRowField POLENUMBER = new StringRowField("POLENUMBER");
        static final StringRowField BUILDINGID = new StringRowField("BUILDINGID");
        static final StringRowField CINNUMBER = new StringRowField("CINNUMBER");
        /**
         * MIGRATIONDATE is the only date field; all the others are strings.
         */
        static final DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");
        static final StringRowField KNO = new StringRowField("KNO");
    }

    /**
     * Empty, so this page supplies no default values.
     */
    public interface DEFAULTS {
    }

    /**
     * Final, so subclasses cannot skip the cast. A source entity that is not a GisPreKno fails
     * here with ClassCastException.
     */
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        this.afterReadRoot(targetElement, ((GisPreKno) sourceEntity));

    }

    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
            BusinessEntity originalEntity) {
        // The DTO must be a GisPreKno_DTO and the entity a GisPreKno, or the casts throw
        // ClassCastException.
        this.beforeChangeRoot(sourceElement, ((GisPreKno_DTO) newDTO),
                ((GisPreKno) originalEntity));

    }

    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        this.afterChangeRoot(sourceElement, ((GisPreKno) targetEntity));

    }

    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        this.beforeAddRoot(sourceElement, ((GisPreKno_DTO) newDTO));

    }

    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        this.afterAddRoot(sourceElement, ((GisPreKno) newEntity));

    }

    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        this.aboutToDeleteRoot(sourceElement, ((GisPreKno) targetEntity));

    }

    protected final GisPreKno copyEntityRoot(GisPreKno originalGisPreKno,
            Map<String, Object> newIdFields, EntityId<? super GisPreKno> newId,
            DataElementDefinition childDefinition) {
        // newId must be a GisPreKno_Id; any other EntityId type fails the cast here.
        return this.copyEntityRoot(originalGisPreKno, newIdFields,
                ((com.norritec.cm.domain.batch.GisPreKno_Id) newId), childDefinition);
    }

    /**
     * Invoked after the root entity is read from the database.
     * 
     * @param sourceGisPreKno
     *          The root entity read from the database.
     * @param targetElement
     *          The target element.
     */
    protected void afterReadRoot(DataElement targetElement, GisPreKno sourceGisPreKno) {
    }

    /**
     * Invoked before the root entity is changed in the database.
     * 
     * @param sourceElement
     *          The source element.
     * @param originalGisPreKno
     *          The root entity before it is changed.
     * @param newDTO
     *          The proposed root entity as a DTO.
     */
    protected void beforeChangeRoot(DataElement sourceElement, GisPreKno_DTO newDTO,
            GisPreKno originalGisPreKno) {
    }

    /**
     * Invoked after the root entity is changed in the database.
     * 
     * @param targetGisPreKno
     *          The root entity in the database, after the update.
     * @param sourceElement
     *          The source element.
     */
    protected void afterChangeRoot(DataElement sourceElement, GisPreKno targetGisPreKno) {
    }

    /**
     * Invoked before the root entity is added to the database.
     * 
     * @param sourceElement
     *          The source element.
     * @param newDTO
     *          The root entity to add, as a DTO.
     */
    protected void beforeAddRoot(DataElement sourceElement, GisPreKno_DTO newDTO) {
    }

    /**
     * Invoked after the root entity is added to the database.
     * 
     * @param newGisPreKno
     *          The root entity after it is added to the database.
     * @param sourceElement
     *          The source element.
     */
    protected void afterAddRoot(DataElement sourceElement, GisPreKno newGisPreKno) {
    }

    /**
     * Invoked about delete of the root entity.
     * 
     * @param targetGisPreKno
     *          The root entity to delete.
     * @param sourceElement
     *          The source element.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, GisPreKno targetGisPreKno) {
    }

    /**
     * Copies a business entity.
     * 
     * @param newId
     *          The <code>EntityId<code> of the new entity.
     * @param originalGisPreKno
     *          The original business entity to copy.
     * @param childDefinition
     *          The <code>DataElementDefinition</code> object for the child entity being copied. null if
     *          the root entity is being copied.
     * @param newIdFields
     *          A map of Name-value pairs for any id fields whose value will be changed.
     */
    protected GisPreKno copyEntityRoot(GisPreKno originalGisPreKno,
            Map<String, Object> newIdFields, GisPreKno_Id newId,
            DataElementDefinition childDefinition) {
        // Default copy delegates to the framework's generic entity copy, passing the new id and
        // the map of id fields to change.
        return (GisPreKno) this.privateCopyEntity(originalGisPreKno, newIdFields, newId, childDefinition);
    }
}
