/*
 * Declares the business entity behind table CM_DEPT_MTR_DTL. It has read-only getters for its 17
 * columns, a typed id, and a shared metadata holder, properties, that pairs each getter with the
 * table, column name and size it maps to. Callers read column values through the getters or
 * through the DTO from getDTO, while change-handling code works with the Property objects in
 * properties. The nested ReferenceProperty and ReferencePropertyValue let another entity point at
 * this one as a many-to-one reference, compare that reference with a value or an id, and ask
 * whether it changed.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Keyed by a single string id, which getId below narrows to CmDepartmentMeterDetail_Id.
 */
public interface CmDepartmentMeterDetail
  extends SimpleKeyedBusinessEntity<CmDepartmentMeterDetail>,
          SessionManagedEntity
{

/**
 * Interface fields are implicitly public and static, so every caller shares this one holder
 * instance. It is built through the private constructor, so it has no referencing property.
 */
final EntityProperties properties = new EntityProperties();
    /**
     * Holds one Property per mapped column. Each one hands SinglePropertyStaticMetadata this
     * holder, the property name, the space-padded table and column names, a boolean and the column
     * size. Four sizes match the DTO: name 254, sanctionedload 56, newBookNo 20 and serialNumber
     * 16 are the same limits CmDepartmentMeterDetail_DTO passes to modifyVarCharString.
     */
    public static class EntityProperties
    extends PropertyHolder<CmDepartmentMeterDetail>
  {
    /**
     * Used when the holder is reached through another entity's property, which is passed on to
     * PropertyHolder; the shared instance in properties uses the private constructor instead.
     */
    public EntityProperties(Property<CmDepartmentMeterDetail> referencingProperty)
    {
      super(referencingProperty);
    }
    private EntityProperties()
    {
      // Null stands for no referencing property; within this interface only the properties field
      // calls this constructor.
      super(null);
    }
    
    /**
     * Must stay equal to the entity name returned by CmDepartmentMeterDetail_Id.getEntityName,
     * CmDepartmentMeterDetail_POJO_Id.getEntityName and the DTO's entityName.
     */
    public String getEntityName() {
      return "cmDepartmentMeterDetail";
    }
    
    /**
     * Returns a shallow copy of the array, so callers may reorder or overwrite its slots without
     * touching the holder's own; the Property objects inside are still the shared instances.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }
    
  
        /**
  * DTO Property for accountId field
  */
  public final StringProperty accountId = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "accountId",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "ACCT_ID                       ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for name field
  */
  public final StringProperty name = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "name",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "NAME                          ", //$NON-NLS-1$
                                     false,
                                     254,
                                     0));


        /**
  * DTO Property for stCd field
  */
  public final StringProperty stCd = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "stCd",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "ST_CD                         ", //$NON-NLS-1$
                                     false,
                                     8,
                                     0));


        /**
  * DTO Property for catCd field
  */
  public final StringProperty catCd = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "catCd",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "CAT_CD                        ", //$NON-NLS-1$
                                     false,
                                     6,
                                     0));


        /**
  * DTO Property for processDate field
  */
  public final DateProperty processDate = new DateProperty(
    new SinglePropertyStaticMetadata(this,
                                     "processDate",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "PROCESS_DT                    ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for sanctionedload field
  */
  public final StringProperty sanctionedload = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "sanctionedload",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "LOAD                          ", //$NON-NLS-1$
                                     false,
                                     56,
                                     0));


        /**
  * DTO Property for newBookNo field
  */
  public final StringProperty newBookNo = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "newBookNo",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "NEW_BOOKNO                    ", //$NON-NLS-1$
                                     false,
                                     20,
                                     0));


        /**
  * DTO Property for badgeNumber field
  */
  public final StringProperty badgeNumber = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "badgeNumber",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "BADGE_NBR                     ", //$NON-NLS-1$
                                     false,
                                     30,
                                     0));


        /**
  * DTO Property for serialNumber field
  */
  public final StringProperty serialNumber = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "serialNumber",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "SERIAL_NBR                    ", //$NON-NLS-1$
                                     false,
                                     16,
                                     0));


        /**
  * DTO Property for meter field
  */
  public final StringProperty meter = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "meter",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "MTR_ID                        ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for meterConfigurationId field
  */
  public final StringProperty meterConfigurationId = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "meterConfigurationId",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "MTR_CONFIG_ID                 ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for fieldActivityId field
  */
  public final StringProperty fieldActivityId = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "fieldActivityId",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "FA_ID                         ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for installMeterReadId field
  */
  public final StringProperty installMeterReadId = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "installMeterReadId",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "INSTALL_MR_ID                 ", //$NON-NLS-1$
                                     false,
                                     12,
                                     0));


        /**
  * DTO Property for STATUS_FLG field
  */
  public final StringProperty STATUS_FLG = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "STATUS_FLG",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "STATUS_FLG                    ", //$NON-NLS-1$
                                     false,
                                     1,
                                     0));


        /**
  * DTO Property for isNewMeter field
  */
  public final StringProperty isNewMeter = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "isNewMeter",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "IS_NEW_MTR                    ", //$NON-NLS-1$
                                     false,
                                     1,
                                     0));


        /**
  * DTO Property for toDoCaseId field
  */
  public final StringProperty toDoCaseId = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "toDoCaseId",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "CASE_ID                       ", //$NON-NLS-1$
                                     false,
                                     10,
                                     0));


        /**
  * DTO Property for user field
  */
  public final StringProperty user = new StringProperty(
    new SinglePropertyStaticMetadata(this,
                                     "user",
                                     "CM_DEPT_MTR_DTL               ", //$NON-NLS-1$
                                     "USER_ID                       ", //$NON-NLS-1$
                                     false,
                                     8,
                                     0));


    /**
     * Key property of this holder; it receives the padded table name and two further padded codes
     * exactly as written, and it is listed last in ALL_PROPERTIES.
     */
    public final IdProperty<CmDepartmentMeterDetail> id = new IdProperty<CmDepartmentMeterDetail>
    (this, "CM_DEPT_MTR_DTL               ", "CMDEPTAPP   ", "CM  ");
    
    /**
     * Must stay after every property field, because instance fields initialise in source order and
     * a property declared below this line would be null here. It lists all 17 column properties
     * followed by id; a new property must be added here too, or getAllProperties will leave it
     * out.
     */
    private final Property[] ALL_PROPERTIES = {accountId, name, stCd, catCd, processDate, sanctionedload, newBookNo, badgeNumber, serialNumber, meter, meterConfigurationId, fieldActivityId, installMeterReadId, STATUS_FLG, isNewMeter, toDoCaseId, user, id };

  /**
   * Reference to this entity held by another entity, with change detection that compares the
   * current value against an old-value twin built on first use.
   */
  public static class ReferenceProperty extends ReferencePropertyValue
  {

    public ReferenceProperty(PropertyHolder holder,
                             String propertyName,
                             String tableName,
                             String dbName,
                             String owner,
                             boolean isInPK,
                             boolean isOptional)
    {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional); 
    }

    /**
     * On the first call, builds the twin from this property's own holder, name, table, column,
     * owner and key flags; later calls return that same cached instance.
     */
    public ReferencePropertyValue getOldValue() { 
      if (oldValue == null)
        oldValue = new ReferencePropertyValue( 
          getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), 
          isPKForeignKeyProperty(), isOptionalFKProperty());
      return oldValue; 
    }   

    /**
     * Condition that holds when the current value differs from the old-value twin; it goes through
     * getOldValue, so the twin always exists before the comparison.
     */
    public Condition wasChanged() { return (isEqualTo(getOldValue()).not()); }
    /**
     * Marks this object as the new-version side; the twin from getOldValue is a plain
     * ReferencePropertyValue without these overrides.
     */
    public boolean isOldVersion() { return (false); }
    public boolean isNewVersion() { return (true); }

    /**
     * Null until getOldValue first runs, then reused for every later comparison.
     */
    private ReferencePropertyValue oldValue;
  }
  
  /**
   * Many-to-one value pointing at this entity. Both isEqualTo overloads delegate to
   * privateEqualTo, so comparing with another reference and comparing with a raw id each yield a
   * Condition the same way.
   */
  public static class ReferencePropertyValue
    extends ManyToOnePropertyValue<CmDepartmentMeterDetail>
  {

    public ReferencePropertyValue(PropertyHolder holder,
                                  String propertyName,
                                  String tableName,
                                  String dbName,
                                  String owner,
                                  boolean isInPK,
                                  boolean isOptional)
    {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    public Condition isEqualTo(ReferencePropertyValue other) 
    { return privateEqualTo(other); }
    public Condition isEqualTo(CmDepartmentMeterDetail_Id id) { return privateEqualTo(id); }

    /**
     * Unpadded table name, unlike the space-padded names passed to the property metadata above.
     */
    public String getReferencedTableName() { return "CM_DEPT_MTR_DTL"; } 
  }
  } 

