package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

abstract class CmInitialBindersProcessMo_Gen extends EntityPageMaintenance<CmInitialBindersProcess> {

  /**
   * Contains string constants for the single, header and row structures associated to this maintenance object.
   */
  public static interface STRUCTURE {

    /**
     * These are row field names, not Java property names. STATUS holds aliasStatusDescr, OUTMSG_ID
     * holds outboundMessageId, BATCH_CD holds batchControl and PRECHK_ID holds prechkId.
     */
    public static final StringRowField BATCH_CD = new StringRowField("BATCH_CD");

    public static final StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

    /**
     * The only numeric row field. It is read as a BigInteger, the same type returned by
     * getBatchNumber.
     */
    public static final BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");

    public static final StringRowField BINDER_ID = new StringRowField("BINDER_ID");

    public static final StringRowField BINDER_INITIATOR = new StringRowField("BINDER_INITIATOR");

    /**
     * The only date-time row field, holding creationDateTime.
     */
    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final StringRowField OPT_VAL1 = new StringRowField("OPT_VAL1");

    public static final StringRowField OPT_VAL2 = new StringRowField("OPT_VAL2");

    public static final StringRowField OPT_VAL3 = new StringRowField("OPT_VAL3");

    public static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");

    public static final StringRowField PRECHK_ID = new StringRowField("PRECHK_ID");

    /**
     * PROCESS_ID appears twice: once as a row field and once in HEADER below.
     */
    public static final StringRowField PROCESS_ID = new StringRowField("PROCESS_ID");

    public static final StringRowField STATUS = new StringRowField("STATUS");

    public static interface HEADER {

      /**
       * The header carries only the key; every other field is row-level.
       */
      public static final StringHeaderField PROCESS_ID = new StringHeaderField("PROCESS_ID");
    }
  }

  /**
   * Empty, so no default values are declared for this maintenance object.
   */
  public static interface DEFAULTS {
  }

  /**
   * Whenever this maintenance object reads into this entity.
   * 
   * @param targetElement The element being populated.
   * @param sourceEntity The entity from which data is being retrieved.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The framework calls this untyped hook, which casts and forwards to the typed overload.
    // Subclasses override the typed version instead. A source entity of another type fails here
    // with ClassCastException.
    afterReadRoot(targetElement, (CmInitialBindersProcess) sourceEntity);
  }

  /**
   * Whenever this maintenance object compares into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newDTO A DTO instance that presumably has been altered
   * @param originalEntity The entity prior to been altered.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    // Casts both arguments, so the DTO and the entity must both belong to this entity type.
    beforeChangeRoot(sourceElement, (CmInitialBindersProcess_DTO) newDTO, (CmInitialBindersProcess) originalEntity);
  }

  /**
   * Whenever this maintenance object compares into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param targetEntity The entity that was altered.
   */
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    // Same forwarding pattern: the untyped hook casts and calls the typed one, which is empty by
    // default.
    afterChangeRoot(sourceElement, (CmInitialBindersProcess) targetEntity);
  }

  /**
   * Whenever this maintenance object is about to add into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newDTO A new entity DTO which has not yet been populated.
   */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    // The DTO passed in has not been populated yet, so the typed hook sees defaults only.
    beforeAddRoot(sourceElement, (CmInitialBindersProcess_DTO) newDTO);
  }

  /**
   * Whenever this maintenance object has added data to this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newEntity The entity that was created by this maintenance object.
   */
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    // Runs after the entity exists, so the typed hook receives the created entity, not a DTO.
    afterAddRoot(sourceElement, (CmInitialBindersProcess) newEntity);
  }

  /**
   * Just before this maintenance object is about to delete this entity.
   * 
   * @param sourceElement The element being populated.
   * @param targetEntity The entity that will be deleted.
   */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    // Forwards before deletion. The typed hook is empty unless overridden.
    aboutToDeleteRoot(sourceElement, (CmInitialBindersProcess) targetEntity);
  }

  /**
   * Copies the supplied entity.
   * 
   * @param original The entity to be copied.
   * @param newIdFields A map of the primary key value(s) to use to override what is found in the specified
   *        <code>original</code> argument.
   * @param id The id of the copy.
   * @param childDefinition A child definition which will be processed after this root entity has been copied.
   * @return A copied instance of the original argument.
   */
  protected final CmInitialBindersProcess copyEntityRoot(CmInitialBindersProcess original, Map<String, Object> newIdFields, EntityId<? super CmInitialBindersProcess> id, DataElementDefinition childDefinition) {
    // The cast narrows the generic id. Any other EntityId subtype throws ClassCastException here.
    return copyEntityRoot(original, newIdFields, (CmInitialBindersProcess_Id) id, childDefinition);
  }

  /**
   * Whenever this maintenance object reads into this entity.
   * 
   * @param targetElement The element being populated.
   * @param sourceCmInitialBindersProcess The entity from which data is being retrieved.
   */
  protected void afterReadRoot(DataElement targetElement, CmInitialBindersProcess sourceCmInitialBindersProcess) {
  }

  /**
   * Whenever this maintenance object compares into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newDTO A DTO instance that presumably has been altered
   * @param originalCmInitialBindersProcess The entity prior to been altered.
   */
  protected void beforeChangeRoot(DataElement sourceElement, CmInitialBindersProcess_DTO newDTO, CmInitialBindersProcess originalCmInitialBindersProcess) {
  }

  /**
   * Whenever this maintenance object compares into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param targetCmInitialBindersProcess The entity that was altered.
   */
  protected void afterChangeRoot(DataElement sourceElement, CmInitialBindersProcess targetCmInitialBindersProcess) {
  }

  /**
   * Whenever this maintenance object is about to add into this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newDTO A new entity DTO which has not yet been populated.
   */
  protected void beforeAddRoot(DataElement sourceElement, CmInitialBindersProcess_DTO newDTO) {
  }

  /**
   * Whenever this maintenance object has added data to this entity.
   * 
   * @param sourceElement The element being populated.
   * @param newCmInitialBindersProcess The entity that was created by this maintenance object.
   */
  protected void afterAddRoot(DataElement sourceElement, CmInitialBindersProcess newCmInitialBindersProcess) {
  }

  /**
   * Just before this maintenance object is about to delete this entity.
   * 
   * @param sourceElement The element being populated.
   * @param targetCmInitialBindersProcess The entity that will be deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, CmInitialBindersProcess targetCmInitialBindersProcess) {
  }

  /**
   * Copies the supplied entity.
   * 
   * @param originalCmInitialBindersProcess The entity to be copied.
   * @param newIdFields A map of the primary key value(s) to use to override what is found in the specified
   *        <code>original</code> argument.
   * @param newId The id of the copy.
   * @param childDefinition A child definition which will be processed after this root entity has been copied.
   * @return A copied instance of the original argument.
   */
  protected CmInitialBindersProcess copyEntityRoot(CmInitialBindersProcess originalCmInitialBindersProcess, Map<String, Object> newIdFields, CmInitialBindersProcess_Id newId, DataElementDefinition childDefinition) {
    // By default, copying goes through the framework and the result is cast back to this entity's
    // interface.
    return (CmInitialBindersProcess) privateCopyEntity(originalCmInitialBindersProcess, newIdFields, newId, childDefinition);
  }
}
