package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

/**
 * This class is the generated superclass of the CmAttributeOnchange business object.
 * Customers should put their modifications in the CmAttributeOnchange descendant of this class.
 */
public abstract class CmAttributeOnchange_Gen extends
        AbstractBusinessEntity<CmAttributeOnchange> {

    /**
     * This method returns thisEntity as a CmAttributeOnchange - the type of the entity it is managing.
     */
    protected CmAttributeOnchange thisEntity() {
        // Unchecked cast of this to the managed type. It succeeds only when the runtime object
        // implements CmAttributeOnchange; otherwise it fails with a ClassCastException.
        return (CmAttributeOnchange) this;
    }

    /**
     * This returns the Id object for the object (key)
     */
    public CmAttributeOnchange_Id getId() {
        // Every accessor in this class throws instead of returning a default. An instance whose
        // subclass does not override a method fails at the first call rather than yielding null or
        // zero.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for division field.
     * 
     * @return the value of the field
     */
    public String getDivision() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for accessGroup field.
     * 
     * @return the value of the field
     */
    public String getAccessGroup() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for entityName field.
     * 
     * @return the value of the field
     */
    public String getEntityName() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for servicePointId field.
     * 
     * @return the value of the field
     */
    public String getServicePointId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for badgeNumber field.
     * 
     * @return the value of the field
     */
    public String getBadgeNumber() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for serialNumber field.
     * 
     * @return the value of the field
     */
    public String getSerialNumber() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for manufacturer field.
     * 
     * @return the value of the field
     */
    public String getManufacturer() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for installationConstant field.
     * 
     * @return the value of the field
     */
    public BigDecimal getInstallationConstant() {
        // The decimal fields here use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal.
        // Callers must pass, read and compare values of the ICU type, and the POJO fields use the
        // same type.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for todStatus field.
     * 
     * @return the value of the field
     */
    public String getTodStatus() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for orgType field.
     * 
     * @return the value of the field
     */
    public String getOrgType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for supplyType field.
     * 
     * @return the value of the field
     */
    public String getSupplyType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for voltageLevel field.
     * 
     * @return the value of the field
     */
    public String getVoltageLevel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for customerClass field.
     * 
     * @return the value of the field
     */
    public String getCustomerClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for contractDemand field.
     * 
     * @return the value of the field
     */
    public BigDecimal getContractDemand() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for contrDemandUnit field.
     * 
     * @return the value of the field
     */
    public String getContrDemandUnit() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for sanctionLoad field.
     * 
     * @return the value of the field
     */
    public BigDecimal getSanctionLoad() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for sanLoadUnit field.
     * 
     * @return the value of the field
     */
    public String getSanLoadUnit() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for connectioLoad field.
     * 
     * @return the value of the field
     */
    public BigDecimal getConnectioLoad() {
        // The spelling connectioLoad is shared by this getter and by the POJO field, getter and
        // setter. A rename has to change all of them together.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for connLoadUnit field.
     * 
     * @return the value of the field
     */
    public String getConnLoadUnit() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for startDate field.
     * 
     * @return the value of the field
     */
    public Date getStartDate() {
        // Date is the framework type from com.norritec.base.api.datatypes, not java.util.Date, and
        // matches the type of the POJO field.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for address1 field.
     * 
     * @return the value of the field
     */
    public String getAddress1() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for phone field.
     * 
     * @return the value of the field
     */
    public String getPhone() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for city field.
     * 
     * @return the value of the field
     */
    public String getCity() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for postal field.
     * 
     * @return the value of the field
     */
    public String getPostal() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for measurementType field.
     * 
     * @return the value of the field
     */
    public String getMeasurementType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for model field.
     * 
     * @return the value of the field
     */
    public String getModel() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for protocol field.
     * 
     * @return the value of the field
     */
    public String getProtocol() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for intCtRatio field.
     * 
     * @return the value of the field
     */
    public String getIntCtRatio() {
        // The ratio fields are typed as String here and in the POJO, so no numeric parsing or
        // range check happens in these classes.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for intPtRatio field.
     * 
     * @return the value of the field
     */
    public String getIntPtRatio() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for extCtRatio field.
     * 
     * @return the value of the field
     */
    public String getExtCtRatio() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for extPtRatio field.
     * 
     * @return the value of the field
     */
    public String getExtPtRatio() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for baudRate field.
     * 
     * @return the value of the field
     */
    public String getBaudRate() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for effectiveDateTime field.
     * 
     * @return the value of the field
     */
    public DateTime getEffectiveDateTime() {
        // effectiveDateTime and removalDateTime are independent DateTime values. Nothing in this
        // class requires the removal to come after the effective time.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for removalDateTime field.
     * 
     * @return the value of the field
     */
    public DateTime getRemovalDateTime() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for mtrUsageType field.
     * 
     * @return the value of the field
     */
    public String getMtrUsageType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for servicePointStatus field.
     * 
     * @return the value of the field
     */
    public ServicePointStatusLookup getServicePointStatus() {
        // The entity exposes a typed ServicePointStatusLookup, while the POJO holds the same field
        // as a HibernatePOJOLookup. A change of type has to be made on both sides.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for recordType field.
     * 
     * @return the value of the field
     */
    public String getRecordType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for statusFlag field.
     * 
     * @return the value of the field
     */
    public String getStatusFlag() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for binderType field.
     * 
     * @return the value of the field
     */
    public String getBinderType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for creationDateTime field.
     * 
     * @return the value of the field
     */
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get method for account field.
     * 
     * @return the value of the field
     */
    public Account getAccount() {
        // Returns the Account entity, while the POJO stores an Account_POJO for the same field.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Delegate set method for {@link CmAttributeOnchange_DTO} fields.
     * @param lowestDto - The lowest instantiated descendant of the DTO required to set all fields.
     */
    public void setDTO(CmAttributeOnchange_DTO lowestDto) {
        // Overload resolution uses the argument's static type at compile time. A reference
        // declared as DataTransferObject<CmAttributeOnchange> reaches the generic setDTO below,
        // even when the object is a CmAttributeOnchange_DTO.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Delegate get method for {@link CmAttributeOnchange_DTO} fields.
     * @return The lowest instantiated descendant of the DTO required to set all fields.
     */
    @Override
    public CmAttributeOnchange_DTO getDTO() {
        // Because this is an override, its CmAttributeOnchange_DTO return type must be a subtype
        // of the superclass method's return type. Changing it to a wider type would not compile.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Generic counterpart of the typed setDTO. It throws until it is overridden, so overriding
     * only one of the two leaves calls through the other failing.
     */
    public void setDTO(DataTransferObject<CmAttributeOnchange> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Without an override, deleting through this class always throws before anything is removed.
     */
    public void delete() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
