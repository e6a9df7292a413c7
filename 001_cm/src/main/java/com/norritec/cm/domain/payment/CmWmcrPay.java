/*
 * Declares the read interface of a payment record entity and the metadata that maps each of its
 * values to a column of the CM_WMCR_PAY table. Callers read values through the getters, or all of
 * them at once as a CmWmcrPay_DTO through getDTO. The shared properties holder exposes one typed
 * property object per column plus the id, built from the change-handling package types. The two
 * nested reference classes describe a many-to-one link to this entity, and tell whether it changed
 * by comparing the current value with an old value that is made on first use.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;

public interface CmWmcrPay extends SimpleKeyedBusinessEntity<CmWmcrPay>, SessionManagedEntity
{
  /**
   * Interface fields are implicitly public static final, so this single holder is shared by every
   * caller that writes CmWmcrPay.properties. It is built with the private constructor and has no
   * referencing property.
   */
  EntityProperties properties = new EntityProperties();

  CmWmcrPay_Id getId();

  String getAccountId();

  DateTime getApproveDateTime();

  String getApproveUserID();

  String getBusinessObjectDataArea();

  String getDivision();

  String getCreateUserID();

  DateTime getCreationDateTime();

  String getDivisionOfficeId();

  Money getPaymentAmount();

  Date getPaymentDate();

  String getPaymentEventId();

  String getPaymentId();

  PaymentStatusLookup getPaymentStatus();

  DateTime getRejectionDateTime();

  String getRejectUserID();

  String getSdoCode();

  /**
   * Narrows the inherited getDTO return type to the entity's own DTO class.
   */
  @Override
  CmWmcrPay_DTO getDTO();

  /**
   * Groups the property objects for the entity; each property is constructed with this holder as
   * its owner, and the holder passes its referencing property (null for the shared root instance)
   * on to PropertyHolder.
   */
  public static class EntityProperties extends PropertyHolder<CmWmcrPay>
  {
    /**
     * Builds a holder that records the given referencing property in PropertyHolder, unlike the
     * shared instance, which passes null.
     */
    public EntityProperties(Property<CmWmcrPay> referencingProperty)
    {
      super(referencingProperty);
    }

    /**
     * Private so that only the interface's own properties constant creates the root holder;
     * nested-class access rules let the enclosing interface call it.
     */
    private EntityProperties()
    {
      super(null);
    }

    /**
     * Returns the same entity name that CmWmcrPay_DTO.entityName and CmWmcrPay_Id.getEntityName
     * report; keep all three identical.
     */
    public String getEntityName()
    {
      return "cmWmcrPay";
    }

    /**
     * Clones the array, so a caller that overwrites or reorders entries cannot alter this holder's
     * list; the clone is shallow, so the Property objects themselves are shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }

    /**
     * Each property pairs its Java name with a table and column name, both passed right-padded
     * with spaces, followed by a flag and two numbers in the same pattern for every column.
     */
    public final StringProperty accountId = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "accountId", "CM_WMCR_PAY                   ", "ACCT_ID                       ", false, 10, 0));
    public final DateTimeProperty approveDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(
        this, "approveDateTime", "CM_WMCR_PAY                   ", "APPROVE_DTTM                  ", false, 6, 0));
    public final StringProperty approveUserID = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "approveUserID", "CM_WMCR_PAY                   ", "APPROVE_USER_ID               ", false, 8, 0));
    public final StringProperty businessObjectDataArea = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "businessObjectDataArea", "CM_WMCR_PAY                   ", "BO_DATA_AREA                  ", false, 1073741824, 0));
    /**
     * Maps to column CIS_DIVISION, while divisionOfficeId below maps to DIVISION; match properties
     * to STRUCTURE fields by these column strings, not by the Java names.
     */
    public final StringProperty division = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "division", "CM_WMCR_PAY                   ", "CIS_DIVISION                  ", false, 5, 0));
    public final StringProperty createUserID = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "createUserID", "CM_WMCR_PAY                   ", "CREATE_USER_ID                ", false, 8, 0));
    public final DateTimeProperty creationDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(
        this, "creationDateTime", "CM_WMCR_PAY                   ", "CRE_DTTM                      ", false, 26, 0));
    public final StringProperty divisionOfficeId = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "divisionOfficeId", "CM_WMCR_PAY                   ", "DIVISION                      ", false, 16, 0));
    public final MoneyProperty paymentAmount = new MoneyProperty(
      new SinglePropertyStaticMetadata(
        this, "paymentAmount", "CM_WMCR_PAY                   ", "PAY_AMT                       ", false, 15, 2));
    public final DateProperty paymentDate = new DateProperty(
      new SinglePropertyStaticMetadata(
        this, "paymentDate", "CM_WMCR_PAY                   ", "PAY_DT                        ", false, 10, 0));
    public final StringProperty paymentEventId = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "paymentEventId", "CM_WMCR_PAY                   ", "PAY_EVENT_ID                  ", false, 12, 0));
    public final StringProperty paymentId = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "paymentId", "CM_WMCR_PAY                   ", "PAY_ID                        ", false, 12, 0));
    /**
     * Generic over PaymentStatusLookup, the same type that getPaymentStatus returns.
     */
    public final LookupProperty<PaymentStatusLookup> paymentStatus = new LookupProperty<PaymentStatusLookup>(
      new SinglePropertyStaticMetadata(
        this, "paymentStatus", "CM_WMCR_PAY                   ", "PAY_STATUS_FLG                ", false, 2, 0));
    public final DateTimeProperty rejectionDateTime = new DateTimeProperty(
      new SinglePropertyStaticMetadata(
        this, "rejectionDateTime", "CM_WMCR_PAY                   ", "REJECTION_DTTM                ", false, 6, 0));
    public final StringProperty rejectUserID = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "rejectUserID", "CM_WMCR_PAY                   ", "REJECT_USER_ID                ", false, 8, 0));
    public final StringProperty sdoCode = new StringProperty(
      new SinglePropertyStaticMetadata(
        this, "sdoCode", "CM_WMCR_PAY                   ", "SDO_CODE                      ", false, 20, 0));
    /**
     * The key property takes the holder, table, key column and a further code directly rather than
     * a SinglePropertyStaticMetadata; its column matches CmWmcrPay_Id.getFieldName apart from one
     * trailing space.
     */
    public final IdProperty<CmWmcrPay> id = new IdProperty<CmWmcrPay>(
      this, "CM_WMCR_PAY                   ", "WMCR_PAY_ID ", "CM  ");
    /**
     * Field initializers run in source order, so this array must stay below every property it
     * lists; placed above them, it would capture nulls. It holds the 16 column properties followed
     * by id, and any new property must be added here too for getAllProperties to return it.
     */
    private final Property[] ALL_PROPERTIES = 
    {
      accountId, approveDateTime, approveUserID, businessObjectDataArea, division, createUserID, creationDateTime, 
      divisionOfficeId, paymentAmount, paymentDate, paymentEventId, paymentId, paymentStatus, rejectionDateTime, 
      rejectUserID, sdoCode, id
    };

    /**
     * Marks the current side of a reference to this entity; it is itself a ReferencePropertyValue
     * and keeps a separate old-value object to compare against.
     */
    public static class ReferenceProperty extends ReferencePropertyValue
    {
      /**
       * Created on the first call to getOldValue and reused after that.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Builds the old value from this object's own holder, names, owner and key and optional
       * flags, so both sides describe the same column.
       */
      public ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null)
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), 
            getPropertyName(), getTableName(), 
            getDbName(), getOwner(), 
            isPKForeignKeyProperty(), isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Yields a condition that holds when the current reference differs from the old one, by
       * negating the equality condition against getOldValue.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Together with isNewVersion, this marks the object as the new-version side; the plain
       * ReferencePropertyValue returned by getOldValue does not carry these overrides.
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
     * A many-to-one value that points at CmWmcrPay; its isEqualTo overloads accept either another
     * reference value or a concrete CmWmcrPay_Id, and both defer to privateEqualTo in
     * ManyToOnePropertyValue.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmWmcrPay>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue key)
      {
        return privateEqualTo(key);
      }

      public Condition isEqualTo(CmWmcrPay_Id otherId)
      {
        return privateEqualTo(otherId);
      }

      /**
       * Returns the table name without the space padding used in the property metadata above.
       */
      public String getReferencedTableName()
      {
        return "CM_WMCR_PAY";
      }
    }
  }
}
