/*
 * Changes meter and service-agreement data in two ways: a native SQL update of a meter's status
 * flag, and edits to characteristics through the entities' DTOs. Characteristic methods scan
 * existing characteristics by trimmed type code, ignoring case, and change the first match with
 * getDTO, a new value and setDTO. The BRID setters add a characteristic effective at the system
 * date when none exists. The ceiling setter only updates an existing one.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristics;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;

import java.util.Iterator;

public class CMCeilFlgAndMtrStatus_Impl extends GenericBusinessComponent implements CMCeilFlgAndMtrStatus {

	/**
	 * Set meter status.
	 * @param mtrId
	 * @param statusToSet
	 */
	public void setMtrStatus(Meter_Id mtrId, String statusToSet) {
			// The meter id value is bound as a plain string to the mtr_id column in the native
			// update.
			String mr_id = mtrId.getIdValue();
			String readQuery = " update ci_mtr set mtr_status_flg=:mtr_status_flg where mtr_id=:mtr_id ";
			PreparedStatement preparedSt = createPreparedStatement(readQuery.toString());
			//setting faulty status flag if target status is faulty
			if(statusToSet.trim().equalsIgnoreCase("FAULTY"))
			{
				// Only trimmed "FAULTY" or "ACTIVE", ignoring case, binds mtr_status_flg, using
				// the MeterStatusLookup constant's value.
				preparedSt.bindString("mtr_status_flg", MeterStatusLookup.constants.FAULTY.value(), "mtr_status_flg");
			}
			//setting active status flag if target status is active
			else if(statusToSet.trim().equalsIgnoreCase("ACTIVE")) {
				preparedSt.bindString("mtr_status_flg", MeterStatusLookup.constants.ACTIVE.value(), "mtr_status_flg");
			}
			
			preparedSt.bindString("mtr_id", mr_id, "mtr_id");
			// The update affects every ci_mtr row with this mtr_id and runs without reading the
			// meter entity.
			preparedSt.executeUpdate();
	}

	/**
	 * Set ceiling limit flag on SA.
	 * @param saId
	 * @param flagVal
	 */
	public void setCeilingFlag(ServiceAgreement_Id saId, String flagVal) {
		// If the agreement has no CEILLIMT characteristic, the loop finds nothing and no
		// characteristic is created.
		ServiceAgreement sa = saId.getEntity();
		ServiceAgreementCharacteristics saChars =  sa.getCharacteristics();
		ServiceAgreementCharacteristic_DTO saCharacteristic_DTO = null;
		for(ServiceAgreementCharacteristic saChar : saChars){
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("CEILLIMT")){
				saCharacteristic_DTO = saChar.getDTO();
				// This writes the standard characteristic value, whereas the BRID setters write
				// the ad hoc value.
				saCharacteristic_DTO.setCharacteristicValue(flagVal);			
				saChar.setDTO(saCharacteristic_DTO);
				break;
			}
		}

	}

	/**
	 * Updates the ad hoc value of the first BRID characteristic and returns; the code after the
	 * loop runs only when none matched.
	 */
	public void setSACharBRID(ServiceAgreement_Id saId, String brid) {
		ServiceAgreementCharacteristic_DTO saCharacteristic_DTO = null;
		ServiceAgreementCharacteristics saChars = saId.getEntity().getCharacteristics();
		for(ServiceAgreementCharacteristic saChar : saChars){
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("BRID")){
				saCharacteristic_DTO = saChar.getDTO();
				saCharacteristic_DTO.setAdhocCharacteristicValue(brid);			
				saChar.setDTO(saCharacteristic_DTO);
				return;
			}
		}
		// no BRID characteristic yet, so add one
		ServiceAgreementCharacteristic_DTO charDTO = new ServiceAgreementCharacteristic_DTO();
		CharacteristicType_Id charTypeId = new CharacteristicType_Id("BRID");
		charDTO.setAdhocCharacteristicValue(brid);
		// The new characteristic's key is the agreement, the BRID type and the current system
		// date; newEntity then adds it.
		charDTO.setId(new ServiceAgreementCharacteristic_Id(saId.getEntity(), charTypeId.getEntity(), this.getSystemDateTime().getDate()));
		charDTO.newEntity();
		
	}
	
	/**
	 * Same flow as setSACharBRID but for a meter's characteristics.
	 */
	public void setMtrCharBRID(Meter_Id mtrId, String brid) {
		MeterCharacteristic_DTO mtrCharacteristic_DTO = null;
		MeterCharacteristics mtrChars = mtrId.getEntity().getCharacteristics();
		for(MeterCharacteristic mtrChar : mtrChars){
			if(mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("BRID")){
				mtrCharacteristic_DTO = mtrChar.getDTO();
				mtrCharacteristic_DTO.setAdhocCharacteristicValue(brid);			
				mtrChar.setDTO(mtrCharacteristic_DTO);
				return;
			}
		}
		// no BRID characteristic yet, so add one
		MeterCharacteristic_DTO charDTO = new MeterCharacteristic_DTO();
		CharacteristicType_Id charTypeId = new CharacteristicType_Id("BRID");
		charDTO.setAdhocCharacteristicValue(brid);
		charDTO.setId(new MeterCharacteristic_Id(mtrId.getEntity(), charTypeId.getEntity(), this.getSystemDateTime().getDate()));
		// An exception from newEntity is caught and its stack trace printed, so the caller returns
		// normally without learning whether the characteristic was added.
		try
		{
			charDTO.newEntity();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
