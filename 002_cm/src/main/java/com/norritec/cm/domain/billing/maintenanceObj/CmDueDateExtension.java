/*
 * Contract for a versioned, session-managed due date extension entity kept in table CM_DUE_DT_EXT
 * and keyed by CmDueDateExtension_Id. Its getters expose status and type lookups, account, bill
 * and bill cycle, group, approver and creator text, day count, timestamps, due dates and a
 * rejection reason, and getDTO returns the values as a DTO. EntityProperties, reached through the
 * static properties field, describes each persisted column so that change-handling conditions can
 * refer to it. Its two nested classes let a reference to this entity be compared with its old
 * value or with an id.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;

public abstract interface CmDueDateExtension
  extends SimpleKeyedBusinessEntity<CmDueDateExtension>, SessionManagedEntity, Versioned
{
  /**
   * Shared descriptor built with the private constructor, so it has no referencing property; every
   * other holder comes from the public constructor.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  /**
   * The key type is CmDueDateExtension_Id, the same type the DTO's getId narrows to and
   * ReferencePropertyValue compares against.
   */
  public abstract CmDueDateExtension_Id getId();
  
  public abstract DueDateExtentionStatusLookup getDueDateExtentionStatus();
  
  public abstract DueDateExtentionFlagLookup getDueDateExtentionFlag();
  
  public abstract String getAccountId();
  
  public abstract String getBillId();
  
  public abstract String getBillCycle();
  
  public abstract String getGroupCd();
  
  public abstract String getApprovedBy();

  /**
   * Backed by a BooleanProperty; a new DTO starts this flag at Bool.FALSE.
   */
  public abstract Bool getBinderSelectFlag();
  
  /**
   * Days is held as a string and limited to three characters by the DTO setter.
   */
  public abstract String getDays();
  
  /**
   * Creation and completion are DateTime values, while the two due dates below are Date values.
   */
  public abstract DateTime getCreationDateTime();
  
  public abstract DateTime getCompletedDatetime();
  
  public abstract String getCreatedBy();
  
  public abstract String getNarration();
  
  public abstract String getRejectReason();
  
  public abstract Date getCurrentDueDate();
  
  public abstract Date getNewDueDate();
  
  /**
   * The DTO carries these values together with the entity's version.
   */
  public abstract CmDueDateExtension_DTO getDTO();
  
  /**
   * Describes each persisted property of the entity with its table and column names. The order of
   * the property fields matters because ALL_PROPERTIES is built from them.
   */
  public static class EntityProperties
    extends PropertyHolder<CmDueDateExtension>
  {
    private EntityProperties()
    {
      super(null);
    }
    
    /**
     * Builds a holder tied to the given referencing property, unlike the shared properties
     * instance, which passes null.
     */
    public EntityProperties(Property<CmDueDateExtension> referencingProperty)
    {
      super(referencingProperty);
    }
    
    public String getEntityName()
    {
      return "cmDueDateExtension";
    }
    
    /**
     * Returns a copy of the array, so callers can reorder or replace entries without affecting
     * this holder; the Property objects themselves are shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])this.ALL_PROPERTIES.clone();
    }
    
    /**
     * Reference to this entity in its new version, paired with an old value built from the same
     * metadata so that a condition can tell whether the reference changed.
     */
    public static class ReferenceProperty
      extends CmDueDateExtension.EntityProperties.ReferencePropertyValue
    {
      private CmDueDateExtension.EntityProperties.ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      @SuppressWarnings({ "unchecked", "rawtypes" })
	public CmDueDateExtension.EntityProperties.ReferencePropertyValue getOldValue()
      {
        // The old value is created on first use and reused by every later call on this property.
        if (this.oldValue == null) {
          this.oldValue = new CmDueDateExtension.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      public Condition wasChanged()
      {
        // Changed means not equal to the old value, returned as a Condition rather than evaluated
        // here.
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * These two fixed answers mark this object as the new side of the old and new pair;
       * getOldValue returns a plain ReferencePropertyValue.
       */
      public boolean isOldVersion()
      {
        return false;
      }
      
      public boolean isNewVersion()
      {
        return true;
      }
    }
    
    /**
     * A many-to-one reference to this entity that can be compared either with another such
     * reference or with a specific id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmDueDateExtension>
    {
      @SuppressWarnings({ "unchecked", "rawtypes" })
	public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public Condition isEqualTo(CmDueDateExtension.EntityProperties.ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(CmDueDateExtension_Id otherId)
      {
        return privateEqualTo(otherId);
      }
    }
    
    /**
     * Each property records its table and column names, both space-padded, together with a flag
     * and two numbers. For groupCd, approvedBy, days, createdBy, narration and rejectReason, the
     * first number equals the length the DTO setters pass to modifyVarCharString: 254, 12, 3, 12,
     * 254 and 512.
     */
    public final LookupProperty<DueDateExtentionStatusLookup> dueDateExtentionStatus = new LookupProperty(new SinglePropertyStaticMetadata(this, "dueDateExtentionStatus", "CM_DUE_DT_EXT                 ", "DDEX_STATUS_FLG               ", false, 2, 0));
    public final LookupProperty<DueDateExtentionFlagLookup> dueDateExtentionFlag = new LookupProperty(new SinglePropertyStaticMetadata(this, "dueDateExtentionFlag", "CM_DUE_DT_EXT                 ", "DDEX_TYPE_FLG                 ", false, 6, 0));
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_DUE_DT_EXT                 ", "ACCT_ID                       ", false, 10, 0));
    public final StringProperty billId = new StringProperty(new SinglePropertyStaticMetadata(this, "billId", "CM_DUE_DT_EXT                 ", "BILL_ID                       ", false, 12, 0));
    public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_DUE_DT_EXT                 ", "BILL_CYC_CD                   ", false, 4, 0));
    public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd", "CM_DUE_DT_EXT                 ", "GRP_CD                        ", false, 254, 0));
    public final StringProperty approvedBy = new StringProperty(new SinglePropertyStaticMetadata(this, "approvedBy", "CM_DUE_DT_EXT                 ", "APPROVED_BY                   ", false, 12, 0));
    public final BooleanProperty binderSelectFlag = new BooleanProperty(new SinglePropertyStaticMetadata(this, "binderSelectFlag", "CM_DUE_DT_EXT                 ", "BINDER_SELECT_FLG             ", false, 1, 0));
    public final StringProperty days = new StringProperty(new SinglePropertyStaticMetadata(this, "days", "CM_DUE_DT_EXT                 ", "DAYS                          ", false, 3, 0));
    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_DUE_DT_EXT                 ", "CRE_DTTM                      ", false, 26, 0));
    public final DateTimeProperty completedDatetime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "completedDatetime", "CM_DUE_DT_EXT                 ", "COMPLETE_DTTM                 ", false, 26, 0));
    public final StringProperty createdBy = new StringProperty(new SinglePropertyStaticMetadata(this, "createdBy", "CM_DUE_DT_EXT                 ", "CREATED_BY                    ", false, 12, 0));
    public final StringProperty narration = new StringProperty(new SinglePropertyStaticMetadata(this, "narration", "CM_DUE_DT_EXT                 ", "NARRATION                     ", false, 254, 0));
    public final StringProperty rejectReason = new StringProperty(new SinglePropertyStaticMetadata(this, "rejectReason", "CM_DUE_DT_EXT                 ", "REJECT_REASON                 ", false, 512, 0));
    public final DateProperty currentDueDate = new DateProperty(new SinglePropertyStaticMetadata(this, "currentDueDate", "CM_DUE_DT_EXT                 ", "CURRENT_DUE_DT                ", false, 10, 0));
    public final DateProperty newDueDate = new DateProperty(new SinglePropertyStaticMetadata(this, "newDueDate", "CM_DUE_DT_EXT                 ", "NEW_DUE_DT                    ", false, 10, 0));
    /**
     * The id and version properties take the holder and the table name directly instead of a
     * SinglePropertyStaticMetadata.
     */
    public final IdProperty<CmDueDateExtension> id = new IdProperty(this, "CM_DUE_DT_EXT                 ", "DDEXIDPK    ", "CM  ");
    public final VersionProperty version = new VersionProperty(this, "CM_DUE_DT_EXT                 ");
    /**
     * Lists the sixteen business properties in declaration order, then id and version, eighteen in
     * all. It must stay below them because Java initialises instance fields in textual order;
     * placed earlier, it would capture nulls. A property left out of this list does not appear in
     * getAllProperties.
     */
    private final Property[] ALL_PROPERTIES = { this.dueDateExtentionStatus, this.dueDateExtentionFlag, (Property)this.accountId, (Property)this.billId, (Property)this.billCycle, (Property)this.groupCd, (Property)this.approvedBy, (Property)this.binderSelectFlag, (Property)this.days, (Property)this.creationDateTime, (Property)this.completedDatetime, (Property)this.createdBy, (Property)this.narration, (Property)this.rejectReason, (Property)this.currentDueDate, (Property)this.newDueDate, this.id, (Property)this.version };
  }
}
