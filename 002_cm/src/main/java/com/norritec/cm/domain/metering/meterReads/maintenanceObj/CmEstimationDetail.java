/*
 * Describes an estimation detail record in the meter reads domain. The interface exposes its read
 * values and comments, and the nested EntityProperties maps each one to a column of the
 * CM_ESTIMATION_DETAIL table so it can be used in conditions. The fetchId accessors read the
 * composite id, which links the record to a service point, service agreement, register, bill,
 * account and end read date-time. A shared static EntityProperties instance is the entry point,
 * getDTO hands values to CmEstimationDetail_DTO, and the reference classes let other entities
 * point at this one. Decimal values use the ICU BigDecimal, not java.math.BigDecimal.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;

public abstract interface CmEstimationDetail
  extends CompositeKeyedBusinessEntity<CmEstimationDetail>, SessionManagedEntity
{
  /**
   * Built through the private no-argument constructor, so it has no referencing property and
   * describes this entity at the root. A nested class's private constructor is reachable here
   * because the class sits inside this interface.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public abstract CmEstimationDetail_Id getId();
  
  public abstract ServicePoint fetchIdServicePoint();
  
  public abstract ServiceAgreement fetchIdServiceAgreement();
  
  public abstract Register fetchIdRegister();
  
  public abstract Bill fetchIdBill();
  
  public abstract Account fetchIdAccount();
  
  public abstract DateTime fetchIdEndReadDateTime();
  
  public abstract BigDecimal getReadP1();
  
  public abstract BigDecimal getReadP2();
  
  public abstract BigDecimal getReadP3();
  
  public abstract BigDecimal getReadP4();
  
  public abstract BigDecimal getReadP5();
  
  public abstract BigDecimal getReadP6();
  
  public abstract BigDecimal getReadDS1();
  
  public abstract BigDecimal getReadDS2();
  
  public abstract String getReadComment();
  
  public abstract String getTimeOfUse();
  
  public abstract String getUnitOfMeasure();
  
  public abstract String getReadComment1();
  
  public abstract BigDecimal getReadP7();
  
  public abstract String getReadComment2();
  
  public abstract String getReadComment3();
  
  public abstract String getReadComment4();
  
  /**
   * Returns a CmEstimationDetail_DTO, whose getters mirror the ones above one for one and whose
   * newEntity turns it back into an entity.
   */
  public abstract CmEstimationDetail_DTO getDTO();
  
  public static class EntityProperties
    extends PropertyHolder<CmEstimationDetail>
  {
    /**
     * Takes the reference property through which another entity reaches this one. This class uses
     * the same pattern in its own lookOnParent methods, building each parent's properties from
     * servicePointId and the other references.
     */
    public EntityProperties(Property<CmEstimationDetail> referencingProperty)
    {
      super(referencingProperty);
    }
    
    private EntityProperties()
    {
      super(null);
    }
    
    public String getEntityName()
    {
      return "cmEstimationDetail";
    }
    
    /**
     * Returns a copy of ALL_PROPERTIES. An array clone is shallow, so callers can reorder or
     * overwrite slots without touching the shared array, but the Property objects themselves are
     * shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }
    
    /**
     * Each single property passes the Java property name, space-padded table and column names, a
     * flag and then two sizes: 15 and 6 for every decimal, and 254, 8 or 4 with 0 for the strings.
     */
    public final DecimalProperty readP1 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP1", "CM_ESTIMATION_DETAIL          ", "READ_P1                       ", false, 15, 6));
    public final DecimalProperty readP2 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP2", "CM_ESTIMATION_DETAIL          ", "READ_P2                       ", false, 15, 6));
    public final DecimalProperty readP3 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP3", "CM_ESTIMATION_DETAIL          ", "READ_P3                       ", false, 15, 6));
    public final DecimalProperty readP4 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP4", "CM_ESTIMATION_DETAIL          ", "READ_P4                       ", false, 15, 6));
    public final DecimalProperty readP5 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP5", "CM_ESTIMATION_DETAIL          ", "READ_P5                       ", false, 15, 6));
    public final DecimalProperty readP6 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP6", "CM_ESTIMATION_DETAIL          ", "READ_P6                       ", false, 15, 6));
    public final DecimalProperty readDS1 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readDS1", "CM_ESTIMATION_DETAIL          ", "READ_DS1                      ", false, 15, 6));
    public final DecimalProperty readDS2 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readDS2", "CM_ESTIMATION_DETAIL          ", "READ_DS2                      ", false, 15, 6));
    /**
     * The 254 size matches the limit that CmEstimationDetail_DTO passes to modifyVarCharString in
     * setReadComment and the other comment setters.
     */
    public final StringProperty readComment = new StringProperty(new SinglePropertyStaticMetadata(this, "readComment", "CM_ESTIMATION_DETAIL          ", "RD_COM                        ", false, 254, 0));
    public final StringProperty timeOfUse = new StringProperty(new SinglePropertyStaticMetadata(this, "timeOfUse", "CM_ESTIMATION_DETAIL          ", "TOU_CD                        ", false, 8, 0));
    public final StringProperty unitOfMeasure = new StringProperty(new SinglePropertyStaticMetadata(this, "unitOfMeasure", "CM_ESTIMATION_DETAIL          ", "UOM_CD                        ", false, 4, 0));
    public final StringProperty readComment1 = new StringProperty(new SinglePropertyStaticMetadata(this, "readComment1", "CM_ESTIMATION_DETAIL          ", "RD_COM1                       ", false, 254, 0));
    public final DecimalProperty readP7 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "readP7", "CM_ESTIMATION_DETAIL          ", "READ_P7                       ", false, 15, 6));
    public final StringProperty readComment2 = new StringProperty(new SinglePropertyStaticMetadata(this, "readComment2", "CM_ESTIMATION_DETAIL          ", "RD_COM2                       ", false, 254, 0));
    public final StringProperty readComment3 = new StringProperty(new SinglePropertyStaticMetadata(this, "readComment3", "CM_ESTIMATION_DETAIL          ", "RD_COM3                       ", false, 254, 0));
    public final StringProperty readComment4 = new StringProperty(new SinglePropertyStaticMetadata(this, "readComment4", "CM_ESTIMATION_DETAIL          ", "RD_COM4                       ", false, 254, 0));
    /**
     * The id property takes the table, the key name CM_ESTM_PK and the owner, with the same space
     * padding used throughout; these padded strings are passed on exactly as written.
     */
    public final IdProperty<CmEstimationDetail> id = new IdProperty(this, "CM_ESTIMATION_DETAIL          ", "CM_ESTM_PK  ", "CM  ");
    /**
     * Passes true for the flag after the column name, where every other single property passes
     * false; its sizes are 26 and 0.
     */
    public final DateTimeProperty endReadDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "endReadDateTime", "CM_ESTIMATION_DETAIL          ", "END_READ_DTTM                 ", true, 26, 0));
    
    /**
     * Lets another entity's properties hold a many-to-one link to this entity. Both isEqualTo
     * overloads delegate to the inherited privateEqualTo, one comparing against another reference
     * value and one against a CmEstimationDetail_Id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmEstimationDetail>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public Condition isEqualTo(ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(CmEstimationDetail_Id id)
      {
        return privateEqualTo(id);
      }
    }
    
    /**
     * Each reference uses the parent entity's own ReferenceProperty class with the last two flags
     * true and false. Those are the isInPK and isOptional positions in this file's own
     * ReferenceProperty constructor; the quoted names are foreign key names such as CM_SP_ID_FK.
     */
    public final ServicePoint.EntityProperties.ReferenceProperty servicePointId = new ServicePoint.EntityProperties.ReferenceProperty(this, "servicePointId", "CM_ESTIMATION_DETAIL          ", "CM_SP_ID_FK ", "CM  ", true, false);
    public final ServiceAgreement.EntityProperties.ReferenceProperty serviceAgreementId = new ServiceAgreement.EntityProperties.ReferenceProperty(this, "serviceAgreementId", "CM_ESTIMATION_DETAIL          ", "CM_SA_ID_FK ", "CM  ", true, false);
    public final Register.EntityProperties.ReferenceProperty registerId = new Register.EntityProperties.ReferenceProperty(this, "registerId", "CM_ESTIMATION_DETAIL          ", "CM_REG_ID_FK", "CM  ", true, false);
    public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(this, "billId", "CM_ESTIMATION_DETAIL          ", "CM_BILLID_FK", "CM  ", true, false);
    public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(this, "accountId", "CM_ESTIMATION_DETAIL          ", "CM_ACCTID_FK", "CM  ", true, false);
    
    public static class ReferenceProperty
      extends ReferencePropertyValue
    {
      /**
       * Null until the first getOldValue call, which creates the value and keeps it here.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Builds a plain ReferencePropertyValue with the same holder, names, owner and key flags on
       * first use, then returns that same object on every later call.
       */
      public ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      /**
       * Builds a condition that holds when the current value differs from the old one: equality
       * with getOldValue, negated.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * These fixed answers mark this property as the new side of the pair. The object from
       * getOldValue is a plain ReferencePropertyValue and does not carry these overrides.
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
     * Each lookOnParent call returns a fresh EntityProperties of the parent, rooted at the
     * matching reference field, so fields taken from it address the parent reached through that
     * link.
     */
    public final ServicePoint.EntityProperties lookOnParentServicePoint()
    {
      return new ServicePoint.EntityProperties(this.servicePointId);
    }
    
    public final ServiceAgreement.EntityProperties lookOnParentServiceAgreement()
    {
      return new ServiceAgreement.EntityProperties(this.serviceAgreementId);
    }
    
    public final Register.EntityProperties lookOnParentRegister()
    {
      return new Register.EntityProperties(this.registerId);
    }
    
    public final Bill.EntityProperties lookOnParentBill()
    {
      return new Bill.EntityProperties(this.billId);
    }
    
    public final Account.EntityProperties lookOnParentAccount()
    {
      return new Account.EntityProperties(this.accountId);
    }
    
    /**
     * Instance field initializers run in textual order, so moving this above any property it lists
     * would store null in that slot. It holds all 23 declared properties: the single values first,
     * then the five references, then id. A new property must be added here too, or
     * getAllProperties will omit it.
     */
    private final Property[] ALL_PROPERTIES = { this.readP1, this.readP2, this.readP3, this.readP4, this.readP5, this.readP6, this.readDS1, this.readDS2, this.readComment, this.timeOfUse, this.unitOfMeasure, this.readComment1, this.readP7, this.readComment2, this.readComment3, this.readComment4, this.endReadDateTime, this.servicePointId, this.serviceAgreementId, this.registerId, this.billId, this.accountId, this.id };
  }
}
