package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.cm.api.lookup.BinderMonthLookup;

/**
 * Entity interface for CM_BINDER_DETAIL. Its key is made only of the bill cycle (see
 * CmBinderDetail_Id), so each bill cycle has at most one binder detail row.
 */
public interface CmBinderDetail extends CompositeKeyedBusinessEntity<CmBinderDetail>,
    com.norritec.base.support.api.OwnedChildEntity<CmBinderDetail> {

  /**
   * The properties for this entity.
   */
  public static final EntityProperties properties = new EntityProperties();

  public CmBinderDetail_Id getId();

  public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle fetchIdBillCycle();

  public java.lang.String getCategory();

  public java.lang.String getBinderType();

  public java.lang.String getSdoID();

  /**
   * Gets the preAuditFlg field value.
   * 
   * @return The value for the preAuditFlg field.
   */
  public java.lang.String getPreAuditFlg();

  public java.lang.String getGroupCd();

  /**
   * The getter is spelled binderDisc1 while the column is BINDER_DESC1. The same spelling is used
   * by the property, DTO and POJO names, so renaming one side alone breaks the match.
   */
  public java.lang.String getBinderDisc1();

  public java.lang.String getBinderDesc2();

  public java.lang.String getBinderDesc3();

  public java.lang.String getBinderDesc4();

  public java.lang.String getBinderDesc5();

  public java.lang.String getBinderDesc6();

  public java.lang.String getBinderDesc7();

  public java.lang.String getBinderDesc8();

  public java.lang.String getBinderDesc9();

  public java.lang.String getBinderDesc10();

  /**
   * Gets the bindermonth field value.
   * 
   * @return The value enumerated by the bindermonth field.
   */
  public com.norritec.cm.api.lookup.BinderMonthLookup getBindermonth();

  /**
   * Return a DTO for this Entity.
   */
  public CmBinderDetail_DTO getDTO();

  /**
   * Proxy/Wrapper for this entity's properties.
   * 
   */
  public static class EntityProperties extends
      com.norritec.base.support.changehandlers.PropertyHolder<CmBinderDetail> {

    /**
     * Each property's metadata gives the Java property name, the table and column names padded
     * with trailing spaces to a fixed width, and a maximum length. The DTO setters repeat that
     * length, so change both together.
     */
    public final StringProperty category = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "category",
            "CM_BINDER_DETAIL              ",
            "CATEGORY                      ",
            false,
            10,
            0));

    /**
     * Length 5 here. The DTO setter for binderType stores the value as passed, without going
     * through modifyVarCharString.
     */
    public final StringProperty binderType = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderType",
            "CM_BINDER_DETAIL              ",
            "BINDER_TYPE                   ",
            false,
            5,
            0));

    /**
     * Length 10 here. The DTO setter for sdoID also stores its value as passed.
     */
    public final StringProperty sdoID = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "sdoID",
            "CM_BINDER_DETAIL              ",
            "SDO_ID                        ",
            false,
            10,
            0));

    /**
     * Metadata for the preAuditFlg field.
     */
    public final StringProperty preAuditFlg = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "preAuditFlg",
            "CM_BINDER_DETAIL              ",
            "PRE_AUDIT_ELG                 ",
            false,
            4,
            0));

    public final StringProperty groupCd = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "groupCd",
            "CM_BINDER_DETAIL              ",
            "GRP_CD                        ",
            false,
            254,
            0));

    /**
     * Property name binderDisc1 maps to column BINDER_DESC1. The DTO and POJO field names follow
     * the property name, not the column.
     */
    public final StringProperty binderDisc1 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDisc1",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC1                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc2 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc2",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC2                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc3 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc3",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC3                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc4 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc4",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC4                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc5 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc5",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC5                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc6 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc6",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC6                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc7 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc7",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC7                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc8 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc8",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC8                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc9 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc9",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC9                  ",
            false,
            254,
            0));

    public final StringProperty binderDesc10 = new StringProperty(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "binderDesc10",
            "CM_BINDER_DETAIL              ",
            "BINDER_DESC10                 ",
            false,
            254,
            0));

    /**
     * Metadata for the bindermonth field.
     */
    public final LookupProperty<BinderMonthLookup> bindermonth = new LookupProperty<BinderMonthLookup>(
        new SinglePropertyStaticMetadata<CmBinderDetail>(
            this,
            "bindermonth",
            "CM_BINDER_DETAIL              ",
            "BINDER_MTH                    ",
            false,
            4,
            0));

    /**
     * The property to get the ID of this entity.
     */
    public final IdProperty<CmBinderDetail> id = new IdProperty<CmBinderDetail>(
        this,
        "CM_BINDER_DETAIL              ",
        "CM_BINDER_PK",
        "CM  ");

    /**
     * The bill cycle reference is also the only component of CmBinderDetail_Id. Changing it
     * therefore points at a different row, not just a different link.
     */
    public final BillCycle.EntityProperties.ReferenceProperty billCycleId = new BillCycle.EntityProperties.ReferenceProperty(
        this,
        "billCycleId",
        "CM_BINDER_DETAIL              ",
        "CM_BINDER_FK",
        "CM  ",
        true,
        false);

    /**
     * Returns a new BillCycle property set rooted at billCycleId on every call, so conditions can
     * be built on fields of the referenced bill cycle.
     */
    public final BillCycle.EntityProperties lookOnParentBillCycle() {
      return new BillCycle.EntityProperties(this.billCycleId);
    }

    /**
     * Constructor that takes a proxied Property as the parameter.
     * 
     * @param referencingProperty
     *            The referencing property that contains this property set.
     */
    public EntityProperties(final Property<CmBinderDetail> referencingProperty) {
      // Used when this property set is reached through another entity's reference.
      super(referencingProperty);
    }

    /**
     * Only for the static properties instance, which is the root set and has no referencing
     * property.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmBinderDetail";
    }

    /**
     * Returns a copy so callers cannot overwrite entries of the shared array.
     */
    public final Property[] getAllProperties() {
      return this.ALL_PROPERTIES.clone();
    }

    /**
     * Must stay below the property fields. Java runs field initializers in declaration order, so
     * if this array were moved above them it would hold nulls. The order is data fields, then
     * references, then the Id.
     */
    private final Property[] ALL_PROPERTIES = { this.category, this.binderType, this.sdoID,
        this.preAuditFlg, this.groupCd, this.binderDisc1, this.binderDesc2, this.binderDesc3,
        this.binderDesc4, this.binderDesc5, this.binderDesc6, this.binderDesc7, this.binderDesc8,
        this.binderDesc9, this.binderDesc10, this.bindermonth,
        // References
        this.billCycleId,
        // The Id.
        this.id };

    /**
     * Primary ManyToOne Reference Property.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Constructs an instance of the ReferenceProperty class.
       * 
       * @param propertyHolder
       *            The property holder that this Property is referenced in.
       * @param propertyName
       *            The name of this Property.
       * @param tableName
       *            The name of the table this Property's reference is based on.
       * @param dbName
       *            The name of the column in the database.
       * @param owner
       *            The owner the this Property belongs to.
       * @param isInPK
       *            <code>true</code> if this Property is in the primary key.
       * @param isOptional
       *            <code>true</code> if Null values for this Property are
       *            allowed.
       */
      public ReferenceProperty(final PropertyHolder propertyHolder, final String propertyName,
          final String tableName, final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * The old version of this Property, with new property-types, for use with
       * a SetValue object.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Report that this property should be using a SetValue object.
       */
      public boolean isNewVersion() {
        // Fixed answer for this class, paired with isOldVersion always returning false.
        return true;
      }

      /**
       * Report that this property should not be using a SetValue object.
       */
      public boolean isOldVersion() {
        return false;
      }

      /**
       * Gets the new-style referencing SetValue object for this Property.
       * 
       * @return The SetValue object.
       */
      public ReferencePropertyValue getOldValue() {
        // Built on the first call and reused afterwards. It copies this property's holder, name,
        // table, column, owner and key flags, so both values describe the same column.
        if (this.oldValue == null)
          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this
              .getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(),
              this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Creates a condition that represents this property being different than
       * the 'old' value.
       * 
       * @return The created Condition.
       */
      public Condition wasChanged() {
        // True when the current reference differs from its old-value twin built by getOldValue.
        return this.isEqualTo(this.getOldValue()).not();
      }
    }

    /**
     * Reference Property SetValue objects.
     */
    public static class ReferencePropertyValue extends
        com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmBinderDetail> {

      /**
       * Constructs an instance of the ReferencePropertyValue class.
       */
      public ReferencePropertyValue(final PropertyHolder propertyHolder,
          final String propertyName, final String tableName, final String dbName,
          final String owner, final boolean isInPK, final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Builds a Condition for an equivalent referencing Property, to this
       * SetValue object.
       * 
       * @param other
       *            The ReferencePropertyValue to compare to.
       * @return The built Condition.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {
        // Both overloads delegate to the inherited privateEqualTo. This one compares against
        // another reference property.
        return this.privateEqualTo(other);
      }

      /**
       * Builds a Condition for an equivalent referencing Property, to this
       * SetValue object.
       * 
       * @param id
       *            The Id object of the Entity to compare to.
       * @return The built Condition.
       */
      public Condition isEqualTo(final CmBinderDetail_Id id) {
        // This overload compares against a concrete key value instead of another property.
        return this.privateEqualTo(id);
      }
    }
  }
}
