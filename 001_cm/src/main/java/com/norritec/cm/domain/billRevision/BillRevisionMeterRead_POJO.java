/*
 * Holds the persisted values of a bill revision meter read in plain fields. The composite key and
 * the register read reference are POJO id objects rather than entity ids. Unlike the DTO, fields
 * start null and the setters store values with no length handling. version is a public field and
 * also has accessors, and toString reports only the key.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_POJO_Id;

/**
 * Plain persistence object of a bill revision meter read.
 */
public class BillRevisionMeterRead_POJO {

    /**
     * Composite key of bill revision and register, replaced as a whole through setId.
     */
    private BillRevisionMeterRead_POJO_Id id;
    private String meterBadgeNumber;
    private String unitOfMeasure;
    private String registerReading;
    private String meterReadId;
    private String timeOfUse;
    private BigDecimal fullScale;
    /**
     * POJO form of the optional register read reference that registerReadingId describes in the
     * entity metadata.
     */
    private com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_POJO_Id registerReadingId;
    /** Version */
    public long version;

    public BillRevisionMeterRead_POJO_Id getId() {
        return id;
    }

    public void setId(BillRevisionMeterRead_POJO_Id newId) {
        this.id = newId;
    }

    public String getMeterBadgeNumber() {
        return meterBadgeNumber;
    }

    public void setMeterBadgeNumber(String value) {
        this.meterBadgeNumber = value;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String value) {
        this.unitOfMeasure = value;
    }

    public String getRegisterReading() {
        return registerReading;
    }

    public void setRegisterReading(String value) {
        this.registerReading = value;
    }

    public String getMeterReadId() {
        return meterReadId;
    }

    public void setMeterReadId(String value) {
        this.meterReadId = value;
    }

    public String getTimeOfUse() {
        return timeOfUse;
    }

    public void setTimeOfUse(String value) {
        this.timeOfUse = value;
    }

    public BigDecimal getFullScale() {
        return fullScale;
    }

    public void setFullScale(BigDecimal value) {
        this.fullScale = value;
    }

    public RegisterRead_POJO_Id getRegisterReadingId() {
        return registerReadingId;
    }

    public void setRegisterReadingId(RegisterRead_POJO_Id newId) {
        this.registerReadingId = newId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
    * toString method: creates a String representation of the object
    * @return the String representation
    * @see java.lang.Object#toString()
    */
    @Override
    public String toString() {
        // The output is "Entity: " followed by the key's own toString, so two objects with equal
        // keys but different column values print the same text.
        return new StringBuilder()
            .append("Entity: ")
            .append(id.toString())
        .toString();
    }
}
