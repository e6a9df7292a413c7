package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

public interface CmInitialBindersProcess extends SimpleKeyedBusinessEntity<CmInitialBindersProcess>, SessionManagedEntity {

  /**
   * Shared holder with no referencing property, built through the private constructor below, so
   * its referencing property is null.
   */
  static final EntityProperties properties = new EntityProperties();

  /**
   * Property descriptors used to build change-handling conditions. Each one gives the Java name,
   * the space-padded table and column names of CM_INIT_BINDERS_PROCESS, an optional flag, and a
   * length and scale.
   */
  public static class EntityProperties extends PropertyHolder<CmInitialBindersProcess> {

    /**
     * Used when this entity is reached through another entity's property, so conditions are built
     * relative to that reference.
     */
    public EntityProperties(Property<CmInitialBindersProcess> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    /**
     * Must match the entity name returned by the DTO and by both id classes.
     */
    public String getEntityName() {
      return "cmInitialBindersProcess";
    }

    /**
     * Returns a copy, so callers cannot reorder or replace entries in the shared array.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty binderID
      = new StringProperty(new SinglePropertyStaticMetadata(this, "binderID", "CM_INIT_BINDERS_PROCESS       ", "BINDER_ID                     ", false, 10, 0));

    public final StringProperty prechkId
      = new StringProperty(new SinglePropertyStaticMetadata(this, "prechkId", "CM_INIT_BINDERS_PROCESS       ", "PRECHK_ID                     ", false, 12, 0));

    public final StringProperty outboundMessageId
      = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageId", "CM_INIT_BINDERS_PROCESS       ", "OUTMSG_ID                     ", false, 12, 0));

    public final StringProperty aliasStatusDescr
      = new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr", "CM_INIT_BINDERS_PROCESS       ", "STATUS                        ", false, 60, 0));

    public final DateTimeProperty creationDateTime
      = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_INIT_BINDERS_PROCESS       ", "CRE_DTTM                      ", false, 26, 0));

    public final StringProperty binberInitiator
      = new StringProperty(new SinglePropertyStaticMetadata(this, "binberInitiator", "CM_INIT_BINDERS_PROCESS       ", "BINDER_INITIATOR              ", false, 10, 0));

    public final StringProperty optVal1
      = new StringProperty(new SinglePropertyStaticMetadata(this, "optVal1", "CM_INIT_BINDERS_PROCESS       ", "OPT_VAL1                      ", false, 20, 0));

    public final StringProperty optVal2
      = new StringProperty(new SinglePropertyStaticMetadata(this, "optVal2", "CM_INIT_BINDERS_PROCESS       ", "OPT_VAL2                      ", false, 20, 0));

    public final StringProperty optVal3
      = new StringProperty(new SinglePropertyStaticMetadata(this, "optVal3", "CM_INIT_BINDERS_PROCESS       ", "OPT_VAL3                      ", false, 20, 0));

    public final StringProperty batchJobId
      = new StringProperty(new SinglePropertyStaticMetadata(this, "batchJobId", "CM_INIT_BINDERS_PROCESS       ", "BATCH_JOB_ID                  ", false, 14, 0));

    public final StringProperty batchControl
      = new StringProperty(new SinglePropertyStaticMetadata(this, "batchControl", "CM_INIT_BINDERS_PROCESS       ", "BATCH_CD                      ", false, 8, 0));

    public final IntegerProperty batchNumber
      = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber", "CM_INIT_BINDERS_PROCESS       ", "BATCH_NBR                     ", false, 10, 0));

    /**
     * The key column is PROCESS_ID, the same name reported by
     * CmInitialBindersProcess_Id.getFieldName.
     */
    public final IdProperty<CmInitialBindersProcess> id = new IdProperty(this, "CM_INIT_BINDERS_PROCESS       ", "PROCESS_ID  ", "CM  ");

    /**
     * Must stay after every property field. Java initializes instance fields in textual order, so
     * moving this line earlier would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = { binderID, prechkId, outboundMessageId, aliasStatusDescr, creationDateTime, binberInitiator, optVal1, optVal2, optVal3, batchJobId, batchControl, batchNumber, id };

    /**
     * A reference that also keeps its previous value, so wasChanged has something to compare
     * against.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Null until getOldValue is first called.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Returns the old value of this reference, creating it on first use.
       */
      public ReferencePropertyValue getOldValue() {
        // Built with the same holder, names and key flags as this reference, so both resolve to
        // the same column.
        if (oldValue == null) {
        	oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return oldValue;
      }

      public Condition wasChanged() {
        // True whenever the current value is not equal to the stored old value.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * @see PropertyValue#isOldVersion()
       */
      public boolean isOldVersion() {
        // This object always stands for the current value. The previous value is the separate
        // object returned by getOldValue.
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * A many-to-one value whose equality conditions accept either another reference or a typed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmInitialBindersProcess> {

      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads hand off to the same private comparison.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(CmInitialBindersProcess_Id id) {
        return privateEqualTo(id);
      }
    }
  }

  /**
   * Returns the value of the 'Process ID' field
   */
  public CmInitialBindersProcess_Id getId();

  /**
   * Returns the value of the 'Binder ID' field
   */
  public String getBinderID();

  /**
   * Returns the value of the 'Pre-Checkin' field
   */
  public String getPrechkId();

  /**
   * Returns the value of the 'Outbound Message' field
   */
  public String getOutboundMessageId();

  /**
   * Returns the value of the 'Status Description' field
   */
  public String getAliasStatusDescr();

  /**
   * Returns the value of the 'Creation Date Time' field
   */
  public DateTime getCreationDateTime();

  /**
   * Returns the value of the 'Binder Initiator' field
   */
  public String getBinberInitiator();

  /**
   * Returns the value of the 'Optional Value 1' field
   */
  public String getOptVal1();

  /**
   * Returns the value of the 'Optional Value 2' field
   */
  public String getOptVal2();

  /**
   * Returns the value of the 'Optional Value 3' field
   */
  public String getOptVal3();

  /**
   * Returns the value of the 'Batch Job' field
   */
  public String getBatchJobId();

  /**
   * Returns the value of the 'Batch Control' field
   */
  public String getBatchControl();

  /**
   * Returns the value of the 'Batch Number' field
   */
  public BigInteger getBatchNumber();

  /**
   * Returns a data transfer object (DTO) associated with this entity.
   */
  public CmInitialBindersProcess_DTO getDTO();
}
