/*
 * Holds one meter read row of a bill revision: badge number, unit of measure, reading, meter read
 * id, time of use, full scale and an optional link to a register read. Every getter calls
 * verifyFreshState before returning its field, while the plain setters assign with no check. The
 * register read is loaded lazily from registerReadingId and cached until that id changes. getDTO
 * copies all fields out. setAbstractDTOValues takes an old snapshot, runs the inherited middle
 * step, then copies the DTO back into the fields if the persistence strategy asks for it. The
 * composite id joins a bill revision and a register, and the parent lookups and owning lists are
 * read from it.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

import java.util.ArrayList;
import java.util.List;

public class BillRevisionMeterRead_Per extends BillRevisionMeterRead_Impl implements BillRevisionMeterRead, FrameworkBusinessEntity<BillRevisionMeterRead>
{
    private String meterBadgeNumber;
    private String unitOfMeasure;
    private String registerReading;
    private String meterReadId;
    private String timeOfUse;
    private BigDecimal fullScale;
    /**
     * Null when no register read is linked; setRegisterReadingId stores an id that reports
     * isNull() as null, so one null check covers both cases.
     */
    private RegisterRead_Id registerReadingId;
  
    /**
     * Cache of the entity behind registerReadingId; null means not loaded yet, and every change of
     * the id resets it.
     */
    private RegisterRead _opt_registerReading;

    public BillRevisionMeterRead_Per ()
    {
        //Need to initialize freshness information even for newly created entities.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public BillRevisionMeterRead_Id getId ()
    {
        return (BillRevisionMeterRead_Id) getPrivateId();
    }

    public void setId (BillRevisionMeterRead_Id newId)
    {
        setPrivateId (newId);
    }
    
    @Override
    public String getMeterBadgeNumber ()
    {
        verifyFreshState ();
        return meterBadgeNumber;
    }
    
    public void setMeterBadgeNumber (String value)
    {
        this.meterBadgeNumber = value;
    }

    @Override
    public String getUnitOfMeasure ()
    {
        verifyFreshState ();
        return unitOfMeasure;
    }
    
    public void setUnitOfMeasure (String value)
    {
        this.unitOfMeasure = value;
    }

    @Override
    public String getRegisterReading ()
    {
        verifyFreshState ();
        return registerReading;
    }
    
    public void setRegisterReading (String value)
    {
        this.registerReading = value;
    }

    @Override
    public String getMeterReadId ()
    {
        verifyFreshState ();
        return meterReadId;
    }
    
    public void setMeterReadId (String value)
    {
        this.meterReadId = value;
    }

    @Override
    public String getTimeOfUse ()
    {
        verifyFreshState ();
        return timeOfUse;
    }
    
    public void setTimeOfUse (String value)
    {
        this.timeOfUse = value;
    }

    @Override
    public BigDecimal getFullScale ()
    {
        verifyFreshState ();
        return fullScale;
    }
    
    public void setFullScale (BigDecimal value)
    {
        this.fullScale = value;
    }

    @Override
    public RegisterRead_Id getRegisterReadingId ()
    {
        verifyFreshState ();
        return registerReadingId;
    }

    public void setRegisterReadingId (RegisterRead_Id newId)
    {
        // Folding an empty id into null keeps fetchRegisterReading from trying to load an entity
        // for it.
        if (newId != null && newId.isNull ())
            registerReadingId = null;
        else
            registerReadingId = newId;
        _opt_registerReading = null; //force recalculation on next fetch
    }
    
    @Override
    public RegisterRead fetchRegisterReading ()
    {
        verifyFreshState ();
        // Loads at most once per id: later calls reuse the cached entity until
        // setRegisterReadingId clears it, and with no id the result is null.
        if ((_opt_registerReading == null) && registerReadingId != null)
        {
            _opt_registerReading = (RegisterRead) registerReadingId.getEntity();
        }
        return _opt_registerReading;
    }
    
    @Override
    public void setDTO (DataTransferObject<BillRevisionMeterRead> dto)
    {
    	setDTOEtc (dto);
    }

    @Override
    public BillRevisionMeterRead_DTO getDTO ()
    {
        verifyFreshState();
        // A new DTO is built on each call, so setting values on the returned object does not
        // change this entity's fields.
        BillRevisionMeterRead_DTO dto = new BillRevisionMeterRead_DTO ();
        dto.setId (getId());
        dto.setMeterBadgeNumber (meterBadgeNumber);
        dto.setUnitOfMeasure (unitOfMeasure);
        dto.setRegisterReading (registerReading);
        dto.setMeterReadId (meterReadId);
        dto.setTimeOfUse (timeOfUse);
        dto.setFullScale (fullScale);
        dto.setVersion (getVersion());
        dto.setRegisterReadingId (getRegisterReadingId());
        return dto;
    }

    public String entityName() 
    {
        return "billRevisionMeterRead";
    }

    @Override
    public BillRevision fetchIdBillRevision_ ()
    {
        // Both parent lookups go through the composite id, so they rely on an id having been set
        // through setId or setAbstractDTOValues.
        return getId().getBillRevision_();
    }

    @Override
    public Register fetchIdRegister ()
    {
        return getId().getRegister();
    }
    
    @Override
    public final List<SimpleEntityList<BillRevisionMeterRead>> getOwningLists()
    {
        // Only the bill revision's meter read list owns this child; the register part of the key
        // adds no owner, and with no bill revision the list comes back empty.
        List<SimpleEntityList<BillRevisionMeterRead>> owners = new ArrayList<>();
        
        BillRevision myBillRevision = this.getId ().getBillRevision_ ();
        if (myBillRevision != null)
        {
            owners.add(myBillRevision.getMeterReads());
        }
        
        
        return owners;
    }

    public DataTransferObject<BillRevisionMeterRead> setAbstractDTOValues (DataTransferObject<BillRevisionMeterRead> newDto)
    {
        BillRevisionMeterRead_DTO dto = (BillRevisionMeterRead_DTO) (Object) newDto;
        Id theId = getPrivateId();
        // An entity counts as new when it has no id or an id that reports isNull().
        boolean beingAdded = (theId == null) || theId.isNull();
        Id proposedId;
        verifyFreshState ();
        BillRevisionMeterRead_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession ();
        // The snapshot is taken before any field is overwritten, so it holds the pre-change
        // values; it stays null for a new entity or when change handling is disabled.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
        {
            oldDTO = getDTO ();
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy ();
                   
        
        // Hands the add flag, the empty-id constant, the DTO and the strategy to the inherited
        // middle step before any field is copied.
        privateSetAbstractDTOValuesMiddle (beingAdded, BillRevisionMeterRead_Id.NULL, dto, 
                                           persistenceStrategy);
        
   
        proposedId = dto.getId();
        // Fields change only when the strategy asks for it; otherwise the entity keeps its values
        // and only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto ())
        {
            // Same rule as for the register read id: an empty proposed id is stored as null.
            theId = ( proposedId == null || proposedId.isNull() ) ? null : proposedId ;
            setPrivateId (theId);
            this.meterBadgeNumber = dto.getMeterBadgeNumber();
            this.unitOfMeasure = dto.getUnitOfMeasure();
            this.registerReading = dto.getRegisterReading();
            this.meterReadId = dto.getMeterReadId();
            this.timeOfUse = dto.getTimeOfUse();
            this.fullScale = dto.getFullScale();
            // Goes through the setter so that an empty id becomes null and the cached register
            // read is cleared.
            setRegisterReadingId (dto.getRegisterReadingId());
            touchVersion (dto.getVersion());
        }
    
   

    // Gives back the pre-change snapshot, or null for a new entity or when change handling is off.
    return oldDTO;
    }


}