/**
 * Narrows the key to CmDepartmentMeterDetail_Id; the version in CmDepartmentMeterDetail_Gen throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
public abstract CmDepartmentMeterDetail_Id getId();






    /**
  * Method to get the field accountId.
  **/
  public String getAccountId();

    /**
  * Method to get the field name.
  **/
  public String getName();

    /**
  * Method to get the field stCd.
  **/
  public String getStCd();

    /**
  * Method to get the field catCd.
  **/
  public String getCatCd();

    /**
  * Method to get the field processDate.
  **/
  public Date getProcessDate();

    /**
  * Method to get the field sanctionedload.
  **/
  public String getSanctionedload();

    /**
  * Method to get the field newBookNo.
  **/
  public String getNewBookNo();

    /**
  * Method to get the field badgeNumber.
  **/
  public String getBadgeNumber();

    /**
  * Method to get the field serialNumber.
  **/
  public String getSerialNumber();

    /**
  * Method to get the field meter.
  **/
  public String getMeter();

    /**
  * Method to get the field meterConfigurationId.
  **/
  public String getMeterConfigurationId();

    /**
  * Method to get the field fieldActivityId.
  **/
  public String getFieldActivityId();

    /**
  * Method to get the field installMeterReadId.
  **/
  public String getInstallMeterReadId();

    /**
  * Method to get the field STATUS_FLG.
  **/
  public String getSTATUS_FLG();

    /**
  * Method to get the field isNewMeter.
  **/
  public String getIsNewMeter();

    /**
  * Method to get the field toDoCaseId.
  **/
  public String getToDoCaseId();

    /**
  * Method to get the field user.
  **/
  public String getUser();


  
  
  /**
   * Narrowed to CmDepartmentMeterDetail_DTO, whose String fields start as empty strings and
   * processDate as null. Its setters for name, sanctionedload, newBookNo and serialNumber pass
   * through modifyVarCharString with their column sizes, while its other setters store the value
   * as given.
   */
  @Override
  public CmDepartmentMeterDetail_DTO getDTO();
    

}
