package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 *  User Details Entity
 */
public interface CmUserDetails
    extends SimpleKeyedBusinessEntity<CmUserDetails>,
        SessionManagedEntity {
  /**
   * The available properties for the CmUserDetails.
   */
  EntityProperties properties = new EntityProperties();

  /**
   * Retrieves the complete id object for the CmUserDetails.
   */
  public CmUserDetails_Id getId();

  /**
   * Access Control Flag
   */
  public String getAccessControlFlag();

  /**
   * Business Object Data Area
   */
  public String getBusinessObjectDataArea();

  /**
   * Circle : Circle linked to User
   */
  public String getCircle();

  /**
   * Division of User
   */
  public String getDivision();

  /**
   * Creation Date Time
   */
  public DateTime getCreationDateTime();

  /**
   * Department Name of user
   */
  public String getDepartment();

  /**
   * Designation of user
   */
  public String getDesignation();

  /**
   * Get Division of user
   */
  public String getDevision();

  /**
   * User Email Address
   */
  public String getEmailAddress();

  /**
   * User Expiration Date
   */
  public Date getExpirationDate();

  /**
   * User First Name
   */
  public String getFirstName();

  /**
   * User Last Name
   */
  public String getLastName();

  /**
   * MAC Address
   */
  public String getMacAddress();

  /**
   * User Mobile Number
   */
  public BigInteger getMobileNo();

  /**
   * SDO ID
   */
  public String getSdoID();

  /**
   * SDO Name
   */
  public String getSdoName();

  /**
   * Zone
   */
  public String getZone();

  /**
   * Retrieve all the data for the business entity.
   */
  CmUserDetails_DTO  getDTO();

  /**
   * This class provides the available properties for the CmUserDetails.
   */
  static public class EntityProperties
      extends PropertyHolder<CmUserDetails> {

    /**
     * Builds a holder reached through another entity's property. The shared root instance in
     * properties passes null instead.
     */
    public EntityProperties(Property<CmUserDetails> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the only root holder is the static properties field, which has no referencing
     * property.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Must match the name returned by CmUserDetails_DTO.entityName().
     */
    public String getEntityName() {
      return "cmUserDetails";
    }

    /**
     * Returns a copy so callers cannot replace or reorder entries in the shared array.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Access Control Flag
     */
    public final StringProperty accessControlFlag = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "accessControlFlag",
            "CM_USER_DETAILS               ",
            "ACCESS_CTL_FLG                ",
            false,
            1,
            0));
    /**
     * Business Object Data Area
     */
    public final StringProperty businessObjectDataArea = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "businessObjectDataArea",
            "CM_USER_DETAILS               ",
            "BO_DATA_AREA                  ",
            false,
            1073741824,
            0));
    /**
     * Circle : Circle linked to User
     */
    public final StringProperty circle = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "circle",
            "CM_USER_DETAILS               ",
            "CIRCLE                        ",
            false,
            10,
            0));
    /**
     * Division of User
     */
    public final StringProperty division = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "division",
            "CM_USER_DETAILS               ",
            "CIS_DIVISION                  ",
            false,
            5,
            0));
    /**
     * Creation Date Time
     */
    public final DateTimeProperty creationDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(
            this,
            "creationDateTime",
            "CM_USER_DETAILS               ",
            "CRE_DTTM                      ",
            false,
            26,
            0));
    /**
     * Department Name of user
     */
    public final StringProperty department = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "department",
            "CM_USER_DETAILS               ",
            "DEPARTMENT                    ",
            false,
            254,
            0));
    /**
     * Designation of user
     */
    public final StringProperty designation = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "designation",
            "CM_USER_DETAILS               ",
            "DESIGNATION                   ",
            false,
            254,
            0));
    /**
     * Get Division of user
     */
    public final StringProperty devision = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "devision",
            "CM_USER_DETAILS               ",
            "DIVISION                      ",
            false,
            10,
            0));
    /**
     * User Email Address
     */
    public final StringProperty emailAddress = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "emailAddress",
            "CM_USER_DETAILS               ",
            "EMAILID                       ",
            false,
            70,
            0));
    /**
     * User Expiration Date
     */
    public final DateProperty expirationDate = new DateProperty(
        new SinglePropertyStaticMetadata(
            this,
            "expirationDate",
            "CM_USER_DETAILS               ",
            "EXPIRATION_DT                 ",
            false,
            10,
            0));
    /**
     * User First Name
     */
    public final StringProperty firstName = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "firstName",
            "CM_USER_DETAILS               ",
            "FIRST_NAME                    ",
            false,
            50,
            0));
    /**
     * User Last Name
     */
    public final StringProperty lastName = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "lastName",
            "CM_USER_DETAILS               ",
            "LAST_NAME                     ",
            false,
            50,
            0));
    /**
     * MAC Address
     */
    public final StringProperty macAddress = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "macAddress",
            "CM_USER_DETAILS               ",
            "MAC_ADDRESS                   ",
            false,
            100,
            0));
    /**
     * User Mobile Number
     */
    public final IntegerProperty mobileNo = new IntegerProperty(
        new SinglePropertyStaticMetadata(
            this,
            "mobileNo",
            "CM_USER_DETAILS               ",
            "MOBILE_NO                     ",
            false,
            10,
            0));
    /**
     * SDO ID
     */
    public final StringProperty sdoID = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "sdoID",
            "CM_USER_DETAILS               ",
            "SDO_ID                        ",
            false,
            10,
            0));
    /**
     * SDO Name
     */
    public final StringProperty sdoName = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "sdoName",
            "CM_USER_DETAILS               ",
            "SDO_NAME                      ",
            false,
            254,
            0));
    /**
     * Zone
     */
    public final StringProperty zone = new StringProperty(
        new SinglePropertyStaticMetadata(
            this,
            "zone",
            "CM_USER_DETAILS               ",
            "ZONE                          ",
            false,
            10,
            0));
    /**
     * The id property of the entity.
     */
    public final IdProperty<CmUserDetails> id = new IdProperty<CmUserDetails>(
        this,
        "CM_USER_DETAILS               ",
        "USER_ID     ",
        "CM  ");

    /**
     * Must stay below every field it lists. Instance initializers run in textual order, so placed
     * earlier it would hold nulls. A new property field must also be added here, or
     * getAllProperties leaves it out.
     */
    private final Property[] ALL_PROPERTIES = {accessControlFlag, businessObjectDataArea, circle, division, creationDateTime, department, designation, devision, emailAddress, expirationDate, firstName, lastName, macAddress, mobileNo, sdoID, sdoName, zone, id};

    /**
     * This is a read write property holder for modeled many-to-one references.
     */
    static public class ReferenceProperty
        extends ReferencePropertyValue {

      /**
       * Passes every argument through unchanged; this read-write holder differs from its parent
       * only in the old-value and version methods below.
       */
      public ReferenceProperty(
          PropertyHolder holder,
          String propName,
          String propertyTableName,
          String propertyFieldName,
          String propertyEntityName,
          boolean isFK,
          boolean allowMultiTableJoin) {
        super(
            holder,
            propName,
            propertyTableName,
            propertyFieldName,
            propertyEntityName,
            isFK,
            allowMultiTableJoin);
      }

      /**
       * Null until getOldValue first runs, then reused for the life of this holder.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Returns the original value of the property, created on first use.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          // The old value is built from this property's own holder, name, table, column and owner,
          // so both refer to the same column.
          this.oldValue = new ReferencePropertyValue(
              getPropertyHolder(),
              getPropertyName(),
              getTableName(),
              getDbName(),
              getOwner(),
              isPKForeignKeyProperty(),
              isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * Returns a condition that holds when the property differs from its original value.
       * @return the "was changed" condition for the property.
       */
      public Condition wasChanged() {
        // Holds when the current value is not equal to the cached original value. Each call builds
        // a new condition against the same cached object.
        return isEqualTo(getOldValue())
            .not();
      }

      /**
       * Returns false since this property value is not the original value.
       * @return false.
       */
      public boolean isOldVersion() {
        // Fixed answer: this holder stands for the current value. Its original is the separate
        // object from getOldValue.
        return false;
      }

      /**
       * Returns true since this property value is the latest value for the entity.
       * @return true.
       */
      public boolean isNewVersion() {
        // Always true for this holder, whatever the stored value.
        return true;
      }

    }

    /**
     * This is a read only property holder for modeled many-to-one references.
     */
    static public class ReferencePropertyValue
        extends ManyToOnePropertyValue<CmUserDetails> {

      public ReferencePropertyValue(
          PropertyHolder holder,
          String propName,
          String propertyTableName,
          String propertyFieldName,
          String propertyEntityName,
          boolean isFK,
          boolean allowMultiTableJoin) {
        super(
            holder,
            propName,
            propertyTableName,
            propertyFieldName,
            propertyEntityName,
            isFK,
            allowMultiTableJoin);
      }

      /**
       * Method to create a condition expression for comparing a ReferencePropertyValue to another ReferencePropertyValue of the same type.
       * @param otherPropertyValue the property to compare with.
       * @return a new Condition.
       */
      public Condition isEqualTo(ReferencePropertyValue otherPropertyValue) {
        // Compares against another reference of the same type; the id overload below compares
        // against a key directly.
        return super.privateEqualTo(otherPropertyValue);
      }

      /**
       * Method to create a condition expression for comparing a ReferencePropertyValue to an Id of the entity on the other end of the relationship.
       * @param otherId the id of the other entity to compare with.
       * @return a new Condition.
       */
      public Condition isEqualTo(CmUserDetails_Id otherId) {
        // Lets a condition be built from a CmUserDetails_Id without loading the entity.
        return super.privateEqualTo(otherId);
      }

    }
  }

}
