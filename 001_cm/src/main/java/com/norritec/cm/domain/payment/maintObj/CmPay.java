/*
 * Declares the cmPay business entity: an entity keyed by a single string id, with read-only
 * property accessors and a getDTO that returns its CmPay_DTO. The nested EntityProperties ties
 * each property to a column of the CM_PAY table, and one shared static instance of it is exposed
 * for building change-handling conditions. ReferenceProperty and ReferencePropertyValue let
 * entities that point to a cmPay compare that reference with a CmPay_Id, with another reference
 * value or with its own previous value.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Super type interface generated for cmPay.
 */
public interface CmPay extends SimpleKeyedBusinessEntity<CmPay>, SessionManagedEntity {

  /**
   * Interface fields are implicitly public, static and final, so this is one shared holder, built
   * through the private constructor with no referencing property.
   */
  static EntityProperties properties = new EntityProperties();

  /**
   * Return the Id for this business object typed based on the implementing BO Id class.
   */
  CmPay_Id getId();

  /**
   * Returns the value of the 'accountId' property.
   */
  String getAccountId();

  /**
   * Returns the value of the 'paymentId' property.
   */
  String getPaymentId();

  /**
   * Returns the value of the 'paymentEventId' property.
   */
  String getPaymentEventId();

  /**
   * Returns the value of the 'paymentDate' property.
   */
  Date getPaymentDate();

  /**
   * Returns the value of the 'paymentAmount' property.
   */
  Money getPaymentAmount();

  /**
   * Returns the value of the 'matchType' property.
   */
  String getMatchType();

  /**
   * Returns the value of the 'businessObjectDataArea' property.
   */
  String getBusinessObjectDataArea();

  /**
   * Returns the value of the 'creationDateTime' property.
   */
  DateTime getCreationDateTime();

  /**
   * Returns the value of the 'user' property.
   */
  String getUser();

  @Override
  CmPay_DTO getDTO();

  /**
   * Each property is built from this holder, the property name, the blank-padded CM_PAY table
   * name, a blank-padded column name, a boolean flag and two numeric size arguments, such as 15
   * and 2 for paymentAmount or 12 and 0 for paymentId.
   */
  public static class EntityProperties extends PropertyHolder<CmPay> {

    /**
     * Used when these properties are reached through another entity's reference; the given
     * referencing property is handed to PropertyHolder.
     */
    public EntityProperties (Property<CmPay> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmPay";
    }

    /**
     * Returns a clone so callers can reorder or overwrite entries without touching the holder's
     * own array; the array clone is shallow, so the property objects themselves are shared.
     */
    @Override
    public final Property[] getAllProperties() {
      return ((Property[]) ALL_PROPERTIES.clone());
    }

    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this,
      "accountId", "CM_PAY                        ", "ACCT_ID                       ", false, 10,
      0));

    public final StringProperty paymentId = new StringProperty(new SinglePropertyStaticMetadata(this,
      "paymentId", "CM_PAY                        ", "PAY_ID                        ", false, 12,
      0));

    public final StringProperty paymentEventId = new StringProperty(new SinglePropertyStaticMetadata(
      this, "paymentEventId", "CM_PAY                        ", "PAY_EVENT_ID                  ",
      false, 12, 0));

    public final DateProperty paymentDate = new DateProperty(new SinglePropertyStaticMetadata(this,
      "paymentDate", "CM_PAY                        ", "PAY_DT                        ", false, 10,
      0));

    public final MoneyProperty paymentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(
      this, "paymentAmount", "CM_PAY                        ", "PAY_AMT                       ",
      false, 15, 2));

    public final StringProperty matchType = new StringProperty(new SinglePropertyStaticMetadata(this,
      "matchType", "CM_PAY                        ", "MATCH_TYPE_CD                 ", false, 8, 0));

    public final StringProperty businessObjectDataArea = new StringProperty(
      new SinglePropertyStaticMetadata(this, "businessObjectDataArea",
      "CM_PAY                        ", "BO_DATA_AREA                  ", false, 1073741824, 0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_PAY                        ",
      "CRE_DTTM                      ", false, 26, 0));

    public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata(this,
      "user", "CM_PAY                        ", "USER_ID                       ", false, 8, 0));

    public final IdProperty<CmPay> id = new IdProperty(this, "CM_PAY                        ",
      "CM_PAY_CONS ", "CM  ");

    /**
     * Must stay after every property field: instance initializers run in source order, so placing
     * this array above them would fill it with nulls. A new property has to be added here too for
     * getAllProperties to report it.
     */
    private final Property[] ALL_PROPERTIES = {
      accountId,
      paymentId,
      paymentEventId,
      paymentDate,
      paymentAmount,
      matchType,
      businessObjectDataArea,
      creationDateTime,
      user,
      id,
    };

    /**
     * A reference to a cmPay as seen on the new-version side: isNewVersion returns true and
     * isOldVersion false.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty (PropertyHolder holder, String propertyName, String tableName,
            String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Builds the old-value counterpart on the first call from the same holder, names, owner and
       * key and optional flags, and then returns that cached instance on every later call.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
            getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
            isOptionalFKProperty());
        }

        return oldValue;
      }

      /**
       * Holds when the current reference differs from the old value; it is the negation of
       * isEqualTo(getOldValue()).
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Base reference value whose two isEqualTo overloads both delegate to privateEqualTo, one
     * taking another reference value and one taking a CmPay_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmPay> {

      public ReferencePropertyValue (PropertyHolder holder, String propertyName, String tableName,
            String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(CmPay_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the bare table name, without the blank padding used in the property metadata.
       */
      public String getReferencedTableName() {
        return "CM_PAY";
      }
    }
  }
}
