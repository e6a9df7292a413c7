/*
 * Describes the CM_ACCT_DDX entity: its getters, plus an EntityProperties holder that gives a
 * static description of each column for building change-handling conditions. The shared properties
 * instance is built with no referencing property. The public constructor lets another holder embed
 * these properties behind a reference. ReferenceProperty and ReferencePropertyValue model a
 * many-to-one reference to this entity, and a change is detected by comparing the new value with a
 * lazily created old value.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.AcctStatusLookup;

/**
 * The interface that can be used to query CM_ACCT_DDX
 *
 */
public interface CmAcctDdx extends SimpleKeyedBusinessEntity<CmAcctDdx>, SessionManagedEntity {

  public static final CmAcctDdx.EntityProperties properties = new CmAcctDdx.EntityProperties();

  class EntityProperties extends PropertyHolder<CmAcctDdx> {

    public EntityProperties(Property<CmAcctDdx> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmAcctDdx";
    }

    /**
     * Returns a copy so callers cannot replace or reorder entries in the shared array.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed blank-padded to fixed widths, exactly as written. Each
     * property names its column and a length.
     */
    public final StringProperty dueDateExtention = new StringProperty(new SinglePropertyStaticMetadata(this, "dueDateExtention",
        "CM_ACCT_DDX                   ", "DDEX_ID                       ", false, 12, 0));

    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
        "CM_ACCT_DDX                   ", "ACCT_ID                       ", false, 10, 0));

    public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
        "CM_ACCT_DDX                   ", "BILL_CYC_CD                   ", false, 4, 0));

    public final LookupProperty<AcctStatusLookup> acctStatus = new LookupProperty(new SinglePropertyStaticMetadata(this, "acctStatus",
        "CM_ACCT_DDX                   ", "ACCT_STAT_FLG                 ", false, 8, 0));

    public final StringProperty billId = new StringProperty(new SinglePropertyStaticMetadata(this, "billId",
        "CM_ACCT_DDX                   ", "BILL_ID                       ", false, 12, 0));

    public final IdProperty<CmAcctDdx> id = new IdProperty(this, "CM_ACCT_DDX                   ", "ACCTDDXPK   ", "CM  ");

    /**
     * This array must stay declared after the property fields. Instance fields initialise in
     * textual order, so placing it earlier would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = { (Property) dueDateExtention, (Property) accountId, (Property) billCycle, acctStatus,
        (Property) billId, id };

    public static class ReferenceProperty extends CmAcctDdx.EntityProperties.ReferencePropertyValue {

      private CmAcctDdx.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
          boolean isForeignKeyProperty, boolean isOptionalFKProperty) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isForeignKeyProperty, isOptionalFKProperty);
      }

      /**
       * Created on the first call and then cached, with the same holder, names and key flags as
       * this value, so repeated calls return the same object.
       */
      public CmAcctDdx.EntityProperties.ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new CmAcctDdx.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Yields a condition that holds when the current reference differs from the cached old
       * value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This class always represents the new side of a comparison. The old side is the plain
       * ReferencePropertyValue returned by getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAcctDdx> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
          boolean isForeignKeyProperty, boolean isOptionalFKProperty) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isForeignKeyProperty, isOptionalFKProperty);
      }

      /**
       * Both overloads defer to privateEqualTo, accepting either another reference value or a
       * concrete id.
       */
      public Condition isEqualTo(CmAcctDdx.EntityProperties.ReferencePropertyValue manyToOnePropertyValue) {
        return privateEqualTo(manyToOnePropertyValue);
      }

      public Condition isEqualTo(CmAcctDdx_Id id) {
        return privateEqualTo(id);
      }

    }

  }

  public CmAcctDdx_Id getId();

  public String getDueDateExtention();

  public String getAccountId();

  public String getBillCycle();

  public AcctStatusLookup getAcctStatus();

  public String getBillId();

  public CmAcctDdx_DTO getDTO();

}
